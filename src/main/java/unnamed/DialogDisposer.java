/*
 * Closes a dialog by disposing it, which adapts a JDialog to the DialogCloser interface that edit
 * panels call.
 */
package unnamed;

import javax.swing.JDialog;

public final class DialogDisposer implements DialogCloser {

	private JDialog dialog;
	
	public DialogDisposer(final JDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void close() {
		dialog.dispose();
	}
}
