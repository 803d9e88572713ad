/*
 * Binds the activity_remote_record layout: a TitleBar, two text views, two plain Views and a
 * ViewPager inside a ConstraintLayout root. Callers inflate the layout through either overload, or
 * pass an existing root to bind. bind resolves all six ids and throws on the first one missing.
 * The binding only collects references; no listener, adapter or text is set on any child here.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityRemoteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar tbRemoteRecord;

  @NonNull
  public final TextView txtRemoteRecordCloud;

  @NonNull
  public final TextView txtRemoteRecordSd;

  /**
   * This field and the next are typed as plain View, so the lookups accept any widget class for
   * these ids.
   */
  @NonNull
  public final View viewRemoteRecordBottomLine;

  @NonNull
  public final View viewRemoteRecordTitleLine;

  /**
   * bind only locates the pager; no adapter or page listener is attached to it here.
   */
  @NonNull
  public final ViewPager vpRemoteRecord;

  private ActivityRemoteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar tbRemoteRecord, @NonNull TextView txtRemoteRecordCloud,
      @NonNull TextView txtRemoteRecordSd, @NonNull View viewRemoteRecordBottomLine,
      @NonNull View viewRemoteRecordTitleLine, @NonNull ViewPager vpRemoteRecord) {
    this.rootView = rootView;
    this.tbRemoteRecord = tbRemoteRecord;
    this.txtRemoteRecordCloud = txtRemoteRecordCloud;
    this.txtRemoteRecordSd = txtRemoteRecordSd;
    this.viewRemoteRecordBottomLine = viewRemoteRecordBottomLine;
    this.viewRemoteRecordTitleLine = viewRemoteRecordTitleLine;
    this.vpRemoteRecord = vpRemoteRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, so the parent is not mistaken for
    // the layout.
    View root = inflater.inflate(R.layout.activity_remote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteRecordBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Lookups run in declaration order. When several ids are absent, the exception names the
    // earliest one, tbRemoteRecord before the rest.
    missingId: {
      id = R.id.tb_remote_record;
      name = "tbRemoteRecord";
      TitleBar tbRemoteRecord = rootView.findViewById(id);
      if (tbRemoteRecord == null) {
        break missingId;
      }

      id = R.id.txt_remote_record_cloud;
      name = "txtRemoteRecordCloud";
      TextView txtRemoteRecordCloud = rootView.findViewById(id);
      if (txtRemoteRecordCloud == null) {
        break missingId;
      }

      id = R.id.txt_remote_record_sd;
      name = "txtRemoteRecordSd";
      TextView txtRemoteRecordSd = rootView.findViewById(id);
      if (txtRemoteRecordSd == null) {
        break missingId;
      }

      // The two plain-View lookups only require that some view carries each id. Their type can't
      // cause a ClassCastException.
      id = R.id.view_remote_record_bottom_line;
      name = "viewRemoteRecordBottomLine";
      View viewRemoteRecordBottomLine = rootView.findViewById(id);
      if (viewRemoteRecordBottomLine == null) {
        break missingId;
      }

      id = R.id.view_remote_record_title_line;
      name = "viewRemoteRecordTitleLine";
      View viewRemoteRecordTitleLine = rootView.findViewById(id);
      if (viewRemoteRecordTitleLine == null) {
        break missingId;
      }

      id = R.id.vp_remote_record;
      name = "vpRemoteRecord";
      ViewPager vpRemoteRecord = rootView.findViewById(id);
      if (vpRemoteRecord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Otherwise ClassCastException
      // replaces the missing-view error.
      return new ActivityRemoteRecordBinding((ConstraintLayout) rootView, tbRemoteRecord,
          txtRemoteRecordCloud, txtRemoteRecordSd, viewRemoteRecordBottomLine,
          viewRemoteRecordTitleLine, vpRemoteRecord);
    }
    // Only a break reaches here. Every successful path returns earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
