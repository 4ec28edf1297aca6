/*
 * Writes rows of the entries report to a jxl sheet, one InvoiceRow per call, at the row index it
 * is given. Headers come from the report's static columnNames and the title from the report's
 * name. Columns 0 to 13 follow the same order as InvoiceReportModel, but numeric fields are
 * written as raw numbers rather than formatted text.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class InvoiceExporter extends SheetExporter {

    @Override
    public final void writeRow(Object item, WritableSheet sheet, int position) {
        InvoiceRow row = (InvoiceRow) item;
        // One try block covers every cell. A failure is logged, the remaining cells of that row
        // are skipped, and the exception does not reach the caller.
        try {
            sheet.addCell(new Label(0, position, row.documentNumber));
            sheet.addCell(new Label(1, position, row.documentDate));
            sheet.addCell(new Label(2, position, row.supplier));
            sheet.addCell(new Label(3, position, row.productCode));
            sheet.addCell(new Label(4, position, row.productName));
            sheet.addCell(new Label(5, position, row.unit));
            sheet.addCell(new jxl.write.Number(6, position, row.quantity));
            sheet.addCell(new jxl.write.Number(7, position, row.value));
            sheet.addCell(new jxl.write.Number(8, position, row.unitPrice));
            sheet.addCell(new jxl.write.Number(9, position, row.vat));
            sheet.addCell(new jxl.write.Number(10, position, row.acquisitionPrice));
            sheet.addCell(new jxl.write.Number(11, position, row.salePrice));
            sheet.addCell(new jxl.write.Number(12, position, row.markup));
            sheet.addCell(new jxl.write.Number(13, position, row.saleValue));
        } catch (RowsExceededException exception) {
            ExceptionLogger.log(this, exception);
        } catch (WriteException exception) {
            ExceptionLogger.log(this, exception);
        }
    }

    @Override
    public final String[] getHeaders() {
        return IntrariReport.columnNames;
    }

    @Override
    public final String getTitle() {
        return report.getName();
    }

    public InvoiceExporter(IntrariReport report) {
        this.report = report;
    }

    @Override
    public final int getStartRow(WritableSheet sheet) {
        // The start row is 0 whatever sheet is passed.
        return 0;
    }

    @Override
    public final void formatSheet(WritableSheet sheet, int firstRow, int lastRow, int columns) {
    }

    private IntrariReport report;
}
