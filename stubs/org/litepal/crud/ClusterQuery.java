// Stand-in for LitePal 1.x/2.x: the members this app calls.
package org.litepal.crud;

import java.util.List;

/** A query built by DataSupport.where. */
public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Returns the rows of the model's table that match the conditions, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDatabase.find(modelClass, conditions);
    }
}
