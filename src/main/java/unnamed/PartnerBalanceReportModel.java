/*
 * Adapts SituatieParteneriReport to ReportDataSource for ReportPrinter. Headers come from the
 * report's column names, footers from its total labels and filters from its criteria. Each cell is
 * RowMapper.value on a ReportRow, formatted by ValueFormatter.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;

/** Print source of SituatieParteneriReport. */
@SuppressWarnings("rawtypes")
public final class PartnerBalanceReportModel implements ReportDataSource
{
	private final SituatieParteneriReport report;
	private final ValueFormatter formatter = new ValueFormatter();

	public PartnerBalanceReportModel(SituatieParteneriReport report)
	{
		this.report = report;
	}

	@Override
	public int getColumnCount()
	{
		return SituatieParteneriReport.columnNames.length;
	}

	@Override
	public int getColumnWidth(int index)
	{
		// The first column gets twice the relative width of each of the others in the PDF table.
		return index == 0 ? 2 : 1;
	}

	@Override
	public String getColumnName(int index)
	{
		return SituatieParteneriReport.columnNames[index];
	}

	@Override
	public String getFooterText(int index)
	{
		// Column 0 holds the total caption, so footer i reads total label i - 1. The report must
		// therefore have at least one label fewer than it has columns.
		return index == 0 ? TextConstants.total : SituatieParteneriReport.getTotalLabels(report)[index - 1].getText();
	}

	@Override
	public String getReportName()
	{
		return report.getName();
	}

	@Override
	public Hashtable getFilters()
	{
		return report.buildCriteria(null, null);
	}

	@Override
	public boolean isSortable()
	{
		return false;
	}

	@Override
	public String getCellText(Object row, int columnIndex)
	{
		// Rows must be ReportRow objects; any other type throws a ClassCastException here.
		return formatter.formatValue(RowMapper.value((ReportRow) row, columnIndex));
	}
}
