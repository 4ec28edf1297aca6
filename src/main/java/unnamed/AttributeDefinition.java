package unnamed;

/** A generic attribute that entities of a type may have. */
public final class AttributeDefinition
{
	/**
	 * Both are set once at creation and never change.
	 */
	public final String name;
	public final String entityType;

	public AttributeDefinition( String name, String entityType )
	{
		this.name = name;
		this.entityType = entityType;
	}
}
