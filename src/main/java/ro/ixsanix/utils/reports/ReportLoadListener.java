/*
 * Ties the report's load button to reloadData, so each click reads the dates and filters again and
 * replaces the table's rows.
 */
package ro.ixsanix.utils.reports;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Loads the report's rows again. */
final class ReportLoadListener implements ActionListener
{
	private final AbstractReportPanel report;

	ReportLoadListener( AbstractReportPanel report )
	{
		this.report = report;
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		report.reloadData();
	}
}
