/*
 * Stand-in for LitePal 1.x's org.litepal.crud.ClusterQuery (not served by Maven Central): the
 * query that DataSupport.select/where start; order, limit and offset are given as SQL fragments
 * and numbers, the where values are bound as parameters.
 */
package org.litepal.crud;

import org.litepal.tablemanager.Connector;

import java.util.List;

public class ClusterQuery {

    String[] columns;
    String[] conditions;
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    ClusterQuery() {
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = value;
        return this;
    }

    /** The matching rows as objects of the class, in an ArrayList. */
    public <T> List<T> find(Class<T> modelClass) {
        synchronized (DataSupport.class) {
            String[] cols = columns == null || columns.length == 0
                    || (columns.length == 1 && "*".equals(columns[0])) ? null : columns;
            String limitClause = limit < 0 ? null : (offset > 0 ? offset + "," : "") + limit;
            return DataSupport.fromCursor(modelClass, Connector.getDatabase().query(
                    Connector.tableName(modelClass), cols, DataSupport.whereClause(conditions),
                    DataSupport.whereArgs(conditions), null, null, orderBy, limitClause));
        }
    }
}
