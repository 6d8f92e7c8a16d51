package dalbetor.structure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import lib.database.VeSDatabaseSqlException;
import lib.xml.VBIXmlException;

import modulo.valor.database.ValorLojaBits;
import modulo.valor.database.ValorLojaParametro;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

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

    public static final Byte STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA = new Byte((byte)0); //  0 - confirmação do portador desnecessária
    public static final Byte STATUS_CONFIRMACAO_PORTADOR_SIMPLES       = new Byte((byte)1); //  1 - confirmação simples do portador
    public static final Byte STATUS_CONFIRMACAO_PORTADOR_COM_SENHA     = new Byte((byte)2); //  2 - confirmação do portador com a senha

    /**
     * Maps a network name to its fixed slot, from 0 for "Todas" to 10 for "Outros". If two network
     * constants held the same string, the later put would replace the earlier one's index.
     */
    private static final Map MAPA_REDE_INDICE;

    private static final int[][] INDEX_EMPTY = new int[0][];

    private static final Object DYNAMIC_VARIABLE_BOOLEAN_CODIGO_DALBETOR_COLLECT = "ib_codigo_dalbetor_collect";

    static {
        int ln_index = 0;
        HashMap lo_mp_mapa_rede_indice = new HashMap(10);

        lo_mp_mapa_rede_indice.put("Todas"                                      , new Integer(ln_index++)); //  0
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_AMEX             , new Integer(ln_index++)); //  1
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_REDECARD         , new Integer(ln_index++)); //  2
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_CIELO            , new Integer(ln_index++)); //  3
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_BANRISUL         , new Integer(ln_index++)); //  4
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_GETNET           , new Integer(ln_index++)); //  5
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_ELAVON           , new Integer(ln_index++)); //  6
        lo_mp_mapa_rede_indice.put("Firstdata"                                  , new Integer(ln_index++)); //  7
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_STONE            , new Integer(ln_index++)); //  8
        lo_mp_mapa_rede_indice.put(DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY        , new Integer(ln_index++)); //  9
        lo_mp_mapa_rede_indice.put("Outros"                                     , new Integer(ln_index++)); // 10

        MAPA_REDE_INDICE = Collections.unmodifiableMap(lo_mp_mapa_rede_indice);

    }

    /**
     * The card, check and payment keys share one string, so they all read and write the same entry
     * in io_mp_dynamic_variable.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX    = "in_parametro_index";
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX     = "in_parametro_index";
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX  = "in_parametro_index";
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX       = "in_bits_index";
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX       = "in_rede_index";

    private HashMap io_mp_dynamic_variable = new HashMap();

    //      - transação
    private int[][] in_parametro_index;
    private int[][] in_bits_index = null;

    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;

    /**
     * Compares by string length first and only then lexically, so numeric strings sort by value:
     * "9" comes before "10", where a plain string comparison would put "10" first.
     */
    private static final Comparator so_ordenador = new Comparator() {
        public int compare(Object ao_to_compare_1, Object ao_to_compare_2) {
            if(ao_to_compare_1.toString().length() == ao_to_compare_2.toString().length()) {
                return ao_to_compare_1.toString().compareTo(ao_to_compare_2.toString());
            }
            else if(ao_to_compare_1.toString().length() < ao_to_compare_2.toString().length()) {
                return -1;
            }
            else {
                return 1;
            }
        }
    };

    /**
     * Resolves the bits map and the parameter entry named by the transaction's sequentials. Each
     * one is looked up first in the cache at io_cfg_parametro[0]. On a miss it is loaded through
     * ao_bit or ao_Parametro and appended to that cache. On success the matching field
     * in_bits_index or in_parametro_index holds exactly one {0, position} pair. A null sequential
     * leaves that index as Back(0) left it.
     */
    public final void TransacaoSequencialFiltrar(ValorLojaBits ao_bit, ValorLojaParametro ao_Parametro) throws DalbeTorConfiguracaoPesquisarException {
        try {
            // Resets the search state before filtering, so indexes from an earlier search do not
            // carry over.
            this.Back(0);

            if(this.io_transaction.in_bits_sequencial != null){
                int[] ln_indice = null;

                for(int ln=0; ln < this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits.length; ln++){
                    if(this.io_transaction.in_bits_sequencial.equals(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits[ln].in_sequencial)){
                        ln_indice = new int[] { 0, ln };
                        break;
                    }
                }

                if(ln_indice == null){
                    try{
                        char[] lc_bits_xml_configuracao;
                        lc_bits_xml_configuracao = ao_bit.MapaBitsGet(this.io_transaction.in_bits_sequencial);
                        // A null result means no bits map exists for that sequential. An empty
                        // result is rejected separately as invalid.
                        if(lc_bits_xml_configuracao == null){
                            throw new DalbeTorConfiguracaoPesquisarException("Mapa de bits, sequencial "+this.io_transaction.in_sequencial+", não encontrado para processar a transação.");
                        }
                        if(lc_bits_xml_configuracao.length <= 0){
                            throw new DalbeTorConfiguracaoPesquisarException("Mapa de bits, sequencial "+this.io_transaction.in_sequencial+", inválido.");
                        }

                        ArrayList<DalbeTorValorLojaBitsConfiguracao> lo_list = new ArrayList<DalbeTorValorLojaBitsConfiguracao>();
                        // The cached array is copied into a list so one entry can be appended. The
                        // cached array is replaced, never grown in place.
                        lo_list.addAll(Arrays.asList(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits));
                        DalbeTorValorLojaBitsConfiguracao lo_bits = new DalbeTorValorLojaBitsConfiguracao(new String(lc_bits_xml_configuracao));
                        lo_bits.io_fluxos = DalbeTorUtil.FluxosGerar(lo_bits.fluxos);
                        // After FluxosGerar has built io_fluxos from fluxos, the raw copy is
                        // dropped so the cached entry does not hold the flows twice.
                        lo_bits.fluxos = null; // evitar que o objeto mantenha duas cópias dos fluxos
                        lo_bits.in_sequencial = this.io_transaction.in_bits_sequencial;
                        lo_bits.XmlRemove();
                        lo_list.add(lo_bits);
                        // Readers that lock the current array see either the old array or the new
                        // one, never a partly filled one. The lock is held on the old array
                        // instance while the field is reassigned, so later readers lock a
                        // different object.
                        synchronized (this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits) {
                            lo_list.toArray(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits = new DalbeTorValorLojaBitsConfiguracao[lo_list.size()]);
                        }

                        // The new entry was appended last, so its position is length - 1. With
                        // three entries already cached, the index becomes {0, 3}.
                        ln_indice = new int[] { 0, this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits.length - 1 };
                    } catch (VeSDatabaseSqlException ex) {
                        throw new DalbeTorConfiguracaoPesquisarException(new StringBuffer().append("Problemas de SQL ao carregar BIT's para o processamento da transação.\nSequencial => ").append(this.io_transaction.in_sequencial).toString(), ex);
                    }
                }

                // The lookup above either found an entry or appended one, so this throw is reached
                // only if neither set ln_indice.
                if(ln_indice == null){
                    throw new DalbeTorConfiguracaoPesquisarException("Mapa de bits, sequencial = "+this.io_transaction.in_sequencial+", não encontrado.");
                }

                this.in_bits_index = new int[][] { ln_indice };
            }

            if(this.io_transaction.in_parametro_sequencial != null){
                int[] ln_indice = null;

                for(int ln=0; ln < this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro.length; ln++){
                    if(this.io_transaction.in_parametro_sequencial.equals(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[ln].in_sequencial)){
                        ln_indice = new int[] { 0, ln };
                        break;
                    }
                }

                if(ln_indice == null){
                    try{
                        char[] lc_parametros_xml_configuracao = ao_Parametro.ConfiguracaoSelect(this.io_transaction.in_parametro_sequencial);
                        if(lc_parametros_xml_configuracao == null){
                            throw new DalbeTorConfiguracaoPesquisarException("Parametros, sequencial "+this.io_transaction.in_sequencial+", não encontrado para processar a transação.");
                        }
                        if(lc_parametros_xml_configuracao.length <= 0){
                            throw new DalbeTorConfiguracaoPesquisarException("Parametros, sequencial "+this.io_transaction.in_sequencial+", inválido.");
                        }

                        ArrayList<DalbeTorValorLojaParametroConfiguracao> lo_list = new ArrayList<DalbeTorValorLojaParametroConfiguracao>();
                        lo_list.addAll(Arrays.asList(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro));
                        DalbeTorValorLojaParametroConfiguracao lo_parametro = new DalbeTorValorLojaParametroConfiguracao(new String(lc_parametros_xml_configuracao));
                        lo_parametro.in_sequencial = this.io_transaction.in_parametro_sequencial;
                        lo_parametro.XmlRemove();
                        lo_list.add(lo_parametro);
                        synchronized (this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro) {
                            lo_list.toArray(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro = new DalbeTorValorLojaParametroConfiguracao[lo_list.size()]);
                        }

                        ln_indice = new int[] { 0, this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro.length - 1 };
                    } catch (VeSDatabaseSqlException ex) {
                        throw new DalbeTorConfiguracaoPesquisarException(new StringBuffer().append("Problemas de SQL ao se carregar parâmetros para o processamento da transação.\nSequencial => ").append(this.io_transaction.in_sequencial).toString(), ex);
                    }
                }

                // Unlike the bits branch, the check and the throw are written as if/else, but the
                // outcome is the same.
                if(ln_indice != null){
                    this.in_parametro_index = new int[][] { ln_indice };
                } else {
                    throw new DalbeTorConfiguracaoPesquisarException("Parametro, sequencial = "+this.io_transaction.in_sequencial+", não encontrado.");
                }
            }
        } catch (VBIXmlException ex) {
            throw new DalbeTorConfiguracaoPesquisarException(new StringBuffer().append("Problemas de XML ao carregar BIT/Parametro para o processamento da transação.\nSequencial => ").append(this.io_transaction.in_sequencial).toString(), ex);
        }
    }

    /**
     * Runs the sequential filter and then the connection filter. The type and product filters run
     * only when the transaction did not bring its own bits sequential; with one, in_bits_index is
     * already a single fixed entry.
     */
    public void TransacaoFinalizar(
    	ValorLojaBits ao_bit,
    	ValorLojaParametro ao_Parametro)
	throws DalbeTorConfiguracaoPesquisarException {
		this.TransacaoSequencialFiltrar(ao_bit, ao_Parametro);
		this.ConexaoFiltrar();

		if(this.io_transaction.in_bits_sequencial == null)
		this.TransacaoFinalizar();
    }

    /**
     * Narrows the candidates by transaction type and product. The chosen bits map's sequential is
     * then written back, so later calls see a fixed bits sequential.
     */
    public void TransacaoFinalizar() throws DalbeTorConfiguracaoPesquisarException {
		this.TransacaoTipoFiltrar(this.io_transaction.is_tipo);
		this.ProdutoFiltrar();

		this.io_transaction.in_bits_sequencial = this.MapaBitsGet().in_sequencial;
    }

    /**
     * With a product set, only bits maps for that product are kept, and an empty result is an
     * error. With no product, only product-less maps are kept, or every map for an initialization
     * transaction. Here an empty result leaves in_bits_index unchanged and no exception is raised.
     */
    public void ProdutoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		ArrayList lo_vt_bit = new ArrayList();

    	if(this.io_transaction.is_transacao_produto != null){
    		for(int ln_index=0; ln_index < this.in_bits_index.length; ln_index++){
    			if(this.io_transaction.is_transacao_produto.equals(DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]])))
    				lo_vt_bit.add(this.in_bits_index[ln_index]);
    		}

    		if(!lo_vt_bit.isEmpty()){
    			this.in_bits_index = new int[lo_vt_bit.size()][];
    			lo_vt_bit.toArray(this.in_bits_index);
    		} else {
    			throw new DalbeTorConfiguracaoPesquisarException("Produto de rede inválido para filtragem de BINs e BITs por produto");
    		}
    	} else {
    		for(int ln_index=0; ln_index < this.in_bits_index.length; ln_index++){
    			if(DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]]) == null || DalbeTorUtil.TRANSACAO_TIPO_INICIALIZACAO.equals(this.io_transaction.is_tipo))
    				lo_vt_bit.add(this.in_bits_index[ln_index]);
    		}

    		if(!lo_vt_bit.isEmpty()){
    			// io_bits_sorter_comparator compares the second argument to the first, so the
    			// highest sequential comes first.
    			Collections.sort(lo_vt_bit, this.io_bits_sorter_comparator);

    			this.in_bits_index = new int[lo_vt_bit.size()][];
    			lo_vt_bit.toArray(this.in_bits_index);
    		}
		}
    }

    public void TransacaoCodigoDalbeTorStatusColetaSet(boolean ab_coletar){
    	this.io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_BOOLEAN_CODIGO_DALBETOR_COLLECT, ab_coletar);
    }

    public boolean TransacaoCodigoDalbeTorStatusColetaGet(){
    	Boolean lb_coletar;
    	lb_coletar = (Boolean) this.io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_BOOLEAN_CODIGO_DALBETOR_COLLECT);
    	// If the flag was never set, the result is false.
    	return(lb_coletar != null ? lb_coletar.booleanValue() : false);
    }

    /**
     * Orders parameter indexes by BIN range width (in_bin_ate - in_bin_de), narrowest first. For
     * example, a range 400000..409999 (width 9999) sorts before 400000..499999 (width 99999).
     */
    private final Comparator io_bin_sorter_comparator = new Comparator() {
		public int compare(Object ao_index_1, Object ao_index_2) {
			int[] ln_index1 = (int[])ao_index_1;
			int[] ln_index2 = (int[])ao_index_2;

			return(DiferencaGet(ln_index1).compareTo(DiferencaGet(ln_index2)));
		}
		private Long DiferencaGet(int[] an_index){
			return(new Long(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_bin_ate.longValue() - io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_bin_de.longValue()));
		}
    };
    /**
     * Arguments are reversed on purpose, which gives descending order by in_sequencial.
     */
    private final Comparator io_bits_sorter_comparator = new Comparator() {
		public int compare(Object ao_index_1, Object ao_index_2) {
			int[] ln_index1 = (int[])ao_index_1;
			int[] ln_index2 = (int[])ao_index_2;

			return(io_cfg_data.io_cfg_parametro[ln_index2[0]].io_valor_loja_bits[ln_index2[1]].in_sequencial.compareTo(io_cfg_data.io_cfg_parametro[ln_index1[0]].io_valor_loja_bits[ln_index1[1]].in_sequencial));
		}
    };

    private static final Object DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA = "io_st_cartao_entrada";
    private static final int FLUXO_CONFIRMACAO_SENHA   = 0; // índice do fluxo para confirmação da senha (STATUS_CONFIRMACAO_PORTADOR_COM_SENHA).
    private static final int FLUXO_CONFIRMACAO_SIMPLES = 1; // índice do fluxo para confirmação simples (STATUS_CONFIRMACAO_PORTADOR_SIMPLES).

    /**
     * Maps each confirmation status to flags indexed by FLUXO_CONFIRMACAO_SENHA (0) and
     * FLUXO_CONFIRMACAO_SIMPLES (1). For example, the password status gives {true, false}, which
     * enables only the password flow.
     */
    private static final Map MAPA_CONFIRMACAO_FLUXO;

    static {
        HashMap lo_mp_confirmacao_fluxo = new HashMap(3);

        lo_mp_confirmacao_fluxo.put(STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA, new boolean[] { false, false });
        lo_mp_confirmacao_fluxo.put(STATUS_CONFIRMACAO_PORTADOR_COM_SENHA    , new boolean[] { true , false });
        lo_mp_confirmacao_fluxo.put(STATUS_CONFIRMACAO_PORTADOR_SIMPLES      , new boolean[] { false, true  });

        MAPA_CONFIRMACAO_FLUXO = Collections.unmodifiableMap(lo_mp_confirmacao_fluxo);
    }

    private static final String[] visanet_mensagem;

    static {
        // Messages are looked up by code from 1 to 39. Slot 0 is never assigned, so it stays null,
        // and codes of 40 or more fall outside the array.
        visanet_mensagem = new String[40];

		visanet_mensagem[ 1] = "CARTAO INVALIDO";
		visanet_mensagem[ 2] = "ERRO DE LEITURA\nTENTE NOVAMENTE";
		visanet_mensagem[ 3] = "DATA DE VENCIMENTO INVALIDA";
		visanet_mensagem[ 4] = "INSIRA OU PASSE O CARTÃO";
		visanet_mensagem[ 5] = "CARTÃO COM CHIP\nMODO INVÁLIDO";
		visanet_mensagem[ 6] = "CARTÃO COM CHIP\nINSIRA O CARTÃO";
		visanet_mensagem[ 7] = "LEITOR INATIVO\nPASSE O CARTÃO";
		visanet_mensagem[ 8] = "CARTAO VENCIDO";
		visanet_mensagem[ 9] = "DATA INVÁLIDA";
		visanet_mensagem[10] = "NUMERO DE PARC. INVALIDO";
		visanet_mensagem[11] = "EXCEDE PARCELAS";
		visanet_mensagem[12] = "VALOR MÍNIMO DA PARCELA INVÁLIDO";
		visanet_mensagem[13] = "EXCEDE TAXA SERVIÇO";
		visanet_mensagem[14] = "TRANSAÇÃO NÃO AUTORIZADA PELO CARTÃO";
		visanet_mensagem[15] = "ERRO CONECTE PIN PAD";
		visanet_mensagem[16] = "RETIRE O CARTÃO";
		visanet_mensagem[17] = "SOLICITANDO AUTORIZAÇÃO, AGUARDE ...";
		visanet_mensagem[18] = "OPERAÇÃO CANCELADA?";
		visanet_mensagem[19] = "DIGITAÇÃO NÃO PERMITIDA";
		visanet_mensagem[20] = "VL ENTRADA MAIOR IGUAL VL VENDA";
		visanet_mensagem[21] = "VALOR DA PARCELA INVÁLIDO";
		visanet_mensagem[22] = "EXCEDE PRAZO";
		visanet_mensagem[23] = "AGUARDE A SENHA";
		visanet_mensagem[24] = "TENTE DE NOVO-TO";
		visanet_mensagem[25] = "TENTE DE NOVO-MI";
		visanet_mensagem[26] = "SENHA INVÁLIDA";
		visanet_mensagem[27] = "FORA DO PRAZO PERMITIDO";
		visanet_mensagem[28] = "TRANSAÇÃO NÃO LOCALIZADA NO LOG";
		visanet_mensagem[29] = "OPERAÇÃO NÃO PERMITIDA";
		visanet_mensagem[30] = "CONSULTANDO ...";
		visanet_mensagem[31] = "*** CIELO ***\nTERMINAL INATIVO";
		visanet_mensagem[32] = "COMPROVANTE DE VENDA IMPRESSO CORRETAMENTE?";
		visanet_mensagem[33] = "IMPRIMINDO...";
		visanet_mensagem[34] = "ERRO CONECTE PINPAD";
		visanet_mensagem[35] = "TRANSAÇÃO NÃO ACEITA";
		visanet_mensagem[36] = "VALOR INVÁLIDO";
		visanet_mensagem[37] = "TRANSAÇÂO ACEITA";
		visanet_mensagem[38] = "SOLICITANDO CONSULTA, AGUARDE ...";
		visanet_mensagem[39] = "APROXIME, INSIRA OU PASSE O CARTÃO";
    }

}
