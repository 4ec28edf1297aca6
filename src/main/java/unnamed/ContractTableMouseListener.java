/*
 * Shows a one-item edit menu when a contract table row is pressed with anything other than the
 * left button. The row under the pointer selects the contract from the report's data.
 * EditContractListener later reads this listener's report field to reload it after editing.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.gui.ContracteReport;

public final class ContractTableMouseListener implements MouseListener {

	final ContracteReport report;
	
	public ContractTableMouseListener(final ContracteReport report) {
		this.report=report;
	}
	
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		
	}

	public void mousePressed(MouseEvent e) {
		
		 // meniul nu apare la click stanga
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0)
            return;
		
        JTable source = (JTable) e.getSource();
        int row = source.rowAtPoint(e.getPoint());

        // A press below the last row gives -1, so no menu appears.
        if (row == -1) return; 

        // The view row index is used unchanged as the position in the report's data vector.
        Contract contract = (Contract) ContracteReport.getData(report).elementAt(row);
        JPopupMenu popupMenu = new JPopupMenu();

        JMenuItem item = new JMenuItem("Modifica");
        item.addActionListener(new EditContractListener(this,contract,popupMenu));
        popupMenu.add(item);
        
        popupMenu.setInvoker(ContracteReport.getTable(report));
        popupMenu.show(e.getComponent(), e.getX(), e.getY());
	}

	public void mouseReleased(MouseEvent e) {
	
	}

}
