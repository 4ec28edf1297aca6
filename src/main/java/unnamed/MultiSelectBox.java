/*
 * Shows one check box per item, labelled with the item's text, and maps ticks back to items by
 * position. boxes.get(i) always belongs to items.get(i).
 */
package unnamed;

import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** A row of check boxes, one an item, for picking several items. */
@SuppressWarnings( { "serial", "rawtypes", "unchecked" } )
public class MultiSelectBox extends JPanel
{
	// This is the list passed to the constructor. Boxes are built from it only once, so the
	// position match depends on it keeping the same items.
	private final Vector items;
	private final Vector<JCheckBox> boxes = new Vector<JCheckBox>();

	public MultiSelectBox( Vector items )
	{
		super( new FlowLayout( FlowLayout.LEFT ) );
		this.items = items;
		for ( Object item : items )
		{
			JCheckBox box = new JCheckBox( String.valueOf( item ) );
			boxes.add( box );
			add( box );
		}
	}

	/** Ticks (or unticks) the given items. */
	public void setSelected( Vector selection, boolean selected )
	{
		for ( int i = 0; i < items.size(); i++ )
		{
			// Items are matched with contains, that is by equals, and selection entries that are
			// not among the items are ignored.
			if ( selection.contains( items.get( i ) ) )
			{
				boxes.get( i ).setSelected( selected );
			}
		}
	}

	public boolean isAllSelected()
	{
		// This is also true for an empty item list, where both sizes are 0.
		return getSelected().size() == items.size();
	}

	public Vector getSelected()
	{
		Vector selected = new Vector();
		for ( int i = 0; i < items.size(); i++ )
		{
			if ( boxes.get( i ).isSelected() )
			{
				selected.add( items.get( i ) );
			}
		}
		return selected;
	}
}
