/*
 * Sets up greenDAO for the MEMBER_UDID, TOKENS and APP_PIN tables at schema version 52. The
 * constructor registers each DAO class so newSession can pass their configs to a DaoSession.
 * createAllTables and dropAllTables run each DAO's static SQL in the same order. OpenHelper
 * creates the tables on a new database, and DevOpenHelper hands upgrades to DbSchemaManager.
 */
package rest.com.rest.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import rest.com.rest.util.DbSchemaManager;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the stored database version to decide on onUpgrade. The
     * constructor passes the same number as a literal, so the two must change together.
     */
    public static final int SCHEMA_VERSION = 52;

    public DaoMaster(SQLiteDatabase db) {
        super(db, 52);
        // Each DAO must be registered here, because DaoSession reads its config from this map and
        // clones it.
        this.registerDaoClass(MemberUDIDDao.class);
        this.registerDaoClass(TokensDao.class);
        this.registerDaoClass(AppPinDao.class);
    }

    public DaoSession newSession() {
        // Uses a session identity scope by default; the overload below lets the caller pick
        // another IdentityScopeType.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MemberUDIDDao.createTable(db, ifNotExists);
        TokensDao.createTable(db, ifNotExists);
        AppPinDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MemberUDIDDao.dropTable(db, ifExists);
        TokensDao.dropTable(db, ifExists);
        AppPinDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because onUpgrade is left to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // On a new database the tables cannot exist yet, so plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // oldVersion and newVersion are only logged; the upgrade itself is DbSchemaManager's
            // upgrade, called with the database alone and no version numbers.
            DbSchemaManager.getInstance().upgrade(db);
        }
    }

}
