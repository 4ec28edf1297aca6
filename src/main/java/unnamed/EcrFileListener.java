/*
 * Lets the user pick a receipt file and hands its path to the frame's cash register driver for
 * printing; cancelling the chooser prints nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import ro.deversoft.cashkiosk.gui.MainFrame;

public final class EcrFileListener
implements ActionListener {
    private MainFrame frame;

    public EcrFileListener(MainFrame mainFrame) {
        this.frame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this.frame) == JFileChooser.APPROVE_OPTION) {
            // The base driver's printDocument logs read and parse errors instead of throwing them.
            this.frame.ecr().printDocument(chooser.getSelectedFile().getPath());
        }
    }
}
