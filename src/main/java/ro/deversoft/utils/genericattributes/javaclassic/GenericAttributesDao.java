package ro.deversoft.utils.genericattributes.javaclassic;

import java.io.IOException;
import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import unnamed.AttributeDefinition;
import unnamed.AttributeValue;
import unnamed.DatabaseSession;
import unnamed.ExceptionLogger;
import unnamed.PreparedStatementHolder;

/** The statements of the generic attributes: their definitions and their timed values. */
public class GenericAttributesDao implements PreparedStatementHolder
{
	public DatabaseSession database;
	private PreparedStatement definitionsStmt;
	private PreparedStatement valuesStmt;

	public GenericAttributesDao(DatabaseSession database)
	{
		this.database = database;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		definitionsStmt = database.prepareStatement("select nume, tip_entitate from atribute_definitii");
		// Parameter order: attribute, entity type, entity id, time limit; the latest value first.
		valuesStmt = database.prepareStatement("select valoare, potrivire, ts from atribute_valori "
				+ "where atribut = ? and tip_entitate = ? and id_entitate = ? and ts <= ? order by ts desc, id desc");
	}

	public Map<String, AttributeDefinition> loadAttributeDefinitions() throws SQLException
	{
		Map<String, AttributeDefinition> definitions = new HashMap<String, AttributeDefinition>();
		try (ResultSet rs = definitionsStmt.executeQuery())
		{
			while (rs.next())
			{
				// The name is the key, so when two rows share a name the later row wins.
				definitions.put(rs.getString(1), new AttributeDefinition(rs.getString(1), rs.getString(2)));
			}
		}
		return definitions;
	}

	/**
	 * The values of the attribute for the entity as they stood at the time limit: for each set of
	 * match values, the latest one; only those whose match values hold every given one.
	 */
	public Vector<AttributeValue> findAttributeValues(AttributeDefinition definition, Map<String, String> matchValues,
			String entityType, String entityId, Timestamp limit)
	{
		// Keyed by the raw match text and kept in query order, which is newest first.
		Map<String, AttributeValue> latest = new LinkedHashMap<String, AttributeValue>();
		try
		{
			// The statement is shared by all calls, and all four parameters are set again on each
			// call.
			valuesStmt.setString(1, definition.name);
			valuesStmt.setString(2, entityType);
			valuesStmt.setString(3, entityId);
			valuesStmt.setTimestamp(4, limit);
			try (ResultSet rs = valuesStmt.executeQuery())
			{
				while (rs.next())
				{
					Properties match = new Properties();
					// The match column is read as properties text, for example "a=1" and "b=2" on
					// separate lines.
					match.load(new StringReader(rs.getString(2)));
					// Rows come newest first, so only the first row for each match text is kept
					// and older rows are skipped. An empty matchValues accepts every row. The key
					// is the raw text, so the same pairs written differently count as separate
					// sets.
					if (match.entrySet().containsAll(matchValues.entrySet()) && !latest.containsKey(rs.getString(2)))
					{
						latest.put(rs.getString(2), new AttributeValue(rs.getString(1), rs.getTimestamp(3)));
					}
				}
			}
		}
		catch (SQLException | IOException e)
		{
			// On an error the values collected so far are still returned, possibly none.
			ExceptionLogger.log(this, e);
		}
		return new Vector<AttributeValue>(latest.values());
	}
}
