/*
 * Drives the main window end to end. It logs in through the login dialog, first with a wrong
 * password and then the right one, and builds the frame on the event thread. Then it inserts a
 * contract and a client directly into the database and clicks menu entries. The checks are that
 * the contracts tab reloads its rows and that the partner combo of the IntrariReport tab picks up
 * the new client.
 */
package ro.deversoft.cashkiosk.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.contracte.gui.ContracteReport;
import unnamed.TestApp;

public class MainFrameTest
{
	private static boolean login( String user, String password ) throws Exception
	{
		// The handler is registered before login runs because the modal dialog holds the event
		// thread until OK is pressed. Components 1 and 3 of the option pane's panel are the user
		// and password fields.
		TestApp.onDialog( "Autentificare", d -> {
			Component[] fields = ( ( javax.swing.JPanel ) ( ( javax.swing.JOptionPane ) d.getContentPane().getComponent( 0 ) ).getMessage() ).getComponents();
			( ( JTextField ) fields[1] ).setText( user );
			( ( JPasswordField ) fields[3] ).setText( password );
			TestApp.button( d.getContentPane(), "OK" ).doClick();
		} );
		AtomicBoolean loggedIn = new AtomicBoolean();
		// MainFrame.login runs on the event thread via invokeAndWait, and the AtomicBoolean
		// carries its result back to the test thread.
		SwingUtilities.invokeAndWait( () -> loggedIn.set( MainFrame.login() ) );
		return loggedIn.get();
	}

	private static void click( MainFrame frame, String menu, String item ) throws Exception
	{
		for ( int i = 0; i < frame.getJMenuBar().getMenuCount(); i++ )
		{
			if ( frame.getJMenuBar().getMenu( i ).getText().equals( menu ) )
			{
				for ( Component c : frame.getJMenuBar().getMenu( i ).getMenuComponents() )
				{
					// Every component of the menu is cast to JMenuItem, so a separator in that
					// menu would throw ClassCastException.
					if ( ( ( JMenuItem ) c ).getText().equals( item ) )
					{
						SwingUtilities.invokeAndWait( ( ( JMenuItem ) c )::doClick );
						return;
					}
				}
			}
		}
		// Reached only when no menu with that text holds an item with that text.
		throw new AssertionError( menu + " / " + item );
	}

	@Test
	public void startsAfterLoginThenReloadsAndRefreshes() throws Exception
	{
		TestApp.setUp();
		assertFalse( login( "admin", "gresita" ) );
		assertTrue( login( "admin", "admin" ) );
		MainFrame[] frame = new MainFrame[1];
		SwingUtilities.invokeAndWait( () -> frame[0] = new MainFrame() );
		try
		{
			// Tab 0 holds the contracts report; tab 2 holds the IntrariReport.
			ContracteReport contracts = ( ContracteReport ) frame[0].tabs.getComponentAt( 0 );

			TestApp.sql( "insert into contracte (contract_type, id_client, quantity, price_per_unit, starts_at, expires_at, "
					+ "invoice_day_rule, renew_days, template, tip_numar, numar_contract, id_valuta, contract_status) "
					+ "values (3, 1, 1, 10, now(), now(), '01.01', 30, 'contract.txt', 0, 'C-1', 1, 3)" );
			click( frame[0], "Aplicatie", "Reincarca" );
			assertEquals( 1, ContracteReport.getData( contracts ).size() );

			TestApp.sql( "insert into clienti (tip, nume) values ('PJ', 'Partener Nou SRL')" );
			click( frame[0], "Aplicatie", "Reimprospateaza" );
			javax.swing.JComboBox<?> partners = IntrariReport.getPartnerCombo( ( IntrariReport ) frame[0].tabs.getComponentAt( 2 ) );
			// The client inserted just before is expected as the combo's last entry.
			assertEquals( "Partener Nou SRL", String.valueOf( partners.getItemAt( partners.getItemCount() - 1 ) ) );
		}
		finally
		{
			// Disposed on the event thread even when an assertion fails.
			SwingUtilities.invokeAndWait( frame[0]::dispose );
		}
	}
}
