/*
 * Lists locally saved pictures or videos from the folder chosen by setType, as a three-column grid
 * where each date folder contributes a header item followed by one item per file. queryData reads
 * the disk on an IO thread and refills mAdapterList on the main thread. The click handler,
 * select-all and delete all walk that same list and skip headers by type. An edit state, flipped
 * from outside through showEditView, switches taps from opening a viewer to toggling selection.
 * Deletion runs on an IO thread and then calls queryData, so the grid shows what remains on disk.
 */
package com.elderix.shix.ui.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elderix.shix.bean.RecordDateBean;
import com.elderix.shix.bean.RecordPicVideoBean;
import com.elderix.shix.databinding.FragmentLocalRecordBinding;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.ui.video.VideoPlayerActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.SortUtil;
import com.evtenor.lib.base.fragment.BaseFragment;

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

/**
 * 本地图片/录像
 * Type 0 lists the pictures and type 1 the videos, grouped under a header per date folder, newest
 * first.
 */
public class LocalRecordFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Public so the host can reach the views; it stays null until setLayout runs, which
     * showEditView checks before touching the buttons.
     */
    public FragmentLocalRecordBinding mViewBinding;

    private LocalRecordAdapter mAdapter;
    /**
     * Holds header and file items in display order. queryData only clears and refills it and never
     * replaces it, so it stays the same object handed to the adapter in initView.
     */
    private List<MultiItemEntity> mAdapterList = new ArrayList<>();

    // 0: 图片；1: 录像
    private int mType = 0;
    private boolean mIsEditState = false;

    /**
     * mType is read only when a query runs and when items are built. It has to be set before the
     * views are created to affect the first listing; later calls take effect on the next
     * queryData.
     */
    public void setType(int type) {
        mType = type;
    }

    public boolean isEditState() {
        return mIsEditState;
    }

    @Override
    public Object setLayout() {
        mViewBinding = FragmentLocalRecordBinding.inflate(LayoutInflater.from(getContext()));
        return mViewBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View views) {
        mAdapter = new LocalRecordAdapter(this, mAdapterList);
        mViewBinding.rcyLocalRecord.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mViewBinding.rcyLocalRecord.setAdapter(mAdapter);

        // Tag 0 means the next select-all press selects everything. handleSelectAll casts the tag
        // back to int, so it must be set before any press.
        mViewBinding.btnBottomSelectAll.setTag(0);
        // Keeps the bottom buttons in step with mIsEditState; they are hidden unless edit mode is
        // on.
        mViewBinding.btnBottomSelectAll.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mViewBinding.btnBottomDelete.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);

        // The first listing loads only after the adapter exists, because the result callback drops
        // results while mAdapter is null.
        queryData();
    }

    @Override
    protected void initListener() {
        // Item clicks arrive for headers and files alike; onItemClick filters out the headers.
        mAdapter.setOnItemClickListener(this);
        mViewBinding.btnBottomSelectAll.setOnClickListener(v -> handleSelectAll());
        mViewBinding.btnBottomDelete.setOnClickListener(v -> handleDeleteFile());
    }

    /**
     * 显示/隐藏编辑底部视图
     */
    public void showEditView() {
        // Not toggled before the views exist, so the state always matches what is shown.
        if (mViewBinding == null || mAdapter == null) {
            return;
        }
        // Each call flips the state, so the caller has to pair its calls. The buttons and, through
        // the refresh below, the rows follow the new value.
        mIsEditState = !mIsEditState;
        mViewBinding.btnBottomSelectAll.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        mViewBinding.btnBottomDelete.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
        // Leaving edit mode clears every selection and resets the select-all tag, so the next
        // session starts with nothing picked and the first select-all press selects all.
        if (!mIsEditState) {
            mViewBinding.btnBottomSelectAll.setTag(0);
            for (MultiItemEntity item : mAdapterList) {
                if (item instanceof RecordPicVideoBean) {
                    ((RecordPicVideoBean) item).isSelected = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type 1 reads the video folder; any other value, including the default 0, reads the pictures
     * folder.
     */
    private String getDirPath() {
        return mType == 1 ? Bell2FileHelper.getVideoDirPath() : Bell2FileHelper.getTakePicDirPath();
    }

    private void queryData() {
        Observable.create(new ObservableOnSubscribe<List<MultiItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MultiItemEntity>> emitter) {
                List<MultiItemEntity> list = new ArrayList<>();
                // listFiles gives null when the folder is missing or unreadable, which leaves the
                // list empty instead of failing.
                File[] dateDirs = new File(getDirPath()).listFiles();
                if (dateDirs != null && dateDirs.length > 0) {
                    SortUtil.sortFileByName(dateDirs, true);
                    for (File dateDir : dateDirs) {
                        File[] files = dateDir.listFiles();
                        // Plain files and empty date folders are skipped, so every header added
                        // below is followed by at least one file item.
                        if (!dateDir.isDirectory() || files == null || files.length == 0) {
                            continue;
                        }
                        SortUtil.sortFileByName(files, true);
                        // Header first, then its files, giving the flat order the grid shows; an
                        // index into this list is what onItemClick receives as position.
                        list.add(new RecordDateBean(dateDir.getName()));
                        for (File file : files) {
                            list.add(createItem(file));
                        }
                    }
                }
                // An empty list is still emitted, so a folder that has lost all its files clears
                // the grid.
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MultiItemEntity>>() {
                    @Override
                    public void accept(List<MultiItemEntity> list) {
                        // Results that arrive after the fragment starts going away, or before the
                        // adapter exists, are dropped.
                        if (isDestroying() || mAdapter == null) {
                            return;
                        }
                        mAdapterList.clear();
                        mAdapterList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * A name like yyyy_MM_dd_HH_mm_ss.jpg is shown as HH:mm:ss, as in RecordFileGridActivity.
     */
    private RecordPicVideoBean createItem(File file) {
        RecordPicVideoBean bean = new RecordPicVideoBean();
        bean.file = file;
        // Every item in one listing gets the same kind, taken from mType and not from the file's
        // extension.
        bean.isVideo = mType == 1;
        String time = file.getName();
        // The text before the first dot is split on underscores. A name with three leading parts
        // followed by _08_15_30.jpg gives six pieces, and pieces 3 to 5 produce 08:15:30.
        String[] splits = time.split("\\.")[0].split("_");
        // Any other shape keeps the full file name as the time, for example clip.mp4, which gives
        // one piece.
        if (splits.length == 6) {
            time = String.format(Locale.getDefault(), "%s:%s:%s", splits[3], splits[4], splits[5]);
        }
        bean.time = time;
        return bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mAdapterList directly, so this relies on the adapter showing exactly
        // that list.
        MultiItemEntity item = mAdapterList.get(position);
        if (!(item instanceof RecordPicVideoBean)) {
            return;
        }
        RecordPicVideoBean bean = (RecordPicVideoBean) item;
        // In edit mode a tap only toggles selection and redraws that one item; nothing is opened.
        if (mIsEditState) {
            bean.isSelected = !bean.isSelected;
            mAdapter.notifyItemChanged(position);
            return;
        }
        if (bean.isVideo) {
            VideoPlayerActivity.play(getContext(), bean.file.getAbsolutePath());
        } else {
            CheckPhotoActivity.startActivity(getContext(), bean.file.getPath());
        }
    }

    private void handleSelectAll() {
        // With nothing listed, the tag is left unchanged.
        if (mAdapterList.isEmpty()) {
            return;
        }
        // Tag 0 selects all and sets the tag to 1; tag 1 clears all and sets it to 0. Taps on
        // single items leave the tag alone, so after picking a few by hand the next press still
        // selects all.
        int tag = (int) mViewBinding.btnBottomSelectAll.getTag();
        int selectState = (tag == 0 ? 1 : 0);
        mViewBinding.btnBottomSelectAll.setTag(selectState);
        for (MultiItemEntity item : mAdapterList) {
            if (item instanceof RecordPicVideoBean) {
                ((RecordPicVideoBean) item).isSelected = (selectState == 1);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the selected files, then reads the folders again so emptied dates drop out.
     */
    private void handleDeleteFile() {
        // The files are collected on the main thread before the background work starts, so the IO
        // thread only reads this local list.
        final List<File> deleteList = new ArrayList<>();
        for (MultiItemEntity item : mAdapterList) {
            if (item instanceof RecordPicVideoBean && ((RecordPicVideoBean) item).isSelected) {
                deleteList.add(((RecordPicVideoBean) item).file);
            }
        }
        if (deleteList.isEmpty()) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                for (File file : deleteList) {
                    // Whatever each delete returns, the queryData call that follows shows what is
                    // actually left on disk.
                    FileUtils.delete(file);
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
                        // A fresh listing builds new beans, so selection marks on the old ones are
                        // not copied over, while edit mode and the select-all tag stay as they
                        // were.
                        queryData();
                    }
                });
    }
}
