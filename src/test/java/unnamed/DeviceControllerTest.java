package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import datecs.DatecsPrinterStandIn;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Assume;
import org.junit.Test;

public class DeviceControllerTest {
    @Test
    public void readsTheAmountAfterItsStatus() {
        // The first field is a status and the amount is read from the second, so "12.50" gives
        // 12.5.
        assertEquals(12.5, new AmountResponse(new String[] {"D", "12.50"}, true).amount, 0);
    }

    @Test
    public void checksAndSetsThePrinter() throws Exception {
        // Skipped where socat is not installed at that path.
        Assume.assumeTrue(new File("/usr/bin/socat").canExecute());
        Path dir = Files.createTempDirectory("datecs");
        String host = dir + "/host", printerEnd = dir + "/printer";
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + host, "pty,raw,echo=0,link=" + printerEnd).start();
        DeviceController controller = new DeviceController();
        // setProperty returns the previous value, which finally restores.
        String appDir = System.setProperty("app.dir", dir.toString());
        try {
            // Waits, with no time limit, until socat has made both links.
            while (!new File(host).exists() || !new File(printerEnd).exists()) {
                Thread.sleep(50);
            }
            Path settings = Files.createDirectories(dir.resolve("conf")).resolve("settings.properties");
            Files.writeString(settings, "datecs.port=" + host + "\ndatecs.vatRates=19.00,9.00,5.00,0.00,0.00\n");
            AppContext.getInstance().reload();
            // Set only in memory, so the file check below proves that the run saved it.
            AppContext.getInstance().getSettings().setProperty("datecs.speed", "115200"); // not in the file: the run must save it
            DatecsPrinterStandIn printer = new DatecsPrinterStandIn(printerEnd);
            Thread printerThread = new Thread(printer);
            printerThread.setDaemon(true);
            printerThread.start();

            controller.run();
            String log = controller.console.text.getText();
            assertTrue(log, log.contains("Modul fiscal : DB4300012345"));
            assertTrue(log, log.contains("Current VAT Registered Setting : 1"));
            assertTrue(log, log.contains("Connection Type 0"));
            assertTrue(log, log.contains("Data si ora casei de marcat : " + new SimpleDateFormat("dd-MM-yy ").format(new Date())));
            assertTrue(log, log.contains("Current Speed Setting : 9600"));
            assertTrue(log, log.contains("Am modificat automat viteza casei de marcat la 115200"));
            assertTrue(Files.readString(settings).contains("datecs.speed=115200"));
            // The VAT answer must also report how many changes remain, here 29.
            assertTrue(log, log.contains("Am modificat cotele TVA") && log.contains("ramase : 29"));
            assertTrue(log, log.contains("Casa de marcat este pregatita."));
            assertTrue(printer.vatRates.equals("19.00,9.00,5.00,0.00,0.00"));
            controller.console.dispose();

            printer.error = "-111003";
            controller.run();
            log = controller.console.text.getText();
            assertTrue(log, log.contains(ErrorTranslation.INVALID_PARAMETER.roText));
            // After the error, the log must not report any changed setting.
            assertTrue(log, !log.contains("Am modificat"));
        } finally {
            if (controller.console != null) {
                controller.console.dispose();
            }
            socat.destroy();
            if (appDir == null) {
                System.clearProperty("app.dir");
            } else {
                System.setProperty("app.dir", appDir);
            }
        }
    }
}
