/*
 * Adapts a report's row Vector to a Swing table. For each cell, the RowTableModel picks the raw
 * value out of the current rows, and that column's ValueFormatter turns it into the text shown.
 * Questions about editing, and the edits themselves, go straight to the RowTableModel together
 * with the current rows. Replacing the rows through setData tells the table's listeners that
 * everything changed.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/** A report's rows, shown through their RowTableModel and one formatter a column. */
@SuppressWarnings( { "serial", "rawtypes" } )
public class ReportTableModel extends AbstractTableModel
{
	public Vector data = new Vector();
	private final String[] columnNames;
	private final ValueFormatter[] formatters;
	private final RowTableModel rowModel;

	public ReportTableModel( String[] columnNames, ValueFormatter[] formatters, RowTableModel rowModel )
	{
		this.columnNames = columnNames;
		this.formatters = formatters;
		this.rowModel = rowModel;
	}

	// Swaps in the whole row list, then fires a full data change so attached tables and sorters
	// re-read the row count and every cell.
	public void setData( Vector data )
	{
		this.data = data;
		fireTableDataChanged();
	}

	@Override
	public int getRowCount()
	{
		return data.size();
	}

	@Override
	public int getColumnCount()
	{
		return columnNames.length;
	}

	@Override
	public String getColumnName( int column )
	{
		return columnNames[column];
	}

	@Override
	public Object getValueAt( int rowIndex, int columnIndex )
	{
		// formatters needs an entry for each column in columnNames; a column past its end throws
		// ArrayIndexOutOfBoundsException.
		return formatters[columnIndex].formatValue( rowModel.getValueAt( rowIndex, columnIndex, data ) );
	}

	@Override
	public boolean isCellEditable( int rowIndex, int columnIndex )
	{
		return rowModel.isCellEditable( rowIndex, columnIndex );
	}

	@Override
	public void setValueAt( Object value, int rowIndex, int columnIndex )
	{
		rowModel.setValueAt( value, rowIndex, columnIndex, data );
	}
}
