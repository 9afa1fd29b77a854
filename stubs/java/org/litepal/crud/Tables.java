/* Stand-in for LitePal 2.x (not served here): the database, and tables made by reflection from the
 * mapped class's fields (numbers, booleans and strings); values always go in as parameters. */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Tables {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
        helper = null;
        created.clear();
    }

    /** The database, with the table of the class created on first use. */
    static synchronized SQLiteDatabase db(Class<?> type) {
        // The database name and version are fixed in this stub, where LitePal takes both from
        // litepal.xml.
        if (helper == null) helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SQLiteDatabase db = helper.getWritableDatabase();
        // A table is built from the fields once per class after each init, and an existing table
        // is never altered, so a field added later gets no column; LitePal maps the classes listed
        // in litepal.xml and adds columns when that file's version rises.
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT" : t == float.class || t == Float.class || t == double.class || t == Double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    static String name(Class<?> type) {
        return type.getSimpleName();
    }

    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                if (t.isPrimitive() && t != char.class || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        return list;
    }

    static ContentValues values(Object o) throws IllegalAccessException {
        ContentValues v = new ContentValues();
        for (Field f : fields(o.getClass())) {
            Object value = f.get(o);
            if (value == null) v.putNull(f.getName());
            else if (value instanceof Boolean) v.put(f.getName(), (Boolean) value ? 1 : 0);
            else if (value instanceof Float || value instanceof Double) v.put(f.getName(), ((Number) value).doubleValue());
            else if (value instanceof Number) v.put(f.getName(), ((Number) value).longValue());
            else v.put(f.getName(), value.toString());
        }
        return v;
    }

    public static <T> List<T> find(Class<T> type, String where, String[] args) {
        List<T> out = new ArrayList<>();
        Cursor c = db(type).query(name(type), null, where, args, null, null, "id");
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T row = ctor.newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(row, c.getShort(i));
                    else if (t == byte.class || t == Byte.class) f.set(row, (byte) c.getInt(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
                    else if (t == String.class) f.set(row, c.getString(i));
                }
                if (row instanceof LitePalSupport) ((LitePalSupport) row).baseObjId = c.getLong(c.getColumnIndex("id"));
                out.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return out;
    }
}
