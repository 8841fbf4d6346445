/* Small working replacement for ActiveAndroid (not served by Maven Central), written from this project's
   callers: MyApplication (initialize, dispose) and network/ApiService (transactions). Runs on the platform's
   SQLite. Tables are created from the models named in the AA_MODELS meta-data at initialize, and otherwise
   when a model class is first used. */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteDatabase sDatabase;
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (sDatabase != null) {
            return;
        }
        String name = "Application.db";
        int version = 1;
        String models = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                name = meta.getString("AA_DB_NAME", name);
                version = meta.getInt("AA_DB_VERSION", version);
                models = meta.getString("AA_MODELS");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No meta-data: the defaults stand.
        }
        sDatabase = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        sDatabase.setVersion(version);
        if (models != null) {
            for (String model : models.split(",")) {
                if (!model.trim().isEmpty()) {
                    try {
                        getTableName(Class.forName(model.trim(), true, context.getClassLoader()).asSubclass(Model.class));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException("AA_MODELS names an unknown class: " + model, e);
                    }
                }
            }
        }
    }

    public static synchronized void dispose() {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        sCreatedTables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return sDatabase;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    /** The model's table name (from @Table); the table is created the first time it is asked for. */
    public static synchronized String getTableName(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table annotation");
        }
        if (!sCreatedTables.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name())
                    .append(" (").append(Model.ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.columnFields(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(sqlType(field.getType()));
            }
            getDatabase().execSQL(sql.append(')').toString());
            sCreatedTables.add(type); // only once created: a call with no database must not mark it
        }
        return table.name();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }
}
