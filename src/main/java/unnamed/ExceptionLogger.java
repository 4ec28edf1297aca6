/*
 * Writes each log call to standard error as the level, the source's simple class name and the
 * message. All the public entry points end in write, and those given an exception also print its
 * stack trace.
 */
package unnamed;

/**
 * The program's log: every message and exception goes to standard error, named by its source.
 */
public final class ExceptionLogger
{
	private ExceptionLogger()
	{
	}

	private static void write( Object source, String level, String message )
	{
		// A Class source is named by itself and any other object by its runtime class, so static
		// code can pass X.class; a null source throws NullPointerException.
		String name = source instanceof Class ? ( ( Class<?> ) source ).getSimpleName() : source.getClass().getSimpleName();
		System.err.println( level + " [" + name + "] " + message );
	}

	public static void log( Object source, String message )
	{
		write( source, "INFO", message );
	}

	public static void log( Object source, Exception e )
	{
		write( source, "ERROR", String.valueOf( e ) );
		// The stack trace follows the one-line summary, also on standard error.
		e.printStackTrace();
	}

	public static void logInfo( Object source, String message )
	{
		write( source, "INFO", message );
	}

	public static void logError( Object source, String message )
	{
		write( source, "ERROR", message );
	}

	public static void logException( Object source, Exception e )
	{
		log( source, e );
	}

	public static void handle( Object source, Exception e )
	{
		log( source, e );
	}
}
