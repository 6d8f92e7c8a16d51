package dalbetor.client.graphic.transacao.cartao;

import dalbetor.client.graphic.DalbeTorTransacaoComponenteManipular;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoNsu;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoParcelas;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoPrimeiraParcelaValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoSaqueValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoTaxaEmbarqueValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoTaxaServicoValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValorEntrada;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValorOriginal;
import dalbetor.client.graphic.transacao.DalbeTorWindowTransacaoProcessar;
import dalbetor.client.graphic.transacao.administracao.DalbeTorBotaoAdministracaoCancelamentoProcessar;
import dalbetor.client.graphic.transacao.cheque.DalbeTorCampoChequeCMC7;
import dalbetor.client.graphic.transacao.cheque.DalbeTorCampoChequeCPFCNPJ;
import dalbetor.client.graphic.transacao.conta.DalbeTorCampoContaCodigoBarras;
import dalbetor.client.graphic.transacao.fidelidade.DalbeTorCampoFidelidadeCPF;
import dalbetor.client.graphic.transacao.cartao.produto.VSPagueBotaoProdutoInformacaoAdicional;
import dalbetor.client.graphic.transacao.cartao.produto.VSPagueCampoProdutoValor;
import dalbetor.client.graphic.transacao.cartao.produto.VSPagueCampoQuantidade;
import dalbetor.client.graphic.transacao.cartao.produto.VSPagueListaOutroProduto;
import dalbetor.client.graphic.transacao.cartao.produto.VSPagueListaProdutoPrincipal;
import dalbetor.client.graphic.transacao.cartao.produto.VSPagueListaProdutoSecundario;
import dalbetor.client.graphic.transacao.cartao.taxa.VSPagueCampoAdquirenteMelhorTaxa;
import dalbetor.client.graphic.transacao.telefone.DalbeTorCampoTelefoneDDD;
import dalbetor.client.graphic.transacao.telefone.DalbeTorCampoTelefoneNumero;
import dalbetor.client.graphic.transacao.telefone.DalbeTorCampoTelefoneOperadora;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Janela das transações com cartão. Cada componente decide pela configuração se é coletado, então a mesma lista
 * serve às operações de cartão (o cartão lido por código de barras vai pela consulta do QR Code); o cancelamento e a
 * troca de senha (cartão e senhas no PIN-Pad) têm a sua.
 */
@SuppressWarnings("serial")
public class DalbeTorWindowTransacaoCartaoProcessar extends DalbeTorWindowTransacaoProcessar
{
	private static final int WIDTH  = 480;
	private static final int HEIGHT = 420;

	public DalbeTorWindowTransacaoCartaoProcessar(DalbeTorClientTransactionManager ao_transaction_manager)
	{
		// The window title is the transaction type. Cancellation, password change and pending
		// transactions each get their own component list, and every other type uses
		// ComponentesGet. The transaction must already exist, since its type is read with no null
		// check.
		this(ao_transaction_manager.TransactionGet().is_tipo, DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(ao_transaction_manager.TransactionGet().is_tipo) ? CancelamentoComponentesGet()
			: DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(ao_transaction_manager.TransactionGet().is_tipo) ? new DalbeTorTransacaoComponenteManipular[] { new VSPagueCampoCartaoNumero(), new V$PagueBotaoCartaoTrocarSenhaProcessar() }
			// the pending transactions have no parameter (DalbeTorConfiguracaoPesquisar): only the button that sends them
			: DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE.equals(ao_transaction_manager.TransactionGet().is_tipo) ? new DalbeTorTransacaoComponenteManipular[] { new DalbeTorBotaoCartaoProcessar() } : ComponentesGet(),
			ao_transaction_manager, null);
	}

	/**
	 * Lets callers give their own title and component list. ao_parameters may be null, as the
	 * other constructor passes it.
	 */
	public DalbeTorWindowTransacaoCartaoProcessar(String as_title, DalbeTorTransacaoComponenteManipular[] ao_component_list, DalbeTorClientTransactionManager ao_transaction_manager, DalbeTorTransacao ao_parameters)
	{
		super(as_title, WIDTH, HEIGHT, 10, 10, ao_transaction_manager, ao_parameters, ao_component_list);
	}

	/**
	 * A transação pedida sem cartão (pela janela) recebe o cartão que os componentes preenchem.
	 */
	@Override
	protected void Inicializar(DalbeTorTransacaoComponenteManipular[] ao_lista_componentes)
	{
		// Runs before super.Inicializar so the components find a card to fill, and also an account
		// for a bill payment. With no transaction, nothing is created, and an existing card or
		// account is kept.
		if (io_transaction_manager.TransactionGet() != null && io_transaction_manager.TransactionGet().TransacaoCartaoGet() == null)
			io_transaction_manager.TransactionGet().TransacaoCartaoInstanciar();
		// A conta a pagar pela janela: o cartão paga a conta que os componentes preenchem
		if (io_transaction_manager.TransactionGet() != null && DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction_manager.TransactionGet().is_tipo) && io_transaction_manager.TransactionGet().TransacaoContaRelacaoGet() == null)
			io_transaction_manager.TransactionGet().TransacaoContaAdd();
		super.Inicializar(ao_lista_componentes);
	}

	/**
	 * Cartão (ou cheque, conta, telefone, participante de fidelidade), tipo, produtos, valores, financiador, parcelas, consultas e o
	 * botão que envia a transação.
	 */
	protected static DalbeTorTransacaoComponenteManipular[] ComponentesGet()
	{
		// Components the configuration does not want skip themselves, so one list serves every
		// card operation. DalbeTorCampoChequeCMC7 comes before DalbeTorCampoChequeCPFCNPJ because
		// only the former creates the cheque the latter writes to.
		return new DalbeTorTransacaoComponenteManipular[] {
			new DalbeTorCampoTransacaoNsu(),
			new VSPagueCampoCartaoNumero(),
			new DalbeTorCampoChequeCMC7(),
			new DalbeTorCampoChequeCPFCNPJ(),
			new DalbeTorCampoContaCodigoBarras(),
			new DalbeTorCampoTelefoneOperadora(),
			new DalbeTorCampoTelefoneDDD(),
			new DalbeTorCampoTelefoneNumero(),
			new DalbeTorCampoFidelidadeCPF(),
			new VSPagueListaTransacaoTipoCartao(),
			new VSPagueListaProdutoPrincipal(),
			new VSPagueListaProdutoSecundario(),
			new VSPagueCampoQuantidade(),
			new DalbeTorCampoTransacaoValor(),
			new VSPagueCampoProdutoValor(),
			new VSPagueListaOutroProduto(),
			new VSPagueListaTransacaoFinanciador(),
			new DalbeTorCampoTransacaoValorEntrada(),
			new DalbeTorCampoTransacaoSaqueValor(),
			new DalbeTorCampoTransacaoTaxaServicoValor(),
			new DalbeTorCampoTransacaoTaxaEmbarqueValor(),
			new DalbeTorCampoTransacaoParcelas(),
			new DalbeTorCampoTransacaoPrimeiraParcelaValor(),
			new VSPagueBotaoProdutoInformacaoAdicional(),
			new VSPagueCampoBotaoConsultarGenerico(),
			new VSPagueClientTransacaoCartaoConsultaCrediario(),
			new VSPagueClientTransacaoCartaoConsultaCrediarioParcelas(),
			new VSPagueListaTransacaoOpcao(),
			new VSPagueCampoAdquirenteMelhorTaxa(),
			new VSPagueClientTransacaoCartaoConversaoMoeda(),
			new VSPagueBotaoTransacaoQrCodeConsultar(),
			new DalbeTorBotaoCartaoProcessar()
		};
	}

	/**
	 * Valor da transação original, cartão (que consulta a original), valor a cancelar e confirmação.
	 */
	private static DalbeTorTransacaoComponenteManipular[] CancelamentoComponentesGet()
	{
		// The original value comes before the card, whose field consults the original transaction.
		// The value field is reused under NAME_VALOR_CANCELAMENTO for the amount to cancel.
		return new DalbeTorTransacaoComponenteManipular[] {
			new DalbeTorCampoTransacaoValorOriginal(),
			new VSPagueCampoCartaoNumero(),
			new DalbeTorCampoTransacaoValor(DalbeTorCampoTransacaoValor.NAME_VALOR_CANCELAMENTO),
			new DalbeTorBotaoAdministracaoCancelamentoProcessar()
		};
	}
}
