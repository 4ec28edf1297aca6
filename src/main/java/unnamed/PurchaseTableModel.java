/*
 * Read-only table model for the supplier purchases grid. It reads PurchaseRow objects from the
 * caller's vector by row index, with the same column order and formatting as
 * PurchaseSupplierReportModel.
 */
package unnamed;

import java.util.Vector;

public final class PurchaseTableModel implements RowTableModel {
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
        // An out-of-range rowIndex makes elementAt throw, and a column outside 0 to 11 returns
        // null.
        PurchaseRow row = (PurchaseRow) rows.elementAt(rowIndex);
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
                // A missing sale or cost price appears as "-" through PurchaseRow's formatters.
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

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // Cells are never editable, and setValueAt below ignores writes.
        return false;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector rows) {

    }
}
