/*
 * Gathers stateless static helpers the program shares. It fills combo boxes with an optional "all"
 * entry and tells whether a real choice is made. It formats prices as fixed-width digit strings
 * and truncates dates to midnight. It shows standard option dialogs and lays out an Excel sheet:
 * title, criteria, headers, then the rows a SheetExporter writes.
 */
package ro.ixsanix.utils;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import unnamed.DateUtils;
import unnamed.SheetExporter;
import unnamed.TextConstants;

/**
 * The program's small shared helpers: dialogs, combo boxes, dates, prices and the Excel writer.
 */
public final class Utils
{
	private Utils()
	{
	}

	/** True when the box holds a choice other than "all" or none. */
	@SuppressWarnings( "rawtypes" )
	public static boolean anythingButAllSelected( JComboBox box )
	{
		// An empty box (null selection) and the "all" entry both count as no real choice.
		Object item = box.getSelectedItem();
		return item != null && !TextConstants.toate.equals( item );
	}

	/** Replaces the box's items, with an "all" entry first when asked. */
	@SuppressWarnings( { "rawtypes", "unchecked" } )
	public static void replaceItemsForCombo( JComboBox box, Vector items, boolean withAll )
	{
		// The old items go first so repeated calls never stack entries; the "all" entry, when
		// asked for, always sits at index 0.
		box.removeAllItems();
		if ( withAll )
		{
			box.addItem( TextConstants.toate );
		}
		for ( Object item : items )
		{
			box.addItem( item );
		}
	}

	/** The value with the given decimals and no separator, zero-padded on the left, e.g. (8, 2, 12.5) gives 00001250. */
	public static String getPrice( int width, int decimals, double value )
	{
		// The value is scaled and rounded, then left-padded to the width. For (8, 2, 12.5), 12.5 ×
		// 100 = 1250, which gives "00001250". A number longer than the width is not cut, and a
		// negative one keeps its minus sign inside the width.
		long units = Math.round( value * Math.pow( 10, decimals ) );
		return String.format( "%0" + width + "d", units );
	}

	public static Date getStartOfDay( Date date )
	{
		// Uses the JVM's default time zone, so midnight is local midnight.
		Calendar c = Calendar.getInstance();
		c.setTime( date );
		c.set( Calendar.HOUR_OF_DAY, 0 );
		c.set( Calendar.MINUTE, 0 );
		c.set( Calendar.SECOND, 0 );
		c.set( Calendar.MILLISECOND, 0 );
		return c.getTime();
	}

	public static Date addMonthsToDate( Date date, int months )
	{
		return DateUtils.addMonths( date, months );
	}

	public static JDialog getJDialog( JPanel panel, Frame owner, String title, double sizeFactor, boolean modal )
	{
		// The dialog takes the panel's preferred size through pack and is centred on the owner.
		JDialog dialog = new JDialog( owner, title, modal );
		dialog.setContentPane( panel );
		dialog.pack();
		dialog.setLocationRelativeTo( owner );
		return dialog;
	}

	public static void errorDialog( Component parent, String message, String title )
	{
		JOptionPane.showMessageDialog( parent, message, title, JOptionPane.ERROR_MESSAGE );
	}

	public static void okDialog( Component parent, String message, String title )
	{
		JOptionPane.showMessageDialog( parent, message, title, JOptionPane.INFORMATION_MESSAGE );
	}

	public static boolean confirmDialog( Component parent, String message, String title )
	{
		// Closing the dialog without choosing counts as "no".
		return JOptionPane.showConfirmDialog( parent, message, title, JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION;
	}

	/** Writes the title, the criteria, the headers and one row an item into a new workbook. */
	@SuppressWarnings( "rawtypes" )
	public static void writeExcel( File file, Vector data, SheetExporter exporter, Hashtable criteria )
			throws IOException, WriteException
	{
		WritableWorkbook workbook = Workbook.createWorkbook( file );
		WritableSheet sheet = workbook.createSheet( exporter.getTitle(), 0 );
		// The exporter picks the first row. For example, with start row 0 and two criteria, the
		// title goes on row 0, the criteria on rows 1 and 2, and the headers on row 3. Three items
		// fill rows 4 to 6, and formatSheet gets 4 and 7.
		int row = exporter.getStartRow( sheet );
		sheet.addCell( new Label( 0, row++, exporter.getTitle() ) );
		// Each criterion takes one row, key in column 0 and value in column 1; a Hashtable gives
		// no set order.
		for ( Object o : criteria.entrySet() )
		{
			Map.Entry criterion = ( Map.Entry ) o;
			sheet.addCell( new Label( 0, row, String.valueOf( criterion.getKey() ) ) );
			sheet.addCell( new Label( 1, row++, String.valueOf( criterion.getValue() ) ) );
		}
		String[] headers = exporter.getHeaders();
		for ( int i = 0; i < headers.length; i++ )
		{
			sheet.addCell( new Label( i, row, headers[i] ) );
		}
		int first = ++row;
		for ( Object item : data )
		{
			exporter.writeRow( item, sheet, row++ );
		}
		exporter.formatSheet( sheet, first, row, headers.length );
		// The sheet reaches the file only on write; close then releases the workbook.
		workbook.write();
		workbook.close();
	}
}
