package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Field folosit in formularistica dinamica pentru a alege dintr-o lista pozitia
 * 
 */
public final class MultiChoiceField extends FormField {

	/**
	 * lista elementelor din combo
	 */
	Vector choices = new Vector();
	
	public MultiChoiceField(final String name, String anchor, boolean editable, String title, String type,
			String defaultValue, Hashtable attributes, boolean useSeparator, String link) {
		super(name, anchor, editable, title, type, defaultValue, attributes, useSeparator, link);
		
		// The "multichoice" flag is parsed into a local variable and not kept; choices stays
		// empty.
		String tmp = (String) attributes.get("multichoice");
		if (tmp != null) {
			boolean flag = Boolean.parseBoolean(tmp);
		}
	}

}
