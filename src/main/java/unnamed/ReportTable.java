package unnamed;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/** A report's table, or a one-column table of items to pick from (documents, clients, products). */
@SuppressWarnings( { "serial", "rawtypes", "unchecked" } )
public class ReportTable extends JTable
{
	public ReportTable( TableModel model )
	{
		super( model );
	}

	public ReportTable( Vector items )
	{
		// One column and no header, so each item is a row of its own.
		super( new DefaultTableModel( 0, 1 ) );
		setTableHeader( null );
		setItems( items );
	}

	public void setItems( Vector items )
	{
		DefaultTableModel model = ( DefaultTableModel ) getModel();
		// Clears the old rows first, so the new items replace the old ones and are not added to
		// them.
		model.setRowCount( 0 );
		for ( Object item : items )
		{
			model.addRow( new Object[] { item } );
		}
	}

	public Vector getItems()
	{
		Vector items = new Vector();
		for ( int i = 0; i < getModel().getRowCount(); i++ )
		{
			items.add( getModel().getValueAt( i, 0 ) );
		}
		return items;
	}

	/** The items picked; none picked means no filter. */
	public Vector getSelectedItems()
	{
		Vector items = new Vector();
		for ( int row : getSelectedRows() )
		{
			// Selected rows are view indexes; converting them keeps the picks right when the table
			// is sorted or filtered.
			items.add( getModel().getValueAt( convertRowIndexToModel( row ), 0 ) );
		}
		return items;
	}
}
