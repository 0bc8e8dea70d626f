/*
 * Holds application-wide state in static fields: the application Context, a greenDAO session over
 * a local SQLite file, and a shared string value. init must run first. It stores the context,
 * opens the database and loads the font into AppConfig. getTypeface depends on that stored
 * context.
 */
package com.cybevia.android.lib_common.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;

import com.cybevia.android.lib_common.config.AppConfig;
import com.cybevia.android.lib_common.db.DaoMaster;
import com.cybevia.android.lib_common.db.DaoSession;
import com.cybevia.android.lib_common.db.MigrationOpenHelper;

public class AppContext {
    public static Context appContext = null;
    private static DaoSession database;
    public static volatile String sharedValue;
    private static final AppContext instance = new AppContext();

    public static void init(Context context) {
       appContext = context;
       String v = sharedValue;
       initDatabase(context);
       initHelpers(context);
       AppConfig.typeface = getTypeface();
   }

    private static void initDatabase(Context context) {
        MigrationOpenHelper helper =
                new MigrationOpenHelper(context, "greenDaoApplication.db", null);

        // getWritableDatabase creates or upgrades the file through the helper before the session
        // is built on top of it.
        SQLiteDatabase db = helper.getWritableDatabase();
        database = new DaoMaster(db).newSession();
    }

    public static AppContext getInstance() {
        return instance;
    }
    public static Typeface getTypeface(){
        // The asset is read on every call, so each call builds a new Typeface. appContext must
        // already be set.
        return Typeface.createFromAsset(appContext.getAssets(), "fonts/impact.ttf");
    }

    public  DaoSession getDatabase() {
        return database;
    }

    public static String getSharedValue() {
        return sharedValue;
    }

    private AppContext() {
    }

    public static void setDatabase(DaoSession database) {
        AppContext.database = database;
    }

    public void setSharedValue(String sharedValue) {
        AppContext.sharedValue = sharedValue;
    }

    private static void initHelpers(Context context) {

    }

    public static void release() {

    }
}
