/*
 * Speaks running announcements by joining WAV clips from the app's assets and streaming their
 * sample data through one AudioTrack. Each public method picks clip paths from AudioPlayCode and
 * hands them to playAudio, which plays them in argument order within a single play/stop cycle.
 * playAudio only sounds when the stored voiceSwitch is 1. The settings loaded by the constructor,
 * the pace mode, the target pace and the previous split time are all static, so they outlive the
 * instance that set them and are overwritten whenever getInstance builds a new one.
 */
package com.lanvarex.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AudioPlayUtil {
	/**
	 * Elapsed time recorded by the previous inRun call, as hours, minutes and seconds. When all
	 * three are zero, inPaceRun and inNomalRun leave out the previous-time phrase.
	 */
	static int lastHour=0,lastMin=0,lastSed=0;
	/**
	 * Both are read from shared preferences in setAudio. voiceSwitch 1 enables playback; voiceSex
	 * 1 or 2 selects the clip set.
	 */
	static int voiceSwitch,voiceSex;
	
	static boolean isMala;
	static int avgPace;
	/**
	 * This is the minimum stream buffer for 8000 Hz, stereo, 16-bit PCM, and the AudioTrack is
	 * created with exactly this size.
	 */
	int bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
	AudioTrack audio;

	// app 全局的context
	private Context mContext = null;
	private static AudioPlayUtil mAudioPlayUtil = null;

	/**
	 * Each call builds a new instance and replaces the static reference. Because isMala and
	 * avgPace are static, the latest call's values apply everywhere.
	 */
	public static AudioPlayUtil getInstance(Application application, boolean isMala, int avgPace) {
		mAudioPlayUtil = new AudioPlayUtil(application, isMala, avgPace);
		return mAudioPlayUtil;
	}

	SharedPreferences mSharedPreferences;
	/**
	 * 私有化构造函数，保证客户端不能实例化该类
	 */
	private AudioPlayUtil(Application application, boolean isMala, int avgPace) {
		// The preferences must be fetched before setAudio runs, since setAudio reads from them.
		mSharedPreferences=application.getSharedPreferences("App_mala",Context.MODE_PRIVATE);
		mContext = application.getApplicationContext();
		am = mContext.getAssets();
		AudioPlayUtil.isMala = isMala;
		AudioPlayUtil.avgPace = avgPace;
		setAudio();
	}
	AssetManager am;
	private static long lastTime=0;
	/**
	 * A voiceSex other than 1 or 2 leaves AudioPlayCode's current voice choice untouched.
	 */
	private void setAudio() {
		voiceSwitch = mSharedPreferences.getInt("voiceSwitch",1);
		voiceSex = mSharedPreferences.getInt("voiceSex",1);
		Log.i("TAG", "voiceSwitch:"+voiceSwitch+" voiceSex"+voiceSex);
		if (voiceSex == 1) {
			AudioPlayCode.setSex("weman");
		}else if(voiceSex==2){
			AudioPlayCode.setSex("man");
		}
		audio = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,bufferSize, AudioTrack.MODE_STREAM);
	}

	public void playNum(int num) {
		try {
			playAudio(AudioPlayCode.getNum(num));
		} catch (IOException e) {
			e.printStackTrace();
			
		}
	}
	public void startRun() {
		try {
			if(isMala){
				playAudio(AudioPlayCode.getStart_run_with_pace());
			}else{
			playAudio(AudioPlayCode.getStart_run());
			}
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	public void reStartRun() {
		try {
			playAudio(AudioPlayCode.getRestart_run());
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	public void smartPauseRun(){
		try {

			playAudio(AudioPlayCode.getSmart_pause_run());
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
	public void pauseRun() {
		try {

			playAudio(AudioPlayCode.getPause_run());
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Plays at most once per 30 seconds, using the static lastTime shared by all instances. For
	 * example, after a play at 100000 ms, a call at 125000 is skipped because the gap of 25000 is
	 * not over 30000, while a call at 131000 plays.
	 */
	public void paceTooFast(){
		try {
			long nowTime=System.currentTimeMillis();
			if(nowTime-lastTime>30*1000){
				lastTime=nowTime;
				playAudio(AudioPlayCode.getPace_to_high());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Distance is capped at 100. Below 1, only the finish and relax clips play. Times arrive in
	 * seconds and are split into parts; for example, useTime 3725 gives 1 h, 2 m, 5 s.
	 */
	public void stopRun(int distance, int useTime,int paceTime) {
		if(distance>100){
			distance=100;
		}
		if(distance<1){
			try {
				playAudio(AudioPlayCode.getFinsh_run(),AudioPlayCode.getRelax());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		int h=useTime/3600;
		int m=(useTime%3600)/60;
		int s=useTime%60;
		int paceHour=paceTime/3600;
		int paceMin=(paceTime%3600)/60;
		int pacesed=paceTime%60;
			try {

				playAudio(AudioPlayCode.getFinsh_run(), AudioPlayCode
						.getDistance(distance), AudioPlayCode.getTotal_time(),
						AudioPlayCode.getHour(h), AudioPlayCode.getMinute(m),
						AudioPlayCode.getSecond(s), AudioPlayCode
								.getAvg_pace(), AudioPlayCode.getHour(paceHour),
						AudioPlayCode.getMinute(paceMin), AudioPlayCode
								.getSecond(pacesed),AudioPlayCode.getRelax());

			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Clamps distance to 1..100 and picks the closing clip by comparing paceTime with avgPace: a
	 * larger value gives less_pace, an equal one gives good_state, and a smaller one gives
	 * exceed_pace. After announcing, it stores this elapsed time so the next call can read it back
	 * as the previous split.
	 */
	public void inRun(int distance, int useTime, int paceTime) {
		if(distance>100){
			distance=100;
		}
		if(distance<1){
			distance=1;
		}
		int h=useTime/3600;
		int m=(useTime%3600)/60;
		int s=useTime%60;
		int paceHour=paceTime/3600;
		int paceMin=(paceTime%3600)/60;
		int paceSed=paceTime%60;
		String str=AudioPlayCode.getGood_state();
		if(paceTime-avgPace>0){
			str=AudioPlayCode.getLess_pace();
		}else if(paceTime-avgPace==0){
			str=AudioPlayCode.getGood_state();
		}else if(paceTime-avgPace<0){
			str=AudioPlayCode.getExceed_pace();
		}
		if(isMala){
			inPaceRun(distance,h,m,s,paceHour,paceMin,paceSed,str);
		}else{
			inNomalRun(distance,h,m,s,paceHour,paceMin,paceSed);
		}
		lastHour=h;
		lastMin=m;
		lastSed=s;
	}
	private void inPaceRun(int distance, int h, int m, int s, int paceHour,
			int paceMin, int paceSed, String str) {
		// The first announcement has no earlier split, so the previous-time clips are omitted.
		if(lastHour<=0&&lastMin<=0&&lastSed<=0){

			try {

				playAudio(AudioPlayCode
						.getDistance(distance), AudioPlayCode.getUes_time(),
						AudioPlayCode.getHour(h), AudioPlayCode.getMinute(m),
						AudioPlayCode.getSecond(s), AudioPlayCode
								.getAvg_pace(), AudioPlayCode.getHour(paceHour),
						AudioPlayCode.getMinute(paceMin), AudioPlayCode
								.getSecond(paceSed),str);

			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}else{
			try {

				playAudio(AudioPlayCode
						.getDistance(distance), AudioPlayCode.getUes_time(),
						AudioPlayCode.getHour(h), AudioPlayCode.getMinute(m),
						AudioPlayCode.getSecond(s),AudioPlayCode
						.getBefore_km_time(), AudioPlayCode.getHour(lastHour),
				AudioPlayCode.getMinute(lastMin), AudioPlayCode
						.getSecond(lastSed),AudioPlayCode
				.getAvg_pace(), AudioPlayCode.getHour(paceHour),
		AudioPlayCode.getMinute(paceMin), AudioPlayCode
				.getSecond(paceSed),str);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same sequence as inPaceRun, but it always ends with the good-state clip and ignores the pace
	 * comparison.
	 */
	private void inNomalRun(int distance, int h, int m, int s, int paceHour,
			int paceMin, int paceSed) {
		if(lastHour<=0&&lastMin<=0&&lastSed<=0){

			try {

				playAudio(AudioPlayCode
						.getDistance(distance), AudioPlayCode.getUes_time(),
						AudioPlayCode.getHour(h), AudioPlayCode.getMinute(m),
						AudioPlayCode.getSecond(s), AudioPlayCode
								.getAvg_pace(), AudioPlayCode.getHour(paceHour),
						AudioPlayCode.getMinute(paceMin), AudioPlayCode
								.getSecond(paceSed),AudioPlayCode.getGood_state());

			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}else{
			try {

				playAudio(AudioPlayCode
						.getDistance(distance), AudioPlayCode.getUes_time(),
						AudioPlayCode.getHour(h), AudioPlayCode.getMinute(m),
						AudioPlayCode.getSecond(s),AudioPlayCode
						.getBefore_km_time(), AudioPlayCode.getHour(lastHour),
				AudioPlayCode.getMinute(lastMin), AudioPlayCode
						.getSecond(lastSed),AudioPlayCode
				.getAvg_pace(), AudioPlayCode.getHour(paceHour),
		AudioPlayCode.getMinute(paceMin), AudioPlayCode
				.getSecond(paceSed),AudioPlayCode.getGood_state());

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void gpsLess(String file) {

		try {
			
			playAudio(file);
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing unless voiceSwitch is 1. Null entries are skipped, so callers may pass optional
	 * clips. Audio data is written to the stream in 512-byte chunks.
	 */
	void playAudio(String ...file) throws IOException{
		if(voiceSwitch==1){
			byte buffer[] = new byte[512];
			audio.play();
			for(int i=0;i<file.length;i++){
				if(file[i]==null){
					continue;
				}
				InputStream is = am.open(file[i]);
				try {
					long amt;
					// 跳过44字节的WAV文件头
					for (int at = 44; at > 0; at -= amt) {
						amt = is.skip(at);
						if (amt == -1)
							throw new RuntimeException(file + ": unexpected EOF");
					}
					int len;
					while ((len = is.read(buffer)) != -1) {
						audio.write(buffer, 0, len);
					}
				} finally {
					// Closes each asset stream even when reading or writing fails.
					is.close();
				}
			}
			// Called once, after every clip has been written; in stream mode, audio already
			// written still plays out after stop.
			audio.stop();
		}
	}

}
