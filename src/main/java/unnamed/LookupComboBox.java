package unnamed;

import javax.swing.JComboBox;

/** A combo box of the items of a ReportTable, with a first no-choice entry that reads as null. */
@SuppressWarnings( { "serial", "rawtypes", "unchecked" } )
public final class LookupComboBox extends JComboBox
{
	// Any item equal to this "-" also reads back as null.
	private static final String NONE = "-";

	public LookupComboBox( ReportTable items, boolean withNone )
	{
		if ( withNone )
		{
			addItem( NONE );
		}
		for ( Object item : items.getItems() )
		{
			addItem( item );
		}
	}

	@Override
	public Object getSelectedItem()
	{
		Object item = super.getSelectedItem();
		// Callers see null for the no-choice entry, never the "-" text.
		return NONE.equals( item ) ? null : item;
	}

	@Override
	public void setSelectedItem( Object item )
	{
		// null selects the "-" entry.
		super.setSelectedItem( item == null ? NONE : item );
	}
}
