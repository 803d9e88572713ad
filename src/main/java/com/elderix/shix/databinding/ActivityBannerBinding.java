/*
 * Binds the banner layout: an indicator container, an OK text view and a ViewPager2, all under a
 * ConstraintLayout root. inflate turns the layout into a tree and bind looks up the three views by
 * ID. bind returns an instance only when all are found and otherwise throws, naming the first
 * missing field.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elderix.shix.R;

public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBannerIndicator;

  @NonNull
  public final TextView txtBannerOk;

  @NonNull
  public final ViewPager2 vpBanner;

  private ActivityBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBannerIndicator, @NonNull TextView txtBannerOk,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.llBannerIndicator = llBannerIndicator;
    this.txtBannerOk = txtBannerOk;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, the root is added to
    // parent by hand, so parent can't be null in that case.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Checks ll_banner_indicator, then txt_banner_ok, then vp_banner. If only vp_banner is absent,
    // both earlier lookups succeed and the message names vpBanner.
    missingId: {
      id = R.id.ll_banner_indicator;
      LinearLayout llBannerIndicator = rootView.findViewById(id);
      if (llBannerIndicator == null) {
        missingName = "llBannerIndicator";
        break missingId;
      }

      id = R.id.txt_banner_ok;
      TextView txtBannerOk = rootView.findViewById(id);
      if (txtBannerOk == null) {
        missingName = "txtBannerOk";
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        missingName = "vpBanner";
        break missingId;
      }

      return new ActivityBannerBinding((ConstraintLayout) rootView, llBannerIndicator, txtBannerOk,
          vpBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
