/*
 * Form tree node holding a label and a list of child nodes kept in the order they were added.
 */
package unnamed;

import java.util.Vector;

public final class GroupNode extends FormNode {

	String label;
	
	Vector children = new Vector();
	
	public GroupNode(final String name, String anchor, String label) {
		super(name, anchor);
		this.label=label;
	}
	
	public void addChild(final FormNode child) {
		children.add(child);
	}
}
