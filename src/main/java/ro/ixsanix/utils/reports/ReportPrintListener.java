/*
 * Ties the report's print button to the panel's printPdf, which by default prints the current rows
 * through the panel's source.
 */
package ro.ixsanix.utils.reports;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Prints the report. */
final class ReportPrintListener implements ActionListener
{
	private final AbstractReportPanel report;

	ReportPrintListener( AbstractReportPanel report )
	{
		this.report = report;
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		report.printPdf();
	}
}
