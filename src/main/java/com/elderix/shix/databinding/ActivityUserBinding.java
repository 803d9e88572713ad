/*
 * Wraps the activity_user layout so callers reach its eight looked-up child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each child by resource ID in a fixed order and either returns a
 * fully populated instance or throws, naming the first view it could not find. getRoot returns the
 * top-level ConstraintLayout that contains them all.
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
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUserQuit;

  @NonNull
  public final Button btnUserTerminate;

  @NonNull
  public final ConstraintLayout clUserUserInfo;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final SettingItemView stiUserEmail;

  @NonNull
  public final SettingItemView stiUserPassword;

  @NonNull
  public final TitleBar tbUser;

  @NonNull
  public final TextView txtUserName;

  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUserQuit,
      @NonNull Button btnUserTerminate, @NonNull ConstraintLayout clUserUserInfo,
      @NonNull ImageView imgUserIcon, @NonNull SettingItemView stiUserEmail,
      @NonNull SettingItemView stiUserPassword, @NonNull TitleBar tbUser,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnUserQuit = btnUserQuit;
    this.btnUserTerminate = btnUserTerminate;
    this.clUserUserInfo = clUserUserInfo;
    this.imgUserIcon = imgUserIcon;
    this.stiUserEmail = stiUserEmail;
    this.stiUserPassword = stiUserPassword;
    this.tbUser = tbUser;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so a null parent combined with
    // attachToParent true makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own ConstraintLayout root, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks straight out of this labeled block to the throw below, skipping
    // the constructor. Reaching the return therefore means all eight views were found.
    missingId: {
      missingId = "btnUserQuit";
      // findViewById searches rootView and its descendants. If the ID exists but belongs to a view
      // of another type, the cast throws ClassCastException instead of taking the missing-view
      // path.
      Button btnUserQuit = (Button) rootView.findViewById(R.id.btn_user_quit);
      if (btnUserQuit == null) {
        break missingId;
      }

      missingId = "btnUserTerminate";
      Button btnUserTerminate = (Button) rootView.findViewById(R.id.btn_user_terminate);
      if (btnUserTerminate == null) {
        break missingId;
      }

      missingId = "clUserUserInfo";
      ConstraintLayout clUserUserInfo = (ConstraintLayout) rootView.findViewById(R.id.cl_user_user_info);
      if (clUserUserInfo == null) {
        break missingId;
      }

      missingId = "imgUserIcon";
      ImageView imgUserIcon = (ImageView) rootView.findViewById(R.id.img_user_icon);
      if (imgUserIcon == null) {
        break missingId;
      }

      missingId = "stiUserEmail";
      SettingItemView stiUserEmail = (SettingItemView) rootView.findViewById(R.id.sti_user_email);
      if (stiUserEmail == null) {
        break missingId;
      }

      missingId = "stiUserPassword";
      SettingItemView stiUserPassword = (SettingItemView) rootView.findViewById(R.id.sti_user_password);
      if (stiUserPassword == null) {
        break missingId;
      }

      missingId = "tbUser";
      TitleBar tbUser = (TitleBar) rootView.findViewById(R.id.tb_user);
      if (tbUser == null) {
        break missingId;
      }

      missingId = "txtUserName";
      TextView txtUserName = (TextView) rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      return new ActivityUserBinding((ConstraintLayout) rootView, btnUserQuit, btnUserTerminate,
          clUserUserInfo, imgUserIcon, stiUserEmail, stiUserPassword, tbUser, txtUserName);
    }
    // Example: if the layout lacks R.id.img_user_icon, the three lookups before it succeed,
    // missingId is "imgUserIcon" at the break, and the message reads "Missing required view with
    // ID: imgUserIcon". The message reports the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
