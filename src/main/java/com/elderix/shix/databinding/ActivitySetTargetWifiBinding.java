/*
 * Binds the views of the activity_set_target_wifi layout to typed fields, so callers reach the
 * Wi-Fi name, password field, hint texts, icons, next button and title bar without doing their own
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves all
 * nine child views by ID and only then calls the private constructor, so every public field is set
 * once and is non-null. A missing view stops binding with a NullPointerException naming the first
 * absent field in lookup order, and getRoot returns the ConstraintLayout that bind was given.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySetTargetWifiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; bind
   * obtains it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetWifiNext;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final ImageView imgPasswordSee;

  @NonNull
  public final ImageView imgWifiRefresh;

  @NonNull
  public final TitleBar tbSetTargetWifi;

  @NonNull
  public final TextView txtConfirmHint;

  @NonNull
  public final TextView txtSetWifiHint;

  @NonNull
  public final TextView txtWifiName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private ActivitySetTargetWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetWifiNext, @NonNull EditText etWifiPwd,
      @NonNull ImageView imgConfirmState, @NonNull ImageView imgPasswordSee,
      @NonNull ImageView imgWifiRefresh, @NonNull TitleBar tbSetTargetWifi,
      @NonNull TextView txtConfirmHint, @NonNull TextView txtSetWifiHint,
      @NonNull TextView txtWifiName) {
    this.rootView = rootView;
    this.btnSetWifiNext = btnSetWifiNext;
    this.etWifiPwd = etWifiPwd;
    this.imgConfirmState = imgConfirmState;
    this.imgPasswordSee = imgPasswordSee;
    this.imgWifiRefresh = imgWifiRefresh;
    this.tbSetTargetWifi = tbSetTargetWifi;
    this.txtConfirmHint = txtConfirmHint;
    this.txtSetWifiHint = txtSetWifiHint;
    this.txtWifiName = txtWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller places getRoot into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // that parent without adding the view. bind therefore receives the layout's own root, whereas
    // with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_set_target_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetWifiBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // The label and the String share a name, which Java allows because labels live in their own
    // namespace. Each break missingId skips the return and goes to the throw with the last
    // assigned field name. Example: if etWifiPwd and txtWifiName are both absent, the button
    // lookup passes, the password lookup breaks, and the message ends with "etWifiPwd".
    missingId: {
      id = R.id.btn_set_wifi_next;
      missingId = "btnSetWifiNext";
      Button btnSetWifiNext = rootView.findViewById(id);
      if (btnSetWifiNext == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      missingId = "etWifiPwd";
      EditText etWifiPwd = rootView.findViewById(id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.img_confirm_state;
      missingId = "imgConfirmState";
      ImageView imgConfirmState = rootView.findViewById(id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.img_password_see;
      missingId = "imgPasswordSee";
      ImageView imgPasswordSee = rootView.findViewById(id);
      if (imgPasswordSee == null) {
        break missingId;
      }

      id = R.id.img_wifi_refresh;
      missingId = "imgWifiRefresh";
      ImageView imgWifiRefresh = rootView.findViewById(id);
      if (imgWifiRefresh == null) {
        break missingId;
      }

      id = R.id.tb_set_target_wifi;
      missingId = "tbSetTargetWifi";
      TitleBar tbSetTargetWifi = rootView.findViewById(id);
      if (tbSetTargetWifi == null) {
        break missingId;
      }

      id = R.id.txt_confirm_hint;
      missingId = "txtConfirmHint";
      TextView txtConfirmHint = rootView.findViewById(id);
      if (txtConfirmHint == null) {
        break missingId;
      }

      id = R.id.txt_set_wifi_hint;
      missingId = "txtSetWifiHint";
      TextView txtSetWifiHint = rootView.findViewById(id);
      if (txtSetWifiHint == null) {
        break missingId;
      }

      id = R.id.txt_wifi_name;
      missingId = "txtWifiName";
      TextView txtWifiName = rootView.findViewById(id);
      if (txtWifiName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivitySetTargetWifiBinding((ConstraintLayout) rootView, btnSetWifiNext,
          etWifiPwd, imgConfirmState, imgPasswordSee, imgWifiRefresh, tbSetTargetWifi,
          txtConfirmHint, txtSetWifiHint, txtWifiName);
    }
    // Only reached by a break, so missingId holds the name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
