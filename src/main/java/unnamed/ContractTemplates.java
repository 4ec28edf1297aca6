/*
 * Lists the file names of a subfolder of conf/templates under the application folder, sorted by
 * name, each wrapped as a TemplateInfo.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/** The template files of a folder under conf/templates. */
public final class ContractTemplates
{
	private ContractTemplates()
	{
	}

	public static Vector<TemplateInfo> getTemplates( String dir )
	{
		Vector<TemplateInfo> templates = new Vector<TemplateInfo>();
		String[] names = new File( AppContext.getAppDir(), "conf" + File.separator + "templates" + File.separator + dir ).list();
		// File.list gives null when the folder is missing or unreadable, and that case yields an
		// empty list.
		if ( names != null )
		{
			Arrays.sort( names );
			for ( String name : names )
			{
				templates.add( new TemplateInfo( name ) );
			}
		}
		return templates;
	}
}
