package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ro.ixsanix.docgen.DocGenDataSource;

/**
 * Fills a text template: ${Source.field} from the named data source, ${name} from the in-params;
 * a ${TYPE_reg_no} asks the register callback for the next number of register TYPE (it also sets ${reg_date}).
 */
public final class DocumentGenerator
{
	/**
	 * Group 1 is the source or in-param name, and group 2 is whatever follows the first dot. For
	 * example ${Client.nume} gives Client and nume, while ${total} gives total and null.
	 */
	private static final Pattern FIELD = Pattern.compile( "\\$\\{([^}.]+)(?:\\.([^}]+))?\\}" );
	private static DocumentGenerator instance;

	public static synchronized DocumentGenerator getInstance()
	{
		if ( instance == null )
		{
			instance = new DocumentGenerator();
		}
		return instance;
	}

	/** Writes the filled template to a new file and gives its path. */
	public String generate( String templatePath, String templateName, GeneratorOptions options, int printMode,
			GeneratorContext context, Hashtable<String, DocGenDataSource> sources, Map<String, Object> inparams,
			boolean preview, String password, Object extra, RegisterNumberConsumer registry ) throws IOException
	{
		String template = new String( Files.readAllBytes( new File( templatePath ).toPath() ), StandardCharsets.UTF_8 );
		Matcher register = Pattern.compile( "\\$\\{(\\w+)_reg_no\\}" ).matcher( template );
		// Only the first register placeholder gets a number. It is asked before the fields are
		// filled, so the values it adds to inparams appear in the text.
		if ( register.find() )
		{
			registry.consumeNumber( register.group( 1 ), inparams );
		}
		StringBuffer out = new StringBuffer();
		Matcher field = FIELD.matcher( template );
		while ( field.find() )
		{
			Object value = field.group( 2 ) == null ? inparams.get( field.group( 1 ) )
					: sources.get( field.group( 1 ) ).getValueForField( field.group( 2 ), new Hashtable<String, Object>( inparams ) );
			// Dates use displayFormat, and a missing value becomes empty text.
			String text = value instanceof Date ? DateFormats.displayFormat.format( value ) : value == null ? "" : value.toString();
			// Quoted so that $ and \ in a value are written literally.
			field.appendReplacement( out, Matcher.quoteReplacement( text ) );
		}
		field.appendTail( out );
		// The template name without its extension prefixes a new temporary file, so earlier
		// outputs are never overwritten.
		File output = File.createTempFile( AppContext.stripExtension( templateName ) + "_", ".txt" );
		Files.write( output.toPath(), out.toString().getBytes( StandardCharsets.UTF_8 ) );
		return output.getPath();
	}
}
