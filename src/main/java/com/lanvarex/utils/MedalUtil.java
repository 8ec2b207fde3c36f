/*
 * Works out which medals a finished run newly earns. Medal definitions are read as a JSON list
 * from the first line of files/medal/medal.mdl, and held medals come from the "haveMedal" string
 * in the "App_mala" preferences. Definitions whose ids are already held are dropped, and each
 * remaining medal is tested against the run by its type: 1 for distance, 4 for pace and 8 for
 * time. Each test checks an inclusive min-to-max window parsed from the medal's strings.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.bean.RunDateModle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 根据跑步数据的参数来判断是否获得哪些勋章
 * 
 * @ClassName: MedalUtil
 */
public class MedalUtil {

	// 这个代表是按距离计算的勋章
	private static final int distance = 1;
	// 这个代表是按配速计算的勋章
	private static final int pace = 4;
	// 这个代表是按时间来计算的勋章
	private static final int time = 8;

	/**
	 * 获得这次运动所有获得的勋章
	 */
	public static List<MedalModle> getMedalList(Context context,
			RunDateModle rundata) {

		// 从preferences里面解析出已经有的勋章
		SharedPreferences preferences = context.getSharedPreferences(
				"App_mala", Context.MODE_PRIVATE);
		String haveMedalStr = preferences.getString("haveMedal", "");
		Gson gson = GsonUtil.getGson();
		// This parse runs outside the try below, so malformed stored JSON throws
		// JsonSyntaxException to the caller. A null result is accepted because clearHaveMedal then
		// removes nothing.
		List<MedalModle> haveMedal = gson.fromJson(haveMedalStr,
				new TypeToken<List<MedalModle>>() {
				}.getType());

		// 获得这次运动获得的勋章
		List<MedalModle> MadalList = new ArrayList<MedalModle>();
		try {
			List<MedalModle> mMedalList = getMedalModle(context);
			if (null != mMedalList) {
				// 清楚掉已经有的勋章
				mMedalList = clearHaveMedal(mMedalList, haveMedal);

				// Each medal that passes its test is added, and the result keeps the file's order.
				for (int i = 0; i < mMedalList.size(); i++) {
					if (getThisMedal(mMedalList.get(i), rundata)) {
						MadalList.add(mMedalList.get(i));
					}
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return MadalList;
	}

	/**
	 * 清除掉已经有的勋章
	 */
	private static List<MedalModle> clearHaveMedal(
			List<MedalModle> medalList, List<MedalModle> haveMedal) {
		// Removes entries in place through the iterator, so the list passed in is changed as well
		// as returned. Medals are matched by id.
		for (Iterator<MedalModle> iterator = medalList.iterator(); iterator
				.hasNext();) {
			MedalModle value = iterator.next();
			if (null != haveMedal) {
				for (int i = 0; i < haveMedal.size(); i++) {
					if (value.getId().equals(haveMedal.get(i).getId())) {
						// 已经有这个勋章了
						iterator.remove();
						break;
					}
				}
			}
		}
		return medalList;
	}

	/**
	 * 判断是否满足获得其中一个勋章
	 */
	private static boolean getThisMedal(MedalModle medalModle,
			RunDateModle rundata) {

		// 判断是否已经获得了这个呢章
		if (isGeted()) {
			return false;
		}

		boolean getIt = false;
		// Any type other than 1, 4 or 8 never awards a medal.
		switch (medalModle.getType()) {
		case distance:
			// 按距离来对比
			getIt = isGetDistance(medalModle, rundata);
			break;
		case pace:
			// 按平均速度来对比
			getIt = isGetPace(medalModle, rundata);
			break;
		case time:
			// 按时间来对比
			getIt = isGetTime(medalModle, rundata);
			break;
		default:
			break;
		}
		return getIt;
	}

	/**
	 * 根据跑步距离判断
	 */
	private static boolean isGetDistance(MedalModle medalModle,
			RunDateModle rundata) {
		try {
			float max_distance = Float
					.parseFloat(medalModle.getMax_distance());
			float min_distance = Float
					.parseFloat(medalModle.getMin_distance());

			// Both bounds are inclusive: with a minimum of 5 and a maximum of 10, a distance of 10
			// earns the medal and 10.1 does not. A missing or non-numeric bound throws inside the
			// try, and the method returns false.
			if (rundata.getDistance() >= min_distance
					&& rundata.getDistance() <= max_distance) {
				// 这种情况就是达到了勋章了
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 根据跑步配速判断
	 */
	private static boolean isGetPace(MedalModle medalModle,
			RunDateModle rundata) {
		try {
			float max_pace = Float.parseFloat(medalModle.getMax_pace());
			float min_pace = Float.parseFloat(medalModle.getMin_pace());
			// A parsed max distance of 0 means only the pace window is checked; otherwise the
			// distance must also fall in its window. For example, with a pace window of 5 to 7 and
			// a max distance of 0, a pace of 6 gives true. All four values are parsed first, so an
			// unparsable distance gives false even for a pace-only medal.
			float max_pace_distance = Float.parseFloat(medalModle
					.getMax_distance());
			float min_pace_distance = Float.parseFloat(medalModle
					.getMin_distance());
			// 如果最大的跑步距离不为0，那么就表示判断的时候还有距离
			if ((max_pace_distance != 0
					&& rundata.getPace() >= min_pace
					&& rundata.getPace() <= max_pace
					&& rundata.getDistance() >= min_pace_distance && rundata
					.getDistance() <= max_pace_distance)
					|| (max_pace_distance == 0
					&& rundata.getPace() >= min_pace && rundata.getPace() <= max_pace)) {
				// 这种情况证明已经达到了勋章
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 根据跑步时间判断
	 */
	private static boolean isGetTime(MedalModle medalModle,
			RunDateModle rundata) {
		try {
			float max_time = Float
					.parseFloat(medalModle.getMax_take_time());
			float min_time = Float
					.parseFloat(medalModle.getMin_take_time());
			// Checks the run's take time against an inclusive window parsed from the min and max
			// take-time strings.
			if (rundata.getTakeTime() >= min_time
					&& rundata.getTakeTime() <= max_time) {
				// 这种情况证明已经达到了勋章
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 是否已经获得过这个勋章，目前总是返回false
	 */
	private static boolean isGeted() {
		return false;
	}

	/**
	 * 获得勋章数据，用来和得到的勋章对比用的
	 * 
	 * @throws IOException
	 * @throws JsonSyntaxException
	 */
	private static List<MedalModle> getMedalModle(Context context)
			throws JsonSyntaxException, IOException {
		// A missing file throws FileNotFoundException, a kind of IOException, which getMedalList
		// catches before returning an empty list.
		BufferedReader br = new BufferedReader(new FileReader(context
				.getFilesDir().getAbsolutePath()
				+ File.separator
				+ "medal"
				+ File.separator
				+ "medal.mdl"));

		try {
		// Only the first line is read, so the whole JSON list must be on one line. An empty file
		// gives a null line, Gson returns null for it, and getMedalList then returns an empty
		// list.
		String medalString = br.readLine();
		Gson gson = GsonUtil.getGson();
		return gson.fromJson(medalString,
				new TypeToken<List<MedalModle>>() {
				}.getType());
		} finally {
			br.close();
		}
	}

}
