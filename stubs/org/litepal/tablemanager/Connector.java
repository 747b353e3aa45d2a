/*
 * Stand-in for LitePal's org.litepal.tablemanager.Connector (LitePal 1.x is not served by Maven
 * Central): opens the SQLite database that assets/litepal.xml names (dbname, version) and makes
 * one table per listed <mapping class>, with an "id" primary key and a column for each field.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class Connector {

    private static SQLiteOpenHelper helper;

    /**
     * The writable database; the first call creates it and its tables (or, when litepal.xml's
     * version went up, makes them anew).
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = open(LitePalApplication.getContext());
        }
        return helper.getWritableDatabase();
    }

    public static synchronized void reset() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    private static SQLiteOpenHelper open(Context context) {
        String dbName;
        int version;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            dbName = ((Element) doc.getElementsByTagName("dbname").item(0)).getAttribute("value");
            version = Integer.parseInt(((Element) doc.getElementsByTagName("version").item(0)).getAttribute("value"));
            NodeList mappings = doc.getElementsByTagName("mapping");
            for (int i = 0; i < mappings.getLength(); i++) {
                classes.add(Class.forName(((Element) mappings.item(i)).getAttribute("class")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        return new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : classes) {
                    db.execSQL(createTable(c));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<?> c : classes) {
                    db.execSQL("DROP TABLE IF EXISTS " + tableName(c));
                }
                onCreate(db);
            }
        };
    }

    private static String createTable(Class<?> c) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(c))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(c)) {
            Class<?> t = f.getType();
            String type = t == String.class ? "TEXT"
                    : t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL"
                    : "INTEGER";
            // quoted, so that a field such as "column" (an SQL keyword) is a valid column name
            sql.append(", \"").append(f.getName()).append("\" ").append(type);
        }
        return sql.append(')').toString();
    }

    /** The table of an entity class: its simple name, as LitePal names it. */
    public static String tableName(Class<?> c) {
        return c.getSimpleName();
    }

    /**
     * The fields that are columns: instance fields of the entity class and its superclasses below
     * DataSupport, of a primitive (not char), boxed number, Boolean or String type, neither static
     * nor transient. A field named "id" is the primary key and not listed.
     */
    public static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id")
                        || !(t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class
                        || t == Short.class || t == Byte.class || t == Float.class || t == Double.class
                        || t == Boolean.class) || t == char.class) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
