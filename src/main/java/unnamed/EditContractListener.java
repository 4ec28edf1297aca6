/*
 * Edit action from the contract table popup: it reopens the contract dialog with the clicked
 * contract. A non-null result is updated through the service and the report reloads; a cancelled
 * dialog changes nothing. The popup is hidden in both cases.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.gui.ContracteReport;

final class EditContractListener implements ActionListener {

	private Contract contract;
	private JPopupMenu menu;
	private ContractTableMouseListener mouseListener;
	
	EditContractListener(final ContractTableMouseListener mouseListener, final Contract contract, final JPopupMenu menu) {
		this.mouseListener = mouseListener;
		this.contract=contract;
		this.menu = menu;
	}
	
	public void actionPerformed(ActionEvent e) {
		final Contract edited = ContracteReport.showAddContractDialog(contract);
		if (edited!=null) {
			ContractService.getInstance().updateContract(edited);
			mouseListener.report.reloadData();
		}
		menu.setVisible(false);
	}

}
