package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.deversoft.cashkiosk.gui.MainFrame;

/**
 * Reloads the controller first and then refreshes the main view. The passed frame is ignored.
 */
public final class FrameReloadListener
implements ActionListener {
    public FrameReloadListener(MainFrame mainFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AppController.getInstance().reload();
        MainFrame.refreshView();
    }
}
