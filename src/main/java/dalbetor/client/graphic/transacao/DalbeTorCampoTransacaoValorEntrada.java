/*
 * Validates and stores an entry value that must stay below the transaction's main value.
 * PreConsistenciaFazer bounds it between the datastore's entry minimum and the smaller of in_valor
 * minus 0.01 and the configured entry maximum. in_valor must already be set, because subtract is
 * called on it. For example, with in_valor 100.00 the cap is 50.00 when the configured maximum is
 * 50.00, and 99.99 when that maximum is 200.00 or null. DadoSet writes the result to the
 * transaction's in_valor_entrada.
 */
package dalbetor.client.graphic.transacao;

import lib.VeSUtil;
import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

public final class DalbeTorCampoTransacaoValorEntrada extends DalbeTorCampoBaseDinheiroGenerico {
	public DalbeTorCampoTransacaoValorEntrada() {
		this("Valor da Entrada", null);
	}

	//------------------------------------------------------------------------------------------------
	public DalbeTorCampoTransacaoValorEntrada(final String as_name_default, final String as_texto) {
		// These default limits hold only until PreConsistenciaFazer sets the real ones from the
		// datastore and the transaction.
		super(VALOR_MINIMO_DEFAULT, VALOR_MAXIMO_DEFAULT, as_texto, as_name_default);
	}

	//------------------------------------------------------------------------------------------------
	@Override
	protected VeSDecimal FixedValueGet() {
		return super.ParametersGet().in_valor_entrada;
	}

	@Override
	protected final void FixedValueSet(final VeSDecimal an_value) {
		super.ParametersGet().in_valor_entrada = an_value;
	}

	//------------------------------------------------------------------------------------------------
	@Override
	protected void DadoSet(final VeSDecimal an_dado) {
		super.io_transaction_manager.TransactionGet().in_valor_entrada = an_dado;
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		try {
			super.DadoConsistir();
		} catch (final DalbeTorProcessamentoException ex) {
			// Code 30102 is replaced by message 10, adapted by the datastore for the current
			// network; every other code is rethrown unchanged.
			switch (ex.in_code) {
			case 30102:
				throw new DalbeTorProcessamentoException(
						super.io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(10), false).toString(), ex);
			default:
				throw ex;
			}
		}
	}

	//------------------------------------------------------------------------------------------------
	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		// Without a visible client the field stays hidden even when it is collected, so it takes
		// the DadoColetar path below.
		this.setVisible(DalbeTorClient.VISIBLE ? lb_coletar : false);
		//---------------
		if (lb_coletar) {
			// May be null. In that case only the transaction value limits the maximum.
			final VeSDecimal lo_maximo_parametrizado = super.io_transaction_manager.io_datastore.ValorEntradaMaximoGet();
			//---------------
			// upper bound: the smaller of (transaction value - 0.01) and the configured maximum
			super.ValorMaximoSet((lo_maximo_parametrizado != null)
					? VeSUtil.min(super.io_transaction_manager.TransactionGet().in_valor.subtract(0.01), lo_maximo_parametrizado)
					: super.io_transaction_manager.TransactionGet().in_valor.subtract(0.01));
			//---------------
			super.ValorMinimoSet(super.io_transaction_manager.io_datastore.ValorEntradaMinimoGet());
			//---------------
			if (!this.isVisible() && (this.FixedValueGet() == null)) {
				// Unlike the main value field, the hidden path passes a null key to DadoColetar.
				super.DadoColetar(null, ".##");
				this.transferFocus();
			}
			//---------------
			super.PreConsistenciaFazer();
		}
	}

	@Override
	public boolean isCollect() {
		boolean ib_collect = false;
		try {
			// If the configuration lookup fails, the trace is printed and false is returned, so
			// the field is neither shown nor collected.
			ib_collect = super.io_transaction_manager.io_datastore.ValorEntradaColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
		}
		return ib_collect;
	}
}
