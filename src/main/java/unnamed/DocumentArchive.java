package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Keeps a copy of each generated document in the archive folder (archive.dir), by the template it came from. */
public final class DocumentArchive
{
	private static DocumentArchive instance;

	public static synchronized DocumentArchive getInstance()
	{
		if ( instance == null )
		{
			instance = new DocumentArchive();
		}
		return instance;
	}

	public void store( String documentName, String file, String fileName ) throws IOException
	{
		// One subfolder per template, named without its extension. mkdirs leaves folders that
		// already exist as they are.
		File folder = new File( AppContext.getInstance().getFolder( "archive.dir", "arhiva" ), AppContext.stripExtension( documentName ) );
		folder.mkdirs();
		// Without copy options this throws FileAlreadyExistsException when fileName is already in
		// the folder.
		Files.copy( new File( file ).toPath(), new File( folder, fileName ).toPath() );
	}
}
