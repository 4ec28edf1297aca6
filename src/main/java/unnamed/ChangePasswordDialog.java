package unnamed;

import de.t68.utils.keyboard.LanguageMap;
import de.t68.utils.keyboard.VKeyboard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * Shows a modal dialog that asks for a new password twice, with an on-screen keyboard. Because the
 * dialog is modal, the constructor blocks in setVisible until a listener disposes it. The caller
 * then reads password, password2 and cancel. The OK listener copies both fields and clears cancel,
 * while the Cancel listener only disposes, so cancel stays true. The focus listeners point the
 * single shared keyboard at whichever field gains focus. Enter in the first field moves focus to
 * the second, and Enter in the second clicks OK.
 */
public final class ChangePasswordDialog extends JDialog {
    String password = "********";
    String password2 = "********";
    JPasswordField pass;
    JPasswordField passDinNou;
    private JButton cancelButton;
    JButton ok;
    private static String title = "Schimba Parola Acces Online";
    /**
     * Stays true unless OK is pressed, so closing the window counts as a cancel.
     */
    boolean cancel = true;

    public ChangePasswordDialog(Frame owner) {
        super(owner, title, true);
        // Uses three columns: a label, a field that grows, and a button.
        this.getContentPane().setLayout(new MigLayout("", "[] [grow] []", ""));
        this.pass = new JPasswordField(20);
        this.passDinNou = new JPasswordField(20);
        LanguageMap map = LanguageMap.getInstance();
        VKeyboard keyboard = new VKeyboard(map.getKeyboardLayoutForLocale("en", "US"), 14);
        this.pass.addFocusListener(new PasswordFocusListener(this, keyboard));
        this.passDinNou.addFocusListener(new NewPasswordFocusListener(this, keyboard));
        this.ok = new JButton("OK");
        this.ok.addActionListener(new OkButtonListener(this));
        this.ok.setFocusable(false);
        this.ok.setForeground(Color.RED);
        this.cancelButton = new JButton("Cancel");
        this.cancelButton.addActionListener(new CancelButtonListener(this));
        this.cancelButton.setFocusable(false);
        this.cancelButton.setForeground(Color.RED);
        this.pass.addKeyListener(new PasswordKeyListener(this));
        this.passDinNou.addKeyListener(new NewPasswordKeyListener(this));
        this.getContentPane().add(new JLabel("Parola"));
        this.getContentPane().add(this.pass, "grow x");
        this.getContentPane().add(this.cancelButton, "growx, wrap");
        this.getContentPane().add(new JLabel("Parola din nou"));
        this.getContentPane().add(this.passDinNou, "grow x");
        this.getContentPane().add(this.ok, "growx, wrap");
        keyboard.setMinimumSize(new Dimension(1140, 550));
        this.getContentPane().add(keyboard, "span 3, wrap");
        this.getContentPane().setFocusable(true);
        this.getContentPane().requestFocus();
        this.getContentPane().requestFocusInWindow();
        // Queued before the dialog is shown, so the first field gets focus once the modal loop
        // starts handling events.
        SwingUtilities.invokeLater(new FocusPasswordTask(this));
        this.pack();
        int width = this.getWidth();
        int height = this.getHeight();
        int currentX = 0;
        int currentY = 0;
        if (owner != null) {
            int pwidth = owner.getWidth();
            int pheight = owner.getHeight();
            int px = owner.getX();
            int py = owner.getY();
            // Centers the dialog on the owner. Example: an owner at (100,50) sized 800x600 and a
            // 400x300 dialog give x=300 and y=200.
            currentX += px + (pwidth - width) / 2;
            currentY += py + (pheight - height) / 2;
        }
        // A dialog larger than its owner could get a negative position, so the position is clamped
        // to 0.
        if (currentX < 0) {
            currentX = 0;
        }
        if (currentY < 0) {
            currentY = 0;
        }
        this.setBounds(currentX, currentY, width, height);
        this.setVisible(true);
    }
}
