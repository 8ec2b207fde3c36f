/*
 * Builds and holds the greenDAO data-access objects for four entity tables that share one
 * database. The constructor takes a map of prepared DaoConfig objects keyed by DAO class and
 * clones each one. It sets up each clone's identity scope with the given type, builds the DAO from
 * that clone and this session, and registers the DAO under its entity class. The getters return
 * these same four DAO instances, and clear() empties the identity-scope caches of all four
 * configs.
 */
package com.lorrevex.marathonappforandroid.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.push.PushMessageIDBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

import java.util.Map;

/**
 * One DAO of each table, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the configs, kept as fields so clear() can reach each
     * identity scope.
     */
    private final DaoConfig runRecordBriefBeanDaoConfig;
    private final DaoConfig pushMessageIDBeanDaoConfig;
    private final DaoConfig medalBeanDaoConfig;
    private final DaoConfig cityPickerBeanDaoConfig;

    private final RunRecordBriefBeanDao runRecordBriefBeanDao;
    private final PushMessageIDBeanDao pushMessageIDBeanDao;
    private final MedalBeanDao medalBeanDao;
    private final CityPickerBeanDao cityPickerBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so the scope belongs to this
        // session's copy and not to the shared map entry. The map must hold an entry for each of
        // the four DAO classes; for a missing key, get() returns null and the clone call throws
        // NullPointerException.
        runRecordBriefBeanDaoConfig = daoConfigMap.get(RunRecordBriefBeanDao.class).clone();
        runRecordBriefBeanDaoConfig.initIdentityScope(type);
        pushMessageIDBeanDaoConfig = daoConfigMap.get(PushMessageIDBeanDao.class).clone();
        pushMessageIDBeanDaoConfig.initIdentityScope(type);
        medalBeanDaoConfig = daoConfigMap.get(MedalBeanDao.class).clone();
        medalBeanDaoConfig.initIdentityScope(type);
        cityPickerBeanDaoConfig = daoConfigMap.get(CityPickerBeanDao.class).clone();
        cityPickerBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, so it starts with that
        // scope in place, and it gets this session as its owner.
        runRecordBriefBeanDao = new RunRecordBriefBeanDao(runRecordBriefBeanDaoConfig, this);
        pushMessageIDBeanDao = new PushMessageIDBeanDao(pushMessageIDBeanDaoConfig, this);
        medalBeanDao = new MedalBeanDao(medalBeanDaoConfig, this);
        cityPickerBeanDao = new CityPickerBeanDao(cityPickerBeanDaoConfig, this);

        // Registering each DAO under its entity class lets the inherited entity-based calls, such
        // as insert or load, find the matching DAO.
        registerDao(RunRecordBriefBean.class, runRecordBriefBeanDao);
        registerDao(PushMessageIDBean.class, pushMessageIDBeanDao);
        registerDao(MedalBean.class, medalBeanDao);
        registerDao(CityPickerBean.class, cityPickerBeanDao);
    }

    /**
     * Empties the cached entities of all four scopes, so later loads read rows from the database
     * again. The DAOs themselves stay in place.
     */
    public void clear() {
        runRecordBriefBeanDaoConfig.clearIdentityScope();
        pushMessageIDBeanDaoConfig.clearIdentityScope();
        medalBeanDaoConfig.clearIdentityScope();
        cityPickerBeanDaoConfig.clearIdentityScope();
    }

    public RunRecordBriefBeanDao getRunRecordBriefBeanDao() {
        return runRecordBriefBeanDao;
    }

    public PushMessageIDBeanDao getPushMessageIDBeanDao() {
        return pushMessageIDBeanDao;
    }

    public MedalBeanDao getMedalBeanDao() {
        return medalBeanDao;
    }

    public CityPickerBeanDao getCityPickerBeanDao() {
        return cityPickerBeanDao;
    }
}
