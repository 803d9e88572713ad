/*
 * Binds the guide activity's pager, dot row and OK button by id, and routes OK clicks through a
 * debouncing listener to onViewClicked. unbind nulls those fields, detaches the click listener and
 * throws if called a second time.
 */
package com.elderix.shix.ui.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  private View txtOkView;

  public GuidePagesActivity_ViewBinding(GuidePagesActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePagesActivity_ViewBinding(final GuidePagesActivity target, View source) {
    this.target = target;

    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mViewPager2'", ViewPager2.class);
    target.mIndicators = Utils.findRequiredViewAsType(source, R.id.ll_banner_indicator, "field 'mIndicators'", LinearLayout.class);
    View view;
    // The OK view is looked up once and kept in txtOkView so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.txt_banner_ok, "field 'mTxtOk' and method 'onViewClicked'");
    target.mTxtOk = Utils.castView(view, R.id.txt_banner_ok, "field 'mTxtOk'", TextView.class);
    txtOkView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuidePagesActivity target = this.target;
    // Clearing target before the fields makes any second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager2 = null;
    target.mIndicators = null;
    target.mTxtOk = null;

    txtOkView.setOnClickListener(null);
    txtOkView = null;
  }
}
