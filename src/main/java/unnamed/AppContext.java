/*
 * Loads the key=value settings file once, when the shared instance is first made, and serves its
 * values to the program. Reload reads the file again, and saveSetting updates one key both in
 * memory and in the file. It also resolves folders named in settings and gathers the partner
 * groups and partners that the filters list.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * The program's settings (conf/settings.properties under the application folder) and the lists the
 * report filters show.
 */
public final class AppContext
{
	private static AppContext instance;
	private final Properties settings = new Properties();

	private AppContext()
	{
		reload();
	}

	public static synchronized AppContext getInstance()
	{
		if ( instance == null )
		{
			instance = new AppContext();
		}
		return instance;
	}

	public static String getAppDir()
	{
		// The app.dir system property wins; without it the working directory is the application
		// folder.
		return System.getProperty( "app.dir", System.getProperty( "user.dir" ) );
	}

	private static File settingsFile()
	{
		return new File( getAppDir(), "conf" + File.separator + "settings.properties" );
	}

	public synchronized void reload()
	{
		// Clearing first makes keys deleted from the file disappear. A missing or unreadable file
		// leaves no settings and is only logged.
		settings.clear();
		try ( InputStream in = new FileInputStream( settingsFile() ) )
		{
			settings.load( in );
		}
		catch ( IOException e )
		{
			ExceptionLogger.log( this, e );
		}
	}

	public Properties getSettings()
	{
		return settings;
	}

	public String getSetting( String key )
	{
		return settings.getProperty( key );
	}

	public String getSetting( String key, String def )
	{
		return settings.getProperty( key, def );
	}

	/** Sets the key and writes it into the settings file, in its line; the rest of the file stays as it is. */
	public synchronized void saveSetting( String key, String value )
	{
		settings.setProperty( key, value );
		String line = key + "=" + value;
		try
		{
			// A file that cannot be read or written is only logged, and the in-memory value stays
			// set.
			List<String> lines = new ArrayList<String>( Files.readAllLines( settingsFile().toPath() ) );
			for ( int i = 0; i < lines.size(); i++ )
			{
				// Every line starting with exactly "key=" is replaced, duplicates included, so
				// saving db.url=x over "db.url=y" leaves "db.url=x". Lines such as "db.url = y" or
				// commented ones do not match, and the new line is then appended.
				lines.set( i, lines.get( i ).startsWith( key + "=" ) ? line : lines.get( i ) );
			}
			if ( !lines.contains( line ) )
			{
				lines.add( line );
			}
			Files.write( settingsFile().toPath(), lines );
		}
		catch ( IOException e )
		{
			ExceptionLogger.log( this, e );
		}
	}

	/** The folder a setting names, under the application folder when relative; made if missing. */
	public File getFolder( String key, String def )
	{
		// The default is used when the key is absent.
		File folder = new File( getSetting( key, def ) );
		if ( !folder.isAbsolute() )
		{
			folder = new File( getAppDir(), folder.getPath() );
		}
		folder.mkdirs();
		return folder;
	}

	public static String getFileName( String path )
	{
		return new File( path ).getName();
	}

	public static String stripExtension( String name )
	{
		// Requiring dot > 0 keeps names that start with a dot whole. For example, "report.pdf"
		// gives "report", "a.b.c" gives "a.b", and ".profile" stays ".profile".
		int dot = name.lastIndexOf( '.' );
		return dot > 0 ? name.substring( 0, dot ) : name;
	}

	/** The partner groups, as GrupItems. */
	public Vector getGrupuri()
	{
		Vector<GrupItem> grupuri = new Vector<GrupItem>();
		try
		{
			// On an SQL error the groups read so far are returned; release runs after every
			// attempt.
			ResultSet rs = QueryRunner.executeQuery( "select cod, nume from grupuri order by nume",
					Database.getInstance().getSession() );
			while ( rs.next() )
			{
				grupuri.add( new GrupItem( rs.getString( "cod" ), rs.getString( "nume" ) ) );
			}
			rs.close();
		}
		catch ( SQLException e )
		{
			ExceptionLogger.log( this, e );
		}
		finally
		{
			Database.getInstance().release();
		}
		return grupuri;
	}

	/** Every partner, as Clients. */
	public Vector getPartners()
	{
		return ClientService.getInstance().getClients();
	}
}
