package unnamed;

/** Told the id of the invoice a dialog issued, and asked to record it. */
public interface InvoiceCallback
{
	/**
	 * The id of the row written to facturi.
	 */
	void setId( int id );

	void invoice();
}
