package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the application controller's state when the action fires.
 */
public final class ReloadListener
implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        AppController.getInstance().reload();
    }
}
