package com.lorrevex.marathonappforandroid.manager;

import android.util.SparseArray;

import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.bean.notice.BooleanResultBean;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeListBean;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

/**
 * Keeps the unread counters and the per-type notice lists fetched from the server.
 */
public class NoticeManager {

    public static NoticeManager instance;

    public final static String SYNC_READ_TIME_FOLLOW = "follow";
    public final static String SYNC_READ_TIME_LIKED = "liked";
    public final static String SYNC_READ_TIME_COMMENT = "comment";

    /**
     * Keyed by the type passed to update(int). Each fetch replaces that type's list.
     */
    public SparseArray<List<NoticeItemBean>> noticesByType = new SparseArray<>();
    public SocialHasNewBean hasNewBean = new SocialHasNewBean();
    public ApiService apiService = HttpUtils.createService();

    public static NoticeManager getInstance() {
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        return instance;
    }

    public void clearAllNotices() {
        noticesByType.clear();
    }

    public Observable<Boolean> deleteNotice(NoticeItemBean noticeBean) {
        return Observable.create(emitter -> this.deleteNoticeRemote(noticeBean, emitter));
    }

    private void deleteNoticeRemote(NoticeItemBean noticeBean, ObservableEmitter<Boolean> emitter) throws Exception{
        // Emits the server's result. Failures emit false and complete, so the observable never
        // errors.
        apiService.modifyNoticeStatus(noticeBean.getId(), 0).subscribeOn(Schedulers.io()).subscribe(new Observer<BooleanResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BooleanResultBean resultBean) {
                boolean result = resultBean.isResult();
                emitter.onNext(result);
            }

            @Override
            public void onError(Throwable e) {
                emitter.onNext(false);
                emitter.onComplete();
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }

    public SocialHasNewBean getNoticeBean() {
        return hasNewBean;
    }

    public int getNoticeNum() {
        if (hasNewBean == null) {
            return 0;
        }
        // Sum of the four counters: 2 comments, 1 follow, 0 likes and 3 notices give 6.
        return hasNewBean.getComment() + hasNewBean.getFollow()
                + hasNewBean.getLiked() + hasNewBean.getNotice();
    }

    public List<Integer> getNoticeNumList() {
        List<Integer> list = new ArrayList<>();
        if (hasNewBean != null) {
            // The order is notice, liked, follow, comment, matching codes 0–3 of
            // modifyHasNewStatus. The list is empty when hasNewBean is null.
            list.add(hasNewBean.getNotice());
            list.add(hasNewBean.getLiked());
            list.add(hasNewBean.getFollow());
            list.add(hasNewBean.getComment());
        }
        return list;
    }

    public Observable<NoticeItemBean> getNoticeDetail(String noticeId) {
        return Observable.create(emitter -> this.fetchNoticeDetail(noticeId, emitter));
    }

    public Observable<SocialHasNewBean> checkSocialNotice() {
        return Observable.create(emitter -> this.fetchHasNew(emitter));
    }

    private void fetchHasNew(ObservableEmitter<SocialHasNewBean> emitter) throws Exception {
        if (!AccountUtils.getInstance().isLoggedIn()) {
            // When logged out, this completes with no item and no request.
            emitter.onComplete();
        } else {
            apiService.hasNew().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<SocialHasNewBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SocialHasNewBean socialHasNewBean) {
                    // The cached counts are replaced and the badge total is pushed before the
                    // caller receives the bean.
                    hasNewBean = socialHasNewBean;
                    EventManager.notifyBadgeNumberUpdated(1, getNoticeNum(), "");
                    emitter.onNext(socialHasNewBean);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors just complete, so a failure looks the same as being logged out.
                    emitter.onComplete();
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }
            });
        }
    }

    private void fetchNoticeDetail(String id, ObservableEmitter<NoticeItemBean> emitter) throws Exception{
        apiService.getNoticeDetail(id).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Observer<NoticeItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoticeItemBean s) {
                        emitter.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch emits an empty NoticeItemBean instead of an error.
                        // Callers must cope with its unset fields.
                        emitter.onNext(new NoticeItemBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
    }

    public Observable<Boolean> setNoticeOpened(String id) {
        return Observable.create(emitter -> this.markNoticeOpened(id, emitter));
    }

    private void markNoticeOpened(String id, ObservableEmitter<Boolean> emitter) throws Exception {
        apiService.modifyNoticeStatus(id, 2).subscribeOn(Schedulers.io()).subscribe(new Observer<BooleanResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BooleanResultBean booleanResultBean) {
                emitter.onNext(booleanResultBean.isResult());
            }

            @Override
            public void onError(Throwable e) {
                emitter.onNext(false);
                emitter.onComplete();
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }

    public Observable<String> update(int type) {
        return Observable.create(emitter -> this.fetchNotices(type, emitter));
    }

    private void fetchNotices(int type, ObservableEmitter<String> emitter) throws Exception {
        if (!AccountUtils.getInstance().isLoggedIn()) {
            emitter.onComplete();
        } else {
            apiService.getNotices(type).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<NoticeListBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(NoticeListBean noticeListBean) {
                    // The item emitted is only "", a signal. The list itself is read from
                    // noticesByType.
                    noticesByType.put(type, noticeListBean.getMsg());
                    emitter.onNext("");
                }

                @Override
                public void onError(Throwable e) {
                    // The stream completes and the parsed error message is shown as a toast.
                    emitter.onComplete();
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }
            });
        }
    }

    public void syncLastTime(String syncType) {
        // The SYNC_READ_TIME_* constants are the values this class defines for syncType. Nothing
        // is returned, and errors are only logged.
        HttpUtils.createService().syncLastReadTime(syncType).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.printError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True when any counter is above zero. A null bean counts as nothing new.
     */
    public boolean hasNew() {
        if (hasNewBean == null) {
            return false;
        }
        return hasNewBean.getComment() > 0 || hasNewBean.getFollow() > 0
                || hasNewBean.getLiked() > 0 || hasNewBean.getNotice() > 0;
    }

    public int getMailNum() {
        if (hasNewBean != null) {
            return hasNewBean.getNotice();
        }
        return 0;
    }

    public void setMailNum(int num) {
        if (hasNewBean != null) {
            // Does nothing while no counts are cached.
            hasNewBean.setNotice(num);
        }
    }

    // 0：通知，1：点赞，2：关注，3：评论
    public void modifyHasNewStatus(int noticeType) {
        if (hasNewBean == null) {
            return;
        }
        // Only the local counter is reset and the server is not told. Unknown codes are ignored.
        switch (noticeType) {
            case 0:
                hasNewBean.setNotice(0);
                break;
            case 1:
                hasNewBean.setLiked(0);
                break;
            case 2:
                hasNewBean.setFollow(0);
                break;
            case 3:
                hasNewBean.setComment(0);
                break;
            default:
                break;
        }
    }
}
