/* Small working replacement for ActiveAndroid (not served by Maven Central), written from this project's
   callers: db/PointToUploadDB (a Model) and network/ApiService (save, delete). Each @Column field is stored
   in its column; the row id lives in the "Id" column. */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    static final String ID_COLUMN = "Id";

    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time, updates it by id afterwards. */
    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String table = ActiveAndroid.getTableName(getClass());
        ContentValues values = new ContentValues();
        for (Field field : columnFields(getClass())) {
            String column = field.getAnnotation(Column.class).name();
            Object value = get(field);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Integer || value instanceof Long) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).doubleValue());
            } else {
                // Any other value is stored as its toString() text, so a related Model lands in
                // its column as text, whereas ActiveAndroid itself stores the related row's id.
                values.put(column, value.toString());
            }
        }
        if (mId == null) {
            mId = db.insertOrThrow(table, null, values);
        } else {
            db.update(table, values, ID_COLUMN + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        if (mId != null) {
            ActiveAndroid.getDatabase().delete(ActiveAndroid.getTableName(getClass()), ID_COLUMN + " = ?",
                    new String[]{mId.toString()});
            mId = null;
        }
    }

    /** Fills the id and the @Column fields from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN));
        for (Field field : columnFields(getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            Object value;
            if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else {
                // Only String, int, long, double and boolean fields (and their boxed types) load
                // here; any other type, such as float, an enum or a related Model, throws, while
                // ActiveAndroid's own loader handles those.
                throw new IllegalArgumentException("Unsupported column type " + type.getName() + " of " + field);
            }
            set(field, value);
        }
    }

    /** The @Column fields of the class and its superclasses up to Model. */
    static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private Object get(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(Field field, Object value) {
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
