/*
 * Opens a save dialog over the report panel and hands the chosen file to the panel's exportExcel
 * only when the user approves; cancelling does nothing.
 */
package ro.ixsanix.utils.reports;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/** Writes the report into the Excel file the user chooses. */
final class ReportExcelListener implements ActionListener
{
	private final AbstractReportPanel report;

	ReportExcelListener( AbstractReportPanel report )
	{
		this.report = report;
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		JFileChooser chooser = new JFileChooser();
		if ( chooser.showSaveDialog( report ) == JFileChooser.APPROVE_OPTION )
		{
			report.exportExcel( chooser.getSelectedFile() );
		}
	}
}
