/*
 * Maps MemberUDID objects to a one-column MEMBER_UDID table through greenDAO. The static methods
 * create and drop the table, bindValues writes the identifier into statement slot 1, and the
 * readEntity methods rebuild objects from a cursor row. There is no primary key, so keys are Void
 * and every key method returns null.
 */
package rest.com.rest.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MEMBER_UDID".
*/
public class MemberUDIDDao extends AbstractDao<MemberUDID, Void> {

    public static final String TABLENAME = "MEMBER_UDID";

    /**
     * Properties of entity MemberUDID.
    */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and the column's position in createTable; the entity
         * property and the column share the name UDID.
         */
        public final static Property UDID = new Property(0, String.class, "UDID", false, "UDID");
    }


    public MemberUDIDDao(DaoConfig config) {
        super(config);
    }
    
    public MemberUDIDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // DaoMaster's OpenHelper passes false on a new database; true adds IF NOT EXISTS so a
        // repeated call gives no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_UDID\" (" +
                "\"UDID\" TEXT);"); // 0: UDID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there gives no error;
        // DaoMaster.dropAllTables forwards its flag here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_UDID\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MemberUDID entity) {
        // Clearing stops a null UDID from keeping the previous entity's bound value; an unbound
        // slot is written as NULL.
        stmt.clearBindings();
 
        String UDID = entity.getUDID();
        if (UDID != null) {
            stmt.bindString(1, UDID);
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
    public MemberUDID readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null UDID rather than an empty string.
        MemberUDID entity = new MemberUDID(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // UDID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemberUDID entity, int offset) {
        entity.setUDID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected Void updateKeyAfterInsert(MemberUDID entity, long rowId) {
        // No rowid is kept after insert, since MemberUDID has no key field.
        return null;
    }
    
    @Override
    public Void getKey(MemberUDID entity) {
        return null;
    }

}
