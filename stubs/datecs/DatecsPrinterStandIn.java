// Stand-in for the Datecs fiscal printer: on one end of a socat pty pair it answers the
// DeviceController's framed commands from a small state of its own.
// Start: java -cp target/classes datecs.DatecsPrinterStandIn /tmp/datecs-printer [error code for the first command]
package datecs;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

public class DatecsPrinterStandIn implements Runnable {
    /** The printer parameters: VatRegistered, ConnectionType, ComBaud (the speed). */
    public final Map<String, String> parameters = new HashMap<>();
    public String vatRates = "21.00,11.00,5.00,0.00,0.00";
    public String fiscalModule = "DB4300012345";
    /** When set, the next command is answered with this error code only. */
    public volatile String error;
    private int vatChangesLeft = 30;
    private final String port;

    public DatecsPrinterStandIn(String port) {
        this.port = port;
        parameters.put("VatRegistered", "1");
        parameters.put("ConnectionType", "0");
        parameters.put("ComBaud", "9600");
    }

    public static void main(String[] args) {
        DatecsPrinterStandIn printer = new DatecsPrinterStandIn(args[0]);
        printer.error = args.length > 1 ? args[1] : null;
        printer.run();
    }

    public void run() {
        try (InputStream in = new FileInputStream(port); OutputStream out = new FileOutputStream(port)) {
            while (true) {
                Response2018 command = new Response2018(in);
                String[] answer = error != null ? new String[] {error} : answer(command.code, command.fields);
                error = null;
                out.write(Command2018.frame(command.seq, command.code, "\u0080\u0080\u0080\u0080\u0080\u0080\u0080\u0080", answer));
                out.flush();
            }
        } catch (IOException e) {
            System.err.println("Datecs stand-in stopped: " + e);
        }
    }

    private String[] answer(int code, String[] fields) {
        switch (code) {
            case Command2018.DIAGNOSTIC:
                return new String[] {"0", fiscalModule};
            case Command2018.PARAMETER:
                if (fields.length > 2) {
                    parameters.put(fields[0], fields[2]);
                    return new String[] {"0"};
                }
                return new String[] {"0", parameters.get(fields[0])};
            case Command2018.READ_DATE:
                return new String[] {"0", new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date())};
            case Command2018.READ_VAT_RATES:
                return ("0," + vatRates).split(",");
            case Command2018.SET_VAT_RATES:
                vatRates = String.join(",", fields);
                return new String[] {"0", String.valueOf(--vatChangesLeft)};
            default:
                return new String[] {"-100002"};
        }
    }
}
