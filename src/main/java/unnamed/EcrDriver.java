package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * A cash register on a serial line. The settings name the driver class (ecr.driver) and give its
 * keys with the ecr. prefix; what a driver does not offer, it says in the log.
 */
public abstract class EcrDriver {
	/** VAT codes by rate, as rate=code pairs, e.g. 19=1,9=2 (see ReceiptXmlHandler). */
	protected String table;
	/** The port's device file. */
	protected String device;
	/**
	 * Null while inactive; setActive(true) opens it.
	 */
	protected Port port;
	/** Decimals of the prices sent. */
	protected int decimals;

	/** Makes the driver named by ecr.driver and hands it the other ecr.* keys, prefix stripped. */
	public static EcrDriver create(Properties settings) throws ReflectiveOperationException {
		// The class must extend EcrDriver and have an accessible no-argument constructor.
		// Otherwise this throws a ReflectiveOperationException or a ClassCastException.
		EcrDriver driver = (EcrDriver) Class.forName(settings.getProperty("ecr.driver"))
				.getDeclaredConstructor().newInstance();
		Properties own = new Properties();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith("ecr.")) {
				// For example, ecr.decimals=3 reaches the driver as decimals=3.
				own.setProperty(key.substring(4), settings.getProperty(key));
			}
		}
		driver.loadProperties(own);
		return driver;
	}

	/** Keys: table (default none), decimals (default 2), ecrPort (default /dev/ttyS0). */
	public void loadProperties(Properties props) {
		table = props.getProperty("table", "");
		// A value that is not a number throws NumberFormatException.
		decimals = Integer.parseInt(props.getProperty("decimals", "2"));
		device = props.getProperty("ecrPort", "/dev/ttyS0");
	}

	/**
	 * The current port is always closed first, so calling setActive(true) twice leaves one fresh
	 * Port.
	 */
	public void setActive(boolean value) {
		if (port != null) {
			port.close();
		}
		port = value ? new Port(device) : null;
	}

	/** Prints a receipt file (the XML ReceiptXmlHandler reads) through printSale. */
	public void printDocument(String file) {
		try {
			ReceiptXmlHandler doc = new ReceiptXmlHandler(table, "");
			ValueFormatter.parseXml(doc, file);
			// Prints with no cash value, attributes or document data; the operation type is 0.
			printSale(doc.lines, doc.total, doc.payments, null, null, "", 0, "", "", "");
		} catch (IOException | SAXException e) {
			ExceptionLogger.log(this, e);
		}
	}

	/**
	 * Logged at INFO level, with no exception thrown, so callers go on.
	 */
	private void notOffered(String what) {
		ExceptionLogger.log(this, getClass().getName() + " does not offer " + what);
	}

	/**
	 * Each operation below only logs by default, so a driver overrides just what its device
	 * supports.
	 */
	public void printSale(Vector products, double totalValue, Vector payments, CashValue cashValue,
			Vector citireAtrib, String explain, int tipOperatie, String serie, String nrDoc, String cui) {
		notOffered("printSale");
	}

	public void printDailyReport() {
		notOffered("printDailyReport");
	}

	public void printSummary() {
		notOffered("printSummary");
	}

	public void printAdjustment(double suma, String percuiData) {
		notOffered("printAdjustment");
	}

	public void reset() {
		notOffered("reset");
	}

	/**
	 * Callers get false from a driver that does not override this.
	 */
	public boolean isOnlineCapable() {
		notOffered("isOnlineCapable");
		return false;
	}

	public boolean isPrinterBusy() {
		notOffered("isPrinterBusy");
		return false;
	}

	public boolean connect() {
		notOffered("connect");
		return false;
	}

	public void disconnect() {
		notOffered("disconnect");
	}

	public void startConnection(boolean initMode) {
		notOffered("startConnection");
	}

	/** A serial port as its device file, opened at the first write; a relative name is taken under /dev. */
	public static class Port {
		private final String file;
		private OutputStream out;

		public Port(String name) {
			// For example, ttyS0 becomes /dev/ttyS0, and /dev/ttyUSB0 stays as it is.
			file = name.startsWith("/") ? name : "/dev/" + name;
		}

		/**
		 * Writes are serialized per port. ISO-8859-1 sends one byte per character and turns
		 * unmappable ones into '?'.
		 */
		public synchronized void write(String text) {
			try {
				if (out == null) {
					out = new FileOutputStream(file);
				}
				out.write(text.getBytes(StandardCharsets.ISO_8859_1));
			} catch (IOException e) {
				ExceptionLogger.log(this, e);
			}
		}

		public synchronized void close() {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				ExceptionLogger.log(this, e);
			}
			// Cleared even when close fails, so the next write opens the file again.
			out = null;
		}
	}
}
