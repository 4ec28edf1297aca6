package unnamed;

import de.t68.utils.keyboard.VKeyboard;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Points the shared on-screen keyboard at the first password field when that field gains focus.
 * Losing focus changes nothing; the next field to gain focus takes the keyboard over.
 */
final class PasswordFocusListener
implements FocusListener {
    private VKeyboard keyboard;
    private ChangePasswordDialog dialog;

    PasswordFocusListener(ChangePasswordDialog changePasswordDialog, VKeyboard vKeyboard) {
        this.dialog = changePasswordDialog;
        this.keyboard = vKeyboard;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        this.keyboard.setTextField(this.dialog.pass);
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
