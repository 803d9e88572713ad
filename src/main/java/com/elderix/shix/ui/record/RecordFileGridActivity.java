/*
 * Shows the files saved for one date as a three-column thumbnail grid, with an edit mode for
 * selecting and deleting them. The intent supplies the date and a record type (0 or 1), which
 * picks the directory that is scanned off the main thread. The results replace mPictureRecordList,
 * the list the adapter draws from. A tap opens a photo or video viewer, or in edit mode flips the
 * item's isSelected flag. The title bar's right button switches edit mode on and off. The bottom
 * buttons select or deselect everything, or delete the selected files.
 */
package com.elderix.shix.ui.record;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.PictureRecordBean;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.ui.video.VideoPlayerActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.SortUtil;
import com.evtenor.lib.app.EvteNor;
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
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 录像/图片列表
 */
public class RecordFileGridActivity extends BaseActivity implements TitleBar.ITitleBarClickListener,
        OnItemClickListener {

    /**
     * These four fields are filled in by RecordFileGridActivity_ViewBinding from the common
     * record-list layout.
     */
    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;
    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_bottom_select_all)
    Button mBtnSelectAll;
    @BindView(R.id.btn_bottom_delete)
    Button mBtnDelete;

    /**
     * Controls both how cells are drawn (whether the selection icon shows) and how taps are
     * handled. Only rightTitleBarClick changes it.
     */
    private boolean mIsEditState = false;
    /**
     * This same instance is passed to the adapter, so loading and deletion change it in place and
     * never reassign it.
     */
    private List<PictureRecordBean> mPictureRecordList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private String mDate;
    private String mName;
    private String mDid;
    /**
     * 0 picks the photo directory and the photo viewer. 1 picks the video directory, the play
     * overlay and the video player. It defaults to 0 when the intent has no record_type.
     */
    private int mType;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Built once and reused for every thumbnail: no load animation, and corners rounded by 4 dp
     * converted to pixels, with a zero margin.
     */
    private RequestOptions sharedOptions = new RequestOptions().dontAnimate()
            .transform(new RoundedCornersTransformation(ConvertUtils.dp2px(4), 0));

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview_record;
    }

    @Override
    protected void initData() {
        mName = getIntent().getStringExtra("device_name");
        mDid = getIntent().getStringExtra("device_did");
        mDate = getIntent().getStringExtra("date_time");
        mType = getIntent().getIntExtra("record_type", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.mTxtTitle.setText(mDate);
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        mTitleBar.mTxtRight.setText(R.string.main_edit);
        mTitleBar.mTxtRight.setVisibility(View.VISIBLE);

        // The select-all tag holds 0 or 1 and is cast to int on every press, so it must be set
        // before any click can arrive, or unboxing null would throw.
        mBtnSelectAll.setTag(0);

        initRecyclerView();
        queryData();
    }

    private void initRecyclerView() {
        mAdapter = initAdapter();
        mGridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Adds 10 px below every cell, and 10 px on the left of every cell outside the first
        // column unless the item spans the whole row. With 3 columns, span indexes 1 and 2 get
        // left = 10 while index 0 keeps 0.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();
                int spanIndex = layoutParams.getSpanIndex();
                // 列间距
                int spacing = 10;
                outRect.bottom = spacing;
                if (spanSize != mGridLayoutManager.getSpanCount()) {
                    if (spanIndex != 0) {
                        outRect.left = spacing;
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // mAdapter is created in initRecyclerView, so this needs that call to have run already.
        mTitleBar.setClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<PictureRecordBean, BaseViewHolder>(R.layout.item_picture_detail, mPictureRecordList) {
            @Override
            protected void convert(BaseViewHolder helper, PictureRecordBean item) {
                // item.name is either the colon-joined time built in queryData or the raw file
                // name.
                helper.setText(R.id.txt_pic_time, item.name);

                ImageView imgSelectState = helper.getView(R.id.img_pic_select_state);
                imgSelectState.setImageResource(item.isSelected ? R.drawable.icon_image_selected : R.drawable.icon_image_unselected);
                // INVISIBLE rather than GONE keeps the icon's space, so cell layout does not shift
                // when edit mode toggles.
                imgSelectState.setVisibility(mIsEditState ? View.VISIBLE : View.INVISIBLE);

                helper.itemView.setBackgroundResource(item.isSelected ? R.color.gray_transparent : R.color.white);
                helper.setVisible(R.id.img_video_play, mType == 1);
                ImageView imgPic = helper.getView(R.id.img_pic);
                Glide.with(EvteNor.getApplicationContext())
                        .load(item.file)
                        .apply(sharedOptions)
                        .into(imgPic);
            }
        };
    }

    private void queryData() {
        // Filled by the io-thread work and copied into mPictureRecordList only on the main thread,
        // so the background scan does not touch the adapter's list.
        final List<PictureRecordBean> loadedList = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                File fileDir = new File(getFileDirPath());
                // A missing path, a non-directory or an empty listing still emits, which leaves
                // the grid cleared.
                if (fileDir.exists() && fileDir.isDirectory()) {
                    File[] listFiles = fileDir.listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        SortUtil.sortFileByName(listFiles, true);
                        for (File file : listFiles) {
                            String fileName = file.getName();
                            // Keeps the part before the first dot and splits it on underscores.
                            // With six parts, the last three are joined with colons, so
                            // a_b_c_14_05_33.mp4 becomes 14:05:33. Any other part count shows the
                            // whole name, extension included.
                            String[] splits = fileName.split("\\.");
                            splits = splits[0].split("_");
                            if (splits.length == 6) {
                                fileName = String.format(Locale.getDefault(), "%s:%s:%s", splits[3], splits[4], splits[5]);
                            }
                            // Every listed entry, whether file or subdirectory, becomes an
                            // unselected bean.
                            PictureRecordBean bean = new PictureRecordBean(file, fileName, false);
                            loadedList.add(bean);
                        }
                    }
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        mPictureRecordList.clear();
                        mPictureRecordList.addAll(loadedList);
                        // The result arrives asynchronously, so the refresh is skipped if the
                        // activity reports it is being destroyed.
                        if (mAdapter != null && !isDestroying()) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private String getFileDirPath() {
        // Any type other than 0 or 1 falls back to the photo directory.
        String dirPath = Bell2FileHelper.getTakePicDateDirPath(mDate);
        switch (mType) {
            case 0:
                dirPath = Bell2FileHelper.getTakePicDateDirPath(mDate);
                break;
            case 1:
                dirPath = Bell2FileHelper.getVideoDirPath(mDate);
                break;
        }
        return dirPath;
    }

    private void deleteFile() {
        // The selected beans are captured on the main thread before the background work starts.
        // Selection changes made during deletion therefore do not change what is deleted or
        // removed.
        final List<PictureRecordBean> deleteList = new ArrayList<>();
        for (PictureRecordBean bean : mPictureRecordList) {
            if (bean.isSelected) {
                deleteList.add(bean);
            }
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                for (PictureRecordBean bean : deleteList) {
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
                        // Removes the captured beans once every deletion call has returned. If
                        // nothing was selected, the list is unchanged but the grid still redraws.
                        mPictureRecordList.removeAll(deleteList);
                        if (mAdapter != null && !isDestroying()) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mPictureRecordList directly because that list is the adapter's data.
        PictureRecordBean bean = mPictureRecordList.get(position);
        if (!mIsEditState) {
            // Outside edit mode a tap opens the file: photos by path, videos by absolute path. Any
            // other type does nothing.
            if (mType == 0) {
                CheckPhotoActivity.startActivity(this, bean.file.getPath());
            } else if (mType == 1) {
                VideoPlayerActivity.play(this, bean.file.getAbsolutePath());
            }
            return;
        }
        // In edit mode the tap only flips the selection and redraws that one cell.
        bean.isSelected = !bean.isSelected;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        mIsEditState = !mIsEditState;
        mBtnSelectAll.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mBtnDelete.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mTitleBar.mTxtRight.setText(mIsEditState ? R.string.done : R.string.main_edit);

        // Leaving edit mode clears every selection and resets the tag to 0, so the next select-all
        // press selects everything. A full refresh follows because every cell's icon visibility
        // depends on mIsEditState.
        if (!mIsEditState) {
            mBtnSelectAll.setTag(0);
            for (PictureRecordBean bean : mPictureRecordList) {
                if (bean.isSelected)
                    bean.isSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_bottom_select_all, R.id.btn_bottom_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom_select_all:
                if (mPictureRecordList.isEmpty())
                    return;
                int tag = (int) mBtnSelectAll.getTag();
                // Tag 0 means this press selects all and stores 1. Tag 1 means it deselects all
                // and stores 0. The tag is not read from the items, so selecting cells one by one
                // does not change it.
                int selectState = (tag == 0 ? 1 : 0);
                mBtnSelectAll.setTag(selectState);
                for (PictureRecordBean bean : mPictureRecordList) {
                    bean.isSelected = (selectState == 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_bottom_delete:
                if (mPictureRecordList.isEmpty())
                    return;
                // Also runs when nothing is selected. In that case no file is deleted, and the
                // grid just redraws.
                deleteFile();
                break;
        }
    }
}
