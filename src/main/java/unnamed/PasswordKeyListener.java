package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Moves focus to the second password field when Enter is released in the first. The focus change
 * also points the keyboard at the second field.
 */
final class PasswordKeyListener
implements KeyListener {
    private ChangePasswordDialog dialog;

    PasswordKeyListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            this.dialog.passDinNou.requestFocus();
        }
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }
}
