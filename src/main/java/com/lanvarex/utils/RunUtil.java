/*
 * Tracks one run through a process-wide singleton: startRun resets the counters, and each location
 * given to updateRunData adds the straight-line distance from the previous fix, moving time, speed
 * and altitude, then broadcasts the totals. A Timer running PauseTask pauses the run automatically
 * when no move over 1 meter arrives within SmartPauseTime; the next such move resumes it. User
 * pauses are tracked separately through userPauseRun and userRestartRun, and each pause's length
 * is added into pauseTime. State changes go out as broadcasts with action
 * "com.havingRun.LocationReceiver" and a "command" extra. startRun must be called first, since it
 * sets context, pauseTimer and the lists the other methods use.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.Position;
import com.lanvarex.bean.RunDateModle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RunUtil {

	 /**
	  * Created lazily by getInstance with no synchronization; every caller shares this one run
	  * state.
	  */
	 private static RunUtil instance;
	
	private static String TAG=RunUtil.class.getSimpleName();
	Context context;
	
	static final int StartRun=10001;
	static final int PauseRun=10002;
	static final int ReStartRun=10003;
	static final int InRun=10004;
	static final int FinshRun=10005;
	static final int Countdown=10006;
	static final int StopThread=10007;
	static final int PaceFast=10008;
	static final int SmartPauseRun=10009;
	
	/**
	 * Milliseconds before PauseTask fires, counted from the latest schedule.
	 */
	static final int SmartPauseTime=8000;
	static final int LockTime=3000;
	
	/**
	 * Read by PauseTask; while false the timer fires without pausing.
	 */
	boolean canPause=true;
	
	/**
	 * Start of the current pause; on resume the gap up to now is added to pauseTime.
	 */
	long pauseThisTime;
	long pauseTime;//暂停总和
	long runStartTime;
	/**
	 * Moving time in ms, summed from lastTimeValue deltas only while isRun is true.
	 */
	long runTime;
	long lastTimeValue;
	/**
	 * Time of the last whole-kilometer crossing, 0 until the first one.
	 */
	long lastDisTime;
	LatLng thisLat;
	LatLng lastLat;
	float runningDistance;
	
	//声音播放线程
	private Handler audioPlayHandler;
	
	Timer lockTimer;
	List<Position> pointsList;
	
	public static RunUtil getInstance(){
		if(null == instance){
			instance = new RunUtil();
		}
		return instance;
	}
	

	int bmi=0;
	
	/**
	 * startRun means a run is active; isRun means it is not paused; reStartFirstPoint makes the
	 * next fix only reset lastLat; userPauseRun marks a pause made by the user rather than the
	 * timer.
	 */
	boolean startRun=false;
	boolean isRun=false;
	boolean reStartFirstPoint=false;
	boolean userPauseRun=false;
	
	Double altitudeFirst;
	Double altitudeMax;
	Double altitudeMin;
	
	/**
	 * Speeds rounded to two decimals; setSpeedArr trims it to its 10 lowest and 10 highest values
	 * once it holds more than 20.
	 */
	ArrayList<Float> everyPointSpeedsArr;
	
	List<Float> list;
	
	int pauseNum=0;

	/**
	 * Every call rewrites the preference keys and reschedules the pause timer, but counters reset
	 * only when no run is started, so a second call during a run keeps its distance and time.
	 */
	public void startRun(Context context) {
		
		RunDateModle dbBean = new RunDateModle();
		SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);  
		 SharedPreferences.Editor edit = mSharedPreferences.edit();
		 edit.putInt("isInRun", 99999);
		 edit.putInt("thisRunId", dbBean.getId());
		 edit.commit();
		
		
		
		if(this.context==null){
			this.context=context;
		}
		if(pauseTimer==null){
			pauseTimer=new Timer();
		}else{
			// A cancelled Timer cannot accept new tasks, so a fresh one is needed after discarding
			// the pending PauseTask.
			pauseTimer.cancel();
			pauseTimer=new Timer();
		}
		pauseTimer.schedule(new PauseTask(), SmartPauseTime);
		if(!startRun){
			startRun=true;
			isRun=true;
			runStartTime = System.currentTimeMillis();
			lastTimeValue = System.currentTimeMillis();
			runTime = 0;
			pauseTime=0;
			runningDistance = 0;
			thisLat=null;
			lastLat=null;
			userPauseRun=false;
			reStartFirstPoint=false;
			lastDisTime=0;
			altitudeFirst=null;
			pauseNum=0;
			everyPointSpeedsArr=new ArrayList<Float>();
			
			list=new ArrayList<Float>();
			
			String data_bmi = mSharedPreferences.getString("data_bmi", "0");
			try {
				// A stored "27.8" truncates to 27; an unparsable value leaves bmi at its previous
				// value.
				bmi=(int) Float.parseFloat(data_bmi);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public void stopRun(){
		
		// Only clears startRun; isRun, the pending timer and the totals stay as they are.
		startRun=false;
	}
	
	public boolean isStartRun(){
		
		return startRun;
	}
	
	public void updateRunData(LocationModle aLocation){
	
		Log.w(TAG, "runTime:"+runTime+" pauseTime:"+pauseTime);
		// Returns early on null, or when both coordinates are below 0.0001 (any negative value
		// qualifies) while no run is started; fixes with a non-zero error code are also ignored.
		if(aLocation == null || (aLocation.getLongitude()<0.0001 && aLocation.getLatitude()<0.0001 && !startRun)){
			return;
		}else if(aLocation.getErrorCode()==0){
			
			
			Double geoLat = aLocation.getLatitude();
			Double geoLng = aLocation.getLongitude();
			thisLat = new LatLng(geoLat,geoLng);
			
			// After a user restart, the first fix only moves lastLat, so the gap covered while paused
			// is never counted.
			if(reStartFirstPoint){
				
				lastLat=thisLat;
				reStartFirstPoint=false;
				
			}else if(!userPauseRun && startRun && lastLat!=null){
				
				// Straight-line distance in meters between the previous and current fix.
				float distance = AMapUtils.calculateLineDistance(lastLat, thisLat);
				
				lastLat=thisLat;
				
				// While auto-paused the metrics are skipped but lastLat has already advanced, so
				// movement during an auto pause is never counted, including the move that triggers
				// the resume below.
				if(isRun){
					sendDistanceVoice(distance);
					setRunDis(distance);//计算距离
					setRunTime();
					setSpeedArr(aLocation.getSpeed());
					setAlititude(aLocation.getAltitude());
					setActivityDate(aLocation.getSpeed());//发送监听器需要数据
					sendBmiVoice();
					
				}
				
				// A move over 1 meter resumes a paused run and pushes the auto pause back by
				// SmartPauseTime; both branches do the same, since distance > 1 already implies
				// distance > 0.5.
				if(distance>1){//1 meter 
					if(!isRun && distance>0.5f){
						reStartRun();
						pauseTimer.cancel();
						pauseTimer=new Timer();
						pauseTimer.schedule(new PauseTask(), SmartPauseTime);
						
					}else{
						reStartRun();
						pauseTimer.cancel();
						pauseTimer=new Timer();
						pauseTimer.schedule(new PauseTask(), SmartPauseTime);
					}
				}
				
				saveRunData();
			}else if(isRun && lastLat==null){
				lastLat=thisLat;
			}
		}
	}
	
	Timer pauseTimer;
	
	class PauseTask extends TimerTask{

		@Override
		public void run() {
			
			// Runs on the Timer's background thread, so pauseRun and its broadcast happen off the
			// main thread.
			if(canPause)
				pauseRun();
		}
		
	}
	
	/**
	 * Adds the pause length to pauseTime and moves lastTimeValue so runTime skips the gap; paused
	 * at 10 000 ms and resumed at 25 000 ms adds 15 000. Command 50009 is broadcast even when
	 * already running.
	 */
	void reStartRun(){
		
		if(!isRun){
			isRun=true;
			pauseTime+=System.currentTimeMillis()-pauseThisTime;
			lastTimeValue = System.currentTimeMillis();
			
			Message message = new Message();
			message.what=ReStartRun;
			
		}
		
		//send message to listener
		Intent intent=new Intent("com.havingRun.LocationReceiver");
		intent.putExtra("command", 50009);
		context.sendBroadcast(intent);
		
	}
	
	/**
	 * A pause is counted only on the running-to-paused change, but pauseThisTime is restamped on
	 * every call, so a repeat call while paused moves the pause start later.
	 */
	void pauseRun(){
		
		if(isRun){
			pauseNum++;
			
			Message message = new Message();
			message.what=SmartPauseRun;
		}
		isRun=false;
		pauseThisTime=System.currentTimeMillis();
		
		//send message to listener
		Intent intent=new Intent("com.havingRun.LocationReceiver");
		intent.putExtra("command", 50008);
		context.sendBroadcast(intent);
		
	}
	
	/**
	 * userPauseRun stops distance accumulation in updateRunData until userRestartRun or a new run clears it.
	 */
	public void userPauseRun(){
		
		// If the timer already paused the run, only the user flag is set and pauseThisTime keeps
		// the auto-pause start.
		if(!isRun){
			
			userPauseRun=true;
			Message message = new Message();
			message.what=PauseRun;
			
		}else{
			pauseNum++;
			isRun=false;
			userPauseRun=true;
			pauseThisTime=System.currentTimeMillis();
			Message message = new Message();
			message.what=PauseRun;
			
		}
		//send message to listener
		Intent intent=new Intent("com.havingRun.LocationReceiver");
		intent.putExtra("command", 50008);
		context.sendBroadcast(intent);
		
	}
	
	public void userRestartRun(){
		
		// Only a user pause is resumed here; an auto-paused run waits for the next move, though
		// 50009 is broadcast either way.
		if(!isRun){
			if(userPauseRun){
				
				// Makes the next fix only reset lastLat, so the gap covered while paused is not
				// counted.
				reStartFirstPoint=true;
				
				
				pauseTime+=System.currentTimeMillis()-pauseThisTime;
				lastTimeValue = System.currentTimeMillis();
				isRun=true;
				userPauseRun=false;
				
				Message message = new Message();
				message.what=ReStartRun;
				

			}
		}
		
		//send message to listener
		Intent intent=new Intent("com.havingRun.LocationReceiver");
		intent.putExtra("command", 50009);
		context.sendBroadcast(intent);
		
	}
	
	private void setRunDis(float distance){
		runningDistance =runningDistance + distance;
	}
	/**
	 * Adds the ms since the previous call, or since the last resume, to runTime.
	 */
	private void setRunTime(){
		long currentSecondValue = System.currentTimeMillis();
		long costTime = currentSecondValue - lastTimeValue;
		lastTimeValue = currentSecondValue;
		runTime =runTime + costTime;
	}
	private void setSpeedArr(float locSpeed){
		float speed = (float) Math.round(locSpeed * 100) / 100;
		
		everyPointSpeedsArr.add(speed);
		
		// With 21 speeds, sorting and keeping indices 0 to 9 plus the last ten drops only index
		// 10, the median, leaving 20.
		if(everyPointSpeedsArr.size()>20){
			
			Collections.sort(everyPointSpeedsArr);
			
			list.clear();
			list.add(everyPointSpeedsArr.get(0));
			list.add(everyPointSpeedsArr.get(1));
			list.add(everyPointSpeedsArr.get(2));
			list.add(everyPointSpeedsArr.get(3));
			list.add(everyPointSpeedsArr.get(4));
			list.add(everyPointSpeedsArr.get(5));
			list.add(everyPointSpeedsArr.get(6));
			list.add(everyPointSpeedsArr.get(7));
			list.add(everyPointSpeedsArr.get(8));
			list.add(everyPointSpeedsArr.get(9));
			
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-1));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-2));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-3));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-4));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-5));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-6));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-7));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-8));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-9));
			list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size()-10));
			
			everyPointSpeedsArr.clear();
			for (int i = 0; i < list.size(); i++) {
				everyPointSpeedsArr.add(list.get(i));
			}
		}
	}
	/**
	 * altitudeFirst is cleared by startRun, so the first fix of a new run also resets max and min.
	 */
	private void setAlititude(double altitude){
		
		if(altitudeFirst==null){
			altitudeFirst=altitude;
			altitudeMax=altitude;
			altitudeMin=altitude;
		}
		
		if(altitude>altitudeMax){
			altitudeMax=altitude;
		}
		if(altitude<altitudeMin){
			altitudeMin=altitude;
		}
	}
	/**
	 * Command 50007 carries distance (50002), moving time in ms (50003), current speed (50005) and
	 * lastLat (50006), which goes through the Parcelable putExtra overload.
	 */
	private void setActivityDate(float speed){
		Intent intent=new Intent("com.havingRun.LocationReceiver");//作为Activity之间通信使用的action
		intent.putExtra("command", 50007);
		intent.putExtra("50002", runningDistance);
		intent.putExtra("50003", runTime);
		intent.putExtra("50005", speed);
		intent.putExtra("50006", lastLat);
		context.sendBroadcast(intent);
	}
	
	private void sendBmiVoice(){
		
		// Pace in seconds per kilometer: 1 500 000 ms over 5000 m gives 1500 / 5 = 300. At zero
		// distance the float division gives Infinity or NaN, which cast to Integer.MAX_VALUE or 0.
		int pace = (int) (((runTime * 1f/1000f) / (runningDistance * 1f/1000f)));
		
		if(bmi>=28 && pace<10*60){
			Message message = new Message();
			message.what=PaceFast;
		}else if(bmi>=24 && pace<5*60){
			Message message = new Message();
			message.what=PaceFast;
		}
	}
	
	private void sendDistanceVoice(float distance){
		// Called before setRunDis, so runningDistance still excludes this step: 990 m plus a 15 m
		// step gives 1 - 0 = 1, a crossing.
		if((int)(runningDistance + distance)/1000 - (int)(runningDistance/1000)==1){
			//如果距离跨越了整倍数公里，发送一次消息
			long thisDisTime=System.currentTimeMillis()-lastDisTime-pauseTime;
			if(lastDisTime==0)
				thisDisTime=System.currentTimeMillis()-runStartTime-pauseTime;
			
			lastDisTime=System.currentTimeMillis();
			
			Message message = new Message();
			message.what=InRun;
			message.arg1=(int) ((runningDistance + distance)/1000);
			message.arg2= (int) (((runTime * 1f/1000f) / (runningDistance * 1f/1000f)));//每公里时间，秒
			
			Log.e(TAG, "thisDisTime:"+thisDisTime);
			
			// Seconds beyond Integer.MAX_VALUE are capped; smaller values go through
			// StringUtils.safeLongToInt.
			if(thisDisTime/1000>Integer.MAX_VALUE){
				
				message.obj=Integer.MAX_VALUE;
				
			}else{
				
				message.obj=StringUtils.safeLongToInt(thisDisTime/1000);
				
			}
		}
	}
	
	
	
	
	private void saveRunData(){
	}
	
	/**
	 * audioPlayHandler is assigned inside run, so it exists only after this thread has started;
	 * the Countdown case does nothing.
	 */
	class AudioPlayThread extends Thread{
		
		@Override
		public void run() {
			super.run();
			audioPlayHandler = new Handler() {
				public void handleMessage(Message mMessage) {
					super.handleMessage(mMessage);
					int messageWhat = mMessage.what;
					switch (messageWhat) {
					case Countdown:
						
						
						break;

					default:
						break;
					}
					
				};
			};
			
		}
	}
	
}
