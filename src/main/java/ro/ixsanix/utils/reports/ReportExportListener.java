package ro.ixsanix.utils.reports;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Exports the report into a PDF file and opens it. */
final class ReportExportListener implements ActionListener
{
	private final AbstractReportPanel report;

	ReportExportListener( AbstractReportPanel report )
	{
		this.report = report;
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		// Exports the rows already loaded; it does not reload them.
		report.exportReport();
	}
}
