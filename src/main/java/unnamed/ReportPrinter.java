/*
 * Renders a ReportDataSource and its rows into a landscape A4 PDF. The PDF is either sent to the
 * printer set under printer_rapoarte or saved under a timestamped name in the reports folder,
 * which openFile can then open. writePdf lays out the name, one paragraph per filter, a header
 * row, one row per data item and a footer row, all asked of the source column by column. print and
 * exportToFile log write errors instead of throwing them.
 */
package unnamed;

import java.awt.Component;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import ro.ixsanix.utils.Utils;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/** Makes a report's PDF (name, filters, columns, rows, footers), to print or to keep in the reports folder. */
public final class ReportPrinter
{
	private static ReportPrinter instance;

	public static synchronized ReportPrinter getInstance()
	{
		if ( instance == null )
		{
			instance = new ReportPrinter();
		}
		return instance;
	}

	/** Prints the rows on the printer the settings name for reports; filters null means the source's. */
	@SuppressWarnings( "rawtypes" )
	public void print( Component parent, ReportDataSource source, Hashtable filters, Vector data )
	{
		try
		{
			// The PDF is written to a new temporary file whose path is then handed to
			// PrintService.
			File pdf = File.createTempFile( "raport", ".pdf" );
			writePdf( pdf, source, filters != null ? filters : source.getFilters(), data );
			// A false result covers both a missing printer and a failed job. PrintService has
			// already logged which one, and the user sees only this dialog.
			if ( !PrintService.getInstance().printDocument( pdf.getPath(), "printer_rapoarte" ) )
			{
				Utils.errorDialog( parent, "Raportul nu a putut fi tiparit", TextConstants.nuPotContinua );
			}
		}
		catch ( IOException | DocumentException e )
		{
			ExceptionLogger.log( this, e );
		}
	}

	/** Writes the report into the reports folder (reports.dir) and gives the file's path, or null. */
	@SuppressWarnings( "rawtypes" )
	public String exportToFile( Vector data, ReportDataSource source )
	{
		File dir = AppContext.getInstance().getFolder( "reports.dir", "rapoarte" );
		// Spaces in the report name become underscores and the current time is appended, so
		// successive exports get distinct names.
		File pdf = new File( dir, source.getReportName().replace( ' ', '_' ) + "_"
				+ DateFormats.FILE_TIMESTAMP_FORMAT.format( new Date() ) + ".pdf" );
		try
		{
			writePdf( pdf, source, source.getFilters(), data );
			return pdf.getPath();
		}
		catch ( IOException | DocumentException e )
		{
			ExceptionLogger.log( this, e );
			return null;
		}
	}

	/** Opens the file with the desktop's viewer, where there is one. */
	public void openFile( String file )
	{
		try
		{
			// Without a file, or without a desktop that can open files, only the path is logged
			// below.
			if ( file != null && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported( Desktop.Action.OPEN ) )
			{
				Desktop.getDesktop().open( new File( file ) );
				return;
			}
		}
		catch ( IOException e )
		{
			ExceptionLogger.log( this, e );
		}
		// This also runs after an IOException while opening, so the path is logged unless the file
		// was opened.
		ExceptionLogger.log( this, "Raport salvat in " + file );
	}

	@SuppressWarnings( "rawtypes" )
	private static void writePdf( File file, ReportDataSource source, Hashtable filters, Vector data )
			throws IOException, DocumentException
	{
		Document document = new Document( PageSize.A4.rotate() );
		try ( FileOutputStream out = new FileOutputStream( file ) )
		{
			// The writer must be attached before open so that the content streams into out.
			PdfWriter.getInstance( document, out );
			document.open();
			document.add( new Paragraph( source.getReportName() ) );
			if ( filters != null )
			{
				// A Hashtable does not keep insertion order, so the filter lines may print in any
				// order.
				for ( Object o : filters.entrySet() )
				{
					Map.Entry filter = ( Map.Entry ) o;
					document.add( new Paragraph( filter.getKey() + ": " + filter.getValue() ) );
				}
			}
			int columns = source.getColumnCount();
			// Widths are relative, and PdfPTable shares the page width in proportion to them. For
			// example, widths of 2, 1, 1, 1 give the first column 40%.
			float[] widths = new float[columns];
			for ( int i = 0; i < columns; i++ )
			{
				widths[i] = source.getColumnWidth( i );
			}
			PdfPTable table = new PdfPTable( widths );
			table.setWidthPercentage( 100 );
			for ( int i = 0; i < columns; i++ )
			{
				table.addCell( source.getColumnName( i ) );
			}
			// PdfPTable starts a new row after every "columns" cells, so each data item fills
			// exactly one row.
			for ( Object row : data )
			{
				for ( int i = 0; i < columns; i++ )
				{
					table.addCell( source.getCellText( row, i ) );
				}
			}
			// The footers form a final row with one cell per column.
			for ( int i = 0; i < columns; i++ )
			{
				table.addCell( source.getFooterText( i ) );
			}
			document.add( table );
			document.close();
		}
	}
}
