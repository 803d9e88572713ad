/*
 * Lists the non-empty date folders of one record type for a device and lets the user open, select
 * or delete them. initData reads the device name, device id and type from the intent, and initView
 * uses them, so initData has to run first. queryData scans the disk on an IO thread and refills
 * mDateList on the main thread, both at start and on every restart. The title bar's right button
 * toggles an edit state that shows a selection mark on each row and the bottom select-all and
 * delete buttons. Deletion removes whole folders in the background before dropping their rows.
 */
package com.elderix.shix.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.PictureRecordBean;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.SortUtil;
import com.elderix.shix.widget.SwipeMenuLayout;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录像/图片日期列表
 * One row per date folder under the pictures (record_type 0) or videos (record_type 1) folder. A
 * row opens RecordFileGridActivity for that date.
 */
public class RecordDateListActivity extends BaseActivity implements TitleBar.ITitleBarClickListener,
        OnItemChildClickListener {

    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;
    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_bottom_select_all)
    Button mBtnSelectAll;
    @BindView(R.id.btn_bottom_delete)
    Button mBtnDelete;

    /**
     * convert reads this at bind time, so every change to it is followed by a full adapter
     * refresh.
     */
    private boolean mIsEditState = false;
    // file: 日期文件夹；name: 日期
    private List<PictureRecordBean> mDateList = new ArrayList<>();
    /**
     * Built over mDateList in initAdapter; that list is only cleared, refilled or trimmed and
     * never replaced.
     */
    private BaseQuickAdapter<PictureRecordBean, BaseViewHolder> mAdapter;
    private String mName;
    /**
     * Not shown anywhere here; it is only passed on to RecordFileGridActivity.
     */
    private String mDid;
    /**
     * Falls back to 0, the pictures folder, when the intent has no record_type extra.
     */
    private int mType;

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview_record;
    }

    @Override
    protected void initData() {
        mName = getIntent().getStringExtra("device_name");
        mDid = getIntent().getStringExtra("device_did");
        mType = getIntent().getIntExtra("record_type", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.mTxtTitle.setText(mName);
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        mTitleBar.mTxtRight.setText(R.string.main_edit);
        mTitleBar.mTxtRight.setVisibility(View.VISIBLE);

        // Tag 0 means the next select-all press selects every date; onViewClicked casts the tag
        // back to int.
        mBtnSelectAll.setTag(0);

        mAdapter = initAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        queryData();
    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        // Both the row body and its delete button report through onItemChildClick, which tells
        // them apart by view id.
        mAdapter.addChildClickViewIds(R.id.cl_item_date, R.id.btn_item_delete);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Files may have been deleted in RecordFileGridActivity, so the dates are read again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        queryData();
    }

    private BaseQuickAdapter<PictureRecordBean, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<PictureRecordBean, BaseViewHolder>(R.layout.item_record_date, mDateList) {
            @Override
            protected void convert(BaseViewHolder helper, PictureRecordBean item) {
                helper.setText(R.id.txt_item_date, item.name);
                ImageView imgState = helper.getView(R.id.img_item_state);
                // The mark follows isSelected but is visible only in edit mode.
                imgState.setImageResource(item.isSelected ? R.drawable.icon_item_selected : R.drawable.icon_item_unselected);
                imgState.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
            }
        };
    }

    private String getDirPath() {
        // record_type 1 reads the video folder; any other value reads the pictures folder.
        return mType == 1 ? Bell2FileHelper.getVideoDirPath() : Bell2FileHelper.getTakePicDirPath();
    }

    /**
     * Newest date first; empty date folders are left out.
     */
    private void queryData() {
        Observable.create(new ObservableOnSubscribe<List<PictureRecordBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PictureRecordBean>> emitter) {
                List<PictureRecordBean> list = new ArrayList<>();
                File dir = new File(getDirPath());
                // When the folder is missing, listFiles returns null and the list stays empty. The
                // empty list is still emitted, so stale rows are cleared.
                File[] dateDirs = dir.listFiles();
                if (dateDirs != null && dateDirs.length > 0) {
                    SortUtil.sortFileByName(dateDirs, true);
                    for (File dateDir : dateDirs) {
                        File[] files = dateDir.listFiles();
                        // listFiles is null for a plain file, so this check together with
                        // isDirectory skips stray files and empty date folders.
                        if (dateDir.isDirectory() && files != null && files.length > 0) {
                            list.add(new PictureRecordBean(dateDir, dateDir.getName(), false));
                        }
                    }
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureRecordBean>>() {
                    @Override
                    public void accept(List<PictureRecordBean> list) {
                        // A result that arrives after the activity starts finishing is dropped.
                        if (isDestroying()) {
                            return;
                        }
                        mDateList.clear();
                        mDateList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void deleteDates(final List<PictureRecordBean> deleteList) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                for (PictureRecordBean bean : deleteList) {
                    // FileUtils.delete removes a folder together with its contents, so all of a
                    // date's pictures or videos go at once.
                    FileUtils.delete(bean.file);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        if (isDestroying()) {
                            return;
                        }
                        // Rows are dropped by removing the same bean objects from memory, without
                        // reading the disk again. The select-all tag is left as it was.
                        mDateList.removeAll(deleteList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDateList directly, the list the adapter was built over.
        PictureRecordBean bean = mDateList.get(position);
        switch (view.getId()) {
            case R.id.cl_item_date:
                // In edit mode a row tap toggles its selection and redraws only that row.
                if (mIsEditState) {
                    bean.isSelected = !bean.isSelected;
                    mAdapter.notifyItemChanged(position);
                    return;
                }
                // Opens the file grid for this date and passes the folder name as date_time, along
                // with the device name, id and record type.
                Intent intent = new Intent(this, RecordFileGridActivity.class);
                intent.putExtra("device_name", mName);
                intent.putExtra("device_did", mDid);
                intent.putExtra("date_time", bean.name);
                intent.putExtra("record_type", mType);
                startActivity(intent);
                break;
            case R.id.btn_item_delete:
                // The swipe menu is closed first, so the row does not stay open once its data is
                // removed.
                if (view.getParent() instanceof SwipeMenuLayout) {
                    ((SwipeMenuLayout) view.getParent()).quickClose();
                }
                // A swipe delete removes just this date, whether or not edit mode is on and
                // regardless of other selections.
                List<PictureRecordBean> deleteList = new ArrayList<>();
                deleteList.add(bean);
                deleteDates(deleteList);
                break;
            default:
                break;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // Each tap flips edit mode and relabels the right button between done and edit.
        mIsEditState = !mIsEditState;
        mBtnSelectAll.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mBtnDelete.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mTitleBar.mTxtRight.setText(mIsEditState ? R.string.done : R.string.main_edit);

        // Leaving edit mode clears all selections and resets the select-all tag, so the next
        // session starts with nothing picked.
        if (!mIsEditState) {
            mBtnSelectAll.setTag(0);
            for (PictureRecordBean bean : mDateList) {
                bean.isSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_bottom_select_all, R.id.btn_bottom_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom_select_all:
                if (mDateList.isEmpty())
                    return;
                // Tag 0 selects all and becomes 1; tag 1 clears all and becomes 0. Taps on single
                // rows do not touch the tag, so the next press follows the tag and not the rows.
                int tag = (int) mBtnSelectAll.getTag();
                int selectState = (tag == 0 ? 1 : 0);
                mBtnSelectAll.setTag(selectState);
                for (PictureRecordBean bean : mDateList) {
                    bean.isSelected = (selectState == 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_bottom_delete:
                // Only selected rows are deleted; with none selected, nothing happens.
                List<PictureRecordBean> deleteList = new ArrayList<>();
                for (PictureRecordBean bean : mDateList) {
                    if (bean.isSelected) {
                        deleteList.add(bean);
                    }
                }
                if (deleteList.isEmpty())
                    return;
                deleteDates(deleteList);
                break;
        }
    }
}
