/*
 * A modal dialog that lists an invoice's lines as read-only text, with the Emite factura button's
 * work left to IssueInvoiceListener. The static issue writes an invoice header and its lines
 * through one database session. It commits once after the last line and rolls back on any SQL
 * failure.
 */
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.nomenclatura.Product;

/**
 * Shows the lines of an invoice for a client; "Emite factura" writes the issued invoice and its lines
 * and hands the invoice's id to the callback.
 */
@SuppressWarnings( "serial" )
public final class InvoiceDialog extends JDialog
{
	public InvoiceDialog( final InvoiceCallback callback, Component parent, final Vector<InvoiceLine> lines, final int clientId,
			final User user )
	{
		// The owner is the nearest Frame above parent, and the title shows the client through its
		// toString.
		super( ( Frame ) SwingUtilities.getAncestorOfClass( Frame.class, parent ), "Factura " + ClientService.getInstance().getClient( clientId ), true );
		setLayout( new MigLayout( "wrap 1", "[grow,fill]" ) );
		// The rows hold preformatted strings, so the table shows text only.
		String[][] rows = new String[lines.size()][];
		for ( int i = 0; i < rows.length; i++ )
		{
			InvoiceLine line = lines.get( i );
			rows[i] = new String[] { line.productName, line.description, NumberFormats.formatQuantity( line.quantity ),
					NumberFormats.formatAmount( line.total ) };
		}
		add( new JScrollPane( new JTable( rows, new String[] { "Produs", "Descriere", "Cantitate", "Total" } ) ) );
		JButton issue = new JButton( "Emite factura" );
		issue.addActionListener( new IssueInvoiceListener( this, callback, lines, clientId, user ) );
		JButton cancel = new JButton( TextConstants.renunta );
		cancel.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				dispose();
			}
		} );
		add( issue, "split 2" );
		add( cancel );
		pack();
		setLocationRelativeTo( parent );
		// Because the dialog is modal, the constructor blocks here until it is closed.
		setVisible( true );
	}

	/** Writes the invoice (tip E, next number, today) and its lines; gives its id. */
	static int issue( Vector<InvoiceLine> lines, int clientId, User user ) throws SQLException
	{
		Database db = Database.getInstance();
		DatabaseSession session = db.getSession();
		// The next number is the largest numeric numar among type E invoices plus one, so 41 gives
		// "42"; numar is cast to unsigned because it is stored as text.
		Integer last = QueryRunner.first( "select max(cast(numar as unsigned)) from facturi where tip = 'E'", QueryRunner.INT );
		try ( PreparedStatement insertInvoice = session.prepareStatement( "insert into facturi (tip, numar, data, id_partener, id_user) values ('E', ?, ?, ?, ?)" );
				PreparedStatement insertLine = session.prepareStatement( "insert into facturi_linii (id_factura, id_produs, cantitate, pret_unitar, cota_tva, descriere) values (?, ?, ?, ?, ?, ?)" ) )
		{
			insertInvoice.setString( 1, String.valueOf( last + 1 ) );
			insertInvoice.setTimestamp( 2, new Timestamp( System.currentTimeMillis() ) );
			insertInvoice.setInt( 3, clientId );
			insertInvoice.setInt( 4, user.id );
			insertInvoice.execute();
			// The id of the row just inserted through this session becomes id_factura for every
			// line.
			int id = session.getLastInsertId();
			for ( InvoiceLine line : lines )
			{
				Product product = ProductService.getInstance().getProduct( line.productId );
				// The VAT rate comes from the product's category and is used as a fraction in the
				// unit price below.
				double cota = TvaService.getInstance().getTva( ProductService.getInstance().getCategorie( product.getIdCategorie() ).getIdTva() ).getCota();
				insertLine.setInt( 1, id );
				insertLine.setInt( 2, line.productId );
				insertLine.setDouble( 3, line.quantity );
				// The stored unit price is net of VAT: total 119, quantity 2 and cota 0.19 give
				// 119 / 2 / 1.19 = 50, and a quantity of 0 yields infinity or NaN.
				insertLine.setDouble( 4, line.total / line.quantity / ( 1 + cota ) );
				insertLine.setDouble( 5, cota );
				insertLine.setString( 6, line.description );
				insertLine.execute();
			}
			// Committing only after every line keeps the invoice and its lines together, and the
			// statements close when the method returns.
			db.commit();
			return id;
		}
		catch ( SQLException e )
		{
			// Any SQL failure undoes the invoice and the lines written so far, then the exception
			// is thrown again.
			db.rollback();
			throw e;
		}
	}
}
