package unnamed;

/** Closes the window that holds a panel. */
public interface DialogCloser
{
	/**
	 * Called by the panel when it is done; the panel does not need the window's type.
	 */
	void close();
}
