/*
 * Plugs SituatieParteneriReport into SheetExporter. Headers and title come from the report, each
 * call writes one item at the given row, rows start at 0, and the sheet gets no extra formatting.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;

/** Writes SituatieParteneriReport's rows: the partner as text, the amounts as numbers. */
public final class ExcelWriterCallback extends SheetExporter
{
	private final SituatieParteneriReport report;

	public ExcelWriterCallback(SituatieParteneriReport report)
	{
		this.report = report;
	}

	@Override
	public void writeRow(Object item, WritableSheet sheet, int position)
	{
		// Items must be ReportRow objects, or the cast throws ClassCastException.
		ReportRow row = (ReportRow) item;
		try
		{
			sheet.addCell(new Label(0, position, row.partener));
			// Column 0 holds the partner name and each later column i takes RowMapper.value(row,
			// i) as a Double, so with four headers columns 1 to 3 are written; a null value throws
			// when unboxed.
			for (int i = 1; i < SituatieParteneriReport.columnNames.length; i++)
			{
				sheet.addCell(new jxl.write.Number(i, position, (Double) RowMapper.value(row, i)));
			}
		}
		catch (WriteException e)
		{
			ExceptionLogger.log(this, e);
		}
	}

	@Override
	public String[] getHeaders()
	{
		return SituatieParteneriReport.columnNames;
	}

	@Override
	public String getTitle()
	{
		return report.getName();
	}

	@Override
	public int getStartRow(WritableSheet sheet)
	{
		return 0;
	}

	@Override
	public void formatSheet(WritableSheet sheet, int firstRow, int lastRow, int columns)
	{
	}
}
