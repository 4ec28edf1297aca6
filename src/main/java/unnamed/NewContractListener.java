/*
 * New-contract action: opens an empty contract dialog. If the dialog returns a contract and the
 * service inserts it with a positive result, the action generates its document from the template
 * for the own company and the chosen client, as a new-contract operation by the current user, then
 * reloads the report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.ContracteTipOperatie;
import ro.ixsanix.contracte.gui.ContracteReport;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public final class NewContractListener implements ActionListener {

	private ContracteReport report;
	
	public NewContractListener(final ContracteReport report) {
		this.report = report;
	}
	
	public void actionPerformed(ActionEvent e) {

		final Contract contract = ContracteReport.showAddContractDialog(null);
		// A cancelled dialog or an insert result of zero or less skips both document generation
		// and the reload.
		if (contract!=null && ContractService.getInstance().insertContract(contract)>0) {
			final ClientPersJuridica firma = ClientService.getInstance().getOwnCompany();
			ContractService.getInstance().generateContractDocument(firma, contract.getClient(),contract, 
					contract.getTemplate(), ContracteTipOperatie.ContractNou, AdministrationPanel.currentUser);
			report.reloadData();
		}
	}

}
