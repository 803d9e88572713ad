/*
 * Lists a device's cloud-stored records from OSS and lets the user view, select and delete them.
 * Loading first lists date folders under a newer path layout, then under an older one, and merges
 * both into mDateList; the first date is then shown and its files are listed, and picking another
 * date in the popup lists that date's files. Every listing that passes this fragment as its
 * callback returns to onSuccess/onFailure, which tell a date listing from a file listing by the
 * request delimiter. Records open as a video (downloaded and cached first) or as an image through
 * a signed URL; edit mode selects and deletes records, and the format dialog deletes every key
 * returned by two device-wide listings.
 */
package com.elderix.shix.ui.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elderix.shix.R;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.bean.RemoteRecordBean;
import com.elderix.shix.bean.RemoteRecordDateBean;
import com.elderix.shix.constant.Bell2DeviceType;
import com.elderix.shix.oss.OSSApi;
import com.elderix.shix.oss.OSSClientHelper;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.ui.video.VideoPlayerActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.DateUtil;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.fragment.LazyLoadFragment;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 远程云存储
 */
public class RemoteCloudRecordFragment extends LazyLoadFragment implements OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>, OnItemClickListener {

    @BindView(R.id.rcy_local_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.cl_date_parent)
    ConstraintLayout mClDate;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.img_record_format)
    ImageView mImgDeleteAll;

    @BindView(R.id.btn_bottom_select_all)
    Button mBtnSelectAll;
    @BindView(R.id.btn_bottom_delete)
    Button mBtnDelete;

    /**
     * Built in initView with this fragment and mAdapterList, so the adapter and this class share
     * one list object and every change must be followed by a notify.
     */
    private RemoteRecordAdapter mAdapter;
    private SelectDatePopupWindow mSelectDatePopupWindow;

    /**
     * Holds the rows shown for the current date; it is only cleared, filled or trimmed on the UI
     * thread, and it is the list that select-all and delete walk.
     */
    private List<MultiItemEntity> mAdapterList = new ArrayList<>();
    /**
     * Dates from both path layouts; newer-layout dates come first, so index 0 is the date loaded
     * by default and popup positions index straight into this list.
     */
    private List<RemoteRecordDateBean> mDateList = new ArrayList<>();

    private boolean mIsVideo = false;
    private boolean mIsEditState = false;

    private RemoteRecordActivity mRemoteRecordActivity;
    /**
     * Reused for every date and file listing, so it only holds the latest request; the timeout and
     * onDestroyView can cancel only that one.
     */
    private OSSAsyncTask<ListObjectsResult> mOssRecordTask;
    private OSSAsyncTask<GetObjectResult> mOssDownloadTask;
    private OSSAsyncTask<ListObjectsResult> mOssAllRecordTask;

    private TwoBtnDialog mFormatDialog;


    /**
     * Reports whether edit (selection) mode is on; showEditView flips it.
     */
    public boolean isEditState() {
        return mIsEditState;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_remote_record;
    }

    @Override
    protected void loadData() {
        ByoneLogger.e(TAG, "loadData*****");
        // Nothing is requested without a network, or while ConnectUtil.isDeviceWifi() is true; the
        // loader is then never shown, so there is nothing to stop.
        if (NetworkUtils.isConnected() && !ConnectUtil.isDeviceWifi()) {

            ByoneLoader.showLoading(mRemoteRecordActivity);
            // Arms the 8000 ms timeout; onSuccess and onFailure remove it, so it only fires if the
            // first date listing has not answered by then.
            EvteNor.getHandler().postDelayed(mTimeoutRunnable, 8 * 1000);
            if (mIsVideo) {
                mOssRecordTask = OSSApi.getNewVideoRecordDate(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mDeviceType, this);
            } else {
                mOssRecordTask = OSSApi.getNewAlarmCallRecordDate(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mDeviceType, this);
            }

        }
    }

    /**
     * Runs on the shared handler after 8 seconds: it hides the loader and cancels the current
     * listing only if it has not finished yet.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ByoneLoader.stopLoading();
            if (mOssRecordTask != null && !mOssRecordTask.isCompleted()) {
                mOssRecordTask.cancel();
            }
        }
    };

    /**
     * Lists the files of one date. The display form is turned back into the folder name, e.g.
     * "1234-56-78" becomes "12345678", and the request is picked by record kind (video or alarm
     * call) and by which path layout the date came from.
     */
    private void getDateRecords(RemoteRecordDateBean bean) {
        String date = bean.date.replace("-", "");
        if (mIsVideo) {
            if (bean.isNewPath) {
                mOssRecordTask = OSSApi.getNewVideoRecord(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mDeviceType, date, this);
            } else {
                mOssRecordTask = OSSApi.getVideoRecord(mRemoteRecordActivity.mDid, date, this);
            }
        } else {
            if (bean.isNewPath) {
                mOssRecordTask = OSSApi.getNewAlarmCallRecords(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mDeviceType, date, this);
            } else {
                mOssRecordTask = OSSApi.getAlarmCallRecords(mRemoteRecordActivity.mDid, date, this);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

        // The host must be a RemoteRecordActivity: its mDid and mDeviceType are read by every OSS
        // request here.
        mRemoteRecordActivity = (RemoteRecordActivity) getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RemoteRecordAdapter(this,mAdapterList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Device type 12 switches the whole fragment to video records (.avi, player); every other
        // type uses image records (.jpg, viewer).
        mIsVideo = mRemoteRecordActivity.mDeviceType == 12;

        mTxtDate.setText(DateUtil.getDateYYYY_MM_dd());
        // The date bar stays hidden until at least one date has been found, or after a format.
        mClDate.setVisibility(View.GONE);

        // The tag is the select-all state: 0 means the next tap selects all, 1 means the next tap
        // clears all.
        mBtnSelectAll.setTag(0);

        mImgDeleteAll.setVisibility(View.VISIBLE);

        mSelectDatePopupWindow = new SelectDatePopupWindow(mRemoteRecordActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RemoteRecordDateBean bean = mDateList.get(position);
                // Tapping the date already shown does nothing; any other date clears the rows at
                // once and lists that date's files, which later stops the loader.
                if (!mTxtDate.getText().equals(bean.date)) {

                    ByoneLoader.showLoading(mRemoteRecordActivity);

                    mTxtDate.setText(bean.date);
                    mAdapterList.clear();
                    mAdapter.notifyDataSetChanged();

                    getDateRecords(bean);
                }
            }
        });

    }

    /**
     * Shared by both nested callbacks of deleteDeviceAllRecords so keys from the two listings pile
     * into one list; it is cleared at the start of each format.
     */
    private List<String> mDeletePathList = new ArrayList<>();

    /**
     * Lists every key for the device under the newer layout, and only after that succeeds lists
     * the older layout, so deletion starts once both key sets are in hand. A failure at either
     * step stops the loader and shows a failure toast, and nothing is deleted.
     */
    private void deleteDeviceAllRecords() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }
        mDeletePathList.clear();

        ByoneLoader.showLoading(mRemoteRecordActivity);

        mOssAllRecordTask = OSSApi.getNewAlarmCallDeviceAllRecords(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mDeviceType, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {

                // Keys are walked from last to first; the order does not matter here because every
                // key is deleted.
                for (int i = result.getObjectSummaries().size() - 1; i >= 0; i--) {
                    String filePath = result.getObjectSummaries().get(i).getKey();
                    ByoneLogger.e(TAG, "delete path: " + filePath);
                    mDeletePathList.add(filePath);
                }

                mOssAllRecordTask = OSSApi.getAlarmCallDeviceAllRecords(mRemoteRecordActivity.mDid, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
                    @Override
                    public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                        for (int i = result.getObjectSummaries().size() - 1; i >= 0; i--) {
                            String filePath = result.getObjectSummaries().get(i).getKey();
                            ByoneLogger.e(TAG, "delete path: " + filePath);
                            mDeletePathList.add(filePath);
                        }

                        handleDeleteDeviceAllFile(mDeletePathList);
                    }

                    @Override
                    public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {

                        mRemoteRecordActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ByoneLoader.stopLoading();
                                ToastUtils.showShort(R.string.failure);
                            }
                        });

                    }
                });
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                mRemoteRecordActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ByoneLoader.stopLoading();
                        ToastUtils.showShort(R.string.failure);
                    }
                });
            }
        });
    }

    /**
     * 显示/隐藏编辑底部视图
     */
    public void showEditView() {

        // Returns early while the bound views are null, so this is a no-op before initView has
        // run.
        if (mBtnSelectAll == null) {
            return;
        }

        // Flips the mode and shows or hides both bottom buttons; the adapter, built with this
        // fragment, is redrawn so rows can follow the new mode.
        mIsEditState = !mIsEditState;
        mBtnSelectAll.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mBtnDelete.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MultiItemEntity item = (MultiItemEntity) adapter.getData().get(position);

        // Only rows of item type 23 are record entries that can be selected or opened; other row
        // types are ignored.
        if (item.getItemType() == 23) {
            RemoteRecordBean bean = (RemoteRecordBean) item;

            // In edit mode a tap only toggles the row's selection, for handleSelectAll and
            // handleDeleteFile to act on.
            if (mIsEditState) {
                bean.isSelected = !bean.isSelected;
                mAdapter.notifyDataSetChanged();
            } else {

                if (mIsVideo) {

                    // The local cache name comes from the record time with spaces and colons
                    // turned into underscores, e.g. "a b:c" becomes "a_b_c.avi"; the same name is
                    // checked, downloaded to and played.
                    String saveFileName = bean.time.replace(" ", "_").replace(":", "_") + ".avi";

                    // A video already cached on disk plays at once with no network call; otherwise
                    // it is downloaded first.
                    if (Bell2FileHelper.remoteVideoIsExists(saveFileName)) {
                        File file = new File(Bell2FileHelper.getRemoteVideoSavePath(saveFileName));
                        VideoPlayerActivity.play(getContext(), file.getAbsolutePath());

                    } else {
                        //文件下载
                        mOssDownloadTask = OSSApi.downloadFile(bean.fileName, saveFileName, new OSSProgressCallback<GetObjectRequest>() {
                            @Override
                            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                                ByoneLogger.e(TAG, "onProgress: currentSize: %d;  totalSize: %d ", currentSize, totalSize);

                                // Playback starts only once the whole file has arrived. An error
                                // reply's body is counted too, but then no file was saved.
                                if (currentSize == totalSize && Bell2FileHelper.remoteVideoIsExists(saveFileName)) {
                                    File file = new File(Bell2FileHelper.getRemoteVideoSavePath(saveFileName));
                                    VideoPlayerActivity.play(getContext(), file.getAbsolutePath());
                                }
                            }
                        });
                    }
                } else {
                    // Used as is only if signing below throws ClientException; otherwise it is
                    // replaced by a signed URL.
                    String url = "http://record-bucket.example/" + bean.fileName;
                    try {

                        // Signs the object key with an expiry of 3600 seconds, so the viewer gets
                        // a link valid for one hour.
                        url = OSSClientHelper.getInstance().getOSSClient().presignConstrainedObjectURL("example-record-bucket", bean.fileName, 3600);

                        ByoneLogger.e(TAG, " 签名 url created");
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }

                    CheckPhotoActivity.startActivity(mRemoteRecordActivity, url);
                }
            }
        }

    }

    /**
     * Shared callback for all date and file listings. A request whose delimiter is exactly "/" is
     * a date-folder listing, whose common prefixes are dates; a null, empty or other delimiter
     * marks a listing of one date's files.
     */
    @Override
    public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
        ByoneLogger.e(TAG, "oss onSuccess");

        // Any answer clears the pending timeout, so a slow later request in the chain has no
        // timeout.
        EvteNor.getHandler().removeCallbacks(mTimeoutRunnable);

        if (TextUtils.isEmpty(request.getDelimiter()) || !request.getDelimiter().equals("/")) {
            ByoneLogger.e(TAG, "处理日期具体文件: %s", result.toString());
            handleDateAllFile(result);

        } else {
            ByoneLogger.e(TAG, "处理日期: %s", result.getPrefix());
            ByoneLogger.e(TAG, "处理日期: getDelimiter --> %s", request.getDelimiter());
            handleAllDate(result);
        }
    }

    /**
     * Turns one date-folder listing into date beans. An answer for the newer layout clears
     * mDateList, starts the older-layout listing and adds its own dates; the older-layout answer
     * adds its dates last and then drives the UI, so the popup holds newer-layout dates first.
     */
    private void handleAllDate(ListObjectsResult result) {

        // Newer-layout prefixes begin with "record/" plus the device type string; the flag is kept
        // on each bean so getDateRecords later picks the matching request.
        boolean isNewPath = result.getPrefix().startsWith("record/" + Bell2DeviceType.getDeviceTypeString(mRemoteRecordActivity.mDeviceType));

        if (isNewPath) {
            mDateList.clear();
            if (mIsVideo) {
                mOssRecordTask = OSSApi.getVideoRecordDate(mRemoteRecordActivity.mDid, this);
            } else {
                mOssRecordTask = OSSApi.getAlarmCallRecordDate(mRemoteRecordActivity.mDid, this);
            }
        }

        // Common prefixes are read from last to first, so each layout's dates land in mDateList in
        // the reverse of listing order.
        for (int i = result.getCommonPrefixes().size() - 1; i >= 0; i--) {

            // Strips the parent prefix and slashes from each folder, e.g. prefix "p/" with folder
            // "p/12345678/" gives "12345678".
            String date = result.getCommonPrefixes().get(i).replace(result.getPrefix(), "").replace("/", "");

            RemoteRecordDateBean bean = new RemoteRecordDateBean(date, result.getPrefix(), isNewPath);

            // Folders shorter than 8 characters are dropped; the rest show their first 8
            // characters as "1234-56-78" for the folder "12345678".
            if (date.length() >= 8) {
                bean.date = String.format(Locale.getDefault(), "%s-%s-%s", date.substring(0, 4), date.substring(4, 6), date.substring(6, 8));
                mDateList.add(bean);
            }
        }

        if (!isNewPath) {
            mRemoteRecordActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips the UI update if the fragment is being torn down or the popup is gone.
                    if (isDestroying() || mSelectDatePopupWindow == null) {
                        return;
                    }

                    mSelectDatePopupWindow.update(mDateList);

                    // With no dates at all the loader is stopped here, since no file listing will
                    // follow to stop it.
                    if (mDateList.isEmpty()) {
                        ByoneLoader.stopLoading();
                    }
                    if (mDateList != null && !mDateList.isEmpty()) {
                        RemoteRecordDateBean bean = mDateList.get(0);

                        mTxtDate.setText(bean.date);
                        mClDate.setVisibility(View.VISIBLE);

                        // The first date is loaded by default; its file listing stops the loader
                        // when it returns.
                        getDateRecords(bean);
                    }
                }
            });
        }
    }

    /**
     * Builds record rows from one date's file listing, walking keys from last to first. Only keys
     * with the expected suffix count ("avi" for video, "jpg" for images, or "j" when a key ends in
     * ".j"); the part before that suffix, with every "-" removed, must be at least 16 characters
     * to be parsed.
     */
    private void handleDateAllFile(ListObjectsResult result) {
        List<MultiItemEntity> list = new ArrayList<>();

        ByoneLogger.e(TAG, "oss onSuccess: size = " + result.getObjectSummaries().size());
        for (int i = result.getObjectSummaries().size() - 1; i >= 0; i--) {
            String filePath = result.getObjectSummaries().get(i).getKey();

            String suffix = mIsVideo ? "avi" : "jpg";

            if (filePath.endsWith(".j")) {
                suffix = "j";
            }


            if (TextUtils.isEmpty(filePath) || !filePath.endsWith(suffix)) {
                continue;
            }

            // split takes a regex, hence the escaped dot; index 0 keeps only the text before the
            // first ".suffix" match.
            String fileName = filePath.split("\\." + suffix)[0].replaceAll("-", "");

            int length = fileName.length();

            // the name ends with a 14-digit timestamp followed by a one-digit value
            if (length >= 16) {
                // For a name ending in "12345678901234" + "5", the 14 characters before the last
                // one are the timestamp turned into the display time, and "5" is the duration.
                String date = DateUtil.remoteCloudFileName2Date(fileName.substring(length - 15, length - 1));

                // Used when the last character is not a digit; a digit 0 to 9 replaces it.
                int duration = 2;
                try {
                    duration = Integer.parseInt(fileName.substring(length - 1, length));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                list.add(new RemoteRecordBean(date, duration, filePath, false));
            }
        }

        // A new list is built on the OSS callback thread; the adapter list, the notify and the
        // loader are updated on the UI thread.
        mRemoteRecordActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ByoneLoader.stopLoading();
                ByoneLogger.e(TAG, "oss onSuccess: notifyDataSetChanged  ");
                mAdapterList.clear();
                mAdapterList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes each collected key when there is a network and ConnectUtil.isDeviceWifi() is false,
     * then clears the rows and hides the date bar on the UI thread; otherwise it only hints to
     * open the network. mDateList is left as it is.
     */
    private void handleDeleteDeviceAllFile(List<String> deletePathList) {

        if (deletePathList == null) {
            return;
        }

        if (NetworkUtils.isConnected() && !ConnectUtil.isDeviceWifi()) {

            for (String path : deletePathList) {
                ByoneLogger.e(TAG, "delete path: " + path);
                // One deleteRecord call per key; the shown code reports success once every call
                // has been made.
                OSSApi.deleteRecord(path);
            }

            mRemoteRecordActivity.runOnUiThread(() -> {

                ByoneLoader.stopLoading();
                ToastUtils.showShort(R.string.success);
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
                mClDate.setVisibility(View.GONE);

            });
        } else {
            mRemoteRecordActivity.runOnUiThread(() -> {

                ToastUtils.showShort(R.string.please_open_network);
                ByoneLoader.stopLoading();
            });
        }
    }


    @OnClick({R.id.img_record_format, R.id.cl_date_parent, R.id.btn_bottom_select_all, R.id.btn_bottom_delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.img_record_format:
                showFormatDialog();
                break;

            case R.id.cl_date_parent:
                // The date popup opens only when at least one date has been loaded.
                if (mSelectDatePopupWindow == null || mDateList.isEmpty()) {
                    return;
                }
                mSelectDatePopupWindow.show(view);
                break;

            case R.id.btn_bottom_select_all:
                handleSelectAll();
                break;
            case R.id.btn_bottom_delete:
                handleDeleteFile();
                break;
            default:
                break;
        }
    }


    /**
     * Shared failure path for every listing started with this fragment as callback: it cancels the
     * timeout and hides the loader, and the list is left as it was.
     */
    @Override
    public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
        ByoneLogger.e(TAG, "oss onFailure");
        EvteNor.getHandler().removeCallbacks(mTimeoutRunnable);
        mRemoteRecordActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ByoneLoader.stopLoading();
            }
        });

    }

    /**
     * Flips the select-all tag and applies it to every record row, so taps alternate between
     * select all and clear all. An empty list returns before the tag flips.
     */
    private void handleSelectAll() {

        if (mAdapterList.isEmpty()) {
            return;
        }
        int tag = (int) mBtnSelectAll.getTag();
        if (tag == 0) {
            tag = 1;
        } else {
            tag = 0;
        }
        mBtnSelectAll.setTag(tag);

        for (MultiItemEntity item : mAdapterList) {
            if (item instanceof RemoteRecordBean) {
                RemoteRecordBean bean = (RemoteRecordBean) item;
                bean.isSelected = tag == 1;
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes every selected record's key, then drops those rows from the shared list and redraws.
     * With nothing selected it does nothing and shows no toast, and edit mode stays on either way.
     */
    private void handleDeleteFile() {

        if (mAdapterList.isEmpty()) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }

        List<RemoteRecordBean> selectedList = new ArrayList<>();

        for (MultiItemEntity item : mAdapterList) {
            if (item instanceof RemoteRecordBean) {
                RemoteRecordBean bean = (RemoteRecordBean) item;
                if (bean.isSelected) {

                    selectedList.add(bean);
                }
            }
        }

        if (!selectedList.isEmpty()) {
            for (RemoteRecordBean bean : selectedList) {
                OSSApi.deleteRecord(bean.fileName);
            }

            mAdapterList.removeAll(selectedList);
            mAdapter.notifyDataSetChanged();

            ToastUtils.showShort(R.string.success);
        }
    }

    /**
     * 格式化云存储
     */
    private void showFormatDialog() {

        // Built once and reused; confirming with the right button runs the full delete in
        // deleteDeviceAllRecords.
        if (mFormatDialog == null) {
            mFormatDialog = TwoBtnDialog.create(mRemoteRecordActivity, String.format(Locale.getDefault(), "%s %s?", EvteNor.getString(R.string.cloud_storage), EvteNor.getString(R.string.format)), new TwoBtnDialog.SimpleClickListener() {
                @Override
                public void onRightBtnClick(View v) {
                    deleteDeviceAllRecords();
                }
            });
        }
        mFormatDialog.show();
    }

    @Override
    public void onDestroyView() {

        if (mSelectDatePopupWindow != null) {
            mSelectDatePopupWindow.dismiss();
        }

        // Unfinished tasks are cancelled before the views go away, and the timeout is removed so
        // it cannot fire against a destroyed view.
        if (mOssRecordTask != null && !mOssRecordTask.isCompleted()) {
            mOssRecordTask.cancel();
        }

        if (mOssDownloadTask != null && !mOssDownloadTask.isCompleted()) {
            mOssDownloadTask.cancel();
        }

        if (mOssAllRecordTask != null && !mOssAllRecordTask.isCompleted()) {
            mOssAllRecordTask.cancel();
        }

        EvteNor.getHandler().removeCallbacks(mTimeoutRunnable);
        super.onDestroyView();
    }
}
