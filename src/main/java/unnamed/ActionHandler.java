package unnamed;

/** An action a report runs to fill its filters, again on every refresh. */
public interface ActionHandler
{
	/**
	 * Called by Components.refresh on every refresh, in the order of registration.
	 */
	void execute();
}
