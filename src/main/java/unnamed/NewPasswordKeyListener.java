package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Submits the dialog when Enter is released in the second password field, by clicking OK. OK
 * copies both fields and clears the cancel flag.
 */
final class NewPasswordKeyListener
implements KeyListener {
    private ChangePasswordDialog dialog;

    NewPasswordKeyListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            this.dialog.ok.doClick();
        }
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }
}
