package dalbetor.structure;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorCardNumberAlgorithm;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.VeSMessage;
import dalbetor.exception.DalbeTorProcessamentoException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import lib.VBI;
import lib.VBIMain;
import lib.VeSUtil;
import lib.database.VeSDatabaseSqlException;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;
import lib.xml.VBIXmlException;
import modulo.valor.database.ValorLojaBits;
import modulo.valor.database.ValorLojaParametro;
/**
 * Classe que determina se uma configuração pode ser aplicada a uma determinada
 * transação.
 *
 */
public final class DalbeTorConfiguracaoPesquisar {

    private static final Map MAPA_REDE_INDICE;

    /**
     * Classe de exceção deste tipo de objetos.
     *
     */
    public static class DalbeTorConfiguracaoPesquisarException
            extends DalbeTorProcessamentoException {

        /**
         * Construtor.
         *
         * @param as_message a mensagem
         * @param ao_th_throwable o objeto a ser encapsulado
         */
        public DalbeTorConfiguracaoPesquisarException(
                final String as_message, final Throwable ao_th_throwable) {
            super(as_message, ao_th_throwable);
        }

        /**
         * Construtor.
         *
         * @param ao_th_throwable o objeto a ser encapsulado
         */
        public DalbeTorConfiguracaoPesquisarException(
                final Throwable ao_th_throwable) {
            super(ao_th_throwable);
        }

        /**
         * Construtor.
         *
         * @param as_message a mensagem
         */
        public DalbeTorConfiguracaoPesquisarException(final String as_message) {
            super(as_message);
        }
    }
    /**
     * Estado inválido.
     */
    public static final int ESTADO_INVALIDO = -1;
    /**
     * Estado inicial.
     */
    public static final int ESTADO_INICIAL = 0;
    /**
     * Indica que a confirmação de portador não é necessária.
     */
    public static final Byte STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA = new Byte((byte) 0);
    /**
     * Indica que a confirmação de portador é simples.
     */
    public static final Byte STATUS_CONFIRMACAO_PORTADOR_SIMPLES = new Byte((byte) 1);
    /**
     * Indica que a confirmação de portador é com senha.
     */
    public static final Byte STATUS_CONFIRMACAO_PORTADOR_COM_SENHA = new Byte((byte) 2);
    /**
     * Indica que a confirmação de portador é impossibilitada.
     */
    public static final Byte STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA = new Byte((byte) 3);

    /**
     * Indica que a rede suporta multipagamento. Apenas uma conta por vez pode
     * ser paga.
     */
    public static final short STATUS_MULTIPAGAMENTO_UMA_CONTA_POR_VEZ = 0;

    /**
     * Indica que a rede suporta multipagamento. Apenas um tipo de conta por vez
     * pode ser pago.
     */
    public static final short STATUS_MULTIPAGAMENTO_UM_TIPO_DE_PAGAMENTO_POR_VEZ = 1;

    /**
     * Indica que a rede suporta multipagamento. As contas que serão pagas
     * podem ser selecionadas pelo operador.
     */
    public static final short STATUS_MULTIPAGAMENTO_CONTAS_SELECIONADAS_PELO_OPERADOR = 2;
    /**
     * Índice vazio, usado quando a configuração não é consistente.
     */
    private static final int[][] INDEX_EMPTY = new int[0][];

    /**
     * Variável que indica se a coleta da senha é para o código DalbeTor.
     */
    private static final Object DYNAMIC_VARIABLE_BOOLEAN_CODIGO_DALBETOR_COLLECT = "ib_codigo_dalbetor_collect";

    /**
     * Índice do cartão consultado.
     *
     * The card, check and payment keys share one string, so they all read and write the same entry
     * in io_mp_dynamic_variable.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX    = "in_parametro_index";

    /**
     * Índice do cheque consultado.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX     = "in_parametro_index";

    /**
     * Índice do método de pagamento.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX  = "in_parametro_index";

    /**
     * Constante de indice de bits.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX       = "in_bits_index";

    /**
     * Constante de indice de rede.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX       = "in_rede_index";

    private HashMap io_mp_dynamic_variable = new HashMap();

    private final HashSet io_set_transaction_types = new HashSet();

    /**
     * Índices dos parâmetros.
     */
    private int[][] in_parametro_index = null;
    /**
     * Índices das redes.
     */
    private int[] in_rede_index = null;

    /**
     * Mapa de bits.
     */
    private int[][] in_bits_index = null;

    /**
     * Índice da conexão (pode ser null).
     */
    private Integer in_conexao_index = null;

    /**
     * Gerenciador dos índices dos parâmetros de configuração.
     */
    private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager = null;

    /**
     * Gerenciador dos índices do mapa de bits de configuração.
     */
    private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager = null;

    /**
     * Gerenciador dos índices das redes.
     */
    private DalbeTorConfiguracaoPesquisarIndexManager io_rede_index_manager;

    /**
     * Lista dos estados passados pelo parâmetros analisados.
     */
    private ArrayList io_vt_parametro_states = new ArrayList();

    /**
     * Lista dos estados passados pelo redes analisadas.
     */
    private ArrayList io_vt_rede_states = new ArrayList();

    /**
     * Lista dos estados passados pelo bit analisado.
     */
    private ArrayList io_vt_bits_states = new ArrayList();

    /**
     * Lista dos estados passados pelas variáveis relacionadas à configuração lida.
     */
    private ArrayList io_vt_variables_states = new ArrayList();

    private Object[] is_formas_pagamentos = null;

    private Object[] is_financiador = null;

    /**
     * Número mínimo de parcelas.
     */
    private short in_parcelas_minimas = 2;

    /**
     * Número máximo de parcelas.
     */
    private long in_parcelas_maximo = 0;

    /**
     * Valor mínimo de entrada.
     */
    private VeSDecimal in_valor_minimo_entrada = null;

    /**
     * Valor máximo de entrada.
     */
    private VeSDecimal in_valor_maximo_entrada = null;

    /**
     * Estado atual do objeto.
     */
    protected int in_estado_atual = ESTADO_INVALIDO;

    private DalbeTorTransacao io_transaction = null;

    private DalbeTorConfiguracaoData io_cfg_data = null;

    private boolean ib_parametro_usar = false;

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
     * Construtor.
     *
     * @param ao_cfg_data o objeto que contém a configuração de bits.
     *
     * @throws DalbeTorConfiguracaoPesquisarException Caso ocorra falha ao
     * definir o mapa de bits e a configuração dos parâmetros.
     */
    public DalbeTorConfiguracaoPesquisar(
            final DalbeTorConfiguracaoData ao_cfg_data) throws DalbeTorConfiguracaoPesquisarException {

        super();
        ConfiguracaoUpdate(ao_cfg_data, null);
    }

    /**
     * Construtor a partir de um único parâmetro de configuração.
     *
     * @param ao_cfg_parametro o parâmetro de configuração
     */
    public DalbeTorConfiguracaoPesquisar(
            final DalbeTorConfiguracaoParametro ao_cfg_parametro) {

        final ArrayList lo_vt_temp = new ArrayList();

        io_cfg_data = new DalbeTorConfiguracaoData();
        io_cfg_data.io_cfg_parametro = new DalbeTorConfiguracaoParametro[]{ao_cfg_parametro};

        int ln_1;

        // monta o mapa de bits: um item por fluxo, ou um único item se não houver fluxos
        for (ln_1 = 0; ln_1 < ao_cfg_parametro.io_valor_loja_bits.length; ln_1++) {

            io_set_transaction_types.add(ao_cfg_parametro.io_valor_loja_bits[ln_1].is_tipo_transacao);

            if (ao_cfg_parametro.io_valor_loja_bits[ln_1].io_fluxos != null
                    && ao_cfg_parametro.io_valor_loja_bits[ln_1].io_fluxos.length != 0) {

                for (int ln_2 = 0; ln_2 < ao_cfg_parametro.io_valor_loja_bits[ln_1].io_fluxos.length; ln_2++) {
                    final int[] la_item = new int[3];

                    la_item[1] = ln_1;
                    la_item[2] = ln_2;
                    lo_vt_temp.add(la_item);
                }
            } else {
                final int[] la_item = new int[3];

                la_item[1] = ln_1;
                lo_vt_temp.add(la_item);
            }
        }

        // If no bits entry exists, the constructor ends in InternalError, so a built object always
        // has a non-empty bit map.
        if (!lo_vt_temp.isEmpty()) {

            in_bits_index = new int[lo_vt_temp.size()][3];
            lo_vt_temp.toArray(in_bits_index);
            lo_vt_temp.clear();

            for (ln_1 = 0; ln_1 < ao_cfg_parametro.io_valor_loja_parametro.length; ln_1++) {
                // Parameter items are [0, parameter index]. If there are none, in_parametro_index
                // keeps its previous value, which is null in this constructor.
                final int[] la_item = new int[2];

                la_item[1] = ln_1;
                lo_vt_temp.add(la_item);
            }

            if (!lo_vt_temp.isEmpty()) {

                in_parametro_index = new int[lo_vt_temp.size()][2];
                lo_vt_temp.toArray(in_parametro_index);
                lo_vt_temp.clear();
            }

            this.io_parametro_index_manager = new DalbeTorConfiguracaoPesquisarIndexManager(
                    "in_parametro_index");
            this.io_bits_index_manager = new DalbeTorConfiguracaoPesquisarIndexManager(
                    "in_bits_index");
            this.io_rede_index_manager = new DalbeTorConfiguracaoPesquisarIndexManager(
                    "in_rede_index");

            try {
                this.EstadoProximoIr();
                return;
            } catch (final DalbeTorConfiguracaoPesquisarException e) {
                e.printStackTrace();
                // The checked exception is turned into an error because this constructor declares
                // none.
                throw (new InternalError("Erro interno do objeto de pesquisa."));
            }
        }

        throw (new InternalError("Nenhum mapa de bits disponível para processar transações."));
    }

    /**
     * Atualiza a configuração deste objeto de pesquisa.
     *
     * @param ao_cfg_data configuração lida
     * @param ao_manager gerenciador de transações (<b>null</b>)
     * @throws DalbeTorConfiguracaoPesquisarException em caso de falha
     */
    public final void ConfiguracaoUpdate(final DalbeTorConfiguracaoData ao_cfg_data, final DalbeTorClientTransactionManager ao_manager) throws DalbeTorConfiguracaoPesquisarException {

        try {
            io_cfg_data = ao_cfg_data;

            // An inconsistent configuration leaves in_parametro_index as it was and sets the bit
            // map to the empty index, so later searches find no bits rather than failing on stale
            // data.
            if (ConfiguracaoConsistir()) {

                in_parametro_index = io_cfg_data.in_parametros_index;
                in_bits_index = io_cfg_data.in_bits_index;
            } else {
                in_bits_index = INDEX_EMPTY;
            }

            // The managers, dynamic variables and state lists are all rebuilt before the state is
            // reset to invalid, so EstadoProximoIr starts from a clean search.
            this.io_parametro_index_manager = new DalbeTorConfiguracaoPesquisarIndexManager(
                    "in_parametro_index");
            this.io_bits_index_manager = new DalbeTorConfiguracaoPesquisarIndexManager(
                    "in_bits_index");
            this.io_rede_index_manager = new DalbeTorConfiguracaoPesquisarIndexManager(
                    "in_rede_index");

            io_mp_dynamic_variable.clear();

            io_vt_bits_states.clear();
            io_vt_parametro_states.clear();
            io_vt_rede_states.clear();
            io_vt_variables_states.clear();

            in_estado_atual = ESTADO_INVALIDO;

            this.EstadoProximoIr();

        } catch (final Exception e) {

            // Any failure, including unchecked ones, reaches callers only as this exception type.
            throw (new DalbeTorConfiguracaoPesquisarException(e));
        }
    }

    /**
     * Recupera o mapa de bits.
     *
     * @return o mapa de bits
     */
    public int[][] BitIndexGet() {

        return in_bits_index;
    }

    /**
     * Recupera os índices dos parâmetros.
     *
     * @return os índices dos parâmetros
     */
    public int[][] ParametrosIndexGet() {

        return in_parametro_index;
    }

    /**
     * Recupera os índices das redes.
     *
     * @return os índices das redes
     */
    public int[] RedeIndexGet() {

        return in_rede_index;
    }

    /**
     * Recupera a configuração.
     *
     * @return a configuração
     */
    public DalbeTorConfiguracaoData ConfiguracaoDataGet() {

        return io_cfg_data;
    }

    /**
     * Atualiza os índices dos bits.
     *
     * @param ao_bits os índices dos bits
     *
     * @throws DalbeTorConfiguracaoPesquisarException Caso o conjunto de bits
     * seja vazio.
     */
    public void BitsIndexSet(final ArrayList ao_bits)
            throws DalbeTorConfiguracaoPesquisarException {

        // An empty list is rejected so in_bits_index is never set to a zero-length array through
        // this path.
        if (ao_bits.isEmpty()) {

            throw (new DalbeTorConfiguracaoPesquisarException(
                    "Não há bits para continuar a transação."));
        }

        this.in_bits_index = new int[ao_bits.size()][];
        ao_bits.toArray(this.in_bits_index);
        // The caller's list is emptied after the copy, so it must not be reused expecting its old
        // contents.
        ao_bits.clear();

        return;
    }

    /**
     * Atualiza os índices dos parâmetros.
     *
     * @param ao_parametro os índices dos parâmetros
     *
     * @throws DalbeTorConfiguracaoPesquisarException Caso o conjunto de
     * parâmetros seja vazio.
     */
    public void ParametroIndexSet(final ArrayList ao_parametro)
            throws DalbeTorConfiguracaoPesquisarException {

        if (ao_parametro.isEmpty()) {

            throw (new DalbeTorConfiguracaoPesquisarException(
                    "Não há parâmetros para continuar a transação."
                    + " Refaça uma inicialização"));
        }

        this.in_parametro_index = new int[ao_parametro.size()][];
        ao_parametro.toArray(this.in_parametro_index);
        // As with the bits, the caller's list is emptied after the copy.
        ao_parametro.clear();

        return;
    }

    /**
     * Atualiza os índices das redes.
     *
     * @param ao_rede os índices das redes
     *
     * @throws DalbeTorConfiguracaoPesquisarException Caso o conjunto de redes
     * seja vazio.
     */
    public void RedeIndexSet(final ArrayList ao_rede)
            throws DalbeTorConfiguracaoPesquisarException {

        if (ao_rede.isEmpty()) {

            throw (new DalbeTorConfiguracaoPesquisarException(
                    "Não há redes para continuar a transação."
                    + " Verifique o cadastro das redes."));
        }

        // Elements of ao_rede become the entries of in_rede_index, and the list is emptied
        // afterwards.
        this.in_rede_index = (int[]) DalbeTorUtil.ListToArray(ao_rede,
                new int[ao_rede.size()]);
        ao_rede.clear();

        return;
    }

    /**
     * Recupera o validador de combinações para coleta.
     *
     * @return o validador de combinações para coleta
     */
    public DalbeTorConfiguracaoColetaCombinacao ConfiguracaoColetaCombinacaoGet() {

        // A new combination is built on every call from the current network index, so networks
        // narrowed later are not seen by earlier combinations.
        return (new DalbeTorConfiguracaoColetaCombinacao(in_rede_index,
                io_cfg_data));
    }

    /**
     * Adiciona à combinação um valor na coluna de bits.
     *
     * @param ao_combinacao a combinação
     * @param as_rede a rede
     * @param ab_value o valor
     */
    public void ConfiguracaoCombinacaoBitsAdd(final Object ao_combinacao,
            final String as_rede, final Boolean ab_value) {

        // ao_combinacao must be an object returned by ConfiguracaoColetaCombinacaoGet, or the cast
        // fails. Column 0 holds the bits values.
        final DalbeTorConfiguracaoColetaCombinacao lo_combo_30 = (DalbeTorConfiguracaoColetaCombinacao) ao_combinacao;

        lo_combo_30.Add(as_rede, 0, ab_value);
    }

    /**
     * Adiciona à combinação um valor na coluna de parâmetros.
     *
     * @param ao_combinacao a combinação
     * @param as_rede a rede
     * @param ab_value o valor
     */
    public void ConfiguracaoCombinacaoParametrosAdd(final Object ao_combinacao,
            final String as_rede, final Boolean ab_value) {

        // Column 1 holds the parameter values, matching the bits column used above.
        final DalbeTorConfiguracaoColetaCombinacao lo_combo_30 = (DalbeTorConfiguracaoColetaCombinacao) ao_combinacao;

        lo_combo_30.Add(as_rede, 1, ab_value);
    }

    /**
     * Recupera o resultado da combinação.
     *
     * @param ao_combinacao a combinação
     * @return o resultado
     * @throws VeSCombination.VeSInvalidCombinationException se a combinação
     * for inválida
     */
    public Object ConfiguracaoCombinacaoResult(final Object ao_combinacao)
            throws VeSCombination.VeSInvalidCombinationException {

        return ((DalbeTorConfiguracaoColetaCombinacao) ao_combinacao).Result();
    }

    public Object COnfiguracaoCombinacaoColetaIgnoradaGet() {

        return DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
    }

    /**
     * Verifica o uso do parâmetro obrigatório nos bits do mapa.
     *
     * @return <b>false</b> se algum bit do mapa indicar explicitamente que o
     * parâmetro obrigatório não deve ser usado; <b>true</b> caso contrário.
     */
    public boolean ParametroObrigatorioVerificar() {

        int ln = 0;
        boolean lb_return = true;

        // Each bits row is read as [parameter index, bits index], so both columns must be valid
        // positions in the configuration arrays.
        for (ln = 0; ln < in_bits_index.length; ln++) {

            // A null flag counts as no objection. Only an explicit false makes the result false.
            if (this.io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].ib_parametro_obrigatorio_usar != null && !this.io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].ib_parametro_obrigatorio_usar) {
                lb_return = false;
                break;
            }
        }

        return lb_return;
    }

    /**
     * Returns true only when every network in the network index has at least one chip whose AID is
     * in DalbeTorUtil.AID_ESTENDIDO_MASTERCARD. With an empty network index both counts are zero
     * and the result is true.
     */
    public final boolean DebitMastercardHabilitar() {

        boolean lb_return = false;
        final int[] ln_rede_index = RedeIndexGet();
        final DalbeTorConfiguracaoData lo_cfg_data = ConfiguracaoDataGet();
        final List<String> lo_lst_rede_debit = new ArrayList<String>();

        for (int ln_1 = 0; ln_1 < ln_rede_index.length; ln_1++) {

            for (int ln_2 = 0; ln_2 < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip.length; ln_2++) {

                if (DalbeTorUtil.AID_ESTENDIDO_MASTERCARD.contains(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].is_application_identifier)) {

                    lo_lst_rede_debit.add(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.is_rede);
                    // One matching AID is enough per network. Breaking here keeps each network
                    // counted at most once, so the size comparison below stays valid.
                    break;
                }
            }
        }

        if (ln_rede_index.length == lo_lst_rede_debit.size()) {

            lb_return = true;
        }

        return lb_return;
    }

    public final List<DalbeTorValorLojaRedeConfiguracao.Chip> ChipConfiguracaoMontar(final List<String> ao_lst_aids, final VeSInteger an_rede_emv, final VeSInteger an_tipo_aplicacao, final Boolean ab_aid_especial) {

        final List<DalbeTorValorLojaRedeConfiguracao.Chip> lo_lst_chip = new ArrayList<DalbeTorValorLojaRedeConfiguracao.Chip>();
        final List<String> lo_lst_aid = new ArrayList<String>();
        final int[] ln_rede_index = RedeIndexGet();
        final DalbeTorConfiguracaoData lo_cfg_data = ConfiguracaoDataGet();

        for (int ln_1 = 0; ln_1 < ln_rede_index.length; ln_1++) {

            // verifica se a rede é a rede EMV correta
            if (an_rede_emv == null || lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null && lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_configuracao.in_emv_identificacao.compareTo(an_rede_emv) == 0) {

                for (int ln_2 = 0; ln_2 < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip.length; ln_2++) {

                    // verifica se o AID não é repetido e se atende ao filtro de AIDs especiais e de tipo de aplicação
                    if (((ab_aid_especial == null && (an_tipo_aplicacao == null || an_tipo_aplicacao.compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].in_application_type) == 0)) || (ab_aid_especial != null && (!ab_aid_especial && !ao_lst_aids.contains(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].is_application_identifier) && (an_tipo_aplicacao == null || an_tipo_aplicacao.compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].in_application_type) == 0) || (ab_aid_especial && ao_lst_aids.contains(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].is_application_identifier) && (an_tipo_aplicacao == null || an_tipo_aplicacao.compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].in_application_type) == 0))))) && !lo_lst_aid.contains(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].is_application_identifier)) {
                        lo_lst_chip.add(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2]);
                        lo_lst_aid.add(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_1]].io_valor_loja_rede.io_chip[ln_2].is_application_identifier);
                    }
                }

                // The search stops at the first network that yields any chip, so later networks
                // add nothing even if they carry other AIDs.
                if (lo_lst_chip.size() > 0) {
                    break;
                }
            }
        }
        return lo_lst_chip;
    }

    /**
     * Atualiza os parâmetros da configuração conforme a transação.
     *
     * @param ao_transacao a transação e seus dados
     * @param ao_terminal_configuration a configuração do terminal
     *
     * @throws DalbeTorConfiguracaoPesquisarException Caso não seja possível
     * atualizar.
     */
    public void ParametrosAtualizar(final DalbeTorTransacao ao_transacao, final DalbeTorConfiguracaoTerminal ao_terminal_configuration)
            throws DalbeTorConfiguracaoPesquisarException {

        boolean lb_has_configuration = false;

        // Without a transaction or its bits sequence nothing is searched and the exception at the
        // end is thrown.
        if (ao_transacao != null && ao_transacao.in_bits_sequencial != null) {

            // Reset runs before the search so that in_bits_index and in_parametro_index are
            // searched from their full state.
            Reset(ao_transacao);
            io_cfg_data.io_cfg_terminal = ao_terminal_configuration;

            {
                for (int ln_1 = 0; ln_1 < this.in_bits_index.length && !lb_has_configuration; ln_1++) {

                    // Only io_cfg_parametro[0] is consulted, so the bits and parameter rows are
                    // read as belonging to the first configuration parameter. Column 0 of each
                    // index row is ignored here and written back as 0.
                    lb_has_configuration = this.io_transaction.in_bits_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits[in_bits_index[ln_1][1]].in_sequencial) == 0;

                    // On a match the bit index shrinks to that single row. The loop guard then
                    // stops, so a later length check cannot misbehave.
                    if (lb_has_configuration) {
                        final int[][] la_novo = new int[1][];
                        final int[] la_item = new int[2];

                        la_item[0] = 0;
                        la_item[1] = in_bits_index[ln_1][1];
                        la_novo[0] = la_item;
                        in_bits_index = la_novo;
                    }
                }

                if (lb_has_configuration) {

                    // The connection filter runs only once a bits row has been fixed, and before
                    // the parameter rows are narrowed.
                    ConexaoFiltrar();

                    {
                        if (ao_transacao.in_parametro_sequencial != null) {

                            // lb_has_configuration is true here, so this resets it to false for
                            // the parameter search that follows.
                            lb_has_configuration = !lb_has_configuration;

                            for (int ln_2 = 0; ln_2 < this.in_parametro_index.length
                                    && !lb_has_configuration; ln_2++) {

                                lb_has_configuration = this.io_transaction.in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[ln_2][1]].in_sequencial) == 0;

                                if (lb_has_configuration) {
                                    final int[][] la_novo = new int[1][];
                                    final int[] la_item = new int[2];

                                    la_item[0] = 0;
                                    la_item[1] = in_parametro_index[ln_2][1];
                                    la_novo[0] = la_item;
                                    in_parametro_index = la_novo;
                                }
                            }
                        }

                        // The BIN fallback runs both when no parameter sequence was given and when
                        // the given one matched no row.
                        if (!lb_has_configuration) {
                            for (int ln_2 = 0; ln_2 < this.in_parametro_index.length && !lb_has_configuration; ln_2++) {
                                final VeSInteger ln_bin_de = this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[ln_2][1]].in_bin_de;
                                final VeSInteger ln_bin_ate = this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[ln_2][1]].in_bin_ate;

                                // A parameter row matches only when the card number's leading
                                // digits, as many as in_bin_de has, fall within
                                // in_bin_de..in_bin_ate inclusive, the card type equals
                                // is_cartao_tipo and the transaction product equals is_produto.
                                // With in_bin_de 4000, in_bin_ate 4999 and card 4512..., the
                                // prefix 4512 matches. A card number shorter than in_bin_de, or
                                // one with non-digits in that prefix, throws from substring or
                                // Integer.valueOf.
                                lb_has_configuration = this.io_transaction.TransacaoCartaoGet() != null && Integer.valueOf(this.io_transaction.TransacaoCartaoGet().is_cartao_numero.substring(0, ln_bin_de.length())).intValue() >= ln_bin_de.intValue() && Integer.valueOf(this.io_transaction.TransacaoCartaoGet().is_cartao_numero.substring(0, ln_bin_de.length())).intValue() <= ln_bin_ate.intValue() && this.io_transaction.TransacaoCartaoGet().is_tipo != null && this.io_transaction.TransacaoCartaoGet().is_tipo.equals(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[ln_2][1]].is_cartao_tipo) && this.io_transaction.is_transacao_produto != null && this.io_transaction.is_transacao_produto.equals(this.io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[ln_2][1]].is_produto);

                                if (lb_has_configuration) {
                                    final int[][] la_novo = new int[1][];
                                    final int[] la_item = new int[2];

                                    la_item[0] = 0;
                                    la_item[1] = in_parametro_index[ln_2][1];
                                    la_novo[0] = la_item;
                                    in_parametro_index = la_novo;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any path that did not fix both a bits row and a parameter row ends here.
        if (!lb_has_configuration) {
            throw (new DalbeTorConfiguracaoPesquisarException("Transação inválida. Não foi possível encontrar uma configuração válida."));
        }
    }

    /**
     * Recupera a transação.
     *
     * @return a transação
     */
    public DalbeTorTransacao TransacaoGet() {

        return io_transaction;
    }
    /*
     * Fixes the query to a single network. Every public getter calls UniqueAcquirerVerify first and
     * throws when in_rede_index does not hold exactly one entry.
     */


  @SuppressWarnings({"OverlyComplexMethod", "MethodWithTooExceptionsDeclared"})
  public void ConexaoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
    // Runs before the reset, so a failed check leaves the previously chosen connection index
    // unchanged.
    UniqueAcquirerVerify();
    // Stays null when parameter 0 has a null or empty connection array. Every getter below then
    // falls back to its default.
    in_conexao_index = null;
    // The else below belongs to the inner if. A single connection, or a type outside this list,
    // selects connection 0 without looking at any flag.
    if ((io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao.length != 0))
      if ((io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao.length != 1) && (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_INICIALIZACAO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_LOGON.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_LOGOFF.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_COMUNICACAO_TESTAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CONSULTAR.equals(io_transaction.is_tipo))) {
        // Takes the first connection whose flag matches the transaction, because the loop stops
        // once in_conexao_index is set. If no connection matches, the index stays null rather than
        // falling back to 0. A null Boolean flag counts as disabled.
        for (int ln = 0; (ln < io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao.length) && (in_conexao_index == null); ln++)
          if ((DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE.equals(io_transaction.is_tipo) && (((io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_CIELO) || DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_BAIXA_TECNICA.equals(io_transaction.is_transacao_produto)) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_baixa_tecnica_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_baixa_tecnica_habilitado) || (DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_TESTE_COMUNICACAO.equals(io_transaction.is_transacao_produto) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado) || (DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_INJECAO_CHAVE.equals(io_transaction.is_transacao_produto) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_injecao_chave_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_injecao_chave_habilitado) || (DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_ESTATISTICA.equals(io_transaction.is_transacao_produto) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_estatistica_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_estatistica_habilitado)) || (DalbeTorUtil.TRANSACAO_TIPO_INICIALIZACAO.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_inicializacao != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_inicializacao) || (DalbeTorUtil.TRANSACAO_TIPO_LOGON.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_logon_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_logon_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_LOGOFF.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_finalizacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_finalizacao_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_venda_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_venda_habilitado) || ((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo)) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_consulta_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_consulta_habilitado) || ((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(io_transaction.is_tipo)) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_preautorizacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_preautorizacao_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo) && (!(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede))) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_desfazimento_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_desfazimento_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_resumo_venda_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_resumo_venda_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_COMUNICACAO_TESTAR.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado) || (((DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CONSULTAR.equals(io_transaction.is_tipo)) || (((DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo)) || DalbeTorUtil.TRANSACAO_TIPO_SONDA.equals(io_transaction.is_tipo)) && DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede))) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_conta_pagar_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_conta_pagar_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) && (!(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede))) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_cancelamento_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_cancelamento_habilitado) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo)))
            in_conexao_index = Integer.valueOf(ln);
      } else
        in_conexao_index = 0;
  }

  @SuppressWarnings("MethodWithTooExceptionsDeclared")
  public String CodigoTrafegoMensagemGet() throws DalbeTorConfiguracaoPesquisarException {
    /*
    Sem conexão selecionada:
    Cielo: 41.
    Redecard ou Userede: 50.
    */
    UniqueAcquirerVerify();
    // Without a selected connection, CIELO is checked first, so a network that also matches
    // REDECARD or USEREDE still gets "41". A network that is none of these gets null.
    return (in_conexao_index != null) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_mensagem_trafego_codigo :
      (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) ?
        "41" :
        (!ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD) && !ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE)) ?
          null :
          "50";
  }

  /**
   * Reads the parameter through in_rede_index[0], while the connection getters always read
   * parameter 0.
   */
  public final VeSInteger EstabelecimentoPaisCodigoGet() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_pais_codigo;
  }

  /**
   * Falls back to 1024 both when no connection is selected and when the connection leaves the
   * maximum unset.
   */
  public final VeSInteger TransacaoConexaoBufferRXLenght() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].in_rx_buffer_length_max != null)) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].in_rx_buffer_length_max :
      new VeSInteger(1024L);
  }

  /**
   * Returns null, not a default, when no connection or no timeout is set. Callers must handle
   * null.
   */
  public final VeSInteger TransacaoConexaoTimeout() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].io_rede_timeout != null)) ?
      new VeSInteger(io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].io_rede_timeout.in_seconds) :
      null;
  }

  /**
   * Returns "0" when no connection is selected or the caller X.121 address is unset.
   */
  public final String RedeEnderecoCallerGet() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_caller_x121 != null)) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_caller_x121 :
      "0";
  }

  /**
   * Same fallback to "0" as the caller address, applied to the called address.
   */
  public final String RedeEnderecoCalledGet() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_called_x121 != null)) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_called_x121 :
      "0";
  }

  @SuppressWarnings("MethodWithTooExceptionsDeclared")
  private final void UniqueAcquirerVerify() throws DalbeTorConfiguracaoPesquisarException {
    // Rejects a null array as well as zero or several networks, so the in_rede_index[0] reads
    // after this check are in range.
    if ((in_rede_index == null) || (in_rede_index.length != 1))
      throw new DalbeTorConfiguracaoPesquisarException("A mais que uma ou nenhuma rede disponivel.");
  }

  @SuppressWarnings({"MethodWithTooExceptionsDeclared", "StringConcatenationMissingWhitespace"})
  private final void UniqueParameterVerify() throws DalbeTorConfiguracaoPesquisarException {
    // Runs the network check first, so a network error is reported ahead of a parameter error.
    UniqueAcquirerVerify();
    // The message shows the actual count, or "null" when the array is missing. For example, two
    // entries give "Quantidade de parâmetros (2) inválida".
    if ((in_parametro_index == null) || (in_parametro_index.length != 1))
      throw new DalbeTorConfiguracaoPesquisarException("Quantidade de parâmetros (" + ((in_parametro_index != null) ? Integer.valueOf(in_parametro_index.length) : "null") + ") inválida");
  }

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

	private void BINFiltrar(String as_cartao_numero) throws DalbeTorConfiguracaoPesquisarException {
		// Only the first six digits are checked as decimal and used in the error message on
		// failure. A number shorter than six is kept whole.
		final String ls_cartao_numero = (as_cartao_numero.length() > 6) ? as_cartao_numero.substring(0,6) : as_cartao_numero;
		if(!VeSUtil.Decimal(ls_cartao_numero))
			throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30), false));

		int ln = 0;
		final ArrayList lo_temp = new ArrayList();
		final Hashtable lo_table_aux = new Hashtable();

		/*
		 * filtrar parametros pelo bin do cartao, pela rede e pela administradora da transacao,
		 * depois pelo roteamento e pelos produtos habilitados na rede
		 */
		try {
			while(ln < this.in_parametro_index.length) {
				final int ln_length = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de.length();
				// The card prefix is cut to the configured BIN length, but never to fewer than 6
				// digits. With a 16-digit card, an 8-digit in_bin_de compares the first 8 digits,
				// and a 4-digit in_bin_de still compares the first 6. A card no longer than the
				// BIN length is compared whole.
				final VeSInteger lo_card_bin = new VeSInteger((as_cartao_numero.length() > ln_length) ? ((ln_length < 6) ? as_cartao_numero.substring(0,6) : as_cartao_numero.substring(0, ln_length)) : as_cartao_numero );

				// Scans one run of entries that share the in_bin_de length computed above; the
				// outer loop starts a new run when the length changes. This is only correct if
				// in_parametro_index is grouped by BIN length, otherwise a length seen again later
				// is compared with a fresh prefix.
				while((ln < this.in_parametro_index.length) && ln_length == this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de.length()) {
					if((lo_card_bin.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de) >= 0) &&
							(lo_card_bin.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_ate) <= 0) &&
							(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_administradora != null)) {
						// A null network or administrator on the transaction means there is no
						// restriction. The administrator match is a case-insensitive substring
						// test, so a transaction value of "VISA" also matches a configured "VISA
						// ELECTRON".
						if(((this.io_transaction.is_rede == null) || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.is_rede.contains(this.io_transaction.is_rede))) &&
								((this.io_transaction.TransacaoCartaoGet().is_administradora == null) || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_administradora.toUpperCase().contains(this.io_transaction.TransacaoCartaoGet().is_administradora.toUpperCase())))) {
							// Matches are grouped by the entry's network name. Hashtable keys come
							// back in no fixed order, so the order of lo_temp after the merge
							// below is not stable. The final sort restores an order.
							if(!lo_table_aux.containsKey(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede))
								lo_table_aux.put(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, new ArrayList());
							((ArrayList)lo_table_aux.get(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede)).add(this.in_parametro_index[ln]);
						}
					}

					ln++;
				}
			}

			final Enumeration lo_enum_redes = lo_table_aux.keys();
			while(lo_enum_redes.hasMoreElements()) {
				final ArrayList lo_parametro_list = (ArrayList)lo_table_aux.get(lo_enum_redes.nextElement());
				final ArrayList lo_temp_aux = new ArrayList();
				for(int[] ln_index : (ArrayList<int[]>)lo_parametro_list)
					lo_temp_aux.add(ln_index);
				lo_temp.addAll(lo_temp_aux);
			}

			// No entry matched the BIN, network and administrator. The message names only the
			// first six card digits, and substring(0, 6) throws if the number is shorter; that
			// falls into the generic catch below.
			if(lo_temp.isEmpty())
				throw new DalbeTorConfiguracaoPesquisarException((ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) ? "OPERAÇÃO NAO PERMITIDA\n" : "") +
						(ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) ? RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(47), true) : DalbeTorMessageOld.MessageGet(47).toString().toUpperCase()) +
						"\n" + "\n" + ((this.io_transaction.is_rede != null) ? (new StringBuilder().append("Cartão ").append(as_cartao_numero.substring(0, 6)).append(" não habilitado para a ").append(this.io_transaction.is_rede)).toString() : (new StringBuilder().append("Cartão ").append(as_cartao_numero.substring(0, 6)).append(" não está cadastrado para as redes ativas no momento")).toString()));

		final Hashtable<String, String[]> lo_htb_administrador  = new Hashtable<String, String[]>();
		final Hashtable<String, String> lo_htb_prioridade = new Hashtable<String, String>();
		final int[][] ln_cartao_index= new int[lo_temp.size()][];
		int ln_index = 0;
		int ln_rede;
		boolean lb_transacao_cancelamento;

		lo_temp.toArray(ln_cartao_index);
        lo_temp.clear();
        // Routing priority is built only when the transaction has no fixed network. With a network
        // set, lo_htb_prioridade stays empty and every entry passes the priority test.
        if (this.io_transaction.is_rede == null)
          while (ln_index < ln_cartao_index.length) {
            // The key is administrator, a backslash, then card type. Duplicates collapse, so
            // routing is looked up once per pair.
            lo_htb_administrador.put(new StringBuilder().append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora).append("\\").append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo).toString(), new String[] { this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora, this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo });
            ln_index++;
          }

        final Enumeration<String[]> lo_parametros = lo_htb_administrador.elements();
        while(lo_parametros.hasMoreElements()) {
          final String[] lo_chave = lo_parametros.nextElement();
          final String ls_rede = this.AdministradoraRedeRoteamentoGet(as_cartao_numero, lo_chave[0], lo_chave[1]);
          // A null route leaves the pair out of the table, and the filter below then accepts that
          // pair on every network.
          if(ls_rede != null)
			lo_htb_prioridade.put(new StringBuilder().append(lo_chave[0]).append("\\").append(lo_chave[1]).toString(), ls_rede);
        }

        ln_index = 0;
		// Cancellations skip the routing-priority filter, so any network holding a matching entry
		// stays eligible.
		lb_transacao_cancelamento = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo);
		// A do-while is safe here because the empty case has already thrown, so ln_cartao_index
		// has at least one row. The inner loop walks runs of equal parameter index; ln_rede only
		// marks where a run starts.
		do {
          ln_rede = ln_cartao_index[ln_index][0];
          while((ln_index < ln_cartao_index.length) && (ln_cartao_index[ln_index][0] == ln_rede)) {
            // An entry survives when routing allows its network, and its card type is credit or
            // debit enabled on that network. A null flag counts as enabled.
            if(	(lb_transacao_cancelamento ||
            		(lo_htb_prioridade.get(new StringBuilder().append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora).append("\\").append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo).toString())  == null) ||
            		(lo_htb_prioridade.get(new StringBuilder().append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora).append("\\").append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo).toString()).equals(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.is_rede))) &&
            		(((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo)) && ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito == null) || (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito))) ||
                			(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo) && ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito == null) || (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito))))) {
            // The product test takes the first match in this order: credit, debit, CDC, AVS,
            // voucher, Private Label. It checks only that product's flag, again with null meaning
            // enabled. Any other product is accepted without a check.
            if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) {//CREDITO
              if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito)))
                lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO)) {//DEBITO
              if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito)))
                lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CDC)) {//CDC
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_CDC == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_CDC != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_CDC)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_AVS)) {//AVS
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_avs == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_avs != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_avs)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_VOUCHER)) {//VOUCHER
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_voucher == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_voucher != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_voucher)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains("Private Label")) {//PrivateLabel
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_private_label == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_private_label != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_private_label)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else
              lo_temp.add(ln_cartao_index[ln_index]);
            }
            ln_index++;
          }
        } while(ln_index < ln_cartao_index.length);
        if (!lo_temp.isEmpty()) {
          // Sorting gives the final preference order. in_rede_index keeps each parameter index
          // once, in order of first appearance, so in_rede_index[0] is the network of the best
          // entry.
          Collections.sort(lo_temp, this.io_bin_sorter_comparator);
          this.in_parametro_index = new int[lo_temp.size()][];
          lo_temp.toArray(this.in_parametro_index);
          lo_temp.clear();
          for (ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++) {
            final Integer ln_rede_index = new Integer(this.in_parametro_index[ln_index][0]);
            if (!lo_temp.contains(ln_rede_index))
              lo_temp.add(ln_rede_index);
          }
          this.in_rede_index = ((int[])DalbeTorUtil.ListToArray(lo_temp, new int[lo_temp.size()]));
          // This must run before the AMEX check, which reads the state list at slot 0 and relies
          // on this call having stored it there.
          EstadoProximoIr(false);
          // For an AMEX pre-authorization, the full BIN of up to six digits is checked again
          // against the saved entries that carry a credit product. Only the best-sorted match
          // decides the result.
          if((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(TransacaoGet().is_tipo)) &&(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_AMEX))){
        	int[][] ln_parametros = (int[][])this.io_vt_parametro_states.get(0);
        	VeSInteger ln_bin = new VeSInteger(ls_cartao_numero);
        	lo_temp.clear();
        	for (int i = 0; i < ln_parametros.length; i++) {
        	    if		(((this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].is_administradora != null) &&
        	    		 (ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].in_bin_de) >= 0) &&
        	    		 (ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].in_bin_ate) <= 0) &&
        	    		 (this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CREDITO))) && (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(TransacaoGet().is_tipo)))
        	    	lo_temp.add(ln_parametros[i]);
        	    }
        	    if(!lo_temp.isEmpty()) {
        	    	Collections.sort(lo_temp, this.io_bin_sorter_comparator);
        	    	final int[][] ln_parameto = new int[lo_temp.size()][];
        	    	lo_temp.toArray(ln_parameto);
   	    			// Pre-authorization is refused only when ib_preautorizar is explicitly false;
   	    			// a null value allows it.
   	    			if((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(TransacaoGet().is_tipo)) && ((this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_preautorizar != null) && (!this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_preautorizar)))
    	    				throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(47), false));
    	    		}
          }
        } else {
			// Entries matched the BIN, but every one was dropped by the routing or product
			// filters.
			throw new DalbeTorConfiguracaoPesquisarException((new StringBuilder().append(ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) ? "OPERAÇÃO NAO PERMITIDA\n" : "")).append("Tipo de produto não habilitado pela rede para processar a transação").toString());
        }
      } catch(final DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar) {
        throw ao_ex_configuracao_pesquisar;
      } catch(final Exception e) {
        // Any other failure, such as a bad index or a null field in the configuration, is reported
        // with the BIN prefix and keeps the cause.
        throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder().append("Problemas ao pesquisar BIN : ").append(ls_cartao_numero).toString(), e);
      }
	}

	/**
	 * Returns the track format of the first entry, in preference order, whose format is
	 * recognised. It stays undefined when none are recognised or the list is empty.
	 */
	public String TrilhaMagneticaPadraoGet() {
		String ls_padrao = DalbeTorUtil.CARTAO_TRILHA_PADRAO_INDEFINIDO;

		int ln = 0;
		// The identity comparison works only because undefined is returned as the same constant
		// instance.
		while(	(ln < this.in_parametro_index.length) &&
				(ls_padrao == DalbeTorUtil.CARTAO_TRILHA_PADRAO_INDEFINIDO))
			ls_padrao = DalbeTorUtil.CartaoTrilhaPadraoVerificar(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln++][1]].is_trilha_formato);

		return ls_padrao;
	}

	public final int UltimoEstadoSalvolGet() {
		return this.in_estado_atual;
	}
	public int EstadoProximoIr() throws DalbeTorConfiguracaoPesquisarException {
		return this.EstadoProximoIr(true);
	}
	/**
	 * Each call moves to the next state and saves copies of the index arrays and variables at that
	 * state's position. A later state can then be compared with or restored from them.
	 */
	private int EstadoProximoIr(boolean ab_parametros_bits_interseccionar) throws DalbeTorConfiguracaoPesquisarException {
		this.in_estado_atual++;
		this.IndexOrganizar(ab_parametros_bits_interseccionar);
		try {
			// The four lists are always filled together, so position n in each one belongs to the
			// same state. The insert fails if a list holds fewer than in_estado_atual entries.
			// That is reported as this class's exception.
			this.io_vt_parametro_states.add(this.in_estado_atual,this.in_parametro_index==null?null:this.in_parametro_index.clone());
			this.io_vt_bits_states.add(this.in_estado_atual,this.in_bits_index==null?null:this.in_bits_index.clone());
			this.io_vt_rede_states.add(this.in_estado_atual,this.in_rede_index==null?null:this.in_rede_index.clone());
			this.io_vt_variables_states.add(this.in_estado_atual,this.io_mp_dynamic_variable==null?null:this.io_mp_dynamic_variable.clone());
		} catch(IndexOutOfBoundsException ex) {
			throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o foi possivel adicionar o estado atual : "+this.in_estado_atual,ex);
		}
		return this.in_estado_atual;
	}
	public VeSInteger CodigoMensagemGet() {
		// in_perna is 1-based, so leg 1 reads io_pernas[0].
		return this.MapaBitsGet().io_pernas[this.io_transaction.in_perna.intValue()-1].in_codigo_mensagem;
	}
	public void CartaoTrilhaDesmontar(DalbeTorPinpad ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisarException {
		String[] ls_numero_cartao=new String[4];
		String[] ls_nome_portador=new String[4];
		String[] ls_data_vencimento=new String[4];
		String[] ls_codigo_servico=new String[4];
		String[] ls_dados_emissor=new String[4];
		VeSInteger ln_card_number=null;
		VeSInteger ln_service_code=null;
		VBIDatetime ld_good_time=null;
		// in_parametro_index[0] holds the selected parameter and its store value. Every layout
		// lookup in this method goes through that pair.
		if(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas!=null) {
			// MONTA INDICES DE LEITURA
			int[][] ln_trilhas=new int[4][0];
			for(int ln=0;ln<this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas.length;ln++) {
				ln_trilhas[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln].in_trilha.intValue()]=VeSUtil.ArrayConcatenate(ln_trilhas[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln].in_trilha.intValue()],new int[] {ln});
			}
			String ls_trilha;
			// Only tracks 1 and 2 are read from the card. Track 3 and any track with no layout
			// entries are skipped, so their fields stay null.
			for(int ln_indice=1;ln_indice<ln_trilhas.length;ln_indice++) {
				ls_trilha=ln_indice==1?this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha1!=null?new String(this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha1):"":ln_indice==2?this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha2!=null?new String(this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha2):"":"";
				// A track with no data, or with no layout entries for it, leaves its slots null.
				// The checks below then ignore that track.
				if(!ls_trilha.isEmpty()&&ln_trilhas[ln_indice].length>0) {
					// An empty string is put in front of the split result so in_bloco counts from
					// 1. Bloco 1 is the text before the first separator. All fields of one track
					// are split with the separator of that track's first layout entry.
					String[] as_blocos=(VeSUtil.ArrayConcatenate(new String[] {""},VeSString.Split(ls_trilha,this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][0]].is_separador)));
					String ls_campo;
					for(int ln_campo=0;ln_campo<ln_trilhas[ln_indice].length;ln_campo++) {
						// Positions are 1-based and inclusive: in_posicao_inicial 1 and
						// in_posicao_final 16 take characters 0..15, 16 characters. A final
						// position of 0 or less means up to the end of the block.
						ls_campo=as_blocos[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_bloco.intValue()].substring(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_posicao_inicial.intValue()-1,this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_posicao_final.intValue()>0?this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_posicao_final.intValue():as_blocos[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_bloco.intValue()].length());
						if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_NUMERO_CARTAO==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_numero_cartao[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_NOME_PORTADOR==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_nome_portador[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_DATA_VENCIMENTO==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_data_vencimento[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_CODIGO_SERVICO==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_codigo_servico[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_DADOS_EMISSOR==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_dados_emissor[ln_indice]=ls_campo;
					}
				}
			}
			// The first track that gives a card number sets the reference. The other track must
			// give the same digits, or the read is rejected as a bad stripe read.
			for(int ln=1;ln<ls_numero_cartao.length;ln++) {
				if(ln_card_number==null&&ls_numero_cartao[ln]!=null) ln_card_number=new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]",""));
				else if(ls_numero_cartao[ln]!=null&&ln_card_number.compareTo(new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]","")))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
			}
			for(int ln=1;ln<ls_codigo_servico.length;ln++) {
				if(ls_codigo_servico[ln]!=null) {
					// The service code is read digit by digit after non-digits are removed. It
					// needs at least three digits, or the indexing below throws. For example,
					// "201" gives international with EMV chip, normal authorization, and PIN never
					// collected.
					byte[] lh_code=ls_codigo_servico[ln].replaceAll("[^0-9]","").getBytes();
					// NACIONALIDADE
					switch(lh_code[0]-'0') {
						case 1:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL;
							break;
						case 2:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV;
							break;
						case 5:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL;
							break;
						case 6:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV;
							break;
						default:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA;
							if(this.CartaoServiceCode1Verificar()&&ao_dv_pinpad.in_cartao_nacionalidade!=null&&ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
							break;
					}
					// AUTORIZACAO
					switch(lh_code[1]-'0') {
						case 0:
							ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_NORMAL;
							break;
						case 2:
							ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_ON_LINE_MANDATORIA;
							break;
						default:
							ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO;
							if(this.CartaoServiceCode2Verificar()&&ao_dv_pinpad.in_transacao_autorizacao!=null&&ao_dv_pinpad.in_transacao_autorizacao.compareTo(VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
							break;
					}
					// PEDE SENHA
					switch(lh_code[2]-'0') {
						case 0:
						case 5:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY;
							break;
						case 1:
						case 2:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_NEVER;
							break;
						case 6:
						case 7:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_WITH_PINPAD;
							break;
						default:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_INVALID;
							if(this.CartaoServiceCode3Verificar()&&ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_INVALID)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
							break;
					}
					// Both tracks must carry the same service code. The pinpad fields keep the
					// values decoded from the last track read.
					if(ln_service_code==null) ln_service_code=new VeSInteger(new String(lh_code));
					else if(ln_service_code.compareTo(new VeSInteger(new String(lh_code)))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
				}
			}
			for(int ln=1;ln<ls_data_vencimento.length;ln++) {
				try {
					if(ld_good_time==null&&ls_data_vencimento[ln]!=null) {
						// The expiry date is parsed as yyMM, so "2712" is year 27, month 12. Only
						// the first date found is checked for validity. Any later one must be
						// equal to it.
						ld_good_time=new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM");
						if(this.CartaoValidadeVerificar()) this.CartaoValidadeConsistir(ld_good_time,true);
					} else if(ls_data_vencimento[ln]!=null&&ld_good_time.compareTo(new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM"))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
				} catch(IllegalArgumentException ex) {
					throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30),false),ex);
				}
			}
		} else return;
		// These checks repeat the ones above on the same arrays. They only run when a layout
		// exists, because otherwise the method has already returned.
		for(int ln=1;ln<ls_numero_cartao.length;ln++) {
			if(ln_card_number==null&&ls_numero_cartao[ln]!=null) ln_card_number=new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]",""));
			else if(ls_numero_cartao[ln]!=null&&ln_card_number.compareTo(new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]","")))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
		}
		for(int ln=1;ln<ls_codigo_servico.length;ln++) {
			if(ls_codigo_servico[ln]!=null) {
				byte[] lh_code=ls_codigo_servico[ln].replaceAll("[^0-9]","").getBytes();
				// NACIONALIDADE
				switch(lh_code[0]-'0') {
					case 1:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL;
						break;
					case 2:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV;
						break;
					case 5:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL;
						break;
					case 6:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV;
						break;
					default:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA;
						if(this.CartaoServiceCode1Verificar()&&ao_dv_pinpad.in_cartao_nacionalidade!=null&&ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
						break;
				}
				// AUTORIZACAO
				switch(lh_code[1]-'0') {
					case 0:
						ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_NORMAL;
						break;
					case 2:
						ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_ON_LINE_MANDATORIA;
						break;
					default:
						ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO;
						if(this.CartaoServiceCode2Verificar()&&ao_dv_pinpad.in_transacao_autorizacao.compareTo(VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
						break;
				}
				// PEDE SENHA
				switch(lh_code[2]-'0') {
					case 0:
					case 5:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY;
						break;
					case 1:
					case 2:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_NEVER;
						break;
					case 6:
					case 7:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_WITH_PINPAD;
						break;
					default:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_INVALID;
						if(this.CartaoServiceCode3Verificar()&&ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_INVALID)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
						break;
				}
				if(ln_service_code==null) ln_service_code=new VeSInteger(new String(lh_code));
				else if(ln_service_code.compareTo(new VeSInteger(new String(lh_code)))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
			}
		}
		for(int ln=1;ln<ls_data_vencimento.length;ln++) {
			try {
				if(ld_good_time==null&&ls_data_vencimento[ln]!=null) {
					ld_good_time=new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM");
					if(this.CartaoValidadeVerificar()) this.CartaoValidadeConsistir(ld_good_time,true);
				} else if(ls_data_vencimento[ln]!=null&&ld_good_time.compareTo(new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM"))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
			} catch(IllegalArgumentException ex) {
				throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30),false),ex);
			}
		}
	}

    // Recomputes the indexes only when they differ from the ones stored at the last normalization
    private void IndexNormalizar()
    {
        // The early return compares array references, not contents, so any step that replaces one
        // of these arrays forces a full recomputation.
        if(io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX) == in_parametro_index                &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX) == in_parametro_index                 &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX) == in_parametro_index        &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX) == in_bits_index            &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX) == in_rede_index              ) return;

        HashSet lo_st_redes_index = new HashSet();
        HashSet lo_st_index_parametros = null;
        int     ln_index;

        if(in_parametro_index != null)
        {
            // This set stays null when there are no parameter rows, which later leaves the bits
            // unrestricted and produces an empty parameter array.
            if(lo_st_index_parametros == null) lo_st_index_parametros = new HashSet();
            
            // A null index (the pending transactions' one) has no parameter
            for(ln_index = 0; ln_index < in_parametro_index.length; ln_index ++)
            {
                if(in_parametro_index[ln_index] != null) lo_st_index_parametros.add(new Integer(in_parametro_index[ln_index][0]));
            }
            
            // For a bill-payment transaction with no product, or a cash product, REDECARD networks
            // count as having parameters even if no parameter row lists them.
            if((in_rede_index != null) && (io_transaction != null))
            {
                if((DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo)) &&
                   ((io_transaction.is_transacao_produto == null)||
                    (DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DINHEIRO.equals(io_transaction.is_transacao_produto))))
                {
                    for(int lndex = 0; lndex < in_rede_index.length; lndex ++)
                    {
                        if(DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(io_cfg_data.io_cfg_parametro[in_rede_index[lndex]].io_valor_loja_rede.is_rede))
                        {
                            lo_st_index_parametros.add(new Integer(in_rede_index[lndex]));
                        }
                    }
                }
            }
        }

        HashSet lo_st_index_bits = new HashSet();

        // Becomes true when at least one bits entry leaves its mandatory-parameter flag null or
        // true; only then are the bits restricted to networks that also have parameters.
        ib_parametro_usar = false;

        // in_bits_index must be non-null here; each row holds a configuration index, a bits index
        // and a flow index, in that order.
        for(ln_index = 0; ln_index < in_bits_index.length; ln_index ++)
        {
            lo_st_index_bits.add(new Integer(in_bits_index[ln_index][0]));
            if(!ib_parametro_usar)
            {
                ib_parametro_usar = (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar == null) ||
                                    (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar);
            }
        }
        
        if(ib_parametro_usar && (lo_st_index_parametros != null))
        {
            lo_st_index_bits.retainAll(lo_st_index_parametros);
        }
        
        if(in_rede_index != null)
        {
            for(ln_index = 0; ln_index < in_rede_index.length; ln_index ++)
            {
                lo_st_redes_index.add(new Integer(in_rede_index[ln_index]));
            }
            // Only networks that have a surviving bits entry remain; with no network index, the
            // bits networks are used directly.
            lo_st_redes_index.retainAll(lo_st_index_bits);
        }
        else
        {
            lo_st_redes_index = lo_st_index_bits;
        }
                
        ArrayList lo_vt_pagamento = new ArrayList();

        if((lo_st_index_parametros != null) && (in_parametro_index != null))
        {
            for(ln_index = 0; ln_index < in_parametro_index.length; ln_index ++)
            {
                if((in_parametro_index[ln_index] != null) && lo_st_redes_index.contains(new Integer(in_parametro_index[ln_index][0])))
                {
                    // A null payment flag counts as enabled, so a row is dropped only when every
                    // card, credit, debit, cheque and cash flag is explicitly false.
                    if((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_credito == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_credito)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_debito == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_debito)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cheque == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cheque)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_dinheiro == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_dinheiro))
                    {
                        lo_vt_pagamento.add(in_parametro_index[ln_index]);
                    }
                }
            }
        }
        in_parametro_index = new int[lo_vt_pagamento.size()][];
        lo_vt_pagamento.toArray(in_parametro_index);

        ArrayList lo_vt_bits = new ArrayList();

        for(ln_index = 0; ln_index < in_bits_index.length; ln_index ++)
        {
            if(lo_st_redes_index.contains(new Integer(in_bits_index[ln_index][0])))
            {
                lo_vt_bits.add(in_bits_index[ln_index]);
            }
        }
        in_bits_index = new int[lo_vt_bits.size()][];
        lo_vt_bits.toArray(in_bits_index);

        Integer[] lo_rede_index = new Integer[lo_st_redes_index.size()];

        // Sorting sets the order of the network index, since HashSet iteration order is not
        // defined.
        Arrays.sort(lo_st_redes_index.toArray(lo_rede_index));

        in_rede_index = (int[])DalbeTorUtil.arraycopy(lo_rede_index, new int[lo_rede_index.length]);

        // Storing the new arrays makes the next call return early unless one of them is replaced
        // again.
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX  , in_parametro_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX  , in_parametro_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX, in_parametro_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX, in_bits_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX, in_rede_index);

        // The index managers are rolled back after the arrays change so they do not keep positions
        // into the old arrays.
        this.io_parametro_index_manager.Rollback();
        this.io_bits_index_manager.Rollback();
        this.io_rede_index_manager.Rollback();
}

    public void IndexOrganizar() throws DalbeTorConfiguracaoPesquisarException
    {
        this.IndexOrganizar(true);
    }

    /**
     * Rolls back the index managers and normalizes; when asked, it intersects parameters with bits
     * and normalizes again. Any failure, including an empty network list, is rethrown as this
     * exception.
     */
    private void IndexOrganizar(boolean ab_parametros_bits_interseccionar) throws DalbeTorConfiguracaoPesquisarException
    {
        try
        {
            this.io_parametro_index_manager.Rollback();
            this.io_bits_index_manager.Rollback();
            this.io_rede_index_manager.Rollback();
            this.IndexNormalizar();
            if(ab_parametros_bits_interseccionar)
            {
                this.ParametrosBitsInterseccionar();
                this.IndexNormalizar();
            }
            if(this.in_rede_index.length == 0)
            {
                throw new DalbeTorConfiguracaoPesquisarException("Não há redes disponíveis.");
            }
        }
        catch(Throwable ao_throwable)
        {
            throw new DalbeTorConfiguracaoPesquisarException(
                ao_throwable.toString().contains("Não há redes disponíveis")?
                    "PARÂMETROS INEXISTENTES.\nNecessário realizar uma carga de parâmetros (Inicialização).\n"
                    : 
                    "", 
                ao_throwable
            );
        }
    }
    
    /**
     * Binds a new transaction and returns to state 0, so state 0 must already be recorded in the
     * state lists.
     */
    public final void Reset(DalbeTorTransacao ao_transaction) throws IllegalArgumentException, DalbeTorConfiguracaoPesquisarException
    {
        if(ao_transaction == null) throw new IllegalArgumentException("'ao_transaction' não pode ser null");
        io_transaction = ao_transaction;
        this.Back(0);
    }

    /**
     * Restores the indexes and dynamic variables saved for the given state and discards every
     * later state, keeping at least one entry.
     */
    public void Back(int an_estado) throws IllegalArgumentException, DalbeTorConfiguracaoPesquisarException
    {
        // Both conditions must hold, so this throws only when an_estado is negative and also not
        // below the current state; an out-of-range index instead fails in the list get.
        if((an_estado >= in_estado_atual) && (an_estado < 0))
        {
            throw new IllegalArgumentException(this.getClass().getName()+"<"+this+">.Back(int) - Parâmetro não pode ser menor que zero ou maior igual ao estado atual.");
        }
        
        this.in_parametro_index = (int[][])io_vt_parametro_states.get(an_estado);
        this.in_rede_index = (int[])io_vt_rede_states.get(an_estado);
        this.in_bits_index = (int[][])io_vt_bits_states.get(an_estado);
        this.io_mp_dynamic_variable = (HashMap)io_vt_variables_states.get(an_estado);
        // The intersection step is skipped because the saved state already reflects it.
        this.IndexOrganizar(false);

        // States are removed from the end so lower positions stay valid while the loop runs.
        for(int i = this.io_vt_parametro_states.size() - 1; (this.io_vt_variables_states.size() > 1) && (i > an_estado); i --)
        {
            this.io_vt_parametro_states.remove(i);
            this.io_vt_rede_states.remove(i);
            this.io_vt_bits_states.remove(i);
            this.io_vt_variables_states.remove(i);
        }
        
        this.in_estado_atual = an_estado;
    }

    /**
     * Combines the bits flows (group 0) with per-network rules for the card entry mode (group 1)
     * to decide whether the last four digits are collected. When the result is not mandatory, it
     * narrows the bits to flows that match the decision and moves to the next state.
     */
    public boolean Ultimos4DigitosNecessidadeVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
        int ln_index;

        for(ln_index = 0; ln_index < this.in_bits_index.length; ln_index ++)
        {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 
                                   0, 
                                   this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].ultimos_4digitos.ib_collect);
        }

        DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = this.io_transaction.TransacaoCartaoGet();
        // Without a known entry mode, every network votes against collecting.
        if((lo_transacao_cartao == null)||(lo_transacao_cartao.is_entrada == null))
        {
            for(ln_index = 0; ln_index < this.in_rede_index.length; ln_index ++)
            {
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 
                                  1, 
                                  Boolean.FALSE);
            }
        }
        else
        {
            for(ln_index = 0; ln_index < this.in_parametro_index.length; ln_index ++)
            {
                // A null flag for the entry mode counts as collect; an unknown entry mode never
                // collects.
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede,
                                       1,
                                       "Digitado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                              (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_digitado_4ultimos_digitar == null) ||
                               this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_digitado_4ultimos_digitar.booleanValue()
                                                                            : "Magnético".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                              (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_lido_4ultimos_digitar == null) ||
                               this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_lido_4ultimos_digitar.booleanValue()
                                                                            : "Circuito Integrado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                              (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_chip_4ultimos_digitar == null) ||
                               this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_chip_4ultimos_digitar.booleanValue()
                                                                            : false);
            }
        }

        try
        {
            Object lo_resultado = lo_combinacao.Result();
            boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;

            if(lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
            {
                this.Ultimos4DigitosFiltrar(lb_collect);
            }

            return lb_collect;
        }
        catch(VeSCombination.VeSInvalidCombinationException ao_ex_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta do campo '4 Últimos Números do Cartão'.", ao_ex_combination);
        }
    }
    
    /**
     * Keeps only the bits flows whose collect flag equals the decision; throws if none remain, and
     * otherwise advances the state.
     */
    private void Ultimos4DigitosFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_vt_buffer = new ArrayList();

        for(int ln_index = 0; ln_index < this.in_bits_index.length; ln_index ++)
        {
            if(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].ultimos_4digitos.ib_collect == ab_coletado)
            {
                lo_vt_buffer.add(this.in_bits_index[ln_index]);
            }
        }

        if(!lo_vt_buffer.isEmpty())
        {
            int[][] ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há mapa de BITs para continuar a transação.");
        }
    }

    /**
     * Returns false without filtering when the card entry mode is unknown.
     */
    public boolean CodigoSegurancaNecessidadeVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
	    boolean lb_collect = false;
        if(this.io_transaction.TransacaoCartaoGet().is_entrada == null) return lb_collect;
        
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
        int ln_index;

        for(ln_index = 0; ln_index < this.in_bits_index.length; ln_index ++)
        {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede,
                              0,
                              this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].codigo_seguranca.ib_collect);
        }

        for(ln_index = 0; ln_index < this.in_parametro_index.length; ln_index ++)
        {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 
                              1,
                              "Digitado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                                (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato != null && "Convcard".equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato) && this.io_transaction.TransacaoCartaoGet().ih_cartao_trilha2 != null && this.io_transaction.TransacaoCartaoGet().ih_cartao_trilha2.length == 13) ? Boolean.FALSE
                                 : this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_digitado_cvv2_digitar
                                                                         : "Magnético".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                                                                               (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato != null && "Convcard".equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato) && this.io_transaction.TransacaoCartaoGet().ih_cartao_trilha2.length == 13) ? Boolean.FALSE
                                                                                : (
                                                                                        ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_VERO))||(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_BANRISUL)))&&(this.io_transaction.TransacaoCartaoGet().HasFallback())
                                                                                ) ? Boolean.TRUE
                                                                                       : this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_lido_cvv2_digitar
                                                                                                                                               : "Circuito Integrado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                                                                                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_chip_cvv2_digitar
                                                                                                                                                    : "Contactless".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) && !DalbeTorPinpad.CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR.equals(this.io_transaction.TransacaoCartaoGet().in_cartao_tipo_leitura) ? Boolean.FALSE
                                                                                                                                                    : null
             );
       }

        try
        {
            Object lo_resultado = lo_combinacao.Result();
            lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;

            if(lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
            {
                this.CodigoSegurancaFiltrar(lb_collect);
            }

            return lb_collect;
        }
        catch(VeSCombination.VeSInvalidCombinationException ao_ex_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta do campo 'Código de Segurança'.", ao_ex_combination);
        }
    }

    /**
     * Returns the first non-null maximum digit count among the parameter rows, or null if every
     * row leaves it unset or there are no rows.
     */
    public VeSInteger CodigoSegurancaDigitosColetar() throws DalbeTorConfiguracaoPesquisarException
    {
        VeSInteger lo_digitos = null;

        // The value is read after the row check, so the loop stops at the first row that supplies
        // a value.
        for(int ln_index = 0; (ln_index < this.in_parametro_index.length) && (lo_digitos == null); lo_digitos = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].in_cartao_cvv2_digito_max, ln_index ++);

        return lo_digitos;
    }
    /*
     * Searches the loaded configuration for the parameter and bit-map entries that still fit the
     * current transaction, narrowing them as each card field is collected.
     */


  /**
   * Keeps only the bit-map entries whose security-code collect flag equals ab_coletado. If none
   * are left it throws and leaves in_bits_index unchanged.
   */
  private void CodigoSegurancaFiltrar(final boolean ab_coletado)
      throws DalbeTorConfiguracaoPesquisarException {
    final ArrayList lo_vt_buffer = new ArrayList();
    {
      for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_seguranca.ib_collect == ab_coletado)
          lo_vt_buffer.add(in_bits_index[ln_index]);
    }
    if (lo_vt_buffer.isEmpty())
      throw new DalbeTorConfiguracaoPesquisarException(
          "Não há mapa de BITs para continuar a transação.");
    final int[][] ln_bits_index = new int[lo_vt_buffer.size()][];
    lo_vt_buffer.toArray(ln_bits_index);
    // The state moves on only after the narrowed set is in place.
    in_bits_index = ln_bits_index;
    EstadoProximoIr();
  }

  /**
   * The expiry check runs first, but its failure is held back. It is only thrown if dropping the
   * parameters that demand the check leaves nothing usable. If the check passes, nothing is
   * changed.
   */
  private void CartaoLidoDataValidadeFiltrar(final VeSInteger an_cartao_tipo,
      final VBIDatetime ad_cartao_validade)
      throws DalbeTorConfiguracaoPesquisarException {
    DalbeTorConfiguracaoPesquisarException lo_ex_cartao_validade = null;
    {
      try {
        CartaoValidadeConsistir(ad_cartao_validade, true);
      } catch (final DalbeTorConfiguracaoPesquisarException ao_ex_pesquisar) {
        lo_ex_cartao_validade = ao_ex_pesquisar;
      }
    }
    // Magnetic cards are tested against the read-expiry flag. Easy entry, EMV and both TIBC types
    // are tested against the chip-expiry flag. Any other type is rejected before anything is
    // dropped.
    final boolean lb_cartao_magnetico;
    if (an_cartao_tipo.compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_MAGNETIC) == 0)
      lb_cartao_magnetico = true;
    else if (an_cartao_tipo
        .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_EASY_ENTRY) == 0
        || an_cartao_tipo
            .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_EMV) == 0
        || an_cartao_tipo
            .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V1) == 0
        || an_cartao_tipo
            .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V3) == 0)
      lb_cartao_magnetico = false;
    else
      throw new IllegalArgumentException("'an_cartao_tipo' inválido ("
          + an_cartao_tipo.format() + ")");
    if (lo_ex_cartao_validade != null) {
      // the expiry date failed: drop the parameters that require checking it
      io_parametro_index_manager.ArrayIndexLoop(lb_cartao_magnetico ? new ArrayIndexLoopInteraction(null) {
        @Override
        public void InteractionExecute(final int an_interaction_counter,
            final Object ao_index,
            final Map ao_mp_variables)
            throws DalbeTorConfiguracaoPesquisarException {
          final int[] ln_index = (int[]) ao_index;
          // A null flag counts as false, so that entry is kept.
          if (io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_lido_verificar != null
              && io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_lido_verificar)
            IndexDrop();
        }
      }
          : new ArrayIndexLoopInteraction(null) {
            @Override
            public void InteractionExecute(
                final int an_interaction_counter,
                final Object ao_index,
                final Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException {
              final int[] ln_index = (int[]) ao_index;
              if (io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_chip_verificar != null
                  && io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_chip_verificar)
                IndexDrop();
            }
          }, true);
      // If the commit finds nothing left, the original expiry failure is thrown instead of the
      // commit's own exception.
      try {
        io_parametro_index_manager.Commit(true);
        EstadoProximoIr();
      } catch (final DalbeTorConfiguracaoPesquisarException ao_ex_pesquisar) {
        throw lo_ex_cartao_validade;
      }
    }
  }

  /**
   * Reads only the first remaining parameter entry, so it assumes at least one is left. Chip entry
   * uses the chip flag, magnetic entry the read flag, and any other entry mode the typed flag. A
   * null flag gives false.
   */
  public boolean CartaoDataValidadeConsistir()
      throws DalbeTorConfiguracaoPesquisarException {
    return "Circuito Integrado".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_chip_verificar != null
        && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_chip_verificar
        : "Magnético".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_lido_verificar != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_lido_verificar
            :
        io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_digitado_verificar != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_digitado_verificar;
  }

  /**
   * True only when the first parameter entry belongs to the Amex network and the expiry check
   * applies to it.
   */
  public boolean CartaoChipDataValidadeConsistir()
      throws DalbeTorConfiguracaoPesquisarException {
    return (DalbeTorUtil.TRANSACAO_REDE_AMEX
        .equals(io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede) && CartaoDataValidadeConsistir()) ? true
        : false;
  }

  /**
   * Asks the combination whether the expiry date must be collected. Column 0 holds each bit
   * entry's collect flag and column 1 the parameter side.
   */
  public boolean CartaoDataValidadeVerificar()
      throws DalbeTorConfiguracaoPesquisarException {
    final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(
        in_rede_index, io_cfg_data);
    {
      for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        lo_combinacao
            .Add(
                io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
                0,
                io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cartao_validade.ib_collect);
    }
    // When parameters are not used, every network is forced to collect in column 1.
    if (ib_parametro_usar) {
      for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
        lo_combinacao
            .Add(
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede,
                1,
                "Circuito Integrado".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_chip_validade_digitar
                    : "Magnético".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_validade_digitar
                        : io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_validade_digitar);
      // A cash payment adds a Redecard vote against typing the expiry.
      if (ContaPagamentoDinheiro())
        lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
    } else
      for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
        lo_combinacao.Add(
            io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede,
            1,
            Boolean.TRUE);
    try {
      final Object lo_resultado = lo_combinacao.Result();
      // This is an identity comparison with the sentinel constant, not equals().
      final boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
      // When the field is skipped, the lists are narrowed as if no date had been collected: only
      // entries that do not collect it are kept.
      if (!lb_collect)
        CartaoDataValidadeFiltrar(null);
      return lb_collect;
    } catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
      throw new DalbeTorConfiguracaoPesquisarException(
          "Problemas na verificação de coleta do campo 'Validade do Cartão'.",
          ao_ex_combination);
    }
  }

  /**
   * A null date means the expiry was not collected. The date is returned unchanged, so callers can
   * pass the value through.
   */
  public final VBIDatetime CartaoDataValidadeFiltrar(
      final VBIDatetime ad_cartao_validade)
      throws DalbeTorConfiguracaoPesquisarException {
    final boolean lb_coletado = ad_cartao_validade != null;
    boolean lb_data_validade_ok = lb_coletado;
    // Cielo transactions skip the expiry consistency check here. A failing check throws before any
    // list is narrowed.
    if (lb_data_validade_ok && CartaoDataValidadeConsistir()
        && !RedeNomeCapturar().equals(DalbeTorUtil.TRANSACAO_REDE_CIELO))
      CartaoValidadeConsistir(ad_cartao_validade, false);
    final ArrayList lo_vt_buffer = new ArrayList();
    boolean lb_parametro_usar = false;

    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
      // Becomes true once any remaining bit entry requires parameters, and then stays true.
      if (!lb_parametro_usar)
        lb_parametro_usar = io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar;

      if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cartao_validade.ib_collect == lb_coletado)
        lo_vt_buffer.add(in_bits_index[ln_index]);
    }
    // An empty result throws before in_bits_index is touched.
    if (lo_vt_buffer.isEmpty())
      throw new DalbeTorConfiguracaoPesquisarException(
          "Não há mapa de BITs para continuar a transação.");
    // The narrowed bit map is held in a local array. It is assigned at the end only, so if the
    // parameter narrowing below throws, in_bits_index still holds the old entries.
    int[][] ln_bits_index = new int[lo_vt_buffer.size()][];
    lo_vt_buffer.toArray(ln_bits_index);
    lo_vt_buffer.clear();
    final String ls_cartao_entrada = io_transaction.TransacaoCartaoGet().is_entrada;
    // The parameter list is narrowed only when a date was collected, some bit entry requires
    // parameters, and the payment is not cash. Otherwise in_parametro_index is left as it was.
    if (lb_coletado && lb_parametro_usar && !ContaPagamentoDinheiro()) {
      for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
        if (!lb_coletado
            && ((ls_cartao_entrada == "Circuito Integrado"
                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_chip_validade_digitar == null
                || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_chip_validade_digitar == lb_coletado))
            || (ls_cartao_entrada == "Magnético"
                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_validade_digitar == null
                || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_validade_digitar == lb_coletado))
            || (ls_cartao_entrada == "Digitado"
                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_validade_digitar == null
                || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_validade_digitar == lb_coletado)))
            || lb_data_validade_ok
            || (ls_cartao_entrada == "Digitado" && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_digitado_verificar != null && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_digitado_verificar)
            || (ls_cartao_entrada == "Magnético"
                && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_lido_verificar != null
                && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_lido_verificar)
            || (ls_cartao_entrada == "Circuito Integrado"
                && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_chip_verificar != null
                && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_chip_verificar))
          lo_vt_buffer.add(in_parametro_index[ln_index]);
      }
      // If no parameter fits, this throws and the narrowed bit map is discarded.
      if (lo_vt_buffer.isEmpty())
        throw new DalbeTorConfiguracaoPesquisarException(
            "Não há PARÂMETROS para continuar a transação.");
      in_parametro_index = new int[lo_vt_buffer.size()][];
      lo_vt_buffer.toArray(in_parametro_index);
    }
    // Both lists are committed before the state moves on.
    in_bits_index = ln_bits_index;
    EstadoProximoIr();
    return ad_cartao_validade;
  }

  /**
   * Shorthand for the two-argument overload with no filters.
   */
  public Set CartaoEntradaTipoDisponivel()
      throws DalbeTorConfiguracaoPesquisarException {
    return CartaoEntradaTipoDisponivel(null, null);
  }

    /**
     * Collects the card entry modes available for the current transaction from both index tables
     * and combines them per network. The combined modes are cached as a dynamic variable and then
     * the state machine is advanced. A null network or version means all networks are considered.
     */
    public Set CartaoEntradaTipoDisponivel(final String as_rede, final String as_rede_versao) throws DalbeTorConfiguracaoPesquisarException {
        // Entries from the bits configuration go to group 0, entries from the parameter configuration to group 1
        final DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao = new DalbeTorConfiguracaoRelacaoCombinacao(in_rede_index, io_cfg_data);

        // Each in_bits_index entry is an {parameter, bits value} pair. The else-if chain means one
        // bits entry yields at most one entry mode, chosen by exact string match on
        // is_cartao_entrada, accents included.
        for (int i = 0; i < in_bits_index.length; i++) {
            // For typed, magnetic, chip and contactless, a null store-level flag counts as
            // enabled. Only an explicit false blocks the mode.
            if ("Digitado".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&
                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado)) {
                // When either as_rede or as_rede_versao is null the network filter is skipped
                // entirely, so every enabled mode of every network is offered. Otherwise both the
                // network and its version must match exactly. Because && binds tighter than ||,
                // the two equals calls form a single alternative.
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Digitado");
                }
            } else if ("Magnético".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&
                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Magnético");
                }
            } else if ("Circuito Integrado".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&

                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Circuito Integrado");
                }
            } else if ("Contactless".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&

                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Contactless");
                }
            } else if ("Código de Barras".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras != null &&
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Código de Barras");
                }
            }
        }

        // Each in_parametro_index entry is an {parameter, value} pair. Unlike the bits loop, the
        // checks below are independent ifs, so one parameter entry can contribute several entry
        // modes at once.
        for (int i = 0; i < in_parametro_index.length; i++) {
            // Manual entry needs the store-level flag to be null or true. It also needs either the
            // explicit ib_cartao_numero_digitar flag, or a stripe fallback on a network other than
            // Elavon or GlobalPay. The card null check comes before HasFallback so a transaction
            // without a card does not dereference null.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado) &&
                    ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_cartao_numero_digitar != null &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_cartao_numero_digitar) ||
                    ((!DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede) &&
                    !DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) &&
                    this.io_transaction.TransacaoCartaoGet() != null && this.io_transaction.TransacaoCartaoGet().HasFallback() && this.TransacaoCartaoFallbackTarja()))) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Digitado");
                }
            }
            // A null parameter-level ib_magnetico counts as allowed, as with the store-level flag.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico) &&
                    (io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_magnetico == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_magnetico)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Magnético");
                }
            }
            // ib_chip follows the same null-means-allowed rule as the magnetic check above.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip) &&
                    (io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_chip == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_chip)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Circuito Integrado");
                }
            }
            // Contactless treats the two flags differently. A null store-level flag allows it, but
            // the parameter-level ib_contactless must be explicitly true.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless) &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_contactless != null &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_contactless) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Contactless");
                }
            }
            // Barcode depends only on the store-level flag, which must be explicitly true. No
            // parameter-level flag is consulted, so every parameter entry of such a store offers
            // it once the network filter passes.
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras != null &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Código de Barras");
                }
            }
        }

        try {
            // The combination result is cast to Object[]. Any other return type fails here with a
            // ClassCastException, which the catch below does not wrap.
            final Object[] lo_cartao_entrada = (Object[]) lo_combinacao.Result();
            // Copying into a HashSet drops duplicate modes reported by several networks or
            // entries. The set has no defined order.
            Set lo_st_cartao_entrada = new HashSet();
            for (int i = 0; i < lo_cartao_entrada.length; i++) {
                lo_st_cartao_entrada.add(lo_cartao_entrada[i]);
            }
            // The set is made read-only before it is both cached and returned. Callers therefore
            // cannot change the value stored under DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA.
            lo_st_cartao_entrada = Collections.unmodifiableSet(lo_st_cartao_entrada);
            this.io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA, lo_st_cartao_entrada);

            // The state advance runs only after the available modes are stored. When the
            // combination is invalid, the exception skips both the cache write and the state
            // change.
            this.EstadoProximoIr(false);

            return lo_st_cartao_entrada;
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar modos de entrada do cartão disponíveis para esta transação.", ao_ex_invalid_combination);
        }
    }
    /*
     * Narrows the configured parameter, bit-map and network index tables to the entries that fit the
     * current card entry mode and boarding-tax collection, then moves the flow to the next state.
     */



    /**
     * Keeps only the parameter and bit rows that accept as_cartao_entrada and replaces both index
     * tables with them. Throws a user-facing message when nothing survives. The entry mode is
     * matched literally against "Digitado", "Magnético", "Circuito Integrado" and "Contactless",
     * and "Digitado" is matched ignoring case.
     */
    public void CartaoEntradaTipoFiltrar(String as_cartao_entrada, DalbeTorPinpadStatistical ao_statistical_section, boolean ab_cartao_chip_presenca, VeSPinpadCompartilhado ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_vt_parametro = new ArrayList();
        boolean lb_magnetico_com_chip = false;
        // An entry-mode set stored as a dynamic variable takes precedence;
        // CartaoEntradaTipoDisponivel is used only when none is stored.
        Set lo_st_cartao_entrada = (Set) io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA);
        if (lo_st_cartao_entrada == null)
            lo_st_cartao_entrada = CartaoEntradaTipoDisponivel();
        // A mode is accepted only if it is both requested and present in the available set;
        // otherwise no rows are collected and the final rejection message is thrown.
        for (int ln_parametro_index = 0; ln_parametro_index < in_parametro_index.length; ln_parametro_index++)
            if (lo_st_cartao_entrada.contains("Digitado") && "Digitado".equalsIgnoreCase(as_cartao_entrada)) {
                // Keyed entry is allowed for every row when there is no working magnetic reader or
                // no pinpad. Otherwise each row needs the fallback-stripe or keyed-entry flag.
                boolean lb_leitor_magnetico = LeitorMagneticoExistenteFuncionandoVerificar() && (ao_dv_pinpad != null);
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    if (io_transaction.TransacaoCartaoGet().HasFallback() && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_tarja != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_tarja || !lb_leitor_magnetico|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_numero_digitar != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_numero_digitar && (!DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) && !DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || !io_transaction.TransacaoCartaoGet().HasFallback()))
                        lo_vt_parametro.add(in_parametro_index[ln_index]);
                // Throws on the first pass of the outer loop, so one empty scan is enough to
                // reject keyed entry.
                if (lo_vt_parametro.isEmpty())
                    throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73),false));

            } else if (lo_st_cartao_entrada.contains("Magnético") && "Magnético".equals(as_cartao_entrada)) {
                // Decides whether a swiped card must be treated as a chip card. A cancellation on
                // a network other than Elavon or GlobalPay is never treated as chip. With
                // ib_service_code_1_verificar set, the chip-presence flag decides. A null
                // ib_cartao_chip leaves the decision to the fallback state and the network.
                lb_magnetico_com_chip = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo) && !DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_transaction.is_rede) && !DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_transaction.is_rede) ? false
                        : io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_cartao_chip != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_cartao_chip
                        ? ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar == null) || (!io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar) && ab_cartao_chip_presenca)
                        : (!io_transaction.TransacaoCartaoGet().HasFallback() && !DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede)) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar == null) || (!io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar)
                        ? false : ab_cartao_chip_presenca
                        : ab_cartao_chip_presenca;

                // The row is added first and then removed again by either branch below if the
                // swipe is not acceptable for it.
                lo_vt_parametro.add(in_parametro_index[ln_parametro_index]);
                if (io_transaction.TransacaoCartaoGet().HasFallback()) {
                    // With a pending fallback, the row is dropped for chip cards whose network
                    // accepts chip input but whose parameter refuses chip fallback. It is also
                    // dropped on Elavon or GlobalPay when chip input or the chip flag is off.
                    if (lb_magnetico_com_chip && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_fallback_chip != null && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_fallback_chip)
                            || (DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede))
                            && (!io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_chip != null) && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_chip)))
                        lo_vt_parametro.remove(lo_vt_parametro.size() - 1);
                    else if (io_transaction.TransacaoCartaoGet().HasFallback() && !lb_magnetico_com_chip)
                        io_transaction.TransacaoCartaoGet().FallbackRemove();
                } else
                    if ((!DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_cartao_tipo) || !CartaoForaDoPadraoVerificar()) && lb_magnetico_com_chip && (DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip)))
                        lo_vt_parametro.remove(lo_vt_parametro.size() - 1);
            } else if (lo_st_cartao_entrada.contains("Circuito Integrado") && "Circuito Integrado".equals(as_cartao_entrada)) {
                // Chip entry needs chip input enabled on the network. A null chip flag on the
                // parameter counts as allowed.
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_chip == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_chip))
                        lo_vt_parametro.add(in_parametro_index[ln_index]);
                // The chip-refused message ends with a prompt to swipe instead.
                if (lo_vt_parametro.isEmpty())
                    throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder(String.valueOf(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(64),false))).
                            append('\n').
                                                                             append("PASSE O CARTÃO").
                                                                             toString());
            } else if (lo_st_cartao_entrada.contains("Contactless") && "Contactless".equals(as_cartao_entrada)) {
                // Contactless follows the same rule as chip: the network must enable it, and a
                // null parameter flag counts as allowed.
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_contactless == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_contactless))
                        lo_vt_parametro.add(in_parametro_index[ln_index]);
                // With a pinpad the fixed contactless text is shown; without one, the
                // network-specific message 73 is shown.
                if (lo_vt_parametro.isEmpty())
                    throw new DalbeTorConfiguracaoPesquisarException(ao_dv_pinpad != null ? "Operação Inválida.\r\n\r\nUso de cartão sem contato não permitida." : RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73),false));
            }


        ArrayList lo_vt_bits = new ArrayList();

        // Bit rows are matched to the entry mode by exact string equality.
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
            if (as_cartao_entrada.equals(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_cartao_entrada)){
                lo_vt_bits.add(in_bits_index[ln_index]);
            }

        // Both tables must keep at least one row. A surviving parameter with no matching bit map
        // still rejects the mode.
        if ((lo_vt_parametro.size() > 0) && (lo_vt_bits.size() > 0)) {
            in_parametro_index = new int[lo_vt_parametro.size()][];
            lo_vt_parametro.toArray(in_parametro_index);
            in_bits_index = new int[lo_vt_bits.size()][];
            lo_vt_bits.toArray(in_bits_index);
            EstadoProximoIr();

            return;
        } else if (lb_magnetico_com_chip) {
            // Reached for a swiped chip card whose rows were all removed. Message 62 replaces 63
            // when a fallback is pending and chip fallback is off. The check reads the first row
            // of the table as it was on entry, since the table is replaced only on success.
            int ln_message = 63;

            if (io_transaction.TransacaoCartaoGet().HasFallback() && !io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_fallback_chip)
                ln_message = 62;

            // When the only acquirer is REDECARD or USEREDE, the message gets an explicit
            // insert-the-card prompt in front.
            throw new DalbeTorConfiguracaoPesquisarException(UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD) || UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) ? new StringBuilder("Cartão com chip. Insira o cartão\n\n").
                                                                     append(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(ln_message),false)).
                                                                     toString() : RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(ln_message),false));
        } else
        throw new DalbeTorConfiguracaoPesquisarException(ao_dv_pinpad != null ? "Circuito Integrado".equals(as_cartao_entrada) ? "LEITOR INATIVO PASSE O CARTAO\r\n\r\nUso de cartão com chip não permitido." :
                                                                         new StringBuilder("Operação Inválida.\r\n").
                                                                         append("Digitado".equals(as_cartao_entrada) ?
                                                                                "Digitação do numero do cartão não permitida." :
                                                                                "Magnético".equals(as_cartao_entrada) ?
                                                                                "Leitura da trilha magnética do cartão não permitida." :
                                                                                "Contactless".equals(as_cartao_entrada) ? "Uso de cartão sem contato não permitido." :
                                                                                "").
                                                                         toString() : RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73),false));
    }

    /**
     * A pinpad counts as installed only when the terminal configuration exists and has a
     * communication XML.
     */
    public boolean PinpadInstaladoVerificar()
    {
        if (io_cfg_data.io_cfg_terminal == null || io_cfg_data.io_cfg_terminal.XmlComunicacaoGet() == null)
            return false;
        return true;
    }
    public boolean LeitorMagneticoExistenteFuncionandoVerificar(){
        // The reader must be explicitly enabled; a null flag counts as absent.
        if (!PinpadInstaladoVerificar() || io_cfg_data.io_cfg_terminal.ib_leitor_magnetico == null || !io_cfg_data.io_cfg_terminal.ib_leitor_magnetico)
            return false;
        return true;
    }
    /**
     * Used when parameters are not in use: each network gets TRUE in column 1 of the combination.
     */
    private void TransacaoSemParametrosIndicar(DalbeTorConfiguracaoColetaCombinacao ao_combinacao_coleta) {
        for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
            ao_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
    }

    /**
     * Returns whether the boarding tax must be collected. Unless the result is mandatory, the bit
     * rows are also narrowed to match it. Any bit row with TEF flow 18 returns false at once, with
     * no narrowing.
     */
    public boolean TaxaEmbarqueNecessidadeVerificar() throws DalbeTorConfiguracaoPesquisarException {
        //Verifica se deve coletar o campo Taxa de Embarque. Utiliza a combinacao dos parâmetros 'Air Company', e campos 'Taxa de Embarque'.
        for (int ln_index_1 = 0; ln_index_1 < in_bits_index.length; ln_index_1++)
            if ((io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].in_fluxo_tef!= null ) && (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].in_fluxo_tef.shortValue() == 18))
                return false;
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
        boolean lb_air_company = false;
        for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
            if ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_air_company != null) && (io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_air_company)) {
                lb_air_company = true;
                for (int ln_index_1 = 0; ln_index_1 < in_bits_index.length; ln_index_1++)
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].io_fluxos[in_bits_index[ln_index_1][2]].taxa_embarque.ib_collect);

                if (ib_parametro_usar)
                    for (int ln_index_2 = 0; ln_index_2 < in_parametro_index.length; ln_index_2++)
                        lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index_2][0]].io_valor_loja_parametro[in_parametro_index[ln_index_2][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index_2][0]].io_valor_loja_parametro[in_parametro_index[ln_index_2][1]].ib_taxa_embarque);
                else
                    TransacaoSemParametrosIndicar(lo_combinacao);
            }
        try {
            // With no air-company network, the result stays "ignored", so collection is false and
            // only bit rows that do not collect are kept.
            Object lo_resultado = DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            if (lb_air_company)
                lo_resultado = lo_combinacao.Result();
            boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            // A mandatory result keeps every bit row, because all of them will collect anyway.
            if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
                TaxaEmbarqueFiltrar(lb_collect);
            return lb_collect;
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação da coleta do campo 'Taxa de Embarque'.", ao_ex_combination);
        }
    }

    /**
     * Keeps the bit rows whose boarding-tax collect flag equals ab_coletado and advances the
     * state. Throws when none match, and in_bits_index is then left unchanged.
     */
    public void TaxaEmbarqueFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_vt_buffer = new ArrayList();
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
            if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].taxa_embarque.ib_collect == ab_coletado)
                lo_vt_buffer.add(in_bits_index[ln_index]);
        if (!lo_vt_buffer.isEmpty()) {
            in_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(in_bits_index);
            lo_vt_buffer.clear();
            EstadoProximoIr();
        } else
            throw new DalbeTorConfiguracaoPesquisarException("Não há mapa de BITs para continuar a transação.");
    }
    /*
     * Classe de pesquisa das configurações.
     */

	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @return boolean
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TaxaServicoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		int ln_index;
		
		for (ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			// Bit-configuration rows vote with weight 0 in the combination, while the parameter
			// rows below vote with weight 1; each row of in_bits_index is a triple of parameter,
			// bits entry and flow indexes.
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
				0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].taxa_servico.ib_collect);
		}
		if (ib_parametro_usar) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				// For networks other than the two named here, service-fee collection needs only
				// the parameter flag set and a maximum percentage that is absent or above zero.
				if (!DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede) &&
					!DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede)) {
					lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede, 1,
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico != null &&
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico &&
								(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max == null ||
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue() > 0)) ? true : false);
				} else {
					// For these two networks the same fee condition applies, and the network
					// configuration must also have ib_air_company set to true; a null
					// ib_air_company counts as false.
					lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede, 1,
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico != null &&
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico &&
								(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max == null ||
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue() > 0)) &&
							 (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_air_company != null &&
							 io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_air_company) ? true : false);
				}
				// When ContaPagamentoDinheiro() holds, an extra weight-1 "do not collect" vote for
				// the Redecard network is added on every pass of this loop, so it repeats once per
				// parameter row.
				if (ContaPagamentoDinheiro()) {
					lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
				}
			}
		} else {
			// Without parameter rows, the weight-1 votes come from TransacaoSemParametrosIndicar
			// instead.
			TransacaoSemParametrosIndicar(lo_combinacao);
		}
		try {
			Object lo_resultado = lo_combinacao.Result();
			
			// Only the RESULTADO_COLETA_IGNORADA marker means "do not collect"; it is compared by
			// reference, so any other result object yields true.
			if (lo_resultado == DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA) {
				return false;
			} else {
				return true;
			}
		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação da coleta do campo 'Taxa de Servico'.", ao_ex_combination); 
		}
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @return boolean
	 */
	public boolean TelefoneParticipanteGet() {
		boolean lb_telefone_coletar = false;
		int ln_index;
		for (ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
			// The assignment inside the condition stops at the first network whose
			// ib_telefone_celular is true; a null flag counts as false, and an empty in_rede_index
			// returns false.
			if ((lb_telefone_coletar = (io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_telefone_celular != null &&
					io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_telefone_celular))) {
				return lb_telefone_coletar;
			}
		}
		return lb_telefone_coletar;
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @return boolean
	 */
	public boolean LocalTransacaoGet() {
		boolean lb_local_coletar = false;
		int ln_index;
		for (ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
			// Same early exit as TelefoneParticipanteGet, applied to ib_local_transacao.
			if ((lb_local_coletar = (io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_local_transacao != null &&
				io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_local_transacao))) {
				return lb_local_coletar;
			}
		}
		return lb_local_coletar;
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @param as_cartao_numero
	 * @param as_administradora
	 * @param as_tipo_cartao
	 * @return String
	 */
	public String AdministradoraRedeRoteamentoGet(String as_cartao_numero, Object as_administradora, Object as_tipo_cartao) {
		SortedMap<Integer, DalbeTorValorLojaRedeConfiguracao> lo_smp_parametro_prioridade = new TreeMap<Integer, DalbeTorValorLojaRedeConfiguracao>();
		SortedMap<Integer, DalbeTorValorLojaRedeConfiguracao> lo_smp_rede_prioridade = new TreeMap<Integer, DalbeTorValorLojaRedeConfiguracao>();

		if (as_administradora != null && as_tipo_cartao != null) {
			// This first prefix is replaced on every loop pass before it is read, so it only
			// matters when there are no parameter rows.
			VeSInteger lo_card_bin = new VeSInteger((as_cartao_numero.length() > 6 ? as_cartao_numero.substring(0, 6) : as_cartao_numero));
			for (int ln_parametro = 0; ln_parametro < in_parametro_index.length; ln_parametro++) {
				// The card prefix is cut to the length of in_bin_de so it compares against the
				// range boundaries digit for digit; for example, card 4111111111111111 with an
				// 8-digit in_bin_de gives 41111111. A card shorter than that is compared whole.
				lo_card_bin = (as_cartao_numero.length() > io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
							   												 .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length() ?
												  new VeSInteger(as_cartao_numero.substring(0, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
										  				  																		  .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length())) :
												  new VeSInteger(as_cartao_numero));
				if (lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de) >= 0 &&
				 	 lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_ate) <= 0 &&
				 	 as_administradora.toString().equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_administradora) &&
				 	 as_tipo_cartao.toString().equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_cartao_tipo)) {
					// A priority on the parameter row outranks the network's priority: the second
					// map is read only when the first is empty. Equal priorities overwrite each
					// other, so the last matching row wins.
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_prioridade != null) {
						lo_smp_parametro_prioridade.put(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_prioridade.intValue(), 
							io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede);
					} else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede.in_prioridade != null) {
						lo_smp_rede_prioridade.put(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede.in_prioridade.intValue(), 
								 			  				    		   			  io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede);
					}
				}
			}
		}
		// TreeMap.firstKey() is the lowest number, so priority 1 beats priority 2. The result is
		// null when nothing matches or when the card issuer or card type is null.
		return (lo_smp_parametro_prioridade.size() > 0 ? lo_smp_parametro_prioridade.get(lo_smp_parametro_prioridade.firstKey()).is_rede :
																									   											   (lo_smp_rede_prioridade.size() > 0 ? lo_smp_rede_prioridade.get(lo_smp_rede_prioridade.firstKey()).is_rede : null));
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @param ao_pinpad
	 * @return Object[]
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public Object[] ProdutoDisponivelGet(DalbeTorPinpad ao_pinpad) throws DalbeTorConfiguracaoPesquisarException {
		HashSet lo_chip_produtos = new HashSet();
		HashSet lo_bits_produtos = new HashSet();
		HashSet lo_parametro_produtos = new HashSet();
		List lo_produtos_disponiveis = null;
		HashSet<String> ls_adiministradora = new HashSet<String>();
		boolean lb_parametros_usar = false;
		int ln_rede_index;
		int ln_aid_index;
		
		if (ao_pinpad != null &&
				ao_pinpad.in_cartao_tipo != null &&
				(VeSPinpadCompartilhado.CARTAO_TIPO_EMV.compareTo(ao_pinpad.in_cartao_tipo) == 0 || VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V1.compareTo(ao_pinpad.in_cartao_tipo) == 0 ||
				 VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V3.compareTo(ao_pinpad.in_cartao_tipo) == 0 || VeSPinpadCompartilhado.CARTAO_TIPO_EASY_ENTRY.compareTo(ao_pinpad.in_cartao_tipo) == 0 ||
				 VeSPinpadCompartilhado.CARTAO_TIPO_EMV_CONTACTLESS.compareTo(ao_pinpad.in_cartao_tipo) == 0)) {
			// Only chip-like reads (EMV, TIBC, easy entry, contactless) resolve the acquirer and
			// AID index, and only these reads fill the chip product and card-issuer filters used
			// below.
			ln_rede_index = EMVIndexToNet(ao_pinpad.in_cartao_rede_adquirente.intValue(), ao_pinpad.in_cartao_registro_indice.intValue());
			ln_aid_index = AIDIndexToArrayIndex(ln_rede_index, ao_pinpad.in_cartao_registro_indice.intValue());
			TransacaoRedeFiltrar(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.is_rede);
			// AID do cartão, ou o da configuração do chip quando ausente
			io_transaction.TransacaoCartaoGet().is_aid = (io_transaction.TransacaoCartaoGet().is_aid != null && !io_transaction.TransacaoCartaoGet().is_aid.isEmpty() ? 
						 			   								  io_transaction.TransacaoCartaoGet().is_aid : 
						 			   								  io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_aid_index].is_application_identifier);
			// Offline rejeitada
			io_transaction.TransacaoCartaoGet().ib_offline_rejeitada_enviar = (io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_aid_index].ib_rejeitada_host_enviar == null ? false : io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_aid_index].ib_rejeitada_host_enviar.booleanValue());
			// This assumes the card number has at least 6 digits; a shorter number makes substring
			// throw.
			VeSInteger ln_cartao_bin = new VeSInteger(TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6));
			// Cards whose 6-digit prefix is in this fixed list also allow HIPERCARD as a card
			// issuer, together with any issuer taken from the chip table.
			if (ln_cartao_bin.compareTo(new VeSInteger(606282L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637095L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637568L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637600L)) == 0 ||
					ln_cartao_bin.compareTo(new VeSInteger(637599L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637609L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637612L)) == 0) {
				ls_adiministradora.add(DalbeTorUtil.TRANSACAO_REDE_HIPERCARD.toUpperCase());
			}
			for (int ln_chip = 0; ln_chip < io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip.length; ln_chip++) {
				// Only chip entries whose in_aid_index matches the registry index read from the
				// card, and that have an issuer, feed the filters. The issuer is upper-cased to
				// match the upper-case comparison below.
				if (ao_pinpad.in_cartao_registro_indice.compareTo(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].in_aid_index) == 0 &&
					io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].is_administradora != null) {
					lo_chip_produtos.add(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].is_produto);
					ls_adiministradora.add(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].is_administradora.toUpperCase());
				}
			}
		}
		// #### Filtro de Produto
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao_coleta = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			// Once any bits row requires parameters, the flag stays true; a null
			// ib_parametro_obrigatorio_usar counts as required.
			lb_parametros_usar = (lb_parametros_usar ? lb_parametros_usar : 
					(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar == null ? true : 
				 io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar.booleanValue()));
			lo_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 
									 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].produto_rede.ib_collect);
			// Product keys take the form "product-network". An empty chip product set means no
			// chip filter was applied.
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].produto_rede.ib_collect &&
					(lo_chip_produtos.isEmpty() || lo_chip_produtos.contains(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]])))) {
				lo_bits_produtos.add(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]]) + 
									 "-" + 
									 io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede);
			}
		}
		if (lb_parametros_usar && TransacaoGet().TransacaoCartaoGet().is_cartao_numero != null) {
			VeSInteger lo_card_bin;
			// The digits are rebuilt through VeSInteger, but the length test below uses the raw
			// card-number string, so the two lengths can differ.
			String ls_cartao_numero = new VeSInteger(TransacaoGet().TransacaoCartaoGet().is_cartao_numero).toString();
			
			for (int ln_parametro = 0; ln_parametro < in_parametro_index.length; ln_parametro++) {
				lo_card_bin = (TransacaoGet().TransacaoCartaoGet().is_cartao_numero.length() > io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
																					 .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length() ?
												  new VeSInteger(ls_cartao_numero.substring(0, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
																					  					  .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length())) :
												  new VeSInteger(ls_cartao_numero));
				// A parameter row is kept only when the BIN is in range, the issuer matches (an
				// empty issuer set matches everything), and the same product-network pair was
				// enabled by the bits rows.
				if (lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de) >= 0 &&
				 	lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_ate) <= 0 &&
					(ls_adiministradora.isEmpty() || ls_adiministradora.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
						 																				     .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_administradora.toUpperCase())) &&
					(!lo_bits_produtos.isEmpty() && lo_bits_produtos.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
				 																							.io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto + "-" + 
																   					   io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
								 																								  .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_rede))) {
					lo_parametro_produtos.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto + "-" + 
											  io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_rede);
				}
				// During an administrative cancellation of a bill payment, the product is never
				// collected; otherwise it is collected whenever the row has a product.
				lo_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_rede, 1, 
										  (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto != null && 
										  (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) && 
										   DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original)) ? false : 
										   (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto != null)));
			}
			// Arrays.asList over a fresh array gives a fixed-size list; sorting it in place is
			// allowed, but adding to it is not.
			lo_produtos_disponiveis = Arrays.asList(lo_parametro_produtos.toArray());
		} else {
			for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
				// Without parameters, every network votes with weight 1 to collect the product.
				lo_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
			}
			lo_produtos_disponiveis = Arrays.asList(lo_bits_produtos.toArray());
		}
		try {
			boolean lb_coletar = (lo_combinacao_coleta.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA ? true : false);
			Collections.sort(lo_produtos_disponiveis, so_ordenador);
			Object[] lo_produto_disponivel = lo_produtos_disponiveis.toArray();
			boolean lb_consistente = true;
			
			if (!lb_coletar) {
				// When the product is not collected, at most one product is acceptable. When it is
				// collected, at least one must exist; for example, zero products while collecting
				// raises the error below.
				lb_consistente = (lo_produto_disponivel.length > 1 ? false : true);
			} else {
				lb_consistente = (lo_produto_disponivel.length < 1 ? false : true);
			}
			if (!lb_consistente) {
				if (lo_chip_produtos.size() > 0) {
					// When chip products were found, the message names one of them; HashSet
					// iteration order decides which one.
					throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(94), new Object[] {lo_chip_produtos.iterator().next()}, false));
				} else {
					throw new DalbeTorConfiguracaoPesquisarException("Não há produto disponível para esta transação.");
				}
			}
			return lo_produto_disponivel;
		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de opções para a lista 'Produto'.", ao_ex_invalid_combination);
		}
	}
	
	public Object ProdutoFiltrar(Object ao_produto_escolhido)
																					throws DalbeTorConfiguracaoPesquisarException
	{
		ArrayList lo_vt_temp = new ArrayList();

		//	Bits.
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
		{
			// A BIT entry survives only if its rede and rede version match the first rede in
			// in_rede_index and its product equals the chosen one, so in_rede_index must hold at
			// least one entry before this runs.
			if (this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede.equals(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede) &&
					this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede_versao.equals(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede_versao) &&
					ao_produto_escolhido.equals(DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]])))
				lo_vt_temp.add(in_bits_index[ln_index]);
		}
		
		// When no BIT matches the chosen product, nothing is narrowed and the method throws
		// instead, leaving in_bits_index and in_parametro_index unchanged.
		if (!lo_vt_temp.isEmpty())
		{
			//	Produtos.
			this.in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(this.in_bits_index);
			lo_vt_temp.clear();

			//	Parametros.
			for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			{
				if (this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede.equals(this.io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede) &&
						this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede_versao.equals(this.io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede_versao) &&
						ao_produto_escolhido.equals(this.io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_produto))
					lo_vt_temp.add(in_parametro_index[ln_index]);
			}
			
			if (!lo_vt_temp.isEmpty())
			{	
				// After sorting with the BIN comparator, card maintenance transactions keep the
				// last entry and every other type keeps the first, so in_parametro_index always
				// ends with exactly one entry here.
				Collections.sort(lo_vt_temp, this.io_bin_sorter_comparator);
				if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO.equals(this.io_transaction.is_tipo))
					this.in_parametro_index = new int[][]{(int[])lo_vt_temp.get(lo_vt_temp.size() - 1)};
				else
					this.in_parametro_index = new int[][]{(int[])lo_vt_temp.get(0)};
			}
			else if (ib_parametro_usar)
			{
				throw new DalbeTorConfiguracaoPesquisarException("Produto de rede inválido para filtragem de parametros por produto");
			}
			
			// The state is pushed before checking for inactive acquirers, so the AMEX step below
			// reads the states list at index zero as it stands after these two calls.
			EstadoProximoIr();
			TerminalAtivoVerificar(true);
			
			//	Se for rede AMEX.
			if (this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_AMEX))
			{
				//	Divide os indices de acordo com o BIN.
				int[][] ln_parametros = (int[][])io_vt_parametro_states.get(0);
				// The BIN is the first six digits of the card number, so a card number shorter
				// than six characters makes substring throw here.
				VeSInteger ln_bin = new VeSInteger(this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6));
				ArrayList lo_temp = new ArrayList();
				lo_temp.clear();
				for (int i1=0; i1<ln_parametros.length; i1++)
				{
					// A parameter matches when it names an administradora, the BIN lies inside the
					// inclusive range from in_bin_de to in_bin_ate, and its product equals the
					// chosen one.
					if ((this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_administradora != null) &&
							(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_de) >= 0) &&
							(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_ate) <= 0) &&
							(ao_produto_escolhido.equals(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_produto)))
						lo_temp.add(ln_parametros[i1]);
				}

				if (!lo_temp.isEmpty())
				{
					Collections.sort(lo_temp, this.io_bin_sorter_comparator);
					
					int[][] ln_parameto = new int[lo_temp.size()][];
					lo_temp.toArray(ln_parameto);

					// Only the first entry after sorting is checked, so the BIN comparator's order
					// decides which parameter controls whether a typed card number is allowed.
					if ((this.TransacaoGet().TransacaoCartaoGet().is_entrada.equals("Digitado")) &&
							(this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_cartao_numero_digitar != null) &&
							(!this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_cartao_numero_digitar))
						//	Não pode digitar o número do cartão.
						throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73), false));
				}
				
				//	Tipo Transação Venda ou Consulta de Financiados com Consulta de Parcelas
				if (((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(this.TransacaoGet().is_tipo)) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(this.TransacaoGet().is_tipo))) &&
						(ao_produto_escolhido.toString().contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)))
				{
					//	Divide os indices de acordo com o BIN.
					ln_parametros = (int[][])io_vt_parametro_states.get(0);
					ln_bin = new VeSInteger(this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6));
					lo_temp = new ArrayList();
					lo_temp.clear();
					for (int i1=0; i1<ln_parametros.length; i1++)
					{
						if ((this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_administradora != null) &&
								(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_de) >= 0) &&
								(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_ate) <= 0) &&
								(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)))
							lo_temp.add(ln_parametros[i1]);
					}
					
					// For sales and financed-instalment queries this repeats the BIN search but
					// matches any product containing the instalment-query marker, then checks
					// whether the first match allows the administradora to be asked about
					// instalments.
					if (!lo_temp.isEmpty())
					{
						Collections.sort(lo_temp, this.io_bin_sorter_comparator);
						
						int[][] ln_parameto = new int[lo_temp.size()][];
						lo_temp.toArray(ln_parameto);
						
						if ((ao_produto_escolhido.toString().contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)) &&
								(this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_parcelado_adm_consultar != null) &&
								(!this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_parcelado_adm_consultar))
								//	Não pode consultar parcelamento pela administradora.
								throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(47), false));
					}
				}
			}
		}
		else
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto de rede inválido para filtragem de BITs por produto");
		}
		
		return ao_produto_escolhido;
	}
	
	private void TerminalAtivoVerificar(boolean ab_configuracao_filtrar)
																				throws	DalbeTorConfiguracaoPesquisarException
	{
		// With no inactive acquirer list, every rede is kept and no state is pushed.
		if (io_cfg_data.is_inactive_acquirer != null)
		{
			boolean lb_rede_ativa;
			ArrayList lo_temp = new ArrayList();
			for (int ln_index1 = 0; ln_index1 < in_rede_index.length; ln_index1++)
			{
				lb_rede_ativa = true;
				// The inner loop stops at the first inactive name that equals this rede's name.
				for (int ln_index2 = 0; (ln_index2 < io_cfg_data.is_inactive_acquirer.length) && (lb_rede_ativa); ln_index2++)
					lb_rede_ativa = !io_cfg_data.io_cfg_parametro[in_rede_index[ln_index1]].io_valor_loja_rede.is_rede.equals(io_cfg_data.is_inactive_acquirer[ln_index2]);
				
				if (lb_rede_ativa)
					lo_temp.add(new Integer(in_rede_index[ln_index1]));
			}
			
			// If every rede is inactive this throws even when ab_configuracao_filtrar is false;
			// when it is false and some rede is active, in_rede_index is left as it was.
			if (!lo_temp.isEmpty())
			{
				if (ab_configuracao_filtrar)
				{
					this.in_rede_index = new int[lo_temp.size()];
					for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
						in_rede_index[ln_index] = ((Integer)lo_temp.get(ln_index)).intValue();
						
					EstadoProximoIr();
				}
			}
			else
				throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(86), false));
		}
	}
	
	/**
	 * Verifica se um tipo de transação é suportado.
	 * 
	 * @param as_tipo O tipo de transação.
	 * @return Se o tipo é suportado.
	 */
	public boolean TransacaoTipoDisponivelVerificar(String as_tipo)
	{
		return (this.TransacaoTipoDisponivelVerificar(as_tipo, true));
	}

	/**
	 * Verifica se um tipo de transação é suportado.
	 * 
	 * @param as_tipo O tipo de transação.
	 * @return Se o tipo é suportado.
	 */
	public boolean TransacaoTipoDisponivelVerificar(String as_tipo, boolean ab_verify_all)
	{
		boolean lb_return = false;
		if (as_tipo != null)
		{
			// With ab_verify_all false, only the BIT types of the first configuration parameter
			// are checked, not the collected set of transaction types.
			if (!ab_verify_all)
			{
				HashSet lo_hash_set = new HashSet();
				for (int ln_index = 0; ln_index < io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits.length; ln_index++)
					lo_hash_set.add(io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits[ln_index].is_tipo_transacao);
				
				lb_return = lo_hash_set.contains(as_tipo);
			}
			else
				lb_return = this.io_set_transaction_types.contains(as_tipo);
		}
		
		return (lb_return);
	}
	
	/**
	 * Verifica se um tipo de transação e seu produto é suportado e retorna o sequencial do BIT.
	 * 
	 * @param as_tipo O tipo de transação.
	 * @return O sequencial do BIT para esse tipo de transação e produto.
	 */
	public VeSInteger TransacaoTipoProdutoDisponivelVerificar(String as_tipo, String as_produto)
	{
		VeSInteger ln_return = null;
		if (as_tipo != null)
		{
			// Returns the sequence number of the first BIT whose type matches and whose product
			// equals as_produto, where a null as_produto matches only a BIT with no product.
			// Returns null when as_tipo is null or nothing matches.
			for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			{
				if ((as_tipo.equals(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_tipo_transacao)) &&
					 ((as_produto != null) && as_produto.equals(DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]])) ||
					  ((as_produto == null) && (DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]]) == null))))
				{
					ln_return = this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].in_sequencial;
					break;
				}
			}
		}

		return (ln_return);
	}
	
	/**
	 * Keeps only BITs of the given transaction type, and when the card has a type, only BITs with
	 * that same card type. BITs lacking a card type are dropped in that case.
	 */
	public void TransacaoTipoFiltrar(final Object ao_transacao_tipo)
																					throws	IllegalArgumentException,
																								DalbeTorConfiguracaoPesquisarException
	{
		DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction.TransacaoCartaoGet();
		final String ls_cartao_tipo = lo_cartao != null  &&  lo_cartao.is_tipo != null ? lo_cartao.is_tipo : null;
		
		HashMap lo_mp_variables = new HashMap();
		// The map carries a flag out of the anonymous loop body, so when the commit fails the
		// error can say whether the card type or the transaction type caused it.
		final Object VARIABLE_BOOLEAN_INVALID_CARD_TYPE = "ib_invalid_card_type";
		lo_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.FALSE);

		io_bits_index_manager.ArrayIndexLoop(new	ArrayIntIndexLoopInteraction(lo_mp_variables) {
																							protected void InteractionExecute(int	an_interaction_counter, int[] an_index, Map	ao_mp_variables)
																																								throws	DalbeTorConfiguracaoPesquisarException
																							{
																								if (!ao_transacao_tipo.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_transacao))
																									IndexDrop();
																								else if (ls_cartao_tipo != null  &&
																									  (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao == null ||
																									   !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao.equals(ls_cartao_tipo)))
																								{
																									IndexDrop();
																									ao_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.TRUE);																								
																								}
																							}
																						},
																						true);
		// If the commit fails, that error is replaced by a message chosen from the flag, either
		// the one for the card type or the one for the transaction type.
		try
		{																				  
			io_bits_index_manager.Commit(true);
		}
		catch	(DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar)
		{
			throw new DalbeTorConfiguracaoPesquisarException(((Boolean)lo_mp_variables.get(VARIABLE_BOOLEAN_INVALID_CARD_TYPE)).booleanValue() ?
																			RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(97), new Object[]{ao_transacao_tipo, ls_cartao_tipo}, false) :
																			RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19), new Object[]{ao_transacao_tipo}, false));
		}
		
		// The state is pushed before filtering parameters by type, and then inactive acquirers are
		// checked without narrowing in_rede_index.
		EstadoProximoIr(false);
		TransacaoTipoParametroFiltrar();
		TerminalAtivoVerificar(false);
	}
	
	/**
	 * Works like the single-argument version but a BIT must also match the given product. Kept
	 * BITs are printed to standard error.
	 */
	public void TransacaoTipoFiltrar(final Object ao_transacao_tipo, final Object ao_transacao_produto)
																						throws	IllegalArgumentException,
																									DalbeTorConfiguracaoPesquisarException
	{
		DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction.TransacaoCartaoGet();
		final String ls_cartao_tipo = lo_cartao != null  &&  lo_cartao.is_tipo != null ? lo_cartao.is_tipo : null;
		
		HashMap lo_mp_variables = new HashMap();
		final Object VARIABLE_BOOLEAN_INVALID_CARD_TYPE = "ib_invalid_card_type";
		lo_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.FALSE);

		io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction(lo_mp_variables) {
																		   								protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
																		   																							throws DalbeTorConfiguracaoPesquisarException
																		{
																		   		if (!ao_transacao_tipo.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_transacao) 	|| 
																		   				  !ao_transacao_produto.equals(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]])))
																		   				IndexDrop();
																		   		else if (ls_cartao_tipo != null  &&
																		   				    (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao == null ||
																		   				     !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao.equals(ls_cartao_tipo)))
																		   		{
																		   			IndexDrop();
																		   			ao_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.TRUE);
																		   		}
																		   		else
																		   		{
																		   			System.err.println(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_transacao + " - " + DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]));
																		   		}
									  																		}
																	},
																	true);																	
																									  
		try
		{
			io_bits_index_manager.Commit(true);
		}
		catch	(DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar)
		{
			throw new DalbeTorConfiguracaoPesquisarException(((Boolean)lo_mp_variables.get(VARIABLE_BOOLEAN_INVALID_CARD_TYPE)).booleanValue() ?
    		                              								RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(97), new Object[]{ao_transacao_tipo, ls_cartao_tipo}, false) :
																						RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19), new Object[]{ao_transacao_tipo}, false));
		}
		
		EstadoProximoIr(false);
		TransacaoTipoParametroFiltrar();
		TerminalAtivoVerificar(false);
	}
	
	private static abstract class ArrayIntIndexLoopInteraction	extends ArrayIndexLoopInteraction
	{
		public ArrayIntIndexLoopInteraction(Map ao_mp_variables)
		{
			super(ao_mp_variables);
		}
		
		public ArrayIntIndexLoopInteraction()
		{
			this(null);
		}
		
		/**
		 * Casts each index to int[] so subclasses receive the index pair of parameter position and
		 * entry position directly.
		 */
		public final void InteractionExecute(int		an_interaction_counter,
														 Object	ao_index,
														 Map		ao_mp_variables)
																			throws	DalbeTorConfiguracaoPesquisarException
		{
			InteractionExecute(an_interaction_counter, (int[])ao_index, ao_mp_variables);
		}
		
		protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
																			throws DalbeTorConfiguracaoPesquisarException;
	}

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
  
  
  //==============================================
  //metodos

  @SuppressWarnings("serial")
  private void ParametrosBitsInterseccionar() throws DalbeTorConfiguracaoPesquisarException
  {
    //cruza parametros e bits por rede e produto, descartando os indices que conflitam com o uso obrigatorio dos bits
    if(
        (in_rede_index != null) &&
        (in_parametro_index != null)
      )
    {
      //relacao rede/produto dos bits
      final DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao_produto = new DalbeTorConfiguracaoRelacaoCombinacao(in_rede_index, io_cfg_data);
      //uso dos parametros por rede, conforme os bits
      final Object RESULT_PARAMETRO_USO_OBRIGATORIO = "uso obrigatório dos parâmetros";
      final Object RESULT_PARAMETRO_USO_INDEFINIDO = "uso indefinido dos parâmetros";
      final Object RESULT_PARAMETRO_NAO_USADO = "não uso dos parâmetros";
      final DalbeTorConfiguracaoCombinacao lo_combinacao_interseccao = new DalbeTorConfiguracaoCombinacao(in_rede_index, io_cfg_data){
        protected VeSCombination InternalCombinationNetGet()
        {
          return new VeSCombination(1)
          {
            public Object Result() throws VeSCombination.VeSInvalidCombinationException
            {
              Object lo_result;

              // Level 0 holds the ib_parametro_obrigatorio_usar values added for one network. All
              // TRUE gives obrigatorio, a mix of TRUE and FALSE gives indefinido, all FALSE gives
              // nao usado. Null values count as neither, so a network with only nulls throws here.
              if(io_st_levels[0].contains(Boolean.TRUE))
              {
                if(!io_st_levels[0].contains(Boolean.FALSE))
                 lo_result = RESULT_PARAMETRO_USO_OBRIGATORIO;
                else
                  lo_result = RESULT_PARAMETRO_USO_INDEFINIDO;
              }
              else
              if(io_st_levels[0].contains(Boolean.FALSE))
                lo_result = RESULT_PARAMETRO_NAO_USADO;
              else
                throw new VeSCombination.VeSInvalidCombinationException("Nível BITs não pode estar vazio.");

              return lo_result;
            }
          };
        }

        protected VeSCombination InternalCombinationFinalGet()
        {
          return new VeSCombination(1, "Redes")
                 {
                   public Object Result() throws VeSCombination.VeSInvalidCombinationException
                   {
                     // Folds the per-network results with indefinido taking priority, then
                     // obrigatorio. For example, networks giving {obrigatorio, nao usado} yield
                     // obrigatorio, and adding one indefinido network yields indefinido.
                     return
                       io_st_levels[0].contains(RESULT_PARAMETRO_USO_INDEFINIDO) ?
                         RESULT_PARAMETRO_USO_INDEFINIDO :
                         (
                           io_st_levels[0].contains(RESULT_PARAMETRO_USO_OBRIGATORIO) ?
                             RESULT_PARAMETRO_USO_OBRIGATORIO :
                             RESULT_PARAMETRO_NAO_USADO
                         );
                   }
                 };
        }
      };
      
      // This pass must run before the parameter pass. It fills level 0 of both combinations, and
      // the parameter filter reads them. The true flag differs from the later loops and is passed
      // as ArrayIndexLoop expects.
      io_bits_index_manager.ArrayIndexLoop
      (
        new ArrayIntIndexLoopInteraction(){
          protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
          {
            lo_combinacao_interseccao.Add(
                                          io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                          0,
                                          io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar
                                         );

            lo_combinacao_produto.Add(
                                      io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                      0,
                                      DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]])
                                     );
          }
        },
        true
      );

      //parametros x bits

      if(in_parametro_index.length != 0)
      {
        io_parametro_index_manager.ArrayIndexLoop
        (
          new ArrayIntIndexLoopInteraction(){
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
            {
              //filtra parametros em redes com uso obrigatorio
              if(
                  lo_combinacao_interseccao.Contains(
                                                     io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                     0,
                                                     Boolean.TRUE
                                                    )
                &&
                  //uso de produtos
                  (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_produto != null)
               )
              {
                //filtra produtos em redes/rede com uso obrigatorio
                if(
                    //NAO existem bits sem produto na rede
                    !lo_combinacao_produto.Contains(
                                                    io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                    0,
                                                    null
                                                   )
                    &&
                    //NAO existe o produto deste parametro nos bits da rede
                    !lo_combinacao_produto.Contains(
                                                    io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                    0,
                                                    io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_produto
                                                   )
                  )
                {
                  //parametro nao pode ser combinado com produtos em bits com uso obrigatorio
                  IndexDrop();
                }
                else
                {
                  //indicar que existe produto para parametro (deve ser usado como filtro nos bits)
                  lo_combinacao_produto.Add(
                                            io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                            1,
                                            io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_produto
                                           );
                }
              }
          }
        },
        false
      );
    }
      
      // An invalid combination, such as a network whose bits all have a null use flag, surfaces as
      // the class's own exception with the cause kept.
      final Object lo_result;
      try
      {
        lo_result = lo_combinacao_interseccao.Result();
      }
      catch(VeSCombination.VeSInvalidCombinationException ao_invalid_combination)
      {
        throw new DalbeTorConfiguracaoPesquisarException(ao_invalid_combination);
      }

      // Compared by identity, not equals: the result is one of the three local marker objects, so
      // only the exact instance returned for "no use" skips the bit pruning. This makes uso
      // indefinido and uso obrigatorio both lead to the pruning loop.
      if(lo_result != RESULT_PARAMETRO_NAO_USADO)
      {
        io_bits_index_manager.ArrayIndexLoop
        (
          new ArrayIntIndexLoopInteraction(){
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
            {
              // A bit with a product is dropped when no kept parameter on its network used that
              // product and its use flag is null or TRUE. A bit without a product is dropped only
              // when there are no parameters at all. A bit flagged FALSE is never dropped.
              if(
                  (DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]) != null) ?
                    (
                      //produto nao foi combinado com o parametro
                      !lo_combinacao_produto.Contains(
                                                      io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                      1,
                                                      DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]])
                                                     )
                      &&
                      //uso indefinido ou obrigatorio no bit
                      (
                        (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar == null) || //nao sabe se usa ou nao
                        io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar //deve usar
                      )
                    ) :
                    (
                     (
                     //NAO existe nenhum parametro
                      (in_parametro_index == null) ||
                      (in_parametro_index.length == 0)
                     )
                     &&
                     //uso indefinido ou obrigatorio no bit
                     (
                       (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar == null) ||
                       io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar
                     )
                    )
                  )
                IndexDrop();
            }
          },
          false
        );
        
        // The bits are committed only when the pruning pass ran. The parameter drops are committed
        // in every case once both index arrays exist.
        io_bits_index_manager.Commit(true);
      }
    
    io_parametro_index_manager.Commit(false);
    }
  }

  /**
   * True when the type is unset or conta pagar, the product is unset or dinheiro, and at least one
   * indexed network is the Redecard or Bradesco constant.
   */
  public boolean ContaPagamentoDinheiro()
  {
    boolean conta_pagamento_dinheiro = false;
    

    if
    (
      (
        (io_transaction.is_tipo == null) ||
        io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR)
      )
      &&
      (
        (io_transaction.is_transacao_produto == null) ||
        io_transaction.is_transacao_produto.equals(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DINHEIRO)
      )
    )
    {
      for
      (
        int ln_index = 0;
        (!conta_pagamento_dinheiro) && (ln_index < in_rede_index.length);
        ln_index++
      )
      {
        conta_pagamento_dinheiro =
          io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_REDECARD) ||
          io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_BRADESCO);
      }
    }

    return conta_pagamento_dinheiro;
  }
    /*
     * Classe de lógica de negocio que verifica a presenca da rede e retorna a lista de
     * tipo de pagamento disponiveis para seguir o processamento da transacao
     */


    /**
     * Builds the list of payment types offered for the current transaction from the network
     * parameter records and bit-mapped records found for the networks present. Each candidate is
     * fed to a DalbeTorConfiguracaoRelacaoCombinacao and the combined result is returned. When the
     * CIELO acquirer is present, the result is rewritten into the acquirer's own payment labels in
     * a fixed slot order; otherwise it is sorted. Throws when the combination is invalid, or when
     * the result is empty while a collect flow applies.
     */
    public Object[] TransacaoPagamentoFormaDisponivelGet() throws DalbeTorConfiguracaoPesquisarException
    {

        DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao;

        lo_combinacao = new DalbeTorConfiguracaoRelacaoCombinacao(this.in_rede_index, this.io_cfg_data);

        //identificador para indicar a presenca do tipo de pagamento para a rede Visa nao Eletronica
        boolean lb_parcelado_adm_visanet = false;
        //identificador para indicar a presenca do tipo de pagamento para a rede Visa nao Eletronica
        boolean lb_parcelado_loja_visanet = false;

        // True when either country code is missing or the establishment country equals the card
        // issuer country. It is false only when both are known and differ. For AMEX cards read by
        // chip ("Circuito Integrado"), a false value blocks both kinds of installment options
        // further down.
        boolean lb_cartao_chip_Country_Code = TransacaoGet().TransacaoCartaoGet().in_cartao_country_issuer == null
                || EstabelecimentoPaisCodigoGet() == null
                || EstabelecimentoPaisCodigoGet()
                .compareTo(TransacaoGet().TransacaoCartaoGet().in_cartao_country_issuer) == 0;

        // Bit-mapped records are added with weight 0, while parameter records below use weight 1.
        // A cancellation adds every record whatever its collect flag. Any other transaction type
        // adds only records whose flow has ib_collect set.
        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
        {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].forma_pagamento.ib_collect == true &&
                    !this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
            {
              lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede,0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_pagamento);
            }
            else if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
            {
              lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede,0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_pagamento);
            }
        }

        for (int ln = 0; ln < this.in_parametro_index.length; ln++)
        {
            // An explicit false for cash payment removes the option, except on administrative
            // cancellation, which keeps every option so that past sales of any type can still be
            // cancelled. A null flag counts as allowed.
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_a_vista != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_a_vista == false)
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
            }
            else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
            {
                //verifica se a forma de pagamento é para uma operação de preautorizacao
                if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction.is_tipo))
                {
                    // For pre-authorization capture on credit, cash payment needs
                    // ib_preautorizacao_avista to be null or true. Other transaction types skip
                    // this check.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_avista == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_avista == true)
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, 1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
                }
                else
                    lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
            }
            else
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);

            // Pre-dated payment is offered when ib_predatar is not false and the network allows
            // both debit and pre-dated debit. A null on any of these flags counts as allowed. An
            // explicit false on ib_predatar still adds the option on cancellation.
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_predatar != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_predatar == false)
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO);
            }
            else if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito == null
                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito == true)
                    && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado == null
                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado == true))
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO);

            // The administrator installment option is blocked by an explicit false flag, by a
            // maximum installment count of zero or less (for example a max of 0), or by an AMEX
            // chip card from a foreign issuer. Even when blocked, cancellation still adds it and
            // may raise the CIELO admin marker.
            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm == false)
                    || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max.shortValue() <= 0)
                    || (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede)
                    && "Circuito Integrado".equals(this.TransacaoGet().TransacaoCartaoGet().is_entrada)
                    && !lb_cartao_chip_Country_Code))
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                {
                  if (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_adm_visanet = true;
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
            }
            else
            {
                // Debit installments need either CDC enabled on both the network and the parameter
                // record, or debit installments enabled on the network. In this branch a null flag
                // does not count as enabled.
                if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_CDC != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_CDC == true
                            && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_transacao_venda_cdc != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_transacao_venda_cdc == true)
                            || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true))
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
                else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    // Credit installments with interest are allowed when the network flag is null
                    // or true. Pre-authorization capture also needs both pre-auth installment
                    // flags to be null or true.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == true)
                    {
                        if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction.is_tipo))
                        {
                            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == true)
                                    && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == true))
                                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                        }
                        else
                            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                    }
                }
                else lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);

                // The marker is raised whenever this branch runs and CIELO is present, even if no
                // debit or credit option was added above. The slot mapping after the loop relies
                // on this marker.
                if (this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_adm_visanet = true;

            }

            // Same blocking rules as the administrator installments, applied to the store
            // installment flag and maximum.
            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja == false)
                    || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max.shortValue() <= 0)
                    || (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede)
                    && "Circuito Integrado".equals(this.TransacaoGet().TransacaoCartaoGet().is_entrada)
                    && !lb_cartao_chip_Country_Code))
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                {
                  if (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_loja_visanet = true;
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
            }
            else
            {
                if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    // Unlike the administrator branch, store installments on debit depend only on
                    // ib_debito_parcelar, and a null counts as allowed.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true)
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
                else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    // Store installments on credit use ib_credito_parcelar, not the interest flag.
                    // The pre-authorization rule is the same as for the administrator branch.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == true)
                    {
                        if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction.is_tipo))
                        {
                            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == true)
                                    && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == true))
                                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                        }
                        else
                            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                    }
                }
                else lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);

                //identifica se existe parcelado loja para Visa nao eletronica
                if (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_loja_visanet = true;
            }

            //define o tipo de pagamento de crediario
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario == true
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_crediario == true)
            {
                // The credit plan (crediario) option is added only when the minimum and maximum
                // installment counts are each null or greater than zero. A value of 0 for either
                // suppresses the option.
                if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_min == null || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_min).compareTo(new Long("0")) > 0)
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_max == null || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_max).compareTo(new Long("0")) > 0)
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO);
            }
            else if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
              lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO);
        }

        // Cash payment adds a cash entry under the REDECARD network, so the combination sees it
        // like any other network option.
        if (this.ContaPagamentoDinheiro()){
             lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD,1,DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
         }

        try
        {
            // The combination can throw an invalid-combination exception, which is wrapped below.
            this.is_formas_pagamentos = lo_combinacao.ArrayResult();

            // Four empty slots give a fixed output order when CIELO is present. Slot 0 holds cash,
            // slot 1 administrator installments, slot 2 pre-dated, store installments or credit
            // plan, and slot 3 the credit plan when both installment kinds exist. Empty strings
            // mark slots that stay unfilled.
            ArrayList lo_formas_pagamento_auxiliar = new ArrayList();
            lo_formas_pagamento_auxiliar.add("");
            lo_formas_pagamento_auxiliar.add("");
            lo_formas_pagamento_auxiliar.add("");
            lo_formas_pagamento_auxiliar.add("");

            // The loop runs only while CIELO is present and evaluates every result entry. The card
            // type is taken from the first parameter record only, so in_parametro_index must have
            // at least one entry here.
            for (int i = 0; i < this.is_formas_pagamentos.length && this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO); i++)
            {
                if(this.io_transaction.TransacaoCartaoGet() != null)
                {
                    if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo))
                    {
                        if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO))
                        {
                            // For debit, an installment entry maps to a CIELO label only when the
                            // admin marker is set and CDC is enabled on both the network and the
                            // first record.
                            if (lb_parcelado_adm_visanet == true)
                                if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_rede.io_configuracao.ib_CDC != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_rede.io_configuracao.ib_CDC == true)
                                        && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_transacao_venda_cdc != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_transacao_venda_cdc == true))
                                    lo_formas_pagamento_auxiliar.set(1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_VISANET);
                        }
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA))
                            lo_formas_pagamento_auxiliar.set(0, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET);
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO))
                            lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO_VISANET);
                    }
                    else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo))
                    {
                        if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA))
                            lo_formas_pagamento_auxiliar.set(0, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET);
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO))
                        {
                            if (lb_parcelado_adm_visanet)
                            {
                                lo_formas_pagamento_auxiliar.set(1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_ADM_VISANET);
                                if (lb_parcelado_loja_visanet)
                                    lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET);
                            }
                            else if (lb_parcelado_loja_visanet)
                                lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET);
                        }
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO))
                        {
                            // The credit plan slot shifts with the installment markers. With both
                            // set it ends in slot 3 (after slot 2 is filled); with only one set it
                            // goes in slot 2; with neither it takes slot 1.
                            if (lb_parcelado_adm_visanet)
                            {
                                lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                                if (lb_parcelado_loja_visanet)
                                    lo_formas_pagamento_auxiliar.set(3, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                            }
                            else if (lb_parcelado_loja_visanet)
                                lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                            else
                                lo_formas_pagamento_auxiliar.set(1, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                        }
                    }
                }
            }

            if (this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO))
            {
                // Each remove("") drops one occurrence, so four calls clear every unfilled slot.
                // The filled slots keep their fixed order. For example, with slots [cash, "",
                // pre-dated, ""] the result is [cash, pre-dated].
                lo_formas_pagamento_auxiliar.remove("");
                lo_formas_pagamento_auxiliar.remove("");
                lo_formas_pagamento_auxiliar.remove("");
                lo_formas_pagamento_auxiliar.remove("");

                this.is_formas_pagamentos = lo_formas_pagamento_auxiliar.toArray();
            }
            else Arrays.sort(this.is_formas_pagamentos);
        }
        catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar opções para a lista 'Tipo de Pagamento'.", ao_ex_invalid_combination);
        }
        
        // An empty list is an error only if some bit-mapped flow has collect set. A cancellation
        // with CIELO present is exempt, and an empty list is then returned without error.
        if (this.is_formas_pagamentos.length == 0){
           for (int ln = 0; ln < this.in_bits_index.length; ln++)
           {
              if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].forma_pagamento.ib_collect == true
               && (!this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) || !this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR)))
                throw new DalbeTorConfiguracaoPesquisarException("Operação não permitida.\nTipo de Pagamento indisponível.");
           }
         }

        return this.is_formas_pagamentos;
    }

	/**
	 * Picks the form identical to the argument (reference comparison, not equals) from the
	 * available list and narrows the parameter and BIT indexes to it; returns the normalized form,
	 * or null when the argument is not in the list, in which case no state changes.
	 */
	public Object TransacaoPagamentoFormaFiltrar(Object ao_pagamento_forma) throws IllegalArgumentException, DalbeTorConfiguracaoPesquisarException {
		ArrayList lo_vt_bin = new ArrayList();
		ArrayList lo_vt_bit = new ArrayList();
		Object lo_pagamento_forma = null;

		if (this.is_formas_pagamentos == null) {
			this.TransacaoPagamentoFormaDisponivelGet();
		}

		// The loop stops as soon as a match sets lo_pagamento_forma, so only the first identical
		// entry is processed.
		for (int ln = 0; ln < this.is_formas_pagamentos.length && lo_pagamento_forma == null; ln++) {

			if (this.is_formas_pagamentos[ln] == ao_pagamento_forma) {

				// Normalization uses the first parameter index entry only, so its card type
				// decides the debit or credit mapping for the whole transaction.
				if (io_transaction.TransacaoCartaoGet() != null) {

					// Cielo: the VisaNet payment forms are mapped to the generic ones
					if ((this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) && DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO
							.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo))) {

						if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO;
						}

					} else if (this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)
							&& DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo)) {

						if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;

						} else if ((DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_ADM_VISANET.equals(ao_pagamento_forma.toString())
								|| DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET.equals(ao_pagamento_forma.toString()))) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO;
						}
					}
				}

				// The BIT filter and all checks below use the normalized form, so a VisaNet form
				// matches BITs stored under the generic value.
				lo_pagamento_forma = ao_pagamento_forma;
				for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {

					// Each in_bits_index entry is a pair of indexes: configuration parameter, then
					// BIT within it.
					if (lo_pagamento_forma.equals(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_pagamento)) {
						lo_vt_bit.add(this.in_bits_index[ln_index]);
					}
				}

				// A cancellation needs only matching BITs; parameter filtering and the cash check
				// are skipped for it.
				if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(this.io_transaction.is_tipo)) {
					if (lo_vt_bit.isEmpty()) {
						throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");

					} else if (!this.ContaPagamentoDinheiro()) {

						// Here the form is compared through toString(), while the pre-dated,
						// installment and crediario branches compare the object itself with
						// equals.
						if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(ao_pagamento_forma.toString())) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// A null flag counts as allowed; only an explicit false excludes
								// the parameter.
								if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_a_vista != null
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_a_vista == false) {
									continue;
								}

								lo_vt_bin.add(this.in_parametro_index[ln_2]);
							}

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO.equals(ao_pagamento_forma)) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// Excluded when it is a debit card whose network forbids pre-dated
								// debit, or when the parameter itself forbids pre-dating; null
								// flags never exclude.
								if ((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado != null
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado == false)
										|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_predatar != null
												&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_predatar == false)) {
									continue;
								}

								lo_vt_bin.add(this.in_parametro_index[ln_2]);
							}

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(ao_pagamento_forma)) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// Kept when either the store-financed path or the
								// administrator-financed path is open. Each path needs the card
								// type's network installment flag (credit, or credit with interest
								// for the administrator path) and the parameter's own flag, with
								// null counting as true. Debit uses ib_debito_parcelar on both
								// paths.
								if (((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == true))
										|| (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
												&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == null
														|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true)))
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_loja == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_loja == true)
										|| ((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
												&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == null
														|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == true))
												|| (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
														&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == null
																|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true)))
												&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_adm == null
														|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_adm == true)) {
									lo_vt_bin.add(this.in_parametro_index[ln_2]);
								}
							}

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO.equals(ao_pagamento_forma)) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// Crediario is offered only for credit cards, and both the network
								// flag and the parameter flag must be null or true.
								if ((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario == true))
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_crediario == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_crediario == true)) {
									lo_vt_bin.add(this.in_parametro_index[ln_2]);
								}
							}
						}
						// Both index arrays are replaced only after the parameter list is known to
						// be non-empty, so a failure leaves the previous selection intact.
						if (lo_vt_bin.isEmpty()) {
							throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROs para continuar a transação.");
						} else {
							this.in_parametro_index = new int[lo_vt_bin.size()][];
							lo_vt_bin.toArray(this.in_parametro_index);
							this.in_bits_index = new int[lo_vt_bit.size()][];
							lo_vt_bit.toArray(this.in_bits_index);
							this.EstadoProximoIr();
						}
					}
				} else {
					// For a cancellation in_parametro_index is left untouched; only the BITs are
					// narrowed.
					if (lo_vt_bit.isEmpty()) {
						throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
					}
					this.in_bits_index = new int[lo_vt_bit.size()][];
					lo_vt_bit.toArray(this.in_bits_index);
					this.EstadoProximoIr();
				}
			}
		}
		return lo_pagamento_forma;
	}

	/**
	 * Builds the list of financing options from the current BIT and parameter indexes, sorts it in
	 * reverse natural order and caches it in is_financiador. Requires in_bits_index and
	 * in_parametro_index to be set, usually by TransacaoPagamentoFormaFiltrar.
	 */
	public Object[] TransacaoFinanciadorDisponivelGet() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao = new DalbeTorConfiguracaoRelacaoCombinacao(this.in_rede_index, this.io_cfg_data);
		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			// BIT entries here hold a third index, into io_fluxos; an entry is added with type 0
			// only when the flow's financier has ib_collect set.
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].financiador.ib_collect) {
				lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_financiado);
			}
		}

		for (int ln = 0; ln < this.in_parametro_index.length; ln++) {
			// The administrator option is added when the flag is null, or when it is true and the
			// installment count lies within the inclusive min..max range; null bounds are open and
			// a null count always passes. Example: min 2, max 12 and 3 installments pass, while 1
			// or 13 does not. An explicit false never adds it.
			if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm == null
					|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm == true
							&& (this.io_transaction.in_parcelas == null || ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_min == null
									|| this.io_transaction.in_parcelas.shortValue() >= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_min.shortValue())
									&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max == null
											|| this.io_transaction.in_parcelas.shortValue() <= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max.shortValue()))))) {

				// For these two networks a credit product also needs the network's
				// credit-with-interest flag to be null or true; any other product or network is
				// added without that check.
				if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_REDECARD)
						|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_USEREDE)) {

					if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) {
						if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == null
								|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros != null
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == true)) {
							lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
									1, DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA);
						}
					} else {
						lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
								1, DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA);
					}
				} else {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, 1,
							DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA);
				}
			}

			// The store option follows the same range rule, using the store min and max values and
			// the network's ib_credito_parcelar flag for credit products on these two networks.
			if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja == null
					|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja == true
							&& (this.io_transaction.in_parcelas == null || ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_min == null
									|| this.io_transaction.in_parcelas.shortValue() >= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_min.shortValue())
									&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max == null
											|| this.io_transaction.in_parcelas.shortValue() <= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max.shortValue()))))) {

				if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_REDECARD)
						|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_USEREDE)) {
					if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) {
						if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == null
								|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == true)) {
							lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
									1, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
						}
					} else {
						lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
								1, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
					}
				} else {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, 1,
							DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
				}
			}
		}
		try {
			// ArrayResult may fail with an invalid combination, which is rethrown as this class's
			// exception. The list from Arrays.asList is a fixed-size view, so sorting it in place
			// works.
			List lt_recebe_combinacao = Arrays.asList(lo_combinacao.ArrayResult());
			Collections.sort(lt_recebe_combinacao, Collections.reverseOrder());
			this.is_financiador = lt_recebe_combinacao.toArray();

		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar opções para a lista 'Financiador'.", ao_ex_invalid_combination);
		}
		return this.is_financiador;
	}

    /**
     * Narrows the candidate indexes to the given financier and advances the state; throws when
     * nothing matches, and returns the argument unchanged.
     */
    public Object TransacaoFinanciadorFiltrar(Object ao_financiador) throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_vt_buffer = new ArrayList();
        if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo))
        {
            for (int ln = 0; ln < in_parametro_index.length; ln++)
            {
                // A null ib_parcelado_adm or ib_parcelado_loja counts as allowed, so entries with
                // no flag set survive the filter for either financier.
                if ((ao_financiador.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm.booleanValue()))
                    || (ao_financiador.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja.booleanValue()))
                )
                    lo_vt_buffer.add(in_parametro_index[ln]);
            }
            if (!lo_vt_buffer.isEmpty())
            {
                int[][] ln_cartao_index = new int[lo_vt_buffer.size()][];
                lo_vt_buffer.toArray(ln_cartao_index);
                lo_vt_buffer.clear();
                // The bits entries are filtered only when at least one parametro entry matched;
                // otherwise the buffer stays empty and the exception below fires.
                for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
                    if (ao_financiador.equals(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_financiado))
                        lo_vt_buffer.add(in_bits_index[ln_index]);
                if (!lo_vt_buffer.isEmpty())
                {
                    // Both index arrays are replaced only when parametro and bits each kept at
                    // least one entry, so a failed filter leaves the previous state untouched.
                    in_parametro_index = ln_cartao_index;
                    in_bits_index = new int[lo_vt_buffer.size()][];
                    lo_vt_buffer.toArray(in_bits_index);
                    EstadoProximoIr();
                }
            }
            // This is reached empty when either the parametro filter or the bits filter found
            // nothing; a successful path leaves the bits entries in the buffer.
            if (lo_vt_buffer.isEmpty())
                throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder("Financiador (").append(ao_financiador).append(") inválido ou não encontrado").toString());
        } else
        {
            // Administrative cancellation ignores the parametro flags and filters only by the
            // financier recorded on each bits entry.
            for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
                if (ao_financiador.equals(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_financiado))
                    lo_vt_buffer.add(in_bits_index[ln_index]);
            if (lo_vt_buffer.isEmpty())
                throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder("Financiador (").append(ao_financiador).append(") inválido ou não encontrado").toString());
            in_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(in_bits_index);
            EstadoProximoIr();
        }
        return ao_financiador;
    }

    /**
     * For cancellation the result is true if any bits flow collects parcelas and no combination is
     * evaluated; other types decide through the combination result.
     */
    public boolean TransacaoNumeroParcelasColetaVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
        boolean lb_collect = false;
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            // Bits flows are added at level 0 and parametro entries at level 1 of the combination.
            lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].parcelas.ib_collect);
            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) && io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].parcelas.ib_collect && !lb_collect)
                lb_collect = true;
        }
        if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo))
        {
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo))
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc : Boolean.FALSE);
            else
            {
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_adm);
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_loja);
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc : Boolean.FALSE);

                    // When ContaPagamentoDinheiro holds, a REDECARD entry with a false flag is
                    // added once per parametro entry.
                    if (ContaPagamentoDinheiro())
                        lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
                }
            }
            try
            {
                // Any result other than RESULTADO_COLETA_IGNORADA means the field is collected.
                lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            }
            catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination)
            {
                throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Parcelas'.", ao_ex_invalid_combination);
            }
            // When parcelas are not collected, the parcel filter is still run with null so the
            // state moves on without a value.
            if (!lb_collect)
                TransacaoParcelaFiltrar(null);
        }
        return lb_collect;
    }

    /**
     * Starts at 2, and each entry with a configured minimum overwrites it, so the last such entry
     * wins rather than the smallest; with no entries or no minimums, 2 is returned.
     */
    public final VeSInteger TransacaoNumeroParcelaMinimaGet()
    {
        VeSInteger ln_parcelas_minimo = new VeSInteger(2L);
        // CDC consulta uses the CDC minimum, administradora uses the adm minimum, and anything
        // else, including a null financier, uses the loja minimum.
        for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
            ln_parcelas_minimo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_venda_consulta_CDC_parcela_min != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_venda_consulta_CDC_parcela_min : ln_parcelas_minimo : io_transaction.is_financiado != null && DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_adm_min != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_adm_min : ln_parcelas_minimo : io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_loja_min != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_loja_min : ln_parcelas_minimo;

        return ln_parcelas_minimo;
    }

    /**
     * Takes the largest configured maximum across entries for the current financier; non-positive
     * or null maximums are ignored.
     */
    public final VeSInteger TransacaoNumeroParcelaMaximaGet()
        throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_parcelas = 0;
        boolean lb_parcelado_adm = DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado);
        boolean lb_parcelado_estabelecimento = DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado);
        // Consulting in CDC mode needs both the administradora financier and the CDC consulta
        // type; the estabelecimento branch below takes precedence over it.
        boolean lb_consulta_cdc = lb_parcelado_adm && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo);
        // With a financier that is neither administradora nor estabelecimento, no branch applies
        // and the result falls back to 99.
        for (int ln = 0; ln < in_parametro_index.length; ln++)
            if (lb_parcelado_estabelecimento)
            {
                if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_loja_max != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_loja_max.intValue() > ln_parcelas)
                    ln_parcelas = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_loja_max.intValue();
            } else
            if (lb_parcelado_adm && !lb_consulta_cdc)
            {
                if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_adm_max != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_adm_max.intValue() > ln_parcelas)
                    ln_parcelas = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_adm_max.intValue();
            } else
            if (lb_consulta_cdc && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_parcela_max != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_parcela_max.intValue() > ln_parcelas)
                ln_parcelas = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_parcela_max.intValue();

        // 99 when no configured maximum was found
        return new VeSInteger(ln_parcelas != 0 ? ln_parcelas : 99);
    }
	
	
	/**
	 * Narrows bits and parameters to those valid for the given installment count, then moves to
	 * the next state. Throws when no bits or no parameters remain.
	 */
	public final void TransacaoParcelaFiltrar(VeSInteger an_parcelas) throws DalbeTorConfiguracaoPesquisarException {
		boolean lb_coletado = an_parcelas != null;
		ArrayList lo_vt_temp = new ArrayList<>();
		// Keeps only the bit flows whose installment-collect flag matches whether an installment
		// count was supplied. A null count selects the flows that do not collect installments.
		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].parcelas.ib_collect == lb_coletado) {
				lo_vt_temp.add(this.in_bits_index[ln_index]);
			}
		}
		if (!lo_vt_temp.isEmpty()) {
			int[][] ln_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(ln_bits_index);
			if (lb_coletado) {
				// Installment value is the amount to finance divided by the count. With a down
				// payment it is in_valor minus in_valor_entrada, otherwise in_valor, falling back
				// to in_valor_original. Example: 300.00 with 60.00 down over 4 gives 60.00. A
				// count of 0 divides by 1, so the whole amount counts as one installment.
				VeSDecimal ln_parcela_valor = (this.io_transaction.in_valor_entrada != null ? this.io_transaction.in_valor.subtract(this.io_transaction.in_valor_entrada) : (this.io_transaction.in_valor != null ? this.io_transaction.in_valor : this.io_transaction.in_valor_original)).divide(an_parcelas.longValue() == 0L ? 1L : an_parcelas.longValue());
				lo_vt_temp.clear();
				// A null is_financiado enables both the administrator and the store checks, so
				// either kind of range can admit an index.
				boolean lb_financiado_adm = this.io_transaction.is_financiado == null || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals( this.io_transaction.is_financiado);
				boolean lb_financiado_estabelecimento = this.io_transaction.is_financiado == null || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(this.io_transaction.is_financiado);
				// CDC only applies when administrator financing is allowed and the transaction
				// type is the financed consultation.
				boolean lb_cdc = lb_financiado_adm && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(this.io_transaction.is_tipo);
				boolean lb_crediario = DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO.equals(this.io_transaction.is_pagamento);
				for (int ln_index3 = 0; ln_index3 < this.in_parametro_index.length; ln_index3++) {
					// A parameter index is kept once if its installment count fits the first
					// applicable range: administrator, store, CDC consultation or crediário. A
					// null min or max leaves that side open. The else-if chain keeps a matching
					// index from being added twice.
					if ((lb_financiado_adm && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					} else if ((lb_financiado_estabelecimento && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					} else if ((lb_cdc && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					} else if ((lb_crediario && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					}
				}
				if (lo_vt_temp.isEmpty()) {
					throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROS para continuar a transação.");
				}
				// in_parametro_index is replaced here, before the value filter runs. It stays
				// narrowed even when the commit below throws.
				this.in_parametro_index = new int[lo_vt_temp.size()][];
				lo_vt_temp.toArray(this.in_parametro_index);
				// The index manager is rolled back first so the drop pass starts from its
				// committed state and not from drops left by an earlier pass.
				this.io_parametro_index_manager.Rollback();
				this.io_parametro_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction() {
					@Override
					public void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						// drops the index when the installment value fits neither the administrator nor the store range
						if (!lb_cdc && (!lb_financiado_adm || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_min != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_min.compareTo(ln_parcela_valor) > 0 || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_max != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_max.compareTo(ln_parcela_valor) < 0) && (!lb_financiado_estabelecimento || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_min != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_min.compareTo(ln_parcela_valor) > 0 || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_max != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_max.compareTo(ln_parcela_valor) < 0)) {
							this.IndexDrop();
						}
					}
				}, false);
				// Commit(true) throwing means the value filter left nothing usable. It is reported
				// with message 68, the formatted installment value and the min/max bounds for the
				// active financing kinds.
				try {
					this.io_parametro_index_manager.Commit(true);
				} catch (DalbeTorConfiguracaoPesquisarException ao_ex_pesquisar) {
					throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(68), new Object[]{ln_parcela_valor.format("###,###,##0.00"), this.TransacaoParcelaValorMinimoGet(lb_financiado_adm, lb_financiado_estabelecimento).format(), this.TransacaoParcelaValorMaximoGet(lb_financiado_adm, lb_financiado_estabelecimento).format()}, false));
				}
			}
			// The narrowed bits list is stored only after the parameter filtering above finished
			// without throwing. Without collection that filtering is skipped entirely.
			this.in_bits_index = ln_bits_index;
			this.EstadoProximoIr();
		} else {
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITS para continuar a transação.");
		}
	}
	
	
	/**
	 * Decides whether the down-payment value must be collected. Bit flows are added to group 0 and
	 * parameters to group 1 of the combination. The combination result is either mandatory,
	 * ignored or optional. Unless collection is mandatory, the entries are filtered by the
	 * outcome. Returns true unless collection is ignored.
	 */
	public boolean ValorEntradaColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].valor_entrada.ib_collect);
		}
		for (int ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++) {
			// For air-company networks only GETNETLAC and USEREDE contribute. GETNETLAC follows
			// the boarding-tax flag and USEREDE always asks for collection. Other networks add
			// nothing here.
			if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_air_company != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_air_company) {
				if (DalbeTorUtil.TRANSACAO_REDE_GETNETLAC.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede)) {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_taxa_embarque != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_taxa_embarque);
				} else if (DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede)) {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, true);
				}
			} else {
				// Outside air companies both the administrator and the store "entry typed" flags
				// are added. A null flag counts as false.
				lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_adm_entrada_digitar != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_adm_entrada_digitar);
				lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_loja_entrada_digitar != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_loja_entrada_digitar);
			}
		}
		// A cash payment account adds a REDECARD entry in group 1 that does not collect.
		if (this.ContaPagamentoDinheiro()) {
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
		}
		try {
			Object lo_resultado = lo_combinacao.Result();
			boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA) {
				this.ValorEntradaFiltrar(lb_collect);
			}
			return lb_collect;
		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do 'Valor de Entrada'", ao_ex_combination);
		}
	}
	
	
	/**
	 * Computes the lowest down-payment minimum over the current parameter indexes and caches it in
	 * in_valor_minimo_entrada. Any index with a null minimum makes the result null and stops the
	 * loop, because the loop condition checks for null.
	 */
	public VeSDecimal ValorEntradaMinimoGet() {
		VeSDecimal ln_valor_minimo = new VeSDecimal(0L);
		if (this.io_transaction.is_financiado == null) {
			// With no financing type, both the store and the administrator minimums compete.
			// Example: store minimums 50 and 30 with an administrator minimum of 40 give 30.
			for (int ln = 0; ln < this.in_parametro_index.length && ln_valor_minimo != null; ln++) {
				// The first index always seeds the value. Later indexes replace it only when lower
				// or when null.
				if (ln == 0 || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min.compareTo(ln_valor_minimo) < 0) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min;
				}
				if (ln_valor_minimo != null && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min.compareTo(ln_valor_minimo) < 0)) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min;
				}
			}
		} else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(this.io_transaction.is_financiado)) {
			for (int ln = 0; ln < this.in_parametro_index.length && ln_valor_minimo != null; ln++) {
				if (ln == 0 || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min.compareTo(ln_valor_minimo) < 0) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min;
				}
			}
		} else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(this.io_transaction.is_financiado)) {
			for (int ln = 0; ln < this.in_parametro_index.length && ln_valor_minimo != null; ln++) {
				if (ln == 0 || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min.compareTo(ln_valor_minimo) < 0) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min;
				}
			}
		}
		// A zero or negative minimum is treated as no minimum, and null is both stored and
		// returned.
		if (ln_valor_minimo != null && ln_valor_minimo.compareTo(0L) > 0) {
			this.in_valor_minimo_entrada = ln_valor_minimo;
		} else {
			this.in_valor_minimo_entrada = null;
		}
		return this.in_valor_minimo_entrada;
	}

    /**
     * Buscar o valor máximo de entrada.
     *
     * @return o valor máximo de entrada (nulo quando não há limite).
     * @throws DalbeTorConfiguracaoPesquisarException Problemas ao buscar o valor máximo de entrada possível para esta combinação de parâmetros/bits.
     */
    public VeSDecimal ValorEntradaMaximoGet()
            throws DalbeTorConfiguracaoPesquisarException
    {
        // Starts at zero only as a placeholder; the first iteration always replaces it, so with an
        // empty parameter list the result stays zero.
        VeSDecimal ln_valor_maximo = new VeSDecimal(0L);

        if (io_transaction.is_financiado == null)
        {
            // The loop ends early once the value becomes null, because null already means
            // unlimited and no later limit can narrow it.
            for (int ln = 0; (ln < in_parametro_index.length) && (ln_valor_maximo != null); ln++)
            {
                // The first parameter always seeds the running value, even when its limit is null;
                // after that a null limit means no limit, which becomes null and stops the loop.
                // Otherwise the larger limit wins, so the result is the most permissive maximum
                // across the remaining parameters.
                if ((ln == 0)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_loja_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max;
                }
                // Without 'Financiado' both store and administrator limits count; the
                // administrator limit is checked after the store one on the same parameter and can
                // only raise the value or clear it to null.
                if (ln_valor_maximo != null
                        && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_adm_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0)))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max;
                }
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado))
        {
            for (int ln = 0; (ln < in_parametro_index.length) && (ln_valor_maximo != null); ln++)
            {
                if ((ln == 0)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_loja_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max;
                }
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado))
        {
            for (int ln = 0; (ln < in_parametro_index.length) && (ln_valor_maximo != null); ln++)
            {
                if ((ln == 0)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_adm_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max;
                }
            }
        }

        if ((io_transaction.in_parcelas != null) && (ln_valor_maximo != null))
        {
            // With installments set, the entry implied by paying the minimum per installment is
            // the total minus installments times first installment value (or the minimum
            // installment value); if that exceeds the computed maximum the combination cannot
            // proceed. Example: total 1000, 3 installments of 200 gives 400, which fails against a
            // maximum of 300.
            if (io_transaction.in_valor.subtract(((io_transaction.in_parcela_valor != null) ? io_transaction.in_parcela_valor[0]
                    : TransacaoParcelaValorMinimoGet()).multiply(io_transaction.in_parcelas.longValue())).compareTo(ln_valor_maximo) > 0)
            {
                throw new DalbeTorConfiguracaoPesquisarException("Problemas ao buscar o valor maximo de entrada : " + ln_valor_maximo);
            }
        }

        // The result, including null, is also kept in the instance so later steps can reuse the
        // last computed maximum.
        return this.in_valor_maximo_entrada = ln_valor_maximo;
    }

    /**
     * Filtrar os BITs devido ao 'Valor da Entrada'.
     *
     * @param ab_coletado Aceitar somente BITs com a opção coleta ligada ou desligada.
     * @throws DalbeTorConfiguracaoPesquisarException Não há BITs que possibilitem continuar a transação.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    private void ValorEntradaFiltrar(boolean ab_coletado)
            throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_vt_buffer = new ArrayList();
        int[][] ln_bits_index = null;

        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            // Keeps only bits whose entry-value collection flag matches the requested option; an
            // empty result throws instead of leaving no bits.
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_entrada.ib_collect == ab_coletado)
            {
                lo_vt_buffer.add(in_bits_index[ln_index]);
            }
        }

        if (!lo_vt_buffer.isEmpty())
        {
            ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação.");
        }
    }

    /**
     * Filtrar as possibilidades devido a concessionária.
     *
     * @param as_concessionaria_nome Nome da concessionária.
     * @throws DalbeTorConfiguracaoPesquisarException Não há parâmetros para continuar a transação.
     */
    public void TelefoneConcessionariaFiltrar(String as_concessionaria_nome)
            throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_temp = new ArrayList();

        for (int ln = 0; ln < in_parametro_index.length; ln++)
        {
            // Parameters without a concessionaire are dropped, unlike the area code filter, where
            // parameters without codes are kept.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                    .io_valor_loja_parametro[in_parametro_index[ln][1]].is_concessionaria != null)
                    && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                    .io_valor_loja_parametro[in_parametro_index[ln][1]].is_concessionaria
                    .equals(as_concessionaria_nome))
            {
                lo_temp.add(in_parametro_index[ln]);
            }
        }

        if (!lo_temp.isEmpty())
        {
            // The filtered list replaces the parameter list before moving to the next state, which
            // then sees only the matching entries.
            in_parametro_index = new int[lo_temp.size()][];
            lo_temp.toArray(in_parametro_index);
            lo_temp.clear();

            this.EstadoProximoIr(false);
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há parâmetros para continuar a transação.");
        }
    }

    /**
     * Filtrar as possibilidades devido ao código de área.
     *
     * @param an_telefone_codigo_area Código de área.
     * @throws DalbeTorConfiguracaoPesquisarException Problemas na filtragem de 'Código de Área' ou Código de área inexistente.
     */
    public final void TelefoneCodigoAreaFiltrar(VeSInteger an_telefone_codigo_area)
            throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_1;
        int ln_2;
        ArrayList lo_temp = new ArrayList();

        try
        {
            for (ln_1 = 0; ln_1 < in_parametro_index.length; ln_1++)
            {
                // A parameter with no area codes configured accepts any area code and is kept.
                if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area != null)
                        && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area.length > 0))
                {
                    for (ln_2 = 0; ln_2 < io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]].io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area.length; ln_2++)
                    {
                        if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area[ln_2] != null)
                                && (an_telefone_codigo_area
                                .compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                                        .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area[ln_2]) == 0))
                        {
                            lo_temp.add(in_parametro_index[ln_1]);
                            // The break stops after the first matching code so a parameter is
                            // added at most once.
                            break;
                        }
                    }
                }
                else
                {
                    lo_temp.add(in_parametro_index[ln_1]);
                }
            }

            if (!lo_temp.isEmpty())
            {
                in_parametro_index = new int[lo_temp.size()][];
                lo_temp.toArray(in_parametro_index);
                lo_temp.clear();

                this.EstadoProximoIr(false);
            }
            else
            {
                throw new DalbeTorConfiguracaoPesquisarException("Código de área inexistente (" + an_telefone_codigo_area + ").");
            }
        }
        catch (DalbeTorConfiguracaoPesquisarException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na filtragem de Código de Área : ", ex);
        }
    }

    /**
     * Busca o valor mínimo taxado pelo estabelecimento ou administradora.
     * <p>
     * O 'Financiado' da transação define quais configurações são consideradas; sem 'Financiado' ambas são.
     *
     * @return Variável contendo o valor mínimo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMinimoGet()
    {
        // A null 'Financiado' enables both flags, so the store value is tried first and the
        // administrator value second.
        return this.TransacaoParcelaValorMinimoGet((io_transaction.is_financiado == null)
                || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado),
                (io_transaction.is_financiado == null)
                        || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado));
    }

    /**
     * Busca o valor mínimo taxado pelo estabelecimento ou administradora.
     * <p>
     * A configuração do estabelecimento tem prioridade sobre a da administradora; sem nenhuma delas o valor é zero.
     *
     * @param ab_parcelado_adm         True para buscar pelo valor da administradora.
     * @param ab_parcelado_estabelecimento True para buscar pelo valor do estabelecimento.
     * @return Variável contendo o valor mínimo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMinimoGet(boolean ab_parcelado_adm,
                                                           boolean ab_parcelado_estabelecimento)
    {
        // Only the first remaining parameter is consulted, so earlier filters are expected to have
        // narrowed the list so that its first entry is representative; an empty list fails with an
        // index error here.
        return (ab_parcelado_estabelecimento && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_min != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_min
                : ((ab_parcelado_adm && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_min != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_min
                : new VeSDecimal(0L));
    }

    /**
     * Busca o valor máximo taxado pelo estabelecimento ou administradora.
     * <p>
     * O 'Financiado' da transação define quais configurações são consideradas; sem 'Financiado' ambas são.
     *
     * @return Variável contendo o valor máximo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMaximoGet()
    {
        return this.TransacaoParcelaValorMaximoGet((io_transaction.is_financiado == null)
                || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado),
                (io_transaction.is_financiado == null)
                        || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado));
    }

    /**
     * Busca o valor máximo taxado pelo estabelecimento ou administradora
     * <p>
     * A configuração do estabelecimento tem prioridade sobre a da administradora; sem nenhuma delas é usado
     * 99999999,99.
     *
     * @param ab_parcelado_adm         True para buscar pelo valor da administradora.
     * @param ab_parcelado_estabelecimento True para buscar pelo valor do estabelecimento.
     * @return Variável contendo o valor máximo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMaximoGet(boolean ab_parcelado_adm,
                                                           boolean ab_parcelado_estabelecimento)
    {
        // The same first-entry rule applies; when neither side has a limit, 99999999.99 acts as
        // the upper bound.
        return (ab_parcelado_estabelecimento && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_max != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_max
                : ((ab_parcelado_adm && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_max != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_max
                : new VeSDecimal(99999999.99));
    }

    /**
     * Verifica se a 'Data da 1a parcela' deve ser coletada, combinando os BITs e os parâmetros conforme o
     * 'Financiado' da transação. Quando a coleta é ignorada, os BITs são filtrados sem a data.
     *
     * @return Caso esteja habilitada a coleta da data da 1a parcela pelo usuário.
     * @throws DalbeTorConfiguracaoPesquisarException Problemas ao verificar coleta do campo 'Data 1ª parcela'.
     */
    public boolean TransacaoPrimeiraParcelaColetaVerificar()
            throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_index;
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao;

        // Bits are added with kind 0 and parameters with kind 1; the combination decides from both
        // whether the first installment date is collected, ignored or invalid.
        lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

        for (ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]]
                            .io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0,
                    io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_1parcela.ib_collect);
        }

        if (io_transaction.is_financiado == null)
        {
            for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
            {
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_adm_1parcela_digitar);
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_loja_1parcela_digitar);
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_venda_cdc_1parcela_predatar);
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado))
        {
            // For a financed consultation only the predated CDC flag counts; other
            // administrator-financed transactions use the administrator entry flag.
            if (!DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo))
            {
                for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_adm_1parcela_digitar);
                }
            }
            else
            {
                for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_venda_cdc_1parcela_predatar);
                }
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado))
        {
            for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
            {
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_loja_1parcela_digitar);
            }
        }

        // A cash payment adds a non-collecting vote under the Redecard network so that it takes
        // part in the result.
        if (this.ContaPagamentoDinheiro())
        {
            lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
        }

        try
        {
            boolean lb_collect = lo_combinacao.Result()
                    != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;

            // When collection is ignored the bits are narrowed at once to those that do not
            // collect the date, which also advances the state.
            if (!lb_collect)
            {
                this.TransacaoPrimeiraParcelaFiltrar(null);
            }

            return lb_collect;
        }
        catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Data 1ª parcela'",
                    ao_ex_invalid_combination);
        }
    }

    /**
     * Filtrar os BITs devido a 'Data da 1a Parcela'.
     *
     * @param ad_primeira_parcela Nulo significa que a 'Data da 1a Parcela' não é coletada; preenchido, que é coletada.
     * @throws DalbeTorConfiguracaoPesquisarException Não há BITs que possibilitem continuar a transação.
     */
    public void TransacaoPrimeiraParcelaFiltrar(VBIDatetime ad_primeira_parcela)
            throws DalbeTorConfiguracaoPesquisarException
    {
        // The date value itself is not used; only whether it was given decides which bits remain.
        boolean lb_coletado = ad_primeira_parcela != null;

        ArrayList lo_vt_buffer = new ArrayList();
        int[][] ln_bits_index = null;

        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_1parcela.ib_collect == lb_coletado)
            {
                lo_vt_buffer.add(in_bits_index[ln_index]);
            }
        }

        if (!lo_vt_buffer.isEmpty())
        {
            ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            // The bit list is replaced only when something matches, so a failed filter leaves the
            // previous list intact for error handling.
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação.");
        }
    }

    /**
     * Buscar a menor data possível para a 1a parcela.
     *
     * @return Menor data possível dentre as possibilidades.
     */
    public VBIDatetime TransacaoPrimeiraParcelaDataMinimaGet()
    {
        // Default period used when the transaction has no installment count; it is added to the
        // current date as is.
        VBIPeriod lo_periodo = new VBIPeriod(999L, 0L, 0L, 0L, 0L, 0L, 0L);
        VBIDatetime ld_data = new VBIDatetime();
        boolean lb_financiado_adm , lb_financiado_loja;

        if (io_transaction.in_parcelas != null)
        {
            lb_financiado_adm = (io_transaction.is_financiado == null) || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado);
            lb_financiado_loja = (io_transaction.is_financiado == null) || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado);

            for (int ln = 0; (ln < in_parametro_index.length) && (lo_periodo != null); ln++)
            {
                if (lb_financiado_adm)
                {
                    // Same rule as the entry maximum but in reverse: the first parameter seeds the
                    // period, a null period stops the search, and otherwise the shorter period
                    // wins, giving the earliest date any remaining parameter allows.
                    if ((ln == 0) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_min == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_min.in_milliseconds < lo_periodo.in_milliseconds))
                    {
                        lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_min;
                    }
                }

                // The store period is compared only while a period is still known; a null left by
                // the administrator check must not be dereferenced.
                if (lb_financiado_loja && (lo_periodo != null))
                {
                    if ((ln == 0) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_min == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_min.in_milliseconds < lo_periodo.in_milliseconds))
                    {
                        lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_min;
                    }
                }
            }
        }

        // A null period means no minimum applies, so the current date is returned unchanged.
        if (lo_periodo != null)
        {
            ld_data = ld_data.Add(lo_periodo);
        }

        return ld_data;
    }

	/**
	 * Returns today plus the smallest first-installment maximum period among the candidate
	 * parameters. A null period in any considered entry means no limit, and then the fixed default
	 * period is used.
	 */
	public final VBIDatetime TransacaoPrimeiraParcelaDataMaximaGet() {
		VBIPeriod lo_periodo = new VBIPeriod(0L);
		VBIDatetime ld_data = new VBIDatetime();
		// A null financing type means the transaction is not yet restricted, so both the
		// administrator and the store periods take part.
		boolean lb_financiado_adm = (io_transaction.is_financiado == null || io_transaction.is_financiado.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA));
		boolean lb_financiado_loja = (io_transaction.is_financiado == null || io_transaction.is_financiado.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO));

		// The loop stops as soon as a null period is picked. Once any entry has no limit, the
		// result is the default and the rest cannot change it.
		for (int ln = 0; ((ln < in_parametro_index.length) && (lo_periodo != null)); ln++) {
			if (lb_financiado_adm) {
				// The first entry is taken unconditionally to seed the minimum. After that a null
				// entry or a shorter period replaces it, so the smallest wins unless a null ends
				// the loop.
				if ((ln == 0)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_max == null)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_max.in_milliseconds > lo_periodo.in_milliseconds))
					lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_max;
			}

			// The null check keeps this branch from dereferencing a period the administrator
			// branch just set to null.
			if (lb_financiado_loja && lo_periodo != null) {
				if ((ln == 0)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_max == null)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_max.in_milliseconds > lo_periodo.in_milliseconds))
					lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_max;
			}
		}

		// A null here means some parameter had no maximum. An empty parameter list also ends here,
		// because the initial zero period is never replaced.
		if (lo_periodo == null)
			lo_periodo = new VBIPeriod(0L, 1L, 0L, 0L, 0L, 0L, 0L);

		return ld_data.Add(lo_periodo);
	}

	/**
	 * Asks the collection combination whether the post-dated date field must be collected. Bit
	 * flows vote with 0 and parameters with 1. When collection is ignored, the state is narrowed
	 * at once as "not collected".
	 */
	public boolean TransacaoPredatadoDataColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_predatado.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatar);

		// A cash account payment adds a non-collecting REDECARD vote, so the combination sees that
		// network even without a matching parameter.
		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);

		try {
			boolean lb_collect = (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

			if (!lb_collect)
				TransacaoPredatadoDataFiltrar(null);

			return lb_collect;
		}catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Data do Predatado'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * A null date means the field was not collected. Bits are kept only when their collect flag
	 * equals that, and parameters only when they allow it. The state advances only if something
	 * survives.
	 */
	public void TransacaoPredatadoDataFiltrar(VBIDatetime ad_predatado) throws DalbeTorConfiguracaoPesquisarException {
		boolean lb_coletado = (ad_predatado != null);
		ArrayList<int[]> lo_vt_buffer = new ArrayList<int[]>();
		int[][] ln_bits_index = null;

		// Matching bits are buffered first and written back only after the parameters pass. A
		// failure then leaves in_bits_index and in_parametro_index untouched.
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_predatado.ib_collect == lb_coletado)
				lo_vt_buffer.add(in_bits_index[ln_index]);

		if (!lo_vt_buffer.isEmpty()) {
			ln_bits_index = new int[lo_vt_buffer.size()][];
			lo_vt_buffer.toArray(ln_bits_index);
			lo_vt_buffer.clear();

			VBIDatetime ld_hoje = new VBIDatetime();

			// A parameter is kept when its typing flag is null or matches. If a date was
			// collected, the date must also fall within today+min and today+max. A null or zero
			// bound counts as open. Dates are compared as yyyyMMdd strings, so time of day is
			// ignored and the order is plain lexical order.
			for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
				if (((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_1parcela_digitar == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_1parcela_digitar == lb_coletado)) && ((!lb_coletado) || (((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_max == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_max.in_milliseconds == 0) || (ld_hoje.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_max).toString("yyyyMMdd").compareTo(ad_predatado.toString("yyyyMMdd")) >= 0)) && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_min == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_min.in_milliseconds == 0) || (ld_hoje.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_min).toString("yyyyMMdd").compareTo(ad_predatado.toString("yyyyMMdd")) <= 0)))))
					lo_vt_buffer.add(in_parametro_index[ln_index]);

			// A cash account payment may continue with an empty parameter list. In that case
			// in_parametro_index becomes a zero-length array.
			if (!lo_vt_buffer.isEmpty() || ContaPagamentoDinheiro()) {
				in_bits_index = ln_bits_index;
				in_parametro_index = new int[lo_vt_buffer.size()][];
				lo_vt_buffer.toArray(in_parametro_index);
				EstadoProximoIr();
			}
			else throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROs que possibilitem continuar a transação.");
		}
		else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação.");
	}

	/**
	 * Returns today plus the smallest positive minimum among the parameters. Null and zero
	 * minimums are skipped, and if none qualifies the fixed default period is used. Throws when no
	 * parameters remain.
	 */
	public VBIDatetime TransacaoPredatadoDataMinimaGet() {
		if (in_parametro_index.length > 0) {
			// The large sentinel makes any real positive minimum compare smaller. If nothing
			// replaces it, the result stays at the sentinel and the check below catches it.
			VBIPeriod INDEFINIDO = new VBIPeriod(999L, 0L, 0L, 0L, 0L, 0L, 0L);
			VBIPeriod lo_periodo = INDEFINIDO;

			for (int ln = 0; ln < in_parametro_index.length; ln++)
				if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min != null) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min.in_milliseconds < lo_periodo.in_milliseconds) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min.in_milliseconds > 0))
					lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min;

			// Nenhum parâmetro definiu período mínimo válido: usa o período padrão.
			if (lo_periodo.in_milliseconds >= INDEFINIDO.in_milliseconds)
				lo_periodo = new VBIPeriod(0L, 0L, 2L, 0L, 0L, 0L, 0L);

			return new VBIDatetime().Add(lo_periodo);
		}else throw new IllegalStateException("Não há PARÂMETROs para continuar a transação.");
	}

	/**
	 * Returns today plus the largest positive maximum, or null when no parameter defines one. An
	 * empty parameter list also gives null.
	 */
	public VBIDatetime TransacaoPredatadoDataMaximaGet() {
		// Período sentinela: indica que nenhum parâmetro definiu período máximo.
		VBIPeriod INDEFINIDO = new VBIPeriod(0L, 0L, -1L, 0L, 0L, 0L, 0L);
		VBIPeriod lo_periodo = INDEFINIDO;

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max != null) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max.in_milliseconds > lo_periodo.in_milliseconds) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max.in_milliseconds > 0))
				lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max;

		// The identity comparison against the sentinel object tells "no maximum found" apart from
		// a real period that happens to have equal length.
		return ((lo_periodo == INDEFINIDO) ? null : new VBIDatetime().Add(lo_periodo));
	}

	/**
	 * Builds the guarantee choices offered to the user. A parameter with guarantee null or true
	 * adds both options when its post-dated guarantee is null, and only "Com garantia" when it is
	 * true. When collection is ignored, it filters immediately and returns an empty array.
	 */
	public Object[] TransacaoGarantiaGet() throws DalbeTorConfiguracaoPesquisarException {
		HashSet<String> lo_st_garantia_opcao = new HashSet<String>();

		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].garantia.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
			// A parameter votes to collect only when both its guarantee flag and its post-dated
			// guarantee flag are null or true.
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia) && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia));

			if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia)) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia == null) {
					lo_st_garantia_opcao.add("Com garantia");
					lo_st_garantia_opcao.add("Sem garantia");
				}else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia)
					lo_st_garantia_opcao.add("Com garantia");
			}
		}

		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);

		try {
			Object[] lo_opcoes;

			if (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA) {
				// If every parameter disallowed guarantee, the set is empty, yet collection may
				// still be required. Both options are then offered.
				if (!lo_st_garantia_opcao.isEmpty())
					lo_opcoes = lo_st_garantia_opcao.toArray();
				else lo_opcoes = new Object[] {"Com garantia", "Sem garantia"};
			}else {
				// Without collection, "Com garantia" is applied if any parameter offered it, and
				// "Sem garantia" otherwise.
				String ls_garantia_opcao = lo_st_garantia_opcao.contains("Com garantia") ? "Com garantia" : "Sem garantia";
				TransacaoGarantiaFiltrar(ls_garantia_opcao, false, false);
				lo_opcoes = new Object[] {};
			}

			return lo_opcoes;
		}catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta do campo 'Garantia'.", ao_ex_combination);
		}
	}

	/**
	 * Keeps only bits whose guarantee collect flag equals ab_coletado, then advances the state.
	 * The return code is a single character: "F"/"f" with inversion and "G"/"g" without, upper
	 * case when collected. Any answer other than "Com garantia" gives a blank. A null answer
	 * throws NullPointerException.
	 */
	public String TransacaoGarantiaFiltrar(Object ao_garantia_resposta, boolean ab_coletado, boolean ab_com_inversao) throws DalbeTorConfiguracaoPesquisarException {
		String ls_retorno = ((ao_garantia_resposta.equals("Com garantia"))
				? (ab_com_inversao ? (ab_coletado ? "F" : "f") : (ab_coletado ? "G" : "g"))
				: " "
		);
		ArrayList<int[]> lo_vt_temp = new ArrayList<int[]>();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].garantia.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			int[][] ln_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;

			EstadoProximoIr();
		}else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");

		return ls_retorno;
	}

	/**
	 * Applies only to bill payment transactions with at least one collected concessionaire.
	 * Otherwise it returns without filtering and without advancing the state.
	 */
	public void TransacaoContaEmissorFiltrar(String[] as_concessionarias) throws DalbeTorConfiguracaoPesquisarException {
		HashSet<String> lo_st_concessionarias_coletadas = new HashSet<String>();

		for (int ln_index = 0; ln_index < as_concessionarias.length; ln_index++)
			lo_st_concessionarias_coletadas.add(as_concessionarias[ln_index]);

		ArrayList<int[]> lo_temp = new ArrayList<int[]>();
		boolean redecard = false;

		if ((io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR) && (as_concessionarias.length > 0)) {
			// The loop body is empty. The update expression sets the flag for index i and then
			// increments, so the loop stops right after the first REDECARD network. When that
			// network is present, every parameter is kept regardless of concessionaire.
			for (int i = 0; (i < in_rede_index.length) && !redecard; redecard = io_cfg_data.io_cfg_parametro[in_rede_index[i]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_REDECARD),i++);

			for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
				if (lo_st_concessionarias_coletadas.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_concessionaria) || redecard)
					lo_temp.add(in_parametro_index[ln_index]);

			if (!lo_temp.isEmpty()) {
				in_parametro_index = new int[lo_temp.size()][];
				lo_temp.toArray(in_parametro_index);

				EstadoProximoIr();
			}else throw new DalbeTorConfiguracaoPesquisarException("Problemas ao filtrar BINs pela concessionaria:");
		}
	}

	/**
	 * Returns whether the pre-authorization code is collected. A mandatory result leaves the state
	 * as it is, so the caller must filter once the code is known. Optional and ignored results are
	 * filtered here by their collect outcome.
	 */
	public boolean TransacaoPreAutorizacaoCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_preautorizacao.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_preautorizar);

		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);

		try {
			Object lo_resultado = lo_combinacao.Result();
			boolean lb_coletado = (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
				TransacaoPreAutorizacaoCodigoFiltrar(lb_coletado);

			return lb_coletado;
		}catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação da coleta do campo 'Código da Pré-autorização'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * Keeps only bits whose pre-authorization collect flag equals ab_coletado, then advances the
	 * state. It throws without changing in_bits_index when none match.
	 */
	private void TransacaoPreAutorizacaoCodigoFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
		ArrayList<int[]> lo_vt_temp = new ArrayList<int[]>();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_preautorizacao.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(in_bits_index);

			EstadoProximoIr();
		}else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Verifica se é preciso capturar a DATA de pré autorização.
	 *
	 * @return true ou false se for preciso ou não capturar a DATA PRÉ AUTORIZAÇÃO
	 */
	public boolean TransacaoPreAutorizacaoDataColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Column 0 holds the values from the BITs and column 1 the values from the parameters;
		// each entry is keyed by its network.
		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		// coluna 0: BITs; coluna 1: parâmetros
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_preautorizacao.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede,
				1,
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_preautorizar);
		
		// For cash payment an extra parameter entry for TRANSACAO_REDE_REDECARD is added with
		// false, so the combination treats pre-authorization as off for that network.
		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
			
		try {
			final Object lo_resultado = lo_combinacao.Result();
			// Any result other than RESULTADO_COLETA_IGNORADA counts as collected, including the
			// mandatory result.
			final boolean lb_coletado = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
			
			// On a mandatory result the BITs are left untouched and the state is not advanced.
			// Otherwise only the BITs that agree with the decision are kept.
			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
				TransacaoPreAutorizacaoDataFiltrar(lb_coletado);
			return lb_coletado;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Data da Pré-autorização'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * Faz o filtro dos BITs devido a definição da coleta da pré-autorização.
	 */
	private void TransacaoPreAutorizacaoDataFiltrar(final boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only the BIT rows whose date flag equals ab_coletado. If none remain it throws,
		// and in_bits_index stays as it was.
		final ArrayList lo_vt_temp = new ArrayList();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_preautorizacao.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			// The array is replaced only when at least one row survives. EstadoProximoIr runs only
			// after the new index is in place.
			in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(in_bits_index);
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Verifica se é preciso capturar o VALOR da pré autorização
	 *
	 * @return true ou false se for preciso ou não capturar o VALOR DA PRÉ AUTORIZAÇÃO
	 */
	public boolean TransacaoPreAutorizacaoValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Same rule as the date check, but it uses the value flag of each BIT flow. The parameters
		// still use ib_preautorizar.
		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_preautorizacao.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede,
				1,
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_preautorizar);
			

		// For cash payment a false entry for TRANSACAO_REDE_REDECARD is added, as in the date
		// check.
		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);			

		try {
			final Object lo_resultado = lo_combinacao.Result();
			final boolean lb_coletado = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
			
			// A mandatory result skips filtering and the state change. The return value is then
			// true.
			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
				TransacaoPreAutorizacaoValorFiltrar(lb_coletado);
			return lb_coletado;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar a coleta do campo 'Valor da Pré-autorização'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * Faz o filtro dos BITs devido a definição da coleta da pré-autorização.
	 */
	private void TransacaoPreAutorizacaoValorFiltrar(final boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only the BIT rows whose value flag equals ab_coletado. It throws when none match
		// and leaves in_bits_index unchanged.
		final ArrayList lo_vt_temp = new ArrayList();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_preautorizacao.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(in_bits_index);
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Busca o maior percentual da taxa de serviço.
	 *
	 * @return maior percentual ou zero se não houver
	 */
	public short TransacaoTaxaServicoPercentualMaximoGet() throws DalbeTorConfiguracaoPesquisarException {
		// Starts at zero, so the result is 0 when no parameter has a maximum or every maximum is
		// zero or less. Each maximum is narrowed with shortValue.
		short ln_percentual_max = 0;

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max != null)
				if (ln_percentual_max < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue())
					ln_percentual_max = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue();

		return ln_percentual_max;
	}

	/**
	 * Faz o filtro dos índices a partir do percentual da taxa de serviço.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoTaxaServicoPercentualFiltrar(final VeSDecimal an_taxa_servico) throws DalbeTorConfiguracaoPesquisarException {
		// A null rate means the rate was not collected. Only BITs that do not collect it are kept
		// then, and the parameters are not filtered.
		final boolean lb_coletado = an_taxa_servico != null;
		// The percentage is the rate over the transaction value, times 100. For example, 5 over 50
		// gives 10.
		final VeSInteger ln_taxa_servico_percentual = lb_coletado? new VeSInteger(an_taxa_servico.divide(io_transaction.in_valor).multiply(100.0)): null;

		ArrayList lo_vt_temp = new ArrayList();

		// First pass: BIT rows whose rate flag matches whether a rate was given.
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].taxa_servico.ib_collect == lb_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			// The surviving BITs go into a local array and are assigned only at the end. A
			// parameter failure below therefore leaves both index arrays unchanged.
			final int[][] ln_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(ln_bits_index);
			lo_vt_temp.clear();

			// The parameters are filtered by percentage only when a rate was given and the payment
			// is not cash.
			if (lb_coletado && !ContaPagamentoDinheiro()) {
				for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
					// A null minimum or maximum leaves that side open. Both bounds are inclusive.
					if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_min == null || ln_taxa_servico_percentual.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_min) >= 0) && 
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_max == null || ln_taxa_servico_percentual.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_max) <= 0))
						lo_vt_temp.add(in_parametro_index[ln_index]);
				}

				// Throws before any field is reassigned, so the earlier state is kept.
				if (lo_vt_temp.isEmpty())
					throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROs para continuar a transação.");
				
				in_parametro_index = new int[lo_vt_temp.size()][];
				lo_vt_temp.toArray(in_parametro_index);
			}
			
			// The BITs are committed only after the parameter filter has passed, and then the
			// state advances.
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Verificar se o DDD será coletado.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TransacaoTelefoneDDDColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// This check does not filter or advance state. It only reports whether any BIT network
		// requires the area code.
		boolean lb_collect;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln = 0; ln < in_bits_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].telefone_codigo_ddd.ib_collect);

		// Each parameter adds a true entry under the network of io_valor_loja_rede, not of
		// io_valor_loja_parametro.
		for (int ln = 0; ln < in_parametro_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try {
			lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do DDD.", ao_ex_combinacao);
		}
		return lb_collect;
	}

	/**
	 * Verificar se o número do telefone será coletado.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TransacaoTelefoneNumeroColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Reports whether the phone number is collected, built the same way as the area-code
		// check. It does not change the indexes.
		boolean lb_collect;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln = 0; ln < in_bits_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].telefone_numero.ib_collect);

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try {
			lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do número do telefone.", ao_ex_combinacao);
		}
		return lb_collect;
	}

	/**
	 * Verificar se a operadora será coletada.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TransacaoTelefoneOperadoraColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// The BIT side reads the telefone_numero flags. The parameter side adds true for each
		// parameter network.
		boolean lb_collect;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln = 0; ln < in_bits_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].telefone_numero.ib_collect);

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try {
			lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do número do telefone.", ao_ex_combinacao);
		}
		return lb_collect;
	}

	/**
	 * Carrega as opções de operadoras para a recarga de celular.
	 *
	 * @return opções para selecionar
	 */
	public Object[] TransacaoTelefoneOperadoraCarregar() throws DalbeTorConfiguracaoPesquisarException {
		Object[] lo_opcoes;

		// The set removes duplicate operator labels before sorting.
		final HashSet lo_st_operadora = new HashSet();
		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
			// A parameter with no network, or with the transaction's own network, adds the bare
			// operator. A parameter on another network adds "operator-network", so the same
			// operator on different networks stays distinct.
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede == null || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede != null && io_transaction.is_rede != null && io_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede)))
				lo_st_operadora.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_concessionaria);
			else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_concessionaria != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede != null)
				lo_st_operadora.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_concessionaria + "-" + io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede);
		}

		final List lo_operadoras_disponiveis = Arrays.asList(lo_st_operadora.toArray());
		// Uses natural ordering, not the length-first order of so_ordenador. The list from
		// Arrays.asList is fixed-size but can be sorted in place.
		Collections.sort(lo_operadoras_disponiveis);
		// An empty set throws instead of returning the empty array.
		if (!lo_st_operadora.isEmpty())
			lo_opcoes = lo_operadoras_disponiveis.toArray();
		else {
			lo_opcoes = new Object[0];
			throw new DalbeTorConfiguracaoPesquisarException("Não existem operadoras disponíveis para recarga.");
		}

		return lo_opcoes;
	}
	
	/**
	 * Realiza a criação dos valores de categoria de recarga de celular.
	 * 
	 * @return valores de categoria de recarga de celular
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public Object[] TransacaoTelefoneCategoriaRecargaCarregar() throws DalbeTorConfiguracaoPesquisarException {
		Object[] lo_opcoes;

		// Collects the distinct categories whose value range contains the requested top-up value.
		final HashSet lo_st_categorias = new HashSet();
		for (int ln = 0; ln < in_parametro_index.length; ln++)
			if (TransacaoGet().in_parametro_sequencial == null || TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
				for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
					if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria != null)
						lo_st_categorias.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria);

		final List lo_valores_disponiveis = Arrays.asList(lo_st_categorias.toArray());
		Collections.sort(lo_valores_disponiveis, so_ordenador);

		// Unlike the operator list, no match here gives an empty array, not an exception.
		lo_opcoes = new Object[0];
		if (!lo_st_categorias.isEmpty()) lo_opcoes = lo_valores_disponiveis.toArray();

		return lo_opcoes;
	}
	

	/**
	 * Verifica se deverá ser solicitada a seleção das categorias de recarga de celular
	 *
	 * @return true, se houver necessidade de solicitar a seleção das categorias de recarga de celular
	 */
	public boolean TransacaoTelefoneCategoriaRecargaColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// This mirrors the category loading rules. It returns true as soon as a matching range
		// with a category is found.
		boolean lb_coletar = false;
		
		for (int ln = 0; ln < in_parametro_index.length; ln++) {
			if (TransacaoGet().in_parametro_sequencial == null || 
					TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0) {
				for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++) {
					if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && 
						TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && 
						io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria != null) {
						lb_coletar = true;
						// Stops scanning this parameter's ranges once one matches.
						break;
					}
				}
			}
		}
		return lb_coletar;
	}
    /*
     * Answers telephone top-up questions from configuration data, using index arrays that point into
     * io_cfg_data. Each row of in_parametro_index is a pair (parameter, store parameter), and each row
     * of in_bits_index is a triple (parameter, store bits entry, flow). The methods read these arrays
     * and never change them.
     */


    /**
     * Builds the list of top-up choices. An entry whose min equals its max is offered as that
     * exact value, and any range becomes the single choice "Outros". Duplicates collapse in the
     * set, so two entries at 10 give one "10".
     */
    public Object[] TransacaoTelefoneValoresFixosCarregar() throws DalbeTorConfiguracaoPesquisarException {
        HashSet lo_st_valores = new HashSet();
        for (int ln_index = 0; ln_index < in_parametro_index.length; ++ln_index) {
            // Store parameters without a value table are skipped, not treated as an error.
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores == null) continue;
            for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores.length; ++ln_valores) {
                lo_st_valores.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) == 0 ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max.toString() : "Outros");
            }
        }
        // Arrays.asList is backed by a fixed-size array, so sorting works but adding or removing
        // would throw.
        List lo_valores_disponiveis = Arrays.asList(lo_st_valores.toArray());
        Collections.sort(lo_valores_disponiveis, so_ordenador);
        // Sorting runs first and does nothing on an empty list, so the emptiness check coming
        // after it changes no result.
        if (!lo_st_valores.isEmpty()) {
            Object[] lo_opcoes = lo_valores_disponiveis.toArray();
            return lo_opcoes;
        }
        // Reached only when no store parameter supplied any value, including when
        // in_parametro_index is empty.
        throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o existem valores dispon\u00edveis para recarga.");
    }

    /**
     * Feeds every flow's value-collect flag, tagged 0, and then every store parameter, tagged 1
     * with a fixed TRUE, into one combination keyed by network. Collection is needed unless the
     * combined result is RESULTADO_COLETA_IGNORADA.
     */
    public boolean TransacaoTelefoneValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
        for (int ln = 0; ln < this.in_bits_index.length; ++ln) {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].telefone_valor.ib_collect);
        }
        for (int ln2 = 0; ln2 < this.in_parametro_index.length; ++ln2) {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].is_rede, 1, Boolean.TRUE);
        }
        boolean lb_collect = false;
        try {
            // Only the invalid-combination failure is wrapped. Any other exception from Result
            // passes through unchanged.
            lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
        }
        catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do Valor.", ao_ex_combinacao);
        }
        return lb_collect;
    }

    /**
     * True as soon as any store parameter has a positive check-digit count. A null count or a
     * count of zero or less does not count.
     */
    public boolean TransacaoTelefoneDigitoVerificadorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_collect = false;
        for (int ln2 = 0; ln2 < this.in_parametro_index.length; ++ln2) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade.compareTo(new Short("0").shortValue()) <= 0) continue;
            lb_collect = true;
        }
        return lb_collect;
    }

    /**
     * Returns the first positive check-digit count found, in index order, and ZERO when none
     * exists. The break stops the search at the first count above zero, so later, larger counts
     * are not considered.
     */
    public final VeSInteger TransacaoTelefoneDigitoVerificadorColetar() throws DalbeTorConfiguracaoPesquisarException {
        VeSInteger ln_digitos = VeSInteger.ZERO;
        for (int ln2 = 0; ln2 < this.in_parametro_index.length; ++ln2) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade.compareTo(ln_digitos) <= 0) continue;
            ln_digitos = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade;
            break;
        }
        return ln_digitos;
    }

    /**
     * Tracks the largest configured number length, but stores it minus 2, and the next comparison
     * uses that reduced value. Example: lengths 11 then 10 give 9 after the 11, then 10 > 9 so the
     * result becomes 8. The result therefore depends on order.
     */
    public final int TransacaoTelefoneTamanhoNumeroColetar() throws DalbeTorConfiguracaoPesquisarException {
        int ln_digitos = 0;
        int ln = 0;
        while (ln < this.in_parametro_index.length) {
            // Unlike TransacaoTelefoneValoresFixosCarregar, a null value table here throws
            // NullPointerException.
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].in_telefone_recarga_tamanho_numero == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].in_telefone_recarga_tamanho_numero.compareTo(ln_digitos) <= 0) continue;
                ln_digitos = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].in_telefone_recarga_tamanho_numero.intValue() - 2;
            }
            ++ln;
        }
        return ln_digitos;
    }

    /**
     * Each pass overwrites the flag, so only the last flow in in_bits_index decides the result.
     * With no flows the result is false.
     */
    public final boolean DDDConfirmacaoNecessidadeVerificar() {
        boolean lb_verifica = false;
        int ln_index = 0;
        while (ln_index < this.in_bits_index.length) {
            lb_verifica = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].telefone_codigo_ddd.ib_retype;
            ++ln_index;
        }
        return lb_verifica;
    }

    /**
     * Like DDDConfirmacaoNecessidadeVerificar, but reads telefone_numero. Only the last flow
     * decides the result.
     */
    public final boolean TelefoneNumeroConfirmacaoNecessidadeVerificar() {
        boolean lb_verifica = false;
        int ln_index = 0;
        while (ln_index < this.in_bits_index.length) {
            lb_verifica = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].telefone_numero.ib_retype;
            ++ln_index;
        }
        return lb_verifica;
    }

    /**
     * Reads telefone_codigo_ddd, the same field as DDDConfirmacaoNecessidadeVerificar, so both
     * methods always return the same value.
     */
    public final boolean TelefoneDigitoVerificadorConfirmacaoNecessidadeVerificar() {
        boolean lb_verifica = false;
        int ln_index = 0;
        while (ln_index < this.in_bits_index.length) {
            lb_verifica = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].telefone_codigo_ddd.ib_retype;
            ++ln_index;
        }
        return lb_verifica;
    }

    /**
     * Finds the first value entry matching the transaction. The store parameter must match
     * in_parametro_sequencial when that is set. The top-up amount must lie within min..max
     * inclusive. The category must be equal, unless the transaction category is null. When nothing
     * matches, or the bonus is null, the result is 0.
     */
    public final VeSDecimal TelefoneBonusGet() {
        VeSDecimal ln_telefone_bonus = null;
        busca : for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            // TransacaoGet is declared on neither this class nor its parent as shown, yet this
            // class is final. The lookups that follow all depend on it.
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                // The transaction amount must not be null, or compareTo throws. A null category on
                // the transaction accepts any entry category.
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ln_telefone_bonus = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus;
                    break busca;
                }
            }
        }
        return ln_telefone_bonus != null ? ln_telefone_bonus : new VeSDecimal(0L);
    }

    /**
     * Same match rule as TelefoneBonusGet, returning the percentage bonus. The first match
     * decides, even if its percentage is null, which yields ZERO.
     */
    public final VeSInteger TelefoneBonusPercentualGet() {
        VeSInteger ln_telefone_bonus = null;
        for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ln_telefone_bonus = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus_percentual;
                    return ln_telefone_bonus != null ? ln_telefone_bonus : VeSInteger.ZERO;
                }
            }
        }
        return ln_telefone_bonus != null ? ln_telefone_bonus : VeSInteger.ZERO;
    }

    /**
     * Same match rule, but the message is taken from the store parameter, not the value entry. The
     * result is null when nothing matches.
     */
    public final String TelefoneMensagemGet() {
        String ls_telefone_mensagem = null;
        for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ls_telefone_mensagem = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_telefone_recarga_mensagem;
                    return ls_telefone_mensagem;
                }
            }
        }
        return ls_telefone_mensagem;
    }

    /**
     * Same match rule as TelefoneBonusGet, returning the cost. A missing match or a null cost
     * gives 0.
     */
    public final VeSDecimal TelefoneCustoGet() {
        VeSDecimal ln_telefone_custo = null;
        busca : for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ln_telefone_custo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_custo;
                    break busca;
                }
            }
        }
        return ln_telefone_custo != null ? ln_telefone_custo : new VeSDecimal(0L);
    }

    /**
     * Same match rule. The result is the validity's day count, in_day, or 0 when the matched entry
     * has no validity or nothing matches.
     */
    public final VeSInteger TelefoneRecargaValidadeGet() {
        VeSInteger ln_recarga_validade = null;
        for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    // Only in_day is read. Any other part of the validity object is ignored.
                    ln_recarga_validade = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_validade != null ? new VeSInteger(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_validade.in_day) : new VeSInteger(0L);
                    return ln_recarga_validade != null ? ln_recarga_validade : VeSInteger.ZERO;
                }
            }
        }
        return ln_recarga_validade != null ? ln_recarga_validade : VeSInteger.ZERO;
    }
  
  /**
   * Returns the bonus validity in days from the first value range that matches the transaction.
   * The range must contain the top-up value with both ends inclusive, and when the transaction has
   * a category it must match too. A matching range with no validity gives 0, and no match at all
   * gives ZERO.
   */
  public final VeSInteger TelefoneRecargaBonusValidadeGet()
  {
    VeSInteger ln_bonus_validade = null;
      
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      // A null in_parametro_sequencial on the transaction accepts every parameter entry; otherwise
      // only the entry with the same sequence is searched.
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ln_bonus_validade = (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus_validade != null ? new VeSInteger(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus_validade.in_day) : new VeSInteger(0L));
              
            return (ln_bonus_validade != null ? ln_bonus_validade : VeSInteger.ZERO);
          }
        }
      }
    }
      
    return (ln_bonus_validade != null ? ln_bonus_validade : VeSInteger.ZERO);
  }

  /**
   * Copies the provider, bonus and key of the first matching value range into the phone
   * transaction. When nothing matches, the fields keep their previous values.
   */
  public final void TelefoneTransacaoSet()
  {      
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            TransacaoGet().TransacaoTelefoneGet().is_telefone_concessionaria = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_concessionaria;
            TransacaoGet().TransacaoTelefoneGet().in_telefone_bonus          = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus;
            TransacaoGet().TransacaoTelefoneGet().is_telefone_chave          = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_chave;
              
            return;
          }
        }
      }
    }
  }

  /**
   * Returns the message of the first matching value range, or an empty string when nothing matches
   * or the message is unset.
   */
  public final String TelefoneRecargaMensagemGet()
  {
    String ls_mensagem = null;
      
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ls_mensagem = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_mensagem;
            return (ls_mensagem != null ? ls_mensagem : "");
          }
        }
      }
    }

    return (ls_mensagem != null ? ls_mensagem : "");
  }

  /**
   * Unlike the other lookups, this one ignores the transaction's category and matches on the value
   * range alone, so it can report the category of a range whose category differs from the
   * requested one.
   */
  public final String TelefoneRecargaCategoriaValorGet()
  {
    String ls_mensagem = null;

    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0)
          {
            ls_mensagem = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria;
            return (ls_mensagem != null ? ls_mensagem : "");
          }
        }
      }
    }

    return (ls_mensagem != null ? ls_mensagem : "");
  }

  /**
   * Returns the bonus category of the first range that matches value and category, or an empty
   * string.
   */
  public final String TelefoneRecargaCategoriaBonusGet()
  {
    String ls_mensagem = null;

    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ls_mensagem = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_bonus_categoria;
            return (ls_mensagem != null ? ls_mensagem : "");
          }
        }
      }
    }

    return (ls_mensagem != null ? ls_mensagem : "");
  }

  /**
   * Returns the key of the first range that matches value and category, or an empty string, the
   * same range that TelefoneTransacaoSet copies into the transaction.
   */
  public final String TelefoneRecargaChaveValorGet()
  {
    String ls_chave = null;

    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ls_chave = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_chave;
            return (ls_chave != null ? ls_chave : "");
          }
        }
      }
    }

    return (ls_chave != null ? ls_chave : "");
  }

  /**
   * Returns the first parameter entry whose sequence matches, or any first entry when the
   * transaction has no sequence. Returns null when nothing matches.
   */
  public final DalbeTorValorLojaParametroConfiguracao ValorLojaParametroGet()
  {
    DalbeTorValorLojaParametroConfiguracao lo_parametro = null;
    
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        lo_parametro = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]];
        break;
      }
    }
    
    return (lo_parametro != null ? lo_parametro : null);
  }
  
  /**
   * Works out whether the withdrawal amount must be collected and returns the maximum allowed. It
   * returns null when collection is skipped and 999999.99 when no limit is configured anywhere.
   * Invalid combinations are wrapped in this class's exception.
   */
  public final VeSDecimal TransacaoSaqueMaximoGet() throws DalbeTorConfiguracaoPesquisarException
  {
    final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
    VeSDecimal ln_valor;

    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
    {
      // Group 0 of the combination holds, per bits entry, whether the flow collects the withdrawal
      // amount; group 1 below holds, per parameter entry, whether the store allows purchase with
      // withdrawal.
      lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0,
                       io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_saque.ib_collect);
    }

    // The network-wide withdrawal limit is read from the first parameter entry and takes priority;
    // a per-parameter maximum is used only when this limit is null. This requires
    // in_parametro_index to hold at least one entry, or the access throws.
    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite;
    
    for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
    {
      // A parameter counts as allowing withdrawal only when the network flag ib_compra_saque is
      // set and true, and the parameter's own ib_transacao_venda_saque is either unset (null) or
      // true.
      lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_compra_saque != null &&
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_compra_saque &&
                        (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_saque == null ||
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_saque)));
      
      // Only the first non-null io_saque_valor_max found in index order is kept; later entries
      // never replace it, so the order of in_parametro_index decides which maximum applies when no
      // network limit exists.
      if (ln_valor == null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max != null)
      {
        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max;
      }
    }

    // When cash payment applies, a false entry is added under the REDECARD network in group 1, so
    // that network is counted as not allowing withdrawal.
    if (ContaPagamentoDinheiro())
    {
      lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
    }

    try
    {
      if (lo_combinacao.Result() == DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA)
      {
        TransacaoSaqueFiltrar(null);

        // A collection result of RESULTADO_COLETA_IGNORADA means the withdrawal field is not asked
        // for, so the bits are filtered as if no withdrawal was entered and the method returns
        // null instead of a limit.
        ln_valor = null;
      }
      else if (ln_valor == null)
      {
        // no limit configured: fall back to the largest accepted amount
        ln_valor = new VeSDecimal(999999.99);
      }
    }
    catch (VeSCombination.VeSInvalidCombinationException ex)
    {
      throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Valor de Saque'", ex);
    }

    return ln_valor;
  }
  
  public final void TransacaoSaqueFiltrar(VeSDecimal an_valor_saque) throws DalbeTorConfiguracaoPesquisarException
  {    
    // A withdrawal counts as collected only when the amount is non-null and greater than zero;
    // null or zero filters the bits toward flows that do not collect the amount.
    final boolean lb_coletado = (an_valor_saque != null && an_valor_saque.compareTo(0L) > 0);
    // The purchase total is read only when a withdrawal was collected; it is the value checked
    // against each parameter's min and max below, not the withdrawal amount itself.
    final VeSDecimal ln_valor_compra_saque = (lb_coletado ? io_transaction.ValorTotalGet() : null);
    final ArrayList lo_vt_temp = new ArrayList();
    
    // The withdrawal amount is checked against the limit of the first network entry only, before
    // any filtering, so an excess fails without changing the indexes.
    if (lb_coletado && 
        io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite != null &&
        an_valor_saque.compareTo(io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite) > 0)
    {      
      throw new DalbeTorConfiguracaoPesquisarException("Valor do saque excede o limite "+ io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite +" configurado.");
    }
    
    for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
    {
      // A bits entry is kept only when its flow's collect flag equals lb_coletado, so after a
      // withdrawal only collecting flows remain, and without one only non-collecting flows remain.
      if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_saque.ib_collect == lb_coletado)
      {
        lo_vt_temp.add(in_bits_index[ln_index]);
      }
    }
    
    if (!lo_vt_temp.isEmpty())
    {
      final int[][] ln_bits_index = new int[lo_vt_temp.size()][];
      
      lo_vt_temp.toArray(ln_bits_index);
      
      if (lb_coletado)
      {
        lo_vt_temp.clear();
        
        for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
        {
          // A null min or max leaves that side open. When a bound is set and the total is null,
          // the entry is dropped.
          if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_min == null || (ln_valor_compra_saque != null && ln_valor_compra_saque.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_min) >= 0)) &&
              (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max == null || (ln_valor_compra_saque != null && ln_valor_compra_saque.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max) <= 0)))
          {
            lo_vt_temp.add(in_parametro_index[ln_index]);
          }
        }
        
        // Throwing here leaves both in_parametro_index and in_bits_index unchanged, because the
        // bits are assigned only after this check passes.
        if (lo_vt_temp.isEmpty())
        {
          throw new DalbeTorConfiguracaoPesquisarException((ln_valor_compra_saque == null ? "Valor total da transação não atende os limites configurados." :
                                                                                            "Valor total da transação (" + ln_valor_compra_saque.format("###,###,##0.00") + ") fora do limite configurado"));
        }
        
        // The parameter indexes are narrowed only when a withdrawal was collected; without one,
        // every parameter entry is kept.
        in_parametro_index = new int[lo_vt_temp.size()][];
        
        lo_vt_temp.toArray(in_parametro_index);
      }
            
      // The narrowed bits replace the field only once every check has passed, and only then does
      // the state move on.
      in_bits_index = ln_bits_index;
      
      EstadoProximoIr();
    }
    else
    {
      // No flow matches the collect decision, so the transaction cannot continue with any bits
      // configuration.
      throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
    }
  }

   /**
    * Finalizes with the third argument set to true.
    */
   public final void TransacaoFinalizar(DalbeTorClient ao_client, DalbeTorPinpad ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisarException
   {
     TransacaoFinalizar(ao_client, ao_dv_pinpad, true);
   }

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

         // A reprint keeps the network it was asked with (automation); without one it takes the network as the others
         if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(io_transaction.is_tipo) || (io_transaction.is_rede == null))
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
    /*
     * Looks up the network configuration for a transaction and encrypts the card data through the
     * pinpad, in the format each network expects.
     */

	
	/**
	 * Criptografar os dados do cartão conforme a rede da transação
	 * @param ao_dv_pinpad - Configuração do pinpad que deve ser utilizada
	 * @throws DalbeTorConfiguracaoPesquisarException - Exceptions da rotina
	 */
	private final void CartaoDadosCriptografar( final DalbeTorPinpad ao_dv_pinpad ) throws DalbeTorConfiguracaoPesquisarException {
		
		// The branch is chosen by the transaction network. Networks not listed here leave the card
		// data unchanged.
		if ( DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals( io_transaction.is_rede ) ) {
			
			// Dados do cartão da transação
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
			
			// Dados da chave funcional a ser utilizada
			DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
			
			// The key lookup here runs before the pinpad is null-checked, and a missing key raises
			// an error before any pinpad field is changed.
			lo_wk = CryptographGetNew( 0, 1, ao_dv_pinpad.ib_chave_mapa );
			
			// Se não achou a chave funcional
			if ( lo_wk == null ){
				throw new DalbeTorConfiguracaoPesquisarException( "Não encontrada chave para criptografia dos dados do cartão" );
			}else if ( ao_dv_pinpad != null ){
				
				// Atualizar os dados do pinpad com os dados da configuração
				ao_dv_pinpad.in_transacao_masterkey_dukpt_indice		= lo_wk.in_master_key_index;
				// The mode, key index and working key are stored on the pinpad first, because
				// every encrypt call below reads them back from the pinpad.
				ao_dv_pinpad.in_transacao_cryptograph_mode			= lo_wk.in_criptografia_tipo;
				ao_dv_pinpad.ih_transacao_workingkey					= lo_wk.is_working_key != null ? VeSUtil.HexaToByte( lo_wk.is_working_key ) : null;
				
				// Existe número do cartão para ser criptografado
				if ( lo_transacao_cartao.ih_cartao_numero != null ){
					
					// Tamanho da palavra que deve ser encriptada
					final int TAMANHO_CRIPTOGRAFADO = 16;
					
					// Número do cartão a partir da sétima posição, completado com 'F'
					String ls_buffer = new String( lo_transacao_cartao.ih_cartao_numero );
					// Only the card number from the seventh character on is encrypted, padded with
					// 'F' to 16 hex characters. A 16-digit number leaves 10 digits, which become
					// 10 digits plus "FFFFFF" and then 8 bytes after hex conversion.
					ls_buffer = VeSString.Align( ls_buffer.substring( 6 ), TAMANHO_CRIPTOGRAFADO, 1, "F" );
					
					// Converte o texto hexadecimal em bytes
					final byte[] lh_buffer = VeSUtil.HexaToByte( ls_buffer );
					
					try {
						
						// Encripta o bloco
						ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_buffer );
						
					} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
						
						// Pinpad errors are wrapped so callers only deal with this routine's
						// exception.
						throw new DalbeTorConfiguracaoPesquisarException( e );
					}
					
					// Substitui o número do cartão pelo valor criptografado
					lo_transacao_cartao.ih_cartao_numero = VeSUtil.ByteToHexa( ao_dv_pinpad.ih_transacao_informacao_criptografada ).getBytes();
					
					// Tipo de criptografia utilizada
					lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_3DES";
					
					// Tipo de criptografia dos dados
					lo_transacao_cartao.in_data_encript_type = new VeSInteger( 1L );
				}
			}
			
		}else if ( DalbeTorUtil.TRANSACAO_REDE_VERO.equals( io_transaction.is_rede ) ){
			
			// Dados do cartão da transação
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
			
			// Dados da chave a ser utilizada
			DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
			
			// Se achou a chave para criptografar os dados
			boolean lb_chave_dados = false;
			
			// Existe configuração para a criptografia do pinpad?
			if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher != null ){
				
				// This branch uses the overload that also receives the pinpad itself.
				lo_wk = CryptographGetNew( 0, 1, ao_dv_pinpad.ib_chave_mapa, ao_dv_pinpad );
				
				// Trabalhar com os dados sensiveis de todas as chaves cadastradas
				for ( int ln_1 = 0; ln_1 < io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher.length && !lb_chave_dados; ln_1++ ){
					
					// A key matches only if it is an application key, where the application value
					// is 1, and its cipher type equals that of the key returned above. The loop
					// stops at the first match.
					lb_chave_dados = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln_1].in_chave_aplicacao.intValue() == 1 && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln_1].in_criptografia_tipo.compareTo( lo_wk.in_criptografia_tipo ) == 0;
				}
			}
			
			// Validar se a chave de criptografia existe e se o dispositivo pode realizar a criptografia
			if ( lb_chave_dados && ao_dv_pinpad != null ){
				
				// Atualizar os dados do pinpad com os dados da configuração
				ao_dv_pinpad.in_transacao_masterkey_dukpt_indice		= lo_wk.in_master_key_index;
				// The mode, key index and working key are stored on the pinpad first, because
				// every encrypt call below reads them back from the pinpad.
				ao_dv_pinpad.in_transacao_cryptograph_mode			= lo_wk.in_criptografia_tipo;
				ao_dv_pinpad.ih_transacao_workingkey					= lo_wk.is_working_key != null ? VeSUtil.HexaToByte( lo_wk.is_working_key ) : null;
				
				// Buffer com a informação que deve ser criptografada
				String ls_dados_sensivel = "";
				
				// Quantidade de elementos no buffer
				int ln_quantidade_dados = 0;
				
				// Validar se existe número do cartão
				if ( lo_transacao_cartao.is_cartao_numero != null ){
					// Each item is tagged as a 3-letter tag, a 3-digit length and the value. Keyed
					// debit cards use "TKN" and all others "PAN". A 16-digit number becomes
					// "PAN016" plus the digits, 22 characters in all.
					ls_dados_sensivel += ( "Digitado".equals( lo_transacao_cartao.is_entrada ) && DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals( lo_transacao_cartao.is_tipo ) ? "TKN" + VeSNumber.format( lo_transacao_cartao.is_cartao_numero.length(), "000" ) + lo_transacao_cartao.is_cartao_numero : "PAN" + VeSNumber.format( lo_transacao_cartao.is_cartao_numero.length(), "000" ) + lo_transacao_cartao.is_cartao_numero );
					ln_quantidade_dados++;
				}
				
				// Verifica se existe a informação da trilha 2 que deve ser criptografada
				if ( lo_transacao_cartao.ih_cartao_trilha2 != null ) {
					
					ls_dados_sensivel += "TR2" + VeSNumber.format( lo_transacao_cartao.ih_cartao_trilha2.length, "000" ) + new String( lo_transacao_cartao.ih_cartao_trilha2 );
					ln_quantidade_dados++;
				}
				
				// Incluir a validade do cartão
				if ( lo_transacao_cartao.id_validade != null ){
					// The expiry date is always 4 characters in yyMM form, so its length is fixed
					// at 004.
					ls_dados_sensivel += "DTV004" + lo_transacao_cartao.id_validade.toString("yyMM");
					ln_quantidade_dados++;
				}
				
				// Incluir o código de segurança do cartão
				if ( lo_transacao_cartao.is_cvv2 != null ){
					// The length prefix comes from the original text, but "I" is sent as "1" and
					// "N" as "0". Any other value is sent as it is, so "123" becomes "CVV003123".
					ls_dados_sensivel += "CVV" + VeSNumber.format( lo_transacao_cartao.is_cvv2.length(), "000" ) + ( "I".equalsIgnoreCase( lo_transacao_cartao.is_cvv2 ) ? "1" : ( "N".equalsIgnoreCase( lo_transacao_cartao.is_cvv2 ) ? "0" : lo_transacao_cartao.is_cvv2 ) );
					ln_quantidade_dados++;
				}
				
				// Validar se o tamanho do campo é multiplo de 8
				final int in_tamanho = ( ls_dados_sensivel.length() % 8 );
				
				// Fazer o alinhamento para ficar multiplo de 8
				if ( in_tamanho != 0 ){
					ls_dados_sensivel = VeSString.Align( ls_dados_sensivel.toString(), ls_dados_sensivel.length() + 8 - in_tamanho, 1, "F" );
				}
				
				// Buffer com os dados encriptados
				final StringBuilder ls_buffer_encriptado = new StringBuilder();
				
				// Encripta de 8 em 8 bytes, ou o buffer inteiro no pinpad ABECS
				try {
					
					// Other pinpads get the buffer in 8-character blocks, and each block's result
					// is appended as hex in order. An ABECS pinpad receives the whole padded
					// buffer in a single call.
					if ( !( ao_dv_pinpad instanceof VSPaguePinpadAbecs ) ) {
					
						for ( int ln_1 = 0; ln_1 < ls_dados_sensivel.length(); ln_1 += 8 ){
							
							// Encripta o bloco de dados
							ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, ls_dados_sensivel.substring(ln_1, ln_1+8).getBytes() );
							
							// Acumula o bloco criptografado
							ls_buffer_encriptado.append( VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada) );
						}
					}else {
						
						// Encripta todos os dados de uma vez
						ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, ls_dados_sensivel.getBytes() );
						ls_buffer_encriptado.append( VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada) );
					}
					
				} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
					
					throw new DalbeTorConfiguracaoPesquisarException( e );
				}
				
				// The type and index are recorded only when some encrypted output exists.
				if ( ls_buffer_encriptado.length() > 0){
				
					lo_transacao_cartao.in_data_encript_index = ao_dv_pinpad.in_transacao_masterkey_dukpt_indice;
					
					switch (ao_dv_pinpad.in_transacao_cryptograph_mode.intValue()) {
						case 0:
							lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_DES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 0L );
							break;
						case 1:
							lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_3DES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 1L );
							break;
						case 2:
							lo_transacao_cartao.is_tipo_criptografia = "DUKPT_DES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
							break;
						case 3:
							lo_transacao_cartao.is_tipo_criptografia = "DUKPT_3DES";
							// Both DUKPT modes report data type 2 here.
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
							break;
						case 4:
							lo_transacao_cartao.is_tipo_criptografia = "NEWDES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 4L );
							break;
						// Any mode outside 0 to 4 leaves the previous type fields unchanged.
						default:
							break;
					}
					
					// Monta o buffer com a quantidade de dados, o tamanho e os dados criptografados
					String ls_buffer = VeSNumber.format(ln_quantidade_dados, "00") + VeSNumber.format(ls_buffer_encriptado.length(), "000")+ ls_buffer_encriptado.toString();
					// Armazena o buffer com as informações a serem enviadas; no DUKPT inclui a identificação da chave
					io_transaction.DukptDadosCriptografadosSet( ls_buffer.getBytes(), ( ao_dv_pinpad.in_transacao_cryptograph_mode.intValue() == 2 || ao_dv_pinpad.in_transacao_cryptograph_mode.intValue() == 3 ) ? ao_dv_pinpad.ih_transacao_chave_criptografica_identificacao[ao_dv_pinpad.in_transacao_masterkey_dukpt_indice.intValue()][ao_dv_pinpad.in_transacao_cryptograph_mode.intValue()-2] : null );
				}
			}
			
		}else if ( DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals( io_transaction.is_rede ) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals( io_transaction.is_rede ) ){
			
			// Dados do cartão da transação
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
			
			// Dados da chave funcional a ser utilizada
			DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
			
			// Se achou a chave para criptografar os dados
			boolean ab_chave_dados = false;
			
			// Existe configuração para a criptografia do pinpad?
			if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher != null ){

				// Trabalhar com os dados sensiveis de todas as chaves cadastradas
				for ( int ln_1 = 0; ln_1 < io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher.length && !ab_chave_dados; ln_1++ ){

					// Here any application key is enough, and the cipher type is not compared.
					ab_chave_dados = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln_1].in_chave_aplicacao.intValue() == 1;
				}
			}
			
			// Existe pinpad?
			if ( ao_dv_pinpad != null ) {
				
				// Tem chave válida de criptografia?
				if ( ab_chave_dados ){
					
					// Recupera a chave funcional para a transação
					lo_wk = CryptographGetNew( 0, 1, ao_dv_pinpad.ib_chave_mapa );
					
					// Atualizar os dados do pinpad com os dados da configuração
					ao_dv_pinpad.in_transacao_masterkey_dukpt_indice		= lo_wk.in_master_key_index;
					// The mode, key index and working key are stored on the pinpad first, because
					// every encrypt call below reads them back from the pinpad.
					ao_dv_pinpad.in_transacao_cryptograph_mode			= lo_wk.in_criptografia_tipo;
					ao_dv_pinpad.ih_transacao_workingkey					= lo_wk.is_working_key != null ? VeSUtil.HexaToByte( lo_wk.is_working_key ) : null;
					
					try {
						
						// Criptografia dos dados do cartão ligada na configuração?
						if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() ){
							
							// Indica se algum dado foi criptografado
							boolean lb_encripted = false;
							
							// Abrir o pinpad quando não houver dados estatísticos
							if ( ao_dv_pinpad.StatisticalDataSectionGet() == null && lo_transacao_cartao != null ){
								
								try {
									
									// Abre o pinpad com a configuração
									ao_dv_pinpad.PP_Open();
										
								}catch(Exception ao_ex){
									
									throw new DalbeTorConfiguracaoPesquisarException( ao_ex );
								}
								
								// Informa ao pinpad o numero do cartão
								ao_dv_pinpad.is_cartao_numero = new String( lo_transacao_cartao.ih_cartao_numero );
							}
							
							// Existe informação do número do cartão para ser criptografada
							if ( lo_transacao_cartao.ih_cartao_numero != null ){
								
								// Tamanho da palavra que deve ser encriptada
								final int TAMANHO_CRIPTOGRAFADO = 16;
								
								// Converte os bytes em uma String no charset correspondente
								String ls_ascii = new String( lo_transacao_cartao.ih_cartao_numero );
								String ls_buffer ;
								
								// Completa até o tamanho da palavra encriptada
								if ( ls_ascii.length() < TAMANHO_CRIPTOGRAFADO ){
									
									// Short numbers are padded with 'F' to 16 characters. Longer
									// ones keep their tail, which is appended in clear text after
									// the encrypted hex.
									ls_ascii = VeSString.Align( ls_ascii, TAMANHO_CRIPTOGRAFADO, 1, "F" );
								}
								
								// Valor calculado e não utilizado
								Integer.toString( Math.max( lo_transacao_cartao.ih_cartao_numero.length, TAMANHO_CRIPTOGRAFADO )).getBytes();
								
								// Cortar apenas os 16 primeiros caracteres
								ls_buffer = ls_ascii.substring( 0, TAMANHO_CRIPTOGRAFADO  );
								
								// Converte o texto hexadecimal em bytes
								final byte[] lh_alvo = VeSUtil.HexaToByte( ls_buffer );
								
								// Pega o restante da informação que não foi criptografado e fica em modo texto
								final byte[] lh_resto = ls_ascii.substring( TAMANHO_CRIPTOGRAFADO  ).getBytes();
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

								// The result is the encrypted first 16 characters as hex, followed
								// by any remaining characters unchanged.
								lo_transacao_cartao.ih_cartao_numero = VeSUtil.ArrayConcatenate(  VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes(), lh_resto );
								
								lb_encripted = true;
							}
							
							// Se criptografar a trilha 2
							if ( lo_transacao_cartao.ih_cartao_trilha2 != null ){
								
								// Tamanho da palavra que deve ser encriptada
								final int TAMANHO_CRIPTOGRAFADO = 16;
								
								// Converte os bytes em uma String no charset correspondente
								String ls_ascii = new String( lo_transacao_cartao.ih_cartao_trilha2 );
								String ls_buffer;
								
								// Completa até o tamanho da palavra encriptada
								if ( ls_ascii.length() < TAMANHO_CRIPTOGRAFADO ){
									
									ls_ascii = VeSString.Align( ls_ascii, TAMANHO_CRIPTOGRAFADO, 1, "F" );
								}
								
								// Valor calculado e não utilizado
								Integer.toString( Math.max( lo_transacao_cartao.ih_cartao_trilha2.length, TAMANHO_CRIPTOGRAFADO )).getBytes();
								
								// Cortar apenas os 16 primeiros caracteres, trocando o separador '=' por 'D'
								ls_buffer = ls_ascii.substring( 0, TAMANHO_CRIPTOGRAFADO  ).replace('=', 'D');
								
								// Converte o texto hexadecimal em bytes
								final byte[] lh_alvo = VeSUtil.HexaToByte( ls_buffer );
								
								// Pega o restante da informação que não foi criptografado e fica em modo texto
								final byte[] lh_resto = ls_ascii.substring( TAMANHO_CRIPTOGRAFADO  ).getBytes();
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

								// The result is the encrypted first 16 characters as hex, followed
								// by the untouched remainder of track 2.
								lo_transacao_cartao.ih_cartao_trilha2 = VeSUtil.ArrayConcatenate(  VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes(), lh_resto );
								
								lb_encripted = true;
							}
							
							// Se criptografar a trilha 1
							if ( lo_transacao_cartao.ih_cartao_trilha1 != null ){
								
								// Indice inicial do dado a ser encriptado
								final int INICIO_CRIPTOGRAFADO = 3;
								
								// Indice do final do dado criptografado
								final int FIM_CRIPTOGRAFADO = Math.min( 11, lo_transacao_cartao.ih_cartao_trilha1.length );
								
								// Converte os bytes em uma String no charset correspondente
								String ls_ascii = new String( lo_transacao_cartao.ih_cartao_trilha1 );
								String ls_buffer;
								
								// Valor calculado e não utilizado
								Integer.toString( lo_transacao_cartao.ih_cartao_trilha1.length ).getBytes();
								
								// Parte da trilha que deve ser criptografada
								ls_buffer = ls_ascii.substring( INICIO_CRIPTOGRAFADO, FIM_CRIPTOGRAFADO );
								
								// Início da trilha que não é criptografado
								final byte[] lh_inicio = ls_ascii.substring( 0, INICIO_CRIPTOGRAFADO ).getBytes();
								
								// Converte a parte a ser criptografada para EBCDIC
								final byte[] lh_alvo = VeSUtil.AsciiToEbcdic( ls_buffer.getBytes() );
								
								// Pega o restante da informação que não foi criptografado e fica em modo texto
								final byte[] lh_resto = ls_ascii.substring( FIM_CRIPTOGRAFADO ).getBytes();
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

								// The output is rebuilt as the clear prefix, then the encrypted
								// hex, then the clear remainder.
								lo_transacao_cartao.ih_cartao_trilha1 = VeSUtil.ArrayConcatenate( lh_inicio, VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes() );
								lo_transacao_cartao.ih_cartao_trilha1 = VeSUtil.ArrayConcatenate( lo_transacao_cartao.ih_cartao_trilha1, lh_resto );
								
								lb_encripted = true;
							}
							
							
							// Se criptografar o código de segurança
							if ( lo_transacao_cartao.is_cvv2 != null && VeSUtil.Decimal( lo_transacao_cartao.is_cvv2 ) ){
								
								// Tamanho da palavra que deve ser encriptada
								final int TAMANHO_CRIPTOGRAFADO = 16;
								
								// Tamanho do código seguido do código
								String ls_ascii = VeSNumber.format(lo_transacao_cartao.is_cvv2.length(), "00") + lo_transacao_cartao.is_cvv2;
								
								// Completa até o tamanho da palavra encriptada
								if ( ls_ascii.length() < TAMANHO_CRIPTOGRAFADO ){
									
									ls_ascii = VeSString.Align( ls_ascii, TAMANHO_CRIPTOGRAFADO, 1, "F" );
								}
								
								final byte[] lh_buffer = VeSUtil.HexaToByte(ls_ascii);
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_buffer );
								
								// The encrypted code goes to a separate field, and the original
								// text in is_cvv2 stays as it is.
								lo_transacao_cartao.ih_codigo_seguranca = VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes();
								
								lb_encripted = true;
							}
							
							// Validar se é um pagamento com cartão sem transação original
							if ( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals( io_transaction.is_tipo ) && io_transaction.is_tipo_original == null ) {
								
								// Validar se existe a segunda tela de confirmação positiva
								if ( io_transaction.io_transacao_confirmacao_positiva_tela != null && io_transaction.io_transacao_confirmacao_positiva_tela.length > 1 && io_transaction.io_transacao_confirmacao_positiva_tela[1] != null ){
									
									// Existe resposta na tela?
									if ( io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta != null  ){
										
										// Indice inicial do dado a ser encriptado
										final int INICIO_CRIPTOGRAFADO = 0;
										
										// Indice do final do dado criptografado
										final int FIM_CRIPTOGRAFADO = Math.min( 16, io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta.length );
										
										// Tamanho total do campo que deve ser encriptografado
										final int TAMANHO_MAXIMO_CRIPTOGRAFADO = 16;
										
										// Converte os bytes em uma String no charset correspondente
										String ls_ascii = new String( io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta );
										String ls_buffer;
										
										// Parte da resposta que deve ser criptografada
										ls_buffer = ls_ascii.substring( INICIO_CRIPTOGRAFADO, FIM_CRIPTOGRAFADO );
										
										// Tamanho da palavra
										ls_buffer = VeSString.Align( ls_buffer, TAMANHO_MAXIMO_CRIPTOGRAFADO, 1, "F" );
										
										// Converte o texto hexadecimal em bytes
										final byte[] lh_alvo = VeSUtil.HexaToByte(ls_buffer);
										
										// Pega o restante da informação que não foi criptografado e fica em modo texto
										final byte[] lh_resto = ls_ascii.substring( FIM_CRIPTOGRAFADO ).getBytes();
										
										// Encripta o bloco
										ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

										io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta = VeSUtil.ArrayConcatenate( VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes(), lh_resto );
										
										lb_encripted = true;
									}
								}
							}
							
							// Se algum dado foi criptografado
							if ( lb_encripted ){
								
								// Atualizar o tipo de criptografia utilizada
								switch (ao_dv_pinpad.in_transacao_cryptograph_mode.intValue()) {
									case 0:
										lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_DES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 0L );
										break;
									case 1:
										lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_3DES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 1L );
										break;
									case 2:
										lo_transacao_cartao.is_tipo_criptografia = "DUKPT_DES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
										break;
									case 3:
										lo_transacao_cartao.is_tipo_criptografia = "DUKPT_3DES";
										// Both DUKPT modes report data type 2 here, as in the Vero
										// branch.
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
										break;
									case 4:
										lo_transacao_cartao.is_tipo_criptografia = "NEWDES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 4L );
										break;
									default:
										break;
								}
							}
						}
					} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
						throw new DalbeTorConfiguracaoPesquisarException( e );
					}
				
				}else{
					
					// Verifica se a chave de criptografia do cartão está ligada
					if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() ){
						
						// A pinpad is present but no application key is configured, so when
						// encryption is switched on the transaction must fail.
						throw new DalbeTorConfiguracaoPesquisarException( "Não encontrada chave para criptografia dos dados do cartão" );
					}
				}
			}else{
				
				// Verifica se a chave de criptografia do cartão está ligada
				if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() && !ab_chave_dados ){
					
					throw new DalbeTorConfiguracaoPesquisarException( "Não encontrada chave para criptografia dos dados do cartão" );
				}
				
				// Verifica se a chave de criptografia do cartão está ligada e se não é uma transação por internet ou telefone sem pinpad
				if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_cliente_tipo != null && !DalbeTorUtil.CLIENTE_TIPO_INTERNET.equals( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_cliente_tipo ) && !DalbeTorUtil.CLIENTE_TIPO_TELEFONE.equals( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_cliente_tipo ) && ao_dv_pinpad == null ){
					
					throw new DalbeTorConfiguracaoPesquisarException( "Não é possível criptografar os dados do cartão" );
				}
			}
		}
	}
    /*
     * <h2>
     * Classe para pesquisa da configuração parametrizada e operacional.
     * </h2>
     */


	/**
	 * <p>
	 * Verifica a obrigatoriedade do Prompt Operador.
	 * </p>
	 *
	 * @return
	 *     <tt>boolean</tt> indicando obrigatoriedade de coleta.
	 */
	public boolean PromptOperadorObrigatoriedadeVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// This always returns true; no configuration is consulted.
		boolean lb_obrigatorio_bits = true;
		return( lb_obrigatorio_bits );
	}

	public boolean TransacaoPrimeiraParcelaValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );
		int i;

		// Bit rows vote with type 0 and parameter rows with type 1, and both index arrays must
		// already be set, since in_bits_index starts as null.
		for( i = 0; i < in_bits_index.length; i++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[ in_bits_index[ i ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ i ][ 1 ] ].is_rede
				, 0
				, io_cfg_data.io_cfg_parametro[ in_bits_index[ i ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ i ][ 1 ] ].io_fluxos[ in_bits_index[ i ][ 2 ] ].valor_1parcela.ib_collect
			);
		}

		for( i = 0; i < in_parametro_index.length; i++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].is_rede
				, 1
				, io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].ib_parcelado_loja_entrada_digitar
			);
		}

		// A cash payment adds a fixed entry that never collects the value.
		if( ContaPagamentoDinheiro() ) {
			lo_combinacao.Add(
				DalbeTorUtil.TRANSACAO_REDE_REDECARD
				, 1
				, Boolean.FALSE
			);
		}

		try {
			// Any result other than RESULTADO_COLETA_IGNORADA counts as collect, so the value is
			// asked for whenever at least one entry wants it.
			boolean lb_collect = ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
			if( !lb_collect ) {
				// When the field will not be collected, the filter runs at once with null, keeping
				// only bit rows whose flow does not collect the first installment and leaving the
				// parameter rows untouched.
				TransacaoPrimeiraParcelaValorFiltrar( null );
			}
			return( lb_collect );
		}
		catch( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination ) {
			throw new DalbeTorConfiguracaoPesquisarException(
				"Problemas na verificação da coleta do campo 'Valor da Primeira Parcela'."
				, ao_ex_invalid_combination
			);
		}
	}

	public void TransacaoPrimeiraParcelaValorFiltrar( VeSDecimal an_valor_primeira_parcela ) throws DalbeTorConfiguracaoPesquisarException {
		boolean lb_collected = ( an_valor_primeira_parcela != null );
		ArrayList lo_vt_temp = new ArrayList();
		VeSDecimal lo_valor_adm_min = null, lo_valor_adm_max = null, lo_valor_loja_min = null, lo_valor_loja_max = null;
		int i;

		for( i = 0; i < in_bits_index.length; i++ ) {
			// Each bit row is a triple of parameter, store bits entry and flow positions, and a
			// row is kept when its collect flag equals whether a value was given.
			if( io_cfg_data.io_cfg_parametro[ in_bits_index[ i ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ i ][ 1 ] ].io_fluxos[ in_bits_index[ i ][ 2 ] ].valor_1parcela.ib_collect == lb_collected ) {
				lo_vt_temp.add( in_bits_index[ i ] );
			}
		}

		if( !lo_vt_temp.isEmpty() ) {
			// The filtered bit rows are held here and assigned last, so a failure in the parameter
			// filter leaves in_bits_index untouched.
			final int[][] ln_bits_index = new int[ lo_vt_temp.size() ][];
			lo_vt_temp.toArray( ln_bits_index );

			if( lb_collected ) {
				lo_vt_temp.clear();
				for( i = 0; i < in_parametro_index.length; i++ ) {
					// These four hold the limits of the last parameter row seen, and only those
					// are shown in the error message when no row fits.
					lo_valor_adm_min = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_min;
					lo_valor_adm_max = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_max;
					lo_valor_loja_min = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_min;
					lo_valor_loja_max = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_max;

					// keeps the parameter when the value fits the first installment limits of the financing type
					if(
						( io_transaction.is_financiado == null || io_transaction.is_financiado.equals( DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA ) )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_max == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_max.compareTo( an_valor_primeira_parcela ) >= 0 )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_min == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_min.compareTo( an_valor_primeira_parcela ) <= 0 )
						|| ( io_transaction.is_financiado == null || io_transaction.is_financiado.equals( DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO ) )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_max == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_max.compareTo( an_valor_primeira_parcela ) >= 0 )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_min == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_min.compareTo( an_valor_primeira_parcela ) <= 0 )
					) {
						// In the condition above, && binds tighter than ||, so a row passes if it
						// fits the administradora limits or the estabelecimento limits. A null
						// is_financiado lets either side apply, and a null limit puts no bound on
						// that side. Limits are inclusive: with min 10.00 and max 50.00, 50.00
						// passes.
						lo_vt_temp.add( in_parametro_index[ i ] );
					}
				}
				// A cash payment lets the transaction go on even when no parameter row fits, and
				// the parameter index then becomes empty.
				if( lo_vt_temp.isEmpty() && !ContaPagamentoDinheiro() ) {
					throw new DalbeTorConfiguracaoPesquisarException(
						new StringBuilder(
							"VALOR INVÁLIDO\n\n"
						).append(
							( ( VeSMessage )DalbeTorMessageOld.MessageGet(
								1
							) ).toString(
								io_transaction.is_financiado != null && io_transaction.is_financiado.equals( DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA )
								? new Object[] { "Valor", lo_valor_adm_min != null ? lo_valor_adm_min : new VeSDecimal( "0.00" ), lo_valor_adm_max != null ? lo_valor_adm_max : new VeSDecimal( "0.00" ) }
								: new Object[] { "Valor", lo_valor_loja_min != null ? lo_valor_loja_min : new VeSDecimal( "0.00" ), lo_valor_loja_max != null ? lo_valor_loja_max : new VeSDecimal( "0.00" ) }
							)
						).toString()
					);
				}

				// Nothing is replaced before this point, so the exception above leaves both index
				// arrays as they were.
				in_parametro_index = new int[ lo_vt_temp.size() ][];
				lo_vt_temp.toArray( in_parametro_index );
			}

			// The bit index is replaced only after the parameter filter has passed, keeping the
			// two indexes consistent.
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		}
		else {
			// No bit row matched, so the transaction cannot go on with any flow.
			throw new DalbeTorConfiguracaoPesquisarException( "Não há BITs para continuar a transação." );
		}
	}

	public VeSDecimal TransacaoPrimeiraParcelaValorMinimoGet() {
		// The minimum is always zero.
		VeSDecimal ln_valor = new VeSDecimal( 0L );

		return( ln_valor );
	}

	public VeSDecimal TransacaoPrimeiraParcelaValorMaximoGet() {
		VeSDecimal ln_valor_final = new VeSDecimal( 0L );

		if ( io_transaction.in_valor_entrada != null && io_transaction.in_valor != null )
		{
			// The maximum is the total less the down payment, for example 100.00 less 30.00 gives
			// 70.00. It is computed in double, so decimal rounding may differ from exact
			// arithmetic.
			ln_valor_final = new VeSDecimal(
				io_transaction.in_valor.doubleValue() - io_transaction.in_valor_entrada.doubleValue()
			);
		}
		else if ( io_transaction.in_valor != null )
		{
			ln_valor_final = new VeSDecimal(
				io_transaction.in_valor.doubleValue()
			);
		}
		else
		{
			// With no transaction value the maximum is null, so callers must handle null.
			ln_valor_final = null;
		}

		return( ln_valor_final );
	}

	/**
	 * This keeps only the bit rows whose product flow collect flag equals ab_coletado and moves to
	 * the next state. It throws when none remain and then leaves the index unchanged.
	 */
	private void ProdutoLojistaFiltrar( boolean ab_coletado ) throws DalbeTorConfiguracaoPesquisarException {
	    final ArrayList lo_vt_temp = new ArrayList();
		for( int ln_index = 0; ln_index < in_bits_index.length; ln_index++ ) {
			if( io_cfg_data.io_cfg_parametro[ in_bits_index[ ln_index ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln_index ][ 1 ] ].io_fluxos[ in_bits_index[ ln_index ][ 2 ] ].produtos_lojista.ib_collect == ab_coletado ) {
				lo_vt_temp.add( in_bits_index[ ln_index ] );
			}
	    }
		if( !lo_vt_temp.isEmpty() ) {
			in_bits_index = new int[lo_vt_temp.size()][] ;
			lo_vt_temp.toArray( in_bits_index );
			EstadoProximoIr();
		}
		else {
			throw new DalbeTorConfiguracaoPesquisarException( "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o." );
		}
	}

    public DalbeTorConfirmacaoPositiva[] PromptClienteGet() throws DalbeTorConfiguracaoPesquisarException {
        /**
         * Varrendo o array em busca de prompts, o algoritmo aproveita para coletar
         * informação sobre a existencia de padrões mandatórios de aplicação
         *	do prompt.
         *
         * Como existe a possibilidade de um padrão mandatório para nem toda
         * a transação (e sim apenas para uma ou mais transações em particular),
         * a coleta mandatória deverá ser garantida. Se, e somente se a transação
         * atual não possuir prompt mandatório, ele deverá ser desconsiderado.
         */
        final HashSet lo_st_bits = new HashSet(3);
        // First pass over every BIT flow index, recording whether positive confirmation collection
        // is switched on or off. The set holds at most the two Boolean values.
        io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction() {
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
                lo_st_bits.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].confirmacao_positiva.ib_collect);
            }
        }, true);

        final ArrayList lo_arl_informacao_adicional = new ArrayList();
        // Prompts are searched only when at least one BIT flow asks for collection. Otherwise the
        // result is an empty array, and only BITs that do not collect are kept by the filter.
        if (lo_st_bits.contains(Boolean.TRUE)) {
            io_parametro_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction() {
                protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
                    DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
                    // A parameter entry is used only when the transaction value lies inside its
                    // optional min/max prompt range, the card entry mode allows prompting (a null
                    // flag counts as allowed), and it lists prompt group codes. Entry modes other
                    // than the three named strings never match.
                    if ((io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_min == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_min.compareTo(io_transaction.in_valor) <= 0) && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_max == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_max.compareTo(io_transaction.in_valor) >= 0) && (lo_transacao_cartao.is_entrada.equals("Circuito Integrado") && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_chip_prompt == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_chip_prompt) || lo_transacao_cartao.is_entrada.equals("Magnético") && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_lido_prompt == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_lido_prompt) || lo_transacao_cartao.is_entrada.equals("Digitado") && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_digitado_prompt == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_digitado_prompt)) && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_grupo_codigo != null) {
                        final ArrayList lo_vt_prompt_random = new ArrayList();
                        final HashSet lo_st_prompt_group_loaded = new HashSet();
                        short ln_prompt_anwser_length = 0;
                        final int ln_emissor_prompt_length = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_grupo_codigo.length;
                        for (int ln_grupo_index = 0; ln_grupo_index < ln_emissor_prompt_length; ln_grupo_index++) {
                            VeSInteger ln_grupo_code = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_grupo_codigo[ln_grupo_index];
                            // The same group code listed twice in the parameter is expanded only
                            // once. Its later positions are skipped, so their in_prompt_max values
                            // are never read.
                            if (!lo_st_prompt_group_loaded.contains(ln_grupo_code)) {
                                lo_st_prompt_group_loaded.add(ln_grupo_code);
                                int ln_prompt_group_length = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico.length;
                                for (int ln_prompt_group_index = 0; ln_prompt_group_index < ln_prompt_group_length; ln_prompt_group_index++) {
                                    if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].in_codigo_grupo.compareTo(ln_grupo_code) == 0 && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional != null) {
                                        int ln_prompt_length = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional.length;
                                        // The cap is checked with <= against in_prompt_max of the
                                        // current group, while the random pass below uses <. The
                                        // list is shared by all groups and parameters, so earlier
                                        // groups count toward each later group's cap.
                                        for (int ln_prompt_index = 0; ln_prompt_index < ln_prompt_length && lo_arl_informacao_adicional.size() <= io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_max[ln_grupo_index].intValue(); ln_prompt_index++) {
                                            if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_index].ib_mensagem_pinpad != null && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_index].ib_mensagem_pinpad.booleanValue()) {
                                                // Items are taken in order only while the running
                                                // answer length plus this item's maximum size stays
                                                // within in_prompt_digitos_max. With a limit of 10
                                                // and items of size 4, 4 and 4, the third fails (12
                                                // > 10) and ends this loop, even if later items
                                                // would fit.
                                                for (int ln_informacao_index = 0; ln_informacao_index < ln_prompt_length && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_digitos_max.compareTo(new Short((short) (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].in_tamanho_maximo.intValue() + ln_prompt_anwser_length)).shortValue()) >= 0; ln_informacao_index++) {
                                                    if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].ib_obrigatorio != null && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].ib_obrigatorio.booleanValue()) {
                                                        // Only mandatory items add to the running answer
                                                        // length. Optional items are kept aside for the
                                                        // random pass and cost nothing until they are
                                                        // chosen.
                                                        ln_prompt_anwser_length += io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].in_tamanho_maximo.shortValue();
                                                        lo_arl_informacao_adicional.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index]);
                                                    } else {
                                                        lo_vt_prompt_random.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index]);
                                                    }
                                                }
                                            }
                                        }
                                        final int ln_prompt_random_size = lo_vt_prompt_random.size();
                                        // Indexes into the optional items are taken from
                                        // VeSUtil.Random over 0..size-1. The list is not cleared
                                        // between groups, so optional items left over from earlier
                                        // groups can be drawn again here.
                                        int ln_prompt_random[] = VeSUtil.Random(0, ln_prompt_random_size - 1);
                                        for (int ln_prompt_random_index = 0; (ln_prompt_random_index < ln_prompt_random.length) && (lo_arl_informacao_adicional.size() < io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_max[ln_grupo_index].intValue()); ln_prompt_random_index++) {
                                            DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional = (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional) lo_vt_prompt_random.get(ln_prompt_random[ln_prompt_random_index]);
                                            // An optional item is added only if its maximum size
                                            // is positive and fits the digit budget. The running
                                            // length is not increased here, so each optional item
                                            // is checked alone against what the mandatory items
                                            // already use.
                                            if (lo_informacao_adicional.in_tamanho_maximo.intValue() > 0 && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_digitos_max.compareTo(new Short((short) (lo_informacao_adicional.in_tamanho_maximo.intValue() + ln_prompt_anwser_length)).shortValue()) >= 0) {
                                                lo_arl_informacao_adicional.add(lo_informacao_adicional);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Stopping the loop at the first parameter that produced prompts means
                        // prompts come from a single parameter entry. An entry that matched but
                        // produced nothing lets the search go on to the next.
                        if (!lo_arl_informacao_adicional.isEmpty()) {
                            IndexInteractionBreak();
                        }
                        // Returning here only ends this one iteration. It does not stop the
                        // parameter loop; that takes the break call above.
                        return;
                    }
                }
            }, true);
        }

        /**
         * juntando
         */
        final DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional[] = new DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional[lo_arl_informacao_adicional.size()];
        lo_arl_informacao_adicional.toArray(lo_informacao_adicional);
        DalbeTorConfirmacaoPositiva lo_confirmacao_positiva[] = new DalbeTorConfirmacaoPositiva[lo_informacao_adicional.length];
        for (int ln_index = 0; ln_index < lo_informacao_adicional.length; ln_index++) {
            lo_confirmacao_positiva[ln_index] = new DalbeTorConfirmacaoPositiva(lo_informacao_adicional[ln_index]);
        }

        /**
         * aplica filtro
         */
        PromptClienteFiltrar(lo_confirmacao_positiva.length > 0);

        return lo_confirmacao_positiva;
    }

    /**
     * Narrows in_bits_index to the BIT index triples whose positive confirmation collect flag
     * equals ab_coletado, then calls EstadoProximoIr. If no triple matches, it throws and
     * in_bits_index is left as it was.
     */
    private void PromptClienteFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_vt_temp = new ArrayList();

        /**
         * inserindo na array BITs que possuem a mesma coleta isolada desde o inicio
         */
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].confirmacao_positiva.ib_collect == ab_coletado) {
                lo_vt_temp.add(in_bits_index[ln_index]);
            }
        }

        /**
         * tratando possível problema
         */
        if (!lo_vt_temp.isEmpty()) {
            int ln_bits_index[][] = new int[lo_vt_temp.size()][];
            lo_vt_temp.toArray(ln_bits_index);
            // Replaced only when non-empty. Other methods read in_bits_index[0] and would fail on
            // an empty array.
            in_bits_index = ln_bits_index;
            EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
        }
    }

    public boolean NumeroCartaoImpressaoParcialGet() throws DalbeTorConfiguracaoPesquisarException {
        // Reads parameter group 0 at the parameter index of the first entry. A null flag means no
        // partial card number printing.
        if (io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_numero_parcial_imprimir != null && io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_numero_parcial_imprimir) {
            return true;
        }
        return false;
    }

    public boolean SaldoCartaoImpressaoGet() throws DalbeTorConfiguracaoPesquisarException {
        if (io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_imprimir != null && io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_imprimir) {
            return true;
        }
        return false;
    }

    public boolean SaldoCartaoDisplayVerificar() throws DalbeTorConfiguracaoPesquisarException {
        // The balance is shown unless the flag is explicitly false. A null flag counts as show.
        if (io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_exibir != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_exibir == false) {
            return false;
        }
        return true;
    }

    public final DalbeTorValorLojaBitsConfiguracao MapaBitsGet() {
        // Always reads the BIT map of parameter group 0, using only the second part of the first
        // BIT index. in_bits_index must hold at least one entry.
        return io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits[in_bits_index[0][1]];
    }

    public int FluxoHostGet() throws DalbeTorConfiguracaoPesquisarException {
        return MapaBitsGet().in_fluxo_host.intValue();
    }

    public boolean EnvioTransacaoRejeitadaPeloChipNecessidadeVerificar() {
        boolean lb_envio = false;

        // The result is true as soon as any selected BIT asks to authorize EMV. A null flag counts
        // as false.
        for (int ln_index = 0; ln_index < in_bits_index.length && !lb_envio; ln_index++) {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_emv_autorizar != null && io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_emv_autorizar) {
                lb_envio = true;
            }
        }

        return lb_envio;
    }

    public boolean ImpressaoComprovanteVerificar() throws DalbeTorConfiguracaoPesquisarException {
        final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
            // Category 0 holds BIT receipt settings per network. Here a null flag counts as print.
            lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir == null || io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir);
        }

        // Parameter settings take part as category 1 only when ib_parametro_usar is set. Otherwise
        // TransacaoSemParametrosIndicar records that the transaction has no parameters.
        if (ib_parametro_usar) {
            for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_imprimir == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_imprimir);
            }
        } else {
            TransacaoSemParametrosIndicar(lo_combinacao);
        }

        try {
            final Object lo_resultado = lo_combinacao.Result();
            // The value finally returned is true only when the combined result is the mandatory
            // collection constant. Any other result, including ignored, gives false.
            boolean lb_permite_impressao = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            if (lo_resultado == DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA) {
                lb_permite_impressao = true;
            } else {
                lb_permite_impressao = false;
            }
            return lb_permite_impressao;
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação 'Via Comprovante Imprimir'.", ao_ex_combination);
        }
    }

    public boolean PermiteImpressaoComprovanteVerificar() {
        boolean lb_permite_imprimir = false;

        // Unlike ImpressaoComprovanteVerificar, this takes no network combination into account.
        // One selected BIT whose print flag is null or true is enough.
        for (int ln_index = 0; ln_index < in_bits_index.length && !lb_permite_imprimir; ln_index++) {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir == null || io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir) {
                lb_permite_imprimir = true;
            }
        }

        return lb_permite_imprimir;
    }

  /**
   * Merges the per-BIT password/confirmation flags with one algorithm status per parameter into a
   * single status. A status other than IMPOSSIBILITADA also narrows in_bits_index to the BITs
   * whose flow matches it and advances the state. Needs in_bits_index, in_parametro_index,
   * io_cfg_data and io_transaction to be set first.
   */
  public Byte StatusConfirmacaoPortadorGet(DalbeTorPinpad ao_dv_pinpad)
      throws DalbeTorConfiguracaoPesquisarException
	  {
	    // combination levels: password bits, holder confirmation bits, algorithm result
	    final int NIVEL_BITS_SENHA = 0, NIVEL_BITS_CONFIRMACAO = 1, NIVEL_ALGORITMO = 2;
	    VeSCombination lo_combinacao 
	        = new VeSCombination(NIVEL_ALGORITMO + 1)
	        {
	          @Override
	          public Object Result()
	              throws VeSCombination.VeSInvalidCombinationException
        {
	            Byte ln_status_retorno;
	            // If no algorithm status was added at all, the result is IMPOSSIBILITADA. This
	            // happens, for example, when in_parametro_index is empty, or when no "Digitado"
	            // parameter reaches an Add in the no-pinpad branch.
	            if (io_st_levels[NIVEL_ALGORITMO].contains(STATUS_CONFIRMACAO_PORTADOR_COM_SENHA)
	                || io_st_levels[NIVEL_ALGORITMO].contains(STATUS_CONFIRMACAO_PORTADOR_SIMPLES)
                || io_st_levels[NIVEL_ALGORITMO]
	                    .contains(STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA))
	            {
	              ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA;
	              // Password wins when at least one BIT collects it and either some parameter
	              // demanded it or every BIT collects it. Example: bits {TRUE,FALSE} with
	              // algorithm {SIMPLES} gives no password, while bits {TRUE} alone gives
	              // COM_SENHA.
	              if (io_st_levels[NIVEL_BITS_SENHA].contains(Boolean.TRUE)
	                  && (io_st_levels[NIVEL_ALGORITMO]
	                      .contains(STATUS_CONFIRMACAO_PORTADOR_COM_SENHA) || !io_st_levels[NIVEL_BITS_SENHA]
	                      .contains(Boolean.FALSE)))
	              {
	                ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_COM_SENHA;
	              }
	              // Checked only when password was not chosen, so COM_SENHA takes precedence over
	              // SIMPLES. The same "some asked or all BITs agree" rule applies here to the
	              // confirmation bits.
	              if (ln_status_retorno == STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA
	                  && io_st_levels[NIVEL_BITS_CONFIRMACAO].contains(Boolean.TRUE)
	                  && (io_st_levels[NIVEL_ALGORITMO]
	                      .contains(STATUS_CONFIRMACAO_PORTADOR_SIMPLES) || !io_st_levels[NIVEL_BITS_CONFIRMACAO]
	                      .contains(Boolean.FALSE)))
	              {
	                ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_SIMPLES;
	              }
	            } else
	            {
	              ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA;
	            } return ln_status_retorno;
	          }
	        };
	    // Feeds every BIT's flow flags into the password and confirmation levels. Duplicates are
	    // harmless when the levels only test contains().
	    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
	    {
	      lo_combinacao
	          .Add(
	              NIVEL_BITS_SENHA,
	              io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].senha.ib_collect);
	      lo_combinacao
	          .Add(
	              NIVEL_BITS_CONFIRMACAO,
	              io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].confirmacao_portador.ib_collect);
	    }
	    if (ao_dv_pinpad != null)
	    {
	      // A PIN already verified offline by the pinpad means no further holder confirmation is
	      // required.
	      if (ao_dv_pinpad.ib_transacao_senha_offline_verificada)
	      {
	        lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	      } else
	      {
	        DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction.TransacaoCartaoGet();
	        // Without card entry information, a simple confirmation is assumed.
	        if (lo_cartao == null || lo_cartao.is_entrada == null)
	        {
	          lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	        } else
	        {
	          for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
	          {
	            // && binds tighter than ||, so this is four alternatives. The REDE_BANESECARD,
	            // online-verify and offline-status conditions apply only to the "Circuito
	            // Integrado" alternative. For typed and magnetic entry, a null parameter flag
	            // counts as "ask for the password".
	            if ("Digitado".equals(lo_cartao.is_entrada)
	                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar.booleanValue())
	                || "Magn\u00e9tico".equals(lo_cartao.is_entrada)
	                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_senha_digitar == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_senha_digitar.booleanValue())
	                || "Contactless".equals(lo_cartao.is_entrada)
	                && ao_dv_pinpad.in_cartao_tipo.compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR) == 0 || "Circuito Integrado"
	                  .equals(lo_cartao.is_entrada)
	                && DalbeTorUtil.TRANSACAO_REDE_BANESECARD.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede)
	                && !ao_dv_pinpad.ib_transacao_senha_online_verificar
	                && lo_cartao.ib_status_off_line == null)
	            {

	              // The mandatory-password flag forces password capture except on cancellations. A
	              // cancellation needs password only for debit cards whose parameter also asks to
	              // capture it. is_cartao_tipo must be non-null when this test is reached during a
	              // cancellation.
	              if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio != null
	                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio
	                      .booleanValue()
	                  && (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo)
	                  || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_cartao_tipo
	                      .equals(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO)
	                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar != null
	                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar
	                      .booleanValue()))
	              {
	                lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_COM_SENHA);
	              } else if (ao_dv_pinpad.in_cartao_status_pedir_senha != null
	                  && ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_NEVER) != 0
	                  && (!"Digitado"
	                      .equals(io_transaction.TransacaoCartaoGet().is_entrada) || ao_dv_pinpad.in_cartao_status_pedir_senha
	                      .compareTo(VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY) == 0))
	              {
	                // Only WITH_PINPAD and MANDATORY statuses lead to password capture. The other
	                // non-NEVER statuses need no confirmation.
	                if (ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_WITH_PINPAD) != 0
	                    && ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY) != 0)
	                {
	                  lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	                } else
	                {
	                  lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_COM_SENHA);
	                }
	              } else
	              {
	                lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	              }
	            } else if (!"Circuito Integrado".equals(lo_cartao.is_entrada) && !"Contactless".equals(lo_cartao.is_entrada)
	                || !ao_dv_pinpad.ib_transacao_senha_online_verificar)
	            {
	              lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	            } else
	            {
	              lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	            }
	          }
	        }
	      }
	    } else
	    {
	      // Without a pinpad, phone top-up and phone query always use simple confirmation. For the
	      // remaining types, TransacaoCartaoGet() must return non-null, because its is_entrada is
	      // read directly.
	      if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(TransacaoGet().is_tipo)
	          || DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR.equals(TransacaoGet().is_tipo))
	      {
	        lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	      } else if ("Digitado".equals(io_transaction.TransacaoCartaoGet().is_entrada))
	      {
	        for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
	        {
	          // A parameter that explicitly disables typing the password adds DESNECESSARIA, but
	          // only when the password is not mandatory. When it is mandatory, this parameter adds
	          // nothing.
	          if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar != null
	              && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar
	                  .booleanValue())
	          {
	            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio == null
	                || !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio
	                    .booleanValue())
	            {
	              lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	            }
	          } else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio != null
	              && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio
	                  .booleanValue()
	              && (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo)
	              || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_cartao_tipo
	                  .equals(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO)
	              && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar != null
	              && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar
	                  .booleanValue()))
	          {
	            lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_COM_SENHA);
	          } else
	          {
	            lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	          }
	        }
	      } else
	      {
	        lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	      }
	    }
	    try
	    {
	      Byte ln_status_confirmacao_portador = (Byte) lo_combinacao.Result();
	      // IMPOSSIBILITADA skips filtering, so in_bits_index is kept and no state advance
	      // happens.
	      if (ln_status_confirmacao_portador != STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA)
	      {
	        ConfirmacaoPortadorFiltrar(ln_status_confirmacao_portador);
	      }

	      return ln_status_confirmacao_portador;
	    } catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination)
	    {
	      throw new DalbeTorConfiguracaoPesquisarException(ao_ex_combination);
	    }
	  }

  // keeps only the BITs whose password/confirmation flow matches the given status
  private void ConfirmacaoPortadorFiltrar(Byte an_status_confirmacao_portador)
      throws DalbeTorConfiguracaoPesquisarException
  {
    // Each map value is {password collect, confirmation collect}, and it is the pattern a BIT's
    // flow must match exactly.
    boolean[] lb_fluxo = (boolean[]) MAPA_CONFIRMACAO_FLUXO.get(an_status_confirmacao_portador);
    assert lb_fluxo != null : "Valor inv\u00e1lido para 'an_status_confirmacao_portador': "
        + an_status_confirmacao_portador;
    ArrayList lo_vt_temp = new ArrayList();
    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
    {
      if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].confirmacao_portador.ib_collect == lb_fluxo[1]
          && io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].senha.ib_collect == lb_fluxo[0])
      {
        lo_vt_temp.add(in_bits_index[ln_index]);
      }
    }
    // Replaces in_bits_index with the matching subset only when it is non-empty. An empty subset
    // leaves the index untouched and throws instead.
    if (!lo_vt_temp.isEmpty())
    {
      in_bits_index = new int[lo_vt_temp.size()][];
      lo_vt_temp.toArray(in_bits_index);
      EstadoProximoIr();
      return;
    }
    throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
  }
	  
	  /**
	   * Reports whether any remaining BIT collects the NSU. On a reprint that already has a first
	   * receipt copy it returns false without checking. It always tries to advance the state and
	   * only prints a failure.
	   */
	  public boolean TransacaoNSUColetaVerificar()
  {
    boolean lb_bin_return = false;
    if (io_transaction.is_tipo == null
        || !io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR)
        || io_transaction.is_comprovante_primeira_via == null)
    {
      for (int ln = 0; ln < in_bits_index.length; ln++)
      {
        if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].nsu.ib_collect)
        {
          lb_bin_return = true;
        }
      }
    }
    try
    {
      EstadoProximoIr(false);
    } catch (DalbeTorConfiguracaoPesquisarException ex)
    {
      ex.printStackTrace();
    }

    return lb_bin_return;
  }

  /**
   * True if any selected parameter asks to show the balance. It returns false when there are no
   * parameters.
   */
  public boolean SaldoMoedeiroVisualizacaoVerificar()
  {
    boolean lb_return = false;
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_saldo_exibir)
      {
        lb_return = true;
      }
    }
    return lb_return;
  }

  /**
   * Smallest non-null minimum withdrawal among the parameters, compared by longValue(). If the
   * first parameter's value is null, the next one takes its place. The result is null when there
   * are no parameters or all values are null.
   */
  public VeSDecimal TransacaoSaqueValorMinimoGet()
  {
    VeSDecimal ln_valor = null;
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (ln_valor == null)
      {
        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
      } else
      {
        if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min
                .longValue() < ln_valor.longValue())
        {
          ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
        }
      }
    }

    return ln_valor;
  }

  /**
   * Like the minimum, this takes the smallest non-null maximum, so the most restrictive limit
   * wins. Example: maxima 500 and 300 give 300.
   */
  public VeSDecimal TransacaoSaqueValorMaximoGet()
  {
    VeSDecimal ln_valor = null;
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (ln_valor == null)
      {
        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
      } else
      {
        if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max
                .longValue() < ln_valor.longValue())
        {
          ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
        }
      }
    }
    return ln_valor;
  }
    /*
     * Resolves the minimum amount for the current transaction from the configuration entries selected
     * in in_parametro_index.
     */


    // Menor valor mínimo configurado para o tipo da transação entre os parâmetros selecionados (padrão 0.01)
    public VeSDecimal TransacaoValorMinimoGet () {
	// Stays null when the index array is empty or the transaction type matches no branch, which
	// falls through to the 0.01 default.
	VeSDecimal ln_valor = null;

	// Each branch takes the smallest configured minimum for its own field across all selected
	// entries, so the lowest limit among them applies.
	if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min;
		} else {
		    // A null minimum on a later entry is skipped, and a null current value is replaced by
		    // the next entry's value, even if that one is null too.
		    if (ln_valor == null || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min.longValue() < ln_valor.longValue())) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		// Only the field matching the payment form counts; an unrecognised is_pagamento leaves the
		// value untouched for every entry.
		if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(io_transaction.is_pagamento)) {
		    if (ln_valor == null) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min;
		    } else {
			// Comparison uses longValue, so only the integer parts are compared: for 0.50 and 0.90
			// both give 0, and the earlier entry's value is kept.
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min.longValue() < ln_valor.longValue()) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min;
			}
		    }
		} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(io_transaction.is_pagamento)) {
		    // For instalment payments the field depends on who finances; any other is_financiado
		    // value contributes nothing.
		    if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado)) {
			if (ln_valor == null) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min;
			} else {
			    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min.longValue() < ln_valor.longValue()) {
				ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min;
			    }
			}
		    } else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado)) {
			if (ln_valor == null) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min;
			} else {
			    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min.longValue() < ln_valor.longValue()) {
				ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min;
			    }
			}
		    }
		} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO.equals(io_transaction.is_pagamento)) {
		    // Unlike the branches above, the first entry is always taken here and later values are
		    // compared without a null check.
		    if (ln == 0) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_min;
		    } else {
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_min.longValue() < ln_valor.longValue()) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_min;
			}	
		    }
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min;
		} else {
		    if (ln_valor == null || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min.longValue() < ln_valor.longValue())) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals(io_transaction.is_tipo)) {
	    // Bill and card payments share the io_pagamento_cartao_valor_min field.
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min;
		} else {
		    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min.longValue() < ln_valor.longValue()) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
		} else {
		    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min.longValue() < ln_valor.longValue()) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		// Every recharge range of every selected entry is scanned, not just the first one.
		for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++) {
		    // Ranges whose minimum equals their maximum are skipped, so single-amount options
		    // never set the floor. This comparison uses compareTo on the full decimal rather than
		    // longValue.
		    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) != 0 && (ln_valor == null || ln_valor.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) > 0)) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min;
		    }	
		}
	    }
	}

        // A missing or zero result becomes 0.01, so callers never receive null or a zero minimum.
        if (ln_valor == null || ln_valor.compareTo(0L) == 0) {
            ln_valor = new VeSDecimal ("0.01");
        }

	return ln_valor;
    }
    
    /*************************************************************************************************
     * TransacaoValorMaximoGet
     * 
     * Obtem o valor máximo possivel
     *
     *
     *************************************************************************************************/
    public VeSDecimal TransacaoValorMaximoGet()
    {
        // ln_valor ends as the largest maximum among the candidate parameters, where null means
        // "no limit".
        int     ln;
        VeSDecimal  ln_valor = null;
        
        // Branches are tested in order, so a cancel or CDC query is matched by is_tipo before
        // is_pagamento is looked at. Moving a branch changes which maximum field applies.
        if ( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals( io_transaction.is_tipo ) )
        {
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // The first row always seeds ln_valor. After that, a null maximum (no limit) or a
                // larger one replaces it. Example: maxima 100, 250 and 80 give 250.
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max.longValue() > ln_valor.longValue() )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max;
                }
                
                // Once any parameter has no limit, the overall result is unlimited, and no later
                // value can replace null, so the loop stops early.
                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals( io_transaction.is_tipo ) )
        {
            // Obtem o valor maximo da consulta
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // Unlike the other branches, this loop has no break on null. The ln_valor == null
                // test lets a later non-null maximum replace an earlier null. Example: null, then
                // 300, gives 300, not "no limit".
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_max == null || 
                     ln_valor == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_max;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals( io_transaction.is_pagamento ) )
        {            
            // Largest cash maximum across the candidates. A null maximum on any of them ends the
            // scan with no limit.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max;
                }

                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals( io_transaction.is_pagamento ) )
        {
            if ( DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals( io_transaction.is_financiado ) )
            {            
                // Financing by the card administrator uses only the adm maximum.
                for ( ln = 0; ln < in_parametro_index.length; ln++ )
                {
                    if ( ln == 0 || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max;
                    }

                    if ( ln_valor == null )
                    {
                        break;
                    }
                }
            }
            else
            if ( DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals( io_transaction.is_financiado ) )
            {
                // Financing by the store uses only the store maximum.
                for ( ln = 0; ln < in_parametro_index.length; ln++ )
                {
                    if ( ln == 0 || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max;
                    }

                    if ( ln_valor == null )
                    {
                        break;
                    }
                }
            }
            else
            {
                // Financiamento nao informado:
                // Entao fazemos o maior entre Crediario e ADM
                for ( ln = 0; ln < in_parametro_index.length; ln++ )
                {
                    // The store maximum is tried first, then the adm maximum of the same row may
                    // raise it. Per row, the result is the larger of the two, or null if either is
                    // null. Example: store 500 and adm 800 give 800.
                    if ( ln == 0 || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max;
                    }

                    // The adm maximum is only compared when there is a value to compare against. A
                    // null here already means unlimited.
                    if ( ln_valor != null )
                    {
                        if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max == null || 
                             io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max.compareTo( ln_valor ) > 0 )
                        {
                            ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max;
                        }
                    }

                    if ( ln_valor == null )
                    {
                        break;
                    }
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO.equals( io_transaction.is_pagamento ) )
        {            
            // Post-dated payment uses its own maximum, with the same largest-wins and null-stops
            // rule.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max.longValue() > ln_valor.longValue() )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max;
                }

                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals( io_transaction.is_tipo ) ||
             DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals( io_transaction.is_tipo ) ||
             DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals( io_transaction.is_tipo ) )
        {
            // Bill, booklet and card payments all share the card payment maximum.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max;
                }
                
                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals( io_transaction.is_tipo ) )
        {            
            // There is no first-row seed here. ln_valor stays null until a range qualifies, so
            // null can also mean that no range qualified.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                for ( int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++ )
                {
                    // Only ranges whose minimum differs from their maximum are open amounts, and
                    // only those count. Fixed-value top-ups (min equal to max) are skipped. The
                    // largest open maximum wins. Example: ranges 10-10 and 15-100 give 100.
                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max ) != 0 &&
                            ( ln_valor == null || ln_valor.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max ) < 0 ) )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max;
                    }
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals( io_transaction.is_tipo ) )
        {            
            // Obtem o valor maximo do saque
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // Withdrawal uses the withdrawal maximum, with the same largest-wins and
                // null-stops rule.
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max.longValue() > ln_valor.longValue() )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
                }

                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        {
            // When no branch matched, the result is the largest of every maximum field across all
            // rows. Each nested step runs only while a finite value remains, because null already
            // means unlimited and cannot be raised.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max;
                }

                if ( ln_valor != null )
                {
                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max;
                    }

                    if ( ln_valor != null )
                    {
                        if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max == null || 
                             io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max.compareTo( ln_valor ) > 0 )
                        {
                            ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max;
                        }

                        if ( ln_valor != null )
                        {
                            if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max == null || 
                                 io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max.compareTo( ln_valor ) > 0 )
                            {
                                ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max;
                            }
                            
                            if ( ln_valor != null )
                            {
                                if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max == null || 
                                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max.compareTo( ln_valor ) > 0 )
                                {
                                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max;
                                }

                                if ( ln_valor != null )
                                {
                                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max == null || 
                                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max.compareTo( ln_valor ) > 0 )
                                    {
                                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max;
                                    }

                                    if ( ln_valor != null )
                                    {
                                        if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_parcela_valor_max == null || 
                                             io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_parcela_valor_max.compareTo( ln_valor ) > 0 )
                                        {
                                            ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_parcela_valor_max;
                                        }

                                        if ( ln_valor != null )
                                        {
                                            if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max == null || 
                                                 io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max.compareTo( ln_valor ) > 0 )
                                            {
                                                ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max;
                                            }

                                            if ( ln_valor != null )
                                            {
                                                if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max == null || 
                                                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max.compareTo( ln_valor ) > 0 )
                                                {
                                                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
                                                }
                                            }
                                        }
                                    }
                                }
                            }    
                        }
                    }
                }        

                // This check is reached for any null found in the chain above, whether it came
                // from the first field or a later one.
                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
            
        // Retorna o valor
        return ln_valor;
    }

    /*************************************************************************************************
     * TransacaoValorCancelamentoVerificar
     * 
     * Verifica se o valor atual esta dentro do percentual permitido acima do valor da transacao original.
     *
     *
     *************************************************************************************************/
    public void TransacaoValorCancelamentoVerificar( VeSDecimal an_valor ) throws DalbeTorConfiguracaoPesquisarException
    {
        int    ln;
        
        // A check is only needed when there is an original amount and the new amount exceeds it.
        // An equal or lower amount passes untouched and leaves the candidates unchanged.
        if ( io_transaction.in_valor_original != null && 
             an_valor.compareTo( io_transaction.in_valor_original ) > 0 )
        {
            ArrayList    lo_temp = new ArrayList();

            // Verifica se eh permitido aumentar o valor
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // ib_cancelamento_valor_superior_permitir is a Boolean that may be null. Null is
                // treated the same as false, so that parameter is dropped.
                if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelamento_valor_superior_permitir != null && 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelamento_valor_superior_permitir == true )
                {
                    // The allowed ceiling is original + original * pct / 100. Example: original
                    // 200 and pct 10 give 220, so 215 passes and 230 does not. A null percentage
                    // puts no ceiling on the increase.
                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_cancelar_percentual_max == null || 
                         an_valor.compareTo( io_transaction.in_valor_original.add( io_transaction.in_valor_original.multiply( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_cancelar_percentual_max.divide( 100L ) ) ) ) <= 0 )
                    {
                        lo_temp.add( in_parametro_index[ln] );
                    }
                }
            }
            
            if ( lo_temp.isEmpty() == false )
            {
                // The candidates narrow to the rows that accept the increased amount. This must
                // happen before the state moves forward, because later lookups read
                // in_parametro_index.
                in_parametro_index = (int [][]) lo_temp.toArray( new int[ lo_temp.size() ][] );
                EstadoProximoIr();
            }
            else
            {
                // Nao eh permitido aumentar o valor
                throw new DalbeTorConfiguracaoPesquisarException( RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 103 ), false ) );
            }
        }
    }
    
    /*************************************************************************************************
     * TransacaoValorFiltrar
     * 
     * Filtra os parametros por valor max e min
     * 
     * @param an_transacao_valor
     * @throws DalbeTorConfiguracaoPesquisarException
     * 
     *************************************************************************************************/
    public void TransacaoValorFiltrar( VeSDecimal an_transacao_valor ) throws DalbeTorConfiguracaoPesquisarException
    {        
        int             ln;
        
        ArrayList       lo_temp = new ArrayList();

        // Both limits are computed from the current candidates before the list is narrowed below.
        VeSDecimal      ln_valor_min = TransacaoValorMinimoGet();
        VeSDecimal      ln_valor_max = TransacaoValorMaximoGet();
        
        // Faz a verificacao do valor
        if ( an_transacao_valor == null || 
             ( ln_valor_min != null && ln_valor_min.compareTo( an_transacao_valor ) > 0 ) || 
             ( ln_valor_max != null && ln_valor_max.compareTo( an_transacao_valor ) < 0 ) )
        {
            // A null amount is rejected here, as is an amount below the overall minimum or above
            // the overall maximum. A null limit leaves that side open.
            throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao filtrar BIN : " );
        }

        // Seleciona valores validos
        for ( ln = 0; ln < in_parametro_index.length; ln++ )
        {
            // A row is kept when its card payment maximum is at least the overall maximum and its
            // minimum is at most the overall minimum. A null on either side, its own or the
            // overall one, passes that side.
            if ( ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max == null || 
                   ln_valor_max == null || 
                   ln_valor_max.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max ) <= 0 ) && 
                 ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min == null || 
                   ln_valor_min == null || 
                   ln_valor_min.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min ) >= 0 ) )
            {
                lo_temp.add( in_parametro_index[ln] );
            }
        }

        // Unlike the cancel check, an empty result is not rejected here. The list may become empty
        // and the state still advances.
        in_parametro_index = new int[ lo_temp.size() ][];
        lo_temp.toArray( in_parametro_index );

        // Avanca para o proximo estado
        EstadoProximoIr();
    }

    /*************************************************************************************************
     * TransacaoValorColetaVerificar
     * 
     * Verifica se algum fluxo exige a coleta do valor da transacao.
     *
     *
     *************************************************************************************************/
    public boolean TransacaoValorColetaVerificar()
    {
        int    ln;
        // Returns true as soon as any flow marks the transaction amount for collection, and false
        // when in_bits_index is empty.
        boolean lb_bin_return = false;

        // Para no primeiro fluxo que coleta o valor
        for ( ln = 0; ln < in_bits_index.length && lb_bin_return != true; ln++ )
        {
            if ( io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].transacao_valor.ib_collect == true )
            {
                lb_bin_return = true;
            }
        }
            
        return lb_bin_return;
    }

	{
		// in_bits_index must be assigned before any method that iterates it is called.
		in_bits_index = null;
	}

	public boolean TransacaoCancelamentoConsultaLogNecessidadeVerificar()
	{
		boolean lb_return = false;

		// The scan stops at the first flow whose log lookup collects. Each bits index holds a
		// parameter, a bits entry and a flow position.
		for (int ln = 0; ln < in_bits_index.length && !lb_return; ln++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].consultar_log.ib_collect)
				lb_return = true;

		return lb_return;
	}

	public boolean AdministradoraPermiteDataCancelamento(DalbeTorTransacao ao_transacao_original, boolean ab_log_existir) throws DalbeTorConfiguracaoPesquisarException
	{
		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = ao_transacao_original.TransacaoCartaoGet();
		VeSInteger ln_bin = null;
		VeSInteger ln_bin_de = null;
		VeSInteger ln_bin_ate = null;
		boolean lb_permite_cancelamento = true;
		final String MASK_DATE = "yyyyMMdd";
		String ls_data = new VBIDatetime().toString(MASK_DATE);
		int ln_length = -1;

		ArrayList lo_vt_temp = new ArrayList();

		// A transaction with no card or no card number is allowed without filtering, and the index
		// set stays unchanged.
		if (lo_transacao_cartao != null && lo_transacao_cartao.is_cartao_numero != null)
		{
			for (int ln = 0; ln < in_parametro_index.length; ln++)
			{
				if (ab_log_existir)
				{
					ln_length = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de.length();

					// The BIN length follows the digit count of in_bin_de, with a minimum of 6.
					// For a 16-digit card, an 8-digit in_bin_de compares the first 8 digits, and a
					// 4-digit in_bin_de still compares the first 6. A card number no longer than
					// in_bin_de is compared whole.
					ln_bin = new VeSInteger(lo_transacao_cartao.is_cartao_numero.length() > ln_length ? (ln_length < 6 ? lo_transacao_cartao.is_cartao_numero.substring(0, 6) : lo_transacao_cartao.is_cartao_numero.substring(0, ln_length)) : lo_transacao_cartao.is_cartao_numero);
					ln_bin_de = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de;
					ln_bin_ate = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate;

					// A parameter matches only when the BIN lies inside [in_bin_de, in_bin_ate]
					// and today falls inside the cancel window. The window runs from the original
					// transaction date plus the minimum period to that date plus the maximum
					// period. A null period leaves that side of the window open. The dates are
					// compared as yyyyMMdd strings, where text order equals calendar order.
					if (
						ln_bin_de.compareTo(ln_bin) <= 0
						&& ln_bin_ate.compareTo(ln_bin) >= 0
						&&
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min).toString(MASK_DATE)) >= 0)
						&&
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max).toString(MASK_DATE)) <= 0)
					)
						lo_vt_temp.add(in_parametro_index[ln]);
				}
				else
					if
					(
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min).toString(MASK_DATE)) >= 0)
						&&
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max).toString(MASK_DATE)) <= 0)
					)
						lo_vt_temp.add(in_parametro_index[ln]);
			}

			// If no parameter matches, cancellation is refused and in_parametro_index is left as
			// it was.
			lb_permite_cancelamento = !lo_vt_temp.isEmpty();

			if (lb_permite_cancelamento)
			{
				// The index set is narrowed to the matching parameters before the state advances,
				// so later lookups see only these entries.
				in_parametro_index = new int[lo_vt_temp.size()][];
				lo_vt_temp.toArray(in_parametro_index);

				EstadoProximoIr();
			}
		}

		return lb_permite_cancelamento;
	}

	public Object[] ContaRedeDisponivelGet()
	{
		List<Object> lo_arl_rede_disponivel = new ArrayList<>();
		boolean lb_permite_conta_pagar = false;
		int ln_rede, ln_parametro;

		for (ln_rede = 0; ln_rede < in_rede_index.length; ln_rede++)
		{
			// A null Boolean counts as disabled. Each payment flag is null-checked before unboxing
			// to avoid a NullPointerException.
			for (ln_parametro = 0; ln_parametro < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro.length && !lb_permite_conta_pagar; ln_parametro++)
				lb_permite_conta_pagar =
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_credito != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_credito)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_debito != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_debito)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cheque != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cheque)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_dinheiro != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_dinheiro);

			if (lb_permite_conta_pagar)
			{
				lo_arl_rede_disponivel.add(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.is_rede);
				// The flag is reset so the next network is judged on its own parameters. Each
				// network is added at most once, because the inner loop stops at its first enabled
				// payment type.
				lb_permite_conta_pagar = !lb_permite_conta_pagar;
			}
		}

		return lo_arl_rede_disponivel.toArray(new Object[lo_arl_rede_disponivel.size()]);
	}

	public void ContaConcessionariaConsistir() throws DalbeTorConfiguracaoPesquisarException
	{
		boolean lb_existe_concessionaria = false;
		DalbeTorTransacao.TransacaoConta lo_conta = io_transaction.TransacaoContaUltimoGet();

		for (int ln_rede = 0, ln_parametro; ln_rede < in_rede_index.length && io_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.is_rede); ln_rede++)
		{
			// A null ib_concessionaria_consistir counts as false, so that network is not checked.
			if (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_concessionaria_consistir != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_concessionaria_consistir)
			{
				for (ln_parametro = 0; ln_parametro < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro.length - 1 && !lb_existe_concessionaria; ln_parametro++)
					lb_existe_concessionaria = io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].in_concessionaria != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].in_concessionaria.equals(lo_conta.is_concessionaria);

				if (!lb_existe_concessionaria)
					throw new DalbeTorConfiguracaoPesquisarException("OPERACAO NAO PERMITIDA\n\nEmpresa/orgão do código de barras não cadastrado");
			}
		}
	}

	public boolean ContaValorNecessidadeConfirmacaoVerificar() throws DalbeTorConfiguracaoPesquisarException
	{
		boolean lb_retype = false;

		io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
			protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
			{
				// A flow that requires retyping ends the loop with its index kept. Flows that do
				// not require it are dropped.
				if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].valor_conta.ib_retype)
					IndexInteractionBreak();
				else
					IndexDrop();
			}
		}, true);

		// Any index kept in the buffer means at least one flow requires the value to be retyped.
		// The buffer is read before Rollback is called.
		lb_retype = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();

		return lb_retype;
	}

	public boolean ContaVencimentoNecessidadeConfirmacaoVerificar() throws DalbeTorConfiguracaoPesquisarException
	{
		boolean lb_retype = false;

		io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
			protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
			{
				if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].vencimento_conta.ib_retype)
					IndexInteractionBreak();
				else
					IndexDrop();
			}
		}, true);

		// Any index kept in the buffer means at least one flow requires the due date to be
		// retyped. The buffer is read before Rollback is called.
		lb_retype = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();

		return lb_retype;
	}

	public Object[] TransacaoPagamentoTipoValorGet() throws DalbeTorConfiguracaoPesquisarException
	{
		HashSet lo_vt_contas_temp = new HashSet();
		boolean lb_remove = false;

		for (int ln_rede = 0, ln_parametro; ln_rede < in_rede_index.length; ln_rede++)
			if (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.is_rede.equals(io_transaction.is_rede))
			{
				boolean lb_pagar_com_habilitar = false;

				// The empty-body loop leaves the flag true only if every bits entry collects
				// pagar_com. It stops at the first entry that does not. An empty in_bits_index
				// leaves the flag false.
				for (int ln = 0; ln < in_bits_index.length && (lb_pagar_com_habilitar = io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].pagar_com.ib_collect); ln++);

				if (lb_pagar_com_habilitar)
					for (ln_parametro = 0; ln_parametro < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro.length; ln_parametro++)
					{
						DalbeTorValorLojaParametroConfiguracao lo_loja_parametro_configuracao = io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro];

						if (lo_loja_parametro_configuracao.ib_pagamento_cartao != null && lo_loja_parametro_configuracao.ib_pagamento_cartao)
						{
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO);
							lb_remove = true;
						}
						if (lo_loja_parametro_configuracao.ib_pagamento_cartao_credito != null && lo_loja_parametro_configuracao.ib_pagamento_cartao_credito)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_CREDITO);
						if (lo_loja_parametro_configuracao.ib_pagamento_cartao_debito != null && lo_loja_parametro_configuracao.ib_pagamento_cartao_debito)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_DEBITO);
						if (lo_loja_parametro_configuracao.ib_pagamento_cheque != null && lo_loja_parametro_configuracao.ib_pagamento_cheque)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CHEQUE);
						if (lo_loja_parametro_configuracao.ib_pagamento_dinheiro != null && lo_loja_parametro_configuracao.ib_pagamento_dinheiro)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_DINHEIRO);
					}
			}

		// a generic card option replaces the separate credit and debit options
		if (lb_remove)
		{
			// These types are removed only after every network is scanned, so a credit or debit
			// type added by an earlier parameter is also dropped.
			lo_vt_contas_temp.remove(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_DEBITO);
			lo_vt_contas_temp.remove(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_CREDITO);
		}

		Object[] lo_return = lo_vt_contas_temp.toArray();
		// HashSet iteration order is unspecified, so the types are sorted to give callers a stable
		// order. This requires the type constants to be mutually Comparable.
		Arrays.sort(lo_return);

		return lo_return;
	}
    /*
     * Looks up configuration entries for the current transaction through index tables into
     * io_cfg_data.io_cfg_parametro. The filter methods narrow these tables in place, so every later
     * lookup sees only the survivors.
     */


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
      List<DalbeTorValorLojaRedeConfiguracao.HardwareCipher> lo_lst_chave_prioridade = new ArrayList<DalbeTorValorLojaRedeConfiguracao.HardwareCipher>();

      // The application must be a key of APPLICATION_CRYPTOGRAPH_GRUPO before any lookup is made.
      if (!DalbeTorUtil.APPLICATION_CRYPTOGRAPH_GRUPO.containsKey(an_aplication))
         throw new DalbeTorConfiguracaoPesquisarException("Tipo de aplicação da criptografia '" + an_aplication + "' inválido.");

      if (io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_hardware_cipher != null &&
          io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_hardware_cipher.length > 0) {

         // A null manufacturer on the cipher matches any pinpad. Otherwise it must equal the
         // terminal's trimmed manufacturer name exactly. Ciphers with equal in_prioridade are all
         // kept, the last one in array order first.
         for (DalbeTorValorLojaRedeConfiguracao.HardwareCipher value : io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_hardware_cipher)
            if (value.in_chave_aplicacao.compareTo(an_aplication) == 0 &&
               (value.is_pinpad_fabricante_nome == null ||
               io_transaction.io_terminal_info.is_pinpad_manufacturer_name.trim().contentEquals(value.is_pinpad_fabricante_nome)))
               lo_lst_chave_prioridade.add(0, value);

         // The sort yields values by ascending priority. For example, priorities 5, 1 and 3 give
         // the order 1, 3, 5.
         Collections.sort(lo_lst_chave_prioridade, new Comparator<DalbeTorValorLojaRedeConfiguracao.HardwareCipher>() {
            @Override
            public int compare(DalbeTorValorLojaRedeConfiguracao.HardwareCipher ao_1, DalbeTorValorLojaRedeConfiguracao.HardwareCipher ao_2) {
               return ao_1.in_prioridade.compareTo(ao_2.in_prioridade);
            }
         });
         lo_lista_ordenada = new DalbeTorValorLojaRedeConfiguracao.HardwareCipher[lo_lst_chave_prioridade.size()];
         lo_lst_chave_prioridade.toArray(lo_lista_ordenada);

         // With exactly one candidate the map is not consulted, and that candidate is returned
         // even if the pinpad lacks the key.
         if (ah_mapa_chave_criptografica_pinpad != null && lo_lst_chave_prioridade.size() != 1) {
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
    /*
     * Answers configuration questions for one transaction by looking up only the parameter, network
     * and BIT entries selected by the index arrays below, so every lookup goes through those arrays
     * rather than over all of io_cfg_parametro.
     */


    // *************************************************************************
    // Public methods

    public int PPMasterkeyDukptIndiceGet( int an_rede_index ) throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_chave_criptografica = -1;
        // an_rede_index is a position in in_rede_index, not in io_cfg_parametro. The network entry
        // is found through that indirection.
        VeSInteger lo_criptografia_tipo = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo;

        if ( lo_criptografia_tipo != null )
        {
            int ln_criptografia_tipo = lo_criptografia_tipo.intValue();
            switch ( ln_criptografia_tipo )
            {
            case 0: // DES
                ln_chave_criptografica = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_des_index.intValue();
                break;

            case 1: // 3DES
                ln_chave_criptografica = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_3des_index.intValue();
                break;

            // Types 2 and 3 both read the DUKPT master key index.
            case 2:
                // Fall through
            case 3:
                ln_chave_criptografica = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_dukpt_index.intValue();
                break;

            case 4:
                throw new DalbeTorConfiguracaoPesquisarException( "Tipo de criptografia 'NewDES' ainda não implementado." );

            default:
                throw new DalbeTorConfiguracaoPesquisarException( new StringBuilder( "Tipo de criptografia inválido: " ).append( ln_criptografia_tipo ).toString() );
            }
        }
        else if ( (ln_chave_criptografica = (io_cfg_data.io_cfg_terminal != null ? (io_cfg_data.io_cfg_terminal.in_3des_index != null ? io_cfg_data.io_cfg_terminal.in_3des_index.intValue() : (io_cfg_data.io_cfg_terminal.in_des_index != null ? io_cfg_data.io_cfg_terminal.in_des_index.intValue() : -1))  : -1)) > -1 )
            throw new DalbeTorConfiguracaoPesquisarException( "Tipo de criptografia inválido ou indefinido" );

        return ( ln_chave_criptografica );
    }

    public boolean CartaoConstaListaNegraVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        boolean lb_return = false;
        String ls_cartao_numero = null;

        if ( ((ls_cartao_numero = new String( this.io_transaction.TransacaoCartaoGet().ih_cartao_numero ))  == null) || (ls_cartao_numero.length() < 6) )
            throw new DalbeTorConfiguracaoPesquisarException( "Número não lido" );

        // The BIN is the first six digits of the card number. The length check above guarantees
        // they exist.
        VeSInteger ln_bin = new VeSInteger( ls_cartao_numero.substring( 0, 6 ) );
        for ( int ln = 0; ln < this.in_rede_index.length; ln++ )
        {
            if ( (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln]].io_valor_loja_rede.io_lista_negra != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_lista_negra_pesquisar != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_lista_negra_pesquisar) )
            {
                for ( int ln_1 = 0; ln_1 < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra.length; ln_1++ )
                {
                    // A card matches on an exact number or on a BIN inside an inclusive range. A
                    // range entry counts only when both bounds are set, so an entry with one bound
                    // never matches by BIN.
                    if ( (ls_cartao_numero.equals( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].is_cartao_numero )) || ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_de != null) && (ln_bin.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_de ) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_ate != null) && (ln_bin.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_ate ) <= 0)) )
                    {
                        lb_return = true;
                        // This break leaves only the inner list loop, so the remaining networks
                        // are still scanned. The result stays true once set.
                        break;
                    }
                }
            }
        }

        return ( lb_return );
    }

    public final boolean CartaoForaDoPadraoVerificar()
    {
        boolean lb_return = false;
        String ls_cartao_numero = this.io_transaction.TransacaoCartaoGet().ih_cartao_numero != null ? new String( this.io_transaction.TransacaoCartaoGet().ih_cartao_numero ) : null;
        // Cards without a number or with fewer than six digits are treated as not out of pattern,
        // and no exception is thrown.
        if ( (ls_cartao_numero != null) && (ls_cartao_numero.length() >= 6) )
        {
            VeSInteger ln_bin = new VeSInteger( ls_cartao_numero.substring( 0, 6 ) );
            for ( int ln_1 = 0; ln_1 < this.in_rede_index.length; ln_1++ )
            {
                if ( this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_1]].io_valor_loja_rede.in_bins_fora_padrao != null )
                {
                    for ( VeSInteger ln_bins : this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_1][0]].io_valor_loja_rede.in_bins_fora_padrao )
                    {
                        // Null BIN entries in the list are skipped rather than compared.
                        if ( (ln_bins != null) && (ln_bin.compareTo( ln_bins ) == 0) )
                        {
                            lb_return = true;
                            break;
                        }
                    }
                }
            }
        }

        return ( lb_return );
    }

    public boolean TransacaoOfflinePermitidaVerificar()
    {
        boolean lb_offline_permitido = false;
        boolean lb_periodo_off_line = false;

        // Pre-authorization requests are never allowed offline.
        if ( !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals( this.TransacaoGet().is_tipo ) )
        {
            // Cancellations are excluded only when the card was read by chip ("Circuito
            // Integrado"). Cancellations without card data or with another entry mode continue to
            // the offline checks.
            if ( !DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals( this.TransacaoGet().is_tipo ) || ((this.TransacaoGet().TransacaoCartaoGet() == null ) || !"Circuito Integrado".equals(this.TransacaoGet().TransacaoCartaoGet().is_entrada)) )
            {
                // Offline is permitted as soon as any selected parameter enables EMV offline. The
                // loop stops at the first one that does.
                for ( int ln_index = 0; (ln_index < this.in_parametro_index.length) && !lb_offline_permitido; ln_index++ )
                    lb_offline_permitido = (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_transacao_emv_offline != null) && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_transacao_emv_offline;

                for ( int ln_rede_index = 0; ln_rede_index < this.in_rede_index.length; ln_rede_index++ )
                {
                    // When several networks share the transaction's network name, the last match
                    // decides. A set promotion expiry date takes precedence over
                    // id_periodo_online, and a missing online period counts as already past.
                    if ( (this.TransacaoGet().is_rede != null) && (this.TransacaoGet().is_rede.equalsIgnoreCase( this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.is_rede )) )
                        lb_periodo_off_line = (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.io_configuracao != null) && (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.io_configuracao.id_data_expiracao_promocao != null) ? new VBIDatetime().After( this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.io_configuracao.id_data_expiracao_promocao ) : (this.TransacaoGet().id_periodo_online == null) || new VBIDatetime().After( this.TransacaoGet().id_periodo_online );
                }
            }
        }

        // Only Cielo also requires the offline period check. Other networks depend on the
        // parameter flag alone.
        return ( DalbeTorUtil.TRANSACAO_REDE_CIELO.equals( this.TransacaoGet().is_rede ) ? (lb_offline_permitido && lb_periodo_off_line) : lb_offline_permitido );
    }

    public boolean TransacaoChipObrigatorioColetarSenha() throws DalbeTorConfiguracaoPesquisarException
    {
        final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( this.in_rede_index, this.io_cfg_data );

        this.io_parametro_index_manager.ArrayIndexLoop(
        new ArrayIntIndexLoopInteraction()
        {
            protected void InteractionExecute( int an_interaction_counter, int[] an_index, Map ao_mp_variables ) throws DalbeTorConfiguracaoPesquisarException
            {
                // The second argument tags the source: 1 for store-parameter entries and 0 for BIT
                // flow entries, matching TransacaoDinheiroValorColetaVerificar.
                lo_combinacao.Add( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede, 1,
                                   io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_chip_senha_digitar );
            }
        },
        true );

        // The BIT loop runs after the parameter loop. The final decision is taken by the
        // combination's Result, not by either loop alone.
        this.io_bits_index_manager.ArrayIndexLoop(
        new ArrayIntIndexLoopInteraction()
        {
            protected void InteractionExecute( int an_interaction_counter, int[] an_index, Map ao_mp_variables ) throws DalbeTorConfiguracaoPesquisarException
            {
                lo_combinacao.Add( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede, 0,
                                   io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].senha.ib_collect );
            }
        },
        true );

        try
        {
            // The PIN is collected unless the combined result is "ignore". Conflicting settings
            // surface as VeSInvalidCombinationException, which is wrapped here.
            return ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
        }
        catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination )
        {
            throw new DalbeTorConfiguracaoPesquisarException( ao_ex_invalid_combination );
        }
    }

    public boolean TransacaoDinheiroValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( this.in_rede_index, this.io_cfg_data );

        for ( int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++ )
            lo_combinacao.Add( this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].valor_dinheiro.ib_collect );

        for ( int ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++ )
            lo_combinacao.Add( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_pagamento_dinheiro );

        if ( DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DINHEIRO.equals( this.io_transaction.is_transacao_produto ) )
        {
            // A cash product transaction adds a forced "collect" vote from its own network, on top
            // of the configured flags.
            lo_combinacao.Add( this.io_transaction.is_rede, 1, Boolean.TRUE );
        }

        try
        {
            return ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
        }
        catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination )
        {
            throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar a coleta do campo 'Valor em Dinheiro'", ao_ex_invalid_combination );
        }
    }

    public VeSDecimal TransacaoDinheiroValorMinimoGet()
    {
        VeSDecimal ln_valor = null;

        if ( in_parametro_index.length > 0 )
        {
            ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_pagamento_dinheiro_valor_min;
            // Any selected parameter without a minimum makes the result null, and the loop stops.
            // A null return means no common minimum applies.
            for ( int ln = 1; (ln < this.in_parametro_index.length) && (ln_valor != null); ln++ )
            {
                ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min != null ? VeSUtil.min( ln_valor, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min ) : null;
            }
        }

        return ( ln_valor );
    }

    public VeSDecimal TransacaoDinheiroValorMaximoGet()
    {
        VeSDecimal ln_valor = null;

        if ( in_parametro_index.length > 0 )
        {
            ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_pagamento_dinheiro_valor_max;
            // As with the minimum, one parameter without a maximum makes the result null and ends
            // the loop.
            for ( int ln = 1; (ln < this.in_parametro_index.length) && (ln_valor != null); ln++ )
            {
                ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max != null ? VeSUtil.min( ln_valor, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max ) : null;
            }
        }

        return ( ln_valor );
    }

    public void TransacaoDinheiroValorFiltrar( VeSDecimal an_transacao_valor_dinheiro ) throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_temp = new ArrayList();
        // A null amount means the cash value was not collected. In that case only BITs that do not
        // collect it are kept.
        boolean lb_coletado = an_transacao_valor_dinheiro != null;

        for ( int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++ )
        {
            // This keeps the BIT flows whose collect flag agrees with whether an amount was
            // supplied. For example, with an amount given, only flows with
            // valor_dinheiro.ib_collect true survive.
            if ( io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_dinheiro.ib_collect == lb_coletado )
                lo_temp.add( this.in_bits_index[ln_index] );
        }

        if ( lo_temp.isEmpty() )
            throw (new DalbeTorConfiguracaoPesquisarException( new StringBuilder( "Não há BITs para continuar a transação." ).toString() ));

        // The filtered BITs are held locally and assigned only at the end, so an exception below
        // leaves in_bits_index unchanged.
        int[][] ln_bits_index = new int[lo_temp.size()][];
        lo_temp.toArray( ln_bits_index );

        // Parameters are narrowed by amount only when a value was collected and
        // ContaPagamentoDinheiro() is false. Otherwise in_parametro_index is left as is.
        if ( lb_coletado && !ContaPagamentoDinheiro() )
        {
            lo_temp.clear();
            for ( int ln = 0; ln < this.in_parametro_index.length; ln++ )
            {
                // Null limits are open-ended, and both bounds are inclusive. For example, with min
                // 10.00 and max 50.00, an amount of 50.00 is kept and 50.01 is dropped.
                if ( ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max == null) || (an_transacao_valor_dinheiro.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max ) <= 0)) && ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min == null) || (an_transacao_valor_dinheiro.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min ) >= 0)) )
                    lo_temp.add( this.in_parametro_index[ln] );
            }
            if ( lo_temp.size() <= 0 )
                throw (new DalbeTorConfiguracaoPesquisarException( new StringBuilder( "Não há PARÂMETROs para continuar a transação." ).toString()));

            // This narrowing is permanent for this object. Later lookups, including the cash
            // min/max getters, see only the surviving parameters.
            this.in_parametro_index = new int[lo_temp.size()][];
            lo_temp.toArray( this.in_parametro_index );
        }

        this.in_bits_index = ln_bits_index;
        // The state advances only after both filters succeed. Either empty result throws before
        // this point.
        this.EstadoProximoIr();
    }

    public boolean TransactionGoOfflinePossibleVerify( int an_cartao_rede_adquirente, int an_cartao_registro_indice ) throws DalbeTorConfiguracaoPesquisarException
    {
        // The acquirer and record index are first mapped to a network entry. The record index is
        // then mapped again to a position inside that network's chip list.
        int ln_rede_index = EMVIndexToNet( an_cartao_rede_adquirente, an_cartao_registro_indice );
        Boolean lb_go_offline_possible = this.io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[this.AIDIndexToArrayIndex( ln_rede_index, an_cartao_registro_indice )].ib_rejeitada_host_enviar;

        // An unset flag is treated as false.
        if ( (lb_go_offline_possible != null) && lb_go_offline_possible )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    public final boolean TransactionContactlessHabilitadoVerify(VeSDecimal an_transacao_valor) throws DalbeTorConfiguracaoPesquisarException
    {
        boolean lb_contactless = false;

        for (int ln_rede = 0; ln_rede < in_rede_index.length; ln_rede++) {
            for (int ln_chip = 0; ln_chip < this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length; ln_chip++) {
                // Results are OR-ed, so one qualifying chip entry on any selected network is
                // enough. A chip entry qualifies only when the amount is non-null and no greater
                // than both the domestic and the international contactless limit; for example,
                // with limits of 100 and 80, an amount of 90 does not qualify.
                lb_contactless |= this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_contactless != null
                  && this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_contactless
                  && an_transacao_valor != null
                  && an_transacao_valor.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit) <= 0
                  && an_transacao_valor.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit_international) <= 0;
            }
        }
        return lb_contactless;
    }

    public boolean TransactionIssuerScriptVerify( int an_cartao_rede_adquirente, int an_cartao_registro_indice ) throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_rede_index = EMVIndexToNet( an_cartao_rede_adquirente, an_cartao_registro_indice );
        Boolean lb_issuer_script_permitir = this.io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[this.AIDIndexToArrayIndex( ln_rede_index, an_cartao_registro_indice )].ib_contactless_issuer_script_permitir;
        // Only the chip product is traced. The permission flag read above is not logged.
        VBI.Trace(this.io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[this.AIDIndexToArrayIndex( ln_rede_index, an_cartao_registro_indice )].is_produto);

        // An unset permission flag means issuer scripts are not allowed.
        if ( (lb_issuer_script_permitir != null) && lb_issuer_script_permitir )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }
    /*
     * Answers configuration queries for the current transaction by indexing io_cfg_data through the
     * selection arrays below. Every lookup assumes those arrays were filled and point at valid
     * entries; bad indexes surface as array exceptions, not as DalbeTorConfiguracaoPesquisarException.
     */


    private int EMVIndexToNet(final int an_pinpad_rede_index) throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_rede = 0;

		// Linear scan. The first network whose EMV id equals the PIN-pad index wins. Networks with
		// a null id are skipped. An empty in_rede_index throws.
		for (; ((ln_rede < in_rede_index.length) &&
		    ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao == null) ||
		    (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue() !=
		    an_pinpad_rede_index))); ln_rede++);

		if (ln_rede >= in_rede_index.length)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto selecionado no PIN-Pad não está cadastrado/habilitado para as redes ativas no momento");
		}

		return in_rede_index[ln_rede];
	}

	public int EMVIndexToNet(final int an_pinpad_rede_index, final int an_pinpad_parametros_aid_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_rede;
		int ln_chip;

		// A matching EMV id alone is not enough. The scan stops only when that network also has a
		// non-null chip entry with the requested AID. Otherwise it moves on to the next network,
		// so two networks may share an EMV id.
		for (ln_rede = 0; ln_rede < in_rede_index.length; ln_rede++)
		{
			if ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null) &&
			    (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue() == an_pinpad_rede_index))
			{
				for (ln_chip = 0; (ln_chip < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length) &&
				    ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip] == null) ||
				    (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_aid_index.intValue() !=
				    an_pinpad_parametros_aid_index)); ln_chip++);

				if (ln_chip < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length)
				{
					break;
				}
			}
		}

		// The loop ends without break only when no network qualified, leaving ln_rede equal to the
		// array length.
		if (ln_rede >= in_rede_index.length)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto selecionado no PIN-Pad não está cadastrado/habilitado para as redes ativas no momento");
		}

		return in_rede_index[ln_rede];
	}

	/**
	 * Returns the position inside io_chip, not the AID value. Callers convert with
	 * in_rede_index[...] before calling. Null chip slots are skipped. A missing AID throws with
	 * the network name in the message.
	 */
	public int AIDIndexToArrayIndex(final int an_rede_index, final int an_pinpad_parametros_aid_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_return = 0;

		for (ln_return = 0; (ln_return < io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip.length) &&
		    ((io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip[ln_return] == null) ||
		    (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip[ln_return].in_aid_index.intValue() !=
		    an_pinpad_parametros_aid_index)); ln_return++);

		if (ln_return >= io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip.length)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto selecionado no PIN-Pad não está cadastrado/habilitado para a rede "+
			    io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.is_rede);
		}

		return ln_return;
	}

    public byte[] PPFinishTagsGet(final boolean ab_host_comunication, final int an_parametros_aid_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		byte[] lh_tags_finish;
		final String ls_tags_finish;

		// Always reads the first selected network, in_rede_index[0]. ab_host_comunication true
		// picks the tag list used when the card may go online, false the one used when it cannot.
		// The AID is resolved on each branch.
		ls_tags_finish = (ab_host_comunication) ? io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[0], an_parametros_aid_index)].is_tags_finish_enable_to_go_online :
		    io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[0], an_parametros_aid_index)].is_tags_finish_unable_to_go_online;
		// Raw string bytes in the platform default charset, not hex-decoded, unlike
		// TransacaoTagMandatoriaGet. A null field yields null rather than an exception.
		lh_tags_finish = ls_tags_finish != null ? ls_tags_finish.getBytes() : null;

		return lh_tags_finish;
	}

	public byte[] PPWorkingkeyGet(final int an_rede_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_criptografia_tipo;
		final String ls_workingkey;
		final byte[] lh_workingkey;

		// Network encryption type first, then the terminal's 3DES or DES index
		ln_criptografia_tipo = (io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo != null) ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo.intValue() :
		    ((io_cfg_data.io_cfg_terminal != null) ? ((io_cfg_data.io_cfg_terminal.in_3des_index != null) ? io_cfg_data.io_cfg_terminal.in_3des_index.intValue() :
		    ((io_cfg_data.io_cfg_terminal.in_des_index != null) ? io_cfg_data.io_cfg_terminal.in_des_index.intValue() : -1)) : -1);
		switch (ln_criptografia_tipo)
		{
		case 0:
			// For TECBAN only the last 16 hex characters are kept, which is 8 bytes after
			// decoding. For example, a 32-character value keeps characters 16 to 31. A value
			// shorter than 16 characters makes substring throw StringIndexOutOfBoundsException.
			if (DalbeTorUtil.TRANSACAO_REDE_TECBAN.equals(io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.is_rede))
			{
				ls_workingkey = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des != null ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des.substring(io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des.length() -16) :
				    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des;
			}
			else
			{
				ls_workingkey = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des;
			}
			break;
		case 1:
			ls_workingkey = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_3des;
			break;
		// Types 2 and 3 run without a working key. They are the only types allowed to return null.
		case 2:
		case 3:
			ls_workingkey = null;
			break;
		default:
			throw new DalbeTorConfiguracaoPesquisarException("Modo de criptografia "+((ln_criptografia_tipo == -1) ? "indefinido." : ("'"+ln_criptografia_tipo+"' invalido.")));
		}

		// Hex text to bytes, so 16 characters become 8 bytes and 32 become 16.
		if (ls_workingkey != null)
		{
			lh_workingkey = VeSUtil.HexaToByte(ls_workingkey.getBytes());
		}
		else
		{
			// A null key is an error for types 0 and 1. The default branch has already thrown for
			// every other type.
			if ((ln_criptografia_tipo == 2) ||
			    (ln_criptografia_tipo == 3))
			{
				lh_workingkey = null;
			}
			else
			{
				throw new DalbeTorConfiguracaoPesquisarException("Workingkey necessária mas não fornecida.");
			}
		}

		return lh_workingkey;
	}

	/**
	 * an_rede_index is an io_cfg_parametro position here. A network with no country code
	 * configured counts as matching, so callers take the domestic values.
	 */
	public boolean TerminalCountryCodeEqualsIssuer(final int an_rede_index, final int an_country_code)
	{
		boolean lb_iguais;

		if (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_configuracao.in_pais_codigo == null)
		{
			lb_iguais = true;
		}
		else
		{
			lb_iguais = (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_configuracao.in_pais_codigo == null) ? false :
			    (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_configuracao.in_pais_codigo.intValue() == an_country_code);
		}

		return lb_iguais;
	}

	public VeSDecimal TerminalFloorLimitGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSDecimal ln_terminal_floor_limit;

		// A matching country takes the domestic field, otherwise the _international one. Only the
		// chosen field is checked for null, and a null throws even if the other field is set.
		ln_terminal_floor_limit = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_terminal_floor_limit :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_terminal_floor_limit_international;
		if (ln_terminal_floor_limit == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o terminal floor limit");
		}

		return ln_terminal_floor_limit;
	}

	public VeSDecimal ContactlessTerminalFloorLimitGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSDecimal ln_terminal_floor_limit;

		ln_terminal_floor_limit = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_contactless_terminal_floor_limit :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_contactless_terminal_floor_limit_international;
		if (ln_terminal_floor_limit == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o terminal floor limit");
		}

		return ln_terminal_floor_limit;
	}

	public final VeSInteger TargetPercentageForBiasedRandomGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSInteger ln_biased_random_selection_target_percent;

		ln_biased_random_selection_target_percent = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent_international;
		if (ln_biased_random_selection_target_percent == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o percentual for biased");
		}

		return ln_biased_random_selection_target_percent;
	}

	public VeSDecimal ThresholdValueForBiasedRandomSelectGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSDecimal ln_biased_random_selection_threshold_amount;

		ln_biased_random_selection_threshold_amount = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_threshold_amount :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_threshold_amount_international;
		if (ln_biased_random_selection_threshold_amount == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o valor mínimo para o calculo da seleção aleatória");
		}

		return ln_biased_random_selection_threshold_amount;
	}

	public final VeSInteger TargetPercentageMaximumForBiasedRandomGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSInteger ln_biased_random_selection_target_percent_max;

		ln_biased_random_selection_target_percent_max = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent_max :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent_max_international;
		if (ln_biased_random_selection_target_percent_max == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o percentual for biased máximo");
		}

		return ln_biased_random_selection_target_percent_max;
	}

	public byte[] TransacaoTagMandatoriaGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		final String ls_tags_mandatory;
		final byte[] lh_tags_mandatory;

		// Hex-decoded, unlike the finish tags. A null configuration value returns null without
		// error.
		ls_tags_mandatory = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_tags_mandatory;
		lh_tags_mandatory = (ls_tags_mandatory == null) ? null : VeSUtil.HexaToByte(ls_tags_mandatory.getBytes());

		return lh_tags_mandatory;
	}

	public String TransacaoTerminalCapabilitiesContactless(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		// The AID lookup runs twice and can throw on either call.
		return (io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_contactless_terminal_capabilities != null) ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_contactless_terminal_capabilities : null;
	}

	public byte[] TransacaoTagOpcionalGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		final String ls_tag_optional;
		final byte[] lh_tags_optional;

		// Same handling as the mandatory tags: hex-decoded, null passes through.
		ls_tag_optional = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_tags_optional;
		lh_tags_optional = (ls_tag_optional == null) ? null : VeSUtil.HexaToByte(ls_tag_optional.getBytes());

		return lh_tags_optional;
	}

	public boolean PPGerenciamentoRiscoEMVFazer(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		final DalbeTorValorLojaRedeConfiguracao.Chip ro_chip;

		// ro_chip is read-only here; the domestic fields are used regardless of country.
		ro_chip = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)];

		// All three biased-selection fields must be non-null. Given that, one value >= 0 is enough
		// to request risk management. A negative value in all three disables it.
		return (ro_chip.in_biased_random_selection_target_percent_max != null) && (ro_chip.in_biased_random_selection_target_percent != null) &&
		    (ro_chip.in_biased_random_selection_threshold_amount != null) &&
		    ((ro_chip.in_biased_random_selection_target_percent_max.compareTo(VeSInteger.ZERO) >= 0) ||
		    (ro_chip.in_biased_random_selection_target_percent.compareTo(VeSInteger.ZERO) >= 0) ||
		    (ro_chip.in_biased_random_selection_threshold_amount.compareTo(VeSDecimal.ZERO) >= 0));
	}

	public boolean TipoEmissorFullGrade() throws DalbeTorConfiguracaoPesquisarException
	{
		return true;
	}

	public String TransacaoDadosEspecificosRedeAdquirenteGoOnChipGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		String ls_dados_especificos = null;

		// Only the first bits entry decides the network, whatever an_rede_index is.
		if ((DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede)) || (DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede)))
		{
			// For a PIN change the text is "SENHA ATUAL:" aligned to 32. Otherwise it is the total
			// plus "Senha Credit"/"Senha Debit" padded to 10. A total formatted as 1,234,567.89
			// (12 characters, more than 10) is aligned to 16 with no label. 123.45 becomes "Valor
			// " plus a 10-character field.
			ls_dados_especificos = (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo)) ? VeSString.Align("SENHA ATUAL:", 32, 1) :
			    (((TransacaoGet().ValorTotalGet().format("#,###,###,##0.00").length() > 10) ?
			    VeSString.Align(TransacaoGet().ValorTotalGet().format("#,###,###,##0.00"), 16, 2) :
			    ("Valor "+VeSString.Align(TransacaoGet().ValorTotalGet().format("###,##0.00"), 10, 2)))+
			    "Senha "+VeSString.AcentoTirar((this.CartaoTipoGet().equals(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) ? "Credit    " : "Debit     "));
		}

		// Checked after the previous block, so for AMEX its value replaces any text set above. The
		// result is "00" followed by "1" when bypass is true, else "0". A null bypass counts as
		// false.
		if (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede))
		{
			ls_dados_especificos = "00"+((io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_bypass != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_bypass.booleanValue() ? "1" : "0");
		}

		return ls_dados_especificos;
	}

	public String TransacaoDadosEspecificosRedeAdquirenteFinishChipGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		return null;
	}

	public boolean TransacaoCEPColetaVerificar()
	{
		// A null flag means no postal-code collection.
		return (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cep != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cep;
	}

	public boolean AdministracaoRGColetaVerificar()
	{
		boolean lb_rg_coletar = false;

		// The assignment inside the condition stops at the first bits entry whose flow collects
		// RG. It returns false when none does or the array is empty.
		for (int ln_index = 0; ((ln_index < in_bits_index.length) && !(lb_rg_coletar = io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].numero_rg.ib_collect)); ln_index++);

		return lb_rg_coletar;
	}

	/**
	 * Keeps only the bits entries whose flow collects RG, in their original order. The rows
	 * themselves are shared, not copied.
	 */
	public void AdministracaoRGFiltrar() throws DalbeTorConfiguracaoPesquisarException
	{
		final ArrayList lo_vt_temp = new ArrayList();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
		{
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].numero_rg.ib_collect)
			{
				lo_vt_temp.add(in_bits_index[ln_index]);
			}
		}

		// When nothing qualifies it throws before touching in_bits_index, and EstadoProximoIr is
		// not reached.
		if (!lo_vt_temp.isEmpty())
		{
			final int[][] ln_bits_index = new int[lo_vt_temp.size()][];

			lo_vt_temp.toArray(ln_bits_index);

			in_bits_index = ln_bits_index;
		}
		else
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
		}

		// Runs only after in_bits_index holds the filtered set.
		EstadoProximoIr();
	}

	public boolean AdministracaoDataNascimentoColetaVerificar()
    {
		boolean lb_data_nascimento_coletar = false;

		// Same short-circuit scan as the RG check, applied to birth-date collection.
		for (int ln_index = 0; ((ln_index < in_bits_index.length) && !(lb_data_nascimento_coletar = io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_nascimento.ib_collect)); ln_index++);

		return lb_data_nascimento_coletar;
    }
    /*
     * Holds the current set of bits entries and rede indexes for a transaction. The filter methods
     * narrow the bits set and move to the next state. The ColetaVerificar methods decide, field by
     * field, whether a value must be collected.
     */

	
	
	/**
	 * Narrows in_bits_index to the flows that collect the birth date, then moves to the next
	 * state. Each call can only shrink the set.
	 */
	public void AdministracaoDataNascimentoFiltrar () throws DalbeTorConfiguracaoPesquisarException
	{
		int[][]						ln_bits_index;
		ArrayList					lo_vt_temp;
		int							ln_index;
		
		lo_vt_temp = new ArrayList ();

		// Keeps only the entries whose flow collects the birth date, in their original order. The
		// kept rows are the same int[] objects, not copies.
		for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].data_nascimento.ib_collect)
				lo_vt_temp.add (this.in_bits_index[ln_index]);

		// If no entry qualifies, in_bits_index is left as it was, the state does not advance, and
		// the exception reports that no BIT remains for the transaction.
		if (!lo_vt_temp.isEmpty ())
		{
			ln_bits_index = new int[lo_vt_temp.size ()][];
			
			// The array is pre-sized to the list size, so toArray fills this array itself rather
			// than allocating a new one.
			lo_vt_temp.toArray (ln_bits_index);
			
			this.in_bits_index = ln_bits_index;

			// The state only advances after in_bits_index holds the narrowed set. Any later step
			// therefore sees just the filtered entries.
			EstadoProximoIr ();
		}
		else
			throw new DalbeTorConfiguracaoPesquisarException ("Não há BITs para continuar a transação.");
	}
	
	/**
	 * Reports whether any remaining flow collects a new password. It only reads in_bits_index and
	 * never changes it.
	 */
	public boolean AdministracaoNovaSenhaColetaVerificar () 
	{
		boolean 					lb_nova_senha_coletar;
		int							ln_index;
		
		lb_nova_senha_coletar = false;
		
		for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
			if (lb_nova_senha_coletar = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].nova_senha.ib_collect)
				break;

		return lb_nova_senha_coletar;
	}
	
	/**
	 * Same rule as AdministracaoDataNascimentoFiltrar, but the test is the nova_senha collect
	 * flag. When this filter runs after the birth-date filter, it narrows the set that filter
	 * already reduced.
	 */
	public void AdministracaoNovaSenhaFiltrar () throws DalbeTorConfiguracaoPesquisarException
	{
		int[][]						ln_bits_index;
		ArrayList					lo_vt_temp;
		int							ln_index;
		
		lo_vt_temp = new ArrayList ();

		for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].nova_senha.ib_collect)
				lo_vt_temp.add (this.in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty ())
		{
			ln_bits_index = new int[lo_vt_temp.size ()][];
			
			lo_vt_temp.toArray (ln_bits_index);
			
			this.in_bits_index = ln_bits_index;

			EstadoProximoIr ();
		}
		else
			throw new DalbeTorConfiguracaoPesquisarException ("Não há BITs para continuar a transação.");
	}
	
	/**
	 * Every ColetaVerificar method follows one pattern. For each bits entry it adds that entry's
	 * rede with slot 0 and the flow's collect flag for one field. For each rede index it adds that
	 * rede with slot 1 and TRUE. The combination then decides whether the field is collected. The
	 * answer is true unless the result is RESULTADO_COLETA_IGNORADA.
	 */
	public boolean TransacaoChequeCMC7ColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		// Slot 0 carries the per-flow flag. The same rede can appear more than once if several
		// bits entries point to it. How duplicates are merged is up to
		// DalbeTorConfiguracaoColetaCombinacao.
		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_cmc7.ib_collect);

		// Slot 1 always gets Boolean.TRUE, one call per rede index.
		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			// An invalid combination is rethrown wrapped with a message naming the field. The
			// cause is kept, so the original detail is not lost.
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo CMC7.", ao_ex_combinacao);
		}
		
		// This is a reference comparison, not equals. It only holds if Result returns the exact
		// constant object for the ignored case.
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);
		
		return lb_collect;
	}

	/**
	 * Same pattern as the CMC7 check, using the cheque_banco collect flag.
	 */
	public boolean TransacaoChequeBancoColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_banco.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo BANCO.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);
		
		return lb_collect;
	}
	
	/**
	 * Same pattern, using the cheque_agencia collect flag.
	 */
	public boolean TransacaoChequeAgenciaColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_agencia.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo AGENCIA.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_numero collect flag.
	 */
	public boolean TransacaoChequeInicialFinalColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_numero.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do CHEQUE.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);
		
		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_numero_inicial collect flag.
	 */
	public boolean TransacaoChequeDVInicialColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_numero_inicial.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do D.V INICIAL.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_conta collect flag.
	 */
	public boolean TransacaoChequeContaColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_conta.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo CONTA.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_vencimento collect flag.
	 */
	public boolean TransacaoChequeVencimentoColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_vencimento.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo Vencimento.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_quantidade collect flag.
	 */
	public boolean TransacaoChequeQuantidadeColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_quantidade.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo Valor.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_valor collect flag.
	 */
	public boolean TransacaoChequeValorColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_valor.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo Valor.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_numero_final collect flag.
	 */
	public boolean TransacaoChequeDVFinalColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_numero_final.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
		
		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do D.V FINAL.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_cpf_cnpj collect flag.
	 */
	public boolean TransacaoChequeCPFCNPJColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_cpf_cnpj.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
		
		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo CPF/CNPJ.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_ddd collect flag.
	 */
	public boolean TransacaoChequeDDDColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_ddd.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo DDD.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Combines each bit map's cheque_telefone flag (group 0) with one TRUE per network (group 1).
	 * The field is collected unless the combined result is RESULTADO_COLETA_IGNORADA, and
	 * conflicting values are reported as an error.
	 */
	public boolean TransacaoChequeTelefoneColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

		for ( int ln = 0; ln < in_bits_index.length; ln++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cheque_telefone.ib_collect
			);
		}

		// Every network in in_rede_index contributes TRUE to group 1, so each network takes part
		// in the combination even when it has no bit map entry.
		for (int ln_index = 0; ln_index < in_rede_index.length; ln_index ++) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede,
				1, 
				Boolean.TRUE
			);
		}
			
		final Object lo_result;

		try {
			lo_result = lo_combinacao.Result();
		} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_combinacao ) {
			throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar coleta do campo TELEFONE.", ao_ex_combinacao );
		}

		final boolean lb_collect = ( lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );

		return lb_collect;

	}

	/**
	 * This works like the telephone check, but reads the cheque_cmc7_final flag of each flow.
	 */
	public boolean TransacaoChequeCMC7FinalColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

		for ( int ln = 0; ln < in_bits_index.length; ln++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cheque_cmc7_final.ib_collect
			);
		}

		for (int ln_index = 0; ln_index < in_rede_index.length; ln_index ++) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede,
				1, 
				Boolean.TRUE
			);
		}
			
		final Object lo_result;

		try {
			lo_result = lo_combinacao.Result();
		} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_combinacao ) {
			throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar coleta do CMC7 FINAL.", ao_ex_combinacao );
		}

		final boolean lb_collect = ( lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );

		return lb_collect;

	}

	/**
	 * This returns true as soon as one parameter entry matches ao_produto and has ib_cancelar
	 * either unset (null) or true. A null ib_cancelar counts as permission. With no entries, the
	 * result is false.
	 */
	public boolean TransacaoOriginalPodeSerCanceladaVerificar( final Object ao_produto ) {

		boolean lb_collect = false;
		// The !lb_collect condition stops the scan at the first match.
		for ( int ln = 0; ln < in_parametro_index.length && !lb_collect; ln++ ) {
			if ( ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto != null ) &&
				 ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto.equals( ao_produto ) ) &&
				 (
					( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar == null ) ||
					io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar
				 )
			) 
				lb_collect = true;
		}

		return lb_collect;

	}

	public void TransacaoConsultaLogFiltrar( final boolean ab_consult )
			throws DalbeTorConfiguracaoPesquisarException {

		final ArrayList lo_vt_bit = new ArrayList();
		
		for ( int ln_index = 0; ln_index < in_bits_index.length; ln_index++ )
			if ( ab_consult == io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].consultar_log.ib_collect )
				lo_vt_bit.add( in_bits_index[ln_index] );

		// An empty match is an error, not a no-op, so in_bits_index is never replaced with an
		// empty array. When entries do match, the kept rows are the same int[] triples, in their
		// original order.
		if ( !lo_vt_bit.isEmpty() ) {
			in_bits_index = new int [ lo_vt_bit.size() ][];
			lo_vt_bit.toArray( in_bits_index );
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException( "Nenhum mapa de bits disponivel para processar a transação." );
		
	}

	/**
	 * Bit map entries supply the consultar flag to group 0. Each parameter entry supplies three
	 * flags to group 1: parcelado_adm, parcelado_loja and endereco.
	 */
	public boolean TransacaoConsultaVinculadaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		boolean lb_collect = false;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

		/* BIT MAP */
		io_bits_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					// Rede/Bits
					final DalbeTorValorLojaBitsConfiguracao lo_valor_loja_bits = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]];
					lo_combinacao.Add(
						lo_valor_loja_bits.is_rede,
						0,
						lo_valor_loja_bits.io_fluxos[an_index[2]].consultar.ib_collect
					);
				}
			}, 
			true
		);

		/* PARAMETRO */
		io_parametro_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					// Rede/Parametro
					final DalbeTorValorLojaParametroConfiguracao lo_valor_loja_parametro = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]];
					lo_combinacao.Add(
						lo_valor_loja_parametro.is_rede,
						1, 
						lo_valor_loja_parametro.ib_parcelado_adm_consultar
					);
					lo_combinacao.Add(
						lo_valor_loja_parametro.is_rede,
						1, 
						lo_valor_loja_parametro.ib_parcelado_loja_consultar
					);
					lo_combinacao.Add(
						lo_valor_loja_parametro.is_rede,
						1, 
						lo_valor_loja_parametro.ib_endereco_consultar
					);
				}
			}, 
			true
		);
			
		try {
			lb_collect = ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
		} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination ) {
			throw new DalbeTorConfiguracaoPesquisarException( ao_ex_invalid_combination );
		}

		// The bits index is narrowed to the entries whose consultar flag equals the combined
		// result. This must come after Result(), because the filter depends on that value.
		TransacaoConsultaVinculadaFiltrar( lb_collect );
		return lb_collect;
			
	}

	private void TransacaoConsultaVinculadaFiltrar( final boolean ab_collect )
			throws DalbeTorConfiguracaoPesquisarException {

		io_bits_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					if ( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].consultar.ib_collect != ab_collect )
						IndexDrop();
				}
			}, 
			true
		);
		// Dropped bit entries take effect only here. Without this commit the filter loop has no
		// effect on later lookups.
		io_bits_index_manager.Commit( true );			
		
	}

	/**
	 * Without a transaction or card this returns false, never throwing. Otherwise it returns true
	 * if any parameter entry has ib_service_code_1_verificar set to true. The null check keeps
	 * unboxing from throwing.
	 */
	public boolean CartaoServiceCode1Verificar() throws DalbeTorConfiguracaoPesquisarException {

		boolean lb_verify = false;

		if (io_transaction != null && io_transaction.TransacaoCartaoGet() != null){
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_1_verificar != null) &&
   	    		    (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_1_verificar == true)
   	    		) {
	    			lb_verify = true;
	    			break;
		    	}
	    	}
		} 
		
		return lb_verify;
		
	}

	/**
	 * Same rule as service code 1, applied to ib_service_code_2_verificar.
	 */
	public boolean CartaoServiceCode2Verificar() throws DalbeTorConfiguracaoPesquisarException {
		
		boolean lb_verify = false;

		if (io_transaction != null && io_transaction.TransacaoCartaoGet() != null){
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_2_verificar != null) &&
   	    		    (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_2_verificar == true)
    	    		) {
						lb_verify = true;
	    			break;
			    }
	    	}
		} 
		
		return lb_verify;
		
	}

	/**
	 * Same rule as service code 1, applied to ib_service_code_3_verificar.
	 */
	public boolean CartaoServiceCode3Verificar() throws DalbeTorConfiguracaoPesquisarException {
		
		boolean lb_verify = false;

		if (io_transaction != null && io_transaction.TransacaoCartaoGet() != null){
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_3_verificar != null) &&
   	    		    (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_3_verificar == true)
    	    		) {
   	    			lb_verify = true;
	    			break;
			    }
	    	}
		} 

		return lb_verify;
		
	}

	/**
	 * Unlike the service code checks, a missing transaction or card throws here. The flag tested
	 * depends on the card entry mode, and an unknown mode also throws.
	 */
	public boolean CartaoValidadeVerificar() throws DalbeTorConfiguracaoPesquisarException {
			
		boolean lb_verify = false;

		if (io_transaction == null || io_transaction.TransacaoCartaoGet() == null) {
			throw new DalbeTorConfiguracaoPesquisarException("Não foi possivel verificar os parametros da transação.");
		} 
		
		if (io_transaction.TransacaoCartaoGet().is_entrada != null) {
			if (io_transaction.TransacaoCartaoGet().is_entrada.equals("Magnético")) {
		    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar != null) &&
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar == true)
    	    		) {
		    			lb_verify = true;
		    			break;
			    	}
		    	}
		    } else if (io_transaction.TransacaoCartaoGet().is_entrada.equals("Circuito Integrado")) {
		    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar != null) &&
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar == true)
        	        	) {
		    			lb_verify = true;
		    			break;
			    	}	
		    	}
		    } else if (io_transaction.TransacaoCartaoGet().is_entrada.equals("Digitado")) {
		    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_digitado_verificar != null) &&
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_digitado_verificar == true)
        	        	) {
		    			lb_verify = true;
		    			break;
			    	}	
		    	}
		    } else
		    	throw new DalbeTorConfiguracaoPesquisarException("Tipo de entrada do cartão desconhecida : " + io_transaction.TransacaoCartaoGet().is_entrada);
		} else {
	    	// With no entry mode known, expiry is checked if either the read flag or the chip flag
	    	// is true. The typed flag is not consulted in this case.
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if ( 
    	    			(
    	    				(
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar != null) &&
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar == true)
			    			) ||
     		    			(
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar != null) &&
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar == true)
			    			)
    	    	       	)
    	    		)	{ 
		    		lb_verify = true;
		    		break;
		    	}
	    	}
	    }
		
		return lb_verify;
		
	}	

	/**
	 * Only cancellation with an original value, and reprint or confirmation with an original NSU,
	 * can consult the log. Every other type returns false. A null is_tipo throws
	 * NullPointerException.
	 */
	public boolean TransacaoConsultaLogVerificar() {

		boolean lb_collect = false;

		if ( ( io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR   ) && io_transaction.in_valor_original != null ) ||
			 ( io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR ) && io_transaction.in_nsu_original != null ) ||
			 ( io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR         ) && io_transaction.in_nsu_original != null ) 
		) {

			// The scan stops at the first bit entry whose consultar_log flag is true.
			for ( int ln = 0; ln < in_bits_index.length && !lb_collect; ln++ )
				lb_collect = io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].consultar_log.ib_collect;
			
		}

		return lb_collect;

	}

	public boolean CartaoNumeroColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		boolean lb_collect = false;
		
		// The type is compared with == rather than equals, so this branch is taken only when
		// is_tipo is the very same String instance as the constant. An equal but separately built
		// string falls through to the combination check below.
		if ( io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR ) {

			lb_collect = false;

			final DalbeTorTransacao.TransacaoConta lo_contas[] = io_transaction.TransacaoContaRelacaoGet();

			// This loop only tests whether the account list is non-empty. One or more accounts
			// means the number is collected, and zero accounts leaves lb_collect false. A null
			// list throws NullPointerException.
			for ( int ln = 0; ln < lo_contas.length; ln++ )
				lb_collect = true;

		} else {

			final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

			// For each bit entry, the card number flag goes into group 0 and TRUE for the same
			// network goes into group 1.
			for ( int ln_index = 0; ln_index < in_bits_index.length; ln_index++ ) {
				lo_combinacao.Add(
					io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
					0,
					io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cartao_numero.ib_collect
				);
				lo_combinacao.Add(
					io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
					1, Boolean.TRUE
				);
			}
			
			final Object lo_result;
			
			try {
				lo_result = lo_combinacao.Result();
			} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination ) {
				throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar coleta do campo 'Número do Cartão'.", ao_ex_invalid_combination );
			}

			lb_collect = ( lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
		}

		// When no card number is to be collected, the filter is called with null. The shown
		// filters drop candidates whose settings do not match, so the call must come after
		// lb_collect is final.
		if ( !lb_collect )
			CartaoNumeroFiltrar( null );

		return lb_collect;
			
	}

	public void CartaoNumeroParametroFiltrar( final String as_cartao_numero ) throws DalbeTorConfiguracaoPesquisarException {
		
		io_parametro_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
				) throws DalbeTorConfiguracaoPesquisarException {
					try {
						DalbeTorCardNumberAlgorithm
							.getAlgorithm( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_cartao_validacao_tipo )
							.Validate(
								as_cartao_numero, 
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_cartao_numero_min,
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_cartao_numero_max
							);
					} catch ( DalbeTorCardNumberAlgorithm.DalbeTorCardNumberAlgorithmException ao_ex_card_number_algorithm ) {
						// A failed validation only drops this parameter entry, so the loop keeps
						// checking the others. Any other exception aborts the whole filter with
						// message 45.
						IndexDrop();
					} catch ( Exception ao_ex_exception ) {
						throw new DalbeTorConfiguracaoPesquisarException(
							RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 45 ), true ) + "\n",
							ao_ex_exception
						);
					}
				}
			}, 
			true
		);

		// Commit applies the drops queued during the loop. A commit failure, presumably from no
		// entry surviving, is reported as message 26 and the cause is discarded. EstadoProximoIr
		// runs only after a successful commit.
		try {
			io_parametro_index_manager.Commit( true );
			EstadoProximoIr();
		} catch ( DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar ) {
			throw new DalbeTorConfiguracaoPesquisarException(
				RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 26 ), false )
			);
		}
			
	}

	public void CartaoNumeroBitsFiltrar( final boolean ab_coletado ) throws DalbeTorConfiguracaoPesquisarException  {

		io_bits_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					// For a cancel transaction on the AMEX network, the entry is always kept,
					// whatever its cartao_numero flag. Every other entry is dropped when its flag
					// differs from ab_coletado.
					if ( !(
							io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR ) &&
							io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_rede.equals( DalbeTorUtil.TRANSACAO_REDE_AMEX )
						) && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_numero.ib_collect != ab_coletado )
						IndexDrop();
				}
			}, 
			true
		);
		
		// This follows the same commit-then-advance order as the parameter filter, but a commit
		// failure is reported as message 53.
		try {
			io_bits_index_manager.Commit( true );
			EstadoProximoIr();
		} catch ( DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar ) {
			throw new DalbeTorConfiguracaoPesquisarException(
				RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 53 ), false )
			);
		}
			
	}


	public void CartaoNumeroFiltrar(String as_cartao_numero)
	throws DalbeTorConfiguracaoPesquisarException {
		// By default, filtering is done unless the lowest-fee network option is explicitly on. A
		// null setting counts as off.
		this.CartaoNumeroFiltrar(as_cartao_numero, ConfiguracaoDataGet().ib_rede_menor_taxa == null || !ConfiguracaoDataGet().ib_rede_menor_taxa);
	}
	public void CartaoNumeroFiltrar(String as_cartao_numero, boolean ab_filtrar)
	throws DalbeTorConfiguracaoPesquisarException {
		if (ab_filtrar) {
			// A null card number means it wasn't collected. BIN filtering is skipped, but the bits
			// are still filtered with that fact.
			boolean lb_coletado = as_cartao_numero != null;
			if (lb_coletado)
				this.BINFiltrar(as_cartao_numero);

			this.CartaoNumeroBitsFiltrar(lb_coletado);
		}

	}

	public void CartaoDadosFiltrar(DalbeTorPinpad ao_dv_pinpad)
	throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = (this.io_transaction != null) && (this.io_transaction.TransacaoCartaoGet() != null) ? this.io_transaction.TransacaoCartaoGet() : null;

		if ((ao_dv_pinpad != null) && (lo_transacao_cartao != null) && (lo_transacao_cartao.is_entrada != null)) {
			// Validade
			if ("Magnético".equals(lo_transacao_cartao.is_entrada) && !this.RedeNomeCapturar().equals(DalbeTorUtil.TRANSACAO_REDE_CIELO)) {
				this.CartaoLidoDataValidadeFiltrar(lo_transacao_cartao.in_cartao_tipo_leitura, ao_dv_pinpad.id_cartao_validade);
			}

			// For non-typed entry, the chip-capable flag is true in three cases: the pinpad
			// reports an EMV nationality, the TIBC standard applies, or a magnetic track 1 ends in
			// "BRZ". Typed entry always passes false.
			this.CartaoEntradaTipoFiltrar(lo_transacao_cartao.is_entrada, ao_dv_pinpad.StatisticalDataSectionGet(), !"Digitado".equals(lo_transacao_cartao.is_entrada) ? ((ao_dv_pinpad.in_cartao_nacionalidade != null) && ((VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV.compareTo(ao_dv_pinpad.in_cartao_nacionalidade) == 0) || (VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV.compareTo(ao_dv_pinpad.in_cartao_nacionalidade) == 0)) || (ao_dv_pinpad.PadraoTIBCVerificar()) || ((ao_dv_pinpad.in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_MAGNETIC) && (lo_transacao_cartao.ih_cartao_trilha1 != null) && new String(lo_transacao_cartao.ih_cartao_trilha1).endsWith("BRZ"))) : false, ao_dv_pinpad);

			// Track-based expiry checks run only for non-TecBan track layouts and never for typed
			// entry.
			if ((this.TrilhaMagneticaPadraoGet() != null) && !"TecBan".equals(DalbeTorUtil.CartaoTrilhaPadraoVerificar(this.TrilhaMagneticaPadraoGet())) && !"Digitado".equals(lo_transacao_cartao.is_entrada)) {
				if (lo_transacao_cartao.ih_cartao_trilha2 != null) {

					// Track 2 expiry starts right after the card number, so +1 skips the separator
					// that follows it. If the number doesn't match, the helper returns -1 and this
					// becomes 0, so the four characters are then read from the start of the track.
					int ln_posicao = this.PosicaoAposNumeroCartaoVerificar(new String(lo_transacao_cartao.ih_cartao_trilha2), lo_transacao_cartao.is_cartao_numero, false) + 1;

					// Only the first entry of in_parametro_index is used here, so that array must
					// hold at least one row when a card is read. If the flag is null, this check
					// is skipped.
					if ("Magnético".equals(lo_transacao_cartao.is_entrada) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_lido_verificar != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_lido_verificar)) {
						// Track 2 stores the expiry as four digits, year first and then month. For
						// example, "2512" means December 2025, which is why the pattern is yyMM.
						this.CartaoValidadeConsistir(new String(lo_transacao_cartao.ih_cartao_trilha2).substring(ln_posicao, ln_posicao + 4), "yyMM", false);
					}
					else if ("Circuito Integrado".equals(lo_transacao_cartao.is_entrada) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_chip_verificar != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_chip_verificar)) {
						this.CartaoValidadeConsistir(new String(lo_transacao_cartao.ih_cartao_trilha2).substring(ln_posicao, ln_posicao + 4), "yyMM", false);
					}
				}
				else if ("Magnético".equals(lo_transacao_cartao.is_entrada) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_trilha_1_utilizar != null) && !(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_trilha_1_utilizar)) {
					// AMEX gets a shorter message. Every other network is asked to read the card
					// again.
					throw new DalbeTorConfiguracaoPesquisarException((DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_rede) ? "CARTAO INVALIDO." : "Problemas na leitura do cartão") + "\n\nTente novamente");
				}
			}
		}
		else if ((lo_transacao_cartao != null) && (lo_transacao_cartao.is_cartao_numero != null)) {
			// This is the fallback when no pinpad data is available. It needs a card number of at
			// least six digits, or substring throws. The two listed prefixes are treated as not
			// chip-capable unless is_rede_nome[4] is set. Note that ao_dv_pinpad may be null on
			// this path, yet it is still dereferenced whenever it is reached for non-typed entry.
			this.CartaoEntradaTipoFiltrar(lo_transacao_cartao.is_entrada, null, !"Digitado".equals(lo_transacao_cartao.is_entrada) ? (!(lo_transacao_cartao.is_cartao_numero.substring(0, 6).equals("639664") || lo_transacao_cartao.is_cartao_numero.substring(0, 6).equals("627155")) || (ao_dv_pinpad.is_rede_nome[4] != null) ? (((ao_dv_pinpad.in_cartao_nacionalidade != null) && ((ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV) == 0) || (ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV) == 0) || (ao_dv_pinpad.PadraoTIBCVerificar()))) || ((ao_dv_pinpad.in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_MAGNETIC) && new String(lo_transacao_cartao.ih_cartao_trilha1).endsWith("BRZ"))) : false) : false, ao_dv_pinpad);
		}

		// Track filtering always runs last, whichever entry path was taken above.
		this.CartaoTrilhaFiltrar();
	}

	/**
	 * Retorna a posição logo após o número do cartão na trilha, ou -1 se o número não confere
	 */
	private int PosicaoAposNumeroCartaoVerificar(String as_trilha, String as_cartao_numero, boolean ab_caracter_indicador_formato) {
		// Verificar inicio da validade
		char ls_char;
		String ls_trilha_numero = "";
		int ln_posicao = 0;
		int ln_trilha_length = as_trilha.length();
		int ln_cartao_numero_length = as_cartao_numero.length();
		while ((ln_posicao < ln_trilha_length) && (ls_trilha_numero.length() < ln_cartao_numero_length)) {
			ls_char = as_trilha.charAt(ln_posicao);

			if (Character.isDigit(ls_char)) {
				ls_trilha_numero += ls_char;
			}
			else if ((ab_caracter_indicador_formato) && (Character.isLetter(ls_char)) && (ln_posicao == 0));
			else if ((Character.isWhitespace(ls_char)) && (ls_trilha_numero.length() != 0));
			else break;

			ln_posicao++;
		}

		// The result is -1 when the digits gathered differ from the card number, including when
		// the track ran out first.
		if (!(as_cartao_numero.equals(ls_trilha_numero))) {
			ln_posicao = -1;
		}

		return ln_posicao;
	}

	private void CartaoTrilhaFiltrar()
	throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = this.io_transaction.TransacaoCartaoGet();

		// Trilhas
		boolean lb_coletado_trilha1 = (lo_transacao_cartao != null) && ((lo_transacao_cartao.ih_cartao_trilha1 != null));
		boolean lb_coletado_trilha2 = (lo_transacao_cartao != null) && (lo_transacao_cartao.ih_cartao_trilha2 != null);
	}

	public boolean TransacaoDataOriginalColetaVerificar()
	throws DalbeTorConfiguracaoPesquisarException {
		// Every network entry adds two votes: its configured collect flag at slot 0, and TRUE at
		// slot 1.
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);

		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_rede.is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].data_original.ib_collect);
			lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
		}

		try {
			try {
				// The state advances even when it fails. The failure is only logged, so the
				// combination result below still decides.
				this.EstadoProximoIr(false);
			}
			catch (DalbeTorConfiguracaoPesquisarException ex) {
				ex.printStackTrace();
			}

			// Any result other than "ignored" means the original date must be collected.
			if (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA) {
				return true;
			}

			return false;
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta 'Data Original da Transação'", ao_ex_invalid_combination);
		}
	}

	/**
	 * Across all matching networks, this keeps the earliest date, which is now minus the largest
	 * configured maximum period. It returns null when no network sets a period. Note that is_tipo
	 * is compared by reference here, unlike the equals checks in the maximum below.
	 */
	public VBIDatetime TransacaoDataOriginalMinimaGet()
	throws DalbeTorConfiguracaoPesquisarException {
		VBIDatetime ld_data_atual = new VBIDatetime();
		VBIDatetime ld_data_minima_atual = null;

		if (this.io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max != null) {
					VBIDatetime ld_data_minima = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max);

					// A later candidate replaces the current one only if it is earlier. For
					// example, with limits of 30 and 90 days, the result is now minus 90 days.
					if ((ld_data_minima_atual == null) || (ld_data_minima_atual.compareTo(ld_data_minima) > 0) ) {
						ld_data_minima_atual = ld_data_minima;
					}
				}
			}

			return ld_data_minima_atual;
		}
		else if (this.io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_max != null) {
					VBIDatetime ld_data_minima = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_max);

					if ((ld_data_minima_atual == null) || (ld_data_minima_atual.compareTo(ld_data_minima) > 0)) {
						ld_data_minima_atual = ld_data_minima;
					}
				}
			}

			return ld_data_minima_atual;
		}
		else if (this.io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_max != null) {
					VBIDatetime ld_data_minima = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_max);

					if ((ld_data_minima_atual == null) || (ld_data_minima_atual.compareTo(ld_data_minima) > 0)) {
						ld_data_minima_atual = ld_data_minima;
					}
				}
			}
			return ld_data_minima_atual;
		}
		else {
			throw new DalbeTorConfiguracaoPesquisarException("Tipo de transação diferente de cancelamento, reimpressão ou captura");
		}

	}

	/**
	 * This keeps the latest allowed date, starting from now. A period that moves the date later
	 * than now replaces it; otherwise now is kept. When there is no transaction or no type, the
	 * result is now.
	 */
	public VBIDatetime TransacaoDataOriginalMaximaGet()
	throws DalbeTorConfiguracaoPesquisarException {
		VBIDatetime ld_data_atual = new VBIDatetime();
		VBIDatetime ld_diferenca;
		VBIDatetime ld_data_result = ld_data_atual;

		if ((this.io_transaction != null) && (this.io_transaction.is_tipo != null)) {
			if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(this.io_transaction.is_tipo)) {
				for (int ln = 0; ln < in_parametro_index.length; ln++) {
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min != null) {
						ld_diferenca = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min);

						if (ld_diferenca.compareTo(ld_data_result) > 0) {
							ld_data_result = ld_diferenca;
						}
					}
				}

				return ld_data_result;
			}
			else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(this.io_transaction.is_tipo)) {
				for (int ln = 0; ln < in_parametro_index.length; ln++) {
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_min != null) {
						ld_diferenca = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_min);

						if ((ld_diferenca.compareTo(ld_data_result) > 0)) {
							ld_data_result = ld_diferenca;
						}
					}
				}

				return ld_data_result;
			}
			else if ((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(this.io_transaction.is_tipo)) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR.equals(this.io_transaction.is_tipo)) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR.equals(this.io_transaction.is_tipo))) {
				for (int ln = 0; ln < in_parametro_index.length; ln++) {
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_min != null) {
						ld_diferenca = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_min);

						if ((ld_diferenca.compareTo(ld_data_result) > 0)) {
							ld_data_result = ld_diferenca;
						}
					}
				}

				return ld_data_result;
			}
			else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR.equals(this.io_transaction.is_tipo)) {
				return ld_data_result;
			}
			else {
				throw new DalbeTorConfiguracaoPesquisarException("Tipo de transação diferente de cancelamento, reimpressão ou captura");
			}
		}

		return ld_data_result;
	}

	public boolean TransacaoValorOriginalColetaVerificar() {
		boolean lb_collect = false;

		// The loop stops at the first network whose flow asks for the original value.
		for (int ln = 0; (ln < this.in_bits_index.length) && !(lb_collect); ln++) {
			lb_collect = io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].valor_original.ib_collect;
		}

		try {
			// The state is advanced after the lookup, as in the date check. Failures are logged
			// and don't change the answer.
			this.EstadoProximoIr(false);
		}
		catch (DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
		}

		return lb_collect;
	}

	public Object[] TransacaoComprovanteViaGet() {
		String[] las_comprovante_via = {
			(io_transaction.is_comprovante_primeira_via == null ? null : "Via Portador"),
			(io_transaction.is_comprovante_segunda_via == null ? null : "Via Lojista"),
			((io_transaction.is_comprovante_primeira_via == null) || (io_transaction.is_comprovante_segunda_via == null) ? null : "Todos")
		};

		return VeSUtil.ArrayNullRemove(las_comprovante_via);
	}

	public void TransacaoComprovanteViaFiltrar(Object ao_comprovante_via_impressao) {
		if (ao_comprovante_via_impressao.equals("Via Portador")) {
			this.io_transaction.is_comprovante_segunda_via = null;
		}
		else if (ao_comprovante_via_impressao.equals("Via Lojista")) {
			this.io_transaction.is_comprovante_primeira_via = null;
			this.io_transaction.is_comprovante_resumido = null;
		}
	}

	public boolean ManutencaoOSNumeroColetaVerificar() {
		boolean lb_bin_return = false;

		// This stops at the first flow that collects the service order number.
		for (int ln = 0; (ln < this.in_bits_index.length) && (!lb_bin_return); ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].numero_os.ib_collect) {
				lb_bin_return = true;
			}
		}

		return lb_bin_return;
	}

	public boolean ManutencaoTecnicoIdentificacaoColetaVerificar() {
		boolean lb_bit_return = false;

		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].tecnico_identificacao.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	public boolean ManutencaoOcorrenciaCodigoColetaVerificar() {
		boolean lb_bit_return = false;

		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].ocorrencia_codigo.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	public boolean ManutencaoEPSCredenciadaColetaVerificar() {
		boolean lb_bit_return = false;

		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].credenciada_eps.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	public boolean TransacaoUsuarioIdentificacaoColetaVerificar() {
		boolean lb_bit_return = false;
		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].senha_acesso.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	/**
	 * The serial configuration block is cut out of the terminal's communication XML and wrapped
	 * again in its own tag. It assumes io_cfg_terminal is not null.
	 */
	public String PinpadSetupGet() {
		String ls_setup = new StringBuilder("<VeSCommSerialConfiguration>")
						.append(VeSString.Substring(io_cfg_data.io_cfg_terminal.XmlComunicacaoGet(), "<VeSCommSerialConfiguration>", 1, "</VeSCommSerialConfiguration>", 1))
						.append("</VeSCommSerialConfiguration>")
						.toString();
		return ls_setup;
	}

	public String TerminalPinpadModeloGet() {
		// A blank model is reported as null, the same as a missing terminal or model.
		return ((this.io_cfg_data.io_cfg_terminal != null) && (this.io_cfg_data.io_cfg_terminal.is_modelo != null) && !this.io_cfg_data.io_cfg_terminal.is_modelo.isEmpty() ? this.io_cfg_data.io_cfg_terminal.is_modelo : null);
	}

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
            VeSUtil.ArrayConcatenate(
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
            VeSUtil.ArrayConcatenate(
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
              VeSUtil.ArrayConcatenate(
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
    /*
     * Answers configuration and transaction queries against the networks kept in in_rede_index, and
     * the parameter and bit-flow positions kept in in_parametro_index and in_bits_index. Nearly every
     * method indexes these arrays or io_cfg_data.io_cfg_parametro without a bounds or null check, so
     * they must be filled before any query runs.
     */




	/**
	 * Determina se o pagamento de boleto vencido é permitido pela rede.
	 *
	 * @return verdadeiro caso o pagamento seja permitido, caso contrário falso.
	 */
	public final boolean BoletoVencidoPagamentoPermitir(  )
	{
		// An unset (null) option counts as permitted, so overdue slips are rejected only when the
		// option is explicitly false. Only the first selected network is consulted.
		if( io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_boleto_vencido_permitir == null || io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_boleto_vencido_permitir.booleanValue(  ) )
		{
			return true;
		}
		
		return false;
		
	} // Fim do BoletoVencidoPagamentoPermitir()
	
	
	
	/**
	 * Método retorna o parâmetro da rede indicando se deverá ser realizada pre-autorizacao
	 *
	 * @return retorna 'true' para pre-autorizar, senão 'false'
	 */
	public final boolean RedePreAutorizacaoProcessar(  )
	{
		// The opposite default: pre-authorization happens only when the option is explicitly true.
		// A null option means no pre-authorization.
		if( (io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_preautorizar != null) && (io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_preautorizar.booleanValue( ) != false ) )
		{
			return true;
		}
		
		return false;
		
	} // Fim do RedePreAutorizacaoProcessar
	
	

	/**
	 * Retorna o numero do Cartão embossado do cartão
	 *
	 * @return O Número do cartão
	 */
	public String NumeroCartaoEmbossadoGet(  )
	{
		// Builds a new String from the card number field. A transaction without a card throws
		// NullPointerException here, unlike ValidadeCartaoGet, which checks for null.
		return( new String( io_transaction.TransacaoCartaoGet(  ).ih_cartao_numero ) );
		
	} // Fim do NumeroCartaoEmbossadoGet
	
	

	/**
	 * Retorna a data de agendamento da primeira parcela da transacao
	 *
	 * @return A data.
	 */
	public VBIDatetime PreDatamentoDataGet(  )
	{
		return(io_transaction.id_pre_datado);
	} // Fim do PreDatamentoDataGet
	
	

	/**
	 * Verifica se a transacao eh garantia
	 *
	 * @return A Verdadeiro se eh garantia
	 */
	public boolean TransacaoGarantiaVerificarGet(  )
	{
		// A flag holding a single space means "not a guarantee", the same as null. Any other
		// value, including the empty string, counts as a guarantee.
		if( (io_transaction.is_garantia == null) || " ".equals( io_transaction.is_garantia ) )
		{
			return false;
		}
		
		return true;
		
	} // Fim do TransacaoGarantiaVerificarGet()
	
	

	/**
	 * Retorna o numero de parcelas da transação
	 *
	 * @return O numero de parcelas
	 */
	public VeSInteger NumeroParcelasGet(  )
	{
		return( io_transaction.in_parcelas );
		
	} // Fim do NumeroParcelasGet
	
	
	
	/**
	 * Retorna o saldo disponível da transação
	 *
	 * @return O saldo disponível
	 */
	public VeSDecimal SaldoDisponivelGet(  )
	{
		return( io_transaction.in_valor_saldo );
		
	} // Fim do SaldoDisponivelGet
	
	

	/**
	 * Retorna o numero do documento da transação
	 *
	 * @return O NSU
	 */
	public VeSInteger NumeroDocumentoGet(  )
	{
		return( io_transaction.in_nsu );
		
	} // Fim do NumeroDocumentoGet
	
	

	/**
	 * Retorna o numero do documento original da transação.
	 *
	 * @return O NSU original
	 */
	public VeSInteger NumeroDocumentoOriginalGet(  )
	{
		return( io_transaction.in_nsu_original );
		
	} // Fim do NumeroDocumentoOriginalGet
	
	

	/**
	 * Retorna o valor da primeira parcela
	 *
	 * @return O valor
	 */
	public VeSDecimal ValorPrimeiraParcelaGet(  )
	{
		// Returns null when there are no installment values. An empty, non-null array throws
		// ArrayIndexOutOfBoundsException.
		return( (io_transaction.in_parcela_valor == null) ? null : io_transaction.in_parcela_valor[ 0 ] );
		
	} // Fim do ValorPrimeiraParcelaGet
	
	

	/**
	 * Retorna o tipo de financiador
	 *
	 * @return O tipo
	 */
	public String TipoFinanciadorGet(  )
	{
		return( io_transaction.is_financiado );
		
	} // Fim do TipoFinanciadorGet
	
	

	/**
	 * Retorna o tipo da forma de pagamento
	 *
	 * @return O tipo
	 */
	public String TipoPagamentoGet(  )
	{
		return( io_transaction.is_pagamento );
		
	} // Fim do TipoPagamentoGet
	
	

	/**
	 * Retorna o nome da loja
	 *
	 * @return O nome
	 */
	public String NomeLojaGet(  )
	{
		return( io_transaction.is_loja );
		
	} // Fim do NomeLojaGet
	


	/**
	 * Retorna a data de validade do cartao
	 *
	 * @return A validade ou null
	 */
	public final VBIDatetime ValidadeCartaoGet(  )
	{
		// Safe when no card is set: returns null instead of throwing.
		return( (io_transaction.TransacaoCartaoGet(  ) != null ) && (io_transaction.TransacaoCartaoGet(  ).id_validade != null) ? io_transaction.TransacaoCartaoGet(  ).id_validade : null );
		
	} // Fim do ValidadeCartaoGet
	
	

	/**
	 * Retorna o numero do identificação do terminal.
	 *
	 * @return A string
	 *
	 */
	public final String NomeTerminalGet(  )
	{
		return( io_cfg_data.io_cfg_terminal.is_terminal );
		
	} // Fim do NomeTerminalGet
	
	

	/**
	 * Retorna o nome da administradora a ser impresso
	 *
	 * @return A string
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro
	 */
	public String NomeEmissorImpressaoGet(  ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// Needs a single network, so in_parametro_index[0] refers to that network's parameter
		// entry.
		return( io_cfg_data.io_cfg_parametro[ in_parametro_index[ 0 ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ 0 ][ 1 ] ].is_administradora_impressao );
		
	} // Fim do NomeEmissorImpressaoGet
	
	

	/**
	 * Retorna o nome da administradora
	 *
	 * @return A string
	 */
	public String NomeEmissorGet(  )
	{
		return( io_transaction.TransacaoCartaoGet(  ).is_administradora );
		
	}
	
	

	/**
	 * Retorna a concessionária da conta informada
	 *
	 * @param an_conta Índice da conta.
	 *
	 * @return A string, ou vazia se não houver concessionária
	 *
	 */
	public String NomeConcessionariaGet( final int an_conta )
	{
		// Reads parameter entry 0, not the selected network. A missing concessionaire returns ""
		// instead of null.
		return( (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_parametro[ an_conta ].is_concessionaria != null) ? io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_parametro[ an_conta ].is_concessionaria : "" );
		
	} // Fim do NomeConcessionariaGet
	
	

	/**
	 * Retorna a data da primeira baixa do debito em conta.
	 *
	 * @return A data.
	 */
	public VBIDatetime PrimeiraParcelaDataDebitoGet(  )
	{
		// Returns the same field as PreDatamentoDataGet. The first debit date and the scheduled
		// date are one value.
		return(io_transaction.id_pre_datado);
	} // Fim do PrimeiraParcelaDataDebitoGet
	
	
	/**
	 * Retorna o numero do Codigo de Barras
	 *
	 * @return O Codigo de Barras
	 */
	public String NumeroCodigoBarraGet(  )
	{
		return( io_transaction.TransacaoContaUltimoGet(  ).is_codigo_barra );
		
	} // Fim do NumeroCodigoBarraGet
	
	

	/**
	 * Retorna o numero da Linha Digitavel
	 *
	 * @return A Linha Digitavel
	 */
	public String NumeroLinhaDigitavelGet(  )
	{
		return( io_transaction.TransacaoContaUltimoGet(  ).is_linha_digitavel );
		
	} // Fim do NumeroLinhaDigitavelGet
	
	

	/**
	 * Retorna o valor de cancelamento
	 *
	 * @return O valor da transação
	 */
	public VeSDecimal ValorCancelamentoGet(  )
	{
		return( io_transaction.in_valor );
		
	} // Fim do ValorCancelamentoGet
	
	

	/**
	 * Indica se a senha foi digitada
	 *
	 * @return verdadeiro caso a senha tenha sido digitada
	 */
	public boolean SenhaCapturaGet(  )
	{
		return( io_transaction.TransacaoCartaoGet(  ).ib_senha_digitada );
		
	} // Fim do SenhaCapturaGet
	
	
	/**
	 * Retorna o valor total da conta pelo indice
	 *
	 * @return O valor
	 */
	public VeSDecimal ValorContaGet( final int an_index )
	{
		return( io_transaction.TransacaoContaGet( an_index ).in_valor );
		
	} // Fim do ValorContaGet
	
		
		

	/**
	 * Método indica se a impressora do terminal usa bobina carbonada.
	 *
	 * @return falso para bobina ou verdadeiro para carbonada.
	 */
	public boolean BobinaCarbonadaGet(  )
	{
		// A missing printer setting means paper roll, not carbon copy.
		return( ( io_cfg_data.io_cfg_terminal.ib_impressora_bobina_carbonada != null ) 
				? io_cfg_data.io_cfg_terminal.ib_impressora_bobina_carbonada.booleanValue(  ) 
				: false );
		
	} // Fim do BobinaCarbonadaGet()
	
	

	/**
	 * Retorna o Simbolo da moeda utilizada pela operacao
	 *
	 * @return O Simbolo da moeda
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro de configuração da loja
	 */
	public String SimboloMoedaGet(  ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// UniqueAcquirerVerify runs first because index 0 of io_cfg_parametro is read directly.
		// This is correct only when a single network is configured.
		return( io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.is_moeda );
		
	} // Fim do SimboloMoedaGet
	
	
	
	/**
	 * Indica se a configuração possui parâmetros carregados.
	 *
	 * @return verdadeiro se os parâmetros de configuração existem.
	 */
	public boolean ConfiguracaoConsistir(  )
	{
			// Tells only whether the parameter array exists. An empty array still counts as
			// configured.
			if( io_cfg_data.io_cfg_parametro != null )
			{
					return( true );
			} // if
			
			return( false );
			
	} // ConfiguracaoConsistir
	
	

	/**
	 * Método filtra o array de redes por identificação EMV.
	 *
	 * @param an_emv_index Identificação EMV da rede. Se for informado zero, 
	 * a primeira rede é selecionada. 
	 *
	 * @return A identificação EMV da rede selecionada, ou zero caso não definida. 
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException caso identificação EMV não localizada.
	 */
	public final int PPCartaoRedeAdquirenteDefinir( final int an_emv_index ) throws DalbeTorConfiguracaoPesquisarException
	{
			final int	NOT_FOUND = -1;
			int ln_rede = NOT_FOUND;
			
			
			// Zero means "no EMV filter": the first network in the current selection is taken.
			if( an_emv_index != 0 )
			{
					
					for( int ln_index = 0; ln_index < in_rede_index.length; ln_index++ )
					{
							// Faz a pesquisa por identificação EMV; prevalece a última rede compatível.
							if( (io_cfg_data.io_cfg_parametro[ in_rede_index[ ln_index ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null) && io_cfg_data.io_cfg_parametro[ in_rede_index[ ln_index ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue( ) == an_emv_index )
							{
								// No break here, so when several networks match, the last matching
								// one is chosen.
								ln_rede = ln_index;
							} // if
					} // for
			}
		else
			{
					ln_rede = 0;
			} // if
			 	
			if( ln_rede != NOT_FOUND )
			{
				// Temos um cadastro compatível com a identificação EMV.
				in_rede_index = new int[]{
					in_rede_index[ ln_rede ]
					};
				
					// Re-indexa os níveis de configuração para a rede selecionada.
					EstadoProximoIr(  );
					
			}
		else
			{
					// Não localizou nada que atenda este identificador EMV.
					throw( new DalbeTorConfiguracaoPesquisarException( "Rede n\u00e3o encontrada para identifica\u00e7\u00e3o EMV='" + an_emv_index + "'." ) );
			} // if
					
			// Reports the EMV id of the network now selected. With an_emv_index zero and no id
			// configured, this returns 0.
			return( io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao == null ? 0 : io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue( ) );
			
	} // PPCartaoRedeAdquirenteDefinir
	
	

	/**
	 * Método indica se o número de ciclos deve ser coletado. 
	 *
	 * @return verdadeiro quando o número de ciclos deve ser coletado. 
	 */
	public boolean PrivateLabelCiclosColetaVerificar(  )
	{
			// Com um único fluxo, vale a coleta dele.
			boolean lb_collect = (in_bits_index.length == 1) ? (io_cfg_data.io_cfg_parametro[ in_bits_index[ 0 ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ 0 ][ 1 ] ].io_fluxos[ in_bits_index[ 0 ][ 2 ] ].numero_ciclos.ib_collect) : false;
			
			// Senão, coleta apenas se todos os fluxos exigirem.
			if( !lb_collect )
			{
				// The assignment inside the condition ends the loop at the first flow that does
				// not collect. The method therefore returns true only if every flow collects. An
				// empty in_bits_index returns false.
				for( int ln = 0; ln < in_bits_index.length && (lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln ][ 1 ] ].io_fluxos[ in_bits_index[ ln ][ 2 ] ].numero_ciclos.ib_collect); ln++ )
				{
					// do Nothing
				} // for
			} // if
			
			return( lb_collect );
			
	} // PrivateLabelCiclosColetaVerificar
	
	

	/**
	 * Retorna o numero mínimo de ciclos
	 *
	 * @return o numero mínimo de ciclos
	 */
	public VeSInteger PrivateLabelCiclosMinimoGet(  )
	{
			// Fixed bounds of 0 to 99, whatever the configuration.
			return( new VeSInteger( 0L ) );
			
	} // PrivateLabelCiclosMinimoGet
	
	

	/**
	 * Retorna o numero máximo de ciclos
	 *
	 * @return o numero máximo de ciclos
	 */
	public VeSInteger PrivateLabelCiclosMaximoGet(  )
	{
			return( new VeSInteger( 99L ) );
			
	} // PrivateLabelCiclosMaximoGet
	
	

	/**
	 * Método indica se o número de itens deve ser coletado.
	 *
	 * @return verdadeiro quando o número de itens deve ser coletado.
	 */
	public boolean PrivateLabelNumeroItemColetaVerificar(  )
	{
			// Com um único fluxo, vale a coleta dele.
			boolean lb_collect = (in_bits_index.length == 1) ? (io_cfg_data.io_cfg_parametro[ in_bits_index[ 0 ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ 0 ][ 1 ] ].io_fluxos[ in_bits_index[ 0 ][ 2 ] ].numero_itens.ib_collect) : false;
			
			// Senão, coleta apenas se todos os fluxos exigirem.
			if( !lb_collect )
			{
				// Same all-flows rule as the cycle check. It returns false on the first flow that
				// does not require item collection, and false when there are no flows.
				for( int ln = 0; ln < in_bits_index.length && (lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln ][ 1 ] ].io_fluxos[ in_bits_index[ ln ][ 2 ] ].numero_itens.ib_collect); ln++ )
				{
					// do Nothing
				} // for
			} // if
			
			return( lb_collect );
			
	} // PrivateLabelNumeroItemColetaVerificar
	
	

	/**
	 * Método indica se as parcelas private label devem ser coletadas.
	 *
	 * @return verdadeiro quando a transação é de produto private label venda ou saque.
	 */
	public boolean PrivateLabelParcelasColetaVerificar(  )
	{
		// verifica se o tipo de transação é produto.
		boolean lb_collect = (io_transaction.is_transacao_produto != null && (io_transaction.is_transacao_produto.contains( DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_PRIVATE_LABEL_VENDA ) || io_transaction.is_transacao_produto.contains( DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_PRIVATE_LABEL_CASH ))) ? true : false;
		
		return( lb_collect );
		
	} // PrivateLabelParcelasColetaVerificar
	
	
	/**
	 * Método indica se o plano de pagamento deve ser coletado.
	 *
	 * @return verdadeiro quando o plano de pagamento deve ser coletado.
	 */
	public boolean PrivateLabelPlanoColetaVerificar(  )
	{
			// Com um único fluxo, vale a coleta dele.
			boolean lb_collect = (in_bits_index.length == 1) ? (io_cfg_data.io_cfg_parametro[ in_bits_index[ 0 ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ 0 ][ 1 ] ].io_fluxos[ in_bits_index[ 0 ][ 2 ] ].plano_pagamento.ib_collect) : false;
			
			// Senão, coleta apenas se todos os fluxos exigirem.
			if( !lb_collect )
			{
				// Same all-flows rule, applied to the payment-plan flag.
				for( int ln = 0; ln < in_bits_index.length && (lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln ][ 1 ] ].io_fluxos[ in_bits_index[ ln ][ 2 ] ].plano_pagamento.ib_collect); ln++ )
				{
					// do Nothing
				} // for
			} // if
			
			return( lb_collect );
			
	} // PrivateLabelPlanoColetaVerificar
	
	

	/**
	 * Retorna o plano mínimo
	 *
	 * @return o plano mínimo
	 */
	public VeSInteger PrivateLabelPlanoMinimoGet(  )
	{
			// Fixed plan bounds of 0 to 99, like the cycle bounds.
			return( new VeSInteger( 0L ) );
			
	} // PrivateLabelPlanoMinimoGet
	
	

	/**
	 * Retorna o plano máximo
	 *
	 * @return o plano máximo
	 */
	public VeSInteger PrivateLabelPlanoMaximoGet(  )
	{
			return( new VeSInteger( 99L ) );
			
	} // PrivateLabelPlanoMaximoGet
	
	

	/**
	 * Filtro de planos; não aplica nenhum filtro.
	 *
	 * @param an_plano Plano.
	 */
	public void PrivateLabelPlanoFiltrar( final VeSInteger an_plano )
	{
		// do Nothing
		
	} // PrivateLabelPlanoFiltrar
	

	/**
	 * Retorna a mensagem a ser exibida, usando a mensagem específica da rede Cielo quando houver.
	 * 
	 * @param ao_mensagem Identificação da mensagem.
	 * @param ao_args Conjunto de argumentos da mensagem.
	 * @param ab_mostrar_apenas_mensagem_especifica Indica se apenas a mensagem específica deve ser retornada.
	 * 
	 * @return Mensagem para ser exibida ao usuário.
	 */
	public String RedeMensagemEspecificaGet( final DalbeTorMessageOld ao_mensagem, final Object [ ] ao_args, final boolean ab_mostrar_apenas_mensagem_especifica )
	{
		int ln_1;
		int ln_mensagem;
		
		ln_1 = 0;
		
		String ls_mensagem_especifica = null; 
		
		// Procura a rede Cielo entre as redes selecionadas.
		for( ; ln_1 < in_rede_index.length && !io_cfg_data.io_cfg_parametro[ in_rede_index[ ln_1 ] ].io_valor_loja_rede.is_rede.equals( DalbeTorUtil.TRANSACAO_REDE_CIELO ); ln_1++ )
		{
			// do Nothing
		} // for

		// O laço foi finalizado pela quebra de condição?
		if( ln_1 < in_rede_index.length)
		{
		
			// Converte o código da mensagem no índice da mensagem específica da rede.
			switch( ao_mensagem.CodeGet(  ) )
			{
				case 9 :
					ln_mensagem = 21;
				break;
				
				case 26 :
					ln_mensagem = 1;
				break;
				
				case 61:
					ln_mensagem = 4;
				break;
				case 62:
					ln_mensagem = 5;
				break;					
				case 63:
					ln_mensagem = 6;
				break;
				case 64:
					ln_mensagem = 7; 
				break;	
				case 65:
					ln_mensagem = 9;
				break;
				case 66:
					ln_mensagem = 10;
				break;
				case 67:
					ln_mensagem = 11;
				break;
				case 68:
					ln_mensagem = 12;
				break;
				case 69:
					ln_mensagem = 13;
				break;
				case 72: 
					ln_mensagem = 14;
				break;
				case 70: 
					ln_mensagem = 15;
				break;
				case 7:
					ln_mensagem = 16;
				break;					
				case 17:
					ln_mensagem = 17;
				break;
				case 14:
					ln_mensagem = 18;
				break;
				case 27:
					ln_mensagem = 18;
				break;
				case 21:
				case 142:
				case 143:
					ln_mensagem = 24;
				break;
				case 22:
					ln_mensagem = 25;
				break;
				case 15:
					ln_mensagem = 28;
				break;
				case 16:
					ln_mensagem = 37;
				break;
				case 10:
					ln_mensagem = 20;
				break;
				case 86: 
					ln_mensagem = 31;
				break;
				case 19:
				case 94:
				case 95:
					ln_mensagem = 29;
				break;
				case 11:
					ln_mensagem = 27;
				break;
				case 90:
					ln_mensagem = 9;
				break;
				case 12:
					ln_mensagem = 29;
				break;
				case 105:
					ln_mensagem = 38;
				break;
				case 108:
					ln_mensagem = 39;
				break;
				case 91:
					ln_mensagem = 32;
				break;
				case 92:
					ln_mensagem = 33;
				break;
				case 93:
					ln_mensagem = 35;
				break;
				case 39:
					ln_mensagem = 30;
				break;
				case 103:
					ln_mensagem = 36;
				break;
				case 20:
					ln_mensagem = 34;
				break;
				case 28:
					ln_mensagem = 8;
				break;
				case 0:
					ln_mensagem = 9;
				break;
				case 47:
					ln_mensagem = 1;
				break;
				case 30:
				case 44:
				case 45:
					ln_mensagem = 1;
				break;
				case 55:
					ln_mensagem = 26;			
				break;
				case 74:
					ln_mensagem = 9;
				break;
				case 75:
					ln_mensagem = 22;
				break;
				case 76:
					ln_mensagem = 23;
				break;
				case 41:
					ln_mensagem = 2; 
				break;
				case 48:
					ln_mensagem = 3;
				break;
				case 78:
					ln_mensagem = 9;
				break;
				case 49:
					ln_mensagem = 8;
				break;
				case 73:
					ln_mensagem = 19;
				break;
				default:
					ln_mensagem = 0;
		
			} // switch
			
			// Seleciona a mensagem específica da rede.	
			ls_mensagem_especifica = visanet_mensagem[ ln_mensagem ];
			
		} // if
		
		// Without the only-specific flag, or when no specific text was found, the generic message
		// is formatted and receives the specific text, possibly null, as an argument.
		return( (ab_mostrar_apenas_mensagem_especifica && (ls_mensagem_especifica != null) ? ls_mensagem_especifica : ao_mensagem.toString( ls_mensagem_especifica, ao_args )) );
		
	} // RedeMensagemEspecificaGet
	

	/**
	 * Retorna a mensagem a ser exibida, sem argumentos.
	 * 
	 * @param ao_mensagem Identificação da mensagem.
	 * @param ab_mostrar_apenas_mensagem_especifica Indica se apenas a mensagem específica deve ser retornada.
	 * @return Mensagem para ser exibida ao usuário.
	 */
	public String RedeMensagemEspecificaGet( final DalbeTorMessageOld ao_mensagem, final boolean ab_mostrar_apenas_mensagem_especifica )
	{
		// Convenience overload that passes null arguments to the formatter.
		return( RedeMensagemEspecificaGet( ao_mensagem, null, ab_mostrar_apenas_mensagem_especifica ) );
	} // RedeMensagemEspecificaGet
	
	

	/**
	 * Base class for vector combination.
	 */
	private static abstract class DalbeTorConfiguracaoCombinacao
	{
		
		/**
		 * Nivel de hierarquia para bits de negocios.
		 */
		public static final int NIVEL_BITS = 0;
		
		/**
		 * Nivel de hierarquia para parametros.
		 */
		public static final int NIVEL_PARAMETROS = 1;
		
		/**
		 * Numero de niveis.
		 */
		protected static final int NUMERO_NIVEIS = 2;
		
		/**
		 * Combinador de rede.
		 */
		protected final HashMap io_mp_rede_combinacao = new HashMap(  );
		
		
		
		/**
		 * Constructor for DalbeTorConfiguracaoCombinacao.
		 * 
		 * @param an_rede_index Vector con rede index.
		 * @param ao_cfg_data Configurações do componente.
		 */
		protected DalbeTorConfiguracaoCombinacao( final int [ ] an_rede_index, final DalbeTorConfiguracaoData ao_cfg_data )
		{
			// Each network gets its own fresh combiner, keyed by network name. Two indices that
			// carry the same is_rede share one entry, and the later put replaces the earlier
			// combiner.
			for( int ln_index = 0; ln_index < an_rede_index.length; ln_index++ )
			{
				io_mp_rede_combinacao.put( ao_cfg_data.io_cfg_parametro[ an_rede_index[ ln_index ] ].io_valor_loja_rede.is_rede, InternalCombinationNetGet(  ) );
			} // for
			
		} // Constructor DalbeTorConfiguracaoCombinacao
		
		
		
		/**
		 * Return the VeSCombination for Net.
		 * 
		 * @return VeSCombination.
		 */
		protected abstract VeSCombination InternalCombinationNetGet(  );
		
		
		
		/**
		 * Add the value to the combination according with the level.
		 * 
		 * @param as_rede Net name.
		 * @param an_level Level against to add the value.
		 * @param ao_value Value to add.
		 */
		public boolean Add( final String as_rede, final int an_level, final Object ao_value )
		{
			// A network name absent from the map gives null and throws NullPointerException. Add
			// is valid only for names registered in the constructor.
			return( (( VeSCombination ) io_mp_rede_combinacao.get( as_rede )).Add( an_level, ao_value ) );
		} // Add
		
		
		
		/**
		 * Return the Value result.
		 * 
		 * @return The Result.
		 * 
		 * @throws VeSCombination.VeSInvalidCombinationException If there is no unique value to the combination result for all the Net.
		 */
		public Object Result(  ) throws VeSCombination.VeSInvalidCombinationException
		{
			final Collection lo_collection = io_mp_rede_combinacao.values(  );
			final VeSCombination [ ] lo_combination = new VeSCombination[ lo_collection.size(  ) ];
			lo_collection.toArray( lo_combination );
			
			final VeSCombination lo_combination_final = InternalCombinationFinalGet(  );
			
			for( int ln_index = 0; ln_index < lo_combination.length; ln_index++ )
			{
				// Every network's own result is fed in at level 0 of the final combiner, and that
				// combiner decides the unique overall value.
				lo_combination_final.Add( NIVEL_BITS, lo_combination[ ln_index ].Result(  ) );
			} // for
			
			return( lo_combination_final.Result(  ) );
			
		} // Result
		
		
		
		/**
		 * Return the VeSCombination for all Net.
		 * 
		 * @return VeSCombination.
		 */
		protected abstract VeSCombination InternalCombinationFinalGet(  );
		
		
		
    /**
     * Check if the combination contains the value.
     * 
     * @param as_rede Net name.
     * @param an_nivel Level to check.
     * @param ao_value Value to search.
     */
    public boolean Contains( final String as_rede, final int an_nivel, final Object ao_value )
    {
      return( (( VeSCombination ) io_mp_rede_combinacao.get( as_rede )).Contains( an_nivel, ao_value ) );
    } // Contains
  
} // DalbeTorConfiguracaoCombinacao
	
	

	/**
	 * Combinador das configurações de coleta por rede. 
	 */
	public static final class DalbeTorConfiguracaoColetaCombinacao extends DalbeTorConfiguracaoCombinacao
	{
		
		/**
		 * Resultado: Mandatorio.
		 */
		public static final Object RESULTADO_COLETA_MANDATORIA = "Mandat\u00f3rio";
		
		/**
		 * Resultado: Dependente do fluxo.
		 */
		public static final Object RESULTADO_COLETA_DEPENDENTE = "Dependente";
		
		/**
		 * Resultado: Ignorada a coleta.
		 */
		public static final Object RESULTADO_COLETA_IGNORADA = "Ignorada";
		
		
		
		/**
		 * Constructor for DalbeTorConfiguracaoColetaCombinacao.
		 * 
		 * @param an_rede_index Vector con rede index.
		 * @param ao_cfg_data Configurações do componente.
		 */
		protected DalbeTorConfiguracaoColetaCombinacao( final int [ ] an_rede_index, final DalbeTorConfiguracaoData ao_cfg_data )
		{
			super( an_rede_index, ao_cfg_data );
		} // DalbeTorConfiguracaoColetaCombinacao
		
		
		
		/**
		 * Add the value to the combination according with the level.
		 * 
		 * @param as_rede Net name.
		 * @param an_level Level against to add the value.
		 * @param ao_value Value to add.
		 */
		public boolean Add( final String as_rede, final int an_level, Object ao_value )
		{
			// Configurações específicas para tipo de coleta.
			if( ao_value != null )
			{
				// Unboxes and autoboxes the value again, so Boolean.TRUE or Boolean.FALSE is what
				// gets stored. This lets the == comparisons in Combine work by identity. A
				// non-Boolean non-null value throws ClassCastException.
				ao_value = (( Boolean ) ao_value).booleanValue(  );
			} // if
			
			return( super.Add( as_rede, an_level, ao_value ) );
		} // Add
		
		
		
		/**
		 * Return the VeSCombination for Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationNetGet(  )
		{
			// Per-network combiner with two levels. At the business-bits level the first value
			// wins. At the parameters level, two identical references give
			// RESULTADO_COLETA_DEPENDENTE and anything else gives RESULTADO_COLETA_IGNORADA.
			// Identity is compared with ==, so two equal Boolean objects that are not the same
			// instance count as different.
			return( new VeSCombination( NUMERO_NIVEIS )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// Verifica quem tem a relevância.
					if( an_relevance == 0 )
					{
						// o objeto a ser retornado é o primeiro (nível BITS DE NEGÓCIOS ).
						return( ao_value_1 );
					} // if
					
					// Nível PARÂMETROS.
					if( ao_value_1 == ao_value_2 )
					{
						return( RESULTADO_COLETA_DEPENDENTE );
					} // if
					
					
					// Os valores não são iguais, está ignorada a coleta.
					return( RESULTADO_COLETA_IGNORADA );
				} // Combine
				
				
				
				// A per-network combination has no valid direct pairwise result, so this always
				// throws.
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					// Só pode haver uma combinação.
					throw( new VeSInvalidCombinationException( "Não existe combinação 'Unique' ;-P" ) );
				} // Result
			} );
			
		} // InternalCombinationNetGet
		
		
		
		/**
		 * Return the VeSCombination for all Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationFinalGet(  )
		{
			// One-level combiner that merges the results of all networks. Combine deliberately
			// yields null, and the real merge happens in Result through a VeSCombinationWater.
			return( new VeSCombination( 1 )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// É proposital, este objeto de combinação não possui valor.
					return( null );
				} // Combine
				
				
				
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					final VeSCombinationWater lo_combination_water = new VeSCombinationWater(  )
					{

						// Networks that agree keep their common value, and any disagreement turns
						// collection into RESULTADO_COLETA_IGNORADA. For example, MANDATORIA with
						// MANDATORIA stays MANDATORIA, while MANDATORIA with DEPENDENTE becomes
						// IGNORADA.
						public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
						{
							// Verifica quem tem a relevância.
							if( an_relevance == 0 )
							{
								return( ao_value_1 );
							} // if
							
							// Valores por terminal são iguais?
							if( ao_value_1 == ao_value_2 )
							{
								return( ao_value_1 );
							} // if
							
							// Quando os valores são diferentes, ignoramos a coleta.
							return( RESULTADO_COLETA_IGNORADA );
							
						} // Combine
						
					};
					
					// Adicionamos os valores recebidos...
					lo_combination_water.Add( 0, ao_value_1 );
					lo_combination_water.Add( 0, ao_value_2 );
					return( lo_combination_water.Result(  ) );
				} // Result
			} );
			
		} // InternalCombinationFinalGet

						
	} // DalbeTorConfiguracaoColetaCombinacao
	
	

	/**
	 * Combinador das relações de parâmetros por rede. 
	 */
	static final class DalbeTorConfiguracaoRelacaoCombinacao extends DalbeTorConfiguracaoCombinacao
	{
		
		/**
		 * Constructor for DalbeTorConfiguracaoRelacaoCombinacao.
		 * 
		 * @param an_rede_index Vector con rede index.
		 * @param ao_cfg_data Configurações do componente.
		 */
		public DalbeTorConfiguracaoRelacaoCombinacao( final int [ ] an_rede_index, final DalbeTorConfiguracaoData ao_cfg_data )
		{
			super( an_rede_index, ao_cfg_data );
		} // DalbeTorConfiguracaoRelacaoCombinacao
		
		
		
		/**
		 * Return the VeSCombination for Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationNetGet(  )
		{
			return( new VeSCombination( NUMERO_NIVEIS )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// Verifica quem tem a relevância.
					if( an_relevance == NIVEL_BITS )
					{
						// o objeto a ser retornado é o primeiro (nível BITS DE NEGÓCIOS ).
						return( ao_value_1 );
					} // if
					
					// Nível PARÂMETROS.
					final VeSVCMerchantParmRelation [ ] lo_vc_merchant_parm_relation_1 = ( VeSVCMerchantParmRelation[] ) ao_value_1;
					final VeSVCMerchantParmRelation [ ] lo_vc_merchant_parm_relation_2 = ( VeSVCMerchantParmRelation[] ) ao_value_2;
					
					// The same array reference means both levels already agree, so no merge is
					// needed.
					if( lo_vc_merchant_parm_relation_1 == lo_vc_merchant_parm_relation_2 )
					{
						return( lo_vc_merchant_parm_relation_1 );
					} // if
					
					// Vamos concatenar os arrays de referências.
					for( int ln_index = 0; ln_index < lo_vc_merchant_parm_relation_1.length; ln_index++ )
					{
						if( lo_vc_merchant_parm_relation_2[ ln_index ].ib_collect )
						{
							lo_vc_merchant_parm_relation_1[ ln_index ].ib_collect = true;
						} // if
					} // for
						
					return( lo_vc_merchant_parm_relation_1 );
				} // Combine
				
				
				
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					// Só pode haver uma combinação.
					throw( new VeSInvalidCombinationException( "Não existe combinação 'Unique' ;-P" ) );
				} // Result
			} );
			
		} // InternalCombinationNetGet
		
		
		
		/**
		 * Add the value to the combination according with the level.
		 * 
		 * @param as_rede Net name.
		 * @param an_level Level against to add the value.
		 * @param ao_value Value to add.
		 */
		public boolean Add( final String as_rede, final int an_level, final Object ao_value )
		{
			boolean lb_added = false;
			lb_added = super.Add( as_rede, an_level, ao_value );
			return ( lb_added );
		} // Add
		
		
		
		/**
		 * Return the VeSCombination for all Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationFinalGet(  )
		{
			return( new VeSCombination( 1 )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// É proposital, este objeto de combinação não possui valor.
					return( null );
				} // Combine
				
				
				
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					final VeSCombinationWater lo_combination_water = new VeSCombinationWater(  )
					{

						public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
						{
							// Verifica quem tem a relevância.
							if( an_relevance == NIVEL_BITS )
							{
								return( ao_value_1 );
							} // if
							
							// Valores por terminal são iguais?
							if( ao_value_1 == ao_value_2 )
							{
								return( ao_value_1 );
							} // if
							
							// Vamos concatenar os arrays de referências.
							for( int ln_index = 0; ln_index < (( VeSVCMerchantParmRelation[] ) ao_value_1).length; ln_index++ )
							{
								if( (( VeSVCMerchantParmRelation[] ) ao_value_2)[ ln_index ].ib_collect )
								{
									(( VeSVCMerchantParmRelation[] ) ao_value_1)[ ln_index ].ib_collect = true;
								} // if
							} // for
								
							return( ao_value_1 );
							
						} // Combine
						
					};
					
					// Adicionamos os valores recebidos...
					lo_combination_water.Add( 0, ao_value_1 );
					lo_combination_water.Add( 0, ao_value_2 );
					return( lo_combination_water.Result(  ) );
				} // Result
			} );
			
		} // InternalCombinationFinalGet
		
		
		
		/**
		 * Return the Value result.
		 * 
		 * @return The Result.
		 * 
		 * @throws VeSCombination.VeSInvalidCombinationException If there is no unique value to the combination.
		 */
		public Object [ ] ArrayResult(  ) throws VeSCombination.VeSInvalidCombinationException
		{
			// Valid only when the merged result is an array. The relation combiners always return
			// the first value, so it is one here.
			return( (Object [ ]) Result(  ) );
		} // ArrayResult
		
		
	} // DalbeTorConfiguracaoRelacaoCombinacao
	
	/**
	 * A parameter value of the relation combination that carries its own collect flag: when two
	 * parameter entries of a network meet, a field collected by either stays collected.
	 */
	public static final class VeSVCMerchantParmRelation implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;

		public boolean ib_collect;
	}
	

	/**
	 * Método indica se o código de barras da conta deve ser coletado.
	 *
	 * @return verdadeiro quando algum fluxo exige a coleta do código de barras.
	 */
	public boolean TransacaoContaCodigoBarrasColetaVerificar(  )
	{
		// identifica se é coleta dependente ou não.
		boolean lb_collect = false;
						
		// Faz iteração verifica se existe algum que o Acquirer precisa.
		for( int ln_index = 0; !lb_collect && ln_index < in_bits_index.length; lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln_index ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln_index ][ 1 ] ].io_fluxos[ in_bits_index[ ln_index ][ 2 ] ].codigo_barras.ib_collect, ln_index++)
		{
			// do Nothing
		} // for
			
		return( lb_collect );
			
	} // TransacaoContaCodigoBarrasColetaVerificar
	
	

	/**
	 * Método indica se o vencimento da conta deve ser coletado.
	 *
	 * @return verdadeiro quando algum fluxo exige a coleta do vencimento da conta.
	 */
	public boolean TransacaoContaVencimentoColetaVerificar(  )
	{
			// identifica se é coleta dependente ou não.
			boolean lb_collect = false;
			
			// Faz iteração verifica se existe algum que o Acquirer precisa.
			for( int ln_index = 0; !lb_collect && ln_index < in_bits_index.length; lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln_index ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln_index ][ 1 ] ].io_fluxos[ in_bits_index[ ln_index ][ 2 ] ].vencimento_conta.ib_collect, ln_index++ )
			{
					// do Nothing
			} // for
				
			return( lb_collect );
			
	} // TransacaoContaVencimentoColetaVerificar
	
	

	//==== ACQUIRER
	/**
	 * Retornar true caso o acquirer esteja ativo
	 * 
	 * @return o status do acquirer
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro de configuração da loja
	 */
	public boolean AcquirerIsActive(  ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// Same null-means-active default: the acquirer counts as inactive only when ib_active is
		// explicitly false.
		if( (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.ib_active != null) && (!io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.ib_active.booleanValue( )) )
		{
			return( false );
		} // if
		
		return( true );
		
	} // AcquirerIsActive
	/**
	 * ativar ou desativar o acquirer
	 * 
	 * @param ab_active define o novo status acquirer
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro de configuração da loja
	 */
	public void AcquirerActive( boolean ab_active ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// Changes the shared configuration object directly. The new status is seen by every user
		// of io_cfg_data.
		io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.ib_active=ab_active;
	
	} // AcquirerActive
	
	
	
	/**
	 * Pesquisa a mensagem configurada na rede pelo código informado.
	 * 
	 * @param an_message_code Código da mensagem.
	 * 
	 * @return A mensagem encontrada, ou null.
	 */
	public final DalbeTorValorLojaRedeConfiguracao.Mensagem MensagemGet( final VeSInteger an_message_code )
	{
		DalbeTorValorLojaRedeConfiguracao.Mensagem lo_return = null;
		
		// Returns null when the code is null, when no messages are configured, or when nothing
		// matches. Only the first network's messages are searched, and the first matching code
		// wins.
		if( (an_message_code != null) && (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem != null) )
		{
			for( int ln = 0; ln < io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem.length; ln++ )
			{
				if( (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem[ ln ].in_mensagem_codigo != null) && io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem[ ln ].in_mensagem_codigo.equals( an_message_code ) )
				{
					lo_return = io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem[ ln ];
					return( lo_return );
				} // if
			} // for
			
			return( lo_return );
		} // if
		
		return( lo_return );
		
	} // MensagemGet

    /*
     * Owns the index arrays that narrow the configuration down step by step. Each filter walks a
     * buffered copy of an index array and drops entries, commits the result back to the field, then
     * advances the state.
     */

	
	// Buffers the elements of an index array field (reached by reflection) so they can be
	// filtered and then committed back to the field or rolled back.
	private class DalbeTorConfiguracaoPesquisarIndexManager
	{
		private ArrayList io_vt_index_buffer = new ArrayList();
		private final Field io_field_array_name;
		
		private Object ArrayIndexGet()
		{
			try
			{
				return io_field_array_name.get(DalbeTorConfiguracaoPesquisar.this);
			}
			catch(IllegalAccessException ao_ex_illegal_access)
			{
				throw new RuntimeException("Alert: DalbeTorConfiguracaoPesquisar.ArrayIndexGet().Fail", ao_ex_illegal_access);
			}
		}
		
		private void ArrayIndexSet(Object ao_array_index)
		{
			try
			{
				io_field_array_name.set(DalbeTorConfiguracaoPesquisar.this, ao_array_index);
			}
			catch(IllegalAccessException ao_ex_illegal_access)
			{
				throw new RuntimeException("Alert: DalbeTorConfiguracaoPesquisar.ArrayIndexSet().Fail", ao_ex_illegal_access);
			}
		}
		
		public DalbeTorConfiguracaoPesquisarIndexManager(String as_array_name)
		{
			try
			{
				io_field_array_name = DalbeTorConfiguracaoPesquisar.class.getDeclaredField(as_array_name);
				io_field_array_name.setAccessible(true);
			}
			catch(NoSuchFieldException ao_ex_no_such_field)
			{
				throw new IllegalArgumentException(new StringBuilder("'").append(as_array_name)
				        .append("' n\u00e3o \u00e9 um atributo da classe '")
				        .append(DalbeTorConfiguracaoPesquisar.class.getName()).append("'.").toString());
			}
			// The buffer starts as a snapshot of the field taken at construction time. The name
			// must be a field declared on the outer class, or an IllegalArgumentException is
			// thrown.
			ArrayIndexLoad(ArrayIndexGet());
		}
		
		private void ArrayIndexLoad(Object ao_array)
		{
			// A null argument means reread the field. This is how Rollback discards the filtered
			// buffer.
			if(ao_array == null)
			    ao_array = ArrayIndexGet();
			
			io_vt_index_buffer.clear();
			if(ao_array != null)
			    for(int ln_index = 0; ln_index < Array.getLength(ao_array); ln_index++)
			        io_vt_index_buffer.add(Array.get(ao_array, ln_index));
		}
		
		@Override
		public final String toString()
		{
			return new StringBuilder(String.valueOf(getClass().getName())).append("<")
			        .append(io_field_array_name.getName()).append(">").toString();
		}
		
		// Keeps in the buffer only the elements the interaction left marked to be saved.
		public final synchronized void ArrayIndexLoop(ArrayIndexLoopInteraction ao_loop_interaction, boolean ab_array_not_empty_validate)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			final ArrayList lo_vt_temp = new ArrayList();
			if(ab_array_not_empty_validate)
			    BufferIsEmpty();
			
			ao_loop_interaction.IndexInteractionContinue();
			ao_loop_interaction.IndexSave();
			// The loop also stops as soon as the interaction calls IndexInteractionBreak. Elements
			// after that point are not visited or copied, so they are discarded.
			for(int ln_index = 0; ln_index < io_vt_index_buffer.size() && ao_loop_interaction.ContinueVerify(); ln_index++)
			{
				try
				{
					ao_loop_interaction.InteractionExecute(ln_index, io_vt_index_buffer.get(ln_index));
				}
				finally
				{
					if(ao_loop_interaction.SaveVerifiy())
					    lo_vt_temp.add(io_vt_index_buffer.get(ln_index));
					else
					    ao_loop_interaction.IndexSave();
				}
			}
			io_vt_index_buffer = lo_vt_temp;
		}
		
		public final synchronized void Commit(boolean ab_array_result_not_empty)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			// When a non-empty result is required and every entry was dropped, the buffer is
			// reloaded from the field before throwing. The field itself is never modified on this
			// path.
			if(ab_array_result_not_empty && BufferIsEmpty())
			{
				Rollback();
				throw new DalbeTorConfiguracaoPesquisarException(DalbeTorConfiguracaoPesquisar.this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19),
				        new Object[] {DalbeTorConfiguracaoPesquisar.this.io_transaction.is_tipo}, false));
			}
			
			final Object lo_array = ArrayIndexGet();
			// A null field stays null. The new array takes the field's own component type, so an
			// int[][] field is written back as an int[][].
			if(lo_array != null)
			    ArrayIndexSet(DalbeTorUtil.ListToArray(io_vt_index_buffer,
			            Array.newInstance(ArrayIndexGet().getClass().getComponentType(), io_vt_index_buffer.size())));
		}
		
		public final synchronized void Rollback()
		{
			// Brings the buffer back in line with the committed field and discards any filtering
			// not yet committed.
			ArrayIndexLoad(null);
		}
		
		public final synchronized boolean BufferIsEmpty()
		{
			return io_vt_index_buffer.isEmpty();
		}
	}
	
	/**
	 * Callback used by ArrayIndexLoop. The variables map lets anonymous subclasses publish
	 * results, because they cannot assign captured locals.
	 */
	private abstract static class ArrayIndexLoopInteraction
	{
		private final Map io_mp_variables;
		private boolean ib_continue;
		private boolean ib_index_save;
		
		public ArrayIndexLoopInteraction(Map ao_mp_variables)
		{
			io_mp_variables = ao_mp_variables;
		}
		
		protected abstract void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables)
		    throws DalbeTorConfiguracaoPesquisarException;
		
		public final void InteractionExecute(int an_interaction_counter, Object ao_index)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			InteractionExecute(an_interaction_counter, ao_index, io_mp_variables);
		}
		
		public final boolean ContinueVerify()
		{
			return ib_continue;
		}
		
		public boolean SaveVerifiy()
		{
			return ib_index_save;
		}
		
		protected final synchronized void IndexInteractionBreak()
		{
			ib_continue = false;
		}
		
		protected final synchronized void IndexInteractionContinue()
		{
			ib_continue = true;
		}
		
		protected final synchronized void IndexSave()
		{
			ib_index_save = true;
		}
		
		protected final synchronized void IndexDrop()
		{
			ib_index_save = false;
		}
	}
	
	public boolean UniqueAcquirer(String as_rede)
	{
		// This is true only when exactly one network is left and it equals as_rede. as_rede must
		// not be null.
		if(this.in_rede_index.length == 1
		        && as_rede.equals(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede.is_rede))
		    return true;
		return false;
	}
	
	public boolean ContainsAcquirer(String as_rede)
	{
		boolean lb_encontrada = false;
		int ln = 0;
		// The comparison runs in the update clause, so the loop stops at the first match. An empty
		// in_rede_index gives false.
		for(; ln < this.in_rede_index.length && !lb_encontrada; lb_encontrada = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln]].io_valor_loja_rede.is_rede
		        .equals(as_rede), ln++)
		{
		}
		return lb_encontrada;
	}
	
	/**
	 * Snapshot used by StateGet and StateRecovery. Array clones copy only the outer level, so the
	 * rows of the int[][] fields are shared with the live object.
	 */
	public class DalbeTorConfiguracaoPesquisarState
	{
		private final int[][] in_parametro_index;
		private final int[] in_rede_index;
		private final int[][] in_bits_index;
		private final ArrayList io_vt_parametro_states;
		private final ArrayList io_vt_rede_states;
		private final ArrayList io_vt_bits_states;
		private ArrayList io_vt_variables_states = new ArrayList();		
		private Object[] is_formas_pagamentos;
		private Object[] is_financiador;
		private final int in_estado_atual;
		private final DalbeTorTransacao io_transaction;
		
		private DalbeTorConfiguracaoPesquisarState()
        {
			this.in_parametro_index = DalbeTorConfiguracaoPesquisar.this.in_parametro_index.clone();
			this.in_rede_index = DalbeTorConfiguracaoPesquisar.this.in_rede_index.clone();
			this.in_bits_index = DalbeTorConfiguracaoPesquisar.this.in_bits_index.clone();
			this.io_vt_parametro_states = CloneIndex2(DalbeTorConfiguracaoPesquisar.this.io_vt_parametro_states);
			this.io_vt_rede_states = CloneIndex1(DalbeTorConfiguracaoPesquisar.this.io_vt_rede_states);
			this.io_vt_bits_states = CloneIndex2(DalbeTorConfiguracaoPesquisar.this.io_vt_bits_states);
			this.io_vt_variables_states = (ArrayList)DalbeTorConfiguracaoPesquisar.this.io_vt_variables_states.clone();
			
			try
			{
				this.is_formas_pagamentos = DalbeTorConfiguracaoPesquisar.this.is_formas_pagamentos.clone();
			}
			catch(NullPointerException ao_ex_null_pointer)
			{
			}
			
			try
			{
				this.is_financiador = DalbeTorConfiguracaoPesquisar.this.is_financiador.clone();
			}
			catch(NullPointerException ao_ex_null_pointer)
			{
			}
			this.in_estado_atual = DalbeTorConfiguracaoPesquisar.this.in_estado_atual;
			this.io_transaction = DalbeTorConfiguracaoPesquisar.this.io_transaction.clone();
        }
	}
	
	public DalbeTorConfiguracaoPesquisarState StateGet()
	{
		return new DalbeTorConfiguracaoPesquisarState();
	}
	
	public void StateRecovery(DalbeTorConfiguracaoPesquisarState ao_state)
	{
		// The snapshot's arrays and lists are adopted directly, not copied. After recovery, later
		// filtering changes them, so a state cannot be restored twice and give the same result.
		this.in_parametro_index = ao_state.in_parametro_index;
		this.in_rede_index = ao_state.in_rede_index;
		this.in_bits_index = ao_state.in_bits_index;
		this.io_vt_parametro_states = ao_state.io_vt_parametro_states;
		this.io_vt_rede_states = ao_state.io_vt_rede_states;
		this.io_vt_bits_states = ao_state.io_vt_bits_states;
		this.io_vt_variables_states = ao_state.io_vt_variables_states;
		this.is_formas_pagamentos = ao_state.is_formas_pagamentos;
		this.is_financiador = ao_state.is_financiador;
		this.in_estado_atual = ao_state.in_estado_atual;
		this.io_transaction = ao_state.io_transaction;
	}
	
	/**
	 * Copies the list and clones each int[][] one level deep, so the inner int[] rows are still
	 * shared.
	 */
	private ArrayList CloneIndex2(ArrayList ao_index)
	{
		final ArrayList ln_return = (ArrayList)ao_index.clone();
		for(int ln = 0; ln < ln_return.size(); ln++)
		    ln_return.set(ln, ((int[][])ao_index.get(ln)).clone()); 
		
		return ln_return;
	}
	
	private ArrayList CloneIndex1(ArrayList ao_index)
	{
		final ArrayList ln_return = (ArrayList)ao_index.clone();
		for(int ln = 0; ln < ln_return.size(); ln++)
		    ln_return.set(ln, ((int[])ao_index.get(ln)).clone()); 
		
		return ln_return;
	}
	
	public void TransactionToFilter()
	    throws DalbeTorConfiguracaoPesquisarException
	{
		this.TransactionToFilter(this.io_transaction);
	}
	
	public void TransactionToFilter(DalbeTorTransacao ao_transaction)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		if(ao_transaction != null)
		{
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = ao_transaction.TransacaoCartaoGet();
			if(ao_transaction.is_tipo != null)
			{
				this.TransacaoTipoFiltrar(ao_transaction.is_tipo);
				if(lo_transacao_cartao != null)
				    if(lo_transacao_cartao.ih_cartao_numero != null)
				    {					    	
				    	this.CartaoNumeroFiltrar(new String(lo_transacao_cartao.ih_cartao_numero));
				    	this.CartaoNumeroParametroFiltrar(new String(lo_transacao_cartao.ih_cartao_numero));					    				    	
				    	this.CartaoEntradaTipoFiltrar(lo_transacao_cartao.is_entrada, null, false, null);				    					    					  
				    	this.Ultimos4DigitosFiltrar(this.Ultimos4DigitosNecessidadeVerificar());				    	
				    	this.CodigoSegurancaFiltrar(this.CodigoSegurancaNecessidadeVerificar());
				    	if(lo_transacao_cartao.id_validade != null)
					          this.CartaoDataValidadeFiltrar(lo_transacao_cartao.id_validade);
				    }
				
				if(ao_transaction.is_pagamento != null)
				{
					this.TransacaoPagamentoFormaFiltrar(ao_transaction.is_pagamento);
					if(ao_transaction.is_financiado != null)
					{
						this.TransacaoFinanciadorFiltrar(ao_transaction.is_financiado);
						if(ao_transaction.in_parcelas != null)
						    this.TransacaoParcelaFiltrar(ao_transaction.in_parcelas);
					}
				}
			}			
		}
	}
	
	public void CartaoValidadeConsistir(VBIDatetime ad_cartao_validade, boolean ab_cartao_lido)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		// Accepted expiry dates lie within today plus or minus this period. All dates are
		// truncated with the same argument so they compare on a common precision. Today is rebuilt
		// from its own dd/MM/yyyy text so that the time of day is dropped.
		final VBIPeriod lo_period = new VBIPeriod(99L, 0L, 0L, 0L, 0L, 0L, 0L);
		final String MASK = "dd/MM/yyyy";
		final VBIDatetime ld_data_atual = new VBIDatetime(new VBIDatetime().toString(MASK), MASK).Truncate((byte)22);
		final VBIDatetime ld_data_limite_inferior = ld_data_atual.Subtract(lo_period).Truncate((byte)22);
		final VBIDatetime ld_data_limite_superior = ld_data_atual.Add(lo_period).Truncate((byte)22);
		
		// The network is read from the first entry of in_rede_index, so at least one network must
		// remain.
		if(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_AMEX))
		{
			// This network rejects cards already expired or beyond today plus the 20 period. Other
			// networks use the 99 window and then the expiry check.
			if(ad_cartao_validade.compareTo(ld_data_atual) < 0)
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(49), false));
			
			if(ad_cartao_validade.compareTo(ld_data_atual.Add(new VBIPeriod(20L, 0L, 0L, 0L, 0L, 0L, 0L))) > 0)
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(65), false));
		}
		else
		{
			if(ad_cartao_validade.After(ld_data_limite_superior) || ad_cartao_validade.Before(ld_data_limite_inferior))
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(48), false));
			
			if(ad_cartao_validade.compareTo(ld_data_atual) < 0)
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(49), false));
		}
	}
	
	public VBIDatetime CartaoValidadeConsistir(String as_cartao_validade, String as_mascara, boolean ab_verificar_vencimento)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		VBIDatetime ld_cartao_validade = null;
		try
		{
			ld_cartao_validade = new VBIDatetime(as_cartao_validade, as_mascara);
		}
		catch(IllegalArgumentException ao_ex_invalid_argument)
		{
			throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30), false),
			        ao_ex_invalid_argument);
		}
		
		if(ab_verificar_vencimento)
		    this.CartaoValidadeConsistir(ld_cartao_validade, true);
		return ld_cartao_validade;
	}
	
	public VeSInteger TransacaoAdministracaoBancoCodigoAtualGet() 
	{
		return null;
	}             
	
	public Object[] TransacaoRedeDisponivelGet()
        throws DalbeTorConfiguracaoPesquisarException
	{
		// A set, so each network is listed once however many flows share it.
		final HashSet lo_st_rede = new HashSet();
		final String VARIABLE_BOOLEAN_COLLECT = "lb_collect";
		final HashMap lo_mp_variables = new HashMap(1);
		lo_mp_variables.put(VARIABLE_BOOLEAN_COLLECT, Boolean.FALSE);
		
		// No element is dropped here, so the buffer is unchanged. The non-empty validation flag is
		// passed as true.
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction(lo_mp_variables)
		{
			@Override
			protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
			    throws DalbeTorConfiguracaoPesquisarException 
            {
				// Every remaining network is gathered, but it is returned only when at least one
				// flow collects the network.
				lo_st_rede.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede);
				if(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].transacao_rede.ib_collect)
				    ao_mp_variables.put(VARIABLE_BOOLEAN_COLLECT, Boolean.TRUE);
            }    
		}, true);

		// The networks are offered only when at least one flow collects the network
		return((Boolean)lo_mp_variables.get(VARIABLE_BOOLEAN_COLLECT)).booleanValue() ? lo_st_rede.toArray() : new Object[0];
	}

    public void TransacaoRedeFiltrar(final Object ao_rede)
        throws DalbeTorConfiguracaoPesquisarException
	{
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{			
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException 
            {
				// Only flows of the chosen network that also collect the network are kept.
				if(!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede.equals(ao_rede)
				        || !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].transacao_rede.ib_collect)
				    IndexDrop();
            }
		}, true);
		this.io_bits_index_manager.Commit(true);
		this.EstadoProximoIr();
	}
    
	public boolean TransacaoCartaoViaColetaVerificar()
        throws DalbeTorConfiguracaoPesquisarException
	{
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_via.ib_collect)
				    this.IndexDrop();
            }		
		}, true);
		
		final boolean lb_collect = !this.io_bits_index_manager.BufferIsEmpty();
		this.io_bits_index_manager.Rollback();
		if(!lb_collect)
		    this.TransacaoCartaoViaFiltrar(null);
		return lb_collect;
	}
    
	public void TransacaoCartaoViaFiltrar(final VeSInteger an_cartao_via)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		// A non-null copy means the flows that collect it are kept. A null one keeps those that do
		// not collect it.
		final boolean lb_collect = an_cartao_via != null;
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_via.ib_collect != lb_collect)
				    this.IndexDrop();
            }												
		}, true);
		// Throws, with the buffer rolled back, when no flow is left.
		this.io_bits_index_manager.Commit(true);
		this.EstadoProximoIr();
	}
	
	public boolean TransacaoCartaoTitularidadeColetaVerificar()
        throws DalbeTorConfiguracaoPesquisarException
	{
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_titularidade.ib_collect)
				    this.IndexDrop();
            }		
		}, true);
		
		final boolean lb_collect = !this.io_bits_index_manager.BufferIsEmpty();
		this.io_bits_index_manager.Rollback();
		if(!lb_collect)
		    this.TransacaoCartaoTitularidadeFiltrar(null);
		return lb_collect;
	}

	public void TransacaoCartaoTitularidadeFiltrar(final String as_cartao_titularidade)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		// A non-null value keeps the flows that collect ownership. A null value keeps those that
		// do not.
		final boolean lb_collect = as_cartao_titularidade != null;
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_titularidade.ib_collect != lb_collect)
				    this.IndexDrop();
            }												
		}, true);
		this.io_bits_index_manager.Commit(true);
		this.EstadoProximoIr();
	}
	
	
	/*
	 * *****************************************************************
	 * ****************************** Métodos **********************
	 * *****************************************************************
	 */

	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Código do Banco objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Código do Banco para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Código do Banco.
	 */
	public boolean TransacaoAdministracaoBancoCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Check only. Entries whose bank-code flow does not collect are dropped from the working
		// buffer, and the buffer is tested for anything left. Rollback then restores the full
		// list, so a true answer leaves the BITs list exactly as it was.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_banco.ib_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry collects the bank code, this filters the list to the non-collecting
		// entries, commits it and advances the state. The caller then does not need to call the
		// filter itself.
		if(!lb_collect) {
			TransacaoAdministracaoBancoCodigoFiltrar(null);
		}
		return lb_collect;
	}	
	
	/**
	 * 
	 * @param an_banco_codigo
	 */
	public void TransacaoAdministracaoBancoCodigoFiltrar(final VeSInteger an_banco_codigo) throws DalbeTorConfiguracaoPesquisarException {
		// A non-null code means the code was collected. Only entries whose flow flag matches that
		// outcome survive, so passing null keeps the entries that do not collect.
		final boolean lb_collect = an_banco_codigo != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_banco.ib_collect != lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		// The filtered buffer becomes the new BITs list before the state moves on. Swapping these
		// two calls would advance with the unfiltered list.
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	

	/**
	 * Código da Conta atual desta DalbeTorTransacao; retorna sempre null.
	 * @return
	 */
	public VeSInteger TransacaoAdministracaoContaCodigoAtualGet() {
		return null;
	}
	
	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Código da Conta objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Código de Conta para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Código de Conta.
	 */
	public boolean TransacaoAdministracaoContaCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Same check-and-rollback pattern as the bank code, here applied to the account-code flag.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_conta.ib_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry collects the account code, the non-collecting entries are kept and the
		// state is advanced here.
		if(!lb_collect) {
			TransacaoAdministracaoContaCodigoFiltrar(null);
		}
		return lb_collect;
	}	
	
	/**
	 * 
	 * @param an_banco_codigo
	 */
	public void TransacaoAdministracaoContaCodigoFiltrar(final VeSInteger an_banco_codigo) throws DalbeTorConfiguracaoPesquisarException {
		// Null keeps the entries that do not collect the account code; any value keeps those that
		// do.
		final boolean lb_collect = an_banco_codigo != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_conta.ib_collect != lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	

	/**
	 * Código da Agência atual desta DalbeTorTransacao; retorna sempre null.
	 * @return
	 */
	public VeSInteger TransacaoAdministracaoAgenciaCodigoAtualGet() {
		return null;
	}
	
	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Código da Agência objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Código da Agência para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Código da Agência.
	 */
	public boolean TransacaoAdministracaoAgenciaCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Same check-and-rollback pattern, applied to the branch-code flag.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_agencia.ib_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry collects the branch code, the non-collecting entries are kept and the
		// state is advanced here.
		if(!lb_collect) {
			TransacaoAdministracaoAgenciaCodigoFiltrar(null);
		}
		return lb_collect;
	}	
	
	/**
	 * 
	 * @param an_agencia
	 */
	public void TransacaoAdministracaoAgenciaCodigoFiltrar(final VeSInteger an_agencia) throws DalbeTorConfiguracaoPesquisarException {
		// Null keeps the entries that do not collect the branch code; any value keeps those that
		// do.
		final boolean lb_collect = an_agencia != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_agencia.ib_collect != lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	
	
	/*
	 ********************** Dados de Concessionária ***********************
	 */
	
	/**
	 * @return the is_concessionaria
	 */
	public String TransacaoNomeConcessionariaGet() throws DalbeTorConfiguracaoPesquisarException {
		// Each getter below reads the first entry of in_parametro_index. The uniqueness check must
		// run before that read.
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_concessionaria;
	}	
	/**
	 * @return the is_concessionaria_filial
	 */
	public String TransacaoNomeConcessionariaFilialGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_concessionaria_filial;
	}
	/**
	 * @return the in_concessionaria
	 */
	public VeSInteger TransacaoCodigoConcessionariaGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].in_concessionaria;
	}
	/**
	 * @return the in_concessionaria_filial
	 */
	public VeSInteger TransacaoCodigoConcessionariaFilialGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].in_concessionaria_filial;
	}	
	/**
	 * @return the is_telefone_filial_versao, or "" when it is null
	 */
	public String TransacaoVersaoConcessionariaFilialGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		// A null version is returned as an empty string, so callers never receive null from this
		// getter.
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_telefone_filial_versao != null ?
				io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_telefone_filial_versao : "";
	}
	/**
	 * @return the is_telefone_recarga_mensagem
	 */
	public String TransacaoTelefoneDDDRecarregarGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_telefone_recarga_mensagem;
	}	

	/*
	 ********************** Documento Fiscal ***********************
	 */
	
	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Documento Fiscal objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Documento Fiscal para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Documento Fiscal.
	 */
	public boolean TransacaoDocumentoFiscalColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// An entry stays only when its flow sets the fiscal-document flag and one of two cases
		// holds. The first is the GETNETLAC air-company case with the boarding-tax flag true. The
		// second is the network configuration's fiscal-document flag being true. A null Boolean
		// counts as false in both checks. As with the other checks, the list is restored
		// afterwards by Rollback.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.documento_fiscal.ib_collect
						) {
							// Se entramos aqui, há um indicador na config. Mas é preciso confirmar que a coleta é realmente necessária //
							if( // Se não é uma transação de Recarga de Tarifa de Embarque
								(
									!DalbeTorUtil.TRANSACAO_REDE_GETNETLAC.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede)
									|| !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_configuracao.ib_air_company
									|| io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
										.io_valor_loja_parametro[in_parametro_index[0][1]]
										.ib_taxa_embarque == null
									|| !io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
										.io_valor_loja_parametro[in_parametro_index[0][1]]
										.ib_taxa_embarque
								) // E não haja flag de documento fiscal na configuração da rede
								&& ( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_configuracao.ib_fiscal_documento == null ||
									 !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_configuracao.ib_fiscal_documento)
							) { // Não há necessidade de DOCUMENTO FISCAL
								IndexDrop();
							}
						} else {
							// An entry whose flow does not flag fiscal-document collection is
							// always dropped.
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry needs the fiscal document, the list is reduced to the entries that do not
		// collect it, and the state is advanced.
		if(!lb_collect) {
			TransacaoDocumentoFiscalFiltrar(null);
		}
		return lb_collect;
	}	

	/**
	 * 
	 * @param as_documento_fiscal
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoDocumentoFiscalFiltrar(final String as_documento_fiscal) throws DalbeTorConfiguracaoPesquisarException {
		// Null keeps the entries that do not collect the fiscal document; any value keeps those
		// that do. This uses only the flow flag, not the network and boarding-tax conditions
		// applied by the check.
		final boolean lb_collect = as_documento_fiscal != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
										.documento_fiscal.ib_collect
								!= lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	

	/*
	 ********************** Cancelamento *****************************
	 */
	
	/**
	 * Faz uma tentativa na Lista de Bitss continuar com um cancelamento ou estorno, filtrando os Bitss da Lista conforme os dados
	 * dessa DalbeTorTransacao que pretende-se cancelar.
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoCancelamentoFiltrarBits(final DalbeTorTransacao ao_transaction) throws DalbeTorConfiguracaoPesquisarException {
		// Colocando o valor da Entrada código de CARTÃO //
		final DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transaction.TransacaoCartaoGet();
		// The card entry compared below comes from is_entrada for Elavon, GlobalPay and DMCard,
		// and from is_entrada_original for the other networks. It is null when there is no card.
		final String ls_cartao_entrada = (
				// Nas redes Elavon, GlobalPay e DMCard usa-se a entrada do cartão; nas demais, a entrada original
				DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(ao_transaction.is_rede)
				|| DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(ao_transaction.is_rede)
				|| DalbeTorUtil.TRANSACAO_REDE_DMCARD.equals(ao_transaction.is_rede)
			) ? (lo_cartao != null ? lo_cartao.is_entrada : null) : (
				lo_cartao != null && lo_cartao.is_entrada_original != null ? lo_cartao.is_entrada_original : null
			);
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						// An entry is dropped only when a field is set on both sides and the two
						// values differ. A null on either side places no restriction. The network
						// test needs only the transaction's network to be non-null.
						if(
								(
										ao_transaction.is_rede != null
										&& !ao_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede)
								) || (
										DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]) != null
										&& ao_transaction.is_transacao_produto != null
										&& !DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]).equals(ao_transaction.is_transacao_produto)
								) || (
										io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_pagamento != null
										&& ao_transaction.is_pagamento != null
										&& !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_pagamento
										.equals(ao_transaction.is_pagamento)
								) || (
										io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_financiado != null
										&& ao_transaction.is_financiado != null
										&& !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_financiado
										.equals(ao_transaction.is_financiado)
								) || (
										io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_cartao_entrada != null
										&& ls_cartao_entrada != null
										&& !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_cartao_entrada
										.equals(ls_cartao_entrada)
								)
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		// The list is committed, but unlike the other filters the state is not advanced here.
		io_bits_index_manager.Commit(true);
	}	

	/**
	 * 
	 * @param ab_coletar
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoProdutoBitsFiltrar(final boolean ab_coletar) throws DalbeTorConfiguracaoPesquisarException {
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						// Entries are dropped when their product-network flag differs from
						// ab_coletar. They are also dropped when their BITs-level network differs
						// from the current transaction's network. A null transaction network skips
						// the second test.
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].
										produto_rede.ib_collect != ab_coletar
								|| (
										TransacaoGet().is_rede != null &&
										!TransacaoGet().is_rede.equals(
												io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_rede
										)
								)
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	
	
	public boolean PinPadModeloCadastroVerificar(final VeSPinpadCompartilhado ao_dv_pinpad) {
		// True only when this pinpad's hardware model appears among the terminals loaded in the
		// configuration.
		return io_cfg_data.io_hs_terminais.contains(ao_dv_pinpad.is_pinpad_hardware_modelo);
	}	
	
	/**
	 * Identifica se há flag de coleta do CÓDIGO DO FUNCIONÁRIO em algum dos BITs da transação.
	 * @return
	 * true = coleta o código do funcionário
	 * false = não coleta o código do funcionário
	 */
	public boolean FidelidadeCodigoFuncionarioVerificar() {
		// Reads in_bits_index directly instead of going through the index manager. The result is
		// true when any entry collects the employee code, and false for an empty list.
		boolean lb_codigo_funcionario_coletar = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_funcionario.ib_collect) {
				lb_codigo_funcionario_coletar = true;
			}
		}
		return lb_codigo_funcionario_coletar;
	}	
	
	/**
	 * Mantém em lista apenas os índice dos BITs do parâmetro que verificam essa solicitação.
	 * Lança DalbeTorConfiguracaoPesquisarException se nenhum BITs restar.
	 */
	public void FidelidadeCodigoFuncionarioFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only entries that collect the employee code. The kept rows are the same int[]
		// objects as before, not copies.
		ArrayList lo_alt_codigo_funcionario = new ArrayList();
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_funcionario.ib_collect) {
				lo_alt_codigo_funcionario.add(in_bits_index[ln_index]);
			}
		}
		// On an empty result the exception is thrown before in_bits_index is replaced, so the
		// previous list stays in place. The state advances only on success.
		if(!lo_alt_codigo_funcionario.isEmpty()) {
			int[][] ln_bits_index = new int[lo_alt_codigo_funcionario.size()][];
			lo_alt_codigo_funcionario.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}	
	
	/**
	 * Identifica se há flag "COLETA CPF" em algum dos BITs da transação.
	 * @return
	 * true = coleta CPF
	 * false = não coleta CPF
	 */
	public boolean FidelidadeCPFVerificar() {
		// Stops at the first entry that collects the CPF. An empty list yields false.
		boolean lb_cpf_portador = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cpf.ib_collect) {
				lb_cpf_portador = true; 
				break;
			}
		}
		return lb_cpf_portador;
	}	
	
	/**
	 * Mantém em lista apenas os índice dos BITs do parâmetro que verificam essa solicitação.
	 * Lança DalbeTorConfiguracaoPesquisarException se nenhum BITs restar.
	 */
	public void FidelidadeCPFFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only entries that collect the CPF. If none remain, the exception leaves
		// in_bits_index unchanged.
		ArrayList lo_alt_cpf_portador = new ArrayList();
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cpf.ib_collect) {
				lo_alt_cpf_portador.add(in_bits_index[ln_index]);
			}
		}
		if(!lo_alt_cpf_portador.isEmpty()) {
			int[][] ln_bits_index = new int[lo_alt_cpf_portador.size()][];
			lo_alt_cpf_portador.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}	

	/**
	 * Identifica se há flag de coleta do TELEFONE em algum dos BITs da transação.
	 * @return
	 * true = coleta o telefone
	 * false = não coleta o telefone
	 */
	public boolean FidelidadeTelefoneVerificar() {
		// Stops at the first entry that collects the phone number. An empty list yields false.
		boolean lb_telefone_celular = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].telefone_numero.ib_collect) {
				lb_telefone_celular = true;
				break;
			}
		}
		return lb_telefone_celular;
	}	
	/**
	 * Mantém em lista apenas os índice dos BITs do parâmetro que verificam essa solicitação.
	 * Lança DalbeTorConfiguracaoPesquisarException se nenhum BITs restar.
	 */
	public void FidelidadeTelefoneFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only entries that collect the phone number. If none remain, the exception leaves
		// in_bits_index unchanged.
		ArrayList lo_alt_telefone_celular = new ArrayList();
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].telefone_numero.ib_collect) {
				lo_alt_telefone_celular.add(in_bits_index[ln_index]);
			}
		}
		if(!lo_alt_telefone_celular.isEmpty()) {
			int[][] ln_bits_index = new int[lo_alt_telefone_celular.size()][];
			lo_alt_telefone_celular.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}	
	
	/**
	 * Verifica se há algum BITs da transação atual que solicite o VALOR ORIGINAL
	 * @return
	 * TRUE = coleta o VALOR
	 * FALSE = não coleta o VALOR
	 */
	public boolean FidelidadeValorVerificar() {
		// True when any entry collects the original amount. An empty list yields false.
		boolean lb_valor = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_original.ib_collect) {
				lb_valor = true; 
				break;
			}
		}
		return lb_valor;
	}
    /*
     * Narrows the candidate entries (in_bits_index rows) step by step and decides whether a field must
     * be collected, based on the flows configured per parameter.
     */


    /**
     * Keeps only rows whose flow collects the original value. An empty result throws and leaves
     * in_bits_index unchanged. A non-empty result replaces it and then advances the state, so the
     * order of filter calls shapes later checks.
     */
    public void FidelidadeValorFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_valor = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].valor_original.ib_collect) {
                lo_alt_valor.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_valor.isEmpty()) {
            // Sized exactly to the matches so toArray fills it in place without allocating a new
            // array.
            int[][] ln_bits_index = new int[lo_alt_valor.size()][];
            lo_alt_valor.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * Returns true on the first row whose flow collects the transaction location. With an empty
     * in_bits_index it returns false.
     */
    public boolean FidelidadeLocalVerificar() throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_local_transacao = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].local_transacao.ib_collect) {
                lb_local_transacao = true;

                break;
            }
        }

        return lb_local_transacao;
    }

    /**
     * Same contract as FidelidadeValorFiltrar, applied to the location flag. Call it only after
     * FidelidadeLocalVerificar returns true, or it throws.
     */
    public void FidelidadeLocalFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_local_transacao = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].local_transacao.ib_collect) {
                lo_alt_local_transacao.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_local_transacao.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_local_transacao.size()][];
            lo_alt_local_transacao.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects the transaction number. Unlike the Filtrar methods, it has
     * no side effects.
     */
    public boolean FidelidadeDocumentoNumeroVerificar() {
        boolean lb_documento_numero = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].numero_transacao.ib_collect) {
                lb_documento_numero = true;

                break;
            }
        }

        return lb_documento_numero;
    }

    /**
     * Narrows to rows collecting the transaction number, then advances state. It throws if none
     * match.
     */
    public void FidelidadeDocumentoNumeroFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_documento_numero = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].numero_transacao.ib_collect) {
                lo_alt_documento_numero.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_documento_numero.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_documento_numero.size()][];
            lo_alt_documento_numero.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects the product code.
     */
    public boolean FidelidadeCodigoProdutoVerificar() {
        boolean lb_codigo_produto = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].codigo_produto.ib_collect) {
                lb_codigo_produto = true;

                break;
            }
        }

        return lb_codigo_produto;
    }

    /**
     * Narrows to rows collecting the product code, then advances state. It throws if none match.
     */
    public void FidelidadeCodigoProdutoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_codigo_produto = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].codigo_produto.ib_collect) {
                lo_alt_codigo_produto.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_codigo_produto.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_codigo_produto.size()][];
            lo_alt_codigo_produto.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects the product quantity.
     */
    public boolean FidelidadeQuantidadeVerificar() {
        boolean lb_quantidade_produto = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].quantidade_produto.ib_collect) {
                lb_quantidade_produto = true;

                break;
            }
        }

        return lb_quantidade_produto;
    }

    /**
     * Narrows to rows collecting the product quantity, then advances state. It throws if none
     * match.
     */
    public void FidelidadeQuantidadeFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_quantidade_produto = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].quantidade_produto.ib_collect) {
                lo_alt_quantidade_produto.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_quantidade_produto.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_quantidade_produto.size()][];
            lo_alt_quantidade_produto.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects another product.
     */
    public boolean OutroProdutoVerificar() {
        boolean lb_outro_produto = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].outro_produto.ib_collect) {
                lb_outro_produto = true;

                break;
            }
        }

        return lb_outro_produto;
    }

    /**
     * Narrows to rows collecting another product, then advances state. It throws if none match.
     */
    public void OutroProdutoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_outro_produto = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].outro_produto.ib_collect) {
                lo_alt_outro_produto.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_outro_produto.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_outro_produto.size()][];
            lo_alt_outro_produto.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * Uses only the first network index, so in_rede_index must be non-empty.
     */
    public final DalbeTorValorLojaRedeConfiguracao ValorLojaRedeConfiguracaoGet() {
        return this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede;
    }

    /**
     * The filtered array replaces in_bits_index only when non-empty; otherwise the exception
     * leaves the previous rows untouched.
     */
    public void TransacaoPrimeiraParcelaDiasFiltrar(VeSInteger an_primeira_parcela) throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_coletado = an_primeira_parcela != null;

        ArrayList lo_vt_buffer = new ArrayList();

        int ln_index = 0;
        int[][] ln_bits_index = null;

        for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].dias_1parcela.ib_collect == lb_coletado) {
                lo_vt_buffer.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_vt_buffer.isEmpty()) {
            ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs que possibilitem continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * Builds a combination of per-network collect flags (0 for flow flags, 1 for parameter flags)
     * and returns whether the field must be collected; when not, it also filters with null so only
     * non-collecting flows remain.
     */
    public boolean TransacaoDiasPrimeiraParcelaColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_collect = false;
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = null;

        int ln_index = 0;

        lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index,
                this.io_cfg_data);

        for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                                .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                                    .is_rede, 0,
                this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                   .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                       .io_fluxos[this.in_bits_index[ln_index][2]].dias_1parcela.ib_collect);
        }

        // With no financing type set, all three first-instalment options take part; otherwise only
        // those matching the type are added.
        if (this.io_transaction.is_financiado == null) {
            for (ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++) {
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                    .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                           .is_rede, 1,
                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                       .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                               .ib_dias_parcelado_adm_1parcela_digitar);

                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                    .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                           .is_rede, 1,
                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                       .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                               .ib_dias_parcelado_loja_1parcela_digitar);

                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                    .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                           .is_rede, 1,
                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                       .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                               .ib_dias_venda_cdc_1parcela_predatar);
            }
        } else {
            if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(
                        this.io_transaction.is_financiado)) {
                // A financing query by card uses the predated-sale flag even when financed by the
                // administrator.
                if (!DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(
                            this.io_transaction.is_tipo)) {
                    for (ln_index = 0; ln_index < this.in_parametro_index.length;
                            ln_index++) {
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                            .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                                   .is_rede, 1,
                            this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                               .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                       .ib_dias_parcelado_adm_1parcela_digitar);
                    }
                } else {
                    for (ln_index = 0; ln_index < this.in_parametro_index.length;
                            ln_index++) {
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                            .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                                   .is_rede, 1,
                            this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                               .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                       .ib_dias_venda_cdc_1parcela_predatar);
                    }
                }
            } else {
                // Any other non-null financing value adds no parameter flags, so only the flow
                // flags and the cash entry below decide.
                if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(
                            this.io_transaction.is_financiado)) {
                    for (ln_index = 0; ln_index < this.in_parametro_index.length;
                            ln_index++) {
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                            .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                                   .is_rede, 1,
                            this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                               .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                       .ib_dias_parcelado_loja_1parcela_digitar);
                    }
                }
            }
        }

        // Cash payment adds a fixed "not collected" vote under the network constant passed here.
        if (this.ContaPagamentoDinheiro()) {
            lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
        }

        try {
            // Anything other than "ignored" counts as collect, including results that require the
            // field.
            lb_collect = (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

            if (!lb_collect) {
                // Must run inside the try, because this call can also throw the filter exception,
                // and that one should propagate unwrapped.
                this.TransacaoPrimeiraParcelaFiltrar(null);
            }
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
            throw new DalbeTorConfiguracaoPesquisarException(
                "Problemas ao verificar coleta do campo 'Data 1\u00aa parcela'",
                ao_ex_invalid_combination);
        }

        return lb_collect;
    }
}
