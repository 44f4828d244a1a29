/*
 * Keeps one greenDAO session over the SQLite database named by DATABASE_NAME. It offers
 * synchronized reads and writes for stored tokens, app PIN rows and the member UDID. getInstance
 * needs a Context only on its first call, which opens the writable database; later calls return
 * the same instance and ignore their context.
 */
package rest.com.rest.network;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import rest.com.rest.dao.AppPin;
import rest.com.rest.dao.DaoMaster;
import rest.com.rest.dao.DaoSession;
import rest.com.rest.dao.MemberUDID;
import rest.com.rest.dao.Tokens;

public class ModelManager {
    private static ModelManager instance;

    private final DaoSession daoSession;

    private static final String DATABASE_NAME = "rest-db";

    private ModelManager(Context context) {

        SQLiteOpenHelper helper;
        // The application context is used, so the singleton does not keep a reference to an
        // Activity.
        helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DATABASE_NAME, null);
        SQLiteDatabase db = helper.getWritableDatabase();

        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static synchronized ModelManager getInstance(Context context) {
        if (instance == null) {
            instance = new ModelManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized List<Tokens> getAllToken() {
        return daoSession.getTokensDao().queryBuilder().list();
    }

    /**
     * Keeps only the given token, the one that getAllToken then returns first.
     */
    public synchronized void saveToken(Tokens token) {
        daoSession.getTokensDao().deleteAll();
        daoSession.getTokensDao().insert(token);
    }

    public synchronized List<AppPin> getAppPinCode() {
        return daoSession.getAppPinDao().queryBuilder().list();
    }

    /**
     * Returns the UDID of the first stored row, or an empty string when the table is empty; the
     * table is queried twice.
     */
    public synchronized String getUDID() {
        if (daoSession.getMemberUDIDDao().queryBuilder().list().size() > 0)
            return daoSession.getMemberUDIDDao().queryBuilder().list().get(0).getUDID();
        else {
            return "";
        }
    }

    public synchronized void removeUDID() {
        daoSession.getMemberUDIDDao().deleteAll();
    }

    public synchronized void insertUDID(MemberUDID memberUDID) {
        // insertInTx adds a row and does not remove old ones, so call removeUDID first if only one
        // UDID should remain.
        daoSession.getMemberUDIDDao().insertInTx(memberUDID);
    }

    public synchronized void removeAllData() {
        daoSession.getTokensDao().deleteAll();
        daoSession.getAppPinDao().deleteAll();
        daoSession.getMemberUDIDDao().deleteAll();
        // clear() also drops the entities the session has cached, so later reads come from the
        // emptied tables and not from stale objects.
        daoSession.clear();
    }

}
