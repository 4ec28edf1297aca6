package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a receipt file, e.g.
 * <pre>
 * &lt;receipt&gt;
 *   &lt;item name="APA" price="2.50" qty="2" vat="19" dept="1" discount="0.50"/&gt;
 *   &lt;payment type="CASH" amount="4" label="Numerar"/&gt;
 * &lt;/receipt&gt;
 * </pre>
 * price and discount are per unit; dept, discount, label and type may be left out (type then is
 * the default payment). vat is looked up in the table (rate=code pairs); a rate not there is kept.
 */
public class ReceiptXmlHandler extends DefaultHandler {
	/** The receipt as one request: items at their discounted price, then the payments. */
	public final EcrRequest request = new EcrRequest();
	public final Vector<SaleLine> lines = new Vector<SaleLine>();
	public final Vector<PaymentLine> payments = new Vector<PaymentLine>();
	public double total;
	private final Properties vatCodes = new Properties();
	private final String defaultPayment;

	public ReceiptXmlHandler(String table, String defaultPayment) throws IOException {
		// A table like "19=A,9=B" becomes one rate=code pair a line, as Properties reads it.
		vatCodes.load(new StringReader(table.replace(',', '\n')));
		this.defaultPayment = defaultPayment;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes a) {
		// Matched on the qualified name. Other elements, the receipt element included, are
		// ignored.
		if (qName.equals("item")) {
			// A missing vat looks up "". When not found it is passed on as "".
			String vat = value(a, "vat", "");
			SaleLine line = new SaleLine(a.getValue("name"), number(a, "qty"), number(a, "price"),
					number(a, "discount"), vatCodes.getProperty(vat, vat), (int) number(a, "dept"));
			lines.add(line);
			// Not rounded, and not checked against the payments.
			total += line.ppuDupaDiscount * line.quantity;
			request.add(new SaleItemCommand(line.ppuDupaDiscount, line.quantity, line.product, "",
					line.departament));
		} else if (qName.equals("payment")) {
			// A missing type takes the default payment. The amount is kept as written.
			PaymentLine pay = new PaymentLine(value(a, "type", defaultPayment), number(a, "amount"),
					value(a, "label", ""));
			payments.add(pay);
			request.payments.add(new PaymentCommand(pay.type, pay.amount));
		}
	}

	private static String value(Attributes a, String name, String def) {
		String v = a.getValue(name);
		return v == null ? def : v;
	}

	private static double number(Attributes a, String name) {
		// A missing attribute reads as 0. Text that isn't a number, such as "2,50", throws
		// NumberFormatException and stops the parse.
		return Double.parseDouble(value(a, name, "0"));
	}
}
