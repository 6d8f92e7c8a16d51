/*
 * Validates and stores the main transaction value typed into a money field. PreConsistenciaFazer
 * decides whether the field is collected, shown read-only or hidden, and loads its limits from the
 * datastore. DadoConsistir checks the typed value and turns range error codes into operator
 * messages. DadoSet writes the value to the transaction's in_valor, and DadoGravar stores it and
 * then passes it to the datastore filter. Every step reads the transaction manager's current
 * transaction and datastore.
 */
package dalbetor.client.graphic.transacao;

import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

public class DalbeTorCampoTransacaoValor extends DalbeTorCampoBaseDinheiroGenerico {
	public static final String NAME_VALOR_CANCELAMENTO = "Valor Cancelamento";

	public DalbeTorCampoTransacaoValor(final String as_name) {
		super(null, as_name);
		this.Inicializar();
	}

	public DalbeTorCampoTransacaoValor() {
		this("Valor");
	}

	private void Inicializar() {
		// Starting floor of 0.01, kept until PreConsistenciaFazer replaces it with the datastore
		// minimum on the collected path or on the read-only cancellation path.
		super.ValorMinimoSet(new VeSDecimal(0.01, true));
	}

	@Override
	protected void DadoSet(final VeSDecimal an_dado) {
		super.io_transaction_manager.TransactionGet().in_valor = an_dado;
	}

	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		// For an administrative cancellation the datastore checks the typed value first, before
		// the Cielo rule and the range checks run.
		if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)) {
			super.io_transaction_manager.io_datastore.TransacaoValorCancelamentoVerificar(this.getVeSDecimal());
		}
		//--
		// Cielo cancellation with a non-positive value keeps the focus on the field
		if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(super.io_transaction_manager.io_datastore.RedeNomeCapturar()) && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)
				&& this.getVeSDecimal().compareTo(0L) <= 0) {
			throw new DalbeTorNoFocusChangeSign();
		}
		//-- 
		try {
			// The base range checks and the contactless limit check both run inside this try, so
			// the error code of either one reaches the switch below.
			super.DadoConsistir();
			//--
			if (super.io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null) {
				// Only a card whose entry mode equals "Contactless", ignoring case, is checked
				// against the contactless upper limit; with no card object the check is skipped.
				if ("Contactless".equalsIgnoreCase(super.io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada)) {
					this.LimiteSuperiorSemContatoConsistir(this.getVeSDecimal());
				}
			}
			//---------------
		} catch (final DalbeTorProcessamentoException ex_1) {
			switch (ex_1.in_code) {
			case 30101:
				throw new DalbeTorProcessamentoException("VALOR INVÁLIDO\n", ex_1);
			case 30102:
				if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)) {
					// A cancellation that fails with this code also aborts and closes the
					// processing window before the message is thrown.
					DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowTransacaoProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
				}
				throw new DalbeTorProcessamentoException("VALOR INVÁLIDO\n", ex_1);
			case 30103:
				throw new DalbeTorProcessamentoException("VALOR EXCEDIDO\n", ex_1);
			case 30104:
				// contactless limit exceeded
				super.io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao = 9;
				// With VISIBLE set, this branch shows the pinpad text and the exception window,
				// resets the window process and leaves the switch without throwing. Without it,
				// message 109 is thrown instead.
				if (DalbeTorClient.VISIBLE) {
					try {
						super.io_transaction_manager.io_client.PinpadGet().PP_Display(super.io_transaction_manager.io_client.PinpadGet().DisplayFormatar("EXCEDE LIMITE\nSEM CONTATO"));
					} catch (final VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex) {
						ex.printStackTrace();
					}
					super.io_transaction_manager.io_client.new V$PagueClientWindowException(null, null, true, ex_1);
					DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowTransacaoProcessar.COMMAND_RESET_WINDOW_PROCESS);
				} else {
					throw new DalbeTorProcessamentoException(DalbeTorMessageOld.MessageGet(109).toString());
				}
			default:
				;
			}
		}
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		//--
		if (DalbeTorClient.VISIBLE) {
			this.setVisible(lb_coletar);
		} else {
			this.setVisible(false);
		}
		//--
		if (lb_coletar) {
			// The datastore limits replace the constructor's 0.01 floor only on this path and the
			// read-only cancellation path below.
			super.ValorMinimoSet(super.io_transaction_manager.io_datastore.TransacaoValorMinimoGet());
			super.ValorMaximoSet(super.io_transaction_manager.io_datastore.TransacaoValorMaximoGet());
			//--
			if (!this.isVisible() && (this.FixedValueGet() == null)) {
				// A hidden field with no fixed parameter value is filled through DadoColetar under
				// key "transacao_valor" with format ".##", and focus then moves on.
				super.DadoColetar("transacao_valor", ".##");
				this.transferFocus();
			}
			//---------------
			super.PreConsistenciaFazer();
		} else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)) {
			// When the value is not collected, a cancellation shows the original value as a
			// disabled field. This happens only if an original value exists and the card's
			// original entry was not "Código de Barras"; with no card object, only the original
			// value is required.
			if (((super.io_transaction_manager.TransactionGet().TransacaoCartaoGet() == null)
					|| !"Código de Barras".equals(super.io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada_original))
					&& (super.io_transaction_manager.TransactionGet().in_valor_original != null)) {
				this.setVisible(true);
				//--
				this.setVeSDecimal(super.io_transaction_manager.TransactionGet().in_valor_original);
				this.setEnabled(false);
				//--
				super.ValorMinimoSet(super.io_transaction_manager.io_datastore.TransacaoValorMinimoGet());
				super.ValorMaximoSet(super.io_transaction_manager.io_datastore.TransacaoValorMaximoGet());
			}
		}
	}

	@Override
	protected VeSDecimal FixedValueGet() {
		return super.ParametersGet().in_valor;
	}

	@Override
	protected final void FixedValueSet(final VeSDecimal an_value) {
		super.ParametersGet().in_valor = an_value;
	}

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		super.DadoGravar();
		//--
		this.TransacaoValorFiltrar();
	}

	protected void TransacaoValorFiltrar() throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
		// Runs after the base DadoGravar, so the datastore filters the in_valor that DadoSet has
		// just written.
		super.io_transaction_manager.DatastoreGet().TransacaoValorFiltrar(super.io_transaction_manager.TransactionGet().in_valor);
	}

	@Override
	public boolean isCollect() {
		return super.io_transaction_manager.io_datastore.TransacaoValorColetaVerificar();
	}

}
