package unnamed;

import java.util.Hashtable;

/**
 * Un field de input care are un format
 * 
 *
 */
public final class FormattedField extends FormField {

	/**
	 * textual descriere format
	 */
	String format;
	
	/**
	 * nr de coloane din field
	 */
	int cols;
	
	public FormattedField(final String name, String anchor, boolean editable, String title, String type,
			String defaultValue, Hashtable attributes, boolean useSeparator, String link) {
		super(name, anchor, editable, title, type, defaultValue, attributes, useSeparator, link);
		
		 format = (String) attributes.get("format");
		 // The "cols" attribute is required; if it is missing or not numeric, Integer.parseInt
		 // throws and the field cannot be built.
		 cols = Integer.parseInt((String) attributes.get("cols"));
	}

}
