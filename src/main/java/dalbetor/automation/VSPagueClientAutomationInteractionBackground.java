/*
 * Adds nothing to DalbeTorClientAutomationInteraction: it only hands the transaction manager and
 * comm link to the base constructor, and the driver class extends it.
 */
package dalbetor.automation;

import lib.comm.VeSComm;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;

public class VSPagueClientAutomationInteractionBackground extends DalbeTorClientAutomationInteraction {

	public VSPagueClientAutomationInteractionBackground(DalbeTorClientTransactionManager ao_transaction_manager,VeSComm ao_comm) throws Exception {
		super(ao_transaction_manager, ao_comm);
	}
}
