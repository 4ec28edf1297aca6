/*
 * Read-only table model for the entries grid, taking InvoiceRow objects from the caller's vector
 * by row index. Column order and formatting match InvoiceReportModel.getCellText: quantity through
 * formatNumber and money columns through formatAmount.
 */
package unnamed;

import java.util.Vector;

public final class InvoiceTableModel implements RowTableModel {
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
        // rowIndex must lie within the vector, or elementAt throws. An unknown column index
        // returns null.
        InvoiceRow row = (InvoiceRow) rows.elementAt(rowIndex);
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

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // No cell is editable, and setValueAt below ignores every write.
        return false;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector rows) {

    }
}
