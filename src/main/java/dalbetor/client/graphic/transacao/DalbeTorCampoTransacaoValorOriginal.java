/*
 * Collects the original transaction value and, once stored, can consult the transaction log with
 * it. DadoSet routes the value according to the transaction type. PreConsistenciaFazer sets a
 * fixed 0.01 floor and decides whether the field is collected. DadoConsistir maps range errors to
 * operator messages, and DadoGravar runs the log consultation and handles its failure, using the
 * transaction manager's current transaction throughout.
 */
package dalbetor.client.graphic.transacao;

import javax.swing.SwingUtilities;

import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

public final class DalbeTorCampoTransacaoValorOriginal extends DalbeTorCampoBaseDinheiroGenerico {
	public DalbeTorCampoTransacaoValorOriginal() {
		super("Valor da Transação");
	}

	//------------------------------------------------------------------------------------------------
	@Override
	protected void DadoSet(final VeSDecimal an_dado) {
		//--
		if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)) {
			// For a card confirmation the value becomes the parameters' maximum rather than the
			// transaction value; in both branches in_valor_original receives it as well.
			final DalbeTorTransacao transacao = super.io_transaction_manager.TransactionGet();
			super.ParametersGet().in_valor_maximo = an_dado;
			//--
			transacao.in_valor_original = an_dado;
		} else {
			final DalbeTorTransacao transacao = super.io_transaction_manager.TransactionGet();
			// Every other transaction type stores the value as both in_valor and
			// in_valor_original.
			super.io_transaction_manager.TransactionGet().in_valor = an_dado;
			//--
			transacao.in_valor_original = an_dado;
		}
	}

	//------------------------------------------------------------------------------------------------
	@Override
	protected VeSDecimal FixedValueGet() {
		return super.ParametersGet().in_valor_original;
	}

	@Override
	protected final void FixedValueSet(final VeSDecimal an_value) {
		super.ParametersGet().in_valor_original = an_value;
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		// The 0.01 floor set below applies whether or not the value is collected, and no maximum
		// is loaded here.
		final boolean lb_coletar = this.isCollect();
		//--
		this.setVisible(DalbeTorClient.VISIBLE ? lb_coletar : false);
		//--
		super.ValorMinimoSet(new VeSDecimal("0.01"));
		//--
		if (lb_coletar) {
			//--
			if (!this.isVisible() && (this.FixedValueGet() == null)) {
				// Same hidden path as the main value field: DadoColetar under key
				// "transacao_valor" with format ".##", then focus moves on.
				super.DadoColetar("transacao_valor", ".##");
				//--
				this.transferFocus();
			}
			//---------------
			super.PreConsistenciaFazer();
		}
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public final void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		// Unlike the main value field, a Cielo cancellation is held on the field for any value at
		// or below VALOR_MINIMO_DEFAULT, not just zero or below.
		if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(super.io_transaction_manager.io_datastore.RedeNomeCapturar()) && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)
				&& this.getVeSDecimal().compareTo(VALOR_MINIMO_DEFAULT) <= 0) {
			throw new DalbeTorNoFocusChangeSign();
		}
		//--
		try {
			super.DadoConsistir();
			//---------------
		} catch (final DalbeTorProcessamentoException ex) {
			// The three range codes get the operator's message; any other code is thrown as it came.
			switch (ex.in_code) {
			case 30101:
				throw new DalbeTorProcessamentoException("VALOR INVÁLIDO", ex);
			case 30102:
				throw new DalbeTorProcessamentoException("VALOR INVÁLIDO", ex);
			case 30103:
				throw new DalbeTorProcessamentoException("VALOR EXCEDIDO", ex);
			default:
				throw ex;
			}
		}
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public final void DadoReset() {
		super.DadoReset();
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public final void DadoGravar() throws DalbeTorProcessamentoException {
		//--
		super.DadoGravar();
		//--
		if (super.io_transaction_manager.io_datastore.TransacaoConsultaLogVerificar()) {
			try {
				// Runs only after the base store and only when the datastore enables log
				// consultation; on success, a card confirmation also has in_valor set back to
				// null.
				super.io_transaction_manager.TransactionLogConsult();
				//--
				if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)) {
					//--
					super.io_transaction_manager.TransactionGet().in_valor = null;
				}
				//---------------
			} catch (final DalbeTorException ex) {
				// A failed consultation is recorded and reported only outside an administrative
				// cancellation; a cancellation continues as if the consultation succeeded.
				if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(super.io_transaction_manager.TransactionGet().is_tipo)) {
					super.io_transaction_manager.TransactionGet().io_problem = ex;
					//---------------
					if (DalbeTorClient.VISIBLE) {
						super.io_transaction_manager.io_client.new V$PagueClientWindowException(null, "", true, ex);
						// The close command is queued on the Swing event thread, so it runs after
						// the current event handling and after the exception window built above.
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								DalbeTorWindowProcessar.ComponentSendCommandToItsWindow(DalbeTorCampoTransacaoValorOriginal.this, DalbeTorWindowProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
							}
						});
					} else {
						// Without a visible client, the exception window is built with false in
						// place of true, and no window is closed.
						super.io_transaction_manager.io_client.new V$PagueClientWindowException(null, "", false, ex);
					}
				}
			}
		}
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public boolean isCollect() {
		return super.io_transaction_manager.io_datastore.TransacaoValorOriginalColetaVerificar();
	}
}
