/*
 * Maps Tokens objects to a four-column TOKENS table through greenDAO. createTable and dropTable
 * manage the schema, and bindValues writes the four fields into statement slots 1 to 4, skipping
 * nulls. The two readEntity methods read the same columns back by position, either into a new
 * object or into an existing one. The table has no primary key, so the key type is Void and the
 * key methods return null.
 */
package rest.com.rest.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TOKENS".
 */
public class TokensDao extends AbstractDao<Tokens, Void> {

    public static final String TABLENAME = "TOKENS";

    /**
     * Properties of entity Tokens.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used in readEntity; each ordinal plus one is the
         * statement slot in bindValues.
         */
        public final static Property Access_token = new Property(0, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Expires_in = new Property(1, Double.class, "expires_in", false, "EXPIRES_IN");
        public final static Property Token_type = new Property(2, String.class, "token_type", false, "TOKEN_TYPE");
        public final static Property Plan_code = new Property(3, String.class, "plan_code", false, "PLAN_CODE");
    }


    public TokensDao(DaoConfig config) {
        super(config);
    }

    public TokensDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Property ordinals, because reads go by position and not by
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"TOKENS\" (" +
                "\"ACCESS_TOKEN\" TEXT," + // 0: access_token
                "\"EXPIRES_IN\" REAL," + // 1: expires_in
                "\"TOKEN_TYPE\" TEXT," + // 2: token_type
                "\"PLAN_CODE\" TEXT);"); // 3: plan_code
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKENS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tokens entity) {
        // Clearing first means any null field below leaves its slot as NULL instead of the value
        // bound for the previous entity.
        stmt.clearBindings();

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }

        Double expires_in = entity.getExpires_in();
        if (expires_in != null) {
            // Unboxed to a double here and stored in the REAL column.
            stmt.bindDouble(2, expires_in);
        }

        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(3, token_type);
        }

        String plan_code = entity.getPlan_code();
        if (plan_code != null) {
            stmt.bindString(4, plan_code);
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
    public Tokens readEntity(Cursor cursor, int offset) {
        // offset is the index of the first TOKENS column in the cursor row, and the other three
        // columns follow in Property order.
        Tokens entity = new Tokens(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // access_token
                cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // expires_in
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // plan_code
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Tokens entity, int offset) {
        // Fills an existing object in place and overwrites all four fields, with null where a
        // column is NULL.
        entity.setAccess_token(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExpires_in(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setToken_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlan_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Void updateKeyAfterInsert(Tokens entity, long rowId) {
        // The rowid from the insert is not stored, since Tokens has no key field.
        return null;
    }

    @Override
    public Void getKey(Tokens entity) {
        return null;
    }

}
