/*
 * Gives typed access to a layout with four text fields and a title bar, under a ConstraintLayout
 * root. inflate builds the view tree and hands it to bind. bind finds each field by ID and builds
 * the instance only when every one exists. Callers can read the EditText fields directly, with no
 * lookups or null checks of their own.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityAddDeviceTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDevDid;

  @NonNull
  public final EditText etDevName;

  @NonNull
  public final EditText etDevPwd;

  @NonNull
  public final EditText etDevUser;

  @NonNull
  public final TitleBar tbAddDeviceTest;

  private ActivityAddDeviceTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDevDid, @NonNull EditText etDevName, @NonNull EditText etDevPwd,
      @NonNull EditText etDevUser, @NonNull TitleBar tbAddDeviceTest) {
    this.rootView = rootView;
    this.etDevDid = etDevDid;
    this.etDevName = etDevName;
    this.etDevPwd = etDevPwd;
    this.etDevUser = etDevUser;
    this.tbAddDeviceTest = tbAddDeviceTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens just below, and only on
    // request, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_add_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // findViewById searches the root and its descendants, so the fields may be nested at any
    // depth. The first miss, say et_dev_pwd, sets missingName to etDevPwd and jumps to the throw,
    // leaving et_dev_user and tb_add_device_test unchecked.
    missingId: {
      id = R.id.et_dev_did;
      EditText etDevDid = rootView.findViewById(id);
      if (etDevDid == null) {
        missingName = "etDevDid";
        break missingId;
      }

      id = R.id.et_dev_name;
      EditText etDevName = rootView.findViewById(id);
      if (etDevName == null) {
        missingName = "etDevName";
        break missingId;
      }

      id = R.id.et_dev_pwd;
      EditText etDevPwd = rootView.findViewById(id);
      if (etDevPwd == null) {
        missingName = "etDevPwd";
        break missingId;
      }

      id = R.id.et_dev_user;
      EditText etDevUser = rootView.findViewById(id);
      if (etDevUser == null) {
        missingName = "etDevUser";
        break missingId;
      }

      id = R.id.tb_add_device_test;
      TitleBar tbAddDeviceTest = rootView.findViewById(id);
      if (tbAddDeviceTest == null) {
        missingName = "tbAddDeviceTest";
        break missingId;
      }

      // Every field is known to be non-null at this point.
      return new ActivityAddDeviceTestBinding((ConstraintLayout) rootView, etDevDid, etDevName,
          etDevPwd, etDevUser, tbAddDeviceTest);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
