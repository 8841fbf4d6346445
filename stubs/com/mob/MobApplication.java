/* Stand-in for Mob's MobApplication (MobTools is not served by Maven Central): the Application base
   class the app extends; the Mob share services are not present. */
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
