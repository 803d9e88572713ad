/*
 * Builds and creates the folder layout under Constants.FILE_DIR_PATH. There the app keeps its UUID
 * file, videos, snapshots, per-device recording pictures, device pictures and downloaded remote
 * videos, and this class writes bitmaps into it as JPEGs. Most folder getters create the folder on
 * demand and return an empty string when that fails; the file-path builders join such a folder
 * with a name without creating the file. The save methods return cold Observables that do the disk
 * write on the io scheduler, deliver a single true or false on the main thread and then complete;
 * the Void variants subscribe with no handlers.
 */
package com.elderix.shix.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.elderix.shix.constant.Constants;
import com.evtenor.lib.log.ByoneLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Bell2FileHelper {

    /**
     * This is the root of every path built here, and each helper joins onto it with a single
     * slash.
     */
    private static final String FILE_DIR_PATH = Constants.FILE_DIR_PATH;

    private static final String TAG = Bell2FileHelper.class.getSimpleName();


    //扫描媒体文件
    public static void refreshMediaFile(Context context, String path) {
        // The broadcast asks the media scanner to index the single file at path, so the media
        // store picks up a newly saved picture or video.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    //UUID 存储在SD卡中
    public static String getSdCardUUID() {
        // Resolves to <root>/uuid.txt and returns null when the file is absent, so callers can
        // tell an unsaved UUID from a stored one.
        final String uuidPath = String.format(Locale.getDefault(), "%s%s%s", FILE_DIR_PATH, "/", "uuid.txt");
        //判断路径是否存在
        if (FileUtils.isFileExists(uuidPath)) {
            return FileIOUtils.readFile2String(uuidPath);
        }
        return null;
    }

    public static void saveSdCardUUID(String uuid) {
        final String uuidPath = String.format(Locale.getDefault(), "%s%s%s", FILE_DIR_PATH, "/", "uuid.txt");
        // Writes only when no file exists yet, so the first UUID saved stays fixed and later calls
        // change nothing.
        if (FileUtils.isFileExists(uuidPath)) {
            return;
        } else {
            FileIOUtils.writeFileFromString(uuidPath, uuid);
        }
    }


    //视频文件总夹
    public static String getVideoDirPath() {
        final String path = String.format(Locale.getDefault(), "%s%s%s", FILE_DIR_PATH, "/", "video");
        // createOrExistsDir also succeeds for a folder that already exists; only a failed creation
        // yields the empty string instead of the path.
        if (!FileUtils.createOrExistsDir(path)) {
            return "";
        }
        return path;
    }

    //视频文件(日期)夹
    public static String getVideoDirPath(String date) {
        // Yields <root>/video/<date>, creating the missing folders; the date string is used as
        // given for the last level.
        final String path = String.format(Locale.getDefault(), "%s%s%s%s%s", FILE_DIR_PATH, "/", "video", "/", date);
        if (!FileUtils.createOrExistsDir(path)) {
            return "";
        }
        return path;
    }

    //视频唯一路径
    public static String getVideoFilePath(String fileName) {
        // The folder is today's date folder from DateUtil, so clip.mp4 lands in
        // <root>/video/<today>/clip.mp4. If the folder cannot be created, the prefix is empty and
        // the result is /clip.mp4.
        final String path = String.format(Locale.getDefault(), "%s%s%s",
                getVideoDirPath(DateUtil.getDateYYYY_MM_dd()), "/", fileName);
        ByoneLogger.e(TAG, "getSaveVideoFilePath: " + path);
        return path;
    }

    public static String getNewRecordVideoFilePath() {
        // The name is the result of DateUtil.date2FileName with .avi appended, giving
        // <root>/video/<today>/<that name>.avi.
        final String path = String.format(Locale.getDefault(), "%s%s%s%s",
                getVideoDirPath(DateUtil.getDateYYYY_MM_dd()), "/", DateUtil.date2FileName(), ".avi");
        ByoneLogger.e(TAG, "getSaveVideoFilePath: %s", path);
        return path;
    }


    //拍照（日期）文件夹
    public static String getTakePicDateDirPath(String date) {
        // Yields <root>/takePicture/<date>, or the empty string when the folder cannot be created.
        final String path = String.format(Locale.getDefault(), "%s%s%s%s%s", FILE_DIR_PATH, "/", "takePicture", "/", date);
        if (!FileUtils.createOrExistsDir(path)) {
            return "";
        }
        return path;
    }

    //拍照文件总夹
    public static String getTakePicDirPath() {
        final String path = String.format(Locale.getDefault(), "%s%s%s", FILE_DIR_PATH, "/", "takePicture");
        if (!FileUtils.createOrExistsDir(path)) {
            return "";
        }
        return path;
    }

    //拍照唯一路径
    public static String getTakePicFilePath(String fileName) {
        // Follows the same pattern as getVideoFilePath, but under today's takePicture folder.
        final String path = String.format(Locale.getDefault(), "%s%s%s",
                getTakePicDateDirPath(DateUtil.getDateYYYY_MM_dd()), "/", fileName);
        ByoneLogger.e(TAG, "getSaveTakePicFilePath: " + path);
        return path;
    }

    //录像（设备）文件夹
    public static String getRecordPicDirPath(String did) {
        // Pictures are grouped per device as <root>/<did>/recordPicture, and did goes in
        // unchanged, so it must be a valid folder name.
        final String path = String.format(Locale.getDefault(), "%s%s%s%s%s", FILE_DIR_PATH, "/", did, "/", "recordPicture");
        if (!FileUtils.createOrExistsDir(path)) {
            return "";
        }
        return path;
    }

    //设备新增图
    public static String getDevicePicPath(String did) {
        // Unlike the folder getters, this creates the file itself, <root>/<did>.jpg, so an empty
        // file exists before saveDeviceNewPic2SDCard writes into it. An empty string means
        // creation failed.
        final String path = String.format(Locale.getDefault(), "%s%s%s%s", FILE_DIR_PATH, "/", did, ".jpg");
        if (!FileUtils.createOrExistsFile(path)) {
            return "";
        }
        return path;
    }

    //录像图片唯一路径（根据时间）
    public static String getRecordPicFilePathFromTime(String did, String time) {
        // Spaces, hyphens and colons all become underscores, so a time YYYY-MM-DD hh:mm:ss maps to
        // YYYY_MM_DD_hh_mm_ss.jpg.
        String fileName = time.replace(" ", "_").replace("-", "_").replace(":", "_") + ".jpg";
        return getRecordPicFilePath(did, fileName);
    }

    //录像图片唯一路径（根据传入的文件名）
    public static String getRecordPicFilePath(String did, String fileName) {
        // fileName is taken as given, extension included, and appended to the device's
        // recordPicture folder.
        final String path = String.format(Locale.getDefault(), "%s%s%s",
                getRecordPicDirPath(did), "/", fileName);
        ByoneLogger.e(TAG, "getSaveRecordPicFilePath: " + path);
        return path;
    }

    //远程播放文件夹
    public static String getRemoteVideoSavePath(String fileName) {
        // Only builds <root>/remoteVideo/<fileName>; unlike the other getters, it does not create
        // the remoteVideo folder.
        return String.format(Locale.getDefault(), "%s%s%s%s%s", FILE_DIR_PATH, "/", "remoteVideo", "/", fileName);
    }

    public static boolean remoteVideoIsExists(String fileName) {
        // Uses the same path as getRemoteVideoSavePath and only checks whether a file exists
        // there.
        String path = String.format(Locale.getDefault(), "%s%s%s%s%s", FILE_DIR_PATH, "/", "remoteVideo", "/", fileName);
        return FileUtils.isFileExists(path);
    }

    //保存拍照至SD卡
    public static Observable<Boolean> saveTakePic2SDCard(String fileName, Bitmap bitmap) {
        // Nothing runs until subscription; the write then happens on an io thread, and its single
        // result is observed on the main thread.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The saved name is built from the current time at subscription, down to the
                // second, and the file lands in today's takePicture folder.
                final String timeName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
                final String filePath = Bell2FileHelper.getTakePicFilePath(timeName + ".jpg");
                FileOutputStream outputStream = null;
                try {
                    File file = new File(filePath);
                    outputStream = new FileOutputStream(file);
                    // Quality comes from ImageHelper for this bitmap, with 200 as its second
                    // argument; every save method here uses the same call.
                    int quality = ImageHelper.calculateQualityCompress(bitmap, 200);
                    boolean compressRst = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    // A true compress result emits true and a false one emits false. Flushing first
                    // gets the bytes written before success is reported.
                    if (compressRst) {
                        outputStream.flush();
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    // Any exception, such as an unwritable path, becomes a false result, so
                    // subscribers do not get onError from the write itself.
                    emitter.onNext(false);
                    emitter.onComplete();
                } finally {
                    // outputStream stays null when opening failed, so only an opened stream is
                    // closed. A close error is printed and does not change the result already
                    // emitted.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //保存新增设备图标至SD卡
    public static Observable<Boolean> saveDeviceNewPic2SDCard(final String did, final Bitmap bitmap) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // Uses getDevicePicPath, which pre-creates <root>/<did>.jpg; a picture already
                // saved for the same did is overwritten.
                final String filePath = Bell2FileHelper.getDevicePicPath(did);
                FileOutputStream outputStream = null;
                try {
                    File file = new File(filePath);
                    outputStream = new FileOutputStream(file);
                    int quality = ImageHelper.calculateQualityCompress(bitmap, 200);
                    boolean compressRst = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    if (compressRst) {
                        outputStream.flush();
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    emitter.onNext(false);
                    emitter.onComplete();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void saveDeviceNewPic2SDCardVoid(final String did, final Bitmap bitmap) {
        // Subscribing with no consumer starts the write and discards both the boolean result and
        // the returned Disposable.
        saveDeviceNewPic2SDCard(did, bitmap).subscribe();
    }

    public static void saveTakePic2SDCardVoid(String fileName, Bitmap bitmap) {
        // In this form the snapshot name still comes from the current time inside
        // saveTakePic2SDCard.
        saveTakePic2SDCard(fileName, bitmap).subscribe();
    }

    //保存录像图片至SD卡
    public static Observable<Boolean> saveRecordPic2SDCard(final String did, final Bitmap bitmap, final String fileName) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Writes to <root>/<did>/recordPicture/<fileName>; getRecordPicFilePathFromTime
                // gives the same layout when the name comes from a time string.
                final String filePath = Bell2FileHelper.getRecordPicFilePath(did, fileName);
                FileOutputStream outputStream = null;
                try {
                    File file = new File(filePath);
                    outputStream = new FileOutputStream(file);
                    int quality = ImageHelper.calculateQualityCompress(bitmap, 200);
                    boolean compressRst = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    if (compressRst) {
                        outputStream.flush();
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    emitter.onNext(false);
                    emitter.onComplete();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void saveRecordPic2SDCardVoid(final String did, final Bitmap bitmap, final String fileName) {
        // In this form, success or failure of the write is not reported to the caller.
        saveRecordPic2SDCard(did, bitmap, fileName).subscribe();
    }
}
