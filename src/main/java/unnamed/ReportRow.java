package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A partner's balance: invoiced to and by it, and what is left to collect and to pay. */
public final class ReportRow
{
	public String partener;
	public double totalFacturiEmise;
	public double totalFacturiPrimite;
	public double deIncasat;
	public double dePlata;

	/** From the columns name, issued, received, collected, paid. */
	public ReportRow(ResultSet rs) throws SQLException
	{
		partener = rs.getString(1);
		totalFacturiEmise = rs.getDouble(2);
		totalFacturiPrimite = rs.getDouble(3);
		// Left to collect is what was issued less what was collected: 100 issued and 40 collected
		// give 60. Left to pay is worked out the same way.
		deIncasat = totalFacturiEmise - rs.getDouble(4);
		dePlata = totalFacturiPrimite - rs.getDouble(5);
	}
}
