/* Small working replacement for ActiveAndroid (not served by Maven Central), written from this project's
   callers: network/ApiService. Runs SELECT * on the model's table; the where values go as parameters. */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private String mWhere;
    private String[] mArgs;

    From(Class<? extends Model> type) {
        mType = type;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            mArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return query(null);
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        String table = ActiveAndroid.getTableName(mType);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null, mWhere, mArgs, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                // Each row becomes a new instance, whereas ActiveAndroid itself returns its cached
                // instance for an id it already holds.
                Model row = mType.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add((T) row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mType.getName(), e);
        }
        return rows;
    }
}
