package com.lorrevex.marathonappforandroid.manager;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.bean.MedalBeanDao;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.hero.MedalItemResponse;
import com.lorrevex.marathonappforandroid.bean.hero.MedalsResponse;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

/**
 * 勋章数据管理器
 */
public class MedalManager {

    public String logTag = "medal";
    public static MedalManager instance;
    public ApiService apiService = HttpUtils.createService();
    // 新获得的勋章ID列表，每次读取后，会从中弹出最前面的一个
    public List<String> newMedalIds = new ArrayList<>();

    public static MedalManager getInstance() {
        if (instance == null) {
            synchronized (MedalManager.class) {
                if (instance == null) {
                    instance = new MedalManager();
                }
            }
        }
        return instance;
    }

    public void clearAllData() {
        try {
            GreenDaoManager.getInstance().getSession().getMedalBeanDao().deleteAll();
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    /**
     * Merges the server list into the local table and refills newMedalIds with the medals that
     * became obtained in this sync.
     */
    public final void syncMedalsFromResponse(MedalsResponse medalsResponse) {
        // A null or empty response leaves both the table and the queue untouched. An empty list
        // therefore never deletes local medals.
        if (medalsResponse == null || medalsResponse.getMedals() == null || medalsResponse.getMedals().isEmpty()) {
            return;
        }
        // 清空新勋章，重新加载新数据
        newMedalIds.clear();
        // 数据库对象
        MedalBeanDao medalBeanDao = GreenDaoManager.getInstance().getSession().getMedalBeanDao();
        // 全部勋章对象列表
        List<MedalBean> allMedals = new ArrayList<>();
        Set<String> allMedalIds = new HashSet<>();
        for (int i = 0; i < medalsResponse.getMedals().size(); i++) {
            // Null entries and entries without a medal are skipped, so they count as absent in the
            // deletion pass below.
            if (medalsResponse.getMedals().get(i) != null && medalsResponse.getMedals().get(i).getMedal() != null) {
                allMedals.add(medalsResponse.getMedals().get(i).getMedal());
                allMedalIds.add(medalsResponse.getMedals().get(i).getMedal().getId());
            }
        }
        // 数据库内容
        // 是否首次获得勋章
        boolean firstGet = true;
        try {
            // If the count fails, firstGet stays true. Every medal is then inserted and none is
            // queued.
            firstGet = (medalBeanDao.count() <= 0);
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
        /**
         * 首次获得，数据库为空，直接写入新数据
         * 非首次获得，数据库非空，
         *  1、查找新勋章，更新数据，
         *  2、更新已获得的勋章
         *  3、删除本地数据中接口返回不存在的勋章id
         */
        boolean isNew = false;
        // 若当前已获得勋章数量较之先前减少，删除不在返回信息中的多余勋章
        if (!firstGet) {
            try {
                List<MedalBean> local = medalBeanDao.loadAll();
                for (int i = 0; i < local.size(); i++) {
                    // 不在请求返回的信息中，需要删除该本地勋章
                    if (!allMedalIds.contains(local.get(i).getId())) {
                        medalBeanDao.delete(local.get(i));
                    }
                }
            } catch (Exception e) {
                Logger.e(logTag, e);
            }
        }
        // 遍历全部勋章，跟新本地勋章数据
        for (int i = 0; i < allMedals.size(); i++) {
            if (firstGet) {
                // On the first sync everything is inserted but nothing is queued, so medals
                // already held cause no popups.
                isNew = true;
            } else { // 非首次获得，查找当前数据库中的勋章数据
                try {
                    MedalBean temp = medalBeanDao.queryBuilder()
                            .where(MedalBeanDao.Properties.Id.eq(allMedals.get(i).getId()))
                            .unique();
                    if (temp != null) {
                        // 当前服务获取到的数据是已获得，且数据库中数据为未获得，则更新本地数据，并且将勋章加入到新勋章列表中，供弹窗使用
                        if (allMedals.get(i).isObtain() && !temp.isObtain()) {
                            temp.setObtain(1);
                            medalBeanDao.update(temp);
                            newMedalIds.add(temp.getId());
                        } else if (temp.isObtain()) { // 已获得，更新获得时间和图片地址
                            // 更新获得时间
                            temp.setObtainTime(allMedals.get(i).getObtainTime());
                            // 更新图标Url
                            if (!TextUtils.isEmpty(allMedals.get(i).getIcon())) {
                                temp.setIcon(allMedals.get(i).getIcon());
                            }
                            // 更新大图地址
                            if (!TextUtils.isEmpty(allMedals.get(i).getImg())) {
                                temp.setImg(allMedals.get(i).getImg());
                            }
                            medalBeanDao.update(temp);
                        }
                        // isNew carries over between iterations, so each non-first branch must set
                        // it.
                        isNew = false;
                    } else {
                        isNew = true;
                    }
                } catch (Exception e) {
                    Logger.e(logTag, e);
                    isNew = true;
                }
            }
            // 若是首次获得，或者当前服务器获取的勋章在数据库中无法查询到（或查询失败）
            if (isNew) {
                try {
                    allMedals.get(i).setDbId(nextDbId());
                    medalBeanDao.insert(allMedals.get(i));
                } catch (Exception e) {
                    Logger.e(logTag, e);
                }
                // 当前获得不是首次获得，且更新下来的勋章为已获得， 则本次所有的新获得勋章做一遍记录
                if (!firstGet && allMedals.get(i).isObtain()) {
                    newMedalIds.add(allMedals.get(i).getId());
                }
            }

        }
    }

    /**
     * Pops in queue order and reads the row from the database. The id is removed even when that
     * lookup returns null.
     */
    public MedalBean popNewMedal() {
        if (newMedalIds == null || newMedalIds.isEmpty()) {
            return null;
        }
        String medalId = newMedalIds.get(0);
        newMedalIds.remove(0);
        return getMedalById(medalId);
    }


    public final long nowMillis() {
        return System.currentTimeMillis();
    }

    private long lastDbId;

    private synchronized long nextDbId() {
        long id = nowMillis();
        if (id <= lastDbId) {
            id = lastDbId + 1;
        }
        lastDbId = id;
        return id;
    }

    private void fetchMedalById(String medalId, ObservableEmitter<MedalBean> emitter) throws Exception {
        // Both the emission and the database write happen on an io thread. Callers that touch
        // views must switch threads themselves.
        apiService.getMedal(medalId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<MedalItemResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MedalItemResponse medalBean) {
                // The fetched medal overwrites the stored row. A medal not yet stored is not
                // inserted.
                updateMedalInDb(medalBean.getMedal());
                emitter.onNext(medalBean.getMedal());
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }

    private void fetchMedalsFromServer(ObservableEmitter<Boolean> emitter) throws Exception {
        if (!AccountUtils.getInstance().isLoggedIn()) {
            // When logged out, the caller gets a single false and completion, with no request.
            emitter.onNext(false);
            emitter.onComplete();
        } else {
            apiService.getAllMedals().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<MedalsResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MedalsResponse medalsResponse) {
                    if (medalsResponse == null) {
                        newMedalIds.clear();
                    } else {
                        syncMedalsFromResponse(medalsResponse);
                    }
                    // Emits whether any medal is waiting for a popup after this sync.
                    emitter.onNext(HasNewMedals());
                }

                @Override
                public void onError(Throwable e) {
                    // Errors clear the queue and emit false, then complete, so subscribers never
                    // see onError.
                    newMedalIds.clear();
                    emitter.onNext(HasNewMedals());
                    emitter.onComplete();
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }
            });
        }
    }

    public final void updateMedalInDb(MedalBean bean) {
        try {
            MedalBeanDao medalBeanDao = GreenDaoManager.getInstance().getSession().getMedalBeanDao();
            MedalBean original = medalBeanDao.queryBuilder().where(MedalBeanDao.Properties.Id.eq(bean.getId())).unique();
            if (original != null) {
                // Copying dbId makes update hit the existing row rather than the new bean's own
                // key.
                bean.setDbId(original.getDbId());
                medalBeanDao.update(bean);
            }
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    public final List<MedalBean> loadAllMedalsFromDb() {
        try {
            return GreenDaoManager.getInstance().getSession().getMedalBeanDao().loadAll();
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
        // Returns an empty list on failure, never null.
        return new ArrayList<>();
    }

    public boolean HasNewMedals() {
        return !newMedalIds.isEmpty();
    }

    public List<String> getNewMedalIds() {
        // This is the live queue, so changes made through it affect popNewMedal.
        return newMedalIds;
    }

    public Observable<Boolean> update() {
        return Observable.create(emitter -> this.fetchMedalsFromServer(emitter));
    }

    public MedalBean getMedalById(String medalId) {
        try {
            return GreenDaoManager.getInstance().getSession().getMedalBeanDao().queryBuilder().where(MedalBeanDao.Properties.Id.eq(medalId)).unique();
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
        return null;
    }

    public Observable<MedalBean> getMedalByIdRemotely(String medalId) {
        return Observable.create(emitter -> this.fetchMedalById(medalId, emitter));
    }

    public Map<String, List<MedalBean>> getCategorizedMedals() {
        Map<String, List<MedalBean>> all = new HashMap<>();
        List<MedalBean> temp = loadAllMedalsFromDb();
        for (int i = 0; i < temp.size(); i++) {
            String typeName = temp.get(i).getTypeName();
            // Medals with a null or empty type name are left out of the map.
            if (TextUtils.isEmpty(typeName)) {
                continue;
            }
            if (!all.containsKey(typeName)) {
                all.put(typeName, new ArrayList<>());
            }
            all.get(typeName).add(temp.get(i));
        }
        return all;
    }

    public List<String> getMedalTypes() {
        List<String> result = new ArrayList<>();
        List<MedalBean> temp = loadAllMedalsFromDb();
        if (temp != null) {
            for (int i = 0; i < temp.size(); i++) {
                // Types keep first-seen order. Null or empty type names are kept here, unlike
                // getCategorizedMedals.
                if (!result.contains(temp.get(i).getTypeName())) {
                    result.add(temp.get(i).getTypeName());
                }
            }
        }
        return result;
    }

    public List<MedalBean> getMedalsByType(String typeName) {
        try {
            return GreenDaoManager.getInstance().getSession().getMedalBeanDao().queryBuilder()
                    .where(MedalBeanDao.Properties.TypeName.eq(typeName)).list();
        } catch (Exception e) {
            Logger.e("medal mgr", e);
        }
        return new ArrayList<>();
    }
}
