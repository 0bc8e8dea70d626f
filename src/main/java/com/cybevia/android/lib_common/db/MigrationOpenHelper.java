package com.cybevia.android.lib_common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Keeps the stored rows on a schema upgrade: tables that are missing are added, existing ones
 * stay as they are.
 */
public class MigrationOpenHelper extends DaoMaster.OpenHelper {
    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
