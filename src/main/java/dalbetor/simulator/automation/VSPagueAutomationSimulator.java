package dalbetor.simulator.automation;

import lib.graphic.window.VBIWindowMain;

import dalbetor.common.DalbeTorVersao;

/**
 * Início do V$PagueAutomationSimulator: a janela principal com as telas de simulação da automação
 * por socket (DalbeTorSimulatorWindowAutomation) e por arquivos (DalbeTorSimulatorWindowAutomationFile).
 */
public final class VSPagueAutomationSimulator extends VBIWindowMain {

	private VSPagueAutomationSimulator(String[] as_arguments) throws Throwable {
		// Largura para as duas telas lado a lado.
		super(0, 0, 1320, 620, new DalbeTorVersao("V$PagueAutomationSimulator", "Simulador de Automação"), as_arguments, true, true, true, true, null, null);
	}

	public static void main(String[] as_arguments) throws Throwable {
		new VSPagueAutomationSimulator(as_arguments);
		// The file screen starts at x 735, inside the 1320-pixel width the main window sets aside
		// for both screens.
		new DalbeTorSimulatorWindowAutomationFile().setLocation(735, 0);
		new DalbeTorSimulatorWindowAutomation();
	}
}
