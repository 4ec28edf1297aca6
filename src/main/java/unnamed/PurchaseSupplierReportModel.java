/*
 * Describes the supplier purchases report to a report renderer. Column names come from the
 * report's static columnNames, and two columns are made wider. Footer totals are read from the
 * live report labels and filters from the report. Cell text comes from PurchaseRow items, and
 * sorting is allowed.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;

public final class PurchaseSupplierReportModel implements ReportDataSource {
    public PurchaseSupplierReportModel(IntrariFurnizoriReport report) {
        this.report = report;
    }

    @Override
    public final int getColumnCount() {
        return IntrariFurnizoriReport.columnNames.length;
    }

    @Override
    public final int getColumnWidth(int index) {
        // Columns 0 and 2, which are code and supplier in getCellText, get width 2. Every other
        // index gets 1.
        switch (index) {
            case 0:
            case 2:
                return 2;
        }
        return 1;
    }

    @Override
    public final String getColumnName(int index) {
        return IntrariFurnizoriReport.columnNames[index];
    }

    @Override
    public final String getFooterText(int index) {
        // Column 0 holds the total caption. Columns 4 to 9 hold the current text of the report's
        // quantity, sale price, unit price, VAT, total and discount labels, in that order. Columns
        // 1 to 3 and 10 onward get an empty string.
        switch (index) {
            case 0:
                return TextConstants.total;
            case 4:
                return IntrariFurnizoriReport.getQuantityTotalLabel(report).getText();
            case 5:
                return IntrariFurnizoriReport.getSalePriceTotalLabel(report).getText();
            case 6:
                return IntrariFurnizoriReport.getUnitPriceTotalLabel(report).getText();
            case 7:
                return IntrariFurnizoriReport.getVatTotalLabel(report).getText();
            case 8:
                return IntrariFurnizoriReport.getTotalLabel(report).getText();
            case 9:
                return IntrariFurnizoriReport.getDiscountTotalLabel(report).getText();
        }
        return "";
    }

    @Override
    public final String getReportName() {
        return report.getName();
    }

    @Override
    public final Hashtable getFilters() {
        return IntrariFurnizoriReport.getFilters(report);
    }

    @Override
    public final boolean isSortable() {
        return true;
    }

    @Override
    public final String getCellText(Object item, int columnIndex) {
        // Sale and cost prices use PurchaseRow's formatters, so a missing price shows as "-".
        // Quantity is formatted as an amount, unlike in InvoiceReportModel. A non-PurchaseRow item
        // makes the cast throw, and an unknown index yields null.
        PurchaseRow row = (PurchaseRow) item;
        switch (columnIndex) {
            case 0:
                return row.code;
            case 1:
                return row.name;
            case 2:
                return row.supplier;
            case 3:
                return row.unit;
            case 4:
                return NumberFormats.formatAmount(row.quantity);
            case 5:
                return row.getFormattedSalePrice();
            case 6:
                return NumberFormats.formatAmount(row.unitPrice);
            case 7:
                return NumberFormats.formatAmount(row.vat);
            case 8:
                return NumberFormats.formatAmount(row.total);
            case 9:
                return NumberFormats.formatAmount(row.discount);
            case 10:
                return row.getFormattedCostPrice();
            case 11:
                return NumberFormats.formatAmount(row.margin);
        }
        return null;
    }

    private IntrariFurnizoriReport report;
}
