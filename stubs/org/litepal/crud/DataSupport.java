/*
 * Stand-in for LitePal 1.x's org.litepal.crud.DataSupport (not served by Maven Central): the base
 * class of the app's entities, with the calls the app makes, done over android.database.sqlite on
 * the tables that Connector makes. Conditions are LitePal style: the first string is the where
 * clause, the rest are the values bound to its "?" marks.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DataSupport {

    /** The row id once saved or found; 0 before. */
    private transient long baseObjId;

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    /** Deletes the rows that match the conditions (all rows without any) and returns their count. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return Connector.getDatabase().delete(Connector.tableName(modelClass),
                whereClause(conditions), whereArgs(conditions));
    }

    /** Sets the values on the rows that match the conditions and returns their count. */
    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Connector.getDatabase().update(Connector.tableName(modelClass), values,
                whereClause(conditions), whereArgs(conditions));
    }

    /** Saves every object in one transaction; a failure rolls all back and is thrown. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                ((DataSupport) model).saveThrows(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts the object, or updates its row when it was saved or found before. */
    public synchronized boolean save() {
        try {
            saveThrows(Connector.getDatabase());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void saveThrows(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : Connector.columns(getClass())) {
                put(values, '"' + f.getName() + '"', f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = Connector.tableName(getClass());
        if (baseObjId > 0) {
            db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            setId(db.insertOrThrow(table, "id", values));
        }
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private void setId(long id) {
        baseObjId = id;
        for (Class<?> k = getClass(); k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id")) {
                    try {
                        f.setAccessible(true);
                        Class<?> t = f.getType();
                        if (t == int.class || t == Integer.class) {
                            f.set(this, (int) id);
                        } else if (t == long.class || t == Long.class) {
                            f.set(this, id);
                        } else if (t == String.class) {
                            f.set(this, String.valueOf(id));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** One object of the class per row of the cursor, from the columns the cursor holds. */
    static <T> List<T> fromCursor(Class<T> modelClass, Cursor cursor) {
        List<Field> fields = Connector.columns(modelClass);
        ArrayList<T> list = new ArrayList<>();
        try {
            java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            int idIndex = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T model = ctor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(model, read(cursor, i, f.getType()));
                    }
                }
                if (idIndex >= 0 && model instanceof DataSupport) {
                    ((DataSupport) model).setId(cursor.getLong(idIndex));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(i);
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(i);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(i);
        }
        return cursor.getInt(i) != 0; // boolean
    }
}
