package unnamed;

/**
 * Moves focus to the first password field. It is queued on the event thread while the modal dialog
 * opens.
 */
final class FocusPasswordTask
implements Runnable {
    private ChangePasswordDialog dialog;

    FocusPasswordTask(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void run() {
        this.dialog.pass.requestFocus();
    }
}
