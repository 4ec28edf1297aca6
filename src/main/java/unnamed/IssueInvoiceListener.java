/*
 * Action that issues an invoice for the given lines, client and user through InvoiceDialog.issue,
 * passes the new id to the callback and then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

final class IssueInvoiceListener
implements ActionListener {
    private InvoiceDialog dialog;
    private InvoiceCallback callback;
    private Vector<InvoiceLine> lines;
    private int clientId;
    private User user;

    IssueInvoiceListener(InvoiceDialog invoiceDialog, InvoiceCallback callback, Vector<InvoiceLine> lines, int clientId, User user) {
        this.dialog = invoiceDialog;
        this.callback = callback;
        this.lines = lines;
        this.clientId = clientId;
        this.user = user;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            // When issue throws, setId is never called and the error is logged against the dialog.
            this.callback.setId(InvoiceDialog.issue(this.lines, this.clientId, this.user));
        } catch (SQLException ex) {
            ExceptionLogger.log(this.dialog, ex);
        }
        // The dialog is disposed whether or not issuing succeeded.
        this.dialog.dispose();
    }
}
