package unnamed;

import java.util.Hashtable;

/** What ReportPrinter asks of a report to print or export it. */
@SuppressWarnings( "rawtypes" )
public interface ReportDataSource
{
	int getColumnCount();

	/**
	 * A relative weight, not a fixed size: ReportPrinter scales the columns to the page width.
	 */
	int getColumnWidth( int index );

	String getColumnName( int index );

	/**
	 * One footer cell per column, after the rows.
	 */
	String getFooterText( int index );

	String getReportName();

	Hashtable getFilters();

	boolean isSortable();

	String getCellText( Object row, int columnIndex );
}
