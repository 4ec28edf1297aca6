package unnamed;

import java.util.Vector;

/** The partner groups to pick, several at once. */
@SuppressWarnings( { "serial", "rawtypes" } )
public final class GrupuriComboBox extends MultiSelectBox
{
	public GrupuriComboBox( Vector grupuri )
	{
		super( grupuri );
	}

	public Vector getSelectedItems()
	{
		return getSelected();
	}

	/** Ticks the given groups, added to the ticked ones or in their place. */
	public void setSelectedItems( Vector grupuri, boolean append )
	{
		if ( !append )
		{
			// When not appending, everything is unticked first.
			setSelected( getSelected(), false );
		}
		setSelected( grupuri, true );
	}
}
