/*
 * Holds the server endpoints, local file paths, prompt strings and validation regexes as static
 * constants. The base address is read once from the system property when the class loads, and
 * every endpoint is BASE plus a fixed path. The property must therefore be set before this class
 * is first used. StringUtils and Utils read the regexes through Pattern.matches.
 */
package com.lanvarex.http;

/**
 * 旧版接口地址、校验用的正则和提示语。
 * 服务器地址取系统属性 mara.server.url（同 network/ConstantsValueUrl）。
 */
public class Url {

	/**
	 * Must stay above the endpoint constants: static fields initialize in textual order, so an
	 * endpoint declared above this line would see BASE as null and become "nulllogin" and so on.
	 */
	public static final String BASE = base();

	private static String base() {
		String url = System.getProperty("mara.server.url", "https://api.example/");
		return (url.endsWith("/") ? url : url + "/") + "mala/";
	}

	// 请求签名：time 与 token 同时提交
	public static final long time = System.currentTimeMillis() / 1000;
	/**
	 * time is taken once, in whole seconds, when the class loads, and token is its decimal text,
	 * so both keep the same value for the life of the process; 12345678 ms gives time 12345 and
	 * token "12345".
	 */
	public static final String token = String.valueOf(time);

	/**
	 * Mutable and not assigned in this class, so it reads 0 until some caller sets it.
	 */
	public static int screen_width;

	// 本地文件
	public static final String PicPath = "mala";
	public static final String RunHome = "/run";
	/**
	 * Paths are relative, e.g. RunList is "/run/run_list".
	 */
	public static final String RunList = RunHome + "/run_list";

	/**
	 * Builds the per-record path under RunHome: record_id "42" gives "/run/run_42", and a null id
	 * gives "/run/run_null".
	 */
	public static String RunDate(String record_id) {
		return RunHome + "/run_" + record_id;
	}

	// 提示语
	public static final String no_network = "请检查当前网络";
	public static final String error_load = "加载失败，请稍后重试";
	public static final String error_json = "数据解析错误";
	public static final String error_result = "服务器返回错误";

	// 校验用的正则
	public static final String email = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
	/**
	 * Eleven digits: a leading 1, then 3 to 9, then nine more; "13800000000" matches and
	 * "12800000000" does not.
	 */
	public static final String mobile_phone = "^1[3-9]\\d{9}$";
	public static final String character = "^[\\u4e00-\\u9fa5A-Za-z·]+$";
	/**
	 * One or more ASCII digits; an empty string fails.
	 */
	public static final String numeric = "^[0-9]+$";
	/**
	 * Between 5 and 17 ASCII letters or digits in total.
	 */
	public static final String passport = "^[A-Za-z0-9]{5,17}$";
	/**
	 * Exactly 18 characters: 17 digits, then a digit or X in either case.
	 */
	public static final String id_card_num = "^\\d{17}[\\dXx]$";

	// 登录与注册
	public static final String login = BASE + "login";
	public static final String codeLogin = BASE + "codeLogin";
	public static final String otherLogin = BASE + "otherLogin";
	public static final String register = BASE + "register";
	public static final String msgCode = BASE + "msgCode";
	public static final String emailCode = BASE + "emailCode";
	public static final String findPwd = BASE + "findPwd";
	public static final String improve_information = BASE + "improve_information";
	public static final String unSetUserInfo = BASE + "unSetUserInfo";

	// 我的
	public static final String my_userInfo = BASE + "my_userInfo";
	public static final String my_addUserInfo = BASE + "my_addUserInfo";
	public static final String my_update = BASE + "my_update";
	public static final String my_setIcon = BASE + "my_setIcon";
	public static final String my_verifyPwd = BASE + "my_verifyPwd";
	public static final String my_account_binding = BASE + "my_account_binding";
	public static final String my_saveSuggestion = BASE + "my_saveSuggestion";
	public static final String my_userprotocol = BASE + "my_userprotocol";
	public static final String my_sysMsgList = BASE + "my_sysMsgList";
	public static final String my_sysMsgListDetail = BASE + "my_sysMsgListDetail";
	public static final String my_runRecordList = BASE + "my_runRecordList";
	public static final String my_runDataDelOne = BASE + "my_runDataDelOne";
	public static final String my_runLongestRecordDetail = BASE + "my_runLongestRecordDetail";
	public static final String my_runBestPace = BASE + "my_runBestPace";
	public static final String my_userEquip = BASE + "my_userEquip";
	public static final String my_userEquipDetail = BASE + "my_userEquipDetail";
	public static final String my_setUserEquip = BASE + "my_setUserEquip";
	public static final String my_addUserEquip = BASE + "my_addUserEquip";
	public static final String my_equipUseStatus = BASE + "my_equipUseStatus";
	public static final String my_equipBrandList = BASE + "my_equipBrandList";
	public static final String my_brandEquipList = BASE + "my_brandEquipList";
	public static final String my_brandEquipDetail = BASE + "my_brandEquipDetail";
	public static final String equip_equipUseStatus = BASE + "equip_equipUseStatus";

	// 跑步
	public static final String run_addRunRecord = BASE + "run_addRunRecord";
	public static final String run_getRunRecordDetail = BASE + "run_getRunRecordDetail";
	public static final String run_totalMileage = BASE + "run_totalMileage";
	public static final String run_trainingPlan = BASE + "run_trainingPlan";
	public static final String run_getPmByCity = BASE + "run_getPmByCity";
	public static final String medal_getOneRanMedalRule = BASE + "medal_getOneRanMedalRule";

	// 用户：勋章、证书、语音、报名信息
	public static final String user_getMedal = BASE + "user_getMedal";
	public static final String user_getUserCertificateList = BASE + "user_getUserCertificateList";
	public static final String user_getUserCertificateDtl = BASE + "user_getUserCertificateDtl";
	public static final String user_getVoice = BASE + "user_getVoice";
	public static final String user_setVoice = BASE + "user_setVoice";
	public static final String user_getusersigninfocache = BASE + "user_getusersigninfocache";
	public static final String user_setusersigninfocache = BASE + "user_setusersigninfocache";

	// 赛事与支付
	public static final String event_updatesignup = BASE + "event_updatesignup";
	public static final String payway = BASE + "payway";
	public static final String event_list = BASE + "event_list";
	public static final String event_detail = BASE + "event_detail";
	public static final String event_signupInfo = BASE + "event_signupInfo";
	public static final String event_signup = BASE + "event_signup";
	public static final String event_pay = BASE + "event_pay";
	public static final String pay_alipay = BASE + "pay_alipay";
	public static final String pay_wxpay = BASE + "pay_wxpay";
	public static final String event_queryResults = BASE + "event_queryResults";
	public static final String event_resultDetail = BASE + "event_resultDetail";
	public static final String event_collarSingle = BASE + "event_collarSingle";
	public static final String event_collarSingleDetail = BASE + "event_collarSingleDetail";
	public static final String my_race = BASE + "my_race";
	public static final String my_results = BASE + "my_results";
	public static final String my_changePwd = BASE + "my_changePwd";
}
