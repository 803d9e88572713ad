/*
 * Maps ringtone file names to raw sound resources and resolves the call and alarm sounds saved in
 * the "app_config" preferences, through one lazily created instance.
 */
package com.elderix.shix.util;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;

import java.util.LinkedHashMap;

public class SoundHelper {

    public String CALL_DEFAULT = "Sound.wav";
    public String ALARM_DEFAULT = "Water.wav";

    private LinkedHashMap<String, Integer> mSoundList = new LinkedHashMap<>();

    private static class Holder {
        /**
         * The JVM creates INSTANCE only when getInstance first touches Holder, and class
         * initialization guarantees that happens once.
         */
        private static final SoundHelper INSTANCE = new SoundHelper();
    }

    private SoundHelper() {
        init();
    }

    private void init() {
        // The LinkedHashMap keeps insertion order, so getSoundList iterates in the order listed
        // here.
        mSoundList.put("DJ.wav", R.raw.dj);
        mSoundList.put("DingDong.wav", R.raw.dingdong);
        mSoundList.put("Happy.wav", R.raw.happy);
        mSoundList.put("Water.wav", R.raw.water);
        mSoundList.put("Sound.wav", R.raw.sound);
        mSoundList.put("AlarmSOS.wav", R.raw.alarm_sos);
        mSoundList.put("AlarmSOS2.wav", R.raw.alarm_sos2);
        mSoundList.put("AlarmSOS3.wav", R.raw.alarm_sos3);
        mSoundList.put("Phone.wav", R.raw.phone);
        mSoundList.put("Phone2.wav", R.raw.phone2);
    }

    public static SoundHelper getInstance() {
        return Holder.INSTANCE;
    }

    public LinkedHashMap<String, Integer> getSoundList() {
        // Returns the internal map itself, so a caller's changes affect every later lookup.
        return mSoundList;
    }

    public int getSoundRawId(String key) {
        if(mSoundList.containsKey(key)){
            return mSoundList.get(key);
        }
        // A name not in the map, such as a stale saved preference, falls back to the "Sound.wav"
        // resource.
        return R.raw.sound;
    }

    public int getSoundCallRawId(){
        String key = SPUtils.getInstance("app_config").getString("audio_call", CALL_DEFAULT);
        return getSoundRawId(key);
    }

    public int getSoundAlarmRawId(){
        String key = SPUtils.getInstance("app_config").getString("audio_alarm", ALARM_DEFAULT);
        return getSoundRawId(key);
    }

}
