/*
 * Static helpers that save, query and delete medal, equip-list, equip-detail and event records
 * through MyApp.liteOrm. Medal and equip-list records are stamped with a username before saving
 * and filtered by it on query and delete, and the two equip-detail helpers match on both id and
 * username. Event records are shared and carry no user. A null username makes the per-user methods
 * do nothing or return null or an empty result.
 */
package com.lanvarex.utils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.lanvarex.MyApp;
import com.lanvarex.bean.EventModle;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.bean.UserEquipDetailModle;
import com.lanvarex.bean.UserEquipModle;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作Util
 */
public class DBUtil {
	
    /**
     * Column name used in every per-user where clause.
     */
    private static final String Username = "username";
	
	//-----------------------勋章相关数据库操作------------------------

	/**
	 * 删除用户勋章数据
	 */
	public static void deleteMedalAll(String username) {
		// With a null username nothing is deleted.
		if (username != null) {
			WhereBuilder whereBuilder = new WhereBuilder(MedalModle.class, Username + " = ? "
					, new String[] { username });
			MyApp.liteOrm.delete(whereBuilder);
		}
	}
	/**
	 * 保存用户勋章数据
	 */
	public static void saveMedal(List<MedalModle> medalModles,String username) {
		// Sets the username on each caller-supplied model before saving it. A null or empty list,
		// or a null username, saves nothing.
		if (medalModles != null && medalModles.size() != 0 && username != null) {
			for (int i = 0; i < medalModles.size(); i++) {
				MedalModle medalModle = medalModles.get(i);
				medalModle.setUsername(username);
				MyApp.liteOrm.save(medalModle);
			}
		}
	}

	/**
	 * 获取用户勋章数据
	 */
	public static List<MedalModle> getMedal(String username) {
		// Returns null for a null username, unlike getEquipmodle, which returns an empty list.
		List<MedalModle> ml = null;
		if (username == null) {
			ml = null;
		}else{
			QueryBuilder<MedalModle> qb = new QueryBuilder<MedalModle>(MedalModle.class)
			.where(Username + " = ? ", new String[] { username });
			ml = MyApp.liteOrm.query(qb);
		}
		return ml;
	}

	//=============================MedalModle end===============================
	
	//-----------------------UserEquipModle------------------------
	
	/**
	 * 删除领物单相关数据
	 */
	public static void deleteEquipmodleAll(String username) {
		if (username != null) {
			WhereBuilder whereBuilder = new WhereBuilder(UserEquipModle.class, Username + " = ? "
					, new String[] { username });
			MyApp.liteOrm.delete(whereBuilder);
		}
	}
	/**
	 * 保存领物单相关数据
	 */
	public static void saveEquipmodle(List<UserEquipModle> equipModles,String username) {
		if (equipModles != null && equipModles.size() != 0 && username != null) {
			for (int i = 0; i < equipModles.size(); i++) {
				UserEquipModle equipModle = equipModles.get(i);
				equipModle.setUsername(username);
				MyApp.liteOrm.save(equipModle);
			}
		}
	}

	/**
	 * 获取领物单相关数据
	 */
	public static List<UserEquipModle> getEquipmodle(String username) {
		// Stays an empty list when username is null.
		List<UserEquipModle> list = new ArrayList<UserEquipModle>();
		if (username != null) {
			QueryBuilder<UserEquipModle> qb = new QueryBuilder<UserEquipModle>(UserEquipModle.class)
			.whereEquals(Username, username);
			list = MyApp.liteOrm.query(qb);
		}
		return list;
	}
	
	/**
	 * 删除领物单明细数据
	 */
	public static void deleteEquipDetailModle(String ud_user_equip_id,String username) {
		// Only the id is checked for null; the delete matches both id and username.
		if (ud_user_equip_id != null) {
			WhereBuilder whereBuilder = new WhereBuilder(UserEquipDetailModle.class, "id = ? and "+Username + " = ? "
					, new String[] { ud_user_equip_id,username });
			MyApp.liteOrm.delete(whereBuilder);
		}
	}
	public static void saveEquipDetailModle(UserEquipDetailModle equipDetailModle,String username) {
		if (equipDetailModle != null && username!=null) {
			
				equipDetailModle.setUsername(username);
				MyApp.liteOrm.save(equipDetailModle);
			
		}
	}

	/**
	 * 获取领物单明细数据
	 */
	public static UserEquipDetailModle getEquipDetailModle(String ud_user_equip_id,String username) {
		// Returns the first matching row, or null if there is no match or either argument is null.
		UserEquipDetailModle eq = null;
		if(ud_user_equip_id!=null&&username != null){
			QueryBuilder<UserEquipDetailModle> qb = new QueryBuilder<UserEquipDetailModle>(UserEquipDetailModle.class)
			.where("id = ? and "+Username + " = ? ", new String[] { ud_user_equip_id,username });
			List<UserEquipDetailModle> list = MyApp.liteOrm.query(qb);
			if(list!=null&&list.size()>0){
				eq = list.get(0);
			}
		}
		return eq;
	}

	//-----------------------赛事相关数据库操作------------------------
	/**
	 * 删除所有比赛数据
	 */
	public static void deleteEvent() {
		// Removes every event row, whatever the user.
		MyApp.liteOrm.delete(EventModle.class);
	}
	/**
	 * 保存比赛数据
	 */
	public static void saveEvent(List<EventModle> eventModles) {
		// Events are saved as given, with no username stamped.
		if (eventModles != null && eventModles.size() != 0) {
			for (int i = 0; i < eventModles.size(); i++) {
				EventModle eventModle = eventModles.get(i);
				MyApp.liteOrm.save(eventModle);
			}
		}
	}

	/**
	 * 获取比赛数据
	 */
	public static List<EventModle> getEvent() {
		QueryBuilder<EventModle> qb = new QueryBuilder<EventModle>(EventModle.class);
		// Results come back ordered by the event_start_time column.
		qb.orderBy("event_start_time");
		return MyApp.liteOrm.query(qb);
	}
	//=============================EventModle===============================
}
