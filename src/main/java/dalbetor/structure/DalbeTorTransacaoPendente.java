/*
 * Keeps an in-memory list of pending card transactions and hands them out, one claim at a time, to
 * confirmation requests. Sincronizar rebuilds the list from database rows and keeps the claim
 * state of entries it already held; AddConfirmar and DiretoConfirmar append single entries.
 * EMVConfirmar and TarjaConfirmar claim free or stale entries by recording a confirmer NSU and
 * date, which Confirmar later matches to finalize and drop an entry, or Reabrir to free it again.
 * StatusConfirmar only sets the claim flag. Every method that reads or changes the list, except
 * isEmpty, locks on this object.
 */
package dalbetor.structure;

import java.util.ArrayList;

import lib.VeSUtil;
import lib.database.VeSDatabaseSqlException;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSInteger;

import modulo.valor.VALOR_LOJA_TRANSACAO_V210;

import dalbetor.common.DalbeTorUtil;
import dalbetor.common.database.ValorLojaTransacao;

public final
class
    DalbeTorTransacaoPendente
{
    public
    DalbeTorTransacaoPendente
    (
    )
    {
        il_Transacao_Pendente = new
            ArrayList<TransacaoPendente>();
    }

    /**
     * Grace period added to an entry's id_Data_Hora. Once that sum is earlier than the ad_data
     * given to EMVConfirmar or TarjaConfirmar, a claimed entry counts as stale and can be claimed
     * again under a new confirmer.
     */
    private final
    VBIPeriod
        io_aguardo =
            new
                VBIPeriod
                    (
                        0L,
                        0L,
                        0L,
                        0L,
                        5L,
                        0L,
                        0L
                    )
    ;
    /**
     * Guarded by this object's monitor. Sincronizar replaces the whole list object rather than
     * editing it, while the other methods change it in place.
     */
    private
        ArrayList<TransacaoPendente>
            il_Transacao_Pendente
    ;
    /**
     * Rebuilds the list from the given rows and skips rows of the two card-administration types.
     * An existing entry whose Sequencial reappears takes the place of the entry built for that
     * row: it keeps its confirmer data but takes the row's retry count. Existing entries whose
     * Sequencial is absent are dropped. A null array, or a row with a null Rede, throws
     * NullPointerException during the first loop, before the held list is touched.
     */
    public
        synchronized
        void
            Sincronizar
            (
                VALOR_LOJA_TRANSACAO_V210[]
                ao_transacao_pendente
            )
    {
        ArrayList<TransacaoPendente>
            lo_Transacao_Pendente =
                new
                    ArrayList<TransacaoPendente>();

        for
        (
            VALOR_LOJA_TRANSACAO_V210
                lo_pendente
                :
                ao_transacao_pendente
        )
        {
            // Transacao_Confirmacao becomes the retry count and Transacao_Inicio the entry date.
            // The card-read type is forced to "I" for the GLOBALPAY network and is otherwise taken
            // from Cartao_Entrada, or left null. EMV bytes come from B047 for the USEREDE network
            // and from B062 for any other network.
            if
            (
                !
                    DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR.equals
                    (
                        lo_pendente.Tipo_Transacao
                    )
                &&
                !
                    DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_RESGATAR.equals
                    (
                        lo_pendente.Tipo_Transacao
                    )
            )
                lo_Transacao_Pendente.add
                (
                    new
                        TransacaoPendente
                        (
                            lo_pendente.Tipo_Transacao,
                            lo_pendente.Sequencial,
                            lo_pendente.Transacao_Confirmacao,
                            lo_pendente.Rede.equals(DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY)?
                                "I":
                                lo_pendente.Cartao_Entrada != null?
                                    lo_pendente.Cartao_Entrada.toString():
                                    null,
                            lo_pendente.Transacao_Nsu,
                            lo_pendente.Transacao_Inicio,
                            lo_pendente.Transacao_Resposta,
                            lo_pendente.Rede.equals(DalbeTorUtil.TRANSACAO_REDE_USEREDE)?
                                lo_pendente.B047:
                                lo_pendente.B062
                        )
                )
            ;
        }

        // With no existing entries there is no claim state to carry over, so the fresh list is
        // taken as it is.
        if
        (
            !
                il_Transacao_Pendente.isEmpty()
        )
        {
            // Example by Sequencial: existing [A(1), B(2)] and fresh [n2, n3, n1]. A replaces n1,
            // giving [n2, n3, A], then B replaces n2, giving [n3, A, B]. Kept entries end up after
            // the new ones, in their old order.
            for
            (
                int
                    ln_1
                    =
                        0;
                ln_1
                   <
                   il_Transacao_Pendente.size();
                ln_1
                   ++
            )
            {
                for
                (
                    int
                        ln_2
                        =
                            0;
                    ln_2
                       <
                       lo_Transacao_Pendente.size();
                    ln_2
                       ++
                )
                {
                    // The break below means only the first fresh entry with the same Sequencial is
                    // replaced.
                    if
                    (
                        il_Transacao_Pendente.get(ln_1).in_Sequencial.equals
                        (
                            lo_Transacao_Pendente.get(ln_2).in_Sequencial
                        )
                    )
                    {
                        // The retry count always comes from the database row, so it follows
                        // Transacao_Confirmacao rather than anything counted in this class.
                        il_Transacao_Pendente.get(ln_1).in_Retray =
                            lo_Transacao_Pendente.get(ln_2).in_Retray;
                        // The flag survives only when both confirmer fields are set and the flag
                        // was true. An entry claimed by StatusConfirmar alone has no confirmer
                        // fields, so its flag is cleared here and StatusConfirmar can pick it
                        // again.
                        il_Transacao_Pendente.get(ln_1).ib_Confirmando =
                            (
                                il_Transacao_Pendente.get(ln_1).in_NSU_Confirmador != null
                                &&
                                il_Transacao_Pendente.get(ln_1).id_Data_Confirmador != null
                                &&
                                il_Transacao_Pendente.get(ln_1).ib_Confirmando
                            )?
                                il_Transacao_Pendente.get(ln_1).ib_Confirmando:
                                false;
                        // Removing at ln_2 and then appending is sound because the scan breaks at
                        // once; the kept entry lands at the end of the fresh list.
                        lo_Transacao_Pendente.remove
                        (
                            ln_2
                        );

                        lo_Transacao_Pendente.add
                        (
                            il_Transacao_Pendente.get
                            (
                                ln_1
                            )
                        );

                        break;
                    }
                }
            }

            // Both branches replace the list object. The lock is this object, not the list, so it
            // stays the same across the swap.
            il_Transacao_Pendente =
                lo_Transacao_Pendente;
        }
        else
        il_Transacao_Pendente =
             lo_Transacao_Pendente;
    }
    /**
     * Finalizes in the database every entry whose confirmer NSU and confirmer date both equal the
     * arguments, commits after each one and drops it from the list. ad_data is matched against
     * id_Data_Confirmador, which EMVConfirmar and TarjaConfirmar set from their
     * ad_transacao_inicio, not from their ad_data. The database calls run while the lock is held,
     * so other methods wait for them. If TransacaoFinalizar or Commit throws, the exception leaves
     * with that entry still listed, while entries already committed stay removed.
     */
    public
        final
        void
            Confirmar
            (
                VeSInteger
                    an_nsu,
                VBIDatetime
                    ad_data,
                ValorLojaTransacao
                    ao_db_ValorLojaTransacao
            ) throws VeSDatabaseSqlException
    {
        int
            ln =
                0;

        TransacaoPendente
            lo_TransacaoPendente;

        synchronized
        (
            this
        )
        {
            // ln advances only when nothing is removed, because a removal shifts the next entry
            // into position ln.
            while
            (
                !
                    il_Transacao_Pendente.isEmpty()
                &&
                    il_Transacao_Pendente.size() > ln
            )
            {
                lo_TransacaoPendente =
                    il_Transacao_Pendente.get
                    (
                        ln
                    );

                // Entries with no confirmer, such as those claimed only by StatusConfirmar, never
                // match and stay listed.
                if
                (
                        lo_TransacaoPendente.in_NSU_Confirmador  != null
                    &&
                        lo_TransacaoPendente.id_Data_Confirmador != null
                    &&
                        lo_TransacaoPendente.in_NSU_Confirmador.compareTo
                        (
                            an_nsu
                        )
                    ==
                        0
                    &&
                        lo_TransacaoPendente.id_Data_Confirmador.compareTo
                        (
                            ad_data
                        )
                    ==
                        0
                )
                {
                    ao_db_ValorLojaTransacao.TransacaoFinalizar
                    (
                        lo_TransacaoPendente.in_Sequencial,
                        lo_TransacaoPendente.in_NSU,
                        lo_TransacaoPendente.is_Resposta,
                        null,
                        true
                    );
                    ao_db_ValorLojaTransacao.Commit
                    (
                    );

                    il_Transacao_Pendente.remove
                    (
                        ln
                    );
                }
                else
                    ln ++;
            }
        }
        return;
    }
    /**
     * Frees every entry claimed by the given confirmer NSU and date, matched as in Confirmar, so
     * the claim methods can pick it again. The retry count and the entry itself stay in place, and
     * unmatched entries are not touched.
     */
    public
        final
        void
            Reabrir
            (
                VeSInteger
                    an_nsu,
                VBIDatetime
                    ad_data
            )
    {
        int
            ln =
                0;

        TransacaoPendente
            lo_TransacaoPendente;

        synchronized
        (
            this
        )
        {
            while
            (
                    !   il_Transacao_Pendente.isEmpty()
                &&
                        il_Transacao_Pendente.size() > ln
            )
            {
                lo_TransacaoPendente =
                    il_Transacao_Pendente.get(ln);

                if
                (
                        lo_TransacaoPendente.in_NSU_Confirmador  != null
                    &&
                        lo_TransacaoPendente.id_Data_Confirmador != null
                    &&
                        lo_TransacaoPendente.in_NSU_Confirmador.compareTo
                        (
                            an_nsu
                        )
                    ==
                        0
                    &&
                        lo_TransacaoPendente.id_Data_Confirmador.compareTo
                        (
                            ad_data
                        )
                    ==
                        0
                )
                {
                    // Clearing the send time together with the confirmer keeps the entry
                    // consistent: the free test now succeeds first, so the stale test never reads
                    // the null time.
                    lo_TransacaoPendente.in_NSU_Confirmador  =
                    null;
                    lo_TransacaoPendente.id_Data_Confirmador =
                    null;
                    lo_TransacaoPendente.id_Data_Hora        =
                    null;
                    lo_TransacaoPendente.ib_Confirmando      =
                    false;
                }
                ln ++;
            }
        }
        return;
    }
    /**
     * Claims the first entry that is free or stale, has card-read type "I" and carries EMV bytes,
     * and returns those bytes, or null when none qualifies. The claim records an_nsu and
     * ad_transacao_inicio as the confirmer that Confirmar and Reabrir later match, and ad_data as
     * the send time for the next stale test. The returned array is the entry's own. ib_Confirmando
     * is not tested, so an entry flagged only by StatusConfirmar can still be taken.
     */
    public
        final
        byte[]
            EMVConfirmar
            (
                VeSInteger
                    an_nsu,
                VBIDatetime
                    ad_transacao_inicio,
                VBIDatetime
                    ad_data
            )
    {
        byte[]
            lh_emv =
                null;

        synchronized
        (
            this
        )
        {
            TransacaoPendente
                lo_transacao_pendente;

            for
            (
                int
                    ln =
                        0;
                    ln
                    <
                    il_Transacao_Pendente.size();
                    ln++
            )
            {
                lo_transacao_pendente =
                il_Transacao_Pendente.get
                (
                    ln
                );
                // The stale side is evaluated only when a confirmer field is set. Example: an
                // entry claimed with ad_data T stays held against calls whose ad_data is not after
                // T plus io_aguardo. The first call past that takes it over and replaces the
                // confirmer, so Confirmar with the old NSU no longer matches it.
                if
                (
                    (
                            lo_transacao_pendente.in_NSU_Confirmador  ==
                                null
                        &&
                            lo_transacao_pendente.id_Data_Confirmador ==
                                null
                    )
                ||
                    lo_transacao_pendente.id_Data_Hora.Add
                    (
                        io_aguardo
                    ).compareTo
                    (
                        ad_data
                    )
                    <
                        0
                )
                {
                    if
                    (
                        "I".equals
                        (
                            lo_transacao_pendente.is_Tipo_Cartao_Leitura
                        )
                    &&
                        lo_transacao_pendente.ih_Dados_EMV != null
                    )
                    {
                        lh_emv =
                            lo_transacao_pendente.ih_Dados_EMV;
                        lo_transacao_pendente.in_NSU_Confirmador =
                           an_nsu;
                        lo_transacao_pendente.id_Data_Confirmador =
                           ad_transacao_inicio;
                        lo_transacao_pendente.ib_Confirmando =
                            true;
                        lo_transacao_pendente.id_Data_Hora =
                           ad_data;
                        break;
                    }
                }
            }
        }
        return
            lh_emv;
    }
    /**
     * Claims up to three free or stale entries that have no EMV bytes and do have an entry date,
     * and returns one block that lists them, or null when none qualifies. Each claim is recorded
     * as in EMVConfirmar, so a later Confirmar or Reabrir with an_nsu and ad_transacao_inicio acts
     * on all of them together.
     */
    public
        final
        byte[]
            TarjaConfirmar
            (
                VeSInteger
                    an_nsu,
                VBIDatetime
                    ad_transacao_inicio,
                VBIDatetime
                    ad_data
            )
    {
        byte[]
            lh_tarja           =
                null;
        TransacaoPendente
            lo_transacao_pendente;
        int
            ln_traja_count =
                0;

        synchronized
        (
            this
        )
        {
            // The count test stops the scan right after the third claim, so later entries are left
            // free for the next call.
            for
            (
                int
                    ln =
                        0;
                    ln
                    <
                    il_Transacao_Pendente.size()
                &&
                    ln_traja_count
                    <
                    3;
                ln++
            )
            {
                lo_transacao_pendente =
                il_Transacao_Pendente.get
                (
                    ln
                );
                // By Java precedence the parenthesised test reads as (no confirmer NSU and no
                // confirmer date) or stale, the same test as in EMVConfirmar. Requiring no EMV
                // bytes keeps these entries apart from the ones EMVConfirmar hands out.
                if
                (
                    (
                            lo_transacao_pendente.in_NSU_Confirmador ==
                                null
                        &&
                            lo_transacao_pendente.id_Data_Confirmador ==
                                null
                    ||
                            lo_transacao_pendente.id_Data_Hora.Add
                            (
                                io_aguardo
                            ).compareTo
                            (
                                ad_data
                            ) < 0
                    )
                    &&
                        lo_transacao_pendente.ih_Dados_EMV ==
                            null
                    &&
                        lo_transacao_pendente.id_Data != null
                )
                {
                    // Each claimed entry appends two IntToBcd fields of width 3: its NSU, then its
                    // entry date formatted as yyMMdd and read as a number. Fields follow list
                    // order.
                    lh_tarja =
                        lh_tarja == null?
                            VeSUtil.IntToBcd
                            (
                                lo_transacao_pendente.in_NSU.intValue(),
                                3
                            ):
                            VeSUtil.ArrayConcatenate
                            (
                                lh_tarja,
                                VeSUtil.IntToBcd
                                (
                                    lo_transacao_pendente.in_NSU.intValue(),
                                    3
                                )
                            );
                    lh_tarja =
                        VeSUtil.ArrayConcatenate
                        (
                            lh_tarja,
                            VeSUtil.IntToBcd
                            (
                                new Long
                                (
                                    lo_transacao_pendente.id_Data.toString
                                    (
                                        "yyMMdd"
                                    )
                                ).
                                intValue
                                (
                                )
                                ,
                                3
                            )
                        );

                    lo_transacao_pendente.in_NSU_Confirmador  =
                        an_nsu;
                    lo_transacao_pendente.id_Data_Confirmador =
                        ad_transacao_inicio;
                    lo_transacao_pendente.ib_Confirmando =
                        true;
                    lo_transacao_pendente.id_Data_Hora =
                        ad_data;

                    ln_traja_count ++;
                }
            }
            // The prefixes are added in reverse order, so the final layout is: total length
            // (IntToBcd width 2), the constant 8, the entry count, then the entry fields. The
            // length is taken after the count and the 8 are added, so it covers them and the
            // entries but not itself.
            if
            (
                    ln_traja_count >  0
                 && lh_tarja      != null
            )
            {
                lh_tarja =
                        VeSUtil.ArrayConcatenate
                        (
                            VeSUtil.IntToBcd
                            (
                                ln_traja_count
                            ),
                            lh_tarja
                        )
                ;
                lh_tarja =
                        VeSUtil.ArrayConcatenate
                        (
                            VeSUtil.IntToBcd
                            (
                                8
                            ),
                            lh_tarja
                        )
                ;
                lh_tarja =
                            VeSUtil.ArrayConcatenate
                            (
                                VeSUtil.IntToBcd
                                (
                                    lh_tarja.length,
                                    2
                                ),
                                lh_tarja
                            )
                ;
            }
        }
        return
            lh_tarja;
    }

    /**
     * True when no entry is held, whether claimed or free.
     */
    public boolean isEmpty() {
        return il_Transacao_Pendente.isEmpty();
    }

    /**
     * One pending transaction. The constructor sets the data copied from a database row or an add
     * call. The confirmer NSU, confirmer date, send time and claim flag start empty and are
     * changed only by the outer class under its lock.
     */
    private class TransacaoPendente
    {
        private TransacaoPendente
        (
            String
                as_Tipo_Transacao,
            VeSInteger
                an_Sequencial,
            VeSInteger
                an_Retray,
            String
                as_Tipo_Cartao_Leitura,
            VeSInteger
                an_NSU,
            VBIDatetime
                ad_Data,
            String
                as_Resposta,
            byte[]
                ah_Dados_EMV
        )
        {
            is_Tipo_Transacao     =
                as_Tipo_Transacao;
            in_Sequencial         =
                an_Sequencial;
            in_Retray             =
                an_Retray;
            is_Tipo_Cartao_Leitura=
                as_Tipo_Cartao_Leitura;
            in_NSU                =
                an_NSU;
            id_Data               =
                ad_Data;
            is_Resposta           =
                as_Resposta;
            ih_Dados_EMV          =
                ah_Dados_EMV;
        }

        public
            VeSInteger
                in_Sequencial      =
                    null;
        /**
         * Retry count. StatusConfirmar stops picking a dated entry once this reaches 3. Nothing
         * here increments it: Sincronizar takes it from the row, and the add methods start it at
         * 0.
         */
        public
            VeSInteger
                in_Retray          =
                    null;
        public
            String
                is_Tipo_Cartao_Leitura         =
                    null;
        public
            String
                is_Resposta         =
                    null;
        public
            String
                is_Tipo_Transacao  =
                    null;
        public
            VeSInteger
                in_NSU             =
                    null;
        /**
         * Entry date. StatusConfirmar adds ad_retry to it, TarjaConfirmar skips entries where it
         * is null and encodes it as yyMMdd.
         */
        public
            VBIDatetime
                id_Data            =
                    null;
        public
            byte[]
                ih_Dados_EMV       =
                    null
        ;
        /**
         * Together with id_Data_Confirmador, forms the key used by Confirmar and Reabrir. Both
         * being null is what makes an entry free for EMVConfirmar and TarjaConfirmar.
         */
        public
            VeSInteger
                in_NSU_Confirmador =
                    null;
        public
            VBIDatetime
                id_Data_Confirmador=
                    null
        ;
        /**
         * Send time of the current claim, used with io_aguardo for the stale test.
         */
        public
            VBIDatetime
                id_Data_Hora=
                    null
        ;
        /**
         * Set by every claim. StatusConfirmar sets only this flag, so an entry it claims stays
         * open to EMVConfirmar and TarjaConfirmar.
         */
        public
            boolean
                ib_Confirmando=
                    false
        ;
    };
    /**
     * Claims the first unclaimed entry that is due for a status check and returns its Sequencial
     * and NSU, or null. An entry is due when forced, when it has no date, or when its date plus
     * ad_retry has passed and it has fewer than 3 retries.
     */
    public
        final
        synchronized
        VeSInteger[]
            StatusConfirmar
            (
                VBIDatetime
                    ad_data,
                VBIPeriod
                    ad_retry,
                boolean
                    ab_forcar
            )
    {
        VeSInteger[]
            lo_confirme = null;

        for
        (
            TransacaoPendente
                lo_transacao_pendente
            :
                il_Transacao_Pendente
        )
        {
            // Example: with in_Retray 2, and id_Data plus ad_retry earlier than ad_data, the entry
            // qualifies. With in_Retray 3 it does not, unless ab_forcar is true or id_Data is
            // null. in_Retray is read only in that last branch.
            if
            (
                  lo_transacao_pendente.in_NSU_Confirmador  ==  null
              &&  lo_transacao_pendente.id_Data_Confirmador ==  null
              &&  lo_transacao_pendente.ib_Confirmando      == false
              &&
                  (
                      ab_forcar
                  ||
                      lo_transacao_pendente.id_Data         ==  null
                  ||
                      (
                          lo_transacao_pendente.id_Data.Add
                          (
                              ad_retry
                          ).compareTo
                          (
                              ad_data
                          ) < 0
                      &&
                          lo_transacao_pendente.in_Retray.compareTo
                          (
                              3L
                          )
                          <
                          0
                      )
                  )
            )
            {
                // The array holds the entry's own Sequencial and NSU objects. No confirmer is
                // recorded, so Confirmar cannot remove this entry; it stays listed until
                // Sincronizar drops it, and Sincronizar clears the flag while the row still
                // exists.
                lo_confirme =
                    new
                        VeSInteger[]
                        {
                            lo_transacao_pendente.in_Sequencial,
                            lo_transacao_pendente.in_NSU
                        }
                ;
                lo_transacao_pendente.ib_Confirmando =
                    true;

                break;
            }
        }
        return
            lo_confirme;
    }
    /**
     * Adds an entry that is already claimed by the given confirmer, with the retry count at zero.
     */
    public
        synchronized
        void
            DiretoConfirmar
            (
                String
                    as_Tipo_Transacao,
                VeSInteger
                    an_Sequencial,
                String
                    as_Tipo_Cartao_Leitura,
                VeSInteger
                    an_NSU,
                VBIDatetime
                    ad_Data,
                String
                    as_Resposta,
                byte[]
                    ah_Dados_EMV,
                VeSInteger
                    an_NSU_Confirmador,
                VBIDatetime
                    ad_Data_Confirmador,
                VBIDatetime
                    ad_Data_Envio
            )
    {
        // With the confirmer fields set, StatusConfirmar skips the entry until Reabrir clears
        // them. Confirmar with an_NSU_Confirmador and ad_Data_Confirmador finalizes it.
        // ad_Data_Envio starts its stale timer for EMVConfirmar and TarjaConfirmar.
        TransacaoPendente
            lo_transacao_pendente =
                new
                    TransacaoPendente
                    (
                        as_Tipo_Transacao,
                        an_Sequencial,
                        new VeSInteger(0L),
                        as_Tipo_Cartao_Leitura,
                        an_NSU,
                        ad_Data,
                        as_Resposta,
                        ah_Dados_EMV
                    );

        lo_transacao_pendente.in_NSU_Confirmador  =
            an_NSU_Confirmador;
        lo_transacao_pendente.id_Data_Confirmador =
            ad_Data_Confirmador;
        lo_transacao_pendente.ib_Confirmando      =
            true;
        lo_transacao_pendente.id_Data_Hora        =
            ad_Data_Envio;

        il_Transacao_Pendente.add
        (
            lo_transacao_pendente
        );
    }
    /**
     * Adds a free entry with the retry count at zero and does not check for a duplicate
     * Sequencial.
     */
    public
        final
        synchronized
        void
            AddConfirmar
            (
                String
                    as_Tipo_Transacao,
                VeSInteger
                    an_Sequencial,
                String
                    as_Tipo_Cartao_Leitura,
                VeSInteger
                    an_NSU,
                VBIDatetime
                    ad_Data,
                String
                    as_Resposta,
                byte[]
                    ah_Dados_EMV
            )
    {
        // The entry starts with no confirmer, claim flag or send time. The first of
        // StatusConfirmar, EMVConfirmar or TarjaConfirmar whose conditions it meets can claim it.
        il_Transacao_Pendente.add
        (
            new
                TransacaoPendente
                (
                    as_Tipo_Transacao,
                    an_Sequencial,
                    new VeSInteger(0L),
                    as_Tipo_Cartao_Leitura,
                    an_NSU,
                    ad_Data,
                    as_Resposta,
                    ah_Dados_EMV
                )
        );
    }
}
