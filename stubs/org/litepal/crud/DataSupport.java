// Stand-in for the LitePal library: a small store on Android's SQLite; each subclass is a table,
// each of its plain fields a column, and every value goes in through bound parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Set<Class<?>> prepared = new HashSet<>();

    /**
     * Row id; 0 until the object has been saved.
     */
    private long id;

    /**
     * Inserts the object, or updates its row when it was saved or found before.
     */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                put(values, field.getName(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (id > 0 && db.update(table, values, ID + " = ?", new String[]{String.valueOf(id)}) > 0) {
            return true;
        }
        long rowId = db.insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        id = rowId;
        return true;
    }

    /**
     * Deletes the row of this object; returns the number of rows deleted (0 when never saved).
     */
    public synchronized int delete() {
        if (id <= 0) {
            return 0;
        }
        int rows = database(getClass()).delete(tableName(getClass()), ID + " = ?", new String[]{String.valueOf(id)});
        id = 0;
        return rows;
    }

    /**
     * All stored rows of the class, in the order they were first saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        // Takes no ids, unlike LitePal's findAll, which can also limit the result to given ids.
        SQLiteDatabase db = database(modelClass);
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, ID);
        try {
            while (cursor.moveToNext()) {
                T item = modelClass.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(item, read(cursor, index, field.getType()));
                    }
                }
                ((DataSupport) item).id = cursor.getLong(cursor.getColumnIndex(ID));
                list.add(item);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from its row", e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /**
     * The stored fields: those declared by the model classes below DataSupport that are neither
     * static nor transient and have a type a column can hold.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != null && type != DataSupport.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || sqlType(field.getType()) == null
                        || field.getName().equalsIgnoreCase(ID)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Types such as java.util.Date get no column here, unlike LitePal, which stores Date
        // fields.
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else {
                values.put(column, ((Number) value).longValue());
            }
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    /**
     * The database, with the table of the class created, and columns added, as needed.
     * Names in the SQL come from the model classes; values never do.
     */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        // A new application (as each Robolectric test makes) gets its own database.
        if (helper == null || helperContext != context) {
            if (helper != null) {
                helper.close();
            }
            prepared.clear();
            helperContext = context;
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (prepared.contains(modelClass)) {
            return db;
        }
        String table = tableName(modelClass);
        // Each table is made on the first use of its class, with no litepal.xml, unlike LitePal,
        // which creates the tables listed there.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
        List<String> existing = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
            }
        }
        prepared.add(modelClass);
        return db;
    }
}
