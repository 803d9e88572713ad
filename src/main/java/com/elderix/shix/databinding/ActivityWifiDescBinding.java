/*
 * Binds the activity_wifi_desc layout, exposing two Buttons, three ImageViews, a TitleBar and two
 * TextViews as final fields next to the ConstraintLayout root. inflate produces the view tree and
 * forwards its root to bind. bind resolves each child by ID in a fixed sequence and builds the
 * instance only after all eight lookups succeed. A missing view aborts the sequence with a
 * NullPointerException naming that view's field.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityWifiDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWifiDescHelp;

  @NonNull
  public final Button btnWifiDescNext;

  @NonNull
  public final ImageView imgWifiDesc;

  @NonNull
  public final ImageView imgWifiHint1;

  @NonNull
  public final ImageView imgWifiHint2;

  @NonNull
  public final TitleBar tbWifiDesc;

  @NonNull
  public final TextView txtWifiHin1;

  @NonNull
  public final TextView txtWifiHin2;

  private ActivityWifiDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWifiDescHelp, @NonNull Button btnWifiDescNext,
      @NonNull ImageView imgWifiDesc, @NonNull ImageView imgWifiHint1,
      @NonNull ImageView imgWifiHint2, @NonNull TitleBar tbWifiDesc,
      @NonNull TextView txtWifiHin1, @NonNull TextView txtWifiHin2) {
    this.rootView = rootView;
    this.btnWifiDescHelp = btnWifiDescHelp;
    this.btnWifiDescNext = btnWifiDescNext;
    this.imgWifiDesc = imgWifiDesc;
    this.imgWifiHint1 = imgWifiHint1;
    this.imgWifiHint2 = imgWifiHint2;
    this.tbWifiDesc = tbWifiDesc;
    this.txtWifiHin1 = txtWifiHin1;
    this.txtWifiHin2 = txtWifiHin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The addView below attaches the view, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDescBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block turns each null check into a jump to the single throw after it, so the
    // constructor runs only when no lookup has failed.
    missingId: {
      missingId = "btnWifiDescHelp";
      Button btnWifiDescHelp = (Button) rootView.findViewById(R.id.btn_wifi_desc_help);
      if (btnWifiDescHelp == null) {
        break missingId;
      }

      missingId = "btnWifiDescNext";
      Button btnWifiDescNext = (Button) rootView.findViewById(R.id.btn_wifi_desc_next);
      if (btnWifiDescNext == null) {
        break missingId;
      }

      missingId = "imgWifiDesc";
      ImageView imgWifiDesc = (ImageView) rootView.findViewById(R.id.img_wifi_desc);
      if (imgWifiDesc == null) {
        break missingId;
      }

      missingId = "imgWifiHint1";
      // Field names and resource IDs differ in form, for example imgWifiHint1 and
      // R.id.img_wifi_hint1. The exception always reports the field-style name held in missingId.
      ImageView imgWifiHint1 = (ImageView) rootView.findViewById(R.id.img_wifi_hint1);
      if (imgWifiHint1 == null) {
        break missingId;
      }

      missingId = "imgWifiHint2";
      ImageView imgWifiHint2 = (ImageView) rootView.findViewById(R.id.img_wifi_hint2);
      if (imgWifiHint2 == null) {
        break missingId;
      }

      missingId = "tbWifiDesc";
      TitleBar tbWifiDesc = (TitleBar) rootView.findViewById(R.id.tb_wifi_desc);
      if (tbWifiDesc == null) {
        break missingId;
      }

      missingId = "txtWifiHin1";
      TextView txtWifiHin1 = (TextView) rootView.findViewById(R.id.txt_wifi_hin1);
      if (txtWifiHin1 == null) {
        break missingId;
      }

      missingId = "txtWifiHin2";
      TextView txtWifiHin2 = (TextView) rootView.findViewById(R.id.txt_wifi_hin2);
      if (txtWifiHin2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two Buttons, three ImageViews and two
      // TextViews share types, so swapping same-typed arguments here would still compile but bind
      // the wrong views.
      return new ActivityWifiDescBinding((ConstraintLayout) rootView, btnWifiDescHelp,
          btnWifiDescNext, imgWifiDesc, imgWifiHint1, imgWifiHint2, tbWifiDesc, txtWifiHin1,
          txtWifiHin2);
    }
    // Example: if R.id.txt_wifi_hin2 is absent, the seven prior lookups succeed and the message is
    // "Missing required view with ID: txtWifiHin2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
