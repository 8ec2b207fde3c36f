/*
 * Caches marathon track data in app-private files and, for the selected track and category,
 * decides which points of interest to announce by voice as the runner's position changes. The
 * update path fetches track briefs for the stored city code, downloads each missing track detail
 * file, writes the brief list to a file, and then emits whatever list is cached. The constructor
 * reads those files back to split the selected category's POIs into scene and supply lists,
 * leaving out any at or below the last passed seq. checkLocation then plays and removes at most
 * one POI per list on each call. Selection state (track id, category id, last passed seqs, voice
 * switches) is kept in AppPreferences and shared with the static helpers.
 */
package com.lorrevex.marathonappforandroid.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.bean.track.PoiBean;
import com.lorrevex.marathonappforandroid.bean.track.TrackBean;
import com.lorrevex.marathonappforandroid.bean.track.TrackBriefBean;
import com.lorrevex.marathonappforandroid.bean.track.TrackCategoryBean;
import com.lorrevex.marathonappforandroid.bean.track.TracksInfoResponse;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import net.grandcentrix.tray.AppPreferences;

/**
 * 跑道助手
 * 根据位置实时计算收到哪个语音播报
 */
public class TrackAssistant {

    /**
     * Type codes for the voice switches: the helpers treat 0 as scene and any other value as
     * supply, and a POI whose type equals TRACK_SCENE is a scene point.
     */
    public static final int TRACK_SUPPLY = 100;
    public static final int TRACK_SCENE = 0;
    /**
     * Keys holding the seq of the last scene or supply POI that triggered. A value of -1 means
     * none has triggered, so classifyPoi keeps every POI with seq of 0 or more.
     */
    private static final String SP_LAST_PASSED_POI_ID = "pref_last_passed_poi_sp";
    private static final String SP_LAST_PASSED_SCENE_ID = "pref_last_passed_poi_sc";
    private static final String SP_TRACK_ID = "pref_track_id";
    private static final String SP_TRACK_CATEGORY_ID = "pref_track_category_id";
    private static final String SP_VOICE_SCENE = "pref_voice_scene";
    private static final String SP_VOICE_SUPPLY = "pref_voice_supply";
    /**
     * Private file holding the JSON of the brief list written by saveTracksData and read by
     * loadCachedTracks.
     */
    private static final String FILE_TRACKS = "tracks_data";
    public Context context;
    public String selectedCategoryName;
    public String selectedTrackName;
    /**
     * Prepended to every voice file name. It stays empty until loadSelectedCategory finds the
     * selected track, and then becomes "track/".
     */
    public String trackPathPrefix = "";
    public IAudioPlayer player;
    public AppPreferences prefs;
    /**
     * POIs not yet passed for the selected category. initPassedPois rebuilds both lists, and
     * markNearbyPoi removes each entry once it triggers.
     */
    public List<PoiBean> scenePois;
    public List<PoiBean> supplyPois;

    /**
     * Keeps the application context rather than the caller's, because this object outlives
     * screens. initPassedPois reads files and preferences on the calling thread.
     */
    public TrackAssistant(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = new AppPreferences(this.context);
        initPassedPois();
    }


    public static TrackAssistant create(Context context) {
        return new TrackAssistant(context);
    }

    public static TrackAssistant createWithAudioPlayer(Context context, IAudioPlayer player) {
        TrackAssistant assistant = new TrackAssistant(context);
        assistant.setAudioPlayer(player);
        return assistant;
    }

    /**
     * Runs the fetch on the io scheduler and handles the list on the main thread. It loads each
     * track icon into an empty Glide target, which only warms Glide's cache. Errors are logged and
     * not passed on.
     */
    public void update() {
        this.createTrackBriefsObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrackBriefBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TrackBriefBean> trackBriefBeans) {
                        if (trackBriefBeans != null) {
                            for (int i = 0; i < trackBriefBeans.size(); i++) {
                                Glide.with(context).asBitmap().load(trackBriefBeans.get(i).getTrack().getIconImg()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs synchronously on the subscribing thread and blocks on the network call. Any failure in
     * fetch, download or save is logged and swallowed, so the observer still gets the list from
     * the last successful save. Details are downloaded before the list is saved, so a saved brief
     * usually has its detail file already present.
     */
    public final Observable<List<TrackBriefBean>> createTrackBriefsObservable() {
        return Observable.create(emitter -> {
            try {
                // The city code defaults to an empty string when none is stored.
                String cityCode = SpUtil.getInstance().getString("CITY_CODE", "");
                TracksInfoResponse response = HttpUtils.createService().getTracks(cityCode).blockingFirst();
                downloadTrackFiles(response);
                saveTracksData(response.getTracks());
            } catch (Exception e) {
                Logger.logError(e);
            }
            List<TrackBriefBean> tracks = loadCachedTracks();
            emitter.onNext(tracks);
            emitter.onComplete();
        });
    }

    /**
     * Builds a new OkHttpClient for each track that needs a file. An IOException stops the loop
     * and skips saveTracksData in the caller. A non-success response writes nothing, so the file
     * is still missing and the next run tries that track again.
     */
    public final void downloadTrackFiles(TracksInfoResponse response) throws IOException {
        for (int i = 0; i < response.getTracks().size(); i++) {
            TrackBriefBean e = response.getTracks().get(i);
            if (needsDownload(e)) {
                Response res = new OkHttpClient().newBuilder()
                        .readTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build().newCall(new Request.Builder().url(e.getTrack().getOssUrl()).build()).execute();
                if (res.isSuccessful()) {
                    saveTrackDetail(e, res.body().string());
                }
                res.close();
            }
        }
    }

    public static Context getContext(TrackAssistant assistant) {
        return assistant.context;
    }

    /**
     * Compares the current epoch seconds with the open and close times, both inclusive. Example:
     * with open 1000 and close 2000, now=2000 returns true and now=2001 returns false.
     */
    public static boolean isTrackActivated(TrackBriefBean track) {
        long now = (Calendar.getInstance().getTimeInMillis()) / 1000;

        return !(now < track.getTrack().getOpenTime() || now > track.getTrack().getCloseTime());
    }

    /**
     * Returns true only when a non-empty track id is stored. Any exception while reading
     * preferences gives false.
     */
    public static boolean hasSelectedTrack(Context context) {
        try {
            AppPreferences sp = new AppPreferences(context.getApplicationContext());
            return !TextUtils.isEmpty(sp.getString(SP_TRACK_ID, ""));
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    /**
     * Type 0 reads the scene switch and every other value reads the supply switch. Both default to
     * off.
     */
    public static boolean getVoiceTypeEnabled(Context context, int type) {
        AppPreferences sp = new AppPreferences(context.getApplicationContext());
        if (type == 0) {
            return sp.getBoolean(SP_VOICE_SCENE, false);
        } else {
            return sp.getBoolean(SP_VOICE_SUPPLY, false);
        }
    }

    public static void setVoiceEnabled(Context context, int type, boolean enabled) {
        AppPreferences sp = new AppPreferences(context.getApplicationContext());
        if (type == 0) {
            sp.put(SP_VOICE_SCENE, enabled);
        } else {
            sp.put(SP_VOICE_SUPPLY, enabled);
        }
    }

    /**
     * Uses a 100 m trigger radius and checks supply before scene. Each call can fire at most one
     * POI from each list.
     */
    public void checkLocation(double latitude, double longitude) {
        this.markNearbyPoi(this.supplyPois, latitude, longitude, 100, SP_LAST_PASSED_POI_ID);
        this.markNearbyPoi(this.scenePois, latitude, longitude, 100, SP_LAST_PASSED_SCENE_ID);
    }

    /**
     * Stores the track id and turns both voice switches on or off depending on whether the track
     * is open now. It then clears the category. The POI lists are not rebuilt here, because only
     * initPassedPois fills them.
     */
    public void selectTrack(TrackBriefBean track) {
        if (null == track || null == track.getTrack()) {
            return;
        }
        this.selectedTrackName = track.getTrack().getName();
        this.prefs.put(SP_TRACK_ID, track.getTrack().getId());
        boolean enabled = isTrackActivated(track);
        TrackAssistant.setVoiceEnabled(this.context, TRACK_SUPPLY, enabled);
        TrackAssistant.setVoiceEnabled(this.context, TRACK_SCENE, enabled);
        this.selectCategory(null);
    }

    /**
     * Resets both last passed seqs to -1 first, so a new category starts from its first POI.
     * Passing null clears the stored category id but leaves selectedCategoryName as it was.
     */
    public void selectCategory(TrackCategoryBean category) {
        this.prefs.put(SP_LAST_PASSED_POI_ID, -1);
        this.prefs.put(SP_LAST_PASSED_SCENE_ID, -1);
        if (null == category) {
            this.prefs.put(SP_TRACK_CATEGORY_ID, "");
            return;
        }
        this.selectedCategoryName = category.getName();
        this.prefs.put(SP_TRACK_CATEGORY_ID, category.getId());
    }

    /**
     * Clears every stored selection key and turns both voice switches off. The in-memory POI lists
     * and the path prefix are left unchanged.
     */
    public void clearTrackSelection() {
        this.prefs.put(SP_TRACK_ID, "");
        this.prefs.put(SP_TRACK_CATEGORY_ID, "");
        this.prefs.put(SP_LAST_PASSED_POI_ID, -1);
        this.prefs.put(SP_LAST_PASSED_SCENE_ID, -1);
        this.prefs.put(SP_VOICE_SCENE, false);
        this.prefs.put(SP_VOICE_SUPPLY, false);
        this.selectedTrackName = "";
        this.selectedCategoryName = "";
    }

    /**
     * Walks the list in order, and the first POI within triggerDistance wins, even if a later one
     * is closer. Example: with POIs at 150 m, 80 m and 40 m, the 80 m one plays and is removed,
     * and the 40 m one waits for a later call. POIs without a location, or with a non-positive
     * distance, never trigger.
     */
    public final void markNearbyPoi(List<PoiBean> pois, double latitude, double longitude, float triggerDistance, String spKey) {
        if (null == pois) {
            return;
        }
        Iterator<PoiBean> iterator = pois.iterator();
        while (iterator.hasNext()) {
            float distance;
            PoiBean poi = iterator.next();
            if (poi.getLoc() == null) {
                continue;
            }
            float[] results = new float[1];
            Location.distanceBetween(latitude, longitude, poi.getLoc().getLat(), poi.getLoc().getLon(), results);
            distance = results[0];
            if (Float.compare(distance, 0) <= 0) {
                continue;
            }
            if (Float.compare(distance, triggerDistance) <= 0) {
                // Stores the seq before playing, so that after a restart classifyPoi drops this
                // POI and every POI of the same kind with a lower seq.
                this.prefs.put(spKey, poi.getSeq());
                this.playPoiSafely(poi);
                // Removes through the iterator to avoid ConcurrentModificationException, and
                // breaks so only one POI fires per call.
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Logs any exception from playback, so a location update never fails because of audio.
     */
    public final void playPoiSafely(PoiBean poi) {
        try {
            this.playPoiVoice(poi);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * A scene POI plays one file named by its id when the scene switch is on. Every other type
     * gets its files from collectPoiVoiceFiles. Example: with prefix 3, subtypes [1,2] and prefix
     * path "track/", the player receives track/prefix_3.mp3, track/poi_1.mp3 and track/poi_2.mp3
     * in one call. An empty list plays nothing.
     */
    public final void playPoiVoice(PoiBean poi) {
        if (this.player == null) {
            Logger.logWarning("mara-ta", "no voice player");
            return;
        }
        List<String> fileNames = new ArrayList();
        if (poi.getType() != TRACK_SCENE) {
            this.collectPoiVoiceFiles(poi, fileNames);
        } else if (this.prefs.getBoolean(SP_VOICE_SCENE, false)) {
            fileNames.add(poi.getId());
        }
        if (!fileNames.isEmpty()) {
            String[] fullNames = new String[fileNames.size()];
            for (int i = 0; i < fileNames.size(); i++) {
                fullNames[i] = trackPathPrefix + fileNames.get(i) + ".mp3";
            }
            this.player.playAsset(fullNames);
        }
    }

    /**
     * Adds nothing when the supply switch is off. A prefix of 0 means no prefix clip is added.
     */
    public final void collectPoiVoiceFiles(PoiBean poi, List<String> files) {
        if (!this.prefs.getBoolean(SP_VOICE_SUPPLY, false)) {
            return;
        }
        if (poi.getPrefix() != 0) {
            files.add("prefix_" + poi.getPrefix());
        }
        if (poi.getSubtypes() != null) {
            for (int i = 0; i < poi.getSubtypes().size(); i++) {
                files.add("poi_" + poi.getSubtypes().get(i));
            }
        }
    }


    /**
     * Emits the cached list without any network access.
     */
    public Observable<List<TrackBriefBean>> getTrackBriefs() {
        return Observable.create(emitter -> {
            emitter.onNext(loadCachedTracks());
            emitter.onComplete();
        });
    }

    public Observable<TrackCategoryBean> getSelectedTrackCategory() {
        return Observable.create(emitter -> {
            emitter.onNext(loadSelectedCategory());
            emitter.onComplete();
        });
    }

    /**
     * Returns an empty bean rather than null when no category is stored, the track is not cached,
     * or no category id matches. As side effects it sets selectedTrackName, selectedCategoryName
     * and trackPathPrefix.
     */
    public final TrackCategoryBean loadSelectedCategory() {
        String categoryId = this.prefs.getString(SP_TRACK_CATEGORY_ID, "");
        if (TextUtils.isEmpty(categoryId)) {
            return new TrackCategoryBean();
        }
        TrackBriefBean track = this.loadSelectedTrackBrief();
        if (track == null) {
            return new TrackCategoryBean();
        }
        this.selectedTrackName = track.getTrack().getName();
        updateTrackPathPrefix(track);
        TrackBean detail = loadTrackDetail(track);
        if (detail != null) {
            for (int i = 0; i < detail.getCategories().size(); i++) {
                if (detail.getCategories().get(i).getId().equals(categoryId)) {
                    TrackCategoryBean category = detail.getCategories().get(i);
                    this.selectedCategoryName = category.getName();
                    return category;
                }
            }
        }
        return new TrackCategoryBean();
    }

    /**
     * Gives every non-null track the same "track/" prefix.
     */
    public final void updateTrackPathPrefix(TrackBriefBean track) {
        if (track == null) {
            return;
        }
        this.trackPathPrefix = "track/";
    }

    public Observable<TrackBean> getTrackDetail(TrackBriefBean track) {
        return Observable.create(emitter -> {
            emitter.onNext(loadTrackDetail(track));
            emitter.onComplete();
        });
    }

    /**
     * Searches the cached list linearly by the stored track id. It returns null when no id is
     * stored or no track matches.
     */
    @Nullable
    public TrackBriefBean loadSelectedTrackBrief() {
        String selectedTrackId = this.prefs.getString(SP_TRACK_ID, "");
        if (TextUtils.isEmpty(selectedTrackId)) {
            return null;
        }
        List<TrackBriefBean> tracks = this.loadCachedTracks();
        if (tracks != null && !tracks.isEmpty()) {
            for (int i = 0; i < tracks.size(); i++) {
                TrackBriefBean track = tracks.get(i);
                if (track.getTrack().getId().equals(selectedTrackId)) {
                    return track;
                }
            }
        }
        return null;
    }

    /**
     * 读取缓存的所有跑道
     */
    public final List<TrackBriefBean> loadCachedTracks() {
        // Reads the whole file with one read sized by available(). A missing file is logged and
        // leaves json empty. A parse exception returns an empty list.
        String json = "";
        try {
            FileInputStream inputStream = this.context.openFileInput(FILE_TRACKS);
            int length = inputStream.available();
            byte[] bytes = new byte[length];
            inputStream.read(bytes);
            json = new String(bytes, "UTF-8");
            inputStream.close();
        } catch (IOException e) {
            Logger.logError(e);
        }
        try {
            return (List<TrackBriefBean>) JsonUtil.toEntity(json, new TypeToken<ArrayList<TrackBriefBean>>() {
            }.getType());
        } catch (Exception e) {
            Logger.logError(e);
            return new ArrayList();
        }
    }

    /**
     * 根据已选分类初始化尚未经过的景点和补给点
     */
    public final void initPassedPois() {
        // The stored seqs are read before classification, because classifyPoi compares each POI
        // against them.
        int sceneId = this.prefs.getInt(SP_LAST_PASSED_SCENE_ID, -1);
        int supplyId = this.prefs.getInt(SP_LAST_PASSED_POI_ID, -1);
        // Fresh lists replace the old ones, so calling this again drops any previous state.
        this.scenePois = new ArrayList();
        this.supplyPois = new ArrayList();
        TrackCategoryBean category = this.loadSelectedCategory();
        if (category == null || category.getPois() == null) {
            return;
        }
        for (int i = 0; i < category.getPois().size(); i++) {
            PoiBean poi = category.getPois().get(i);
            this.classifyPoi(poi, sceneId, supplyId);
        }
    }

    /**
     * Keeps only POIs with a seq strictly above the stored one. Example: if the passed scene seq
     * is 2, scene POIs 1 and 2 are dropped and 3 is kept. Any type other than TRACK_SCENE counts
     * as supply.
     */
    public final void classifyPoi(PoiBean poi, int passedScene, int passedSupply) {
        if (poi.getType() == TRACK_SCENE) {
            if (poi.getSeq() > passedScene) {
                this.scenePois.add(poi);
            }
        } else if (poi.getSeq() > passedSupply) {
            this.supplyPois.add(poi);
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE, which replaces the whole file on each save.
     */
    public final void saveTracksData(List<TrackBriefBean> tracks) {
        try {
            FileOutputStream outputStream = this.context.openFileOutput(FILE_TRACKS, 0);
            outputStream.write(JsonUtil.toJson(tracks).getBytes());
            outputStream.close();
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    public final void saveTrackDetail(TrackBriefBean track, String body) {
        try {
            String cacheName = this.getTrackFileName(track);
            FileOutputStream outputStream = this.context.openFileOutput(cacheName, 0);
            outputStream.write(body.getBytes());
            outputStream.close();
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    /**
     * Status 99 is never downloaded. An existing file is never refreshed. If the check itself
     * throws, it answers true, so the download is attempted.
     */
    public final boolean needsDownload(TrackBriefBean track) {
        if (null == track || null == track.getTrack() || track.getTrack().getStatus() == 99) {
            return false;
        }
        try {
            File file = this.context.getFileStreamPath(getTrackFileName(track));
            return !FileUtils.isFileExists(file);
        } catch (Exception e) {
            Logger.logError(e);
            return true;
        }
    }

    /**
     * The same name is used by saveTrackDetail, loadTrackDetail and needsDownload, so the three
     * must agree.
     */
    public final String getTrackFileName(TrackBriefBean track) {
        return "track_" + track.getTrack().getId();
    }

    /**
     * A read failure is logged and parsing continues with an empty string. A parse exception
     * returns an empty TrackBean.
     */
    @Nullable
    public final TrackBean loadTrackDetail(TrackBriefBean track) {
        String cacheData = "";
        try {
            String cacheName = this.getTrackFileName(track);
            FileInputStream inputStream = this.context.openFileInput(cacheName);
            int length = inputStream.available();
            byte[] bytes = new byte[length];
            inputStream.read(bytes);
            cacheData = new String(bytes, "UTF-8");
            inputStream.close();
        } catch (IOException e) {
            Logger.logError(e);
        }
        try {
            return JsonUtil.toEntity(cacheData, TrackBean.class);
        } catch (Exception e) {
            Logger.logError(e);
            return new TrackBean();
        }
    }

    public String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    public String getSelectedTrackName() {
        return selectedTrackName;
    }

    public final void setAudioPlayer(IAudioPlayer player) {
        this.player = player;
    }
}
