/*
 * Read-only table model for the collections grid. It reads CollectionRow values from the caller's
 * row vector by index, with the same column order and amount formatting as
 * CollectionClientsReportModel.
 */
package unnamed;

import java.util.Vector;

public final class CollectionTableModel implements RowTableModel {
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
        CollectionRow row = (CollectionRow) rows.elementAt(rowIndex);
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

    /**
     * No cell is editable, and setValueAt below discards any value passed to it.
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector rows) {
    }
}
