/*
 * Shows the summary of a finished run and uploads it. When runSuccess is set, init loads the run
 * record by beanId and its track points from the local database, copies the points into upPoint,
 * and posts everything on a background thread. A status-1 reply goes to getResult. A failed reply
 * goes to uploadFailure, which marks the record, renames the run file and may award medals
 * locally. After the views exist, initViews fills the stat labels, draws the track on the AMap
 * view and starts a spoken summary, or shows zeros when no record loaded. The map button toggles a
 * cover overlay, and the activity lifecycle is forwarded to the MapView.
 */
package com.lanvarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.lanvarex.MyApp;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.bean.Position;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.bean.RunPointBean;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.AndroidFileUtil;
import com.lanvarex.utils.AudioPlayUtil;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.MedalUtil;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_finished_running_data)  
public class ActivityFinishedRunningData extends BaseActivity {
	static final String TAG = ActivityFinishedRunningData.class.getSimpleName();  
	//定义一个Map  
	 AMap aMap;  
	 //定义一个MapView  
	 MapView mapView;  
	@ViewById
	ImageView map_mala_logo;
	@ViewById
	ImageView map_finshde_run;
	@ViewById
	TextView tv_finshed_running_data_distance;//距离
	@ViewById
	TextView tv_finshed_running_data_time;//时间
	@ViewById
	TextView tv_finshed_running_data_topspeed;//最高速度
	@ViewById
	TextView tv_finshed_running_data_avgspeed;//平均配速
	@ViewById
	TextView tv_finshed_running_data_rise_altitude;//总上升
	@ViewById
	TextView tv_finshed_running_data_drop_altitude;//总下降
	@ViewById
	TextView tv_finshed_running_data_smartpause;//智能暂停
	@ViewById
	TextView title_recent;
	@Extra("from")
	int from;
	/**
	 * The upload only happens when this is true; otherwise runDate stays null and initViews shows
	 * the zero-value screen.
	 */
	@Extra("runSuccess")
	boolean runSuccess;
	/**
	 * Used only by setRunErrorMap, which centres the map on it when its error code is 0.
	 */
	@Extra("lastLoc")  
	LocationModle lastLoc;
	/**
	 * When true, audioRun divides malaTime by malaType, so malaType must then be non-zero or that
	 * background call throws ArithmeticException.
	 */
	@Extra("isMala")
	boolean isMala;
	/**
	 * Primary key of the RunDateModle row read in init.
	 */
	@Extra("beanId")
	int beanId;
	/**
	 * File name relative to getFilesDir; on success it is deleted, on failure it is renamed with
	 * an "a" suffix.
	 */
	@Extra("thisRunFile")
	String thisRunFile;
	@Extra("malaType")
	int malaType;
	@Extra("malaTime")
	int malaTime;
	
	@ViewById
	FrameLayout top_head_container;
	
	ImageLoader imageLoader;
	DisplayImageOptions options;
    /**
     * Shared by init, the background upload, uploadFailure and the view setup; null when
     * runSuccess is false or the row was not found.
     */
    RunDateModle runDate;
    /**
     * Built only when runSuccess is true; the map toggle re-adds it after aMap.clear wipes the
     * map.
     */
    PolylineOptions currentPolyline;
    List<RunPointBean> listPoint;
    /**
     * Filled with every track point in setRunMap; it stays null if setRunMap never ran, which is
     * why map_finshde_run wraps its use in a try.
     */
    LatLngBounds.Builder bounds;
    MarkerOptions startPoint;
    MarkerOptions endPoint;
    LatLng startLatLng = null;
    Bundle savedInstanceState;
    /**
     * True while the track is visible; each tap of map_finshde_run flips it.
     */
    boolean isShowMap = true;
    /**
     * Set once the map has finished loading, so setRunMap can tell whether it is already safe to
     * fit the camera to the bounds.
     */
    boolean isMapOk = false;
    private float zoomLevel = 18;   // 地图缩放级别
    GroundOverlayOptions groundoverlay;
    Dialog medalDialog;
    LatLngBounds.Builder picBound;
    /**
     * Lat/lon-only copies of the track points, serialized with Gson as the "track" upload field.
     */
    List<Position> upPoint = new ArrayList<Position>();
    
    @AfterInject
    void init(){
    	imageLoader = ImageLoader.getInstance();
    	options = Options.getMedalOptions();
    	
    	if (runSuccess) {
			runDate = getDBBean(beanId);
			
			currentPolyline = new PolylineOptions();
			currentPolyline.color(Color.argb(255, 228, 51, 51));
			currentPolyline.width(18);
			currentPolyline.zIndex(0.4f);
			
			if (runDate != null) {
				// Points are linked to the run by runId equal to the record's track id.
				listPoint = MyApp.liteOrm.query(new QueryBuilder(RunPointBean.class)
				.whereEquals("runId", runDate.getTrackId()));
				for (int i = 0; i < listPoint.size(); i++) {
					Position position = new Position();
					position.setLat(listPoint.get(i).getLat());
					position.setLon(listPoint.get(i).getLon());
					upPoint.add(position);
				}
			}
			if (runDate != null) {
				// Without a network the record goes straight to uploadFailure, which still marks
				// it and may award medals offline.
				if (HttpUtil.isNetworkAvailable(this)&&runDate!=null) {
					uploadRunDate(Url.run_addRunRecord,runDate);
				}else {
					uploadFailure();
				}
			} else {
				// The record could not be read back, so the screen closes instead of showing empty
				// data.
				showShortToast("保存跑步数据失败");
				finish();
			}
    	}
    }
    
    //上传跑步数据
	@Background
	void uploadRunDate(String url,RunDateModle runDate){
		try {
			String token = "";
			String user_id = "";
			// Token and user id come from the "App_mala" preferences and fall back to empty
			// strings when absent.
			SharedPreferences preferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
			token = preferences.getString("data_token", "");
			user_id = preferences.getString("data_userId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 开始上传的时候需要带上TOKEN 与用户id
			NameValuePair userId = new BasicNameValuePair("user_id", user_id);
			NameValuePair pairToken = new BasicNameValuePair("token", token);
			NameValuePair distance = new BasicNameValuePair("distance", runDate.getDistance() + "");
			NameValuePair ran_start_time = new BasicNameValuePair("ran_start_time", runDate.getStartTime());
			NameValuePair ran_end_time = new BasicNameValuePair("ran_end_time", runDate.getEndTime());
			NameValuePair take_time = new BasicNameValuePair("take_time", runDate.getTakeTime() + "");
			NameValuePair max_speed = new BasicNameValuePair("max_speed", runDate.getMaxSpeed() + "");
			NameValuePair min_speed = new BasicNameValuePair("min_speed", runDate.getMinSpeed() + "");
			NameValuePair average_speed = new BasicNameValuePair("average_speed", runDate.getAvgSpeed() + "");
			NameValuePair pace;
			// Any pace above 10000 is sent as the fixed value "100000"; for example 12000 becomes
			// "100000", while exactly 10000 is sent as "10000".
			if(runDate.getPace()>10000){
				pace = new BasicNameValuePair("pace","100000");
			}else{
				pace = new BasicNameValuePair("pace", runDate.getPace() + "");
			}
			NameValuePair rest_count = new BasicNameValuePair("rest_count", runDate.getRestCount() + "");
			NameValuePair rest_total_time = new BasicNameValuePair("rest_total_time", runDate.getRestTime() + "");
			NameValuePair track = new BasicNameValuePair("track", GsonUtil.getGson().toJson(upPoint));
			NameValuePair altitude_up = new BasicNameValuePair("altitude_up", runDate.getRiseAltitude() + "");
			NameValuePair altitude_down = new BasicNameValuePair("altitude_down", runDate.getDropAltitude() + "");
			NameValuePair is_gps = new BasicNameValuePair("is_gps", runDate.getIsGps() + "");
			// The equipment id is added to the params only when the record has one.
			if(runDate.getEquipId()!=null){
				NameValuePair user_equip_id = new BasicNameValuePair("user_equip_id", runDate.getEquipId());
				params.add(user_equip_id);
			}
			
			params.add(userId);
			params.add(pairToken);
			params.add(distance);
			params.add(ran_start_time);
			params.add(ran_end_time);
			params.add(take_time);
			params.add(max_speed);
			params.add(min_speed);
			params.add(average_speed);
			params.add(pace);
			params.add(rest_count);
			params.add(rest_total_time);
			params.add(track);
			params.add(altitude_up);
			params.add(altitude_down);
			params.add(is_gps);
			
			Log.e("TAG", "pace:"+pace.getValue()+" average_speed:"+average_speed.getValue());
			Log.e("TAG", userId+"");
			// A null or empty reply counts as a failure, just like any exception thrown while
			// building or posting the request.
			String result = HttpUtil.postByHttpClient(this,url, params);
			Log.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			}else {
				uploadFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			uploadFailure();
		}
	}
	
	/**
	 * Called on the background thread from uploadRunDate. Status 1 deletes the local run file,
	 * shows the first medal the server returned if the array is non-empty, and marks the record
	 * uploaded (isUped 1). Any other status, or a JSONException, goes to uploadFailure.
	 */
	void getResult(String result){
		try {
			JSONObject jsonObject = new JSONObject(result);
			int i = jsonObject.getInt("status");
			if (i==1) {
				//上传成功
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				delFile();
				if(jsonArray.length()>0){
					showDataDialog(jsonArray);
				}
				// The reply's medals are already shown, so the row is only flagged as uploaded;
				// uploadFailure uses 2 for the failed state.
				runDate.setIsUped(1);
				MyApp.liteOrm.update(runDate);
			}else {
				uploadFailure();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			uploadFailure();
		}
	}
	
	@UiThread
	void uploadFailure(){
		runDate.setIsUped(2);
		MyApp.liteOrm.update(runDate);
		//改名
		File file = new File(getFilesDir().getAbsolutePath()+File.separator+thisRunFile);
		File files = new File(getFilesDir().getAbsolutePath()+File.separator+thisRunFile+"a");
		// The rename happens only when the "a" copy does not already exist, so an earlier kept
		// file is not replaced.
		if(file.exists()&&file.isFile()&&!files.exists()){
			file.renameTo(files);
		}
		if (runDate!=null) {
			// Medals are worked out on the device only for records whose getIsGps() is 0; other
			// records get no medal here.
			if (runDate.getIsGps()==0) {
				List<MedalModle> list = MedalUtil.getMedalList(this, runDate);
				if (list!=null) {
					list.size();
				}
				SharedPreferences preferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
				String medal = preferences.getString("haveMedal", "");
				// The stored medal list is parsed from preferences. If it parses to null, the new
				// list replaces it; otherwise the new medals are appended, with no check for ones
				// already held.
				List<MedalModle> haveMedal = GsonUtil.getGson().fromJson(medal, 
						new TypeToken<List<MedalModle>>() {}.getType());
				if (haveMedal!=null) {
					haveMedal.addAll(list);
				}else {
					haveMedal = list;
				}
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("haveMedal", GsonUtil.getGson().toJson(haveMedal));
				editor.commit();
				// The dialog appears only when at least one medal was earned this run.
				if (list!=null&&list.size()>0) {
					showDataDialog(list);
				}
			}
		}
	}
	
	@UiThread
	void showDataDialog(final List<MedalModle> list){
		medalDialog = new Dialog(this, R.style.medal_dialog);
		View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_medal, null);
		ImageView img_medal = (ImageView)dialog.findViewById(R.id.img_medal);
		TextView tv_medal = (TextView)dialog.findViewById(R.id.tv_medal);
		TextView tv_medal_show = (TextView)dialog.findViewById(R.id.tv_medal_show);
		TextView tv_medal_ok = (TextView)dialog.findViewById(R.id.tv_medal_ok);
		imageLoader.displayImage(list.get(0).getImg(), img_medal, options);
		tv_medal.setText(String.format(getResources().getString(R.string.medal_text), list.get(0).getName()));
		tv_medal_show.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				medalDialog.dismiss();
				Bundle pBundle = new Bundle();
				pBundle.putInt("from", 2);
				pBundle.putString("medal", GsonUtil.getGson().toJson(list));
				openActivity(ActivityMedalShow_.class, pBundle, 0);
			}
		});
		tv_medal_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				medalDialog.dismiss();
			}
		});
		medalDialog.setContentView(dialog);
		medalDialog.show();
	}
	
	@UiThread
	void showDataDialog(final JSONArray jsonArray){
		try {
			final JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
			medalDialog = new Dialog(this, R.style.medal_dialog);
			View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_medal, null);
			ImageView img_medal = (ImageView)dialog.findViewById(R.id.img_medal);
			TextView tv_medal = (TextView)dialog.findViewById(R.id.tv_medal);
			TextView tv_medal_show = (TextView)dialog.findViewById(R.id.tv_medal_show);
			TextView tv_medal_ok = (TextView)dialog.findViewById(R.id.tv_medal_ok);
			imageLoader.displayImage(jsonObject.getString("img"), img_medal, options);
			tv_medal.setText(String.format(getResources().getString(R.string.medal_text), jsonObject.getString("name")));
			tv_medal_show.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					medalDialog.dismiss();
					Bundle pBundle = new Bundle();
					pBundle.putInt("from", 0);
					pBundle.putString("medal", jsonArray.toString());
					openActivity(ActivityMedalShow_.class, pBundle, 0);
				}
			});
			tv_medal_ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					medalDialog.dismiss();
				}
			});
			medalDialog.setContentView(dialog);
			medalDialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void delFile(){
		// The file is checked twice, first through AndroidFileUtil and then with File.exists on
		// the full path under getFilesDir, before it is deleted.
		if (AndroidFileUtil.isFileExit(thisRunFile)) {
			File file = new File(getFilesDir().getAbsolutePath()+File.separator+thisRunFile);
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so initViews can hand it to mapView.onCreate, which needs the saved map state.
		this.savedInstanceState = savedInstanceState;
	}
	 
	@AfterViews
    void initViews(){
		Log.e("TAG", "initViews------------------");
		top_head_container.setVisibility(View.VISIBLE);
		// The MapView is looked up by hand instead of injected; it must get onCreate before getMap
		// is used.
		mapView = (MapView) findViewById(R.id.map_finshed_run);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {  
			aMap = mapView.getMap();  
	    } 
		aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示  
		aMap.getUiSettings().setZoomControlsEnabled(false); 
	    aMap.getUiSettings().setRotateGesturesEnabled(false); //设置地图是否可以手势旋转
		
		title_recent.setText("跑步完成");
		if (runDate!=null) {
			Log.e("TAG", "initViews------------------1");
			setRunDate();
			Log.e("TAG", "initViews------------------2");
			setRunMap();
			Log.e("TAG", "initViews------------------3");
			audioRun();
			Log.e("TAG", "initViews------------------4");
		}else {
			setRunErrorDate();
			setRunErrorMap();
			showShortToast("数据异常");
		}
    }  
	
	@Background
	void audioRun(){
		AudioPlayUtil audio;
		if (isMala) {
			// Integer division: for example malaTime 3600 and malaType 2 give avgPace 1800.
			int avgPace = malaTime/malaType;
			audio = AudioPlayUtil.getInstance(getApplication(),isMala, avgPace);
		}else {
			audio = AudioPlayUtil.getInstance(getApplication(),isMala, 0);
		}
		int distance = (int) (runDate.getDistance()/1000.0f);
		int useTime = runDate.getTakeTime();
		int paceTime = runDate.getPace();
		audio.stopRun(distance,useTime,paceTime);
	}

	/**
	 * Builds the polyline, the bounds and the start/end markers in one pass over listPoint, then
	 * adds them to the map.
	 */
	private void setRunMap() {
		
		bounds = new LatLngBounds.Builder();
		// With no track points only the fallback centring is done, so bounds stays empty and the
		// markers are never created.
		if (listPoint == null || listPoint.isEmpty()) {
			setRunErrorMap();
			return;
		}
		for (int j = 0; j < listPoint.size(); j++) {
			RunPointBean p = listPoint.get(j);
			LatLng ll = new LatLng(p.getLat(), p.getLon());
			currentPolyline.add(ll);
			bounds.include(ll);
    		// With a single point both this and the last-point branch match, so both markers sit
    		// on the same spot.
    		if(j==0){
    			startPoint = new MarkerOptions();
        		startPoint.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point_start));
        		startPoint.perspective(true);
        		startPoint.draggable(true);
        		startPoint.position(new LatLng(p.getLat(), p.getLon()));
        		startPoint.zIndex(0.5f);
        		startLatLng = new LatLng(p.getLat(), p.getLon());
    		}
    		if(j==listPoint.size()-1){
    			endPoint = new MarkerOptions();
    			endPoint.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point_end));
    			endPoint.perspective(true);
    			endPoint.draggable(true);
    			endPoint.position(new LatLng(p.getLat(), p.getLon()));
    			endPoint.zIndex(0.5f);
    		}
		}
		aMap.addMarker(startPoint);
		aMap.addMarker(endPoint);
		// The camera first centres on the start point at zoomLevel 18; fitting the whole track
		// needs the map to be loaded.
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(startLatLng));
		aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
		//绘制完后移动
		if(isMapOk){
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
		}
		aMap.addPolyline(currentPolyline);
		
		aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener()
        {
            @Override
            public void onMapLoaded()
            { 
                isMapOk = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            }
        });
	}
	
	private void setRunErrorMap() {
		// An error code of 0 is the only case in which the last location is used to centre the
		// map.
		if (lastLoc!=null&&lastLoc.getErrorCode()==0) {
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(
  					new LatLng(lastLoc.getLatitude(), lastLoc.getLongitude())));
		}
	}

	private void setRunDate() {
		// The title shows the run's start time, replacing the placeholder set in initViews.
		title_recent.setText(runDate.getStartTime());
		float distance = runDate.getDistance()/1000.0f;
		int time = runDate.getTakeTime();
		// Splits seconds into h:m:s; for example 3725 s gives h 1, i 2, s 5.
		int h = time/3600;
		int i = time%3600/60;
		int s = time%60;
		float maxSpeed = Math.round((runDate.getMaxSpeed()/1000)*1000*100)/ 100f;
		// Pace is in seconds; for example 385 gives 6 min 25 s.
		int avgMin = runDate.getPace()/60;
		int avgsed = runDate.getPace()%60;
		
		tv_finshed_running_data_distance.setText(String.format(
				getResources().getString(R.string.finshed_running_data_distance_),distance));
		tv_finshed_running_data_time.setText(String.format(getResources().getString(R.string.finshed_running_data_time_),h,i,s));
		tv_finshed_running_data_topspeed.setText(String.format(getResources().getString(R.string.finshed_running_data_topspeed_),maxSpeed));
		tv_finshed_running_data_avgspeed.setText(String.format(getResources().getString(R.string.finshed_running_data_avgspeed_),avgMin,avgsed));
		tv_finshed_running_data_rise_altitude.setText(String.format(getResources().getString(R.string.finshed_running_data_rise_altitude_),runDate.getRiseAltitude()));
		tv_finshed_running_data_drop_altitude.setText(String.format(getResources().getString(R.string.finshed_running_data_drop_altitude_),runDate.getDropAltitude()));
		tv_finshed_running_data_smartpause.setText(String.format(getResources().getString(R.string.finshed_running_data_smartpause_),(int)runDate.getRestTime()));
	}
	
	private void setRunErrorDate() {
		// Passes a float for the slots that take floats in setRunDate and ints for the rest, so
		// each format string gets the same argument types in both cases.
		tv_finshed_running_data_distance.setText(String.format(
				getResources().getString(R.string.finshed_running_data_distance_),0f));
		tv_finshed_running_data_time.setText(String.format(getResources().getString(R.string.finshed_running_data_time_),0,0,0));
		tv_finshed_running_data_topspeed.setText(String.format(getResources().getString(R.string.finshed_running_data_topspeed_),0f));
		tv_finshed_running_data_avgspeed.setText(String.format(getResources().getString(R.string.finshed_running_data_avgspeed_),0,0));
		tv_finshed_running_data_rise_altitude.setText(String.format(getResources().getString(R.string.finshed_running_data_rise_altitude_),0));
		tv_finshed_running_data_drop_altitude.setText(String.format(getResources().getString(R.string.finshed_running_data_drop_altitude_),0));
		tv_finshed_running_data_smartpause.setText(String.format(getResources().getString(R.string.finshed_running_data_smartpause_),0));
	}
	
	/**
	 * Reads only the first line of the named file under getFilesDir and parses it as one
	 * RunDateModle.
	 */
	private RunDateModle getFileBean(String name) throws JsonSyntaxException, IOException {
		BufferedReader inputStream = new BufferedReader(new FileReader(
				getFilesDir().getAbsolutePath()+File.separator+name));
		RunDateModle runDateModle = GsonUtil.getGson().fromJson(inputStream.readLine(), 
				new TypeToken<RunDateModle>() {}.getType());
		inputStream.close();
		return runDateModle;
	}
	
	private RunDateModle getDBBean(int beanId) {
		// A missing row shows up in init as a null runDate, which is handled as a failed save.
		return MyApp.liteOrm.queryById(beanId, RunDateModle.class);
	}
    
    /**
     * Returns a fixed box 1 degree of latitude tall and 2 degrees of longitude wide around the
     * centre; for example a centre of (30, 120) gives latitudes 29.5–30.5 and longitudes 119–121.
     */
    List<LatLng> createRectangle(LatLng center, float zoom) {
    	double halfHeight = 0.5;
    	double halfWidth = 1;
        return Arrays.asList(new LatLng(center.latitude - halfHeight,
                center.longitude - halfWidth), new LatLng(center.latitude
                - halfHeight, center.longitude + halfWidth), new LatLng(
                center.latitude + halfHeight, center.longitude + halfWidth),
                new LatLng(center.latitude + halfHeight, center.longitude
                        - halfWidth));
    }
    
    @Click
    void top_head_container(){
    	finish();
    }

    @Click
    void map_finshde_run(){
    	// Hiding: fits the camera to the track, lays the bg_hide_map image over a box around the
    	// new camera centre at zIndex 0.1, below the polyline at 0.4, and locks scroll and zoom
    	// gestures.
    	if (isShowMap) {
    		map_finshde_run.setImageResource(R.drawable.img_finshed_running_map_hide_);
    		try {
    			// Caught because bounds is null or empty when no track was drawn; the overlay is
    			// still placed around the current camera centre.
    			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
    		// 创建一个GroundOverlayOptions对象  
            LatLng centerLatLng = aMap.getCameraPosition().target;
            float zoom = aMap.getCameraPosition().zoom;
            List<LatLng> latLngs = createRectangle(centerLatLng, zoom);
            picBound = new LatLngBounds.Builder();
            for (int i = 0; i < latLngs.size(); i++) {
            	picBound.include(latLngs.get(i));
			}
            groundoverlay = new GroundOverlayOptions() 
            .image(BitmapDescriptorFactory.fromResource(R.drawable.bg_hide_map))  
            .positionFromBounds(picBound.build())
            .zIndex(0.1f);  
            aMap.addGroundOverlay(groundoverlay);
            
            aMap.getUiSettings().setScrollGesturesEnabled(false);//设置地图是否可以手势滑动 
            aMap.getUiSettings().setZoomGesturesEnabled(false);// 设置地图是否可以手势缩放
            
            map_mala_logo.setVisibility(View.VISIBLE);
            
            isShowMap = false;
		}else {
			map_finshde_run.setImageResource(R.drawable.img_finshed_running_map_hide);
			// clear removes the cover overlay together with the markers and polyline, so those
			// three are added again right after.
			aMap.clear();
			aMap.addMarker(startPoint);
			aMap.addMarker(endPoint);
			aMap.addPolyline(currentPolyline);
			
			aMap.getUiSettings().setScrollGesturesEnabled(true);//设置地图是否可以手势滑动 
	        aMap.getUiSettings().setZoomGesturesEnabled(true);// 设置地图是否可以手势缩放
			
			map_mala_logo.setVisibility(View.GONE);
			isShowMap = true;
		}
    }
    
	@Override   
	public void onResume() {   
	        // MapView requires each activity lifecycle call to be forwarded to it; the same holds
	        // for the pause, save and destroy overrides below.
	        super.onResume();  
	        mapView.onResume();
	}   
	
	@Override   
	public void onPause() {   
	        super.onPause();   
	        mapView.onPause();
	        
	}   
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {   
        super.onSaveInstanceState(outState); 
        // Lets the MapView store its state in the bundle that later comes back through onCreate to
        // initViews.
        mapView.onSaveInstanceState(outState);   
    }

	@Override   
	public void onDestroy() {
	    super.onDestroy();  
	    mapView.onDestroy();   
	} 
}
