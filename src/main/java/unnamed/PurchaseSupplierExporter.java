/*
 * Writes supplier purchase rows to a jxl sheet, one PurchaseRow per call, at the row index it is
 * given, in the same twelve-column order as PurchaseSupplierReportModel. Quantities and amounts
 * become numeric cells. Sale and cost prices are written as PurchaseRow's formatted text labels,
 * so a missing price shows as "-".
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;

public final class PurchaseSupplierExporter extends SheetExporter {
    @Override
    public final void writeRow(Object item, WritableSheet sheet, int position) {
        PurchaseRow row = (PurchaseRow) item;
        // One try block covers every cell. A failure is logged, the rest of the row is skipped,
        // and nothing is rethrown.
        try {
            sheet.addCell(new Label(0, position, row.code));
            sheet.addCell(new Label(1, position, row.name));
            sheet.addCell(new Label(2, position, row.supplier));
            sheet.addCell(new Label(3, position, row.unit));
            sheet.addCell(new jxl.write.Number(4, position, row.quantity));
            sheet.addCell(new Label(5, position, row.getFormattedSalePrice()));
            sheet.addCell(new jxl.write.Number(6, position, row.unitPrice));
            sheet.addCell(new jxl.write.Number(7, position, row.vat));
            sheet.addCell(new jxl.write.Number(8, position, row.total));
            sheet.addCell(new jxl.write.Number(9, position, row.discount));
            sheet.addCell(new Label(10, position, row.getFormattedCostPrice()));
            sheet.addCell(new jxl.write.Number(11, position, row.margin));
        } catch (RowsExceededException exception) {
            ExceptionLogger.log(this, exception);
        } catch (WriteException exception) {
            ExceptionLogger.log(this, exception);
        }
    }

    @Override
    public final String[] getHeaders() {
        // Headers are the report's static column names, the same ones the on-screen model uses.
        return IntrariFurnizoriReport.columnNames;
    }

    @Override
    public final String getTitle() {
        return report.getName();
    }

    public PurchaseSupplierExporter(IntrariFurnizoriReport report) {
        this.report = report;
    }

    @Override
    public final int getStartRow(WritableSheet sheet) {
        // The start row is 0 for every sheet.
        return 0;
    }

    @Override
    public final void formatSheet(WritableSheet sheet, int firstRow, int lastRow, int columns) {
    }

    private IntrariFurnizoriReport report;
}
