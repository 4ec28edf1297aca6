package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A line of a received invoice, for IntrariReport. */
public final class InvoiceRow
{
	public String documentNumber;
	public String documentDate;
	public String supplier;
	public String productCode;
	public String productName;
	public String unit;
	public double quantity;
	public double value;
	public double unitPrice;
	public double vat;
	public double acquisitionPrice;
	public double salePrice;
	public double markup;
	public double saleValue;

	public InvoiceRow(ResultSet rs) throws SQLException
	{
		documentNumber = rs.getString("numar");
		// getDate keeps only the day; the text uses the display format.
		documentDate = DateFormats.displayFormat.format(rs.getDate("data"));
		supplier = rs.getString("furnizor");
		productCode = rs.getString("cod");
		productName = rs.getString("produs");
		unit = rs.getString("um");
		// getDouble reads SQL NULL as 0, so a missing quantity or price gives a zero value.
		quantity = rs.getDouble("cantitate");
		unitPrice = rs.getDouble("pret_unitar");
		// The value excludes VAT. For 3 × 10.00 = 30.00 at cota_tva 0.19, vat is 5.70.
		value = quantity * unitPrice;
		vat = value * rs.getDouble("cota_tva");
		acquisitionPrice = rs.getDouble("achizitie");
		salePrice = rs.getDouble("pret_vanzare");
		// At the product's current sale price, not at a price on the invoice.
		saleValue = quantity * salePrice;
		// the markup of the line at the sale price; none when the product has no sale price
		markup = salePrice == 0 ? 0 : saleValue - quantity * acquisitionPrice;
	}
}
