/*
 * Feeds a grid of local records that mixes date headers (type 22, RecordDateBean) with picture and
 * video tiles (type 23, RecordPicVideoBean). Each tile asks the owning fragment whether edit mode
 * is on, and that decides whether the selection icon, the play icon and the gray overlay appear.
 * Images are loaded with Glide using one shared set of rounded-corner options. The adapter also
 * serves as its own span lookup, so a header can be wider than a tile.
 */
package com.elderix.shix.ui.record;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.RecordDateBean;
import com.elderix.shix.bean.RecordPicVideoBean;
import com.elderix.shix.util.DateUtil;
import com.evtenor.lib.app.EvteNor;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LocalRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
        implements GridSpanSizeLookup {

    /**
     * The same options are reused for every tile: no animation and corners rounded by 2dp
     * converted to pixels, with a margin of 0.
     */
    private RequestOptions sharedOptions =
            new RequestOptions()
                    .dontAnimate()
                    .transform(new RoundedCornersTransformation(ConvertUtils.dp2px(2), 0));

    /**
     * Edit mode is read from this fragment each time a row is bound, so a change to edit mode only
     * shows on rows that are bound again.
     */
    LocalRecordFragment mLocalRecordFragment;

    public LocalRecordAdapter(LocalRecordFragment fragment, List<MultiItemEntity> data) {
        super(data);
        mLocalRecordFragment = fragment;
        init();
    }

    private void init() {
        // 22: date header, 23: picture/video item
        addItemType(22, R.layout.item_date);
        addItemType(23, R.layout.item_picture_video);
        // Registering itself here means getSpanSize below decides how many columns each row spans.
        setGridSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts below rely on type 22 only ever coming from a RecordDateBean and type 23 only
        // from a RecordPicVideoBean; any other pairing throws ClassCastException.
        switch (helper.getItemViewType()) {
            case 22:
                RecordDateBean recordDateBean = (RecordDateBean) item;
                helper.setText(R.id.txt_item_date, recordDateBean.date);
                break;
            case 23:
                RecordPicVideoBean picBean = (RecordPicVideoBean) item;
                ImageView imgState = helper.getView(R.id.img_pic_video_select_state);
                imgState.setImageResource(
                        picBean.isSelected
                                ? R.drawable.icon_item_selected
                                : R.drawable.icon_item_unselected);
                // The selection icon is shown only in edit mode, so outside it the selected flag
                // has no visible effect.
                imgState.setVisibility(
                        mLocalRecordFragment.isEditState() ? View.VISIBLE : View.GONE);
                // The play icon appears only on videos and only outside edit mode, so it does not
                // sit beside the selection icon.
                helper.setVisible(
                        R.id.img_video_play, picBean.isVideo && !mLocalRecordFragment.isEditState());
                helper.setVisible(R.id.txt_video_duration, picBean.isVideo);
                helper.setText(R.id.txt_pic_time, picBean.time);
                helper.setText(R.id.txt_video_duration, DateUtil.second2MinuteSecond(picBean.videoDuration));
                helper.setVisible(R.id.txt_video_duration, false);
                ImageView img = helper.getView(R.id.img_pic_video);
                Glide.with(helper.itemView.getContext())
                        .load(picBean.file)
                        .apply(sharedOptions)
                        .into(img);
                // An unselected tile, or any tile outside edit mode, gets the transparent colour,
                // which clears a gray tint left over when the holder is recycled.
                img.setColorFilter(
                        EvteNor.getColor(picBean.isSelected && mLocalRecordFragment.isEditState()
                                ? R.color.gray_transparent : R.color.transparent));
                break;
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // A RecordDateBean spans 3 and every other item spans 1; with a span count of 3, a header
        // fills its own row and tiles sit three to a row.
        MultiItemEntity itemEntity = getData().get(position);
        return itemEntity instanceof RecordDateBean ? 3 : 1;
    }
}
