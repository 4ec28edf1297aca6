/*
 * Closes the password dialog without filling in its values, so the dialog's cancel flag stays
 * true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener
implements ActionListener {
    private ChangePasswordDialog dialog;

    CancelButtonListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.dialog.dispose();
    }
}
