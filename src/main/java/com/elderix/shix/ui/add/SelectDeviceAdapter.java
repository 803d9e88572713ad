package com.elderix.shix.ui.add;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2DeviceBean;
import com.elderix.shix.bean.Bell2TitleBean;

import java.util.List;

/**
 * Feeds a grid with a mixed list of title rows and device rows. Each title spans 4 grid columns
 * and each device takes 1, so in a four-column grid, devices fill rows of four under their title.
 * convert casts each item to the bean for its view type, so type 65 items must be Bell2TitleBean
 * and type 64 items Bell2DeviceBean, or a ClassCastException is thrown.
 */
class SelectDeviceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SelectDeviceAdapter(List<MultiItemEntity> data) {
        super(data);
        // 65: title row, 64: device row
        addItemType(65, R.layout.item_device_title);
        addItemType(64, R.layout.item_device_info);
        setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> viewType == 65 ? 4 : 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // View types other than 65 and 64 fall through and are left unfilled.
        switch (helper.getItemViewType()) {
            case 65:
                Bell2TitleBean bell2TitleBean = (Bell2TitleBean) item;
                helper.setText(R.id.txt_title, bell2TitleBean.name);
                break;
            case 64:
                Bell2DeviceBean bean = (Bell2DeviceBean) item;
                helper.setText(R.id.txt_name, bean.name);
                helper.setImageResource(R.id.img_device, bean.icon);
                break;
        }
    }
}
