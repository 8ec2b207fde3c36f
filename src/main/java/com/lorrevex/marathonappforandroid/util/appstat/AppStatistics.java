/*
 * Collects usage statistics in memory, saves them to a private JSON file and uploads them grouped
 * by hour, and also sends one-off action reports. add queues a stat in the shared pendingStats
 * queue. Once the queue holds three stats, the upload interval has passed or a run-type stat
 * arrives, saveCacheList appends the queue to the file. uploadStats then reads the whole file,
 * merges it by hour and name through buildUploadBean, and posts it. On success removeUploaded
 * deletes exactly the sent entries, so stats cached in the meantime survive. The share fields hold
 * an opened share's item until its completion is reported.
 */
package com.lorrevex.marathonappforandroid.util.appstat;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.appstat.AppStatBean;
import com.lorrevex.marathonappforandroid.bean.appstat.StatListBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.grandcentrix.tray.AppPreferences;

import io.reactivex.disposables.Disposable;

import logging.Logger;

public class AppStatistics {
	private static final String FILENAME = "here_it_is";
	/**
	 * Seconds between uploads: 120 in demo builds and 7200 otherwise; shouldUpload compares this
	 * against the time of the last successful upload.
	 */
	public static final int uploadIntervalSec = NortaRixCommon.DEMO ? 2 * 60 : 2 * 60 * 60;

	/**
	 * Stats added but not yet written to the cache file; add fills the queue and saveCacheList
	 * drains it.
	 */
	public static Queue<StatListBean.CacheStatDataBean> pendingStats = new ConcurrentLinkedQueue<>();

	public static void add(String name, String type) {
		add(name, type, 1, "", "");
	}

	public static void add(String name, String type, int count) {
		add(name, type, count, "", "");
	}

	public static void add(String name, String type, String targetID, String targetName) {
		add(name, type, 1, targetID, targetName);
	}

	/**
	 * Synchronized on the class, as are saveNow and removeUploaded, so saves started here or
	 * through saveNow do not interleave with each other or with the rewrite after an upload. Empty
	 * names are dropped silently.
	 */
	public static synchronized void add(String name, String type, int count, final String targetID, final String tagetName) {
		if(TextUtils.isEmpty(name))
			return;

		StatListBean.CacheStatDataBean pendingStat = createCacheBean(name, type, count, targetID, tagetName);

		pendingStats.add(pendingStat);
		// Example: with two stats already queued, a third brings the size to 3 and triggers a
		// save; a TYPE_RUN stat triggers one even when nothing else was queued.
		if(pendingStats.size() >= 3 || shouldUpload() ||
			StatDefs.TYPE_RUN.equals(type)) {
			// save first, so we won't lose anything on
			// server error(most probably network connection is broken) or app quits
			saveAndUpload();
		}
	}

	/**
	 * The timestamp is in whole seconds, and target fields stay unset for empty values, which
	 * mergeIntoBuckets then treats as matching any target.
	 */
	public static StatListBean.CacheStatDataBean createCacheBean(String name, String type, int count, String targetID, String tagetName) {
		StatListBean.CacheStatDataBean stat = new StatListBean.CacheStatDataBean();
		stat.setName(name);
		stat.setType(type);
		stat.setCount(count);
		stat.setTimeStamp(System.currentTimeMillis() / 1000);

		if(!TextUtils.isEmpty(targetID))
			stat.setTargetID(targetID);

		if(!TextUtils.isEmpty(tagetName))
			stat.setTargetName(tagetName);
		return stat;
	}

	public static void mergeIntoBuckets(LongSparseArray<List<StatListBean.StatDataBean>> buckets, StatListBean.CacheStatDataBean stat) {
		// The bucket key is the start of the stat's hour in seconds, so all stats from the same
		// hour share one list.
		long statHour = truncateToHour(stat.getTimeStamp());
		List<StatListBean.StatDataBean> statList;

		if(buckets.indexOfKey(statHour) >= 0) {
			statList = buckets.get(statHour);
		}
		else {
			statList = new ArrayList<>();
			buckets.put(statHour, statList);
		}

		boolean merged = false;

		for(int i = 0; i < statList.size(); ++i) {
			StatListBean.StatDataBean mergeStat = statList.get(i);

			// Only the name and targets are compared, not the type, and an empty target on the
			// incoming stat matches whatever the entry holds. Example: search with count 1 at
			// 10:05 and search with count 2 at 10:40 become one entry with count 3 under the 10:00
			// key.
			if(mergeStat.getName().equals(stat.getName()) &&
				(TextUtils.isEmpty(stat.getTargetID()) || stat.getTargetID().equals(mergeStat.getTargetID())) &&
				(TextUtils.isEmpty(stat.getTargetName()) || stat.getTargetName().equals(mergeStat.getTargetName()))) {

				mergeStat.setCount(mergeStat.getCount() + stat.getCount());
				merged = true;
				break;
			}
		}

		if(merged)
			return;

		// With no match, a new entry keeps this stat's type and targets; later merges only add to
		// its count.
		StatListBean.StatDataBean mergeStat = new StatListBean.StatDataBean();
		mergeStat.setName(stat.getName());
		mergeStat.setType(stat.getType());
		mergeStat.setCount(stat.getCount());
		mergeStat.setTargetID(stat.getTargetID());
		mergeStat.setTargetName(stat.getTargetName());
		statList.add(mergeStat);
	}

	/**
	 * Turns cached stats into one StatListBean per hour, each holding merged counts; the returned
	 * bean always has a non-null list, which is empty for null or empty input.
	 */
	public static AppStatBean buildUploadBean(List<StatListBean.CacheStatDataBean> cacheList) {
		AppStatBean bean = new AppStatBean();
		bean.setList(new ArrayList<StatListBean>());

		// nothing to merge, return the empty bean
		if(cacheList == null || cacheList.isEmpty())
			return bean;

		// buckets contain splitted cache stats by hour, i.e. by stats with timestamp that is within the same hour
		LongSparseArray<List<StatListBean.StatDataBean>> buckets = new LongSparseArray<>();

		for(int i = 0; i < cacheList.size(); ++i) {
			mergeIntoBuckets(buckets, cacheList.get(i));
		}

		// LongSparseArray keeps its keys sorted, so hours are emitted in ascending order.
		for(int i = 0; i < buckets.size(); ++i) {
			StatListBean statBean = new StatListBean();
			statBean.setTimestamp(buckets.keyAt(i));
			statBean.setData(buckets.valueAt(i));

			bean.getList().add(statBean);
		}

		return bean;
	}

	/**
	 * Uses Calendar in the default time zone; milliseconds need no reset because the input is
	 * whole seconds times 1000. Example in a zone with a whole-hour offset: 7265 becomes 7200.
	 */
	public static long truncateToHour(long posix) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(posix * 1000);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		return cal.getTimeInMillis() / 1000;
	}

	/**
	 * Returns an empty list when the JSON parses to null, and null only when conversion throws;
	 * callers treat null as empty. A read failure is logged and parsing goes ahead with the empty
	 * string.
	 */
	public static List<StatListBean.CacheStatDataBean> readCacheList() {
		String jsonString = "";
		try
		{
			FileInputStream fis = NortaRixApplication.getAppContext().openFileInput(FILENAME);
			try {
				byte[] builder = new byte[fis.available()];
				fis.read(builder);

				jsonString = new String(builder, "UTF-8");
			}
			finally {
				fis.close();
			}
		}
		catch (IOException ex)
		{
			Logger.error("app stat read error:" + ex, ex);
		}

		List<StatListBean.CacheStatDataBean> cacheList = null;

		try {
			cacheList = (List<StatListBean.CacheStatDataBean>) JsonUtil.toEntity(jsonString, new TypeToken<ArrayList<StatListBean.CacheStatDataBean>>(){}.getType());
			if(cacheList == null)
				cacheList = new ArrayList<>();
		}
		catch(Exception ex) {
			Logger.error("app stat convert error:" + ex, ex);
		}

		return cacheList;
	}

	/**
	 * Read, append, rewrite: the existing cache contents plus every queued stat are written back
	 * as one JSON array, so the file holds the whole backlog, not only the new stats.
	 */
	public static void saveCacheList() {
		List<StatListBean.CacheStatDataBean> cacheList = readCacheList();
		if(cacheList == null)
			cacheList = new ArrayList<>();

		StatListBean.CacheStatDataBean cacheItem;

		while(!pendingStats.isEmpty()) {
			cacheItem = pendingStats.poll();
			if(cacheItem != null && cacheList != null)
				cacheList.add(cacheItem);
		}

		FileOutputStream fos = null;
		try {
			fos = NortaRixApplication.getAppContext().openFileOutput(FILENAME, Context.MODE_PRIVATE);
			fos.write(JsonUtil.toJson(cacheList).getBytes());
			fos.close();

			pendingStats.clear();
		} catch (IOException ex) {
			Logger.error("app stat save error:" + ex, ex);
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * A fresh AppPreferences reads the time stored by a successful upload; when none is stored,
	 * the default 0 makes the elapsed time huge, so this returns true.
	 */
	public static boolean shouldUpload() {
		AppPreferences cds = new AppPreferences(NortaRixApplication.getAppContext());
		long lastUpload = cds.getLong("app_stat_last_upload", 0L);
		long curTime = System.currentTimeMillis() / 1000;

		return curTime - lastUpload >= uploadIntervalSec;
	}

	/**
	 * Uploaded entries are removed from the cache file and the upload time stored only in onNext. On error the cached
	 * stats stay on disk and go with the next upload. Callbacks run on the main thread.
	 */
	public static void uploadStats() {
		// This list is the snapshot that gets sent; removeUploaded later subtracts exactly these
		// entries from whatever the file holds at that time.
		final List<StatListBean.CacheStatDataBean> uploaded = readCacheList();
		AppStatBean statBean = buildUploadBean(uploaded);
		String uploadString = null;

		try {
			uploadString = JsonUtil.toJson(statBean);
		}
		catch(Exception ex) {
			Logger.error("app stat upload convert error:" + ex, ex);
		}

		// Nothing is sent if conversion failed or produced no text.
		if(TextUtils.isEmpty(uploadString))
			return;

		final Observer<StringResultResponse> observer = new Observer<StringResultResponse>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(StringResultResponse response) {
				AppPreferences cds = new AppPreferences(NortaRixApplication.getAppContext());
				long posixTS = System.currentTimeMillis() / 1000;
				cds.put("app_stat_last_upload", posixTS);
				removeUploaded(uploaded);
			}

			@Override
			public void onError(Throwable t) {
				Logger.error("app stat upload error:" + t, t);
			}

			@Override
			public void onComplete() {
			}
		};

		HttpUtils.createService().reportStat(uploadString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(observer);
	}

	/**
	 * Each sent stat removes at most one cache entry with identical JSON, so duplicates are
	 * counted correctly. Example: sent [A, B] with the file now holding [A, B, C] leaves [C],
	 * which is written back; an empty result deletes the file instead.
	 */
	private static synchronized void removeUploaded(List<StatListBean.CacheStatDataBean> uploaded) {
		List<StatListBean.CacheStatDataBean> cacheList = readCacheList();
		if(cacheList == null) {
			clearCache();
			return;
		}
		if(uploaded != null) {
			for(StatListBean.CacheStatDataBean sent : uploaded) {
				String sentJson = JsonUtil.toJson(sent);
				for(int i = 0; i < cacheList.size(); ++i) {
					if(TextUtils.equals(sentJson, JsonUtil.toJson(cacheList.get(i)))) {
						cacheList.remove(i);
						break;
					}
				}
			}
		}
		if(cacheList.isEmpty()) {
			clearCache();
			return;
		}
		try (FileOutputStream fos = NortaRixApplication.getAppContext().openFileOutput(FILENAME, Context.MODE_PRIVATE)) {
			fos.write(JsonUtil.toJson(cacheList).getBytes());
		} catch (IOException ex) {
			Logger.error("app stat rewrite error:" + ex, ex);
		}
	}

	public static void clearCache() {
		deleteCacheFile();
	}

	public static void deleteCacheFile() {
		try {
			NortaRixApplication.getAppContext().deleteFile(FILENAME);
		}
		catch(Exception ex) {
			Logger.error("app stat clear fs error:" + ex, ex);
		}
	}

	/**
	 * Saving first puts queued stats on disk, so uploadStats reads them as part of the upload.
	 */
	public static void saveAndUpload() {
		saveCacheList();
		uploadStats();
	}

	/**
	 * Writes queued stats to the file without uploading, under the same lock as add.
	 */
	public static synchronized void saveNow() {
		saveCacheList();
	}

	/* action reporting */

	public static void reportAction(int actionType, int itemID, String itemName, String itemImage, int shareType) {
		// Responses are ignored and errors are only logged; the request and its callbacks both run
		// on the io scheduler, not the main thread.
		final Observer<StringResultResponse> observer = new Observer<StringResultResponse>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(StringResultResponse response) {
				// do nothing here
			}

			@Override
			public void onError(Throwable t) {
				Logger.error("report action", t);
			}

			@Override
			public void onComplete() {
			}
		};

		HttpUtils.createService().reportAction(actionType, itemID, itemName, itemImage, shareType)
			.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
			.subscribe(observer);
	}

	// parameters below are for keeping track on currently active share
	public static int shareId;
	public static String shareTitle;
	public static String shareTarget;
	public static ShareDialog.ShareType shareType;

	public static void setReportShareType(ShareDialog.ShareType type) {
		shareType = type;
	}

	/**
	 * Stores the item so reportShareDoneAction can report the same item later; shareType must not
	 * be null because its ordinal is sent.
	 */
	public static void reportShareAction(int itemID, String itemName, String itemImage, ShareDialog.ShareType shareType) {
		// keep track of parameters
		shareId = itemID;
		shareTitle = itemName;
		shareTarget = itemImage;
		AppStatistics.shareType = shareType;

		// action type 2: share opened
		reportAction(2, itemID, itemName, itemImage, shareType.ordinal());
	}

	public static void reportShareDoneAction(ShareDialog.ShareType shareType) {
		// this method uses previously saved parameters for report share action
		int curShareType = ShareDialog.ShareType.UNSPECIFIED.ordinal();

		// Precedence: the type passed in, then the one stored by reportShareAction or
		// setReportShareType, then UNSPECIFIED.
		if(shareType != null)
			curShareType = shareType.ordinal();
		else if(AppStatistics.shareType != null)
			curShareType = AppStatistics.shareType.ordinal();

		// report done-share-action (action type 1)
		reportAction(1, shareId, shareTitle, shareTarget, curShareType);
	}
}
