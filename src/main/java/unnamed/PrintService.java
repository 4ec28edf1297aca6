/*
 * Reads the printer name stored under a settings key and finds the installed print service with
 * exactly that name. It sends the file's bytes there with the document type left to autosense. The
 * result is true only when the job was handed over.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

/** Sends a file to the printer that the settings name for a key, such as printer_items_facturi. */
public final class PrintService
{
	private static PrintService instance;

	public static synchronized PrintService getInstance()
	{
		if ( instance == null )
		{
			instance = new PrintService();
		}
		return instance;
	}

	public boolean printDocument( String file, String printerKey )
	{
		String printer = AppContext.getInstance().getSetting( printerKey );
		for ( javax.print.PrintService service : PrintServiceLookup.lookupPrintServices( null, null ) )
		{
			// Names must match exactly, case included, and the first matching service is used.
			if ( service.getName().equals( printer ) )
			{
				// The stream is closed once print returns or throws.
				try ( InputStream in = new FileInputStream( file ) )
				{
					service.createPrintJob().print( new SimpleDoc( in, DocFlavor.INPUT_STREAM.AUTOSENSE, null ), null );
					return true;
				}
				catch ( IOException | PrintException e )
				{
					ExceptionLogger.log( this, e );
					return false;
				}
			}
		}
		// This is reached when no installed printer has the configured name, including when the
		// setting is absent.
		ExceptionLogger.logError( this, "Imprimanta " + printer + " (" + printerKey + ") nu exista" );
		return false;
	}
}
