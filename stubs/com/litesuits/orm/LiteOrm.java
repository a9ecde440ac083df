// Stands in for LiteOrm's com.litesuits.orm.LiteOrm: stores entity objects as rows of an SQLite database
// (android.database), one table per class, one column per field, the @PrimaryKey field as the key.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made when a class is first stored or read
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    /** Inserts the entity, replacing the row with the same key; gives back the row id, or -1. */
    public long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = table(entity.getClass());
        ContentValues values = table.toValues(entity, true);
        long rowId = getWritableDatabase().insertWithOnConflict(table.name, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1 && table.autoKey && !values.containsKey(table.key.getName())) {
            table.setKey(entity, rowId);
        }
        return rowId;
    }

    /** Writes the entity's fields over the row with its key; gives back the number of rows changed. */
    public int update(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        return getWritableDatabase().update(table.name, table.toValues(entity, false),
                table.keyWhere(), new String[]{table.keyArg(entity)});
    }

    public int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        EntityTable table = table(where.getTableClass());
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsValue.columns.length; i++) {
            putValue(values, EntityTable.quote(columnsValue.columns[i]), columnsValue.getValue(i));
        }
        int conflict = conflictAlgorithm == ConflictAlgorithm.Replace
                ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_NONE;
        return getWritableDatabase().updateWithOnConflict(table.name, values, where.getWhere(),
                where.getWhereArgs(), conflict);
    }

    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        return getWritableDatabase().delete(table.name, table.keyWhere(), new String[]{table.keyArg(entity)});
    }

    public <T> int delete(Collection<T> entities) {
        int count = 0;
        if (entities != null) {
            for (T entity : entities) {
                count += delete((Object) entity);
            }
        }
        return count;
    }

    public int delete(WhereBuilder where) {
        EntityTable table = table(where.getTableClass());
        return getWritableDatabase().delete(table.name, where.getWhere(), where.getWhereArgs());
    }

    public <T> int deleteAll(Class<T> claxx) {
        return getWritableDatabase().delete(table(claxx).name, null, null);
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable table = table(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        Cursor cursor = getWritableDatabase().query(table.name, null,
                where == null ? null : where.getWhere(), where == null ? null : where.getWhereArgs(),
                null, null, qb.getOrderBy(), qb.getLimit());
        ArrayList<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(qb.getQueryClass().cast(table.fromCursor(cursor)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public <T> T queryById(String id, Class<T> claxx) {
        EntityTable table = table(claxx);
        ArrayList<T> list = query(new QueryBuilder<>(claxx).where(table.keyWhere(), id));
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> long queryCount(QueryBuilder<T> qb) {
        EntityTable table = table(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        if (where == null || where.getWhere() == null) {
            return DatabaseUtils.queryNumEntries(getWritableDatabase(), table.name);
        }
        return DatabaseUtils.queryNumEntries(getWritableDatabase(), table.name, where.getWhere(),
                where.getWhereArgs());
    }

    /** The table of a class, made (or given the columns it lacks) the first time the class is used. */
    private synchronized EntityTable table(Class<?> claxx) {
        EntityTable table = tables.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            table.create(getWritableDatabase());
            tables.put(claxx, table);
        }
        return table;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Character) {
            values.put(column, String.valueOf(value));
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, serialize(value));
        }
    }

    private static byte[] serialize(Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException("cannot store " + value.getClass().getName(), e);
        }
    }

    private static Object deserialize(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read stored object", e);
        }
    }

    /** How one entity class maps to its table. */
    private static final class EntityTable {
        final Class<?> type;
        final String name;
        final Field key;
        final boolean autoKey;
        final List<Field> fields = new ArrayList<>();

        EntityTable(Class<?> type) {
            this.type = type;
            Table annotation = type.getAnnotation(Table.class);
            this.name = annotation != null ? annotation.value() : type.getName().replace('.', '_');
            Field keyField = null;
            AssignType assign = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && keyField == null) {
                        keyField = f;
                        assign = pk.value();
                    }
                }
            }
            if (keyField == null) {
                for (Field f : fields) {
                    if (f.getName().equals("id") || f.getName().equals("_id")) {
                        keyField = f;
                        assign = isInteger(f.getType()) ? AssignType.AUTO_INCREMENT : AssignType.BY_MYSELF;
                        break;
                    }
                }
            }
            if (keyField == null) {
                throw new IllegalStateException(type.getName() + " has no @PrimaryKey field");
            }
            this.key = keyField;
            this.autoKey = assign == AssignType.AUTO_INCREMENT && isInteger(keyField.getType());
        }

        void create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
                if (f == key) {
                    sql.append(autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(')').toString());

            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            for (Field f : fields) {
                if (!existing.contains(f.getName())) {
                    db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(f.getName()) + " "
                            + sqlType(f.getType()));
                }
            }
        }

        String keyWhere() {
            return quote(key.getName()) + "=?";
        }

        String keyArg(Object entity) {
            Object value = get(key, entity);
            if (value instanceof Boolean) {
                return ((Boolean) value) ? "1" : "0";
            }
            return value == null ? null : String.valueOf(value);
        }

        void setKey(Object entity, long rowId) {
            try {
                Class<?> t = key.getType();
                if (t == int.class || t == Integer.class) {
                    key.set(entity, (int) rowId);
                } else if (t == short.class || t == Short.class) {
                    key.set(entity, (short) rowId);
                } else if (t == byte.class || t == Byte.class) {
                    key.set(entity, (byte) rowId);
                } else {
                    key.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        ContentValues toValues(Object entity, boolean withKey) {
            ContentValues values = new ContentValues();
            for (Field f : fields) {
                Object value = get(f, entity);
                if (f == key) {
                    if (!withKey || (autoKey && (value == null || ((Number) value).longValue() <= 0))) {
                        continue;
                    }
                }
                putValue(values, f.getName(), value);
            }
            return values;
        }

        Object fromCursor(Cursor cursor) {
            Object entity = newInstance();
            for (Field f : fields) {
                int index = cursor.getColumnIndex(f.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                try {
                    f.set(entity, read(cursor, index, f.getType()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            return entity;
        }

        private static Object read(Cursor cursor, int index, Class<?> t) {
            if (t == String.class) {
                return cursor.getString(index);
            } else if (t == boolean.class || t == Boolean.class) {
                return cursor.getLong(index) != 0;
            } else if (t == int.class || t == Integer.class) {
                return cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                return cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                return cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                return (byte) cursor.getInt(index);
            } else if (t == float.class || t == Float.class) {
                return cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                return cursor.getDouble(index);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                return s.isEmpty() ? '\0' : s.charAt(0);
            } else if (t == Date.class) {
                return new Date(cursor.getLong(index));
            } else if (t.isEnum()) {
                return enumValue(t, cursor.getString(index));
            } else if (t == byte[].class) {
                return cursor.getBlob(index);
            }
            return deserialize(cursor.getBlob(index));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Object enumValue(Class<?> t, String name) {
            return Enum.valueOf((Class) t, name);
        }

        /** Makes an empty object: the no-argument constructor, else the first other one that takes default values. */
        private Object newInstance() {
            Constructor<?>[] constructors = type.getDeclaredConstructors();
            Arrays.sort(constructors, new Comparator<Constructor<?>>() {
                @Override
                public int compare(Constructor<?> a, Constructor<?> b) {
                    return a.getParameterTypes().length - b.getParameterTypes().length;
                }
            });
            Exception last = null;
            for (Constructor<?> constructor : constructors) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = defaultValue(params[i]);
                }
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (Exception e) {
                    last = e;
                }
            }
            throw new RuntimeException("cannot make " + type.getName(), last);
        }

        private static Object defaultValue(Class<?> t) {
            if (!t.isPrimitive()) {
                return null;
            } else if (t == boolean.class) {
                return false;
            } else if (t == char.class) {
                return '\0';
            } else if (t == long.class) {
                return 0L;
            } else if (t == float.class) {
                return 0f;
            } else if (t == double.class) {
                return 0d;
            } else if (t == byte.class) {
                return (byte) 0;
            } else if (t == short.class) {
                return (short) 0;
            }
            return 0;
        }

        private static Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        private static boolean isInteger(Class<?> t) {
            return t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
        }

        private static String sqlType(Class<?> t) {
            if (t == String.class || t == char.class || t == Character.class || t.isEnum()) {
                return "TEXT";
            } else if (isInteger(t) || t == boolean.class || t == Boolean.class || t == Date.class) {
                return "INTEGER";
            } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            return "BLOB";
        }

        private static String quote(String identifier) {
            return '"' + identifier.replace("\"", "\"\"") + '"';
        }
    }
}
