package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Test support: a throw-away application folder (a copy of conf/ pointing at the database
 * cashkiosk_test, made anew from conf/schema.sql and conf/seed.sql), SQL, and a hand on dialogs.
 */
public final class TestApp
{
	public static final String URL = "jdbc:mariadb://localhost:3306/";
	public static File dir;

	private TestApp()
	{
	}

	/** A new application folder and database; the program's singletons are pointed at them. */
	public static File setUp() throws Exception
	{
		// Each call gets a new folder, so the files printed or exported by one test never count in
		// the next.
		dir = Files.createTempDirectory( "cashkiosk" ).toFile();
		Path conf = new File( "conf" ).toPath();
		try ( Stream<Path> files = Files.walk( conf ) )
		{
			for ( Path p : (Iterable<Path>) files::iterator )
			{
				Path target = dir.toPath().resolve( p.toString() );
				if ( Files.isDirectory( p ) )
				{
					Files.createDirectories( target );
				}
				else
				{
					Files.copy( p, target, StandardCopyOption.REPLACE_EXISTING );
				}
			}
		}
		File settings = new File( dir, "conf/settings.properties" );
		// The database name is switched only where "/cashkiosk" ends a line with "\n".
		String text = new String( Files.readAllBytes( settings.toPath() ) ).replace( "/cashkiosk\n", "/cashkiosk_test\n" );
		Files.write( settings.toPath(), text.getBytes() );
		// The properties must be set before the reload so that it reads the new folder. The
		// connection is closed and the cache cleared so nothing of the previous database is
		// reused.
		System.setProperty( "app.dir", dir.getPath() );
		System.setProperty( "printer.dir", new File( dir, "printed" ).getPath() );
		AppContext.getInstance().reload();
		Database.getInstance().close();
		EntityCache.getInstance().clear();
		try ( Connection c = DriverManager.getConnection( URL, "root", "" ); Statement st = c.createStatement() )
		{
			st.execute( "drop database if exists cashkiosk_test" );
			st.execute( "create database cashkiosk_test" );
		}
		sqlFile( "conf/schema.sql" );
		sqlFile( "conf/seed.sql" );
		return dir;
	}

	public static void sqlFile( String file ) throws Exception
	{
		// Statements must end with ';' at the end of a line. Chunks holding only blank or "--"
		// lines are skipped, and the others are sent with their comments in place.
		for ( String statement : new String( Files.readAllBytes( new File( file ).toPath() ) ).split( ";\\s*\n" ) )
		{
			if ( !statement.replaceAll( "(?m)^--.*$", "" ).trim().isEmpty() )
			{
				sql( statement );
			}
		}
	}

	/** Runs statements on the test database, outside the program's transaction. */
	public static void sql( String... statements ) throws Exception
	{
		// The statements run in order. The first one that fails throws and stops the rest.
		try ( Connection c = DriverManager.getConnection( URL + "cashkiosk_test", "root", "" ); Statement st = c.createStatement() )
		{
			for ( String s : statements )
			{
				st.execute( s );
			}
		}
	}

	/** The first column of the first row of a query, as text. */
	public static String value( String query ) throws Exception
	{
		try ( Connection c = DriverManager.getConnection( URL + "cashkiosk_test", "root", "" ); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery( query ) )
		{
			// Returns null when the query gives no row.
			return rs.next() ? rs.getString( 1 ) : null;
		}
	}

	/** The component added right after the label with the given text, in the container or below it; or null. */
	public static Component after( Container container, String label )
	{
		Component[] components = container.getComponents();
		for ( int i = 0; i < components.length; i++ )
		{
			// A matching label that is the last child of its container is skipped. The search is
			// depth-first, and the first match wins.
			if ( i < components.length - 1 && components[i] instanceof JLabel && label.equals( ( ( JLabel ) components[i] ).getText() ) )
			{
				return components[i + 1];
			}
			Component found = components[i] instanceof Container ? after( ( Container ) components[i], label ) : null;
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}

	/** Runs the call on the event thread and gives its result. */
	public static <T> T edt( Callable<T> c ) throws Exception
	{
		// Must not be called from the event thread: get would wait on a task queued behind itself.
		// A failure in the call comes out as an ExecutionException.
		FutureTask<T> f = new FutureTask<T>( c );
		SwingUtilities.invokeLater( f );
		return f.get();
	}

	/** The table of a report tab. */
	public static JTable table( Container report )
	{
		// Expects a BorderLayout whose center is a JScrollPane around the table. Any other layout
		// fails with a ClassCastException.
		return ( JTable ) ( ( JScrollPane ) ( ( BorderLayout ) report.getLayout() ).getLayoutComponent( BorderLayout.CENTER ) ).getViewport().getView();
	}

	public static String pdfText( File f ) throws Exception
	{
		// Only the text of the first page is read.
		return new PdfTextExtractor( new PdfReader( f.getPath() ) ).getTextFromPage( 1 );
	}

	/** The one file the folder holds. */
	public static File only( String dir )
	{
		// Zero files or several fail the test, which keeps a stale or double output from passing
		// unnoticed.
		File[] files = new File( dir ).listFiles();
		if ( files.length != 1 )
		{
			throw new AssertionError( files.length + " files in " + dir );
		}
		return files[0];
	}

	public static AbstractButton button( Container container, String text )
	{
		// Depth-first search that returns the first button with exactly this text, or null.
		for ( Component c : container.getComponents() )
		{
			if ( c instanceof AbstractButton && text.equals( ( ( AbstractButton ) c ).getText() ) )
			{
				return ( AbstractButton ) c;
			}
			if ( c instanceof Container )
			{
				AbstractButton found = button( ( Container ) c, text );
				if ( found != null )
				{
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Waits (on another thread) for a showing dialog whose title or message holds the text, then
	 * runs the action on it on the event thread. The returned thread ends when it has.
	 */
	public static Thread onDialog( String text, Consumer<JDialog> action )
	{
		// Up to 300 tries 100 ms apart, about 30 seconds. After that the thread ends without
		// acting. As a daemon thread it never keeps the JVM alive.
		Thread t = new Thread( () -> {
			for ( int i = 0; i < 300; i++ )
			{
				for ( Window w : Window.getWindows() )
				{
					if ( w instanceof JDialog && w.isShowing() && holds( ( JDialog ) w, text ) )
					{
						try
						{
							// let the dialog handle its own "shown" event first (JOptionPane resets its value there)
							Thread.sleep( 300 );
							SwingUtilities.invokeAndWait( () -> {
								try
								{
									action.accept( ( JDialog ) w );
								}
								catch ( RuntimeException | Error e )
								{
									w.dispose(); // a failed step must not leave a modal dialog waiting
									throw e;
								}
							} );
						}
						catch ( Exception e )
						{
							// A failure in the action ends this thread only. The test sees it
							// through the state left behind, or through the thread's end.
							throw new IllegalStateException( e );
						}
						return;
					}
				}
				try
				{
					Thread.sleep( 100 );
				}
				catch ( InterruptedException e )
				{
					return;
				}
			}
		} );
		t.setDaemon( true );
		t.start();
		return t;
	}

	/** Presses the button with the given label in the dialog that holds the text. */
	public static Thread press( String text, String button )
	{
		// If the dialog has no such button, the action fails and the dialog is disposed.
		return onDialog( text, d -> button( d.getContentPane(), button ).doClick() );
	}

	private static boolean holds( JDialog dialog, String text )
	{
		// The title must match exactly, while the message need only contain the text.
		if ( text.equals( dialog.getTitle() ) )
		{
			return true;
		}
		JOptionPane pane = optionPane( dialog.getContentPane() );
		return pane != null && String.valueOf( pane.getMessage() ).contains( text );
	}

	private static JOptionPane optionPane( Container c )
	{
		for ( Component child : c.getComponents() )
		{
			if ( child instanceof JOptionPane )
			{
				return ( JOptionPane ) child;
			}
			if ( child instanceof Container && optionPane( ( Container ) child ) != null )
			{
				return optionPane( ( Container ) child );
			}
		}
		return null;
	}
}
