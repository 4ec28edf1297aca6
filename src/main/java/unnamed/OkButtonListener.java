package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Copies both password fields into the dialog's result strings and marks the dialog as not
 * cancelled. It then disposes the dialog, which ends the blocking constructor.
 */
final class OkButtonListener
implements ActionListener {
    private ChangePasswordDialog dialog;

    OkButtonListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.dialog.password = new String(this.dialog.pass.getPassword());
        this.dialog.password2 = new String(this.dialog.passDinNou.getPassword());
        this.dialog.cancel = false;
        this.dialog.dispose();
    }
}
