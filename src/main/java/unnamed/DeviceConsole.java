/*
 * A Swing window that gathers the printer check's text log. Its methods append lines to a
 * read-only text area, optionally add them to a file, and pop up notices. The controller it is
 * built with receives the fiscal module label, and the chosen port speed goes into the application
 * settings.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.MessageFormat;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;

/** The console window of the DeviceController: the log of the printer check (also kept in datecs.log). */
public class DeviceConsole extends JFrame {
    final JTextArea text = new JTextArea(20, 70);
    private final DeviceController controller;

    DeviceConsole(DeviceController controller) {
        super("Casa de marcat Datecs");
        this.controller = controller;
        text.setEditable(false);
        add(new JScrollPane(text));
        pack();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    void addLog(String line) {
        text.append(line + "\n");
    }

    /**
     * Each call opens the file in append mode and creates it when absent, so lines pile up across
     * runs. getBytes uses the platform default charset, and a failed write is only logged while
     * the line still shows on screen.
     */
    void addLogFileAndScreen(String line) {
        addLog(line);
        try {
            Files.write(Paths.get(AppContext.getAppDir(), "datecs.log"), (line + System.lineSeparator()).getBytes(),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            ExceptionLogger.log(this, e);
        }
    }

    /** Logs the message and shows it in a dialog that does not block. */
    void addLogAndNotifyUser(String messageFormat, String... args) {
        // The args become the format's arguments, so "Viteza {0}" with "9600" gives "Viteza 9600";
        // single quotes in the pattern are MessageFormat quoting.
        String message = MessageFormat.format(messageFormat, (Object[]) args);
        addLogFileAndScreen(message);
        JDialog dialog = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE).createDialog(this, getTitle());
        // createDialog returns a modal dialog, and turning modality off here is what lets
        // setVisible return straight away.
        dialog.setModal(false);
        dialog.setVisible(true);
    }

    void logFiscalModule(FiscalModuleResponse response) {
        // The label goes into the controller's moduleLabel field before it is logged, and
        // DeviceController.isReady tests that field for null.
        controller.moduleLabel = "Modul fiscal : " + response.moduleNumber;
        addLog(controller.moduleLabel);
    }

    void logPrinterDate(ReadingDateResponse response) {
        addLog("Data si ora casei de marcat : " + response.date);
    }

    /**
     * Stores the baud rate as text under datecs.speed, the key DeviceController.run reads at its
     * start; nothing is logged.
     */
    void saveNewSpeedToFile(int speed) {
        AppContext.getInstance().saveSetting("datecs.speed", String.valueOf(speed));
    }
}
