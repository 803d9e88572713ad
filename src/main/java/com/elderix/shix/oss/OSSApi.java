/*
 * Builds requests against one record bucket for a device's photo and video objects and runs them
 * asynchronously on the shared OSSClientHelper client. The listing methods differ only in key
 * prefix, delimiter and page size, and they hand results to the caller's callback. The "New"
 * variants insert a device-type folder from Bell2DeviceType ahead of the device ID. deleteRecord
 * only logs its outcome, while downloadFile writes the object to a local file behind a loading
 * indicator. Every method returns the OSSAsyncTask to the caller.
 */
package com.elderix.shix.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.elderix.shix.constant.Bell2DeviceType;
import com.elderix.shix.util.Bell2FileHelper;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.loader.ByoneLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class OSSApi
{
    public final static String TAG = "OSSApi";

    //获取可视对讲设备拍摄图片的年份
    public static OSSAsyncTask<ListObjectsResult> getAlarmCallRecordDate(String deviceID,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        // With "/" as delimiter, the listing returns the next folder level under the prefix as
        // common prefixes rather than every object. No max-keys is set here, so the service's
        // default page size applies.
        listObjects.setDelimiter("/");
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/photos/",deviceID));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取可视对讲设备的所有的拍摄记录
    public static OSSAsyncTask<ListObjectsResult> getAlarmCallDeviceAllRecords(String deviceID,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        // Without a delimiter, this lists objects at every depth under record/<id>/, photos and
        // video alike, with at most 1000 keys in one response.
        listObjects.setMaxKeys(1000);
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/",deviceID));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取可视对讲设备拍摄的当前年份的照片详细信息
    public static OSSAsyncTask<ListObjectsResult> getAlarmCallRecords(String deviceID, String date,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        listObjects.setMaxKeys(1000);
        // Lists photo objects in one date folder, e.g. device d1 and date <date> give the prefix
        // record/d1/photos/<date>/.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/photos/%s/",deviceID,date));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取当前可视对讲设备有视频记录的年份(日历的第一级)
    public static OSSAsyncTask<ListObjectsResult> getVideoRecordDate(String deviceID,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        // The delimiter makes this return the date folders under record/<id>/video/, which form
        // the first calendar level.
        listObjects.setDelimiter("/");
        listObjects.setMaxKeys(1000);
        listObjects.setPrefix("record/" + deviceID + "/video/");
        // This later setPrefix call decides the prefix that is sent, because it replaces the value
        // set on the line above.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/video/",deviceID));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取当期可视对讲设备下的视频记录
    public static OSSAsyncTask<ListObjectsResult> getVideoRecord(String deviceID,String date,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        // Video listings return at most 600 keys per response, against 1000 for photos.
        listObjects.setMaxKeys(600);
        listObjects.setPrefix("record/" + deviceID + "/video/" + date + "/");
        // As in getVideoRecordDate, this call sets the prefix actually sent, here
        // record/<id>/video/<date>/.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/video/%s/",deviceID,date));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取可视对讲设备拍摄图片的年份
    public static OSSAsyncTask<ListObjectsResult> getNewAlarmCallRecordDate(String deviceID,int deviceType,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        listObjects.setDelimiter("/");
        // The key order is type, then device ID, e.g. record/<type>/<id>/photos/, where the type
        // string comes from Bell2DeviceType.getDeviceTypeString(deviceType).
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/%s/photos/", Bell2DeviceType.getDeviceTypeString(deviceType),deviceID));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取可视对讲设备的所有的拍摄记录
    public static OSSAsyncTask<ListObjectsResult> getNewAlarmCallDeviceAllRecords(String deviceID,int deviceType,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        listObjects.setMaxKeys(1000);
        // Lists every object, photos and video, under the device's type folder, with up to 1000
        // keys.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/%s/", Bell2DeviceType.getDeviceTypeString(deviceType),deviceID));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取可视对讲设备拍摄的当前年份的照片详细信息
    public static OSSAsyncTask<ListObjectsResult> getNewAlarmCallRecords(String deviceID,int deviceType, String date,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        listObjects.setMaxKeys(1000);
        // Lists the photo objects under record/<type>/<id>/photos/<date>/.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/%s/photos/%s/",Bell2DeviceType.getDeviceTypeString(deviceType),deviceID,date));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取当前可视对讲设备有视频记录的年份(日历的第一级)
    public static OSSAsyncTask<ListObjectsResult> getNewVideoRecordDate(String deviceID,int deviceType,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        listObjects.setDelimiter("/");
        listObjects.setMaxKeys(1000);
        // Returns the date folders under the device's video path, as getVideoRecordDate does for
        // the layout without a type folder.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/%s/video/",Bell2DeviceType.getDeviceTypeString(deviceType),deviceID));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //获取当期可视对讲设备下的视频记录
    public static OSSAsyncTask<ListObjectsResult> getNewVideoRecord(String deviceID,int deviceType,String date,OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> completedCallback)
    {
        final ListObjectsRequest listObjects = new ListObjectsRequest("example-record-bucket");
        listObjects.setMaxKeys(600);
        // Lists the video objects in one date folder under the type-prefixed path, with at most
        // 600 keys.
        listObjects.setPrefix(String.format(Locale.getDefault(),"record/%s/%s/video/%s/",Bell2DeviceType.getDeviceTypeString(deviceType),deviceID,date));
        return OSSClientHelper.getInstance().getOSSClient().asyncListObjects(listObjects,completedCallback);
    }

    //删除当前的记录
    public static OSSAsyncTask<DeleteObjectResult> deleteRecord(String fileRemotePath)
    {
        DeleteObjectRequest delete = new DeleteObjectRequest("example-record-bucket", fileRemotePath);
        // The outcome is only logged together with the key, so the caller learns nothing about
        // success or failure beyond the returned task.
        return OSSClientHelper.getInstance().getOSSClient().asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {

            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                ByoneLogger.e(TAG,"asyncDelObject  success:  %s",fileRemotePath);
            }
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ByoneLogger.e(TAG,"asyncDelObject  fail:  %s",fileRemotePath);
            }
        });
    }

    /**
     * 远程下载文件到本地
     * @param fileRemotePath
     * @param localFileName
     */
    public static OSSAsyncTask<GetObjectResult> downloadFile(String fileRemotePath, String localFileName, OSSProgressCallback<GetObjectRequest> progressCallback)
    {
        // 创建GetObjectRequest对象。
        ByoneLoader.showLoading(ActivityUtils.getTopActivity());

        // The loading indicator shown on the top activity just above is stopped in the success
        // handler's finally block or in a failure branch.
        GetObjectRequest get = new GetObjectRequest("example-record-bucket", fileRemotePath);
        if(progressCallback != null)
        {
            // The progress callback is optional; without it the download runs with no progress
            // reports.
            get.setProgressListener(progressCallback);
        }
        // 异步获取文件
        return OSSClientHelper.getInstance().getOSSClient().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                // Streams the body in reads of at most 2048 bytes until read returns -1; for
                // example, a 5000-byte object could arrive as 2048, 2048 and 904 bytes.
                byte[] buffer = new byte[2048];
                int len;
                FileOutputStream fos = null;
                String savePath = null;
                try {
                    // The local path comes from
                    // Bell2FileHelper.getRemoteVideoSavePath(localFileName); createOrExistsFile
                    // makes sure the file exists, and FileOutputStream then truncates any earlier
                    // content.
                    savePath = Bell2FileHelper.getRemoteVideoSavePath(localFileName);
                    FileUtils.createOrExistsFile(savePath);
                    // 自己的保存路径
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    //将buffer的数据写入到fos目标文件
                    fos.flush();
                    ByoneLogger.e("onSuccess", "文件下载成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    ByoneLogger.e("onSuccess", "文件下载失败");
                    // A partly written file is deleted, so a failed download leaves no truncated
                    // copy behind.
                    if (savePath != null) {
                        new File(savePath).delete();
                    }
                } finally {
                    // Both streams are closed whether or not writing succeeded, and the loading
                    // indicator is stopped last.
                    try {
                        if (fos != null)
                            fos.close();
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByoneLoader.stopLoading();
                }
            }

            // Client errors, such as network failures, and service errors, with their error code,
            // request ID, host ID and raw message, are logged separately, and each of those
            // branches stops the loading indicator.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    ByoneLogger.e("clientExcepion", clientException.getMessage());
                    ByoneLoader.stopLoading();
                }
                if (serviceException != null) {
                    // 服务异常
                    ByoneLogger.e("ErrorCode", serviceException.getErrorCode());
                    ByoneLogger.e("RequestId", serviceException.getRequestId());
                    ByoneLogger.e("HostId", serviceException.getHostId());
                    ByoneLogger.e("RawMessage", serviceException.getRawMessage());
                    ByoneLoader.stopLoading();
                }
            }
        });
    }

}
