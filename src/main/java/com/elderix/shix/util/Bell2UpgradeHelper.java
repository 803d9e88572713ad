/*
 * Runs a device firmware upgrade over the local network. start() begins a LAN device search, and
 * onSearchResult stops it once the wanted did appears. It then fetches the latest version record
 * over HTTP and shows a confirm dialog. Confirming downloads the image, checks its MD5 and pushes
 * it over TCP to the IP the search found. Instance fields carry state between these callbacks: the
 * found search bean, the version record, the two dialogs, the last progress shown, and the flags
 * mIsUpdating and mIsShowUpdateProgressDialog. release() stops a search that may still be running.
 */
package com.elderix.shix.util;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2ForcedBean;
import com.elderix.shix.constant.Bell2DeviceType;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.SearchDeviceBean;
import com.p2p.callback.ISearchDeviceListener;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.dialog.OneBtnDialog;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class Bell2UpgradeHelper implements ISearchDeviceListener
{

    private static final String TAG = Bell2UpgradeHelper.class.getSimpleName();
    private BaseActivity mContext;
    private String mDeviceType;
    private String mDid;
    /**
     * Set only when the search finds mDid. onSearchStop treats null here as failure, and
     * sendFile2Tcp takes the target ip from it.
     */
    private SearchDeviceBean mSearchDeviceBean;

    private Bell2ForcedBean mForcedBean = null;

    private TwoBtnDialog mUpdateDialog;
    private OneBtnDialog mUpdateProgressDialog;
    /**
     * Last progress shown, as a whole-percent string from "0" to "100". Equal values are skipped,
     * and "100" switches the dialog to its finished text.
     */
    private String mUpdateProgress = "0";
    /**
     * Cleared when the user sends the update to the background or when the download fails; while
     * false, progress updates are not shown. start() sets it again during an update.
     */
    private boolean mIsShowUpdateProgressDialog = true;
    /**
     * True from the moment the user confirms until the download observable finishes or fails.
     * While it is true, start() reopens the progress dialog instead of searching again.
     */
    private boolean mIsUpdating = false;

    public Bell2UpgradeHelper(BaseActivity context, String did, int deviceType)
    {
        mContext = context;
        mDid = did;
        // Kept as a string because it becomes a path segment in both firmware URLs.
        mDeviceType = Bell2DeviceType.getDeviceTypeString(deviceType);
    }


    public void start()
    {
        if (mIsUpdating)
        {
            mIsShowUpdateProgressDialog = true;
            showUpdateProgressDialog(mUpdateProgress);
            return;
        }
        EvtenorBellP2P.getInstance().startSearchDevice(mContext, this);
    }


    @Override
    public void onSearchStart()
    {
        ByoneLoader.showLoading(ActivityUtils.getTopActivity());
    }

    @Override
    public void onSearchResult(SearchDeviceBean searchDevice)
    {
        // Results for other devices are ignored, and the search keeps running until the matching
        // did turns up.
        if (searchDevice != null && searchDevice.did.equals(mDid))
        {
            mSearchDeviceBean = searchDevice;
            EvtenorBellP2P.getInstance().stopSearchDevice();
            getVersionText(mDeviceType)
                  .subscribe(new Consumer<Bell2ForcedBean>()
                  {
                      @Override
                      public void accept(Bell2ForcedBean o)
                      {
                          ByoneLoader.stopLoading();
                          showUpdateDialog(o);
                      }
                  }, new Consumer<Throwable>()
                  {
                      @Override
                      public void accept(Throwable throwable)
                      {
                          ByoneLoader.stopLoading();
                          ToastUtils.showShort(R.string.failure);
                      }
                  });
        }
    }

    @Override
    public void onSearchStop()
    {
        ByoneLoader.stopLoading();
        // The loading indicator is always hidden, but the failure toast appears only if no
        // matching device was found.
        if (null == mSearchDeviceBean)
        {
            ByoneLoader.stopLoading();
            ToastUtils.showLong(R.string.unable_to_request_update);
        }
    }

    private void handleUpgradeFile(Bell2ForcedBean data)
    {
        mIsUpdating = true;
        mIsShowUpdateProgressDialog = true;
        getUpgradeFile(mDeviceType, data.version, data.md5)
              .subscribe(new Consumer<String>()
              {
                  @Override
                  public void accept(String md5)
                  {
                      // On success only the flag is cleared; the progress dialog stays up in its
                      // 100% state for the user to dismiss.
                      mIsUpdating = false;
                  }
              }, new Consumer<Throwable>()
              {
                  @Override
                  public void accept(Throwable throwable)
                  {
                      ToastUtils.showShort(R.string.failure);
                      mIsShowUpdateProgressDialog = false;
                      if (mUpdateProgressDialog != null)
                      {
                          mUpdateProgressDialog.dismiss();
                      }
                      mIsUpdating = false;
                  }
              });
    }


    /**
     * 显示更新的对话框
     */
    private void showUpdateDialog(final Bell2ForcedBean forcedBean)
    {
        mForcedBean = forcedBean;
        // The check is an exact string match against the current version, so any different string,
        // even an older one, is offered as an upgrade.
        if (forcedBean.version.equals(Constants.SELECTED_DEVICE_VERSION))
        {
            ToastUtils.showLong(R.string.no_upgrade);
            return;
        }
        // The dialog is built once and reused. Its click handler reads mForcedBean rather than the
        // parameter, so a reused dialog always upgrades to the most recently fetched version.
        if (mUpdateDialog == null)
        {
            mUpdateDialog = TwoBtnDialog
                  .create(mContext, EvteNor.getString(
                        R.string.update_hint_title),
                        "", EvteNor.getString(
                              R.string.cancel),
                        EvteNor.getString(
                              R.string.update),
                        new TwoBtnDialog
                              .SimpleClickListener()
                        {
                            @Override
                            public void onRightBtnClick(View v)
                            {
                                handleUpgradeFile(mForcedBean);
                            }
                        });
        }
        String prompt = EvteNor.getStringBuilder()
                    .append(EvteNor.getString(R.string.current_version))
                    .append(": ")
                    .append(Constants.SELECTED_DEVICE_VERSION)
                    .append("\n")
                    .append(EvteNor.getString(R.string.new_version))
                    .append(": ")
                    .append(mForcedBean.version)
                    .toString();
        mUpdateDialog.mTxtMessage.setText(prompt);
        mUpdateDialog.show();
    }


    /**
     * 升级进度显示
     *
     * @param progress 0-100
     */
    private void showUpdateProgressDialog(final String progress)
    {
        // Returns early when the activity is being destroyed, when the value equals the last one
        // shown, or when the user has hidden the progress.
        if (mContext.isDestroying())
        {
            return;
        }
        if (mUpdateProgress.equals(progress))
        {
            return;
        }
        if (!mIsShowUpdateProgressDialog)
        {
            return;
        }
        // Stored before posting to the UI thread, so the next call from the download loop on the
        // io thread is compared against this value at once.
        mUpdateProgress = progress;
        ThreadUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // For progress "42" the text is "42%", a blank line, then the hint. Both spans
                // cover index 0 up to and including the first "%", so only "42%" is coloured and
                // set to 22 dp.
                final String text = String.format(Locale.getDefault(), "%s%%\n\n%s",
                      progress, mContext.getString(R.string.version_download_hint));
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(EvteNor.getColor(R.color.app_theme_color)),
                      0, text.indexOf("%") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(22, true),
                      0, text.indexOf("%") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The dialog is created once. Its button opens DeviceMainActivity when progress is
                // "100" and otherwise hides further progress updates; it dismisses the dialog in
                // both cases.
                if (mUpdateProgressDialog == null)
                {
                    mUpdateProgressDialog = new OneBtnDialog(mContext);
                    mUpdateProgressDialog.setBtnName(EvteNor.getString(R.string.update_backstage))
                          .setMessage(spannableString)
                          .setBtnName(EvteNor.getString(R.string.backgroundUp))
                          .setTouchOutClose(false)
                          .setClickBackClose(false)
                          .setClickListener(new View.OnClickListener()
                          {
                              @Override
                              public void onClick(View v)
                              {
                                  if (mUpdateProgress.equals("100"))
                                  {
                                      mContext.startActivity(new Intent(mContext, DeviceMainActivity.class));
                                  } else
                                  {
                                      mIsShowUpdateProgressDialog = false;
                                  }
                                  mUpdateProgressDialog.dismiss();
                              }
                          });
                }
                // At 100% the percentage text is replaced by the wait message and the button is
                // relabelled, on the first creation as well as on reuse.
                if (mUpdateProgress.equals("100"))
                {
                    spannableString = new SpannableString(EvteNor.getString(R.string.version_update_wait_info));
                    mUpdateProgressDialog.setBtnName(EvteNor.getString(R.string.i_know));
                }
                mUpdateProgressDialog.setMessage(spannableString);
                mUpdateProgressDialog.show();
            }
        });
    }

    /**
     * 获取新版本号和MD5
     *
     * @param deviceType 需要升级的设备类型
     */
    public Observable<Bell2ForcedBean> getVersionText(final String deviceType)
    {
        return Observable.create(new ObservableOnSubscribe<Bell2ForcedBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Bell2ForcedBean> emitter) throws Exception
            {
                String keyVersion;
                String currentVersion = Constants.SELECTED_DEVICE_VERSION;
                if (!TextUtils.isEmpty(currentVersion))
                {
                    String[] array = currentVersion.split("\\.");
                    if (array.length > 3)
                    {
                        keyVersion = String.format(Locale.getDefault(), "KEY_%s_%s_%s_VERSION",
                              array[0], array[1], array[2]);
                    } else
                    {
                        keyVersion = "KEY_VERSION";
                    }
                } else
                {
                    keyVersion = "KEY_VERSION";
                }
                String requestPath = String.format(Locale.getDefault(),
                      "%s/firmware/%s/%s"
                      , firmwareHost()
                      , deviceType
                      , keyVersion);
                URL url = new URL(requestPath);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Only a 5 s connect timeout is set; reads use the connection's default timeout.
                conn.setConnectTimeout(5 * 1000);
                int code = conn.getResponseCode();
                // Only status 200 is read. The whole body is buffered and parsed, and a null parse
                // result is replaced by a default bean, so subscribers always receive a non-null
                // value. Any other status becomes a ConnectException.
                if (code == 200)
                {
                    int contentLength = conn.getContentLength();
                    ByoneLogger.e(TAG, "contentLength: %d", contentLength);

                    InputStream inputStream = conn.getInputStream();
                    ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) != -1)
                    {
                        swapStream.write(buffer, 0, length);
                    }
                    inputStream.close();
                    swapStream.close();
                    conn.disconnect();
                    byte[] data = swapStream.toByteArray();
                    Bell2ForcedBean forcedBean = Bell2ForcedBean
                          .parse(new String(data));
                    if (forcedBean == null)
                    {
                        forcedBean = new Bell2ForcedBean();
                    }
                    ByoneLogger.e(TAG, "forcedBean: " + forcedBean.toString());
                    emitter.onNext(forcedBean);
                } else
                {
                    ByoneLogger.e(TAG, "version: 网络错误");
                    emitter.onError(new ConnectException());
                }
                emitter.onComplete();
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取升级文件
     *
     * @param deviceType 设备类型
     * @param version    版本号
     * @param localMD5   升级文件的md5
     */
    public Observable<String> getUpgradeFile(final String deviceType,
                                             final String version,
                                             final String localMD5)
    {
        return Observable.create(new ObservableOnSubscribe<String>()
        {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception
            {
                // Builds host/firmware/<type>/app.<version>.bin; the same file name is sent to the
                // device in the TCP header.
                String requestPath = String.format(Locale.getDefault(), "%s%s/app.%s.bin",
                      firmwareHost() + "/firmware/",
                      deviceType, version);
                URL url = new URL(requestPath);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5 * 1000);
                int code = conn.getResponseCode();
                int contentLength = conn.getContentLength();
                ByoneLogger.e(TAG, "contentLength=" + contentLength);
                if (code == 200)
                {
                    showUpdateProgressDialog(mUpdateProgress);
                    InputStream inputStream = conn.getInputStream();
                    ByoneLogger.e(TAG, "conn.getContentLength(): %d", conn.getContentLength());
                    MessageDigest md5Digest = MessageDigest.getInstance("MD5");
                    ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4 * 1024];
                    int length;
                    // Each chunk is both buffered and fed to the MD5 digest. Progress is the
                    // BigDecimalUtil.div ratio of bytes so far to contentLength, times 100,
                    // formatted without decimals; a ratio of 0.3 gives "30".
                    while ((length = inputStream.read(buffer)) != -1)
                    {
                        swapStream.write(buffer, 0, length);
                        md5Digest.update(buffer, 0, length);
                        String progress = String.format(Locale.getDefault(), "%.0f",
                              BigDecimalUtil.div(swapStream.size(), contentLength, 2, 1) * 100.0);
                        ByoneLogger.e(TAG, "下载进度: %s/%s %s", swapStream.size(),
                              contentLength, progress);
                        showUpdateProgressDialog(progress);
                    }
                    inputStream.close();
                    swapStream.close();
                    conn.disconnect();
                    byte[] data = swapStream.toByteArray();
                    byte[] digest = md5Digest.digest();
                    String md5 = FileMD5Helper.bytesToHexString(digest);
                    ByoneLogger.e(TAG, "data：%d, md5: %s ---> md52: %s",
                          data.length, localMD5, md5);
                    // The hex digest is compared with the expected MD5 ignoring case. Only on a
                    // match is the file sent to the device, and that happens before the result is
                    // emitted. A mismatch fails with an IOException and nothing is sent.
                    if (md5 != null && md5.equalsIgnoreCase(localMD5))
                    {
                        String remoteFileName = String.format("app.%s.bin", version);
                        // Blocks on this io thread until the whole image has been written. An
                        // IOException thrown here leaves subscribe and reaches the subscriber as
                        // onError.
                        sendFile2Tcp(remoteFileName, localMD5, contentLength, data);
                        emitter.onNext(md5);
                    } else
                    {
                        ByoneLogger.e(TAG, "md5 mismatch");
                        emitter.onError(new IOException("md5 mismatch"));
                    }
                } else
                {
                    ByoneLogger.e(TAG, "网络异常");
                    emitter.onError(new ConnectException());
                }
                emitter.onComplete();
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends a 68-byte header followed by the data in 4 KiB chunks. The header is the file name,
     * zero-padded or cut to 32 bytes; the length as 4 little-endian bytes, so 0x00012345 goes out
     * as 45 23 01 00; and the MD5 text in 32 bytes. The port comes from an integer system property
     * and defaults to 10005.
     */
    public void sendFile2Tcp(String fileName, String localMD5, int contentLength, byte[] data) throws IOException
    {
        try
        {
            Socket client = new Socket(mSearchDeviceBean.ip, Integer.getInteger("shix.bell.upgrade.port", 10005));
            OutputStream outputStream = client.getOutputStream();
            byte[] fileNameBytes = Arrays.copyOf(fileName.getBytes(), 32);
            byte[] contentLengthBytes = new byte[4];
            contentLengthBytes[3] = (byte) (0xff & (contentLength >> 24));
            contentLengthBytes[2] = (byte) (0xff & (contentLength >> 16));
            contentLengthBytes[1] = (byte) (0xff & (contentLength >> 8));
            contentLengthBytes[0] = (byte) (0xff & (contentLength));
            byte[] md5Bytes = Arrays.copyOf(localMD5.getBytes(), 32);
            outputStream.write(fileNameBytes);
            outputStream.write(contentLengthBytes);
            outputStream.write(md5Bytes);

            InputStream inputStream = new ByteArrayInputStream(data);
            byte[] buffer = new byte[4 * 1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1)
            {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
            client.close();
        } catch (IOException e)
        {
            e.printStackTrace();
            // The stack trace is printed and the exception rethrown, so the calling observable
            // still fails.
            throw e;
        }
    }


    /** The firmware server; the setting "shix.bell.firmware.host" points it elsewhere. */
    private static String firmwareHost()
    {
        return System.getProperty("shix.bell.firmware.host", "http://firmware.example");
    }


    /**
     * Stops the device search; it does not cancel a download or a transfer already in progress.
     */
    public void release()
    {
        EvtenorBellP2P.getInstance().stopSearchDevice();
    }
}
