/*
 * A scrolled single-selection list lets the operator pick one option for a transaction window, and
 * the subclass stores the choice through DadoSet. PreConsistenciaFazer shows the list only when it
 * has options and, when a fixed value exists, selects it and disables the list. DadoConsistir
 * demands a selection while the list is on screen, and DadoGravar hands the selected item's text
 * to DadoSet. DadoColetar instead sends the options to the commercial application and selects the
 * one it names. Configurar must run first, because DadoColetar, FluxoSalvar, FluxoRetroceder and
 * ParametersGet all go through the transaction manager it sets.
 */
package dalbetor.client.graphic;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import lib.graphic.VeSList;
import lib.type.VeSString;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Lista de opções de uma janela de transação: o operador escolhe um item, que é gravado por <code>DadoSet</code>.
 * Sem janela visível, a escolha é pedida à aplicação comercial.
 */
@SuppressWarnings("serial")
public abstract class DalbeTorListaBaseGenerica extends JScrollPane implements DalbeTorTransacaoComponenteManipular
{
	/**
	 * The one-argument constructor uses this width; the height is always HEIGHT_DEFAULT.
	 */
	public static final int WIDTH_DEFAULT  = 200;
	public static final int HEIGHT_DEFAULT = 80;

	/**
	 * Lista com as opções; a passagem de foco segue o fluxo da janela.
	 */
	protected final class Lista extends VeSList
	{
		/**
		 * DadoColetar sizes its option array from this model count.
		 */
		public int getItemCount()
		{
			return getModel().getSize();
		}

		public Object getSelectedItem()
		{
			return getSelectedValue();
		}

		@Override
		public void transferFocus()
		{
			// The inner list hands focus transfer to the scroll pane, so leaving the list follows
			// the pane's own transferFocus rule.
			DalbeTorListaBaseGenerica.this.transferFocus();
		}
	}

	protected final Lista io_lt_list = new Lista();
	protected DalbeTorClientTransactionManager io_transaction_manager;
	protected String is_hint;
	/**
	 * Stays -1 until FluxoSalvar runs; FluxoRetroceder passes the value to Back unchanged.
	 */
	private int in_datastore_estado = -1;

	public DalbeTorListaBaseGenerica(String as_name)
	{
		this(WIDTH_DEFAULT, as_name);
	}

	public DalbeTorListaBaseGenerica(int an_width, String as_name)
	{
		setBounds(0, 0, an_width, HEIGHT_DEFAULT);
		setName(as_name);
		io_lt_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setViewportView(io_lt_list);
	}

	/**
	 * Valor fixo (parâmetro da transação) a ser escolhido sem o operador; <code>null</code> sem valor fixo.
	 */
	protected abstract Object FixedValueGet();

	protected abstract void DadoSet(String as_dado);

	/**
	 * Grava o valor fixo como a escolha.
	 */
	protected void FixedValueSet()
	{
		// FixedValueGet must return non-null here, because its result is converted with toString.
		DadoSet(FixedValueGet().toString());
	}

	/**
	 * Mostra a lista quando há opções; um valor fixo fica escolhido e a lista desabilitada.
	 */
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
	{
		// The list is hidden when VISIBLE is false or the model is empty.
		setVisible(DalbeTorClient.VISIBLE && isCollect());
		final Object lo_fixo = FixedValueGet();
		if (lo_fixo != null)
			io_lt_list.setSelectedValue(lo_fixo, true);
		// The list is disabled when a fixed value exists, even if that value is not in the model
		// and so nothing gets selected.
		setEnabled(lo_fixo == null);
	}

	public boolean isCollect()
	{
		return io_lt_list.getModel().getSize() > 0;
	}

	/**
	 * Com a lista na tela, uma opção tem de estar escolhida.
	 */
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
	{
		// A hidden list skips this check, so an empty list passes without a selection.
		if (DalbeTorClient.VISIBLE && isVisible() && io_lt_list.getSelectedValue() == null)
			throw new DalbeTorProcessamentoException("Selecione uma opção: " + getName());
	}

	public void DadoGravar() throws DalbeTorProcessamentoException
	{
		// With no selection the stored data is left as it was; only DadoReset clears it, by
		// calling DadoSet(null).
		if (io_lt_list.getSelectedValue() != null)
			DadoSet(io_lt_list.getSelectedValue().toString());
	}

	public void DadoReset()
	{
		io_lt_list.clearSelection();
		DadoSet(null);
	}

	/**
	 * Pede a escolha à aplicação comercial, com as opções da lista, e a deixa selecionada; a resposta tem de ser
	 * uma das opções.
	 */
	public void DadoColetar(String as_keyword, String as_mask_default) throws DalbeTorProcessamentoException
	{
		try
		{
			final DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation();
			lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
			lo_automation_send.automacao_coleta_mensagem = getName();
			lo_automation_send.automacao_coleta_tipo = "X";
			lo_automation_send.automacao_coleta_mascara = as_mask_default;
			lo_automation_send.automacao_coleta_palavra_chave = as_keyword;
			// The options go out in model order, so an option's index here is also its index in
			// the list.
			lo_automation_send.automacao_coleta_opcao = new String[io_lt_list.getItemCount()];
			for (int ln_item = 0; ln_item < lo_automation_send.automacao_coleta_opcao.length; ln_item++)
				lo_automation_send.automacao_coleta_opcao[ln_item] = io_lt_list.getModel().getElementAt(ln_item).toString();

			io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 120000, true, null);
			final DalbeTorClientToAutomation lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

			// A null or empty answer cancels the transaction.
			if (lo_automation_receive.automacao_coleta_informacao == null || lo_automation_receive.automacao_coleta_informacao.length() <= 0)
				throw new DalbeTorProcessamentoException("Transação cancelada: Informação não recebida da Aplicação Comercial");

			// The answer is trimmed, and both sides are compared without accents and ignoring
			// case; the first match wins. For example, the answer " CREDITO " selects the option
			// "Crédito".
			for (int ln_item = 0; ln_item < lo_automation_send.automacao_coleta_opcao.length; ln_item++)
				// As opções vão à aplicação comercial sem acentos
				if (VeSString.AcentoTirar(lo_automation_send.automacao_coleta_opcao[ln_item]).equalsIgnoreCase(VeSString.AcentoTirar(lo_automation_receive.automacao_coleta_informacao.trim())))
				{
					io_lt_list.setSelectedIndex(ln_item);
					return;
				}
			// An answer that matches no option also cancels.
			throw new DalbeTorProcessamentoException("Transação cancelada: Dados inválidos recebidos pela aplicação comercial");
		}
		catch (DalbeTorClientException ex)
		{
			throw new DalbeTorProcessamentoException(ex);
		}
	}

	public final void Configurar(DalbeTorClientTransactionManager ao_interface) throws IllegalArgumentException
	{
		// A null manager is refused, so the later calls that go through it cannot start from null.
		if (ao_interface == null)
			throw new IllegalArgumentException("ao_interface não pode ser null.");
		io_transaction_manager = ao_interface;
	}

	public final void FluxoSalvar()
	{
		in_datastore_estado = io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();
	}

	public final void FluxoRetroceder()
	{
		try
		{
			io_transaction_manager.io_datastore.Back(in_datastore_estado);
		}
		catch (Exception ao_exception)
		{
			// Failures of Back are not rethrown; they are passed to the client's window exception.
			io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
		}
	}

	protected DalbeTorTransacao ParametersGet()
	{
		return io_transaction_manager.TransactionGet();
	}

	@Override
	public void transferFocus()
	{
		DalbeTorTransactionFieldUtil.transferFocus(this);
	}

	@Override
	public void setEnabled(boolean ab_enabled)
	{
		super.setEnabled(ab_enabled);
		io_lt_list.setEnabled(ab_enabled);
	}

	public JComponent[] ComponenteUsuarioInteracaoGet()
	{
		return new JComponent[] {io_lt_list};
	}

	public boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes)
	{
		// The interaction components cannot be replaced; the caller gets false.
		return false;
	}

	public String HintGet()
	{
		return is_hint;
	}

	public boolean isEditable()
	{
		// Editability follows the enabled state, which setEnabled also applies to the inner list.
		return isEnabled();
	}

	public void setEditable(boolean ab_editable)
	{
		setEnabled(ab_editable);
	}
}
