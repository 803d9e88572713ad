/*
 * Binds the activity_wifi_pwd layout, exposing an EditText, an ImageView, a TitleBar and a
 * TextView as final fields with the ConstraintLayout root. inflate produces the tree and delegates
 * to bind. bind checks the four children in order and either constructs the binding or throws
 * NullPointerException naming the first view not found.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityWifiPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView imgPasswordSee;

  @NonNull
  public final TitleBar tbWifiPwd;

  @NonNull
  public final TextView txtWifiName;

  private ActivityWifiPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etWifiPwd,
      @NonNull ImageView imgPasswordSee, @NonNull TitleBar tbWifiPwd,
      @NonNull TextView txtWifiName) {
    this.rootView = rootView;
    this.etWifiPwd = etWifiPwd;
    this.imgPasswordSee = imgPasswordSee;
    this.tbWifiPwd = tbWifiPwd;
    this.txtWifiName = txtWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_wifi_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiPwdBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Every null check breaks to the throw after this block. The return inside is reachable only
    // when all four lookups succeed.
    missingId: {
      missingId = "etWifiPwd";
      // A view with this ID that is not an EditText makes the cast throw ClassCastException
      // instead of reaching the null check.
      EditText etWifiPwd = (EditText) rootView.findViewById(R.id.et_wifi_pwd);
      if (etWifiPwd == null) {
        break missingId;
      }

      missingId = "imgPasswordSee";
      ImageView imgPasswordSee = (ImageView) rootView.findViewById(R.id.img_password_see);
      if (imgPasswordSee == null) {
        break missingId;
      }

      missingId = "tbWifiPwd";
      TitleBar tbWifiPwd = (TitleBar) rootView.findViewById(R.id.tb_wifi_pwd);
      if (tbWifiPwd == null) {
        break missingId;
      }

      missingId = "txtWifiName";
      TextView txtWifiName = (TextView) rootView.findViewById(R.id.txt_wifi_name);
      if (txtWifiName == null) {
        break missingId;
      }

      return new ActivityWifiPwdBinding((ConstraintLayout) rootView, etWifiPwd, imgPasswordSee,
          tbWifiPwd, txtWifiName);
    }
    // Example: with R.id.tb_wifi_pwd missing, the first two lookups pass and the message is
    // "Missing required view with ID: tbWifiPwd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
