package net.taltaria.lottery.modules.suoshui.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import net.taltaria.lottery.modules.suoshui.model.Suoshui;

/**
 * Session over the SUOSHUI table.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig suoshuiDaoConfig;
    private final SuoshuiDao suoshuiDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        suoshuiDaoConfig = daoConfigMap.get(SuoshuiDao.class).clone();
        suoshuiDaoConfig.initIdentityScope(type);
        suoshuiDao = new SuoshuiDao(suoshuiDaoConfig, this);
        registerDao(Suoshui.class, suoshuiDao);
    }

    public void clear() {
        suoshuiDaoConfig.clearIdentityScope();
    }

    public SuoshuiDao getSuoshuiDao() {
        return suoshuiDao;
    }
}
