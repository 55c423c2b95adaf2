// Stand-in for the asset database helper the app was built with: opens the database shipped as
// assets/databases/NAME; hands on to sqliteassethelper.
package com.asset.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AssetDatabaseHelper extends SQLiteAssetHelper {

    private static final int VERSION = 1;

    /** The version of the shipped database. */
    public int newVersion = VERSION;
    /** A database older than this is replaced by the shipped one. */
    public int forcedUpgradeVersion;

    public AssetDatabaseHelper(Context context, String name, byte unused) {
        super(context, name, null, VERSION);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        setForcedUpgrade(forcedUpgradeVersion);
        return super.getWritableDatabase();
    }
}
