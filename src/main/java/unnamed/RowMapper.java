/*
 * Maps each ReportRow to seven read-only columns: the partner, the two invoice totals, their
 * difference, the two outstanding amounts and their difference. The two differences are computed
 * on every read, not stored.
 */
package unnamed;

import java.util.Vector;

/** The seven columns of SituatieParteneriReport over ReportRow; the two balances are computed. */
@SuppressWarnings("rawtypes")
public final class RowMapper implements RowTableModel
{
	public static Object value(ReportRow row, int column)
	{
		switch (column)
		{
			case 0:
				return row.partener;
			case 1:
				return row.totalFacturiEmise;
			case 2:
				return row.totalFacturiPrimite;
			case 3:
				// Net invoiced is issued less received, so 100 issued and 40 received show as 60.
				return row.totalFacturiEmise - row.totalFacturiPrimite;
			case 4:
				return row.deIncasat;
			case 5:
				return row.dePlata;
			default:
				// Column 6, or any index past 5, gets the net balance: 30 to collect and 10 to pay
				// show 20.
				return row.deIncasat - row.dePlata;
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex, Vector rows)
	{
		return value((ReportRow) rows.elementAt(rowIndex), columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex, Vector rows)
	{
	}
}
