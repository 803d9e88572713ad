/*
 * Binds the activity_register_new layout, whose root is a LinearLayout, to fifteen child
 * references. These are three text-entry fields, three images, three LinearLayout rows, three text
 * views, a button, a TitleBar and a plain View. Both inflate overloads end in bind, which checks
 * each id in declaration order. bind throws a NullPointerException naming the first missing id, so
 * callers get either a fully populated binding or none at all. Unlike the other bindings here,
 * getRoot returns a LinearLayout rather than a ConstraintLayout.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityRegisterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegisterNext;

  @NonNull
  public final ImageView imgPasswordConfirmSee;

  @NonNull
  public final ImageView imgPasswordSee;

  @NonNull
  public final ImageView imgReadPrivacyState;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llRegisterPassword;

  @NonNull
  public final LinearLayout llRegisterUsername;

  @NonNull
  public final TitleBar tbRegister;

  /**
   * The three fields declared from here are typed EditText. The layout must use EditText or a
   * subclass for these ids, otherwise the assignment in bind fails with ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final EditText tvRegisterPassword;

  @NonNull
  public final EditText tvRegisterUsername;

  @NonNull
  public final EditText tvRepeatPassword;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtPwdFormatInfo;

  @NonNull
  public final TextView txtReadPrivacy;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. Only a null result
   * can make bind fail for it.
   */
  @NonNull
  public final View viewPwdConfirmLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityRegisterNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegisterNext, @NonNull ImageView imgPasswordConfirmSee,
      @NonNull ImageView imgPasswordSee, @NonNull ImageView imgReadPrivacyState,
      @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llRegisterPassword,
      @NonNull LinearLayout llRegisterUsername, @NonNull TitleBar tbRegister,
      @NonNull EditText tvRegisterPassword, @NonNull EditText tvRegisterUsername,
      @NonNull EditText tvRepeatPassword, @NonNull TextView txtAppName,
      @NonNull TextView txtPwdFormatInfo, @NonNull TextView txtReadPrivacy,
      @NonNull View viewPwdConfirmLine) {
    this.rootView = rootView;
    this.btnRegisterNext = btnRegisterNext;
    this.imgPasswordConfirmSee = imgPasswordConfirmSee;
    this.imgPasswordSee = imgPasswordSee;
    this.imgReadPrivacyState = imgReadPrivacyState;
    this.llConfirmPassword = llConfirmPassword;
    this.llRegisterPassword = llRegisterPassword;
    this.llRegisterUsername = llRegisterUsername;
    this.tbRegister = tbRegister;
    this.tvRegisterPassword = tvRegisterPassword;
    this.tvRegisterUsername = tvRegisterUsername;
    this.tvRepeatPassword = tvRepeatPassword;
    this.txtAppName = txtAppName;
    this.txtPwdFormatInfo = txtPwdFormatInfo;
    this.txtReadPrivacy = txtReadPrivacy;
    this.viewPwdConfirmLine = viewPwdConfirmLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is this layout's root and not the
    // parent. The parent still shapes the root's layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_register_new, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Each step first records id and name and only then looks up the view. A break therefore
    // leaves name pointing at the view that was not found.
    missingId: {
      id = R.id.btn_register_next;
      name = "btnRegisterNext";
      Button btnRegisterNext = rootView.findViewById(id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      id = R.id.img_password_confirm_see;
      name = "imgPasswordConfirmSee";
      ImageView imgPasswordConfirmSee = rootView.findViewById(id);
      if (imgPasswordConfirmSee == null) {
        break missingId;
      }

      id = R.id.img_password_see;
      name = "imgPasswordSee";
      ImageView imgPasswordSee = rootView.findViewById(id);
      if (imgPasswordSee == null) {
        break missingId;
      }

      id = R.id.img_read_privacy_state;
      name = "imgReadPrivacyState";
      ImageView imgReadPrivacyState = rootView.findViewById(id);
      if (imgReadPrivacyState == null) {
        break missingId;
      }

      // The order of these checks decides which name appears when several ids are missing. For
      // example, if both ll_confirm_password and tb_register are absent, the message names
      // llConfirmPassword, because it is checked earlier.
      id = R.id.ll_confirm_password;
      name = "llConfirmPassword";
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ll_register_password;
      name = "llRegisterPassword";
      LinearLayout llRegisterPassword = rootView.findViewById(id);
      if (llRegisterPassword == null) {
        break missingId;
      }

      id = R.id.ll_register_username;
      name = "llRegisterUsername";
      LinearLayout llRegisterUsername = rootView.findViewById(id);
      if (llRegisterUsername == null) {
        break missingId;
      }

      id = R.id.tb_register;
      name = "tbRegister";
      TitleBar tbRegister = rootView.findViewById(id);
      if (tbRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_password;
      name = "tvRegisterPassword";
      EditText tvRegisterPassword = rootView.findViewById(id);
      if (tvRegisterPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_username;
      name = "tvRegisterUsername";
      EditText tvRegisterUsername = rootView.findViewById(id);
      if (tvRegisterUsername == null) {
        break missingId;
      }

      id = R.id.tv_repeat_password;
      name = "tvRepeatPassword";
      EditText tvRepeatPassword = rootView.findViewById(id);
      if (tvRepeatPassword == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      name = "txtAppName";
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_pwd_format_info;
      name = "txtPwdFormatInfo";
      TextView txtPwdFormatInfo = rootView.findViewById(id);
      if (txtPwdFormatInfo == null) {
        break missingId;
      }

      id = R.id.txt_read_privacy;
      name = "txtReadPrivacy";
      TextView txtReadPrivacy = rootView.findViewById(id);
      if (txtReadPrivacy == null) {
        break missingId;
      }

      // The last lookup. Only after this one succeeds does control reach the constructor call
      // below.
      id = R.id.view_pwd_confirm_line;
      name = "viewPwdConfirmLine";
      View viewPwdConfirmLine = rootView.findViewById(id);
      if (viewPwdConfirmLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityRegisterNewBinding((LinearLayout) rootView, btnRegisterNext,
          imgPasswordConfirmSee, imgPasswordSee, imgReadPrivacyState, llConfirmPassword,
          llRegisterPassword, llRegisterUsername, tbRegister, tvRegisterPassword, tvRegisterUsername,
          tvRepeatPassword, txtAppName, txtPwdFormatInfo, txtReadPrivacy, viewPwdConfirmLine);
    }
    // Reached only by a break from the block above, never by falling through, because the block
    // ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
