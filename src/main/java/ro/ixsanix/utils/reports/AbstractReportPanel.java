package ro.ixsanix.utils.reports;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import mseries.ui.MDateEntryField;

import net.miginfocom.swing.MigLayout;

import unnamed.DateFormats;
import unnamed.ExceptionLogger;
import unnamed.ReportTable;
import unnamed.ReportTableModel;
import unnamed.TableSorter;

/**
 * A report tab: the period and the report's own filters on top, the buttons load, print, export
 * (and Excel on the reports that write Excel), the table of rows and the report's totals below.
 * Subclass fields set while the panel is built (filters, totals) must have no initializer.
 */
@SuppressWarnings( { "serial", "rawtypes" } )
public abstract class AbstractReportPanel extends JPanel
{
	protected Vector data = new Vector();
	protected ReportTableModel tm;
	protected ReportTable table;
	protected int whatToPrint;
	protected final MDateEntryField fromDate = new MDateEntryField( DateFormats.entryFormat );
	protected final MDateEntryField toDate = new MDateEntryField( DateFormats.entryFormat );

	public AbstractReportPanel()
	{
		super( new BorderLayout() );
		JPanel top = new JPanel( new MigLayout( "wrap 1", "[grow,fill]" ) );
		fromDate.setValue( new GregorianCalendar( new GregorianCalendar().get( GregorianCalendar.YEAR ), 0, 1 ).getTime() );
		toDate.setValue( new Date() );
		JPanel period = new JPanel( new MigLayout() );
		period.add( new JLabel( "De la:" ) );
		period.add( fromDate );
		period.add( new JLabel( "Pana la:" ) );
		period.add( toDate );
		top.add( period );
		addPanel( top, createStatusPanel() );
		addPanel( top, createFilterPanel() );
		JPanel buttons = new JPanel( new MigLayout() );
		buttons.add( button( "Incarca", e -> reloadData() ) );
		buttons.add( button( "Tipareste", e -> printPdf() ) );
		buttons.add( button( "Exporta", e -> exportReport() ) );
		if ( writesExcel() )
		{
			buttons.add( button( "Excel", e -> chooseExcelFile() ) );
		}
		addPanel( buttons, createButtonPanel() );
		top.add( buttons );
		add( top, BorderLayout.NORTH );
		tm = createTableModel();
		table = new ReportTable( tm );
		if ( getSorter() != null )
		{
			table.setRowSorter( getSorter() );
		}
		add( new JScrollPane( table ), BorderLayout.CENTER );
		addPanel( this, createTotalsPanel() );
		doStuff();
	}

	private void addPanel( JPanel parent, JPanel panel )
	{
		if ( panel != null )
		{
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
			return getClass().getMethod( "exportExcel", File.class ).getDeclaringClass() != AbstractReportPanel.class;
		}
		catch ( NoSuchMethodException e )
		{
			return false;
		}
	}

	private void chooseExcelFile()
	{
		JFileChooser chooser = new JFileChooser();
		if ( chooser.showSaveDialog( this ) == JFileChooser.APPROVE_OPTION )
		{
			exportExcel( chooser.getSelectedFile() );
		}
	}

	/** Queries the rows for the criteria of the filters and the period, shows them and their totals. */
	public void reloadData()
	{
		Date from = null;
		Date to = null;
		try
		{
			from = fromDate.getValue();
			to = toDate.getValue();
		}
		catch ( ParseException e )
		{
			ExceptionLogger.log( this, e );
		}
		data = queryData( buildCriteria( from, to ) );
		tm.setData( data );
		updateTotals();
	}

	@Override
	public abstract String getName();

	public abstract ReportTableModel createTableModel();

	public abstract Hashtable buildCriteria( Date from, Date to );

	public abstract Vector queryData( Hashtable criteria );

	public abstract void printPdf();

	public abstract void exportReport();

	public void doStuff()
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

	public TableSorter getSorter()
	{
		return null;
	}
}
