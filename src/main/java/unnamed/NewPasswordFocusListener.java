package unnamed;

import de.t68.utils.keyboard.VKeyboard;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Points the shared on-screen keyboard at the second password field whenever that field gains
 * focus, so its keys type there.
 */
final class NewPasswordFocusListener
extends FocusAdapter {
    private VKeyboard keyboard;
    private ChangePasswordDialog dialog;

    NewPasswordFocusListener(ChangePasswordDialog changePasswordDialog, VKeyboard vKeyboard) {
        this.dialog = changePasswordDialog;
        this.keyboard = vKeyboard;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        this.keyboard.setTextField(this.dialog.passDinNou);
    }
}
