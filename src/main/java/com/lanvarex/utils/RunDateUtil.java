/*
 * Classifies a run and totals the distance of runs saved as files in the app's internal files
 * directory. getUnUpList collects files whose names end in "mala". getDayTimeList reads the first
 * line of each as a JSON RunDateModle and adds its distance to the static unUpDis when its user id
 * matches the stored "data_userId". getUnUpList then divides that sum by 1000 and adds the
 * caller's distance. unUpDis is state shared by both methods: it is reset at the start of each
 * scan and returned unchanged when the files path is not a directory.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.RunDataListModle;
import com.lanvarex.bean.RunDateModle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunDateUtil {

	public static final int ISGPSERROR = 1;
	public static final int RUNTOSHORT = 2;
	public static final int RUNNORMAL = 3;
	static float unUpDis = 0.0f;

	/**
	 * Any run not above 200 in distance and 120 in take time is RUNTOSHORT; a longer one is
	 * ISGPSERROR when pace/60 is below 2 (pace 100 gives 1.67), else RUNNORMAL (pace 300 gives 5).
	 */
	public static int runDateCheck(RunDateModle item) {

		if (item.getDistance() > 200 && item.getTakeTime() > 2 * 60) {
			
			if ((item.getPace() / 60) < 2) {
				return ISGPSERROR;
			} else {
				return RUNNORMAL;
			}
		} else {
			return RUNTOSHORT;
		}

	}

	/**
	 * Example: stored distances 2500 and 1200 with currentDistance 0.456 give 3.7 + 0.456 = 4.156,
	 * times 100 is 415.6, rounded to 416, divided by 100 is 4.16.
	 */
	public static float getUnUpList(Context context,float currentDistance) {

		File files = new File(context.getFilesDir().getAbsolutePath() + File.separator);
		if (files.isDirectory()) {
			File[] file = files.listFiles();
			List<String> fileList = new ArrayList<String>();
			for (int i = 0; i < file.length; i++) {

				if (file[i].isFile()) {
					// 每行取出一个文件的名称
					if (file[i].getName().endsWith("mala")) {
						fileList.add(file[i].getName());
					}

				}
			}
			getDayTimeList(context, fileList);
			// The rounded result overwrites unUpDis, so the non-directory branch later returns
			// whatever the last successful call left here.
			unUpDis=(float) Math.round((unUpDis/1000+currentDistance)*100)/100;
			return unUpDis;
		}else{
			
			return unUpDis;
		}

	}

	private static List<RunDataListModle.Day_time_list> getDayTimeList(Context context,
			List<String> fileList) {
		// Reset so each scan sums from zero instead of adding onto the previous result.
		unUpDis = 0f;

		BufferedReader inputStream = null;
		List<RunDataListModle.Day_time_list> list = new ArrayList<RunDataListModle.Day_time_list>();
		RunDateModle runDateModle;
		
		SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);  

		String userId = mSharedPreferences.getString("data_userId", "");
		for (int i = 0; i < fileList.size(); i++) {
			try {
				inputStream = new BufferedReader(new FileReader(context.getFilesDir()
						.getAbsolutePath() + File.separator + fileList.get(i)));// 读取缓冲区
				// Only the first line is parsed; an empty or unparsable file, or a record with a
				// null user id, throws, and the empty catch skips that file.
				runDateModle = GsonUtil.getGson().fromJson(
						inputStream.readLine(),
						new TypeToken<RunDateModle>() {
						}.getType());
				inputStream.close();
				Log.e("TAG", "runDateModle id:" +runDateModle.toString()+ " "+fileList.get(i));
				if (runDateModle.getUserId().equals(userId)) {
					unUpDis +=runDateModle.getDistance();

				}
			} catch (Exception e) {

			} finally {
				// On success the reader was already closed and a second close has no effect, so
				// this matters only when reading failed.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception e) {
					}
				}
			}
		}
		Collections.reverse(list);
		return list;
	}
}
