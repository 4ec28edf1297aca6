package unnamed;

import jxl.write.WritableSheet;

/** What Utils.writeExcel asks of a report to write its rows. */
public abstract class SheetExporter
{
	/**
	 * Called once for each row, with the position where it goes.
	 */
	public abstract void writeRow( Object row, WritableSheet sheet, int position );

	public abstract String[] getHeaders();

	public abstract String getTitle();

	public abstract int getStartRow( WritableSheet sheet );

	public abstract void formatSheet( WritableSheet sheet, int firstRow, int lastRow, int columns );
}
