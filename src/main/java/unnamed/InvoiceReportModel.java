/*
 * Describes the entries report to a report renderer. Column count and names come from the report's
 * static columnNames, footers and filters from the live report, and cell text from InvoiceRow
 * items. Columns run from document number and date through supplier, product and unit to quantity,
 * value, unit price, VAT, prices, markup and sale value.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class InvoiceReportModel implements ReportDataSource {
    public InvoiceReportModel(IntrariReport report) {
        this.report = report;
    }

    @Override
    public final int getColumnCount() {
        return IntrariReport.columnNames.length;
    }

    @Override
    public final int getColumnWidth(int index) {
        // Every column gets width 1.
        return 1;
    }

    @Override
    public final String getColumnName(int index) {
        return IntrariReport.columnNames[index];
    }

    @Override
    public final String getFooterText(int index) {
        // Footers exist only for column 0, the value total in column 7 and the VAT total in column
        // 9. Each total is the current text of the matching report label, and every other index
        // gets an empty string.
        switch (index) {
            case 0:
                return TextConstants.total;
            case 7:
                return IntrariReport.getValueTotalLabel(report).getText();
            case 9:
                return IntrariReport.getVatTotalLabel(report).getText();
        }
        return "";
    }

    @Override
    public final String getReportName() {
        return report.getName();
    }

    @Override
    public final Hashtable getFilters() {
        return IntrariReport.getFilters(report);
    }

    @Override
    public final boolean isSortable() {
        // Unlike the collections model, this report allows sorting.
        return true;
    }

    @Override
    public final String getCellText(Object item, int columnIndex) {
        // A non-InvoiceRow item makes the cast throw, and a column index outside 0 to 13 yields
        // null.
        InvoiceRow row = (InvoiceRow) item;
        switch (columnIndex) {
            case 0:
                return row.documentNumber;
            case 1:
                return row.documentDate;
            case 2:
                return row.supplier;
            case 3:
                return row.productCode;
            case 4:
                return row.productName;
            case 5:
                return row.unit;
            case 6:
                // Quantity goes through formatNumber, while every money column from 7 on uses
                // formatAmount.
                return NumberFormats.formatNumber(row.quantity);
            case 7:
                return NumberFormats.formatAmount(row.value);
            case 8:
                return NumberFormats.formatAmount(row.unitPrice);
            case 9:
                return NumberFormats.formatAmount(row.vat);
            case 10:
                return NumberFormats.formatAmount(row.acquisitionPrice);
            case 11:
                return NumberFormats.formatAmount(row.salePrice);
            case 12:
                return NumberFormats.formatAmount(row.markup);
            case 13:
                return NumberFormats.formatAmount(row.saleValue);
        }
        return null;
    }

    private IntrariReport       report;
}
