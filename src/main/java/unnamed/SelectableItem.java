package unnamed;

import java.io.Serializable;

/**
 * element in cmb care stie daca e selectat sau nu
 */
public final class SelectableItem implements Serializable {

	private static final long serialVersionUID = 3773933388579508767L;

	String value;
	
	boolean selected;
	
	public SelectableItem(final String value, final boolean selected) {
		this.value=value;
		this.selected = selected;
	}
	
	public String toString() {
		return value;
	}
	
	/**
	 * Two items are equal only when both value and selected match; an item whose value is null
	 * never equals anything. Equal items have equal values, so hashCode is the value's.
	 */
	public boolean equals(final Object o) {
		if (o == null) return false;
		
		if (o instanceof SelectableItem) {
			final SelectableItem other = (SelectableItem)o;
			if (other.value == null) return false;
			return other.value.equals(value) && other.selected == selected;
		}
		return false;
	}
	
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}
}
