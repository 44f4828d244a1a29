/*
 * Wraps one named table of the DBHelper database and passes queries, inserts, replaces, updates
 * and deletes to SQLiteDatabase with the table name filled in. Each call fetches the writable
 * database again through DBHelper.getInstance(), so it follows a change of context.
 */
package com.evdedex.infra.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One table of the messaging database. Queries take their values as '?' arguments.
 */
public class DataBaseTable {

    private final String tableName;

    public DataBaseTable(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    private SQLiteDatabase database() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    public Cursor rawQuery(String sql, Object... args) {
        // Null or empty args pass null, which is how rawQuery runs a query without placeholders.
        String[] stringArgs = null;
        if (args != null && args.length > 0) {
            stringArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                // Each argument becomes its String.valueOf text, so 42 becomes "42"; a null
                // element stays null.
                stringArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
            }
        }
        return database().rawQuery(sql, stringArgs);
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return database().query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public long insert(ContentValues values) {
        return database().insert(tableName, null, values);
    }

    public long replace(ContentValues values) {
        // SQLite REPLACE deletes any row that clashes on a unique column before inserting, so the
        // replaced row gets a new _id.
        return database().replace(tableName, null, values);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        return database().update(tableName, values, whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return database().delete(tableName, whereClause, whereArgs);
    }
}
