package unnamed;

import java.util.Hashtable;

/** An input field of a dynamic form, with what it was declared with. */
public abstract class FormField extends FormNode
{
	boolean editable;
	String title;
	String type;
	String defaultValue;
	Hashtable attributes;
	boolean useSeparator;
	String link;

	/**
	 * The values are kept as given, and attributes is held by reference.
	 */
	protected FormField( String name, String anchor, boolean editable, String title, String type, String defaultValue,
			Hashtable attributes, boolean useSeparator, String link )
	{
		super( name, anchor );
		this.editable = editable;
		this.title = title;
		this.type = type;
		this.defaultValue = defaultValue;
		this.attributes = attributes;
		this.useSeparator = useSeparator;
		this.link = link;
	}
}
