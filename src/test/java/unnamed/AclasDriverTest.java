package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

import org.junit.Assume;
import org.junit.Test;

import ecr.CashRegisterStandIn;

public class AclasDriverTest {
	static final String ACLAS = "ro.ixsanix.ecr.aclas.Generic";

	/** A socat pty pair: the drivers write to end A, the stand-in register logs what reaches end B. */
	static class Line implements AutoCloseable {
		final File dir;
		final File log;
		final Process socat;

		Line() throws Exception {
			dir = Files.createTempDirectory("ecr").toFile();
			log = new File(dir, "log");
			Process p = null;
			try {
				p = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + dir + "/A",
						"pty,raw,echo=0,link=" + dir + "/B").start();
			} catch (IOException e) {
				// Without socat the test is skipped rather than failed.
				Assume.assumeNoException(e);
			}
			socat = p;
			for (int i = 0; i < 50 && !new File(dir, "B").exists(); i++) {
				Thread.sleep(100);
			}
			Thread standIn = new Thread(() -> {
				try {
					CashRegisterStandIn.main(new String[] { dir + "/B", log.getPath() });
				} catch (IOException e) {
					// the line closed
				}
			});
			standIn.setDaemon(true);
			standIn.start();
		}

		/** The driver made as the main window makes it, from settings. */
		EcrDriver driver(String cls, String... keyValues) throws Exception {
			Properties settings = new Properties();
			settings.setProperty("ecr.driver", cls);
			settings.setProperty("ecr.ecrPort", dir + "/A");
			// keyValues alternate key and value, and each key gets the ecr. prefix; an odd count
			// throws on the missing value.
			for (int i = 0; i < keyValues.length; i += 2) {
				settings.setProperty("ecr." + keyValues[i], keyValues[i + 1]);
			}
			EcrDriver driver = EcrDriver.create(settings);
			driver.setActive(true);
			return driver;
		}

		/** What the stand-in logged, once it holds as many characters as expected or 5 s passed. */
		String received(String expected) throws Exception {
			String text = "";
			// Stops once the log is at least as long as expected. Extra characters still make the
			// following assertEquals fail.
			for (int i = 0; i < 50 && text.length() < expected.length(); i++) {
				Thread.sleep(100);
				text = log.exists() ? Files.readString(log.toPath()) : "";
			}
			return text;
		}

		String receipt(String xml) throws IOException {
			File file = new File(dir, "receipt.xml");
			Files.writeString(file.toPath(), "<receipt>" + xml + "</receipt>");
			return file.getPath();
		}

		@Override
		public void close() {
			socat.destroy();
			for (File f : dir.listFiles()) {
				f.delete();
			}
			dir.delete();
		}
	}

	@Test
	public void salesReceiptReportsAndCashArriveInOrder() throws Exception {
		try (Line line = new Line()) {
			Vector<SaleLine> items = new Vector<SaleLine>();
			items.add(new SaleLine("APA", 2, 10, 2, "1", 1));
			items.add(new SaleLine("PAINE", 1, 5, 0, "1", 2));
			Vector<PaymentLine> payments = new Vector<PaymentLine>();
			payments.add(new PaymentLine("CASH", 20, ""));
			payments.add(new PaymentLine("CARD", 1, ""));
			String pay = "PAY;CASH;20.00\nPAY;CARD;1.00\n";
			String expected = "ITEM;APA;10.00;2;1\nDISCOUNT;ITEM;20.00;Discount\nITEM;PAINE;5.00;1;2\n" + pay;
			line.driver(ACLAS, "discountLaProdus", "true")
					.printSale(items, 21, payments, null, null, "", 0, "", "", "");
			assertEquals(expected, line.received(expected));

			// With discountGlobal the items go out without their own discounts, followed by
			// SUBTOTAL and a single DISCOUNT;SUBTOTAL line, as the expected text below shows.
			EcrDriver aclas = line.driver(ACLAS, "discountGlobal", "true", "defaultPayment", "cash");
			aclas.connect(); // the worker setActive started is not started again
			aclas.printSale(items, 21, payments, null, null, "", 0, "", "", "");
			// The item's price less its discount, 2.5 − 0.5, reaches the line as
			// ITEM;APA;2.00;2;0, with department 0 since none is given. The payment has no type
			// and goes out as PAY;CASH;4.00.
			aclas.printDocument(line.receipt("<item name=\"APA\" price=\"2.5\" qty=\"2\" discount=\"0.5\"/>"
					+ "<payment amount=\"4\"/>"));
			aclas.printDailyReport();
			aclas.printSummary();
			// A positive amount goes out as CASHIN and a negative one as CASHOUT without its sign:
			// 50 gives CASHIN;50.00 and −20 gives CASHOUT;20.00.
			aclas.printAdjustment(50, "");
			aclas.printAdjustment(-20, "");
			// Appended to the earlier text because the log holds everything both drivers sent on
			// this line.
			expected += "ITEM;APA;10.00;2;1\nITEM;PAINE;5.00;1;2\nSUBTOTAL\nDISCOUNT;SUBTOTAL;16.00;Discount\n"
					+ pay + "ITEM;APA;2.00;2;0\nPAY;CASH;4.00\nZREPORT\nXREPORT\nCASHIN;50.00\nCASHOUT;20.00\n";
			assertEquals(expected, line.received(expected));
		}
	}
}
