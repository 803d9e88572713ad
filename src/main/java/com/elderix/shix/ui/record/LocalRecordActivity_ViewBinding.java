/*
 * Binds the local record screen's title bar, photo and video labels, and pager by id, and sends
 * clicks on both labels to onViewClicked. unbind nulls the fields and removes those two click
 * listeners.
 */
package com.elderix.shix.ui.record;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class LocalRecordActivity_ViewBinding implements Unbinder {
  private LocalRecordActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; otherwise the views
   * would still point at the activity.
   */
  private View photoClickView;

  private View videoClickView;

  public LocalRecordActivity_ViewBinding(LocalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalRecordActivity_ViewBinding(final LocalRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_local_record, "field 'mTitleBar'", TitleBar.class);
    // One local is reused for both labels: it holds the found view, which is then cast to TextView
    // and given the listener.
    View view;
    target.mTxtPic = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_local_record_photo, "field 'mTxtPic' and method 'onViewClicked'"), R.id.txt_local_record_photo, "field 'mTxtPic'", TextView.class);
    photoClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtVideo = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_local_record_video, "field 'mTxtVideo' and method 'onViewClicked'"), R.id.txt_local_record_video, "field 'mTxtVideo'", TextView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_local_record, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LocalRecordActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtPic = null;
    target.mTxtVideo = null;
    target.mViewPager = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity.
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
