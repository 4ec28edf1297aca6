/*
 * Describes the client collections report to a report renderer. Column count and names come from
 * the report's static columnNames. Footers and filters are read from the live report on every
 * call. Cell text comes from CollectionRow items, in the order client, document number, date and
 * amount.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;

public final class CollectionClientsReportModel implements ReportDataSource {
    public CollectionClientsReportModel(IncasariClientiReport report) {
        this.report = report;
    }

    @Override
    public final int getColumnCount() {
        return IncasariClientiReport.columnNames.length;
    }

    @Override
    public final int getColumnWidth(int index) {
        // Every column gets the same width of 1.
        return 1;
    }

    @Override
    public final String getColumnName(int index) {
        return IncasariClientiReport.columnNames[index];
    }

    @Override
    public final String getFooterText(int index) {
        // Only columns 0 and 3 have a footer. Column 3 repeats whatever text the report's amount
        // total label shows at the moment of the call, and any other index gets an empty string.
        switch (index) {
            case 0:
                return TextConstants.total;
            case 3:
                return IncasariClientiReport.getAmountTotalLabel(report).getText();
        }
        return "";
    }

    @Override
    public final String getReportName() {
        return report.getName();
    }

    @Override
    public final Hashtable getFilters() {
        return IncasariClientiReport.getFilters(report);
    }

    @Override
    public final boolean isSortable() {
        return false;
    }

    @Override
    public final String getCellText(Object item, int columnIndex) {
        // Items must be CollectionRow, or the cast throws. A column index outside 0 to 3 yields
        // null.
        CollectionRow row = (CollectionRow) item;
        switch (columnIndex) {
            case 0:
                return row.clientName;
            case 1:
                return row.documentNumber;
            case 2:
                return row.documentDate;
            case 3:
                return NumberFormats.formatAmount(row.amount);
        }
        return null;
    }

    private IncasariClientiReport report;
}
