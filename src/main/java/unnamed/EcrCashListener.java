/*
 * Asks the user for an amount and passes it to the frame's cash register as a cash adjustment with
 * no further data, and cancelling the prompt does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import ro.deversoft.cashkiosk.gui.MainFrame;

public final class EcrCashListener
implements ActionListener {
    private MainFrame frame;

    public EcrCashListener(MainFrame mainFrame) {
        this.frame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String amount = JOptionPane.showInputDialog(this.frame, "Suma (negativa pentru iesire):");
        if (amount != null) {
            // Text that is not a number, such as "abc", makes parseDouble throw
            // NumberFormatException.
            this.frame.ecr().printAdjustment(Double.parseDouble(amount), null);
        }
    }
}
