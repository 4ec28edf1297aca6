package unnamed;

/** A node of a dynamic form: a field or a group of them, known by name and anchor. */
public abstract class FormNode
{
	String name;
	String anchor;

	/**
	 * name and anchor are kept as given, including null.
	 */
	protected FormNode( String name, String anchor )
	{
		this.name = name;
		this.anchor = anchor;
	}
}
