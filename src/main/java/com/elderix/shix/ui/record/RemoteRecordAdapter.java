/*
 * Binds cloud record items to a single row layout registered as view type 23. Each bind reads the
 * owning fragment's edit state at that moment: in edit mode every row shows a selection icon and
 * video rows hide their play button. Rows already on screen keep their old look until they are
 * bound again.
 */
package com.elderix.shix.ui.record;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.RemoteRecordBean;

import java.util.List;

/**
 * Cloud record rows of RemoteCloudRecordFragment. A record is a video when its key ends in "avi";
 * otherwise it is a call or alarm picture, told apart by its type (1 is a call).
 */
public class RemoteRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private RemoteCloudRecordFragment mRemoteCloudRecordFragment;

    public RemoteRecordAdapter(RemoteCloudRecordFragment fragment, List<MultiItemEntity> data) {
        super(data);
        // The fragment is kept only to ask for its edit state on each bind.
        mRemoteCloudRecordFragment = fragment;
        // 23: record
        addItemType(23, R.layout.item_remote_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Only type 23 is registered, so rows of any other type are left unbound.
        if (helper.getItemViewType() != 23) {
            return;
        }
        // The cast assumes every type-23 item is a RemoteRecordBean.
        RemoteRecordBean bean = (RemoteRecordBean) item;
        boolean isEditState = mRemoteCloudRecordFragment.isEditState();
        // A null file name counts as a picture, not a video.
        boolean isVideo = bean.fileName != null && bean.fileName.endsWith("avi");

        helper.setText(R.id.txt_remote_record_time, bean.time);
        helper.setText(R.id.txt_remote_record_type, bean.type == 1 ? R.string.doorbell_call : R.string.doorbell_alarm);
        // The call/alarm label is shown only for pictures; video rows hide it.
        helper.setGone(R.id.txt_remote_record_type, isVideo);
        // The play icon shows only for a video outside edit mode; a picture never shows it.
        helper.setGone(R.id.img_remote_play, !isVideo || isEditState);

        ImageView imgState = helper.getView(R.id.img_edit_select_state);
        imgState.setImageResource(bean.isSelected ? R.drawable.icon_item_selected : R.drawable.icon_item_unselected);
        // The selection icon still reflects bean.isSelected while hidden, so it is already correct
        // when edit mode turns on.
        imgState.setVisibility(isEditState ? View.VISIBLE : View.GONE);
    }
}
