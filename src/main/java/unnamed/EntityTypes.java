package unnamed;

/** The kinds of rows EntityCache keeps. */
public enum EntityTypes
{
	/**
	 * EntityCache reads CLIENT from ClientService and every other constant from ValutaService.
	 */
	CLIENT, VALUTA
}
