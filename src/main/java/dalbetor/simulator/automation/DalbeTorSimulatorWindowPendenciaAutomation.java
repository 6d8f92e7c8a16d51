/*
 * Lists the pending sequentials held in V$PagueSimulatorComunication.io_smp_pendente and sends the
 * chosen one back through PendenciaResolver with the return code of the pressed button, then
 * closes itself.
 */
package dalbetor.simulator.automation;

import image.VBIImage;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import lib.graphic.VeSButton;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSLabel;
import lib.graphic.window.VeSWindowChild;
import lib.type.VeSInteger;

import dalbetor.common.DalbeTorUtil;

/**
 * Tela das transações deixadas pendentes pelo simulador ("Deixar pendente"): o sequencial
 * escolhido é confirmado (retorno 0) ou desfeito (retorno 9) junto ao V$PagueClient.
 */
@SuppressWarnings("serial")
public final class DalbeTorSimulatorWindowPendenciaAutomation extends VeSWindowChild {

	private final VeSComboBox io_cbx_sequencial;

	public DalbeTorSimulatorWindowPendenciaAutomation() {
		super("Pendência", 100, 100, 330, 130, false, true, false, false);

		io_ctn.add(new VeSLabel(10, 10, 80, 25, "Sequencial:"));
		// A snapshot of the keys in ascending order (the map is a TreeMap); transactions left
		// pending later only appear after the window is reopened.
		io_cbx_sequencial = new VeSComboBox(90, 10, 220, 25, V$PagueSimulatorComunication.io_smp_pendente.keySet().toArray());
		io_ctn.add(io_cbx_sequencial);

		io_ctn.add(new VeSButton(90, 50, 105, 25, "Confirmar", VBIImage.salvar_22x22, io_ie_confirmar));
		io_ctn.add(new VeSButton(205, 50, 105, 25, "Desfazer", VBIImage.sair_16x16, io_ie_desfazer));
	}

	/**
	 * Field initializers run before the rest of the constructor body, so both actions already
	 * exist when the buttons are created.
	 */
	Action io_ie_confirmar = new AbstractAction() {
		public void actionPerformed(ActionEvent ae_Evt) {
			Resolver(DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
		}
	};

	Action io_ie_desfazer = new AbstractAction() {
		public void actionPerformed(ActionEvent ae_Evt) {
			Resolver(DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
		}
	};

	/**
	 * The combo items are the map's VeSInteger keys, so the cast below holds.
	 */
	private void Resolver(VeSInteger an_retorno) {
		// With an empty list nothing is selected, so no request is sent, yet the window still
		// closes.
		if (io_cbx_sequencial.getSelectedItem() != null)
			V$PagueSimulatorComunication.PendenciaResolver((VeSInteger) io_cbx_sequencial.getSelectedItem(), an_retorno);

		dispose();
	}
}
