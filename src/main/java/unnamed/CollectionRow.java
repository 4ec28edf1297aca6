/*
 * Copies one payment row out of the current result set row: client name, document number, the date
 * as dd.MM.yyyy text and the amount.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A payment received on an issued invoice, for IncasariClientiReport. */
public final class CollectionRow
{
	public String clientName;
	public String documentNumber;
	public String documentDate;
	public double amount;

	public CollectionRow(ResultSet rs) throws SQLException
	{
		clientName = rs.getString("nume");
		documentNumber = rs.getString("numar");
		documentDate = DateFormats.displayFormat.format(rs.getDate("data"));
		amount = rs.getDouble("suma");
	}
}
