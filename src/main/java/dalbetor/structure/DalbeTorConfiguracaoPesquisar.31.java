package dalbetor.structure;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;
import lib.type.VeSInteger;

import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Looks up configuration entries for the current transaction through index tables into
 * io_cfg_data.io_cfg_parametro. The filter methods narrow these tables in place, so every later
 * lookup sees only the survivors.
 */
public final class DalbeTorConfiguracaoPesquisar {
   public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {

       public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) {
           super(as_message, ao_th_throwable);
       }

       public DalbeTorConfiguracaoPesquisarException(String as_message) {
           super(as_message);
       }

       public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
           super(ao_th_throwable);
       }
   }

   
   /**
    * Each row is a pair: [0] indexes io_cfg_parametro and [1] indexes that entry's
    * io_valor_loja_parametro.
    */
   private int in_parametro_index[][];
   /**
    * Each element indexes io_cfg_parametro directly and is used through io_valor_loja_rede.
    */
   private int in_rede_index[];
   /**
    * Each row is a triple: [0] indexes io_cfg_parametro, [1] indexes io_valor_loja_bits and [2]
    * indexes io_fluxos.
    */
   private int in_bits_index[][] = null;
   private DalbeTorTransacao io_transaction;
   private DalbeTorConfiguracaoData io_cfg_data;

   /**
    * Narrows in_parametro_index and in_bits_index to the entries that accept the given payment
    * type, then drops BIT flows whose account due-date and value collection do not fit the
    * accounts, and advances the state. The type is compared by reference (==), so only the exact
    * DalbeTorUtil constant object matches. For any other value nothing is kept and the method
    * throws.
    */
   public void TransacaoPagamentoTipoValorFiltrar(
      Object io_transacao_pagamento_tipo
   ) throws DalbeTorConfiguracaoPesquisarException {
      ArrayList lo_parametros_index = new ArrayList();
      ArrayList lo_bits_index = new ArrayList();
      int ln;

      // A null ib_pagamento_* flag means "not restricted", so the entry is kept. Only an explicit
      // false removes it.
      if (io_transacao_pagamento_tipo == DalbeTorUtil.TRANSACAO_VALOR_TIPO_DINHEIRO) {
         for (ln = 0; ln < in_parametro_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro == null ||
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro)
               lo_parametros_index.add(in_parametro_index[ln]);
         for (ln = 0; ln < in_bits_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].valor_dinheiro.ib_collect)
               lo_bits_index.add(in_bits_index[ln]);
      } else if (io_transacao_pagamento_tipo == DalbeTorUtil.TRANSACAO_VALOR_TIPO_CHEQUE) {
         // For cheque the BIT loop does not run, so lo_bits_index stays empty and the method ends
         // in the "no BITs left" exception.
         for (ln = 0; ln < in_parametro_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque == null ||
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque)
               lo_parametros_index.add(in_parametro_index[ln]);
      } else if (io_transacao_pagamento_tipo == DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO) {
         for (ln = 0; ln < in_parametro_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao == null ||
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao)
               lo_parametros_index.add(in_parametro_index[ln]);
         for (ln = 0; ln < in_bits_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cartao_numero.ib_collect)
               lo_bits_index.add(in_bits_index[ln]);
      } else if (io_transacao_pagamento_tipo == DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_CREDITO) {
         for (ln = 0; ln < in_parametro_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito == null ||
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito)
               lo_parametros_index.add(in_parametro_index[ln]);
         for (ln = 0; ln < in_bits_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cartao_numero.ib_collect)
               lo_bits_index.add(in_bits_index[ln]);
      } else if (io_transacao_pagamento_tipo == DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_DEBITO) {
         for (ln = 0; ln < in_parametro_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito == null ||
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito)
               lo_parametros_index.add(in_parametro_index[ln]);
         for (ln = 0; ln < in_bits_index.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cartao_numero.ib_collect)
               lo_bits_index.add(in_bits_index[ln]);
      }

      if (lo_bits_index.size() > 0) {
         // If BITs survive but no parameter entry does, this is tolerated only when one of the
         // networks is REDECARD. In that case in_parametro_index keeps its previous, unfiltered
         // contents.
         if (lo_parametros_index.size() <= 0) {
            boolean lb_redecard = false;
            for (ln = 0; ln < in_rede_index.length; ln++)
               if (io_cfg_data.io_cfg_parametro[in_rede_index[ln]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_REDECARD))
                  lb_redecard = true;
            if (!lb_redecard)
               throw new DalbeTorConfiguracaoPesquisarException("Não sobrou bins na verificação de tipo de pagamento");
         } else {
            // The filtered rows replace the field only when at least one survived. Rows are shared
            // with the old array, not copied.
            in_parametro_index = new int[lo_parametros_index.size()][];
            lo_parametros_index.toArray(in_parametro_index);
         }
         // Snapshot the surviving BITs so the list can be cleared and reused for the second pass.
         int ln_bits_index[][] = new int[lo_bits_index.size()][];
         lo_bits_index.toArray(ln_bits_index);
         lo_bits_index.clear();
         DalbeTorTransacao.TransacaoConta lo_contas[] = io_transaction.TransacaoContaRelacaoGet();
         boolean lb_conta_vencimento_coletado = false;
         boolean lb_conta_valor_coletado = false;
         // Each flag becomes true if any account has the field set. One dated account is enough
         // for lb_conta_vencimento_coletado.
         for (int ln_index = 0; ln_index < lo_contas.length; ln_index++) {
            if (!lb_conta_vencimento_coletado)
               lb_conta_vencimento_coletado = lo_contas[ln_index].id_vencimento_data != null;
            if (!lb_conta_valor_coletado)
               lb_conta_valor_coletado = lo_contas[ln_index].in_valor != null;
         }
         // A flow is kept when either its due-date collection or its value collection agrees with
         // the accounts. A flow that disagrees on both is dropped, and the result may be empty.
         for (int ln_index = 0; ln_index < ln_bits_index.length; ln_index++)
            if (io_cfg_data.io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].io_fluxos[ln_bits_index[ln_index][2]].vencimento_conta.ib_collect == lb_conta_vencimento_coletado ||
                io_cfg_data.io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].io_fluxos[ln_bits_index[ln_index][2]].valor_conta.ib_collect  == lb_conta_valor_coletado)
               lo_bits_index.add(ln_bits_index[ln_index]);
         in_bits_index = new int[lo_bits_index.size()][];
         lo_bits_index.toArray(in_bits_index);
         // Called only after both index tables have been replaced.
         EstadoProximoIr();
      } else
         throw new DalbeTorConfiguracaoPesquisarException("Não sobrou BITs na verificação de tipo de pagamento");
   }
   
   /**
    * Returns true when the combined rules of the remaining BITs (group 0, authorization collect)
    * and parameters (group 1, ib_cancelar) do not resolve to "ignored". A contradictory
    * combination is rethrown wrapped.
    */
   public boolean TransacaoAutorizacaoColetaVerificar(
   ) throws DalbeTorConfiguracaoPesquisarException {
      DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
      int ln_index;

      for (ln_index = 0; ln_index < in_bits_index.length; ln_index++)
         lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].numero_autorizacao.ib_collect);
      for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
         lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cancelar);

      try {
         if (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA)
            return true;
      } catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
         throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar a coleta do campo 'Autorização'.", ao_ex_invalid_combination);
      }

      return false;
   }

   public boolean TransacaoContaPermiteMultiColetaVerificar(
   ) {
      boolean lb_bin_return = false;
      int ln;

      // Stops at the first flow that allows multiple accounts.
      for (ln = 0; ln < in_bits_index.length && !lb_bin_return; ln++)
         if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].multi_conta.ib_collect)
            lb_bin_return = true;

      return lb_bin_return;
   }

   /**
    * Always false.
    */
   public boolean TransacaoContaPermiteMultiTiposPagamentoVerificar(
   ) {


      return false;
   }

   /**
    * Always 0.
    */
   public short TransacaoContaStatusMultiPagamentosVerificar() {
      return 0;
   }

   public DalbeTorValorLojaRedeConfiguracao.HardwareCipher CryptographPasswordDukptGet(
   ) throws DalbeTorConfiguracaoPesquisarException {
      DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
      int ln;

      // Only the first network in in_rede_index is consulted. The first cipher in array order with
      // type 3 or 2 wins, and null is returned when none matches or the list is null.
      if (io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher != null)
         for (ln = 0; ln < io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher.length; ln++)
            if (io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln].in_criptografia_tipo.intValue() == 3 ||
                io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln].in_criptografia_tipo.intValue() == 2) {
               lo_wk = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln];
               break;
            }

      return lo_wk;
   }

   public DalbeTorValorLojaRedeConfiguracao.HardwareCipher CryptographDukptGet(
      int in_rede_EMV_index
   ) throws DalbeTorConfiguracaoPesquisarException {
      DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
      int ln;
      // The argument is translated through EMVIndexToNet before indexing io_cfg_parametro.
      int ln_rede_index = EMVIndexToNet(in_rede_EMV_index);

      // A network with no configured cryptography type is an error, not a null result.
      if (io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_configuracao.in_criptografia_tipo == null)
         throw new DalbeTorConfiguracaoPesquisarException("Nenhum tipo de criptografia cadastrado para a rede '" + io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.is_rede + "'.");

      // Picks the first cipher with application 0 and type 3. Returns null when the list is null
      // or holds no such entry.
      for (ln = 0; io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher != null && ln < io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher.length; ln++)
         if (io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher[ln].in_chave_aplicacao.intValue() == 0 &&
             io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher[ln].in_criptografia_tipo.intValue() == 3) {
            lo_wk = io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher[ln];
            break;
         }

      return lo_wk;
   }

   public DalbeTorValorLojaRedeConfiguracao.HardwareCipher CryptographMasterKeyGet(
      int in_rede
   ) throws DalbeTorConfiguracaoPesquisarException {
      DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
      int ln;
      int ln_rede_index = EMVIndexToNet(in_rede);

      if (io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_configuracao.in_criptografia_tipo == null) {            
         throw new DalbeTorConfiguracaoPesquisarException("Nenhum tipo de criptografia cadastrado para a rede '" + io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.is_rede + "'.");
      }

      // Same search as CryptographDukptGet but for type 1 with application 0.
      for (ln = 0; io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher != null && ln < io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher.length; ln++) {
         if (io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher[ln].in_chave_aplicacao.intValue() == 0 &&
             io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher[ln].in_criptografia_tipo.intValue() == 1) {
            lo_wk = io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_hardware_cipher[ln];
            break;
         }
      }

      return lo_wk;
   }

   public DalbeTorValorLojaRedeConfiguracao.HardwareCipher CryptographGetNew(
      int an_rede_index,
      int an_aplication,
      Boolean ah_mapa_chave_criptografica_pinpad[][][]
   ) throws DalbeTorConfiguracaoPesquisarException {
      // Passing no pinpad lifts the ABECS restriction on types 2 and 3.
      return CryptographGetNew(an_rede_index, an_aplication, ah_mapa_chave_criptografica_pinpad, null);
   }

   /**
    * Chooses the cipher for a network and application, ordered by ascending in_prioridade. When a
    * pinpad key map is given and the candidate count is not exactly one, the first candidate whose
    * key is present in the map is chosen. Throws when nothing is configured or nothing fits.
    */
   public DalbeTorValorLojaRedeConfiguracao.HardwareCipher CryptographGetNew(
      int an_rede_index,
      int an_aplication,
      Boolean ah_mapa_chave_criptografica_pinpad[][][],
      DalbeTorPinpad ao_dv_pinpad
   ) throws DalbeTorConfiguracaoPesquisarException {
      DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
      DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_lista_ordenada[] = null;
      SortedMap<VeSInteger, DalbeTorValorLojaRedeConfiguracao.HardwareCipher> lo_smp_chave_prioridade = new TreeMap<VeSInteger, DalbeTorValorLojaRedeConfiguracao.HardwareCipher>();

      // The application must be a key of APPLICATION_CRYPTOGRAPH_GRUPO before any lookup is made.
      if (!DalbeTorUtil.APPLICATION_CRYPTOGRAPH_GRUPO.containsKey(an_aplication))
         throw new DalbeTorConfiguracaoPesquisarException("Tipo de aplicação da criptografia '" + an_aplication + "' inválido.");

      if (io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_hardware_cipher != null &&
          io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_hardware_cipher.length > 0) {

         // A null manufacturer on the cipher matches any pinpad. Otherwise it must equal the
         // terminal's trimmed manufacturer name exactly. Ciphers with equal in_prioridade
         // overwrite each other, so the last one in array order is kept.
         for (DalbeTorValorLojaRedeConfiguracao.HardwareCipher value : io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_hardware_cipher)
            if (value.in_chave_aplicacao.compareTo(an_aplication) == 0 &&
               (value.is_pinpad_fabricante_nome == null ||
               io_transaction.io_terminal_info.is_pinpad_manufacturer_name.trim().contentEquals(value.is_pinpad_fabricante_nome)))
               lo_smp_chave_prioridade.put(value.in_prioridade, value);

         // The TreeMap yields values by ascending priority key. For example, priorities 5, 1 and 3
         // give the order 1, 3, 5.
         lo_lista_ordenada = new DalbeTorValorLojaRedeConfiguracao.HardwareCipher[lo_smp_chave_prioridade.size()];
         lo_smp_chave_prioridade.values().toArray(lo_lista_ordenada);

         // With exactly one candidate the map is not consulted, and that candidate is returned
         // even if the pinpad lacks the key.
         if (ah_mapa_chave_criptografica_pinpad != null && lo_smp_chave_prioridade.size() != 1) {
            // mapa do pinpad indexado por [tipo de criptografia][aplicação][índice da master key]
            busca_chave:
            for (DalbeTorValorLojaRedeConfiguracao.HardwareCipher chave : lo_lista_ordenada)
               if (chave.in_master_key_index.intValue() <= 20) {
                  switch (chave.in_criptografia_tipo.intValue()) {
                     case 0:
                        if (ah_mapa_chave_criptografica_pinpad[0][an_aplication][chave.in_master_key_index.intValue()]) {
                           lo_wk = chave;
                           break busca_chave;
                        }
                        break;
                     case 1:
                        if (ah_mapa_chave_criptografica_pinpad[1][an_aplication][chave.in_master_key_index.intValue()]) {
                           lo_wk = chave;
                           break busca_chave;
                        }
                        break;
                     case 2:
                        if (ah_mapa_chave_criptografica_pinpad[2][an_aplication][chave.in_master_key_index.intValue()]) {
                           // For application 1, types 2 and 3 are accepted only on an ABECS
                           // pinpad, or when no pinpad was given.
                           if (ao_dv_pinpad == null || 1 != an_aplication || ao_dv_pinpad instanceof VSPaguePinpadAbecs) {
                              lo_wk = chave;
                              break busca_chave;
                           }
                        }
                        break;
                     case 3:
                        if (ah_mapa_chave_criptografica_pinpad[3][an_aplication][chave.in_master_key_index.intValue()]) {
                           if (ao_dv_pinpad == null || 1 != an_aplication || ao_dv_pinpad instanceof VSPaguePinpadAbecs) {
                              lo_wk = chave;
                              break busca_chave;
                           }
                        }
                        break;
                  }
               }
         } else
            lo_wk = lo_lista_ordenada.length > 0 ? lo_lista_ordenada[0] : null;

         // Reached when the map matched no candidate or the candidate list was empty.
         if (lo_wk == null)
            throw new DalbeTorConfiguracaoPesquisarException("Não encontrado configuração para processamento de criptografia.");
      } else
         throw new DalbeTorConfiguracaoPesquisarException("Não existe configuração para processamento de criptografia.");

      return lo_wk;
   }

   /**
    * Returns the network's configured cryptography type. Without one, it falls back to 1 if the
    * terminal has a 3DES index, otherwise 0.
    */
   public int PPCryptographModeGet(
      int an_rede_index
   ) throws DalbeTorConfiguracaoPesquisarException {
      return io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo != null ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo.intValue() :
             io_cfg_data.io_cfg_terminal != null ? (io_cfg_data.io_cfg_terminal.in_3des_index != null ? 1 :
                io_cfg_data.io_cfg_terminal.in_des_index != null ? 0 : 0) : 0;
   }

   /**
    * Has no effect.
    */
   public void PPMasterkeyDukptIndiceSet(
      int an_masterkey_dukpt_indice
   ) throws DalbeTorConfiguracaoPesquisarException {

   }
}
