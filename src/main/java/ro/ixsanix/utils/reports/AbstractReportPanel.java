package ro.ixsanix.utils.reports;

import ro.ixsanix.utils.Utils;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jxl.write.WriteException;

import mseries.ui.MDateEntryField;

import net.miginfocom.swing.MigLayout;

import unnamed.DateFormats;
import unnamed.ExceptionLogger;
import unnamed.InvoiceService;
import unnamed.ReportDataSource;
import unnamed.ReportPrinter;
import unnamed.ReportTable;
import unnamed.ReportTableModel;
import unnamed.SheetExporter;
import unnamed.TableSorter;
import unnamed.TextConstants;

/**
 * A report tab: the period and the report's own filters on top, the buttons load, print, export
 * (and Excel on the reports that write Excel), the table of rows and the report's totals below.
 * Subclass fields set while the panel is built (filters, totals) must have no initializer.
 */
@SuppressWarnings( { "serial", "rawtypes" } )
public abstract class AbstractReportPanel extends JPanel
{
	// The rows of the last load, shared with the table model and with printing and export.
	protected Vector data = new Vector();
	protected ReportTableModel tm;
	protected ReportTable table;
	protected int whatToPrint;
	/** What the default printPdf and exportReport print. */
	protected ReportDataSource source;
	/** The criteria of the last load, printed with the rows and written into the Excel file. */
	protected Hashtable filters = new Hashtable();
	protected final MDateEntryField fromDate = new MDateEntryField( DateFormats.entryFormat );
	protected final MDateEntryField toDate = new MDateEntryField( DateFormats.entryFormat );

	public AbstractReportPanel()
	{
		super( new BorderLayout() );
		JPanel top = new JPanel( new MigLayout( "wrap 1", "[grow,fill]" ) );
		// The period defaults to 1 January of the current year through today.
		fromDate.setValue( new GregorianCalendar( new GregorianCalendar().get( GregorianCalendar.YEAR ), 0, 1 ).getTime() );
		toDate.setValue( new Date() );
		JPanel period = new JPanel( new MigLayout() );
		period.add( new JLabel( "De la:" ) );
		period.add( fromDate );
		period.add( new JLabel( "Pana la:" ) );
		period.add( toDate );
		top.add( period );
		// A create method that returns null adds nothing.
		addPanel( top, createStatusPanel() );
		addPanel( top, createFilterPanel() );
		JPanel buttons = new JPanel( new MigLayout() );
		buttons.add( button( "Incarca", new ReportLoadListener( this ) ) );
		buttons.add( button( "Tipareste", new ReportPrintListener( this ) ) );
		buttons.add( button( "Exporta", new ReportExportListener( this ) ) );
		// The Excel button appears only when a subclass overrides exportExcel.
		if ( writesExcel() )
		{
			buttons.add( button( "Excel", new ReportExcelListener( this ) ) );
		}
		addPanel( buttons, createButtonPanel() );
		top.add( buttons );
		add( top, BorderLayout.NORTH );
		tm = createTableModel();
		table = new ReportTable( tm );
		// With no sorter, the table keeps the model's row order.
		if ( getSorter() != null )
		{
			table.setRowSorter( getSorter() );
		}
		add( new JScrollPane( table ), BorderLayout.CENTER );
		// The totals panel goes at the bottom.
		addPanel( this, createTotalsPanel() );
		initReport();
	}

	private void addPanel( JPanel parent, JPanel panel )
	{
		if ( panel != null )
		{
			// Only the panel itself uses BorderLayout. Other parents are MigLayout panels and take
			// no constraint.
			parent.add( panel, parent == this ? BorderLayout.SOUTH : null );
		}
	}

	private static JButton button( String text, ActionListener action )
	{
		JButton button = new JButton( text );
		button.addActionListener( action );
		return button;
	}

	private boolean writesExcel()
	{
		try
		{
			// getMethod sees only public methods, so an exportExcel override must stay public to
			// be noticed.
			return getClass().getMethod( "exportExcel", File.class ).getDeclaringClass() != AbstractReportPanel.class;
		}
		catch ( NoSuchMethodException e )
		{
			return false;
		}
	}

	/**
	 * Queries the rows for the criteria of the filters and the period, shows them and their totals.
	 * An empty date field sets no limit; a date that cannot be read is shown as an error and the
	 * table stays as it was.
	 */
	public void reloadData()
	{
		MDateEntryField[] fields = { fromDate, toDate };
		Date[] period = new Date[fields.length];
		// Both dates are read before any query, so an error in either leaves data, the table and
		// the totals untouched.
		for ( int i = 0; i < fields.length; i++ )
		{
			try
			{
				period[i] = fields[i].getText().trim().length() == 0 ? null : fields[i].getValue();
			}
			catch ( ParseException e )
			{
				Utils.errorDialog( this, "Completati corect data ( " + DateFormats.entryFormat.toPattern() + " ): "
						+ fields[i].getText(), TextConstants.nuPotContinua );
				return;
			}
		}
		// The criteria are built before the query. filters changes only if buildCriteria calls
		// periodCriteria or sets it itself.
		data = queryData( buildCriteria( period[0], period[1] ) );
		tm.setData( data );
		updateTotals();
	}

	/** Starts the filters anew with the limits of the period that are set. */
	protected void periodCriteria( Date from, Date to )
	{
		// A fresh table each time, so criteria of a former load never linger.
		filters = new Hashtable();
		if ( from != null )
		{
			// Stored as java.sql.Date for the query's date parameters.
			filters.put( InvoiceService.FROM, new java.sql.Date( from.getTime() ) );
		}
		if ( to != null )
		{
			filters.put( InvoiceService.TO, new java.sql.Date( to.getTime() ) );
		}
	}

	/** Writes the rows and the filters into the Excel file. */
	protected void writeExcel( File file, SheetExporter exporter )
	{
		try
		{
			Utils.writeExcel( file, data, exporter, filters );
		}
		catch ( WriteException | IOException e )
		{
			// A failed write is reported to the user, not thrown to the caller.
			ExceptionLogger.handle( this, e );
		}
	}

	@Override
	public abstract String getName();

	public abstract ReportTableModel createTableModel();

	public abstract Hashtable buildCriteria( Date from, Date to );

	public abstract Vector queryData( Hashtable criteria );

	public void printPdf()
	{
		// Prints the rows of the last load, not a fresh query.
		ReportPrinter.getInstance().print( this, source, null, data );
	}

	public void exportReport()
	{
		ReportPrinter.getInstance().openFile( ReportPrinter.getInstance().exportToFile( data, source ) );
	}

	public void initReport()
	{
	}

	public JPanel createStatusPanel()
	{
		return null;
	}

	public JPanel createFilterPanel()
	{
		return null;
	}

	public JPanel createButtonPanel()
	{
		return null;
	}

	public JPanel createTotalsPanel()
	{
		return null;
	}

	public void updateTotals()
	{
	}

	// Empty by default. Overriding it also makes the Excel button appear.
	public void exportExcel( File file )
	{
	}

	public void importFile( File file )
	{
	}

	/** Runs when the tab is shown. */
	public void onActivate()
	{
	}

	/** Runs when the program closes. */
	public void onClose()
	{
	}

	public Comparator getColumnComparator( int column )
	{
		return null;
	}

	// Null leaves the table without a row sorter.
	public TableSorter getSorter()
	{
		return null;
	}
}
