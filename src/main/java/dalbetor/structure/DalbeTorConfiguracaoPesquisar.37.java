package dalbetor.structure;
import java.util.Map;

import lib.VBI;
import lib.VBIMain;
import lib.VeSUtil;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
  private static final Map MAPA_REDE_INDICE;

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

  private int[][] in_parametro_index;

  private int[][] in_bits_index = null;

  private int[] in_rede_index;

  private DalbeTorTransacao io_transaction;

  private DalbeTorConfiguracaoData io_cfg_data;

  public String PinpadPortGet() {
    String ls_porta = null;

    if (io_cfg_data.io_cfg_terminal != null &&
        io_cfg_data.io_cfg_terminal.XmlComunicacaoGet() != null) {
      // The port is the text between the first "<is_port>" and the next "</is_port>"; null when
      // there is no terminal, no XML or either tag is missing.
      int ln_inicio = io_cfg_data.io_cfg_terminal.XmlComunicacaoGet().indexOf("<is_port>");
      int ln_fim = io_cfg_data.io_cfg_terminal.XmlComunicacaoGet().indexOf("</is_port>", ln_inicio);

      // 9 = tamanho de "<is_port>"
      if (ln_inicio >= 0 && ln_fim >= 0) {
        // The 9 skipped characters are the length of the opening tag.
        ls_porta = io_cfg_data.io_cfg_terminal.XmlComunicacaoGet().substring(ln_inicio + 9, ln_fim);
      }
    }

    return ls_porta;
  }

  public VBIDatetime[] PinpadRedeVersaoGet() throws DalbeTorConfiguracaoPesquisarException{
    // One slot per entry of MAPA_REDE_INDICE, indexed by the network's EMV identification; an
    // identification at or above the map size throws, which is rethrown as
    // DalbeTorConfiguracaoPesquisarException.
    VBIDatetime[] ld_tabela_versao = new VBIDatetime[DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.size()];

    // receber todas as versões
    try {
      for(int ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
        VeSInteger ln_rede_index = io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.in_emv_identificacao;

        if(ln_rede_index != null) {
          // A network whose table version is null gets today's date plus one period unit, so that
          // slot always holds a value; networks without an EMV identification leave their slot
          // null.
          ld_tabela_versao[ln_rede_index.intValue()] =
            io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.id_tabela_versao == null?
              new VBIDatetime().DateGet().Add(new VBIPeriod(0L, 0L, 0L, 1L)):
              io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.id_tabela_versao;
        }
      }
    } catch (Exception e) {
      throw new DalbeTorConfiguracaoPesquisarException("Falhou o processo de busca da versão das tabelas.", e);
    }

    return ld_tabela_versao;
  }

  public String[][] PinpadRedeParametroAIDGet() throws DalbeTorConfiguracaoPesquisarException {
    String[][] ls_rede_parametro_AID = new String[DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.size()][];

    for(int ln_index = 0; ln_index < io_cfg_data.io_cfg_parametro.length; ln_index++) {
      Integer ln_rede_index = null;

      // A position is used only when the identification is one of the map's values, so an unknown
      // identification is skipped rather than indexing outside the array.
      if(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null &&
        DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.containsValue(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue())) {
        ln_rede_index = io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue();
      }

      if(ln_rede_index != null &&
        io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_parametros_AID != null) {

        VBI.Trace(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_rede + " usando a posição EMV " + ln_rede_index);

        // Several networks may share one EMV position; their AID parameters are appended in the
        // order of io_cfg_parametro instead of replacing one another.
        ls_rede_parametro_AID[ln_rede_index.intValue()] =
          ls_rede_parametro_AID[ln_rede_index.intValue()] == null?
            io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_parametros_AID:
            (String[])VeSUtil.ArrayConcatenate(
              ls_rede_parametro_AID[ln_rede_index.intValue()],
              io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_parametros_AID);
      }
    }

    return ls_rede_parametro_AID;
  }

  public String[][] PinpadRedeChavePublicaGet() throws DalbeTorConfiguracaoPesquisarException {
    String[][] ls_rede_chave_publica = new String[DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.size()][];

    for(int ln_index = 0; ln_index < io_cfg_data.io_cfg_parametro.length; ln_index++) {
      Integer ln_rede_index = null;

      if(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null &&
        DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.containsValue(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue())) {
        ln_rede_index = io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue();
      }

      if(ln_rede_index != null &&
        io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_chaves_publicas != null) {
        // Same merge rule as the AID parameters: the first network fills the slot, later networks
        // with the same EMV position are concatenated after it.
        ls_rede_chave_publica[ln_rede_index.intValue()] =
          ls_rede_chave_publica[ln_rede_index.intValue()] == null?
            io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_chaves_publicas:
            (String[])VeSUtil.ArrayConcatenate(
              ls_rede_chave_publica[ln_rede_index.intValue()],
              io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_chaves_publicas);
      }
    }

    return ls_rede_chave_publica;
  }

  public String[][] PinpadRedeCertificadoRevogadoGet() throws DalbeTorConfiguracaoPesquisarException {
    String[][] ls_rede_chave_publica = new String[DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.size()][];

    try{
      // Preencher o vetor
      for(int ln_index = 0; ln_index < io_cfg_data.io_cfg_parametro.length; ln_index++) {
        Integer ln_rede_index = null;

        if(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null &&
          DalbeTorConfiguracaoPesquisar.MAPA_REDE_INDICE.containsValue(io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue())) {
          ln_rede_index = io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue();
        }

        if(ln_rede_index != null &&
          io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_certificados_revogados != null) {
          // Revoked certificates follow the same per-position merge; any failure while merging is
          // rethrown with its own message.
          ls_rede_chave_publica[ln_rede_index.intValue()] =
            ls_rede_chave_publica[ln_rede_index.intValue()] == null?
              io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_certificados_revogados:
              (String[])VeSUtil.ArrayConcatenate(
                ls_rede_chave_publica[ln_rede_index.intValue()],
                io_cfg_data.io_cfg_parametro[ln_index].io_valor_loja_rede.is_certificados_revogados);
        }
      }
    } catch(Exception ex){
      throw new DalbeTorConfiguracaoPesquisarException("Problemas com os Certificados Revogados.", ex);       
    }

    return ls_rede_chave_publica;
  }

  public final void TransactionSet(DalbeTorClient ao_client, DalbeTorTransacao ao_transaction) {
    this.TransactionSet(ao_client, ao_transaction, false);
  }

  public final void TransactionSet(DalbeTorClient ao_client, DalbeTorTransacao ao_transaction, boolean ab_set_next_transaction_data) {
    io_transaction = ao_transaction;

    // Terminal identification and parameter info are copied only when requested and a terminal
    // configuration exists; the per-network cryptography settings are then updated regardless of
    // the terminal.
    if(ab_set_next_transaction_data && ao_transaction != null) {
      if(io_cfg_data.io_cfg_terminal != null) {
        io_transaction.is_estabelecimento = io_cfg_data.io_cfg_terminal.is_estabelecimento;
        io_transaction.is_loja = io_cfg_data.io_cfg_terminal.is_loja;
        io_transaction.is_terminal = io_cfg_data.io_cfg_terminal.is_terminal;
        io_transaction.io_parametros_info = new DalbeTorParametroInfo(null, VBIMain.HOST_NAME, VBIMain.HOST_HARDWARE_ADDRESS, ao_client.ArgumentsClientGet().ApplicationPortGet(), this.ParametroVersionGet(), DalbeTorClient.ApplicationVersionGet().toString());
      }

      DalbeTorTransacao.NextTransactionData lo_next_transaction_data = ao_transaction.NextTransactionDataGet();

      for(int ln_index_rede = 0; ln_index_rede < io_cfg_data.io_cfg_parametro.length; ln_index_rede++) {
        // Every configuration entry whose network equals the transaction's network gets the next
        // cryptography mode and key indexes; ao_transaction.is_rede must not be null.
        if(ao_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[ln_index_rede].io_valor_loja_rede.is_rede)) {
          io_cfg_data.io_cfg_parametro[ln_index_rede].io_valor_loja_rede.io_configuracao.in_criptografia_tipo = lo_next_transaction_data.in_next_cryptograph_mode;
          io_cfg_data.io_cfg_parametro[ln_index_rede].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_dukpt_index = lo_next_transaction_data.in_next_masterkey_dukpt_index;
          // The DES and 3DES master key indexes are both set from the DUKPT index.
          io_cfg_data.io_cfg_parametro[ln_index_rede].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_des_index =
            io_cfg_data.io_cfg_parametro[ln_index_rede].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_3des_index = lo_next_transaction_data.in_next_masterkey_dukpt_index;

          new RuntimeException("Implementar atribuição da Working Key").printStackTrace();
        }
      }
    }
  }

  private boolean TransacaoCartaoFallbackTarja(){
    boolean lb_return = false;

    for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
    {
      // True as soon as any matching parameter entry has the flag set; a null flag counts as
      // false.
      if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_tarja != null &&
          io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_tarja ) {
        lb_return = true;
        break;
      }
    }

    return lb_return;
  }

  private boolean TransacaoCartaoFallbackChip(){
    boolean lb_return = false;

    for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
    {
      // Same rule as the magnetic stripe fallback, using the chip flag.
      if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_chip != null &&
          io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_chip ) {
        lb_return = true;
        break;
      }
    }

    return lb_return;
  }

  public boolean TransacaoCartaoCodigoSegurancaObrigatorioVerificar() {
    // AMEX always requires the security code; other networks only when the first parameter entry
    // sets ib_cartao_cvv2_obrigatorio to true.
    if (!DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede) &&
      (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_cvv2_obrigatorio == null ||
      !io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_cvv2_obrigatorio))
      return false;

    return true;
  }

  public String CartaoNumeroMascaraGet() {
    String ls_mascara = null;
    VeSInteger ln_bin_ok = new VeSInteger(0L);
    int ln_length;

    for (int ln = 0; ln < in_parametro_index.length; ln++) {
      // The configured start BIN's length decides how many card digits are compared.
      ln_length = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de.length();

      // The prefix is as long as the configured start BIN, but never shorter than 6 digits; a card
      // number not longer than that is compared whole.
      VeSInteger ln_bin = new VeSInteger(TransacaoGet().TransacaoCartaoGet().is_cartao_numero.length() > ln_length ? 
                              (ln_length < 6 ? this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6):
                              this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, ln_length)):
                              this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero);

      VeSInteger ln_bin_de = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de;
      VeSInteger ln_bin_ate = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate;
      
      if(ln_bin_de == null || ln_bin_ate == null)
        continue;
      
      // An exact single-BIN range (start and end both equal to the card prefix) wins at once and
      // stops the search.
      if(ln_bin_de.compareTo(ln_bin) == 0 && ln_bin_ate.compareTo(ln_bin) == 0) {
        ls_mascara = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_cartao_mascara_exibir;

        break;
      } else {
        // Otherwise, among ranges containing the prefix, the one with the highest start is kept;
        // ln_bin_ok starts at 0 so the first containing range always qualifies. Example: ranges
        // 400000-499999 and 450000-459999 with prefix 451234 pick the second.
        if(ln_bin_de.compareTo(ln_bin) <= 0 && ln_bin_ate.compareTo(ln_bin) >= 0) {
          if(ln_bin_de.compareTo(ln_bin_ok) > 0) {
            ls_mascara = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_cartao_mascara_exibir;

            ln_bin_ok = ln_bin_de;
          } 
        }
      }
    }

    return ls_mascara;
  }

  public String CartaoNumeroMascaraImprimirGet() {
    String ls_mascara = null;
    int ln_index = 0;

    // The first non-null print mask in parameter order is used; null when none is set.
    for (;ln_index < in_parametro_index.length && ls_mascara == null;ln_index++) {
      ls_mascara = io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_cartao_mascara_imprimir;
    }

    return ls_mascara;
  }

  public String NumeroCartaoGet() {
    return io_transaction.TransacaoCartaoGet() != null &&
      io_transaction.TransacaoCartaoGet().ih_cartao_numero != null?
      new String(io_transaction.TransacaoCartaoGet().ih_cartao_numero):
      null;
  }

  public String AutorizacaoCodigoGet() {
    return io_transaction.is_autorizacao;
  }

  public VeSDecimal TransacaoSaqueGet() {
    return io_transaction.in_valor_saque;
  }

  public VeSDecimal ValorVendaGet() {
    return io_transaction.in_valor;
  }

  public VeSDecimal ValorTaxaEmbarqueGet() {
    return io_transaction.in_taxa_embarque;
  }

  public VeSDecimal ValorTaxaServicoGet() {
    return io_transaction.in_taxa_servico;
  }

  public VeSDecimal ValorTotalGet() {
    return io_transaction.ValorTotalGet();
  }

  public String EstabelecimentoLojaCodigoGet() {
    // The store, terminal, password, network code and currency getters all read the first network
    // in in_rede_index.
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_identificacao_loja;
  }

  public String TerminalIdentificacaoGet() {
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_identificacao_terminal;
  }

  public String SenhaRedeGet() {
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_rede_senha;
  }

  public String RedeCodigoIdentificacaoGet() {
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_identificacao_rede;
  }

  public VeSInteger EstabelecimentoMoedaCodigoGet() {
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_moeda_codigo;
  }

  public String IdentifierApplicationGet() {
    return io_transaction.TransacaoCartaoGet().is_aid;
  }

  public VeSDecimal ValorTaxaAdministracaoGet() {
    return io_transaction.in_valor_tac;
  }

  public VeSDecimal TaxaJurosGet() {
    return io_transaction.in_juros;
  }

  public boolean TransacaoOnLineGet() {

    // Any non-null off-line status, even false, makes the transaction count as off-line.
    if(io_transaction.TransacaoCartaoGet().ib_status_off_line != null) {
      return false;
    } else {
      return true;
    }
  }

  public String NomeClienteGet() {
    // A missing cardholder name is returned as an empty string, never null.
    return io_transaction.TransacaoCartaoGet().is_nome != null?
      io_transaction.TransacaoCartaoGet().is_nome:
      "";
  }

  public VeSDecimal ValorEntradaGet() {
    return io_transaction.in_valor_entrada;
  }

  public String DadosVendaOriginalGet() {
    return io_transaction.TransacaoCartaoGet().is_dados_adicionais;
  }

  public String CodigoAutorizacaoOriginalGet() {
    return io_transaction.is_autorizacao_original;
  }

  public String CartaoEntradaGet() {
    // Falls back to the original entry mode, then to "?" when neither is known.
    return io_transaction.TransacaoCartaoGet().is_entrada == null?
      (io_transaction.TransacaoCartaoGet().is_entrada_original == null?
        "?":
        io_transaction.TransacaoCartaoGet().is_entrada_original):
      io_transaction.TransacaoCartaoGet().is_entrada;
  }

  public String CartaoTipoGet() {
    return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_cartao_tipo;
  }

  public VBIDatetime DataTrasacaoOriginalGet() {
    return io_transaction.id_transacao_original;
  }

  public VeSDecimal ValorTotalOriginalGet() {
    return io_transaction.in_valor_original;
  }

  public String TipoTransacaoOriginalGet() {
    return io_transaction.is_tipo_original;
  }

  public String ParametroVersionGet() {
    return io_cfg_data.io_cfg_terminal.is_parametros_versao;
  }

  public int ValorLojaBitsPernaGet(int an_codigo_mensagem) {
    int ln_perna = -1;

    if (MapaBitsGet() != null) {
      for (int ln_1 = 0; ln_1 < MapaBitsGet().io_pernas.length; ln_1++) {
        // A leg matches its own message code, code+20, code+4, or, for ELAVON and GLOBALPAY,
        // code-200. Example: a leg with code 200 matches 200, 220, 204, and 400 on those networks.
        if (MapaBitsGet().io_pernas[ln_1].in_codigo_mensagem.intValue() == an_codigo_mensagem ||
            MapaBitsGet().io_pernas[ln_1].in_codigo_mensagem.intValue() + 20 == an_codigo_mensagem ||
            MapaBitsGet().io_pernas[ln_1].in_codigo_mensagem.intValue() + 4 == an_codigo_mensagem ||
            (
              (DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(MapaBitsGet().is_rede) ||
              DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(MapaBitsGet().is_rede)) &&
              MapaBitsGet().io_pernas[ln_1].in_codigo_mensagem.intValue() == (an_codigo_mensagem - 200)
            )
        ) {
          // Legs are numbered from 1; -1 means no bits map or no matching leg.
          ln_perna = ln_1 + 1;
          break;
        }
      }
    }

    return ln_perna;
  }

  public String NomeRedeGet() {
    // Unlike the other getters, this reads configuration entry 0 rather than
    // in_parametro_index[0][0]; the print name is preferred over the network name.
    return io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[
      in_parametro_index[0][1]].is_rede_impressao == null?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede:
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede_impressao;
  }

  public String RedeNomeCapturar() {
    String ls_rede = "";
    
    try{
      ls_rede = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede;
    }catch(Exception ex){
      // When the parameter index cannot be read, the network is taken from the first bits entry
      // instead.
      ls_rede = io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede;
    }
    
    return ls_rede;
  }

  public String RedeVersaoCapturar() {
    String ls_rede_versao = "";
    
    try{
      ls_rede_versao = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede_versao;
    }catch(Exception ex){
      // Same fallback to the first bits entry as RedeNomeCapturar.
      ls_rede_versao = io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede_versao;
    }
    
    return ls_rede_versao;
  }

  final public boolean CodigoBarraDigitadoPermitir() {
    boolean lb_return = true;

    // Typing the barcode is allowed unless the first network explicitly disables it; null means
    // allowed.
    if(io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_codigo_barras_digitar != null &&
      !io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_codigo_barras_digitar) {
      lb_return = false;
    }

    return lb_return;
  }
}
