package dalbetor.structure;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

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
    private static final int[][] INDEX_EMPTY;

    /**
     * Variável que indica se a coleta da senha é para o código DalbeTor.
     */
    private static final Object DYNAMIC_VARIABLE_BOOLEAN_CODIGO_DALBETOR_COLLECT;

    /**
     * Índice do cartão consultado.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX;

    /**
     * Índice do cheque consultado.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX;

    /**
     * Índice do método de pagamento.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX;

    /**
     * Constante de indice de bits.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX;

    /**
     * Constante de indice de rede.
     */
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX;

    private HashMap io_mp_dynamic_variable = new HashMap();

    private final HashSet io_set_transaction_types = new HashSet();

    /**
     * Índices dos parâmetros.
     */
    private int[][] in_parametro_index;
    /**
     * Índices das redes.
     */
    private int[] in_rede_index;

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
    private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager;

    /**
     * Gerenciador dos índices do mapa de bits de configuração.
     */
    private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;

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

    private DalbeTorTransacao io_transaction;

    private DalbeTorConfiguracaoData io_cfg_data;

    private boolean ib_parametro_usar = false;

    private static final Comparator so_ordenador;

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
}
