package unnamed;

import java.util.Hashtable;

/**
 * Acest field va avea o valoare true/false indiferent daca va fi selectat...
 *
 */
public final class SelectableField extends FormField {

	public SelectableField(final String name, String anchor, boolean editable, String title, String type,
			String defaultValue, Hashtable attributes, boolean useSeparator, String link) {
		super(name, anchor, editable, title, type, defaultValue, attributes, useSeparator, link);
		
		// The "selected" attribute is parsed into a local variable only and is not stored
		// anywhere.
		String tmp = (String) attributes.get("selected");
		if (tmp != null) {
			boolean selected = Boolean.parseBoolean(tmp);
		}
	}

}
