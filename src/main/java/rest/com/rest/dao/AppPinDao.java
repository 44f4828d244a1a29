/*
 * Maps AppPin objects to a one-column APP_PIN table through greenDAO. createTable and dropTable
 * manage the schema. bindValues writes the pin into statement slot 1, and the two readEntity
 * methods rebuild objects from a cursor. The table has no primary key, so the key type is Void and
 * readKey, updateKeyAfterInsert and getKey all return null.
 */
package rest.com.rest.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "APP_PIN".
*/
public class AppPinDao extends AbstractDao<AppPin, Void> {

    public static final String TABLENAME = "APP_PIN";

    /**
     * Properties of entity AppPin.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches the cursor offset and the column position in createTable; false marks
         * the column as not being the primary key.
         */
        public final static Property PinCode = new Property(0, String.class, "pinCode", false, "PIN_CODE");
    }


    public AppPinDao(DaoConfig config) {
        super(config);
    }
    
    public AppPinDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "APP_PIN", which
        // gives no error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_PIN\" (" +
                "\"PIN_CODE\" TEXT);"); // 0: pinCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_PIN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppPin entity) {
        // Statements are reused, so clearing first lets a null pin leave slot 1 as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        String pinCode = entity.getPinCode();
        if (pinCode != null) {
            stmt.bindString(1, pinCode);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;    
    }

    @Override
    public AppPin readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; a NULL column
        // becomes a null pin.
        AppPin entity = new AppPin(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // pinCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppPin entity, int offset) {
        entity.setPinCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected Void updateKeyAfterInsert(AppPin entity, long rowId) {
        // The rowid from the insert is discarded, because the entity has no field to hold a key.
        return null;
    }
    
    @Override
    public Void getKey(AppPin entity) {
        return null;
    }

}
