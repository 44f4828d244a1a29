/*
 * Holds one DAO per table for one database and one identity scope type. The constructor copies
 * each DAO's config from the map built by DaoMaster and gives the copy its own identity scope. It
 * then builds the DAO on that config and registers it for its entity class. clear empties those
 * scopes.
 */
package rest.com.rest.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig memberUDIDDaoConfig;
    private final DaoConfig tokensDaoConfig;
    private final DaoConfig appPinDaoConfig;


    private final MemberUDIDDao memberUDIDDao;
    private final TokensDao tokensDao;
    private final AppPinDao appPinDao;



    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map; a DAO class absent from the map makes get return null, and this line then
        // throws.
        memberUDIDDaoConfig = daoConfigMap.get(MemberUDIDDao.class).clone();
        memberUDIDDaoConfig.initIdentityScope(type);

        tokensDaoConfig = daoConfigMap.get(TokensDao.class).clone();
        tokensDaoConfig.initIdentityScope(type);

        appPinDaoConfig = daoConfigMap.get(AppPinDao.class).clone();
        appPinDaoConfig.initIdentityScope(type);

        memberUDIDDao = new MemberUDIDDao(memberUDIDDaoConfig, this);
        tokensDao = new TokensDao(tokensDaoConfig, this);
        appPinDao = new AppPinDao(appPinDaoConfig, this);

        // Registering by entity class lets the generic AbstractDaoSession methods find the right
        // DAO for a given object.
        registerDao(MemberUDID.class, memberUDIDDao);
        registerDao(Tokens.class, tokensDao);
        registerDao(AppPin.class, appPinDao);
    }
    
    /**
     * Drops cached entities from all three scopes; rows in the database are not changed.
     */
    public void clear() {
        memberUDIDDaoConfig.getIdentityScope().clear();
        tokensDaoConfig.getIdentityScope().clear();
        appPinDaoConfig.getIdentityScope().clear();
    }

    public AppPinDao getAppPinDao() {
        return appPinDao;
    }

    public MemberUDIDDao getMemberUDIDDao() {
        return memberUDIDDao;
    }

    public TokensDao getTokensDao() {
        return tokensDao;
    }

}
