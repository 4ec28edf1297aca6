/*
 * Gives the one folder service whatever flavor or attributes are asked for, where a real lookup
 * returns only matching services.
 */
package printer;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

/** Stand-in printer registry: offers the one FolderPrintService to javax.print. */
public final class FolderPrintServiceLookup extends PrintServiceLookup
{
	private static final PrintService[] SERVICES = { new FolderPrintService() };

	@Override
	public PrintService[] getPrintServices( DocFlavor flavor, AttributeSet attributes )
	{
		return SERVICES;
	}

	@Override
	public PrintService[] getPrintServices()
	{
		return SERVICES;
	}

	@Override
	public MultiDocPrintService[] getMultiDocPrintServices( DocFlavor[] flavors, AttributeSet attributes )
	{
		return new MultiDocPrintService[0];
	}

	@Override
	public PrintService getDefaultPrintService()
	{
		return SERVICES[0];
	}
}
