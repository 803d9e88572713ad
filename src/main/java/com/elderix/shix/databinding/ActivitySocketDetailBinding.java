/*
 * Wraps the activity_socket_detail layout in a holder that exposes one image view, one title bar
 * and six text views as final fields. inflate creates the tree and forwards its root to bind. bind
 * resolves each child by ID and calls the private constructor only if none is null, so the fields
 * never hold null. An instance belongs to one inflated tree and keeps no other state.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySocketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSocketState;

  @NonNull
  public final TitleBar tbSocketDetail;

  @NonNull
  public final TextView txtSocketControl;

  @NonNull
  public final TextView txtSocketCountDown;

  @NonNull
  public final TextView txtSocketCountDownNum;

  @NonNull
  public final TextView txtSocketState;

  @NonNull
  public final TextView txtSocketTiming;

  @NonNull
  public final TextView txtSocketTimingNum;

  private ActivitySocketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSocketState, @NonNull TitleBar tbSocketDetail,
      @NonNull TextView txtSocketControl, @NonNull TextView txtSocketCountDown,
      @NonNull TextView txtSocketCountDownNum, @NonNull TextView txtSocketState,
      @NonNull TextView txtSocketTiming, @NonNull TextView txtSocketTimingNum) {
    this.rootView = rootView;
    this.imgSocketState = imgSocketState;
    this.tbSocketDetail = tbSocketDetail;
    this.txtSocketControl = txtSocketControl;
    this.txtSocketCountDown = txtSocketCountDown;
    this.txtSocketCountDownNum = txtSocketCountDownNum;
    this.txtSocketState = txtSocketState;
    this.txtSocketTiming = txtSocketTiming;
    this.txtSocketTimingNum = txtSocketTimingNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload equal to inflate(inflater, null, false); the returned root is not
   * attached to any container.
   */
  @NonNull
  public static ActivitySocketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false yields the layout's own root, with layout
    // parameters suited to parent. addView follows only when requested, and parent must then not
    // be null.
    View root = inflater.inflate(R.layout.activity_socket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketDetailBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup and reported if it is missing.
    String missingId;
    // Lookups run in the order of the fields. If, say, txt_socket_count_down_num is missing, the
    // first four views are found, missingId is then txtSocketCountDownNum, and the break skips the
    // remaining three lookups.
    missingId: {
      missingId = "imgSocketState";
      ImageView imgSocketState = rootView.findViewById(R.id.img_socket_state);
      if (imgSocketState == null) {
        break missingId;
      }

      missingId = "tbSocketDetail";
      TitleBar tbSocketDetail = rootView.findViewById(R.id.tb_socket_detail);
      if (tbSocketDetail == null) {
        break missingId;
      }

      missingId = "txtSocketControl";
      TextView txtSocketControl = rootView.findViewById(R.id.txt_socket_control);
      if (txtSocketControl == null) {
        break missingId;
      }

      missingId = "txtSocketCountDown";
      TextView txtSocketCountDown = rootView.findViewById(R.id.txt_socket_count_down);
      if (txtSocketCountDown == null) {
        break missingId;
      }

      missingId = "txtSocketCountDownNum";
      TextView txtSocketCountDownNum = rootView.findViewById(R.id.txt_socket_count_down_num);
      if (txtSocketCountDownNum == null) {
        break missingId;
      }

      missingId = "txtSocketState";
      TextView txtSocketState = rootView.findViewById(R.id.txt_socket_state);
      if (txtSocketState == null) {
        break missingId;
      }

      missingId = "txtSocketTiming";
      TextView txtSocketTiming = rootView.findViewById(R.id.txt_socket_timing);
      if (txtSocketTiming == null) {
        break missingId;
      }

      missingId = "txtSocketTimingNum";
      TextView txtSocketTimingNum = rootView.findViewById(R.id.txt_socket_timing_num);
      if (txtSocketTimingNum == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivitySocketDetailBinding((ConstraintLayout) rootView, imgSocketState,
          tbSocketDetail, txtSocketControl, txtSocketCountDown, txtSocketCountDownNum,
          txtSocketState, txtSocketTiming, txtSocketTimingNum);
    }
    // Reachable only by a break. Although the message says ID, it gives the field name, not the
    // XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
