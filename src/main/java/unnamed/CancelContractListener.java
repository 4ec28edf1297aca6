/*
 * Cancel button handler: clears the panel's result bean so the caller reads null, then closes the
 * hosting dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelContractListener implements ActionListener {

	private ContractEditPanel panel;

	CancelContractListener(final ContractEditPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e) {
	
		panel.bean = null;
		panel.dialogInterface.close();
	}

}
