/*
 * Binds the activity_socket_share layout, which holds an image view, a title bar and two text
 * views, to a holder with one final field per view. inflate produces the tree and hands its root
 * to bind. bind resolves the four children and constructs the holder only when all of them exist,
 * otherwise it throws naming the first absent field.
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

public final class ActivitySocketShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSocketShareQr;

  @NonNull
  public final TitleBar tbSwitchShare;

  @NonNull
  public final TextView txtShareMac;

  @NonNull
  public final TextView txtShareName;

  private ActivitySocketShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSocketShareQr, @NonNull TitleBar tbSwitchShare,
      @NonNull TextView txtShareMac, @NonNull TextView txtShareName) {
    this.rootView = rootView;
    this.imgSocketShareQr = imgSocketShareQr;
    this.tbSwitchShare = tbSwitchShare;
    this.txtShareMac = txtShareMac;
    this.txtShareName = txtShareName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocketShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get suitable layout parameters, but without attaching. The root
    // is added only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_socket_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketShareBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup and reported if it is missing.
    String missingId;
    // Four lookups run in a fixed order, and the first null breaks out. Example: if
    // img_socket_share_qr and tb_switch_share are present but txt_share_mac is absent, missingId
    // is txtShareMac and txt_share_name is never looked up.
    missingId: {
      missingId = "imgSocketShareQr";
      ImageView imgSocketShareQr = rootView.findViewById(R.id.img_socket_share_qr);
      if (imgSocketShareQr == null) {
        break missingId;
      }

      missingId = "tbSwitchShare";
      TitleBar tbSwitchShare = rootView.findViewById(R.id.tb_switch_share);
      if (tbSwitchShare == null) {
        break missingId;
      }

      missingId = "txtShareMac";
      TextView txtShareMac = rootView.findViewById(R.id.txt_share_mac);
      if (txtShareMac == null) {
        break missingId;
      }

      missingId = "txtShareName";
      TextView txtShareName = rootView.findViewById(R.id.txt_share_name);
      if (txtShareName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this line throws
      // ClassCastException.
      return new ActivitySocketShareBinding((ConstraintLayout) rootView, imgSocketShareQr,
          tbSwitchShare, txtShareMac, txtShareName);
    }
    // Reached only via a break; the message carries the field name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
