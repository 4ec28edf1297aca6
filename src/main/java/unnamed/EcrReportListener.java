/*
 * A button action that prints one of two cash register reports through the frame's driver, the
 * report chosen once when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.deversoft.cashkiosk.gui.MainFrame;

public final class EcrReportListener
implements ActionListener {
    private MainFrame frame;
    /**
     * Fixed for the listener's life, so the two reports need two listeners.
     */
    private boolean daily;

    /** The daily closing (Z) report when daily, else the summary (X) report. */
    public EcrReportListener(MainFrame mainFrame, boolean daily) {
        this.frame = mainFrame;
        this.daily = daily;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // On a driver that does not override these methods, the call only writes a "does not
        // offer" line to the log.
        if (this.daily) {
            this.frame.ecr().printDailyReport();
        } else {
            this.frame.ecr().printSummary();
        }
    }
}
