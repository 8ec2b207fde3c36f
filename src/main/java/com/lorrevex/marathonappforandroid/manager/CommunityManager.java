package com.lorrevex.marathonappforandroid.manager;

import com.lorrevex.marathonappforandroid.bean.community.ComplaintBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class CommunityManager {

    // 举报类型和标签的默认数据，接口请求失败时使用
    public static String typesAndTagsJson = "{\n" +
            "    \"types\":[\n" +
            "        {\n" +
            "            \"name\":\"动态\",\n" +
            "            \"value\":\"post\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"评论\",\n" +
            "            \"value\":\"comment\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"话题\",\n" +
            "            \"value\":\"topic\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"评论(回复)\",\n" +
            "            \"value\":\"replay\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"tags\":[\n" +
            "        {\n" +
            "            \"name\":\"色情\",\n" +
            "            \"value\":\"porn\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"广告\",\n" +
            "            \"value\":\"ad\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"不友善信息\",\n" +
            "            \"value\":\"other\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    public static CommunityManager instance;

    public static CommunityManager getInstance() {
        if (instance == null) {
            synchronized (CommunityManager.class) {
                if (instance == null) {
                    instance = new CommunityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the bean as JSON under "complaint". A null argument stores the built-in default types
     * and tags instead.
     */
    public void saveComplaint(ComplaintBean complaint){
        if(complaint!=null){
            SpUtil.getInstance().setString("complaint",JsonUtil.toJson(complaint));
        }else {
            // This recurses once with the parsed default JSON. If that parse ever yielded null, it
            // would recurse again without end, so the default text must always parse to a bean.
            saveComplaint(JsonUtil.toEntity(typesAndTagsJson,ComplaintBean.class));
        }
    }

    public String getComplaint(){
        // Returns "" until some complaint data has been saved.
        return SpUtil.getInstance().getString("complaint","");
    }

    public void collectLabels(MomentsLabelBean bean){
        SpUtil.getInstance().setString("labels", JsonUtil.toJson(bean));
    }

    public String getLabels(){
        return SpUtil.getInstance().getString("labels","");
    }

    /**
     * Nothing is returned and the Disposable is dropped, so the request cannot be cancelled.
     * Either way something is stored: the server data, or the defaults on failure.
     */
    public void requestComplaint(){
        HttpUtils.createService().complaintTypeAndTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplaintBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ComplaintBean complaintBean) {
                        saveComplaint(complaintBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the defaults are written so getComplaint still returns
                        // usable types and tags.
                        saveComplaint(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public Observable<MomentsLabelBean> requestTopics(){
        // Each subscription starts its own request. Results arrive on the main thread.
        return Observable.create(emitter -> this.loadMomentsLabels(emitter));
    }

    private void loadMomentsLabels(ObservableEmitter<MomentsLabelBean> emitter) throws Exception{
        HttpUtils.createService().momentsLabels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentsLabelBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MomentsLabelBean bean) {
                        // The labels are cached before the caller's onNext runs, so getLabels
                        // already returns the new data there.
                        collectLabels(bean);
                        emitter.onNext(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass straight through with no fallback, unlike requestComplaint.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
    }
}
