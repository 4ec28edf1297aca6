package unnamed;

/** A report that the contract dialogs and the invoicing work on. */
public interface ReportCallback
{
}
