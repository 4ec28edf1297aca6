/*
 * Builds the main window: five report tabs, a menu bar whose items hand off to listener objects,
 * and the close handling. main runs login on the Swing event thread, builds the frame only when
 * login succeeds, and otherwise exits. The constructor stores itself in a static field so that
 * refreshView can reach the selected tab. ecr() makes the cash-register driver on first use and
 * keeps it for later calls.
 */
package ro.deversoft.cashkiosk.gui;

import ro.ixsanix.utils.Utils;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;
import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;
import ro.ixsanix.contracte.gui.ContracteReport;
import ro.ixsanix.utils.reports.AbstractReportPanel;

import unnamed.AppController;
import unnamed.AppFrames;
import unnamed.ChangePasswordListener;
import unnamed.ComponentRefreshListener;
import unnamed.EcrCashListener;
import unnamed.EcrDriver;
import unnamed.EcrFileListener;
import unnamed.EcrReportListener;
import unnamed.AppContext;
import unnamed.ExceptionLogger;
import unnamed.FrameReloadActionListener;
import unnamed.PrinterCheckListener;
import unnamed.TextConstants;

/**
 * The program's window: the report tabs and the menus of the application, the cash register and
 * the fiscal printer. The start asks for the user's name and password first.
 */
@SuppressWarnings( "serial" )
public class MainFrame extends JFrame
{
	/**
	 * Set by the constructor; refreshView needs a frame to have been built first, or this is null.
	 */
	private static MainFrame instance;
	final JTabbedPane tabs = new JTabbedPane();
	private EcrDriver ecr;

	public MainFrame()
	{
		super( "CashKiosk" );
		instance = this;
		AppFrames.mainFrame = this;
		// Every tab holds an AbstractReportPanel, which the casts in the change, close and refresh
		// code rely on; tab titles come from each report's getName.
		for ( AbstractReportPanel report : new AbstractReportPanel[] { new ContracteReport(), new SituatieParteneriReport(),
				new IntrariReport(), new IntrariFurnizoriReport(), new IncasariClientiReport() } )
		{
			tabs.addTab( report.getName(), report );
		}
		// Tells the newly selected report it is active each time the selection changes.
		tabs.addChangeListener( new ChangeListener()
		{
			@Override
			public void stateChanged( ChangeEvent e )
			{
				( ( AbstractReportPanel ) tabs.getSelectedComponent() ).onActivate();
			}
		} );
		add( tabs );

		JMenuBar bar = new JMenuBar();
		JMenu app = new JMenu( "Aplicatie" );
		app.add( item( "Reincarca", new FrameReloadActionListener( this ) ) );
		app.add( item( "Reimprospateaza", new ComponentRefreshListener() ) );
		app.add( item( "Schimba parola", new ChangePasswordListener( this ) ) );
		bar.add( app );
		JMenu register = new JMenu( "Casa de marcat" );
		// The flag tells the same listener class which report to print: true for the Z report,
		// false for the X report.
		register.add( item( "Raport Z", new EcrReportListener( this, true ) ) );
		register.add( item( "Raport X", new EcrReportListener( this, false ) ) );
		register.add( item( "Tipareste bon din fisier", new EcrFileListener( this ) ) );
		register.add( item( "Intrare / iesire numerar", new EcrCashListener( this ) ) );
		bar.add( register );
		JMenu printer = new JMenu( "Imprimanta fiscala" );
		printer.add( item( "Verifica setarile", new PrinterCheckListener() ) );
		bar.add( printer );
		setJMenuBar( bar );

		addWindowListener( new WindowAdapter()
		{
			@Override
			public void windowClosing( WindowEvent e )
			{
				// Gives each report a chance to close before the frame exits; window listeners run
				// before the default close operation set below.
				for ( int i = 0; i < tabs.getTabCount(); i++ )
				{
					( ( AbstractReportPanel ) tabs.getComponentAt( i ) ).onClose();
				}
			}
		} );
		setDefaultCloseOperation( EXIT_ON_CLOSE );
		setSize( 1200, 800 );
	}

	private static JMenuItem item( String text, ActionListener action )
	{
		JMenuItem item = new JMenuItem( text );
		item.addActionListener( action );
		return item;
	}

	/** The cash-register driver the settings name, made and started once. */
	public EcrDriver ecr()
	{
		// On the first call the driver is created from the settings and activated. If creation
		// throws a ReflectiveOperationException, the error is logged, null is returned and the
		// next call tries again.
		if ( ecr == null )
		{
			try
			{
				ecr = EcrDriver.create( AppContext.getInstance().getSettings() );
				ecr.setActive( true );
			}
			catch ( ReflectiveOperationException e )
			{
				ExceptionLogger.log( this, e );
			}
		}
		return ecr;
	}

	/** Reloads the report shown. */
	public static void refreshView()
	{
		( ( AbstractReportPanel ) instance.tabs.getSelectedComponent() ).reloadData();
	}

	/** Asks for the user name and password; true when they match a user. */
	static boolean login()
	{
		JPanel panel = new JPanel( new MigLayout( "wrap 2" ) );
		JTextField user = new JTextField( 20 );
		JPasswordField password = new JPasswordField( 20 );
		panel.add( new JLabel( "Utilizator:" ) );
		panel.add( user );
		panel.add( new JLabel( "Parola:" ) );
		panel.add( password );
		// Cancelling or closing the dialog yields false without calling the controller; because of
		// the &&, the name and password are checked only after OK.
		return JOptionPane.showConfirmDialog( null, panel, "Autentificare", JOptionPane.OK_CANCEL_OPTION ) == JOptionPane.OK_OPTION
				&& AppController.getInstance().login( user.getText(), new String( password.getPassword() ) );
	}

	public static void main( String[] args )
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			@Override
			public void run()
			{
				// A failed login shows an error and exits with status 1 before any frame is built.
				if ( !login() )
				{
					Utils.errorDialog( null, "Utilizator sau parola gresita", TextConstants.nuPotContinua );
					System.exit( 1 );
				}
				new MainFrame().setVisible( true );
			}
		} );
	}
}
