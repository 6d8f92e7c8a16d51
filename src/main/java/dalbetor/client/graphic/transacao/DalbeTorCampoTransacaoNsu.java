/*
 * Field for the original transaction's NSU, shown and collected only when the datastore's NSU
 * check allows it. Its fixed value comes from the parameters' in_nsu_original, and whatever it
 * writes goes into the current transaction's in_nsu_original.
 */
package dalbetor.client.graphic.transacao;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorCampoBaseNumericoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * NSU da transação original, quando o fluxo o coleta (reimpressão); vazio, vale a última transação.
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoTransacaoNsu extends DalbeTorCampoBaseNumericoGenerico {

	public DalbeTorCampoTransacaoNsu() {
		super(90, 12, "NSU");
	}

	@Override
	protected void DadoSet(final VeSInteger an_valor) {
		// Null and zero both store null; typing 0, for example, leaves in_nsu_original null rather
		// than a zero NSU.
		this.io_transaction_manager.TransactionGet().in_nsu_original = (an_valor == null) || (an_valor.compareTo(0L) == 0) ? null : an_valor;
	}

	@Override
	protected VeSInteger FixedValueGet() {
		return this.ParametersGet().in_nsu_original;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		// Visible only when the global VISIBLE flag and collection are both on. When the field is
		// not collected, the base preparation is skipped entirely.
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar)
			super.PreConsistenciaFazer();
	}

	@Override
	public boolean isCollect() {
		return this.io_transaction_manager.io_datastore.TransacaoNSUColetaVerificar();
	}
}
