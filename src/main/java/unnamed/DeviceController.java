/*
 * Runs a fixed series of request and answer exchanges with a fiscal printer over one device path
 * opened as two streams. Each send writes a framed command with a rolling sequence number, reads
 * one answer, parses it by code into a typed Response and hands that to a handler made for the
 * command. The speed and VAT rates are written only when they differ from what the printer
 * reports. The static flags, raised through onConnectionTypeValid and onFiscalModuleFound, decide
 * the closing message, and run's finally closes the streams.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.SetVATRates2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;

/**
 * Checks the Datecs fiscal printer on the port in the settings (datecs.port) and sets its speed and VAT
 * rates to datecs.speed and datecs.vatRates; run() shows the log in a console window.
 */
public class DeviceController implements Runnable {
    /**
     * Static, so one pair is shared by every controller; run resets both before the exchanges and
     * reads them only for the final message.
     */
    private static boolean connectionTypeValid;
    private static boolean fiscalModuleFound;

    DeviceConsole console;
    String currentSpeed;
    String fiscalModuleNumber;
    String moduleLabel;
    private InputStream in;
    private OutputStream out;
    /**
     * The frame sequence number runs from 0x20 to 0xFF and then wraps, so the frame after 0xFF
     * uses 0x20 again.
     */
    private int seq = 0x20;

    static void onConnectionTypeValid() {
        connectionTypeValid = true;
    }

    static void onFiscalModuleFound() {
        fiscalModuleFound = true;
    }

    /**
     * Trims before parsing, so " 9600 " gives 9600; non-numeric text throws NumberFormatException.
     */
    static int parseSpeed(String speed) {
        return Integer.parseInt(speed.trim());
    }

    boolean isReady() {
        return moduleLabel != null;
    }

    void log(String text) {
        console.addLogFileAndScreen(text);
    }

    void handleStatus(String message) {
        // A null message means no error and logs nothing.
        if (message != null) {
            log("Eroare casa de marcat : " + message);
        }
    }

    public void run() {
        // The console is made first because log writes through it.
        console = new DeviceConsole(this);
        console.setVisible(true);
        // Reset on every run, so flags left over from an earlier run cannot report this one as
        // ready.
        connectionTypeValid = fiscalModuleFound = false;
        String speed = AppContext.getInstance().getSetting("datecs.speed");
        String rates = AppContext.getInstance().getSetting("datecs.vatRates");
        try {
            connect();
            send(new Command2018(Command2018.DIAGNOSTIC), new FiscalModuleHandler(this));
            send(new Command2018(Command2018.PARAMETER, "VatRegistered"), new VatRegisteredHandler(this, new StringBuffer()));
            send(new Command2018(Command2018.PARAMETER, "ConnectionType"), new ConnectionTypeHandler(this));
            send(new Command2018(Command2018.PARAMETER, "ComBaud"), new SpeedSettingHandler(this));
            // If currentSpeed is still null here, equals returns false and the speed from the
            // settings is sent.
            if (!speed.equals(currentSpeed)) {
                send(new Command2018(Command2018.PARAMETER, "ComBaud", "", speed), new SpeedModifyHandler(this, speed));
            }
            send(new Command2018(Command2018.READ_DATE), new ReadingDateHandler(this));
            String[] current = send(new Command2018(Command2018.READ_VAT_RATES), new NoOpResponseHandler(this));
            // a printer allows few VAT changes: set them only when they differ
            if (!rates.equals(String.join(",", Arrays.copyOfRange(current, 1, current.length)))) {
                send(new SetVATRates2018(rates), new VatRatesHandler(this));
            }
            // Ready only when both flags were raised during this run; the other steps do not
            // change this message.
            log(connectionTypeValid && fiscalModuleFound ? "Casa de marcat este pregatita." : "Casa de marcat NU este pregatita.");
        } catch (IOException e) {
            log("Eroare de comunicare : " + e);
        } finally {
            disconnect();
        }
    }

    /** Sends the command, hands the answer parsed by its code to the handler and gives the answer's fields. */
    private String[] send(Command2018 command, ResponseHandler handler) throws IOException {
        // toBytes receives the number before it is advanced, so each frame carries its own number.
        out.write(command.toBytes(seq));
        out.flush();
        seq = seq == 0xFF ? 0x20 : seq + 1;
        // Reads exactly one answer frame from the input stream for this command, blocking until it
        // arrives.
        Response2018 answer = new Response2018(in);
        try {
            // The handler gets the typed answer chosen by parse together with the command that was
            // sent.
            handler.handleResponse(answer, parse(answer.code, answer.fields), command);
        } catch (CommandException e) {
            // On a CommandException the streams are closed and reopened without resetting seq, and
            // run goes on with its next command.
            log("Reconectare la casa de marcat (" + e.state + ")");
            disconnect();
            connect();
        }
        // The raw fields are returned even when the handler threw, and run reads the VAT rates
        // from them.
        return answer.fields;
    }

    /** The answer parsed for its code, which is its command's code. */
    private static Response parse(int code, String[] fields) {
        // Any code not listed falls back to StatusResponse, and every type is built with the same
        // true argument.
        switch (code) {
            case Command2018.DIAGNOSTIC:
                return new FiscalModuleResponse(fields, true);
            case Command2018.PARAMETER:
                return new SettingResponse(fields, true);
            case Command2018.READ_DATE:
                return new ReadingDateResponse(fields, true);
            case Command2018.SET_VAT_RATES:
                return new VatSettingResponse(fields, true);
            default:
                return new StatusResponse(fields, true);
        }
    }

    private void connect() throws IOException {
        String port = AppContext.getInstance().getSetting("datecs.port");
        in = new FileInputStream(port);
        // The same device path is opened a second time for writing.
        out = new FileOutputStream(port);
    }

    private void disconnect() {
        // try-with-resources over local copies closes both streams while the fields are cleared;
        // null resources are skipped, and a close failure is only logged.
        try (InputStream i = in; OutputStream o = out) {
            in = null;
            out = null;
        } catch (IOException e) {
            ExceptionLogger.log(this, e);
        }
    }
}
