package unnamed;

import java.util.Vector;

/** The columns of one kind of report row. */
@SuppressWarnings( "rawtypes" )
public interface RowTableModel
{
	/**
	 * rows is the report model's vector, passed in on every call.
	 */
	Object getValueAt( int rowIndex, int columnIndex, Vector rows );

	boolean isCellEditable( int rowIndex, int columnIndex );

	void setValueAt( Object value, int rowIndex, int columnIndex, Vector rows );
}
