/*
 * A lazily made singleton that stores client and currency lookups by type and id in one map,
 * guarded by the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Keeps the clients and currencies read once by id, until the program reloads. */
public final class EntityCache
{
	private static EntityCache instance;
	private final Map<String, Object> entities = new HashMap<String, Object>();

	public static synchronized EntityCache getInstance()
	{
		if ( instance == null )
		{
			instance = new EntityCache();
		}
		return instance;
	}

	public synchronized Object get( EntityTypes type, int id )
	{
		// The enum name joined with the id, such as CLIENT-7, keeps a client and a currency with
		// the same id apart.
		String key = type + "-" + id;
		// containsKey instead of a null check, so a null result is kept too and not fetched again.
		if ( !entities.containsKey( key ) )
		{
			// Any type other than CLIENT is looked up through ValutaService.
			entities.put( key, type == EntityTypes.CLIENT ? ClientService.getInstance().getClient( id )
					: ValutaService.getInstance().getValuta( id ) );
		}
		return entities.get( key );
	}

	public synchronized void clear()
	{
		// After this, each get reads from the services again.
		entities.clear();
	}
}
