/*
 * Exercises the password change dialog against the test database. Empty fields and mismatched
 * fields each show their own message and leave the stored password unchanged. Matching fields
 * store the new password, after which only the new one logs in. Finally, a trigger that rejects
 * updates on users makes the change fail, and the previous password keeps working.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChangePasswordTest
{
	/** Types the two passwords into the dialog, presses OK, then presses OK on the given message; fails unless that message was shown. */
	private static void change( String password, String again, String message ) throws Exception
	{
		TestApp.onDialog( "Schimba Parola Acces Online", d -> {
			( ( ChangePasswordDialog ) d ).pass.setText( password );
			( ( ChangePasswordDialog ) d ).passDinNou.setText( again );
			( ( ChangePasswordDialog ) d ).ok.doClick();
		} );
		// The thread that presses OK is started before the dialog opens. It can then answer the
		// message box that appears while the event thread is still inside actionPerformed.
		Thread answered = TestApp.press( message, "OK" );
		SwingUtilities.invokeAndWait( () -> new ChangePasswordListener( null ).actionPerformed( null ) );
		answered.join( 5000 );
		// A thread still alive after 5 s means the expected message was never shown.
		assertFalse( message, answered.isAlive() );
	}

	@Test( timeout = 60000 )
	public void newPasswordIsStoredOnlyWhenBothFieldsAgree() throws Exception
	{
		TestApp.setUp();
		AppController controller = AppController.getInstance();
		assertTrue( controller.login( "admin", "admin" ) );
		String stored = TestApp.value( "select password from users where id = 1" );

		change( "", "", "Completati ambele campuri" );
		change( "noua1", "noua2", "Parolele nu coincid" );
		assertEquals( stored, TestApp.value( "select password from users where id = 1" ) );

		change( "noua1", "noua1", "Parola schimbata cu succes!" );
		assertFalse( controller.login( "admin", "admin" ) );
		assertTrue( controller.login( "admin", "noua1" ) );

		Database.getInstance().close(); // the trigger waits for the program's open transaction on users
		TestApp.sql( "create trigger users_locked before update on users for each row signal sqlstate '45000' set message_text = 'locked'" );
		change( "noua2", "noua2", "Parola nu a fost schimbata" );
		// The failed change left the previous password in place.
		assertTrue( controller.login( "admin", "noua1" ) );
	}
}
