/* Small working replacement for ActiveAndroid (not served by Maven Central), written from this project's
   callers: network/ApiService (new Select().from(Class).where(...).execute() / executeSingle()). */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type);
    }
}
