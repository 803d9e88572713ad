/*
 * Binds the activity_privacy_policy layout to typed references for a button, a TitleBar and a text
 * view under a ConstraintLayout root. Both inflate overloads end in bind, and bind can also be
 * called directly on a view tree that is already inflated. bind resolves each child by id and
 * fails at once if one is absent. The returned object holds final references, so it reflects the
 * view tree exactly as it was found at binding time.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrivacyPolicyRecall;

  @NonNull
  public final TitleBar tbPrivacyPolicy;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrivacyPolicyRecall, @NonNull TitleBar tbPrivacyPolicy,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.btnPrivacyPolicyRecall = btnPrivacyPolicyRecall;
    this.tbPrivacyPolicy = tbPrivacyPolicy;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so the root's XML layout params
    // are resolved against it.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.btn_privacy_policy_recall;
      name = "btnPrivacyPolicyRecall";
      Button btnPrivacyPolicyRecall = rootView.findViewById(id);
      if (btnPrivacyPolicyRecall == null) {
        break missingId;
      }

      id = R.id.tb_privacy_policy;
      name = "tbPrivacyPolicy";
      TitleBar tbPrivacyPolicy = rootView.findViewById(id);
      if (tbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      name = "txtPrivacyPolicy";
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, btnPrivacyPolicyRecall,
          tbPrivacyPolicy, txtPrivacyPolicy);
    }
    // Reached only through a break. name holds the field of the first id not found, in the order
    // the lookups are made.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
