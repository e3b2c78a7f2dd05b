/*
 * Plays background music through one looping MediaPlayer and sound effects through a SoundPool,
 * indexing both through the AudioList tables. setSE only marks an effect as pending. run, called
 * with the canvas, first unloads effects that have been loaded for over a minute, then syncs mute
 * and volumes from DxCanvas, and then loads and plays each pending effect. init must come first
 * because it creates the pool and arrays.
 */
package belsavia.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import belsavia.base.DxCanvas;
import belsavia.list.AudioList;

public class DxAudio implements AudioList {
	public static final byte BGM_NULL = -1;
	
	/**
	 * Is 1 while the player is started and 0 otherwise, so repeated startBGM or pausedBGM calls
	 * act only once.
	 */
	static int BGMstate = 0;
	static boolean isMute;
	static float mediaVolume, BGMVolume, SEVolume;
	static int currentBGM;
	// 各音效是否等待播放
	static boolean[] currentSE;
	
	private static SoundPool soundPool;
	private static int[] SE;  //保存SE的变量
	/**
	 * Holds -1 while an effect is unloaded, otherwise the millisecond time of its load; this gates
	 * reloading and the one-minute unload.
	 */
	private static long[] SEStartTime;  //SE的加载时间
	private static Context context;
	private static MediaPlayer mediaPlayer;
	
	public static void init(Context context) {
		DxAudio.context = context;
		currentBGM = BGM_NULL;

		// Allows up to 20 effects to sound at once on the music stream.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		SE = new int[SE_IDs.length];
		SEStartTime = new long[SE_IDs.length];
		currentSE = new boolean[SE_IDs.length];
		for(byte i=0; i<SE_IDs.length; i++) {
			SE[i] = -1;
			SEStartTime[i] = -1;
			currentSE[i] = false;
		}
	}

	public static void run(DxCanvas baseCanvas) {
		// Unloading runs first, so an expired effect that is pending again is reloaded below in
		// the same call.
		unLoadAllSE();
		checkVolumeChange(baseCanvas);
		// While muted, pending flags stay set and those effects play after unmuting.
		if(!isMute){
			for(byte i=0;i<SE_IDs.length;i++){
				if(currentSE[i]){
					// 将音频加载到内存
					loadSE(i);
					// 播放音频
					if(soundPool.play(
							SE[i], SEVolume, SEVolume, 
							1, 0, 1.0f)!=0){
						currentSE[i] = false;
					}
				}
			}
		}
	}

	
	static void checkVolumeChange(DxCanvas baseCanvas){
		// 设置静音或恢复
		if(isMute != DxCanvas.isMute()){
			// Mute stops the track rather than pausing it, so unmuting restarts the track from its
			// beginning.
			isMute = !isMute;
			if(isMute) stopBGM();
			else startBGM();
		}
		// 设置媒体音量
		if(!DxMath.isEqual(mediaVolume, 
				DxCanvas.getMediaVolume()))
			mediaVolume= DxCanvas.getMediaVolume();
		// 设置背景音量
		if(!DxMath.isEqual(BGMVolume, 
			DxCanvas.getBGMVolume())){
			BGMVolume = DxCanvas.getBGMVolume();
			// 设置当前播放背景音量
			if(mediaPlayer != null)
				mediaPlayer.setVolume(BGMVolume, BGMVolume);
		}
		// 设置音效音量
		if(!DxMath.isEqual(SEVolume, 
				DxCanvas.getSEVolume()))
			SEVolume= DxCanvas.getSEVolume();
	}
	
	static void loadBGM(int BGM_ID){
		try{
			// If create returns null, setLooping throws and the catch logs the index, leaving
			// mediaPlayer null.
			mediaPlayer = MediaPlayer.create(context, BGM_IDs[BGM_ID]);
			mediaPlayer.setLooping(true);
		}catch(Exception e){
			DxLog.e("BGM_ID: "+BGM_ID);
		}
	}

	public static void setBGM(int BGM_ID){
		if(BGM_ID == BGM_NULL){
			// Only releases when a track is current, so repeated BGM_NULL calls do nothing.
			if(BGM_ID != currentBGM){
				releaseBGM();
				currentBGM = BGM_ID;
			}
		}else if(BGM_ID >= 0 && BGM_ID < BGM_IDs.length){
			// Requesting the current track resumes it, e.g. after pausedBGM, without reloading.
			if(BGM_ID == currentBGM){
				startBGM();
			}else{
				releaseBGM();
				loadBGM(BGM_ID);
				// A new player gets the current BGM volume before it starts.
				mediaPlayer.setVolume(BGMVolume, BGMVolume);
				startBGM();
				currentBGM = BGM_ID;
			}
		}else{
			DxLog.e("AudioTool.setBGM("+BGM_ID+")，" +
					"BGM_ID不在范围内。");
		}
	}
	
	public static void pausedBGM(){
		// pause keeps the playback position, so startBGM resumes from that point.
		if(mediaPlayer != null && BGMstate == 1){
			BGMstate = 0;
			mediaPlayer.pause();
		}
	}
	
	public static void startBGM(){
		if(mediaPlayer != null && !isMute && BGMstate == 0){
			BGMstate = 1;
			mediaPlayer.start();
			mediaPlayer.setVolume(BGMVolume, BGMVolume);
		}
	}
	
	public static void stopBGM(){
		if(mediaPlayer != null){
			BGMstate = 0;
			mediaPlayer.stop();
			// A stopped player is prepared again, so startBGM can play it from the start.
			try{
				mediaPlayer.prepare();
			}catch(Exception e){
				DxLog.e("AudioTool.stopBGM()，prepare失败。");
			}
		}
	}
	
	protected static void releaseBGM(){
		if(mediaPlayer != null){
			BGMstate = 0;
			mediaPlayer.release();
			// Nulling the player makes every other BGM method skip it until a new track loads.
			mediaPlayer = null;
		}
	}

	static void loadSE(byte SE_ID){
		// Loads only when unloaded, so a pending effect retried across calls is loaded once.
		if(SEStartTime[SE_ID] < 0){
			SE[SE_ID] = soundPool.load(context,SE_IDs[SE_ID], 1);
			SEStartTime[SE_ID] = System.currentTimeMillis();
		}
	}

	// 卸载加载超过一分钟的音效
	private static void unLoadAllSE(){
		long currentTime = System.currentTimeMillis();
		for(byte i=0;i<SE.length;i++){
			if(SEStartTime[i] >= 0 &&
					currentTime > SEStartTime[i]+1000*60){
				soundPool.unload(SE[i]);
				SEStartTime[i] = -1;
			}
		}
	}
	
	public static void setSE(int SE_ID){
		if(SE_ID >= 0 && SE_ID < SE_IDs.length){
			currentSE[SE_ID] = true;
		}else{
			// Out-of-range ids are only logged; DxLog.e also prints the caller's stack.
			DxLog.e("AudioTool.setSE("+SE_ID+")，" +
					"SE_ID不在范围内。");
		}
	}

}
