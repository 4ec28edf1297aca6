/*
 * Keeps one process-wide table of attribute definitions, loaded once from the database, and
 * answers value queries against it. getInstance builds the instance lazily under a class lock. The
 * constructor loads the table through a GenericAttributesDao, then commits and releases the
 * database whatever happened. queryAttributes checks that the name is in the table before it asks
 * the same kind of DAO for values.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import ro.deversoft.utils.genericattributes.javaclassic.GenericAttributesDao;

public final class AttributeCache {
    private static AttributeCache instance = null;
    private Database database;
    /**
     * Starts as an empty map, so a failed load leaves every lookup missing rather than null.
     */
    public Map<String, AttributeDefinition> attributes = new HashMap<String, AttributeDefinition>();

    private AttributeCache() {
        this.database = Database.getInstance();
        try {
            GenericAttributesDao attributesDao = this.getAttributesDao();
            this.attributes = attributesDao.loadAttributeDefinitions();
        } catch (SQLException e) {
            ExceptionLogger.log(this, e);
        } finally {
            try {
                this.database.commit();
            } catch (SQLException e) {
                ExceptionLogger.log(this, e);
            }
            this.database.release();
        }
    }

    public static synchronized AttributeCache getInstance() {
        if (instance == null) {
            instance = new AttributeCache();
        }
        return instance;
    }

    /**
     * Looks the DAO up in the current session and creates it if it is absent, repeating until the
     * lookup finds one.
     */
    public final synchronized GenericAttributesDao getAttributesDao() {
        DatabaseSession session = this.database.getSession();
        GenericAttributesDao dao = null;
        do {
            dao = (GenericAttributesDao)this.database.findDao(GenericAttributesDao.class, session);
            if (dao != null) continue;
            this.database.createDao(GenericAttributesDao.class.getName(), session);
        } while (dao == null);
        return dao;
    }

    /**
     * Throws MissingAttributeException when the name has no loaded definition. tsLimit must not be
     * null, because getTime is called on it.
     */
    public final Vector<AttributeValue> queryAttributes(String entityType, String entityId, String attributeName, Map<String, String> matchValues, Date tsLimit) throws MissingAttributeException {
        AttributeDefinition def = this.attributes.get(attributeName);
        if (def != null) {
            GenericAttributesDao dao = this.getAttributesDao();
            Timestamp timestampLimit = new Timestamp(tsLimit.getTime());
            return dao.findAttributeValues(def, matchValues, entityType, entityId, timestampLimit);
        }
        throw new MissingAttributeException(attributeName);
    }
}
