/*
 * Shows remote recordings in an expandable list: each group is one day and each child is one
 * recording name in that day. The adapter reads straight from the list given to its constructor.
 * It keeps a reference, not a copy, so changes the caller makes appear after the adapter is
 * notified. Group rows show the day's date with hyphens and the number of recordings; child rows
 * show the name. Both row types reuse recycled views through holder objects kept in the view tag.
 */
package com.elderix.shix.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2VideoListBean;

import java.util.List;

public class RemoteVideoListAdapter extends BaseExpandableListAdapter {

    private List<Bell2VideoListBean> mBell2VideoList;
    private LayoutInflater mInflater;

    public RemoteVideoListAdapter(Context mContext, List<Bell2VideoListBean> bell2VideoList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mBell2VideoList = bell2VideoList;
    }

    @Override
    public int getGroupCount() {
        return mBell2VideoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's recordList must be non-null, because both this count and getChild read it
        // directly.
        return mBell2VideoList.get(groupPosition).recordList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mBell2VideoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mBell2VideoList.get(groupPosition).recordList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so the list view does not rely
        // on an id staying with an item across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderView holderView;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in its tag avoids repeating findViewById.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = mInflater.inflate(R.layout.item_remote_video_list_one, parent, false);
            holderView.txtTitle = convertView.findViewById(R.id.txt_item_title);
            holderView.txtNum = convertView.findViewById(R.id.txt_item_num);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        Bell2VideoListBean bell2VideoListBean = mBell2VideoList.get(groupPosition);
        // date must be non-null. Every underscore is replaced, so "yyyy_MM_dd" is shown as
        // "yyyy-MM-dd".
        holderView.txtTitle.setText(bell2VideoListBean.date.replace("_", "-"));
        holderView.txtNum.setText(String.valueOf(bell2VideoListBean.recordList.size()));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolderView childHolderView;
        if (convertView == null) {
            childHolderView = new ChildHolderView();
            convertView = mInflater.inflate(R.layout.item_remote_video_list_two, parent, false);
            childHolderView.txtName = convertView.findViewById(R.id.txt_item_name);
            convertView.setTag(childHolderView);
        } else {
            childHolderView = (ChildHolderView) convertView.getTag();
        }
        String item = mBell2VideoList.get(groupPosition).recordList.get(childPosition);
        childHolderView.txtName.setText(item);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes every recording row clickable, so a child click listener on the
        // list can receive it.
        return true;
    }

    /**
     * Caches the group row's title and count views; it is attached to the row through setTag.
     */
    private static class HolderView {
        TextView txtTitle;
        TextView txtNum;
    }

    private static class ChildHolderView {
        TextView txtName;
    }
}
