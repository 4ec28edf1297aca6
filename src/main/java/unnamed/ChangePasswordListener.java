package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.jasypt.digest.StandardStringDigester;

import ro.deversoft.cashkiosk.db.CashkioskDao;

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
            String pass = dialog.password;
            String pass2 = dialog.password2;
            String p1 = new String(pass);
            String p2 = new String(pass2);
            if (p1.length() <= 0 || p2.length() <= 0) {
                JOptionPane.showMessageDialog(this.owner, "Completati ambele campuri", "Incercati din nou", 0);
            } else if (p1.equals(p2)) {
                AppController controller = AppController.getInstance();
                int userId = AppController.getInstance().currentUser.id;
                String p = p1;
                String salt = controller.salt;
                StandardStringDigester digester = new StandardStringDigester();
                digester.setAlgorithm("SHA-512");
                digester.setIterations(100);
                digester.setSaltGenerator(new FixedSaltGenerator(salt));
                String cryptedPassword = digester.digest(p);
                try {
                    CashkioskDao dao = controller.getDao();
                    dao.updatePasswordStatement.setString(1, cryptedPassword);
                    dao.updatePasswordStatement.setInt(2, userId);
                    dao.updatePasswordStatement.execute();
                    controller.transaction.commit();
                    JOptionPane.showMessageDialog(this.owner, "Parola schimbata cu succes!", "OK", 1);
                } catch (SQLException e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(this.owner, "Parola nu a fost schimbata", "Eroare", 0);

                    try {
                        controller.transaction.rollback();
                    } catch (SQLException e2) {
                        e2.printStackTrace();
                    }
                } finally {
                    controller.transaction.close();
                }
            } else {
                JOptionPane.showMessageDialog(this.owner, "Parolele nu coincid", "Incercati din nou", 0);
            }
            if (!AppController.isConnected()) {
                SessionGuard.stop();
            }
            AppController.getInstance().refresh();
        }
    }
}
