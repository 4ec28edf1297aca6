package de.t68.utils.keyboard;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * Stand-in for the on-screen keyboard library (not served by any registry): a panel of key
 * buttons, each typing its character into the field it was last given, plus a backspace key.
 */
@SuppressWarnings( "serial" )
public class VKeyboard extends JPanel
{
	private JTextComponent field;

	public VKeyboard( String[] rows, int fontSize )
	{
		super( new GridLayout( rows.length + 1, 0 ) );
		for ( String row : rows )
		{
			JPanel keys = new JPanel( new GridLayout( 1, row.length() ) );
			for ( char c : row.toCharArray() )
			{
				keys.add( key( String.valueOf( c ), fontSize ) );
			}
			add( keys );
		}
		add( key( "<-", fontSize ) );
	}

	private JButton key( final String text, int fontSize )
	{
		JButton key = new JButton( text );
		key.setFocusable( false );
		key.setFont( key.getFont().deriveFont( ( float ) fontSize ) );
		key.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				if ( field == null )
				{
					return;
				}
				String current = field.getText();
				if ( text.equals( "<-" ) )
				{
					field.setText( current.isEmpty() ? current : current.substring( 0, current.length() - 1 ) );
				}
				else
				{
					field.setText( current + text );
				}
			}
		} );
		return key;
	}

	public void setTextField( JTextComponent field )
	{
		this.field = field;
	}
}
