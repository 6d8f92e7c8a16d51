/*
 * Adapts the shared conciliation base class to Getnet data and adds Getnet helpers: how a payment
 * is identified, skipping realized-entry insertion for future installments, and normalizing store
 * identifications. SoftDescriptorFormatar checks a descriptor against a list of forbidden
 * characters. The nested serializable types hold an initialization payload, with Inicializacao as
 * the root that holds the store configuration and the lists of other records. Sub_Bit90 splits a
 * fixed-width byte field into four values. SimulacaoCrediarioDadosDesformatar walks nested
 * tag-length-value text by calling NextTagSimulacaoCrediario at three levels and returns options,
 * item text and a message.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;

import lib.database.VeSDatabaseSqlException;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;

/**
 * "unchecked" covers the raw ArrayList fields in Inicializacao, and "boxing" covers implicit
 * conversions between primitives and their wrappers.
 */
@SuppressWarnings(
  {
    "boxing",
    "unchecked"
  }
)
public final class DalbeTorUtilGetnet extends VSPagueUtilConciliacaoRede
{
  @Override
  protected String ConciliacaoIdentificacaoGet(DalbeTorConciliacaoPagamento ao_pagamento)
  {
    // A non-null terminal identification takes priority: it is converted through VeSInteger and
    // back to text, then aligned to 15 characters with filler "0" in mode 1. Otherwise the general
    // is_identificacao is aligned to 15 with "0" in mode 2.
    return( ao_pagamento.is_identificacao_terminal != null ? VeSString.Align(new VeSInteger(ao_pagamento.is_identificacao_terminal).toString(),15,1,"0") : VeSString.Align(ao_pagamento.is_identificacao,15,2,"0") );
  }

  @Override
  protected final boolean ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc,DalbeTorConciliacaoPagamento ao_pagamento)
    throws VeSDatabaseSqlException
  {
    // Parcels whose situation is exactly "90-Futura" return false and are never passed to the base
    // insertion. A null situation does not match, so it reaches super.
    return( "90-Futura".equals(ao_pagamento.is_situacao_parcela) == false ? super.ConciliacaoRealizadoInserir(ao_conta_lancamento_parcela_vdoc,ao_pagamento) : false );
  }

  @Override
  public final String LojaRedeIdentificacaoConsistir(String as_identificacao)
    throws DalbeTorException
  {
    // Null and empty identifications are returned unchanged, and only non-empty ones are aligned
    // to 15 characters with "0". The Gwcel variant uses mode 1 here instead of 2.
    if( as_identificacao != null && as_identificacao.isEmpty() == false )
      as_identificacao = VeSString.Align(as_identificacao,15,2,"0");

    return( as_identificacao );
  }

  // The text is upper-cased and passed through VeSString.AcentoTirar before the check, so only
  // characters left after that call can invalidate it. For example, "loja#1" becomes "LOJA#1",
  // which contains "#" and yields "", while "loja 1" yields "LOJA 1". A null argument throws
  // NullPointerException at toUpperCase.
  public final static String SoftDescriptorFormatar(String as_soft_descriptor)
  {
    String[] ls_nao_permitidos = {"!","?",":",";","[","]","{","}","'","\"","#","_","@","\u00a7","^","~","\u00a8","\\"};
    String ls_soft_descriptor = as_soft_descriptor.toUpperCase();

    ls_soft_descriptor = VeSString.AcentoTirar(ls_soft_descriptor);

    // The check stops at the first forbidden character found, and the result is either the whole
    // cleaned text or an empty string.
    for( String ls_caracter : ls_nao_permitidos )
    {
      if( ls_soft_descriptor.contains(ls_caracter) )
      {
        ls_soft_descriptor = ""; //Any forbidden character invalidates the whole descriptor
        break;
      }
    }

    return( ls_soft_descriptor );
  }

  // Root of the initialization payload, with every list starting empty rather than null. The
  // untyped lists accept any element type, so readers must cast what they take out.
  public final static class Inicializacao
    implements Serializable
  {
    public ConfiguracaoLoja io_cfg_loja = new ConfiguracaoLoja();
    /**
     * Filled with CardRange records. Each record's two longs bound a BIN interval by name only,
     * and nothing here checks their order.
     */
    public ArrayList<CardRange> io_vt_card_range = new ArrayList<CardRange>();
    public ArrayList io_vt_emissor = new ArrayList();
    public ArrayList io_vt_AID = new ArrayList();
    public ArrayList io_vt_chave_publica = new ArrayList();
    public ArrayList io_vt_confirmacao_positiva = new ArrayList();
    public ArrayList io_vt_operadoras = new ArrayList();
    public ArrayList io_vt_configuracao_operadoras = new ArrayList();
    /**
     * The only list besides io_vt_card_range that is typed, and it holds GrupoConfirmacaoPositiva
     * records.
     */
    public ArrayList<GrupoConfirmacaoPositiva> io_vt_grupo_confirmacao_positiva = new ArrayList<GrupoConfirmacaoPositiva>();
  }

  /*****************************************************************************************************************************************************************/

  public final static class ConfiguracaoLoja
    implements Serializable
  {
    public String is_tabela_rede_versao;
    public String is_identificacao_Terminal;
    public String is_identificacao_Loja;
    /**
     * Kept as a raw short code, and nothing in this class gives meaning to its values.
     */
    public short in_criptografia_tipo;
    public String is_working_key;
    public VeSInteger in_master_key_index;
    public boolean ib_estatistica_pinpad;
    public boolean ib_duas_vias_imprimir;
    public boolean ib_cabecalho_EC_imprimir;
    public boolean ib_horario_verao_ativar;
    public boolean ib_funcao_chip_desabilitar;
    public boolean ib_funcao_contactless;
    public boolean ib_modulo_sam;
    public String is_cabecalho_EC_1;
    public String is_cabecalho_EC_2;
    public String is_cabecalho_EC_3;
    public String is_estabelecimento_CNPJ;
    public VeSDecimal in_limite_saque;
    public short in_timeout;
    public String is_nome_aquirer;
    public String is_transaction_category_code;
    public String is_merchant_category_code;
    public String is_terminal_category_code;
    public VeSInteger in_pais_codigo;
    public VeSInteger in_moeda_codigo;
    public VeSInteger in_fuso_horario;
    public VBIDatetime id_horario_verao_inicio;
    public VBIDatetime id_horario_verao_fim;
    public boolean ib_plataforma_promocional;
  }

  /*****************************************************************************************************************************************************************/

  public final static class CardRange
    implements Serializable
  {
    public long in_bin_de;
    public long in_bin_ate;
    public String is_emissor_codigo;
    public boolean ib_trilha_ISO;
    public VeSInteger in_PAN_Tamanho_minimo;
    public VeSInteger in_PAN_Tamanho_maximo;
    public VeSInteger in_index_promtp_aberto;
    public VeSInteger in_index_prompt_criptografado;
  }

  /*****************************************************************************************************************************************************************/

  public final static class Emissor
    implements Serializable
  {
    public String is_emissor_codigo;
    public String is_emissor_nome;
    public String is_endereco_host;
    public boolean ib_credito;
    public boolean ib_debito;
    public boolean ib_medicamentos;
    public boolean ib_voucher;
    public boolean ib_private_label;
    public boolean ib_voucher_frota;
    public boolean ib_pagamento_carne;
    public boolean ib_pre_autorizacao;
    public boolean ib_saque;
    public boolean ib_compra_saque;
    public boolean ib_confirmacao_pre_autorizacao;
    public boolean ib_crediario;
    public String is_codigo_procesamento;
    public VeSDecimal in_Floor_Limit;
    public VeSDecimal in_confirmacao_positiva_valor_min;
    public boolean ib_cartao_numero_digitar;
    public boolean ib_service_code_posicao1_verificar;
    public boolean ib_service_code_posicao3_verificar;
    public boolean ib_cvc2_digitado_capturar;
    public boolean ib_cvc2_lido_capturar;
    public boolean ib_cartao_sem_chip;
    public boolean ib_confirmacao_positiva_magnetico_digitado;
    public boolean ib_confirmacao_positiva_chip;
    public boolean ib_cartao_validade_capturar;
    public boolean ib_cartao_validade_verificar;
    public boolean ib_cartao_magnetico_4ultimos_capturar;
    public boolean ib_cartao_digitado_4ultimos_capturar;
    public boolean ib_cartao_senha_capturar;
    public boolean ib_transacao_referida;
    public boolean ib_pre_autorizacao_parcela_administradora;
    public boolean ib_pre_autorizacao_parcela_loja;
    public boolean ib_criptografa_numero_cartao;
    public boolean ib_cancelamento;
    public boolean ib_consulta_AVS;
    public boolean ib_venda_consulta_AVS;
    public boolean ib_pre_datado;
    public boolean ib_consulta_parcela;
    public boolean ib_parcelado_administradora;
    public boolean ib_parcelado_loja;
    public boolean ib_comprovante_resumido;
    public boolean ib_consulta_saldo;
    public boolean ib_coleta_medicamentos;
    public boolean ib_fallback;
    public boolean ib_transacao_IATA;
    public boolean ib_coleta_TAC;
    public boolean ib_coleta_taxa_juro_mensal;
    public boolean ib_coleta_valor_parcela;
    public boolean ib_debito_parcelado_administradora_taxa_juro_anual;
    public boolean ib_debito_parcelado_administradora_percentual_multa;
    public boolean ib_debito_parcelado_administradora_percentual_juros_mora;
    public boolean ib_debito_parcelado_administradora_valor_financiado;
    public boolean ib_debito_parcelado_administradora_valor_entrada;
    public boolean ib_debito_parcelado_administradora_vencimento_parcela1;
    public boolean ib_cosulta_AVS_CEP;
    public boolean ib_cosulta_AVS_CPF_CNPJ;
    public boolean ib_cosulta_AVS_endereco;
    public boolean ib_cosulta_AVS_RG;
    public boolean ib_cosulta_AVS_telefone_fixo;
    public boolean ib_cosulta_AVS_telefone_movel;
    public boolean ib_venda_cosulta_AVS_CEP;
    public boolean ib_venda_cosulta_AVS_CPF_CNPJ;
    public boolean ib_venda_cosulta_AVS_endereco;
    public boolean ib_venda_cosulta_AVS_RG;
    public boolean ib_venda_cosulta_AVS_telefone_fixo;
    public boolean ib_venda_cosulta_AVS_telefone_movel;
  }

  /*****************************************************************************************************************************************************************/

  public final static class AID
    implements Serializable
  {
    public String is_aid;
    public String is_etiqueta_default;
    public String is_aid_version_1;
    public String is_aid_version_2;
    public String is_aid_version_3;
    public String is_terminal_capabilities;
    public String is_terminal_aditional_capabilities;
    public short in_terminal_type;
    public String is_tac_denial;
    public String is_tac_online;
    public String is_tac_default;
    public String is_target_percentage_biased_random_selection;
    public String is_target_percentage_biased_random_select_max;
    public String is_threshold_Amount_biased_random_select;
    public String is_transaction_category_code;
    public String is_transaction_currency_code;
    public String is_transaction_currency_exponent;
    public String is_merchant_category_code;
    public String is_terminal_country_code;
    public String is_terminal_reference_currency_code;
    public String is_floor_limit;
    public short in_tipo_aplicacao;
    public String is_CDOL;
    public String is_DDOL;
    public String is_offline_approved_response_code;
    public String is_offline_declined_response_code;
    public String is_unable_to_go_online_offline_approved_response_code;
    public String is_unable_to_go_online_offline_declined_response_code;
    public String is_tags_mandatory;
    public VeSInteger in_acao_contactless;
    public VeSInteger in_modo_contactless;
    public String is_contactless_floor_limit;
    public String is_contactless_transaction_limit;
    public String is_contactless_CVM_limit;
    public String is_contactless_tac_denial;
    public String is_contactless_tac_online;
    public String is_contactless_tac_default;
    public String is_PayPass_Mag_Stripe_version;
    public VeSInteger in_application_select;
  }

  /*****************************************************************************************************************************************************************/

  public final static class ChavePublica
    implements Serializable
  {
    public String is_chave_publica_id;
    /**
     * The explicit null initializers match Java's default for object fields and change no
     * behavior.
     */
    public String is_chave_publica_index = null;
    public String is_RID = null;
    public String is_chave_publica_expoent = null;
    public short in_hash_state;
    public String is_chave_publica_hash;
    public String is_chave_publica;
  }

  /*****************************************************************************************************************************************************************/

  public final static class GrupoConfirmacaoPositiva
    implements Serializable
  {
    public VeSInteger in_indice_grupo;
    public String is_tipo_menu;
    public VeSInteger in_quantidade;
    public VeSInteger in_pregunta_1;
    public VeSInteger in_pregunta_2;
    public VeSInteger in_pregunta_3;
    public VeSInteger in_pregunta_4;
    /**
     * Links one group to another by index, so groups can be chained. Nothing here checks that the
     * target index exists.
     */
    public VeSInteger in_indice_proximo_grupo;
  }

  /*****************************************************************************************************************************************************************/

  public final static class ConfirmacaoPositiva
    implements Serializable
  {
    public VeSInteger in_indice;
    public VeSInteger in_digitos_minimo;
    public VeSInteger in_digitos_maximo;
    public String is_pergunta;
  }

  /*****************************************************************************************************************************************************************/

  public final static class Operadoras
    implements Serializable
  {
    public String is_id_operadora;
    public String is_nome_operadora;
    public String is_endereco_host;
    public boolean ib_recarga_celular;
    public boolean ib_recarga_telefone_fixo;
    public boolean ib_recarga_gas;
    public boolean ib_recarga_cartao;
    public boolean ib_troco_surpresa;
    public boolean ib_pagamento_celular;
    public String is_codigo_processamento;
    public boolean ib_pagamento_cartao_permitir;
    public boolean ib_cancelamento_permitir;
    public boolean ib_comprovante_resumido_permitir;
    public VeSInteger in_quantidade_digito_verificadores;
    public String is_mensagem_label;
  }

  /*****************************************************************************************************************************************************************/

  public final static class Configuracao_Operadoras
    implements Serializable
  {
    public String is_id_operadora;
    public String is_nome_produto;
    public VeSDecimal is_valor_recarga;
    public boolean ib_valor_livre;
    public VeSDecimal is_valor_minimo;
    public VeSDecimal is_valor_maximo;
  }

  /*****************************************************************************************************************************************************************/

  public final static class Sub_Bit90
  {
    /**
     * Parsing happens in the constructor. Java runs the "= null" field initializers before the
     * constructor body, so they do not wipe out the parsed values.
     */
    public Sub_Bit90(byte[] ah_bit90)
    {
      bit90Desmontar(ah_bit90);
    }

    public VeSInteger in_Mensagem = null; //[4]
    public VeSInteger in_NSU = null; //[6]
    public VeSInteger in_NSU_Rede = null; //[9]
    public VBIDatetime id_DataHora = null; //[10](MMddHHmmss)

    public void bit90Desmontar(byte[] ah_bit90)
    { 
      int ln_posicao = 0;

      // A null array leaves all four fields null instead of throwing.
      if( ah_bit90 != null )
      {
        // The fields sit at byte offsets 0, 4, 10 and 19 with widths 4, 6, 9 and 10, so 29 bytes
        // are needed. A shorter array throws IndexOutOfBoundsException from the String
        // constructor. Bytes are decoded with the platform default charset, and text that
        // VeSInteger cannot read fails there.
        in_Mensagem = new VeSInteger(new String(ah_bit90,ln_posicao,4)); //0 -4
        ln_posicao += 4;
        in_NSU = new VeSInteger(new String(ah_bit90,ln_posicao,6)); //4 -6
        ln_posicao += 6;
        in_NSU_Rede = new VeSInteger(new String(ah_bit90,ln_posicao,9)); //10-9
        ln_posicao += 9;
        // The last 10 characters are read with pattern MMddHHmmss, so the text carries no year.
        id_DataHora = new VBIDatetime(new String(ah_bit90,ln_posicao,10),"MMddHHmmss"); //19-10
        ln_posicao += 10;
      }
    }
  }

  /*****************************************************************************************************************************************************************/

  public final static String[] NextTagSimulacaoCrediario(int in_start, String as_dados_simulacao)
  {
    // Reads one entry starting at in_start: a 4-character tag, a 4-digit decimal length, then that
    // many characters of value. For example, "14010003ABC" gives tag "1401" and value "ABC", and
    // callers then advance by 8 + 3 = 11. Truncated input throws StringIndexOutOfBoundsException,
    // and a non-numeric length throws NumberFormatException.
    String[] ls_tag = new String[2];
    int ln_tamanho = 0;
    int ln_posicao = in_start;

    ls_tag[0] = as_dados_simulacao.substring(ln_posicao,ln_posicao + 4);
    ln_posicao += 4;
    ln_tamanho = Integer.parseInt(as_dados_simulacao.substring(ln_posicao,ln_posicao + 4));
    ln_posicao += 4;
    ls_tag[1] = as_dados_simulacao.substring(ln_posicao,ln_posicao + ln_tamanho);
    return( ls_tag );
  }

  // Returns three strings: [0] holds the option values joined by ";", [1] holds the formatted menu
  // item text with ";" separators added at options, and [2] holds the message lines. Empty input
  // gives three empty strings, and null input throws NullPointerException.
  public final static String[] SimulacaoCrediarioDadosDesformatar(String as_dados_simulacao)
  {
    String   ls_tag_codigo;
    String   ls_menu_codigo;
    String   ls_item_codigo;
    String[] ls_tag;
    String[] ls_tag_menu;
    String[] ls_tag_menu_item;
    String[] ls_simulacao_opcao = new String[3]; //Opcoes,itens,mensagem

    int ln_posicao = 0;
    int ln_posicao_menu;
    int ln_posicao_item;

    // Starting from "" keeps the += concatenations below from producing the text "null".
    ls_simulacao_opcao[0] = "";
    ls_simulacao_opcao[1] = "";
    ls_simulacao_opcao[2] = "";

    while( ln_posicao < as_dados_simulacao.length() )
    {
      ls_tag = NextTagSimulacaoCrediario(ln_posicao,as_dados_simulacao);
      // The 8 covers the tag and length fields. Advancing by the actual value length keeps the
      // cursor on the next tag, and it also moves past tags the switch ignores.
      ln_posicao += (8 + ls_tag[1].length());
      ls_tag_codigo = ls_tag[0];

      // Only "1000" and "1600" are processed at this level. Any other tag is consumed and skipped
      // because the switch has no default.
      switch( ls_tag_codigo )
      {
        case "1000": //MensagemCrediario
        {
          ln_posicao_menu = 0;

          // Parses the value of tag "1000" as its own tag sequence with a separate cursor, so the
          // inner offsets start at 0.
          while( ln_posicao_menu < ls_tag[1].length() )
          {
            ls_tag_menu = NextTagSimulacaoCrediario(ln_posicao_menu,ls_tag[1]);
            ln_posicao_menu += (8 + ls_tag_menu[1].length());
            ls_menu_codigo = ls_tag_menu[0];

            switch( ls_menu_codigo )
            {
              case "1400": //Menu
              {
                ln_posicao_item = 0;
                // Item text is built per "1400" menu and then appended to [1] as one block.
                String ls_item = "";
                
                while( ln_posicao_item < ls_tag_menu[1].length() )
                {
                  ls_tag_menu_item = NextTagSimulacaoCrediario(ln_posicao_item,ls_tag_menu[1]);
                  ln_posicao_item += (8 + ls_tag_menu_item[1].length());
                  ls_item_codigo = ls_tag_menu_item[0];

                  switch( ls_item_codigo )
                  {
                    case "1401": //Item 01
                      // Each "1401" entry starts a new CRLF line, aligned to 18 in mode 1. A
                      // following "1402" is aligned to 18 in mode 2 on the same line. For example,
                      // "1401" "A" followed by "1402" "B" gives "\r\n" + Align("A",18,1," ") +
                      // Align("B",18,2," ").
                      ls_item += "\r\n" + VeSString.Align(ls_tag_menu_item[1],18,1," ");
                      break;
                    case "1402": //Item 02
                      ls_item += VeSString.Align(ls_tag_menu_item[1],18,2," ");
                      break;
                  }
                }

                ls_simulacao_opcao[1] += ls_item;
                break;
              }
              case "1500": //Opcao
                // Options are joined with ";" only after the first one. For example, "A" and then
                // "B" give "A;B".
                ls_simulacao_opcao[0] += (!ls_simulacao_opcao[0].isEmpty() ? ";" + ls_tag_menu[1] : ls_tag_menu[1]);
                // A separator is added to [1] only if it already has text, so an option met before
                // any menu adds no separator.
                ls_simulacao_opcao[1] += (ls_simulacao_opcao[1].isEmpty() ? "" : ";");
                break;
            }
          }

          break;
        }
        case "1600": //Mensagem
        {
          String ls_texto_mensagem = "";

          // The message is split at each "</" and every piece is aligned to 38 in mode 3 and ended
          // with CRLF. A second "1600" tag replaces [2] instead of appending to it.
          for( String ls_linha : VeSString.Split(ls_tag[1],"</") )
            ls_texto_mensagem += VeSString.Align(ls_linha,38,3," ") + "\r\n";
          ls_simulacao_opcao[2] = ls_texto_mensagem;
          break;
        }
      } 
    }

    return( ls_simulacao_opcao );
  } 
}
