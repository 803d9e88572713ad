/*
 * Wraps the P2P library's singleton so the app can start it up, connect or reconnect the devices
 * in the shared list, react when a device comes online, and save a picture from the decoded video.
 * Most methods run their work inside an RxJava Observable that is subscribed on the io scheduler
 * and observed on the main thread, so the sleeps and connect calls stay off the UI thread. The
 * fire-and-forget methods subscribe themselves. Each connect path resets or increments the
 * record's reconnect counter before calling startConnect, and restartPPPPCount reads that counter
 * to cap automatic retries at four. deviceConnected then hands off to registerDevicePush, which
 * picks server push or protocol push for each device.
 */
package com.elderix.shix.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.media.MediaJni;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.listener.ISuccessCallBack;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.p2p.EvtenorBellP2P;
import com.p2p.task.VideoDataTask;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * P2P操作类
 */
public class Bell2P2PHelper
{

    /**
     * Returns a cold Observable: nothing is initialised until the caller subscribes, then init
     * runs on an io thread and true is delivered on the main thread.
     */
    public static Observable<Boolean> init()
    {
        return Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                EvtenorBellP2P.getInstance().init(EvteNor.getApplicationContext());
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    public static void free()
    {
        EvtenorBellP2P.getInstance().free();
    }

    /**
     * Connects every device in Constants.DEVICE_LIST, sockets included, and resets each retry
     * counter to zero so that later restartPPPPCount calls get their full budget of four attempts.
     */
    public static void startPPPPAllDevice()
    {
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                for (DeviceRecords records : Constants.DEVICE_LIST)
                {
                    String did = records.getDid();
                    records.setReconnectCount(0);
                    EvtenorBellP2P.getInstance().startConnect(did);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * 重启所有设备的P2P连接,插座除外
     */
    public static void restartPPPPAllDevice()
    {
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                for (DeviceRecords records : Constants.DEVICE_LIST)
                {
                    String did = records.getDid();
                    // Socket devices are skipped, so their current connection is left as it is.
                    if (BellHelper.isSwitchSocketDevice(records.getDeviceType()))
                    {
                        continue;
                    }
                    records.setReconnectCount(0);
                    EvtenorBellP2P.getInstance().startConnect(did);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * 重启所有不在线的设备,插座除外
     */
    public static void restartPPPPNotOnLineDevice()
    {
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                // The one-second pause comes before any status is read, so a status that changes
                // during that second is taken into account by the filter below.
                Thread.sleep(1000);
                for (DeviceRecords records : Constants.DEVICE_LIST)
                {
                    // Devices that are online or already connecting are left alone; a device with
                    // any other status gets its counter reset and a fresh connect, unless it is a
                    // socket.
                    if (EvtenorBellP2P.STATE_ON_LINE == records.getStatus()
                          || records.getStatus() == EvtenorBellP2P.STATE_CONNECTING)
                    {
                        continue;
                    }
                    String did = records.getDid();
                    if (BellHelper.isSwitchSocketDevice(records.getDeviceType()))
                    {
                        continue;
                    }
                    records.setReconnectCount(0);
                    EvtenorBellP2P.getInstance().startConnect(did);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    /**
     * Runs synchronously on the caller's thread, unlike the list-wide methods, and gives the
     * device a full retry budget again.
     */
    public static void startPPPP(DeviceRecords records)
    {
        records.setReconnectCount(0);
        EvtenorBellP2P.getInstance().startConnect(records.getDid());
    }

    /**
     * 重启p2p，最多重连4次
     */
    public static void restartPPPPCount(final DeviceRecords records)
    {
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                // Once four retries have been counted, the method returns without emitting
                // anything. For example, a count of 3 passes here, the retry raises it to 4, and
                // the next call stops here. Only startPPPP, deviceConnected and the list-wide
                // methods set the count back to 0.
                if (records.getReconnectCount() >= 4)
                {
                    return;
                }
                //延迟
                Thread.sleep(3200);
                // The status is read again after the 3.2 s pause. If it is STATE_USER_NO, online
                // or connecting, the retry is cancelled, false is emitted and the counter is left
                // unchanged.
                if (records.getStatus() == EvtenorBellP2P.STATE_USER_NO
                      || records.getStatus() == EvtenorBellP2P.STATE_ON_LINE
                      || records.getStatus() == EvtenorBellP2P.STATE_CONNECTING)
                {
                    ByoneLogger.e("restartPPPPCount", "restartPPPPCount 取消****");
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                String did = records.getDid();
                // The counter is raised before connecting, so every attempt counts toward the
                // limit even if startConnect fails.
                records.setReconnectCount(records.getReconnectCount() + 1);
                EvtenorBellP2P.getInstance().startConnect(did);
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * usePppp is passed straight to disconnect; the one-argument overload below always passes
     * true.
     */
    public static void stopPPPP(String did, boolean usePppp)
    {
        EvtenorBellP2P.getInstance().disconnect(did, usePppp);
    }

    public static void stopPPPP(String did)
    {
        stopPPPP(did, true);
    }

    /**
     * A null record is ignored. The record's fields are copied into finals, so the io-thread work
     * uses the values from the time of the call. Work is done only when the copied status is
     * online; for any other status nothing is emitted, and the observer only logs onSubscribe.
     */
    public static void deviceConnected(final Activity activity, final DeviceRecords records)
    {
        if (records == null)
        {
            return;
        }
        final int state = records.getStatus();
        final String did = records.getDid();
        final String pwd = records.getPassword();
        final String user = records.getUser();
        final int deviceType = records.getDeviceType();
        records.setReconnectCount(0);
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter)
            {
                ByoneLogger.e("bell2RegisterPush", "state: " + state);
                if (state == EvtenorBellP2P.STATE_ON_LINE)
                {
                    // 连接成功,然后获取快照
                    int delayTime = 200;
                    // Low-power devices wait 1500 ms instead of 200 ms before the snapshot
                    // request, which is posted on the app handler rather than run on this io
                    // thread.
                    if (BellHelper.isLowPowerDevice(deviceType))
                    {
                        delayTime = 1500;
                    }
                    EvteNor.getHandler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Bell2JsonHelper.getSnapShotProtocol(did, user, pwd);
                        }
                    }, delayTime);
                    //获取当前登录的用户名
                    String userName = SPUtils.getInstance("user_info")
                          .getString("user_name");
                    // Registers the device with the server under the stored user name. A true
                    // result records the did in the "device_push_register" preferences.
                    DeviceApi.addDeviceOldPush(activity, userName,
                          user, did, deviceType,
                          new ResultCallbackImpl<Boolean>()
                          {
                              @Override
                              public void onSuccess(Boolean data)
                              {
                                  if (data)
                                  {
                                      SPUtils.getInstance("device_push_register").put(did, true);
                                  }
                              }
                          });
                    // Push registration starts right away and does not wait for the
                    // addDeviceOldPush result.
                    registerDevicePush(did, deviceType, user, pwd);
                    Bell2JsonHelper.getDeviceNameProtocol(did, user, pwd);
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Boolean>()
          {
              @Override
              public void onSubscribe(Disposable d)
              {
                  ByoneLogger.e("deviceConnected", "deviceConnected onSubscribe");
              }

              @Override
              public void onNext(Boolean aBoolean)
              {
                  ByoneLogger.e("deviceConnected", "deviceConnected onNext");
              }

              @Override
              public void onError(Throwable e)
              {
                  // Errors thrown inside subscribe end up here and are only logged.
                  ByoneLogger.e("deviceConnected", "deviceConnected  onError: %s", e.toString());
              }

              @Override
              public void onComplete()
              {
              }
          });
    }

    /**
     * The token is fetched asynchronously, and a null or empty token stops the registration.
     * Server-push devices send the token with the phone's push type and the stored user id to the
     * server. All other devices get push set through the device protocol, using their user and
     * password.
     */
    public static void registerDevicePush(final String did,
                                          final int deviceType,
                                          final String user,
                                          final String pwd)
    {
        //注册推送
        PushConfig.getPhoneToken(new ISuccessCallBack<String>()
        {
            @Override
            public void onSuccess(String token)
            {
                if (TextUtils.isEmpty(token))
                {
                    return;
                }
                if (BellHelper.isServerPushDevice(did))
                {
                    int pushType = PushConfig.getPhonePushType();
                    int userId = SPUtils.getInstance("user_info").getInt("user_id");
                    //服务端推送
                    DeviceApi.addPushToken(token, pushType, userId, did);
                } else
                {
                    //协议推送
                    Bell2JsonHelper.setPushProtocol(did, user, pwd);
                }
            }
        });
    }

    /**
     * Emits false without capturing when no video frame has been decoded yet. Otherwise it emits
     * true only when MediaJni.capture returns 0 for the device's picture path.
     */
    public static Observable<Boolean> saveDevicePic(final String did)
    {
        return Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter)
            {
                //从获取到视频帧才能保存图片
                if (!VideoDataTask.getInstance().isDecFrame())
                {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                String localPath = Bell2FileHelper.getDevicePicPath(did);
                emitter.onNext(MediaJni.capture(localPath) == 0);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
