package rest.com.rest.dao;

import android.database.sqlite.SQLiteDatabase;

import f.a.a.c_2;
import f.a.a.i.d_2;
import f.a.a.j.a;

import java.util.Map;

public class DaoSession extends c_2 {

    private final a memberUDIDDaoConfig;
    private final a tokensDaoConfig;
    private final a appPinDaoConfig;


    private final MemberUDIDDao memberUDIDDao;
    private final TokensDao tokensDao;
    private final AppPinDao appPinDao;



    /**
     * Each config is cloned, so the identity scope type set here applies only to this session and
     * not to the shared map.
     */
    public DaoSession(SQLiteDatabase db, d_2 type, Map<Class<? extends f.a.a.a<?, ?>>, a> daoConfigMap) {
        super(db);

        memberUDIDDaoConfig = daoConfigMap.get(MemberUDIDDao.class).clone();
        memberUDIDDaoConfig.c(type);

        tokensDaoConfig = daoConfigMap.get(TokensDao.class).clone();
        tokensDaoConfig.c(type);

        appPinDaoConfig = daoConfigMap.get(AppPinDao.class).clone();
        appPinDaoConfig.c(type);

        memberUDIDDao = new MemberUDIDDao(memberUDIDDaoConfig, this);
        tokensDao = new TokensDao(tokensDaoConfig, this);
        appPinDao = new AppPinDao(appPinDaoConfig, this);

        registerDao(MemberUDID.class, memberUDIDDao);
        registerDao(Tokens.class, tokensDao);
        registerDao(AppPin.class, appPinDao);
    }
    
    /**
     * All three DAO configs are covered. A newly registered DAO needs its own line here.
     */
    public void clear() {
        memberUDIDDaoConfig.b().clear();
        tokensDaoConfig.b().clear();
        appPinDaoConfig.b().clear();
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
