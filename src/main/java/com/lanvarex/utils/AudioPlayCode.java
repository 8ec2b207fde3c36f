/*
 * Builds relative paths to .wav voice prompt files. Each path starts with a shared, mutable sex
 * directory, followed by a category folder and a file name. Fixed statement prompts are stored as
 * constants and prefixed in their getters. Numeric prompts are built from a range-checked number
 * and return null when the number is out of range. Calling setSex changes the prefix for every
 * path built afterwards.
 */
package com.lanvarex.utils;

import java.io.File;

/**
 * 语音文件路径拼接
 *
 */
public class AudioPlayCode {

	/**
	 * Static and shared by every getter, so the value set last applies to all callers.
	 */
	public static  String sex = "man";// 男man;女weman

	public static  final String end = ".wav";

	/**
	 * 跑步状态相关
	 */
	public static  final String avg_pace = File.separator + "statement"
			+ File.separator + "avg_pace" + end; // 配速提示
	/**
	 * Each statement constant has the form separator + "statement" + separator + name + ".wav",
	 * and its getter prepends sex.
	 */
	public static  final String before_km_time = File.separator
			+ "statement" + File.separator + "before_km_time" + end; // 本公里配速
	public static  final String exceed_pace = File.separator + "statement"
			+ File.separator + "exceed_pace" + end;// 超过配速
	public static  final String finsh_run = File.separator + "statement"
			+ File.separator + "finsh_run" + end; // 结束跑步
	public static  final String good_state = File.separator + "statement"
			+ File.separator + "good_state" + end; // 当前状态不错
	public static  final String less_pace = File.separator + "statement"
			+ File.separator + "less_pace" + end; // 低于配速
	public static  final String pause_run = File.separator + "statement"
			+ File.separator + "pause_run" + end; // 暂停跑步
	public static  final String relax = File.separator + "statement"
			+ File.separator + "relax" + end; // 放松一下
	public static  final String restart_run = File.separator + "statement"
			+ File.separator + "restart_run" + end; // 继续跑步
	public static  final String smart_pause_run = File.separator
			+ "statement" + File.separator + "smart_pause_run" + end; // 智能暂停
	public static  final String start_run = File.separator + "statement"
			+ File.separator + "start_run" + end; // 开始跑步
	public static  final String total_time = File.separator + "statement"
			+ File.separator + "total_time" + end; // 全程总用时
	public static  final String start_run_with_pace = File.separator
			+ "statement" + File.separator + "start_run_with_pace" + end;// 有配速
	public static  final String this_run = File.separator + "statement"
			+ File.separator + "this_run" + end; // 本次
	public static  final String ues_time = File.separator + "statement"
			+ File.separator + "ues_time" + end; // 用时
	public static  final String pace_to_high = File.separator + "statement"
			+ File.separator + "pace_to_high" + end; // 高于配速
	public static  final String pace = File.separator + "statement"
			+ File.separator + "pace" + end; // 配速

	/**
	 * 跑步状态----对用的方法
	 * 
	 */
	public static  String getAvg_pace() {
		// With sex "man" and "/" as the separator, this yields "man/statement/avg_pace.wav".
		return sex + avg_pace;
	}

	public static String getBefore_km_time() {
		return sex + before_km_time;
	}

	public static  String getExceed_pace() {
		return sex + exceed_pace;
	}

	public static  String getFinsh_run() {
		return sex + finsh_run;
	}

	public static  String getGood_state() {
		return sex + good_state;
	}

	public  static String getLess_pace() {
		return sex + less_pace;
	}

	public static  String getPause_run() {
		return sex + pause_run;
	}

	public static  String getRelax() {
		return sex + relax;
	}

	public static  String getRestart_run() {
		return sex + restart_run;
	}

	public static  String getSmart_pause_run() {
		return sex + smart_pause_run;
	}

	public static String getStart_run() {
		return sex + start_run;
	}

	public static  String getTotal_time() {
		return sex + total_time;
	}

	public static String getStart_run_with_pace() {
		return sex + start_run_with_pace;
	}

	public static  String getThis_run() {
		return sex + this_run;
	}

	public static  String getUes_time() {
		return sex + ues_time;
	}

	public static  String getPace_to_high() {
		return sex + pace_to_high;
	}

	public static  String getPace() {
		return sex + pace;
	}

	/**
	 * These hold the folder names used in the numeric paths below, though the builders there spell
	 * the literals out directly.
	 */
	public static  final String distance = "distance";
	public static  final String time = "time";
	public static  final String hour = "hour";
	public static  final String minute = "minute";
	public static  final String second = "second";
	public static  final String num = "num";
	public static  final String man = "man";
	/**
	 * "man" and "weman" are the two values that the comment on sex lists for setSex.
	 */
	public static  final String weman = "weman";

	/**
	 * 获取路径的时候确定性别
	 */
	public static  void setSex(String sex) {
		// No check is made, so any string, including null, becomes the prefix of every later path.
		AudioPlayCode.sex = sex;
	}

	/**
	 * 公里数
	 * distance
	 */
	public static  String getDistance(int num) {
		// Accepts 1 to 99. For example, getDistance(5) with sex "man" gives "man/distance/5.wav",
		// while 0, negatives and 100 or more give null.
		if(num > 0 && num < 100)
			return sex + File.separator + "distance" + File.separator + num + end;
		else
			return null;
	}

	/**
	 * 时间 小时
	 */
	public static  String getHour(int num) {
		// Accepts 1 to 99 hours; a zero hour yields null.
		if(num > 0 && num < 100)
			return sex + File.separator + "time" + File.separator + "hour"
					+ File.separator + num + end;
		else
			return null;
	}

	/**
	 * 时间 分钟
	 */
	public static  String getMinute(int num) {
		// Accepts 1 to 59. A zero minute yields null, so a time such as 1 hour 0 minutes gets no
		// minute path.
		if(num > 0 && num < 60)
		return sex + File.separator + "time" + File.separator + "minute"
				+ File.separator + num + end;
		else
			return null;
	}

	/**
	 * 时间 秒钟
	 */
	public static  String getSecond(int num) {
		// Same 1 to 59 range as minutes; 0 or 60 and above give null.
		if(num > 0 && num < 60)
		return sex + File.separator + "time" + File.separator + "second"
				+ File.separator + num + end;
		else
			return null ;
	}

	/**
	 * 数字
	 */
	
	public static  String getNum(int num) {
		// Accepts 1 to 99, for example getNum(42) gives "man/num/42.wav" when sex is "man".
		if(num > 0 && num <100)
		return sex + File.separator + "num" + File.separator + num + end;
		else
			return null ;
	}

}
