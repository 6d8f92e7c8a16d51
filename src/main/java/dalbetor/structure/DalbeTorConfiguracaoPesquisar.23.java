package dalbetor.structure;

import lib.VBIMain;
import lib.type.VBIPeriod;
import lib.type.VeSInteger;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
   public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
   {
      public DalbeTorConfiguracaoPesquisarException(java.lang.String as_message, java.lang.Throwable  ao_th_throwable)
      {
         super(as_message, ao_th_throwable);
      }

      public DalbeTorConfiguracaoPesquisarException(java.lang.String as_message)
      {
         super(as_message);
      }

      public DalbeTorConfiguracaoPesquisarException(java.lang.Throwable as_th_throwable)
      {
         super(as_th_throwable);
      }
   }

   private DalbeTorConfiguracaoData io_cfg_data;
   private int[][] in_parametro_index;
   private int[][] in_bits_index = null;
   private int[] in_rede_index;
   private boolean ib_parametro_usar    = false;
   private DalbeTorTransacao io_transaction;

   public final void TransacaoFinalizar(DalbeTorClient ao_client, DalbeTorPinpad ao_dv_pinpad, boolean ab_sequencial_alimentar) throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException
   {
      io_transaction.is_estabelecimento = io_cfg_data.io_cfg_terminal.is_estabelecimento;
      io_transaction.is_loja            = io_cfg_data.io_cfg_terminal.is_loja;
      io_transaction.is_terminal        = io_cfg_data.io_cfg_terminal.is_terminal;

      io_transaction.io_parametros_info = new DalbeTorParametroInfo(null, VBIMain.HOST_NAME, VBIMain.HOST_HARDWARE_ADDRESS, ao_client.ArgumentsClientGet().ApplicationPortGet(), this.ParametroVersionGet(), DalbeTorClient.ApplicationVersionGet().toString());

      if ((ao_dv_pinpad != null) && (io_transaction.io_terminal_info == null))
         io_transaction.io_terminal_info = new DalbeTorTerminalInfo(ao_dv_pinpad);

      // All of the finishing work runs only while in_perna is null; it is set to ONE further down,
      // so a second call does nothing beyond refreshing the terminal and parametro info.
      if (io_transaction.in_perna == null)
      {
         DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();

         // in_criptografia_tipo comes from the first parametro entry; with an empty index the card
         // keeps its current value.
         if ((lo_transacao_cartao != null) && (this.in_parametro_index.length > 0))
            lo_transacao_cartao.in_criptografia_tipo = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].in_criptografia_tipo;

         if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(io_transaction.is_tipo))
         {
            // When there is an original transaction with a rede, that rede is kept and only its
            // version is looked up; if no configured rede matches, is_rede_versao keeps its old
            // value. Otherwise the first configured rede is used, which needs in_rede_index to
            // hold at least one entry.
            if ((io_transaction.is_tipo_original != null) && (io_transaction.is_rede != null))
            {
               for (int ln_indice_rede = 0; ln_indice_rede < in_rede_index.length; ln_indice_rede++)
                  if (io_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[in_rede_index[ln_indice_rede]].io_valor_loja_rede.is_rede))
                  {
                     io_transaction.is_rede         = io_cfg_data.io_cfg_parametro[in_rede_index[ln_indice_rede]].io_valor_loja_rede.is_rede;
                     io_transaction.is_rede_versao = io_cfg_data.io_cfg_parametro[in_rede_index[ln_indice_rede]].io_valor_loja_rede.is_rede_versao;

                     break;
                  }
            }
            else
            {
               io_transaction.is_rede         = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede;
               io_transaction.is_rede_versao  = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede_versao;
            }
         }

         if (ab_sequencial_alimentar)
         {
            {
               final int NOT_FOUND               = -1;

               int ln_ocorrencias                = 0;
               int ln_index_first                = NOT_FOUND;

               // Counts the BIT entries whose rede matches the transaction's rede and remembers
               // the first match; the count only decides between throwing and continuing, and
               // ln_index_first is never read afterwards.
               for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
                  if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede.equals(io_transaction.is_rede))
                  {
                     ln_ocorrencias++;

                     if (ln_index_first == NOT_FOUND)
                        ln_index_first = ln_index;
                  }

               switch (ln_ocorrencias)
               {
                   case 0  : throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o h\u00e1 BITs dispon\u00edveis para a rede " + io_transaction.is_rede);
                   default :
            	                  if (this.ib_parametro_usar)
                                  {
                                     // A card entry without a card number is dropped and the next
                                     // one is fetched, so the steps below only work on a card that
                                     // carries a number.
                                     if ((lo_transacao_cartao != null) && (lo_transacao_cartao.ih_cartao_numero == null))
                                     {
                                        io_transaction.TransacaoCartaoRemove();

                                        lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
                                     }

                                     if (lo_transacao_cartao != null)
                                     {
                                    	// For an Amex cancellation the BIN filter runs on the card
                                    	// number first, which can affect which parametro entry
                                    	// sits at index 0 before it is read below.
                                    	if (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(io_transaction.is_rede) && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo))
                                            this.BINFiltrar(new java.lang.String(lo_transacao_cartao.ih_cartao_numero));

                                         // In a cancellation, the administradora and card type
                                         // already present are kept; they are filled from the
                                         // configuration only when the type is still null or for
                                         // other transaction types.
                                         if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) || (lo_transacao_cartao.is_tipo == null))
                                         {
                                           lo_transacao_cartao.is_administradora  = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_administradora;
                                           lo_transacao_cartao.is_tipo            = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_cartao_tipo;
                                         }

                                         if (ao_dv_pinpad != null)
                                         {
                                            // The expiry is copied from the pinpad only for
                                            // magnetic, chip or contactless entry, and never
                                            // overwrites one already set.
                                            if (lo_transacao_cartao.id_validade == null)
                                               if ("Magn\u00e9tico".equals(lo_transacao_cartao.is_entrada) || "Circuito Integrado".equals(lo_transacao_cartao.is_entrada) || "Contactless".equals(lo_transacao_cartao.is_entrada))
                                                  lo_transacao_cartao.id_validade         = ao_dv_pinpad.id_cartao_validade;

                                            DalbeTorPinpadStatistical io_statistic = ao_dv_pinpad.StatisticalDataSectionGet();

                                            if ("Magn\u00e9tico".equals(lo_transacao_cartao.is_entrada) && lo_transacao_cartao.HasFallback())
                                            {
                                               if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(lo_transacao_cartao.is_tipo))
                                                  io_statistic.in_quantidade_fallback_cartao_credito += lo_transacao_cartao.FallbackGet();
                                               else
                                                  io_statistic.in_quantidade_fallback_cartao_debito += lo_transacao_cartao.FallbackGet();
                                            }

                                            // The statistics section is written back even when no
                                            // fallback was counted.
                                            ao_dv_pinpad.StatisticalDataSectionSet(io_statistic);

                                            lo_transacao_cartao.in_cartao_service_code = ao_dv_pinpad.in_cartao_service_code;
                                         }
                                     }

                                     if ((lo_transacao_cartao != null) && (lo_transacao_cartao.id_validade != null))
                                        lo_transacao_cartao.id_validade = lo_transacao_cartao.id_validade.Add(new VBIPeriod(0L, 0L, 0L, 12L, 0L, 0L, 0L));

                                     // When ib_parametro_obrigatorio_usar on the first BIT entry
                                     // is null it counts as true, so in_parametro_sequencial is
                                     // taken from the first parametro entry; only an explicit
                                     // false leaves it null.
                                     io_transaction.in_parametro_sequencial = ((io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].ib_parametro_obrigatorio_usar == null)||(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].ib_parametro_obrigatorio_usar))? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].in_sequencial:null;
                                  }

                                  // This always reads in_bits_index[0], not the first entry that
                                  // matched the rede, so the sequencial can belong to a BIT of
                                  // another rede when several are indexed.
                                  io_transaction.in_bits_sequencial = io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].in_sequencial;
                                  io_transaction.in_perna           = VeSInteger.ONE;

                                  if (lo_transacao_cartao != null)
                                  {
                                     // For entry other than chip or contactless, the offline
                                     // status is cleared and a signature is required exactly when
                                     // there is no PIN (ih_senha is null).
                                     if (!"Circuito Integrado".equalsIgnoreCase(lo_transacao_cartao.is_entrada) && !"Contactless".equalsIgnoreCase(lo_transacao_cartao.is_entrada))
                                     {
                                         lo_transacao_cartao.ib_status_off_line       = null;
                                         lo_transacao_cartao.ib_comprovante_assinar = io_transaction.ih_senha == null;
                                     }

                                     // Card data is encrypted last, after every field above has
                                     // been filled in.
                                     this.CartaoDadosCriptografar(ao_dv_pinpad);
                                  }
               }
            }
         }
      }
   }
}
