/*
 * Writes each job's raw bytes to a new file rather than to a device, ignoring the request
 * attributes passed to print, which a real print service would apply.
 */
package printer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Stand-in for the document printer: a javax.print service named "folder-printer" that writes each
 * job's bytes into a file of the folder the system property printer.dir names (default: printed/
 * under the working directory). Registered through META-INF/services, so the program finds it by name.
 */
public final class FolderPrintService implements PrintService
{
	private static final AtomicInteger JOBS = new AtomicInteger();

	@Override
	public String getName()
	{
		return "folder-printer";
	}

	@Override
	public DocPrintJob createPrintJob()
	{
		return new Job();
	}

	/** One job: its bytes go into a new file of the folder. */
	private final class Job implements DocPrintJob
	{
		@Override
		public void print( Doc doc, PrintRequestAttributeSet attributes ) throws PrintException
		{
			File folder = new File( System.getProperty( "printer.dir", "printed" ) );
			folder.mkdirs();
			try ( InputStream in = doc.getStreamForBytes() )
			{
				Files.copy( in, new File( folder, "job-" + System.currentTimeMillis() + "-" + JOBS.incrementAndGet() ).toPath(),
						StandardCopyOption.REPLACE_EXISTING );
			}
			catch ( IOException e )
			{
				throw new PrintException( e );
			}
		}

		@Override
		public PrintService getPrintService()
		{
			return FolderPrintService.this;
		}

		@Override
		public PrintJobAttributeSet getAttributes()
		{
			return new HashPrintJobAttributeSet();
		}

		/**
		 * Listeners are dropped and never told of job events here, whereas a real print job
		 * reports its progress and completion through them.
		 */
		@Override
		public void addPrintJobListener( PrintJobListener listener )
		{
		}

		@Override
		public void removePrintJobListener( PrintJobListener listener )
		{
		}

		@Override
		public void addPrintJobAttributeListener( PrintJobAttributeListener listener, PrintJobAttributeSet attributes )
		{
		}

		@Override
		public void removePrintJobAttributeListener( PrintJobAttributeListener listener )
		{
		}
	}

	@Override
	public void addPrintServiceAttributeListener( PrintServiceAttributeListener listener )
	{
	}

	@Override
	public void removePrintServiceAttributeListener( PrintServiceAttributeListener listener )
	{
	}

	@Override
	public PrintServiceAttributeSet getAttributes()
	{
		return new HashPrintServiceAttributeSet();
	}

	@Override
	public <T extends PrintServiceAttribute> T getAttribute( Class<T> category )
	{
		return null;
	}

	@Override
	public DocFlavor[] getSupportedDocFlavors()
	{
		return new DocFlavor[] { DocFlavor.INPUT_STREAM.AUTOSENSE };
	}

	@Override
	public boolean isDocFlavorSupported( DocFlavor flavor )
	{
		// Every flavor is accepted here, even though getSupportedDocFlavors lists only the
		// autosense stream, whereas a real service accepts only the flavors it supports.
		return true;
	}

	@Override
	public Class<?>[] getSupportedAttributeCategories()
	{
		return new Class<?>[0];
	}

	@Override
	public boolean isAttributeCategorySupported( Class<? extends Attribute> category )
	{
		return false;
	}

	@Override
	public Object getDefaultAttributeValue( Class<? extends Attribute> category )
	{
		return null;
	}

	@Override
	public Object getSupportedAttributeValues( Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes )
	{
		return null;
	}

	@Override
	public boolean isAttributeValueSupported( Attribute attribute, DocFlavor flavor, AttributeSet attributes )
	{
		return false;
	}

	@Override
	public AttributeSet getUnsupportedAttributes( DocFlavor flavor, AttributeSet attributes )
	{
		return new HashAttributeSet();
	}

	@Override
	public ServiceUIFactory getServiceUIFactory()
	{
		return null;
	}
}
