/*
 * Holds the main window in a static field that callers set and read without checks.
 */
package unnamed;

import javax.swing.JFrame;

/** The program's windows. */
public final class AppFrames
{
	private AppFrames()
	{
	}

	public static JFrame mainFrame;
}
