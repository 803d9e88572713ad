/*
 * Looks up the guide page's title, description and background container by id in the fragment's
 * root view and assigns them to its fields. unbind nulls them and throws if called twice.
 */
package com.elderix.shix.ui.banner;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;

public class ScreenSlidePageFragment_ViewBinding implements Unbinder {
  private ScreenSlidePageFragment target;

  public ScreenSlidePageFragment_ViewBinding(ScreenSlidePageFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    target.mTxtBannerTitle = Utils.findRequiredViewAsType(source, R.id.txt_banner_title, "field 'mTxtBannerTitle'", TextView.class);
    target.mTxtBannerDesc = Utils.findRequiredViewAsType(source, R.id.txt_banner_desc, "field 'mTxtBannerDesc'", TextView.class);
    target.mClParentView = Utils.findRequiredViewAsType(source, R.id.cl_banner_parent, "field 'mClParentView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ScreenSlidePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.mTxtBannerTitle = null;
    target.mTxtBannerDesc = null;
    target.mClParentView = null;
  }
}
