/*
 * Opens one SQLite database with a fixed name and version through Android's SQLiteOpenHelper,
 * creating its five tables the first time it is opened. getInstance keeps a single helper for the
 * current application context and closes and replaces it when ContextProvider returns a different
 * context object. An upgrade drops every table and creates it again, so stored data does not
 * survive a version change. DataBaseTable reaches the database through getInstance().
 */
package com.evdedex.infra.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdedex.infra.ContextProvider;

/**
 * The messaging store's SQLite database (in the app's private database folder): conversations,
 * dialogs, messages, users and files.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "lp_messaging.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * wipes every table.
     */
    private static final int DB_VERSION = 1;

    private static DBHelper instance;
    /**
     * The context the current instance was built with; getInstance compares it by reference.
     */
    private static Context instanceContext;

    /**
     * Each statement uses IF NOT EXISTS, so running it when the table already exists does nothing.
     * Several columns default to -1 or 0 when an insert leaves them out.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS conversations (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id TEXT, "
                    + "brand_id TEXT, target_id TEXT, state INTEGER, ttr_type INTEGER DEFAULT -1, request_id INTEGER, "
                    + "close_reason INTEGER DEFAULT -1, start_timestamp INTEGER, end_timestamp INTEGER DEFAULT -1, "
                    + "csat_status INTEGER DEFAULT -1, unread_msg_count INTEGER DEFAULT -1, "
                    + "concurrent_requests_counter INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS dialogs (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialog_id TEXT UNIQUE, "
                    + "conversation_id TEXT, brand_id TEXT, target_id TEXT, dialog_type TEXT, channel_type TEXT, "
                    + "state INTEGER, request_id INTEGER, last_server_sequence INTEGER DEFAULT -1, assigned_agent_id TEXT, "
                    + "ttr_type INTEGER DEFAULT -1, csat_status INTEGER DEFAULT -1, end_timestamp INTEGER DEFAULT -1, "
                    + "close_reason INTEGER DEFAULT -1, unread_msg_count INTEGER DEFAULT -1, start_timestamp INTEGER, "
                    + "concurrent_requests_counter INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventId TEXT UNIQUE, "
                    + "dialogId TEXT, serverSequence INTEGER DEFAULT -1, text TEXT, contentType TEXT, type INTEGER, "
                    + "status INTEGER, timeStamp INTEGER, originatorId TEXT, metadata TEXT, encryptVer INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS users (_id INTEGER PRIMARY KEY AUTOINCREMENT, originatorId TEXT UNIQUE, "
                    + "brandId TEXT, firstName TEXT, lastName TEXT, nickname TEXT, profileImage TEXT, description TEXT, "
                    + "email TEXT, phoneNumber TEXT, userType INTEGER, requestId INTEGER, encryptVer INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT, fileType TEXT, preview TEXT, "
                    + "localUrl TEXT, localUrlTimestamp INTEGER, swiftPath TEXT, loadStatus INTEGER, relatedMessageRowID INTEGER)"
    };

    /**
     * This list must name every table in CREATE_TABLES. A table missing here would survive
     * onUpgrade with its old schema, because its CREATE statement would then be skipped.
     */
    private static final String[] TABLES = {"conversations", "dialogs", "messages", "users", "files"};

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The database of the SDK's current application context (opened again if the SDK was
     * initialised with another context).
     */
    public static synchronized DBHelper getInstance() {
        Context context = ContextProvider.instance.getApplicationContext();
        // The check is by reference, so any new context object, even one from the same app, closes
        // the old helper and opens a fresh one.
        if (instance == null || instanceContext != context) {
            if (instance != null) {
                // Closing releases the old helper's open database before the replacement opens the
                // same file.
                instance.close();
            }
            instance = new DBHelper(context);
            instanceContext = context;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops must come before onCreate; otherwise the IF NOT EXISTS statements would skip
        // the existing tables and the new schema would never be built.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
