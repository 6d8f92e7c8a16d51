package dalbetor.structure;
import java.util.ArrayList;
import java.util.HashSet;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
   /** Indices (parametro, valor da loja) dos parametros aplicaveis a
     transacao. */
   private int[][] in_parametro_index;

   /** Indices (parametro, bit) dos bits de habilitacao da loja. */
   private int[][] in_bits_index = null;

   /** Filtra os indices de parametros conforme o tipo da transacao. */
   private void TransacaoTipoParametroFiltrar() throws DalbeTorConfiguracaoPesquisarException
   {
      // The finally block runs after every return and every exception in this try. An exception it
      // throws replaces any exception thrown here.
      try
      {
         //@formatter:off
         ///////////////////////////////////////////////////////////////
         // Sem parametro obrigatorio, a reimpressao nao filtra indices
         ///////////////////////////////////////////////////////////////
         //@formatter:on
         if (ParametroObrigatorioVerificar()
            || !DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR
               .equals(io_transaction.is_tipo))
         {
            // Holds the products of every enabled bit. The statement, DCC-consult and
            // card-statement branches keep a parameter only if its product is in this set. The set
            // is built before the type is known, so every filtering path evaluates it.
            HashSet lo_st_produto = new HashSet();

            // produtos associados aos bits de habilitacao
            //@formatter:off
            for (int ln=0; ln < in_bits_index.length; ln++)
               lo_st_produto.add(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]]));
            //@formatter:on

            ArrayList lo_temp_index = new ArrayList();

            // For a reprint, a null ib_reimprimir counts as allowed. Only an explicit false
            // removes the entry.
            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR
               .equals(io_transaction.is_tipo))
            {
               /////////////////////////////////////
               // Se o parametro for invalido, a
               // transacao tambem nao pode ser
               // feita.
               /////////////////////////////////////
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // ib_reimprimir is a Boolean. The null test must come first, or unboxing a null
                  // would throw.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_reimprimir == null
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_reimprimir)
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               // The target array is sized exactly, so toArray fills it in place. The list is
               // cleared because the following branches reuse it.
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /////////////////////////////////////
            // Se o parametro for invalido, a
            // transacao tambem nao pode ser fe
            // ita.
            /////////////////////////////////////

            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // For a cancellation, both BIN limits must be set and ib_cancelar must be
                  // explicitly true. Null excludes the entry here, unlike in the reprint rule.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar)
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /////////////////////////////////////
            // Extrato: apenas parametros com
            // faixa de BIN cujo produto esteja
            // entre os bits de habilitacao.
            /////////////////////////////////////

            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // For a statement, both BIN limits are required, and the product must belong to
                  // an enabled bit.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  && (lo_st_produto.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto)))
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /////////////////////////////////////
            // Se o parametro for invalido, a
            // transacao tambem nao pode ser fe
            // ita.
            /////////////////////////////////////

            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // Both BIN limits are required. The entry is kept if either installment-consult
                  // flag is null or true. It is dropped only when both flags are explicitly false.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm_consultar == null
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm_consultar
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja_consultar == null
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja_consultar))
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            // This is the only branch that filters in_bits_index instead of in_parametro_index. It
            // also throws right here when nothing survives, because the finally block checks only
            // in_parametro_index.
            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_bits_index.length; ln++)
                  if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao != null 
                  &&  io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao.length > 0)
                     for (int ln_1=0; ln_1 < io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao.length; ln_1++)
                     {
                        // Every qualifying connection adds the same bit entry again. A network
                        // with three qualifying connections therefore appears three times in the
                        // result. A null flag counts as enabled.
                        if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao[ln_1].ib_baixa_tecnica_habilitado == null  
                        ||  io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao[ln_1].ib_baixa_tecnica_habilitado
                        ||  io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao[ln_1].ib_teste_comunicacao_habilitado == null
                        ||  io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_conexao[ln_1].ib_teste_comunicacao_habilitado
                        ||  io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_transacao_estatistica == null
                        ||  io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_transacao_estatistica)
                           lo_temp_index.add(in_bits_index[ln]);
                     }
                  else lo_temp_index.add(in_bits_index[ln]);
               //@formatter:on

               if (!lo_temp_index.isEmpty())
               {
                  // The array is replaced only when something survived. An empty result never
                  // reaches this point, because the else branch throws.
                  in_bits_index = new int[lo_temp_index.size()][];
                  lo_temp_index.toArray(in_bits_index);
                  lo_temp_index.clear();
               }
               else
               {
                  throw new DalbeTorConfiguracaoPesquisarException(
                     "Não é possível fazer esta transação: "
                        + io_transaction.is_tipo);
               }

               return;
            }

            /////////////////////////////////////
            // Se o parametro for invalido, a
            // transacao tambem nao pode ser fe
            // ita.
            /////////////////////////////////////

            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER
               .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR
                  .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // For sales and confirmations, both BIN limits are required. At least one
                  // modality (cash, installments by issuer or store, post-dated) must be null or
                  // true. The entry is dropped only when all four are explicitly false.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null 
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_a_vista == null 
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_a_vista
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm == null
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja == null
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_predatar == null 
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_predatar))
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /////////////////////////////////////
            // Se o parametro for invalido, a
            // transacao tambem nao pode ser fe
            // ita.
            /////////////////////////////////////

            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // For withdrawals, both BIN limits are required, and a null ib_transacao_saque
                  // counts as allowed.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null 
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_transacao_saque == null 
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_transacao_saque))
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /////////////////////////////////////
            // Se o parametro for invalido, a
            // transacao tambem nao pode ser fe
            // ita.
            /////////////////////////////////////
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR
               .equals(io_transaction.is_tipo))
            {
               // Capturing a pre-authorisation only needs both BIN limits. No per-parameter flag
               // is checked.
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null)
                  {
                     lo_temp_index.add(in_parametro_index[ln]);
                  }
               }

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR
               .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR
                  .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR
                  .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < in_parametro_index.length; ln++)
               {
                  // A null ib_preautorizar counts as allowed. This rule is shared by request, add
                  // and search.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null 
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_preautorizar == null 
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_preautorizar))
                     lo_temp_index.add(in_parametro_index[ln]);
               }
               //@formatter:on

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_FATURA_PAGAR
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < this.in_parametro_index.length; ln++)
                  if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  ||   DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CHEQUE
                  .equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto))
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_cartao_fatura_pagar)
                     lo_temp_index.add(this.in_parametro_index[ln]);
               //@formatter:on

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO
               .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < this.in_parametro_index.length; ln++)
                  if ((io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de != null
                  &&   io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_ate != null
                  &&   io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_saldo_consultar != null
                  &&   io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_saldo_consultar))
                     lo_temp_index.add(this.in_parametro_index[ln]);
               //@formatter:on

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /*
              Se o parametro for invalido, a transacao tambem nao pode ser feita.
            */
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR.equals(io_transaction.is_tipo))
            {
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  // For a top-up, ib_cartao_recarregar must be explicitly true. Null excludes the
                  // entry.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_recarregar != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_recarregar)
                  {
                     lo_temp_index.add(in_parametro_index[ln]);
                  }
               }

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            /*
              Se o parametro for invalido, a transacao tambem nao pode ser feita.
            */
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < this.in_parametro_index.length; ln++)
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                  && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_endereco_consultar == null
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_endereco_consultar))
                     lo_temp_index.add(this.in_parametro_index[ln]);
               //@formatter:on

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

               return;
            }
            /*
              Se o parametro for invalido, a transacao tambem nao pode ser feita.
            */
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_EXTRATO.equals(io_transaction.is_tipo))
            {
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  // The same rule as the administrative statement: both BIN limits are set and the
                  // product belongs to an enabled bit.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                     && lo_st_produto.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto))
                  {
                     lo_temp_index.add(in_parametro_index[ln]);
                  }
               }

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

               return;
            }
            /*
               Se o parametro DCC for invalido, a transacao tambem nao pode ser feita.
             */
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_MOEDA_CONSULTAR.equals(io_transaction.is_tipo))
            {
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  // No BIN range is required here. The DCC sale flag must be explicitly true, and
                  // the product must belong to an enabled bit.
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_transacao_venda_dcc != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_transacao_venda_dcc
                     && lo_st_produto.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto))
                  {
                     lo_temp_index.add(this.in_parametro_index[ln]);
                  }
               }

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

               return;
            }

            // Session, control and password-change types need no parameter selection. The indices
            // stay as they are, and the finally check still applies to them.
            if (DalbeTorUtil.TRANSACAO_TIPO_INICIALIZACAO.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_LOGON.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_SONDA.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_LOGOFF.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE_CONSULTAR
                  .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_COMUNICACAO_TESTAR.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CONFIRMACAO.equals(io_transaction.is_tipo)) return;

            // For a cheque product, the network must have ib_cartao_fatura_pagar. A cheque-consult
            // product qualifies on its own.
            if (DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_BLOQUEAR.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR.equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < this.in_parametro_index.length; ln++)
                  if ((DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CHEQUE
                  .equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto) 
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_cartao_fatura_pagar)
                  || (DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_CHEQUE
                  .equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto)))
                     lo_temp_index.add(this.in_parametro_index[ln]);

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();
            }
            //@formatter:on

            else if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CONSULTAR.equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < this.in_parametro_index.length; ln++)
                  if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao
                  ||   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito
                  ||   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito
                  ||   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque
                  ||   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro)
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_boleto_pagar != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_boleto_pagar)
                     lo_temp_index.add(this.in_parametro_index[ln]);

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();
            }
            //@formatter:on

            else if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals(io_transaction.is_tipo))
            {
               // The same rule as bill payment, except that the network flag pair is
               // ib_conta_pagar and ib_conta_carne_pagar.
               for (int ln = 0; ln < this.in_parametro_index.length; ln++)
                  if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao
                     || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito
                     || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito
                     || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque
                     || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro)
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_carne_pagar != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_carne_pagar)
                     lo_temp_index.add(this.in_parametro_index[ln]);

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();
            }
            else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR
               .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_CONTA_BOLETO_GERAR
                  .equals(io_transaction.is_tipo))
            {
               //@formatter:off
               for (int ln=0; ln < this.in_parametro_index.length; ln++)
                  if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao != null
                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao
                  && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_credito
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao_debito)
                  || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque 
                  ||  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro != null
                  &&  io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro))
                  &&  (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar
                  ||   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_cartao_fatura_pagar != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_cartao_fatura_pagar
                  ||   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_telefone_recarregar != null
                  &&   io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_telefone_recarregar))
                     lo_temp_index.add(this.in_parametro_index[ln]);

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();
            }

            else if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARTAO_CONSULTAR
               .equals(io_transaction.is_tipo))
            {
               // Only network flags are checked here. Both must be non-null and true, and the
               // store value in [1] is not examined.
               for (int ln = 0; ln < this.in_parametro_index.length; ln++)
                  if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_cartao_fatura_consultar != null
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_conta_pagar
                     && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_cartao_fatura_consultar))
                     lo_temp_index.add(this.in_parametro_index[ln]);

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();

            }
            else if (DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR
               .equals(io_transaction.is_tipo))
            {
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar == null
                     || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar)
                  {
                     lo_temp_index.add(in_parametro_index[ln]);
                  }
               }

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();
            }
            else if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR
               .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR
                  .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONFIRMAR
                  .equals(io_transaction.is_tipo))
            {
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  // Any phone type keeps only entries whose product equals the phone product
                  // constant.
                  if (DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_TELEFONE.equals
                     (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto))
                  {
                     lo_temp_index.add(this.in_parametro_index[ln]);
                  }
               }

               this.in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();
            }
            // Pendentes: um unico indice, sem parametro associado.
            else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE
               .equals(io_transaction.is_tipo))
            {
               // The result is an array of length one. toArray with an empty list writes null into
               // that slot, so the single entry is null. The length is still 1, which passes the
               // emptiness check in finally.
               this.in_parametro_index = new int[1][];
               lo_temp_index.toArray(this.in_parametro_index);
               lo_temp_index.clear();
            }

            else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR
               .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_RESGATAR
                  .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO
                  .equals(io_transaction.is_tipo))
            {
               for (int ln = 0; ln < in_parametro_index.length; ln++)
               {
                  // The first alternative needs the promotional platform to be null or true, plus
                  // both BIN limits. The second applies only to card maintenance: both BIN limits
                  // and a product equal to "Atualiza Chip", ignoring case.
                  if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_plataforma_promocional == null
                     || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_plataforma_promocional)
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null
                     || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO
                        .equals(io_transaction.is_tipo)
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null
                        && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null && "Atualiza Chip"
                        .equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto))
                     lo_temp_index.add(in_parametro_index[ln]);
               }

               in_parametro_index = new int[lo_temp_index.size()][];
               lo_temp_index.toArray(in_parametro_index);
               lo_temp_index.clear();
            }

            else if (DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR
               .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR
                  .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR
                  .equals(io_transaction.is_tipo)
               || DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR
                  .equals(io_transaction.is_tipo)) return;
            else throw new DalbeTorConfiguracaoPesquisarException(
               ((VeSMessage) DalbeTorMessageOld.MessageGet(52)).toString(
                  new Object[]
                  { io_transaction.is_tipo }));
         }
      }
      finally
      {
         // Runs however the try block ends. An empty selection is fatal when a parameter is
         // mandatory or the type is a reprint. Otherwise an empty array passes on to
         // IndexOrganizar.
         if (this.in_parametro_index.length <= 0
            && (this.ParametroObrigatorioVerificar()
               || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR
                  .equals(io_transaction.is_tipo)))
            throw new DalbeTorConfiguracaoPesquisarException(this
               .RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19),
                  new Object[]
                  { io_transaction.is_tipo }, false));

         // Reached only when the check above does not throw. It then runs after every branch,
         // including the early returns.
         this.IndexOrganizar();
      }
   }

   /**
    * Thrown when no configuration fits the transaction type, or when the type is not recognised.
    */
   public static class DalbeTorConfiguracaoPesquisarException
      extends DalbeTorProcessamentoException
   {
      public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable)
      {
         super(as_message, ao_th_throwable);
      }

      public DalbeTorConfiguracaoPesquisarException(String as_message)
      {
         super(as_message);
      }

      public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable)
      {
         super(ao_th_throwable);
      }
   }

   private DalbeTorTransacao io_transaction;
   private DalbeTorConfiguracaoData io_cfg_data;
}
