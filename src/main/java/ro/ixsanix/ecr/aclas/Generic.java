/*
 * Drives a cash register by turning sales, reports and adjustments into EcrRequest objects and
 * handing each one to a worker thread bound to the configured port. loadProperties reads the
 * discount mode, default payment and port. startConnection, directly or through setActive, must
 * create the worker before any print or connect call, since every send goes through it. In a sale,
 * discounts become adjustment commands, either after each item or once after a subtotal.
 */
package ro.ixsanix.ecr.aclas;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import org.xml.sax.SAXException;

import unnamed.ValueFormatter;
import unnamed.TextConstants;
import unnamed.CashValue;
import unnamed.ExceptionLogger;
import unnamed.PaymentLine;
import unnamed.SaleLine;
import unnamed.EcrDriver;
import unnamed.SaleItemCommand;
import unnamed.SubtotalCommand;
import unnamed.DailyReportCommand;
import unnamed.SummaryReportCommand;
import unnamed.EcrWorker;
import unnamed.ReceiptXmlHandler;
import unnamed.EcrRequest;
import unnamed.AdjustmentCommand;
import unnamed.NegativeAdjustmentCommand;
import unnamed.PaymentCommand;

public class Generic extends EcrDriver {

	private EcrWorker worker;
	private boolean discountGlobal;
	private boolean discountPerProduct;
	private String ecrPort;
	private String defaultPayment = "";

	@Override
	public void reset() {
	}

	@Override
	public void loadProperties(Properties props) {
		super.loadProperties(props);
		discountGlobal = Boolean.parseBoolean(props.getProperty("discountGlobal",
				"false"));
		discountPerProduct = Boolean.parseBoolean(props.getProperty(
				"discountLaProdus", "false"));
		defaultPayment = (props.getProperty("defaultPayment", ""))
				.toUpperCase();
		ExceptionLogger.log(this, "table = " + table + " defaultPayment : " + defaultPayment);
		// A missing key gives "/dev/ttyS0"; stripping "/dev/" then leaves "ttyS0" as the name
		// passed to the worker.
		ecrPort = props.getProperty("ecrPort", "/dev/ttyS0");
		ecrPort = ecrPort.replace("/dev/", "");

	}

	@Override
	public void printDocument(String docName) {
		try {
			// Read or parse failures are only printed, and then nothing is sent.
			ReceiptXmlHandler doc = new ReceiptXmlHandler(table, defaultPayment);
			ValueFormatter.parseXml(doc, docName);
			EcrRequest req = doc.request;
			worker.send(req);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when the product-level total is zero. Otherwise a product total above the base
	 * becomes a markup and a lower one a discount. With base 100 and 120, disc is 120.0 and
	 * flagged majorare; with 100 and 10 it is 10.0.
	 */
	private static AdjustmentCommand createDiscount(double totalPerMin, double totalPerProd, boolean discountGlobal) {
		AdjustmentCommand obj = null;
		if (totalPerProd != 0) {
			boolean majorare = false;
			double disc = 0.0;
			if (totalPerMin < totalPerProd) {
				// majorare
				majorare = true;
				disc = (totalPerProd * 100.0) / totalPerMin;
				obj = new AdjustmentCommand(discountGlobal, disc,
						TextConstants.majorare, majorare);
			} else if (totalPerMin > totalPerProd) {
				// discount
				majorare = false;
				disc = (totalPerProd * 100.0) / totalPerMin;
				obj = new AdjustmentCommand(discountGlobal, disc,
						TextConstants.discount, majorare);
			} else {
				// discount
				majorare = false;
				disc = 99.99;
				obj = new AdjustmentCommand(discountGlobal, disc,
						TextConstants.discount, majorare);
			}
		}
		return obj;

	}

	@Override
	public void printSale(Vector products, double totalValue, Vector payments,
			CashValue cashValue, Vector citireAtrib,
			String explain, int tipOperatie, String serie, String nrDoc,
			String cui) {
		EcrRequest req = new EcrRequest(tipOperatie);
		req.cashDefault = cashValue;
		double totalPerProd = 0;
		double totalPerMin = 0;
		for (int i = 0; i < products.size(); i++) {
			SaleLine prod = (SaleLine) products.get(i);
			String discountItem = "";
			// With either discount mode on, the item is sold at its original price and the
			// discount comes from a separate adjustment.
			double ppu = prod.ppuDupaDiscount;
			if (discountGlobal || discountPerProduct) {
				ppu = prod.ppuOriginal;
			}

			SaleItemCommand item = new SaleItemCommand(ppu,
					prod.quantity, prod.product, discountItem,
					prod.departament);

			req.add(item);
			AdjustmentCommand obj = null;
			// Per-product mode wins over global mode, so with both set the totals stay zero and no
			// global adjustment is added below.
			if (discountPerProduct) {
				obj = createDiscount(prod.ppuOriginal, prod.discountUnitar,
						false);
				if (obj != null) {
					req.add(obj);
				}
			} else if (discountGlobal) {
				// Unit discount and original price, each times quantity, are summed over the sale
				// for a single global adjustment.
				totalPerProd += prod.discountUnitar * prod.quantity;
				totalPerMin += prod.ppuOriginal * prod.quantity;
			}

		}

		AdjustmentCommand obj = null;
		if (discountGlobal && totalPerProd != 0) {
			obj = createDiscount(totalPerMin, totalPerProd, true);
			if (obj != null) {
				// The subtotal goes in only when a global adjustment exists, right before it.
				SubtotalCommand subtotal = new SubtotalCommand();
				req.add(subtotal);
				req.add(obj);
			}
		}

		for (int i = 0; i < payments.size(); i++) {
			PaymentLine pl = (PaymentLine) payments.get(i);

			PaymentCommand payment = new PaymentCommand(pl.type, pl.amount);

			req.payments.add(payment);

		}

		worker.send(req);

	}

	@Override
	public boolean isOnlineCapable() {
		return true;
	}

	@Override
	public void printDailyReport() {
		EcrRequest req = new EcrRequest();
		DailyReportCommand report = new DailyReportCommand();
		req.add(report);
		worker.send(req);
	}

	@Override
	public void printSummary() {
		EcrRequest req = new EcrRequest();
		SummaryReportCommand report = new SummaryReportCommand();
		req.add(report);
		worker.send(req);
	}

	@Override
	public void printAdjustment(double suma, String percuiData) {
		EcrRequest req = new EcrRequest();
		// Positive amounts become an AdjustmentCommand and negative ones a
		// NegativeAdjustmentCommand with the absolute value; zero returns without sending.
		if (suma > 0) {

			AdjustmentCommand adj = new AdjustmentCommand(suma);
			req.add(adj);
		} else if (suma < 0) {

			NegativeAdjustmentCommand adj = new NegativeAdjustmentCommand(-suma);
			req.add(adj);
		} else{
			return;
		}
		worker.send(req);
	}

	@Override
	public boolean connect(){
		// A Thread can be started only once, so the worker is started only while still NEW, and a
		// worker already started by startConnection is left alone.
		if (worker.getState() == Thread.State.NEW) {
			worker.start();
		}
		return true;
	}
	
	@Override
	public void disconnect() {
		if (device != null) {
			worker.connection.close();
		} 
	}

	@Override
	public boolean isPrinterBusy() {
		return false;
	}

	@Override
	public void startConnection(boolean initMode) {
		// Each call replaces the worker with a new one on ecrPort. It starts at once only in init
		// mode, so deactivating through setActive leaves an unstarted worker for connect to start
		// later.
		worker = new EcrWorker(ecrPort);
		worker.setName("AclasImpl");
		if (initMode) {
			worker.start();
		}
	}
	
	@Override
	public void setActive(boolean value) {
		super.setActive(value);
		startConnection(value);
	}
}
