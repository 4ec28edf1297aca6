package unnamed;

/** How documents are printed for someone; 0 is the printer's default. */
public class PrintOptions
{
	/**
	 * Starts at 0, the printer's default, until set.
	 */
	public int printMode;
}
