/*
 * Shows the pre-run screen where the user picks a running shoe from a cover-flow carousel and then
 * starts an outdoor run or a paced run. During injection it sends command broadcasts to the
 * location service and registers a receiver that stores the satellite count and last location,
 * while a handler re-sends a poll command every two seconds until the activity is destroyed. Each
 * resume fetches the user's equipment and voice settings on background threads and applies the
 * results on the UI thread; when offline or when the request fails, equipment falls back to the
 * local database copy. The chosen shoe id and the last location are passed to the next activity
 * and to the location service.
 */
package com.lanvarex.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.adapter.FancyCoverFlowSampleAdapter;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserEquipJson;
import com.lanvarex.http.json.UserVoiceJson;
import com.lanvarex.utils.DBUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.GpsUtil;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.FancyCoverFlow;
import com.lanvarex.view.FancyCoverFlowAdapter;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 跑装备选择界面
 * 
 */

@EActivity(R.layout.activity_equipment_selection)
public class ActivityEquipmentSelection extends BaseActivity {
    static final String TAG = "ActivityEquipmentSelection";
	@ViewById
	ImageView btn_equipment_selection_inhouse;
	
	@ViewById
	ImageView btn_equipment_selection_outhouse;
	
	@ViewById
	FancyCoverFlow fcf_equipment_selection_selectshoe;
	
	@ViewById
	TextView tv_equipment_selection_weekmileage;
	
	@ViewById
	TextView tv_equipment_selection_shoe_detail;
	
	@ViewById
	TextView tv_equipment_selection_todaymileage;
	
	@ViewById
    FrameLayout top_head_container;
	
	@ViewById
	TextView tv_equipment_selection_shoe;
	
	@ViewById
	TextView tv_equipment_selection_addshoe;
	
	@ViewById
	RelativeLayout rl_no;

	@ViewById
	TextView title_recent;
	
	@ViewById
	TextView btn_equipment_selection_designation_run;
	
	protected ImageLoader imageLoaders;
	
	protected DisplayImageOptions options;
	SharedPreferences mSharedPreferences;
	
	FancyCoverFlowAdapter adapter;
	
	/**
	 * Backs the carousel; after each rebuild, positions 0 and 1 hold the two id-less placeholder
	 * entries, followed by the non-retired shoes.
	 */
	List<UserEquipModle> shouseList = new ArrayList<UserEquipModle>();
	DoubleDialog dialog;
	
	/**
	 * Satellite count from receiver command 30001 (-1 if the extra is absent); GpsUtil.isGPSReady
	 * reads it when the outdoor button is pressed.
	 */
	int numGps = 0;
	
	/**
	 * Last location from receiver command 30002; it may stay null, and it is added to outgoing
	 * bundles only when it is set.
	 */
	LocationModle lastLoc;
	
	int screenWidth;
	
	EquipSelectReceiver equipSelect;
	
	Dialog noGpsDialog;
	
	Dialog gpsDialog;
	
	/**
	 * Id of the shoe currently selected in the carousel; null while a placeholder is selected or
	 * before any selection.
	 */
	String shouse = null;
	
	Dialog noNetDialog;
	
	/**
	 * Stored BMI truncated to an int; stays 0 if the stored text cannot be parsed.
	 */
	int bmi = 0;
	
	/**
	 * User id read in init; it keys the locally stored equipment rows used by addList and
	 * loadUserEquipFailure.
	 */
	private String username;
	
	/**
	 * The message code of the self-rescheduling poll loop in equipSelectHandler.
	 */
	private static final int UPDATEGPS = 8;
	
	@AfterInject
	void init(){
		SharedPreferences sp = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
		username = sp.getString("data_userId", "");
		
		Intent mIntent = new Intent();
		mIntent.setAction("com.LocationService.LocationReceiver");
		mIntent.setPackage(getPackageName());
		mIntent.putExtra("command", 10008);
		sendBroadcast(mIntent);
		Intent mcallIntent = new Intent();
		mcallIntent.setAction("com.LocationService.LocationReceiver");
		mcallIntent.setPackage(getPackageName());
		mcallIntent.putExtra("command", 10009);
		sendBroadcast(mcallIntent);
		Intent msendIntent = new Intent();
		msendIntent.setAction("com.LocationService.LocationReceiver");
		msendIntent.setPackage(getPackageName());
		msendIntent.putExtra("command", 10003);
		sendBroadcast(msendIntent);
		mSharedPreferences = this.getSharedPreferences("App_mala",
				Context.MODE_PRIVATE);
		ProgressDialogUtil.startProgressBar(ActivityEquipmentSelection.this, "");
		imageLoaders = ImageLoader.getInstance();
		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        screenWidth = dm.widthPixels;
        
        
        IntentFilter filter = new IntentFilter("com.equipSelect.LocationReceiver");
		equipSelect = new EquipSelectReceiver();
		registerReceiver(equipSelect, filter);
		
		GpsUtil.toggleWiFi(getApplicationContext(), true);
	}
	
	@AfterViews
	void initViews(){
		mSharedPreferences = this.getSharedPreferences("App_mala",
				Context.MODE_PRIVATE);
		SharedPreferences mSharedPreferencesToast = getSharedPreferences("toast",Context.MODE_PRIVATE);
		SharedPreferences sp = getSharedPreferences("Home_data",Context.MODE_PRIVATE);
		//获取本地存的bmi
		String data_bmi = mSharedPreferences.getString("data_bmi", "0");
     	try {
		  bmi = (int)Float.parseFloat(data_bmi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(bmi>=28){
			tv_equipment_selection_todaymileage.setText("建议你按10分/公里配速快走，过度运动对健康有害");
		}else if(bmi>=24){
			tv_equipment_selection_todaymileage.setText("建议你按低于5分/公里配速慢跑，过度运动对健康有害");
		}
		final int isOk = mSharedPreferencesToast.getInt(mSharedPreferences.getString("data_userId", "") + "isOk", 0);
		Log.e("TAG", "isOk " + isOk);
		switch (isOk) {
		case 0:
			try {
				// total_distance is truncated to an int and then divided by 1000 using integer
				// division, so 9999 gives 9 and no prompt, while 10000 gives 10 and shows it; a
				// parse failure skips the prompt silently.
				int distance = (int) Float.parseFloat(sp.getString("total_distance", "0.00"));
				if(distance / 1000 >= 10){
					final SharedPreferences.Editor editor = mSharedPreferencesToast.edit();
					if (dialog == null) {
						dialog = new DoubleDialog(ActivityEquipmentSelection.this);
					}
					dialog.setDialog("根据你的跑步情况，系统给你制定了科学的训练计划，是否加入？", "取消", "确定", 1, false);
					dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {

						@Override
						public void onRightClick(View view) {
							editor.putInt(mSharedPreferences.getString("data_userId", "")+ "isOk", 1);
							editor.commit();
							getTrainingPlan(Url.run_trainingPlan);
							dialog.dismiss();
						}

						@Override
						public void onLeftClick(View view) {
							editor.putInt(mSharedPreferences.getString("data_userId", "")+ "isOk", 2);
							editor.commit();
							dialog.dismiss();
						}

						@Override
						public void onCencelClick(View view) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			} catch (Exception e) {
			}
			break;
		case 1:
			getTrainingPlan(Url.run_trainingPlan);
			break;
		}
		// One send starts the endless two-second poll; the handler reschedules itself and only
		// onDestroy stops it.
		equipSelectHandler.sendEmptyMessage(UPDATEGPS);
		title_recent.setText("跑步准备");
		top_head_container.setVisibility(View.VISIBLE);
		// Reuses the no-GPS layout with its texts replaced, so this dialog only informs the user
		// and its button just dismisses it.
		if (!hasNetWork()) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_nogps, null);
			TextView tv_dialog_run_gps_less = (TextView) view.findViewById(R.id.tv_dialog_run_gps_less);
			TextView tv_dialog_run_gps_ok = (TextView) view.findViewById(R.id.tv_dialog_run_gps_ok);
			
			tv_dialog_run_gps_less.setText("请联网使用装备功能，防止运动损伤。");
			tv_dialog_run_gps_ok.setText(getResources().getString(R.string.dialog_gps_error_));
			noNetDialog = new Dialog(this, R.style.run_gpd_dialog);
			tv_dialog_run_gps_ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					noNetDialog.dismiss();
				}
			});
			noNetDialog.setContentView(view);
			noNetDialog.show();
		}
	}
	
	/**** 加载训练计划 ****/
	private void getTrainingPlan(String url) {
        // Offline calls go straight to the failure handler without a request.
        if (hasNetWork()) {
            getUserTrainingPlan(url);
        } else {
            loadTrainingPlanFailure();
        }
    }

	@Background
    void getUserTrainingPlan(String url) {
        try {
            SharedPreferences sharedPreferences = this.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
            String token = sharedPreferences.getString("data_token", "");
            String user_id = sharedPreferences.getString("data_userId", "");
            NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
            String result = HttpUtil.postByHttpClient(this, url,nameValuePairUserId, nameValuePairToken);
            Log.i("xi", " url = " + url + " user_id = " + user_id);
            Log.i("xi", "result = " + result);
            if (!StringUtils.isEmpty(result)) {
                getTrainingPlanResult(result);
            } else {
                loadTrainingPlanFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadTrainingPlanFailure();
        }
    }
    
    @UiThread
    void getTrainingPlanResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int i = jsonObject.getInt("status");
            switch (i) {
            case 1:
            	JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
            	String str = jsonObject2.getString("planCont");
            	//设置Html效果
            	tv_equipment_selection_todaymileage.setText(Html.fromHtml(str));
                break;
            default:
                loadTrainingPlanFailure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loadTrainingPlanFailure();
        }
    }

    @UiThread
    void loadTrainingPlanFailure() {
    }
	
	@Override
	public void onResume() {
		super.onResume();
		getShouseList(Url.my_userEquip);
		getVoice(Url.user_getVoice);
	}

	@Click
	void top_head_container(){
		finish();
	}
	
	@Click
	void btn_equipment_selection_designation_run(){
		useShouse(shouse);
		Bundle pBundle = new Bundle();
		pBundle.putString("shouse", shouse);
		if (lastLoc != null) {
			pBundle.putSerializable("lastLoc", lastLoc);
		}
		openActivity(ActivitySpecifiedPace_.class, pBundle, 2);
	}
	
	/**
	 * Sends command 10010 with the shoe id, which is null when a placeholder is selected.
	 */
	void useShouse(String id){
		Intent mInent = new Intent();
		mInent.setAction("com.LocationService.LocationReceiver");
		mInent.setPackage(getPackageName());
		mInent.putExtra("command", 10010);
		mInent.putExtra("shouseId", id);
		sendBroadcast(mInent);
	}
	
	@OnActivityResult(2)
	void onResult(int resultCode, Intent data){
		if(data!=null){
			if (data.getBooleanExtra("finsh", true)) {
				finish();
			}
		}
	}
	
	@Click
	void btn_equipment_selection_outhouse() {
		if (!GpsUtil.isGPSOpen(this)) {
			showNoGPSDialog();
		} else {
			if (!GpsUtil.isGPSReady(numGps)) {
				showGPSDialog();
			} else {
				gotoNextActivity();
			}
		}
	}
	
	@Click
	void btn_equipment_selection_inhouse(){
		showCustomToast("敬请期待");
	}
	
	/**
	 * The button tries the location settings screen first and falls back to general settings; a
	 * failure of the fallback is swallowed, and the dialog is dismissed in every case.
	 */
	private void showNoGPSDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_nogps, null);
		View tv_dialog_run_gps_ok = view.findViewById(R.id.tv_dialog_run_gps_ok);
		noGpsDialog = new Dialog(this, R.style.run_gpd_dialog);
		tv_dialog_run_gps_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    Intent intent = new Intent();
			    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    try {
			         startActivity(intent);
			    } catch (ActivityNotFoundException ex) {
			        // Fall back to the general settings screen
			        intent.setAction(Settings.ACTION_SETTINGS);
			        try {
			            startActivity(intent);
			        } catch (Exception e) {
			        }
			    }
				noGpsDialog.dismiss();
			}
		});
		noGpsDialog.setContentView(view);
		noGpsDialog.show();
	}
	
	/**
	 * Confirming proceeds to the run even though GpsUtil judged the fix not ready.
	 */
	private void showGPSDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_gps, null);
		View tv_dialog_run_gps_ok = view.findViewById(R.id.tv_dialog_run_gps_ok);
		gpsDialog = new Dialog(this, R.style.run_gpd_dialog);
		tv_dialog_run_gps_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gpsDialog.dismiss();
				gotoNextActivity();
			}
		});
		gpsDialog.setContentView(view);
		gpsDialog.show();
	}
	
	/**
	 * Unlike the paced-run path, this opens the outdoor run with request code 0 and finishes at
	 * once, so no result comes back here.
	 */
	protected void gotoNextActivity() {
		useShouse(shouse);
		Bundle pBundle = new Bundle();
		pBundle.putBoolean("isMala", false);
		pBundle.putString("shouse", shouse);
		if (lastLoc != null) {
			pBundle.putSerializable("lastLoc", lastLoc);
		}
		openActivity(ActivityHavingRun3_.class, pBundle, 0);
		finish();
	}
	
	@Background
	void getRunSuggest(){
		int weekMileage = 100;
		int todayMileage = 10;
		setRunSuggest(weekMileage,todayMileage);
	}
	
	
	
	/**
	 * When offline, the carousel is built from the locally stored shoes instead of the server
	 * list.
	 */
	void getShouseList(String url) {
		if (hasNetWork()) {
			getUserEquip(url);
		} else {
			Log.e("dawn", "equip select no network");
			loadUserEquipFailure();
		}
	}

	/**
	 * Offline does nothing, leaving the stored voice settings as they are.
	 */
	void getVoice(String url) {
		if (hasNetWork()) {
			getUserVoice(url);
		}
	}

	@Background
	void getUserEquip(String url) {
		try {
			SharedPreferences sharedPreferences = this.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
			String token = sharedPreferences.getString("data_token", "");
			String user_id = sharedPreferences.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			String result = HttpUtil.postByHttpClient(this, url,nameValuePairUserId, nameValuePairToken);
			Log.i("xi", " url = " + url + " user_id = " + user_id);
			Log.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
				dismissProgressDialog();
			} else {
				loadUserEquipFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	@Background
	void getUserVoice(String url) {
		try {
			SharedPreferences sharedPreferences = this.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
			String token = sharedPreferences.getString("data_token", "");
			String user_id = sharedPreferences.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			String result = HttpUtil.postByHttpClient(this, url,nameValuePairUserId, nameValuePairToken);
			Log.i("xi", " url = " + url + " user_id = " + user_id);
			Log.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getVoiceResult(result);
			} else {
				loadVoiceFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadVoiceFailure();
		}
	}

	@UiThread
	void loadVoiceFailure() {
	}
	
	@UiThread  
	void getResult(String result) {
		shouseList.clear();
		UserEquipModle model = new UserEquipModle();
		model.setId(null);
		model.setEquip_name("不使用任何跑鞋");
		shouseList.add(model);
		UserEquipModle model1 = new UserEquipModle();
		model1.setId(null);
		model1.setEquip_name("添加跑鞋");
		shouseList.add(model1);
		List<UserEquipModle> list = UserEquipJson.instance(this).readJsonEventModles(result);
		addList(list);
		setShouseList();
		ProgressDialogUtil.stopProgressBar();
	}
	private void addList(List<UserEquipModle> list){
		// Returns before touching the database on a null or empty list, so the stored copy
		// survives an empty server reply. Otherwise it replaces all of the user's stored rows with
		// the full list, retired shoes included, while only non-retired shoes are added to the
		// carousel.
		if (list == null || list.size() == 0) {
			return ;
		}
		DBUtil.deleteEquipmodleAll(username);
		DBUtil.saveEquipmodle(list,username);
		List<UserEquipModle> tempShouseList = new ArrayList<UserEquipModle>();
		for(int i =0;i<list.size();i++){
			UserEquipModle s = list.get(i);
			if(!"2".equals(s.getHas_retired())){//没有报废
				shouseList.add(s);
			}
		}
	}
	
	@UiThread
	void getVoiceResult(String result) {
		JSONObject jso = UserVoiceJson.instance(this)
				.readJsonGetVoice(result);
		if (jso != null) {
			try {
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putInt("voiceSwitch", jso.getInt("switch"));
				editor.putInt("voiceSex", jso.getInt("sex"));
				editor.commit();
				Log.i("ActivityEquipmentSelection",
						"getVoiceResult:" + jso.getString("switch") + " "
								+ jso.getString("sex"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@UiThread
	void loadUserEquipFailure() {
		
		shouseList.clear();
		UserEquipModle model = new UserEquipModle();
		model.setId(null);
		model.setEquip_name("不使用任何跑鞋");
		shouseList.add(model);
		UserEquipModle model1 = new UserEquipModle();
		model1.setId(null);
		model1.setEquip_name("添加跑鞋");
		shouseList.add(model1);
		
		List<UserEquipModle> equipModles = DBUtil.getEquipmodle(username);
		if (equipModles!=null&&equipModles.size()>0) {
			addList(equipModles);
		}
		setShouseList();
		ProgressDialogUtil.stopProgressBar();
	}
    
	@UiThread
	void setShouseList(){
		
			// Both callers add two placeholders first, so the size is at least 2 here; a new
			// adapter and new listeners replace the old ones on every call.
			if (shouseList.size() >= 1) {
				tv_equipment_selection_shoe.setText("");
				tv_equipment_selection_shoe_detail.setText("");
				adapter = new FancyCoverFlowSampleAdapter(this,shouseList);
				fcf_equipment_selection_selectshoe.setAdapter(adapter);
				fcf_equipment_selection_selectshoe.setUnselectedAlpha(1.0f);
				fcf_equipment_selection_selectshoe.setUnselectedSaturation(0.0f);
				fcf_equipment_selection_selectshoe.setUnselectedScale(0.5f);
				fcf_equipment_selection_selectshoe.setSpacing(50);
				fcf_equipment_selection_selectshoe.setMaxRotation(0);
				fcf_equipment_selection_selectshoe.setScaleDownGravity(0.0f);
				fcf_equipment_selection_selectshoe.setActionDistance(Integer.MAX_VALUE);
				// Defaults the selection to position 1, the add-shoe entry; the loop at the end
				// then moves it to a shoe whose use status is "1", and the last such shoe wins.
				if (shouseList.size()>1) {
					fcf_equipment_selection_selectshoe.setSelection(1);
				}
				fcf_equipment_selection_selectshoe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Only real shoes have an id, so only they set shouse; the other two
						// branches match the placeholder names exactly. Used life is divided by
						// 1000, so "42500" shows as 42.5, and a parse failure shows 0.
						if (shouseList.get(position).getId() != null) {
							shouse = shouseList.get(position).getId();
							tv_equipment_selection_shoe.setText(shouseList
									.get(position).getEquip_name());
							float equip_used_life=0;
							try{
							equip_used_life = (Float
									.parseFloat(shouseList.get(position)
											.getEquip_used_life())) / 1000;
							}catch(Exception e){
								e.printStackTrace();
							}
							tv_equipment_selection_addshoe.setText("选择跑鞋");
							tv_equipment_selection_shoe_detail.setText(String
									.format(getResources()
											.getString(
													R.string.equipment_selection_shoe_detail),
											equip_used_life));
						} else if (shouseList.get(position).getEquip_name()
								.equals("添加跑鞋")) {
							shouse = null;
							tv_equipment_selection_addshoe.setText("");
							tv_equipment_selection_shoe.setText(shouseList
									.get(position).getEquip_name());
							tv_equipment_selection_shoe_detail.setText("");
						} else if (shouseList.get(position).getEquip_name()
								.equals("不使用任何跑鞋")) {
							shouse = null;
							tv_equipment_selection_addshoe.setText("");
							tv_equipment_selection_shoe.setText(shouseList
									.get(position).getEquip_name());
							tv_equipment_selection_shoe_detail.setText("");
						}
		
					}
		
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
		
					}
				});
		
				fcf_equipment_selection_selectshoe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// Only tapping the add-shoe placeholder opens the brand list, with from=1.
						if (shouseList.get(position).getId() == null
								&& shouseList.get(position).getEquip_name().equals("添加跑鞋")) {
							Bundle pBundle = new Bundle();
							pBundle.putInt("from", 1);
							openActivity(ActivityMyShoesBrands_.class, pBundle, 0);
						}
					}
				});
		
				for (int i = 0; i < shouseList.size(); i++) {
					if (shouseList.get(i).getId() != null) {
						if (shouseList.get(i).getUse_status().equals("1")) {
							fcf_equipment_selection_selectshoe.setSelection(i);
						}
					}
				}
			} 
	}
	
	@UiThread
	void setRunSuggest(int weekMileage,int todayMileage){
		String strWeekMileage = String.format(getResources().getString(R.string.equipment_selection_weekrun), "<big>"+weekMileage+"</big>");
		String strTodayMileage = String.format(getResources().getString(R.string.equipment_selection_todayrun), "<big>"+todayMileage+"</big>");
		tv_equipment_selection_weekmileage.setText(Html.fromHtml(strWeekMileage));
		tv_equipment_selection_todaymileage.setText(Html.fromHtml(strTodayMileage));
	}
	
	class EquipSelectReceiver extends BroadcastReceiver{
		/**
		 * Only receives while registered, between init and onDestroy; commands other than 30001
		 * and 30002 are ignored.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			int command = intent.getIntExtra("command", -1);
			switch (command) {
			case 30001:
				numGps = intent.getIntExtra("numGps", -1);
				break;
			case 30002:
				lastLoc = (LocationModle) intent.getSerializableExtra("lastLoc");
				break;
			}
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the pending poll stops the handler from sending broadcasts after the screen is
		// gone.
		equipSelectHandler.removeMessages(UPDATEGPS);
		unregisterReceiver(equipSelect);
	}
	
	
	Handler equipSelectHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATEGPS:
					Intent mIntent = new Intent();
					mIntent.setAction("com.LocationService.LocationReceiver");
					mIntent.setPackage(getPackageName());
					mIntent.putExtra("command", 10005);
					sendBroadcast(mIntent);
					// Re-queues itself every 2000 ms, which keeps numGps and lastLoc refreshed
					// while the screen is open.
					equipSelectHandler.sendEmptyMessageDelayed(UPDATEGPS, 2000);
				break;
			default:
				break;
			}
		}
	};
	
	
}
