/*
 * Each action starts a DeviceController on a new thread, so the event thread does not wait for it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class PrinterCheckListener
implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        new Thread(new DeviceController()).start();
    }
}
