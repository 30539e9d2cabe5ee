// Stand-in for LitePal 1.x/2.x: the members this app calls.
package org.litepal.crud;

/**
 * Base class of the models stored in SQLite. Each model class has a table named after the class,
 * with an "id" primary key and one column per field (see LitePalDatabase).
 */
public class DataSupport {

    long baseObjId;

    /** The id of this object's row, or 0 when it has not been saved or loaded. */
    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts this object, or updates its row when it already has an id (its "id" field, if the
     * model declares one, otherwise getBaseObjId). After an insert the new id is written back.
     */
    public boolean save() {
        return LitePalDatabase.save(this);
    }

    /** Deletes the row with the given id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return LitePalDatabase.delete(modelClass, "id = ?", String.valueOf(id));
    }

    /**
     * Deletes the rows matching the conditions, or every row when there are none. The first
     * condition is the SQL selection and the rest are its arguments.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return LitePalDatabase.delete(modelClass, null);
        }
        return LitePalDatabase.delete(modelClass, conditions[0], rest(conditions));
    }

    /** Starts a query: the first condition is the SQL selection and the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static String[] rest(String[] conditions) {
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
