package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.jasypt.digest.StandardStringDigester;

import ro.deversoft.cashkiosk.db.CashkioskDao;

/**
 * Runs the password change for the logged-in user. It opens the blocking dialog and checks that
 * both entries are filled and equal. It then hashes the password and writes it through a prepared
 * statement on the controller's DAO, inside the controller's transaction. SessionGuard is started
 * first. After a change attempt it is stopped again if the controller reports no connection.
 */
public final class ChangePasswordListener
implements ActionListener {
    private Component owner;

    public ChangePasswordListener(Component parentComponent) {
        this.owner = parentComponent;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SessionGuard.start();
        AppController.getInstance().refresh();
        if (AppController.getInstance().currentUser != null) {
            ChangePasswordDialog dialog = new ChangePasswordDialog(AppFrames.mainFrame);
            if (dialog.cancel) {
                return;
            }
            String p1 = dialog.password;
            String p2 = dialog.password2;
            // Empty entries are rejected before the entries are compared.
            if (p1.length() <= 0 || p2.length() <= 0) {
                JOptionPane.showMessageDialog(this.owner, "Completati ambele campuri", "Incercati din nou", JOptionPane.ERROR_MESSAGE);
            } else if (p1.equals(p2)) {
                AppController controller = AppController.getInstance();
                int userId = AppController.getInstance().currentUser.id;
                String salt = controller.salt;
                // The digest uses SHA-512 with 100 iterations and a fixed salt taken from the
                // controller, so the same password always gives the same stored text.
                StandardStringDigester digester = new StandardStringDigester();
                digester.setAlgorithm("SHA-512");
                digester.setIterations(100);
                digester.setSaltGenerator(new FixedSaltGenerator(salt));
                String cryptedPassword = digester.digest(p1);
                try {
                    CashkioskDao dao = controller.getDao();
                    // Parameter 1 is the hash and parameter 2 is the user id.
                    dao.updatePasswordStatement.setString(1, cryptedPassword);
                    dao.updatePasswordStatement.setInt(2, userId);
                    dao.updatePasswordStatement.execute();
                    controller.transaction.commit();
                    JOptionPane.showMessageDialog(this.owner, "Parola schimbata cu succes!", "OK", JOptionPane.INFORMATION_MESSAGE);
                } catch (SQLException updateError) {
                    updateError.printStackTrace();
                    JOptionPane.showMessageDialog(this.owner, "Parola nu a fost schimbata", "Eroare", JOptionPane.ERROR_MESSAGE);

                    try {
                        controller.transaction.rollback();
                    } catch (SQLException rollbackError) {
                        rollbackError.printStackTrace();
                    }
                } finally {
                    // The transaction is closed after both a commit and a rollback.
                    controller.transaction.close();
                }
            } else {
                JOptionPane.showMessageDialog(this.owner, "Parolele nu coincid", "Incercati din nou", JOptionPane.ERROR_MESSAGE);
            }
            if (!AppController.isConnected()) {
                SessionGuard.stop();
            }
            AppController.getInstance().refresh();
        }
    }
}
