/*
 * Wraps a template file name so that instances with equal names are equal, hash alike and display
 * as that name.
 */
package unnamed;

/** A contract template file, known by its name. */
public final class TemplateInfo
{
	private final String name;

	public TemplateInfo( String name )
	{
		this.name = name;
	}

	@Override
	public boolean equals( Object o )
	{
		return o instanceof TemplateInfo && ( ( TemplateInfo ) o ).name.equals( name );
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
