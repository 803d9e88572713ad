/*
 * Binds the fragment_page_banner layout, holding its ConstraintLayout root, an inner
 * ConstraintLayout and two TextViews in final, non-null fields. inflate builds the tree and passes
 * it to bind, which looks up the three children by ID in order. An instance is created only when
 * every lookup succeeds; otherwise bind throws.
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

import com.elderix.shix.R;

public final class FragmentPageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also checks the view it is called on, so if the root itself has the
   * cl_banner_parent ID, this field and rootView refer to the same object.
   */
  @NonNull
  public final ConstraintLayout clBannerParent;

  @NonNull
  public final TextView txtBannerDesc;

  @NonNull
  public final TextView txtBannerTitle;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FragmentPageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBannerParent, @NonNull TextView txtBannerDesc,
      @NonNull TextView txtBannerTitle) {
    this.rootView = rootView;
    this.clBannerParent = clBannerParent;
    this.txtBannerDesc = txtBannerDesc;
    this.txtBannerTitle = txtBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attach stays false until the check
    // below. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBannerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // A null lookup breaks to the throw, so only the first missing view is named. With both
    // TextViews absent, txtBannerDesc is reported.
    missingId: {
      missingId = "clBannerParent";
      ConstraintLayout clBannerParent =
          (ConstraintLayout) rootView.findViewById(R.id.cl_banner_parent);
      if (clBannerParent == null) {
        break missingId;
      }

      missingId = "txtBannerDesc";
      TextView txtBannerDesc = (TextView) rootView.findViewById(R.id.txt_banner_desc);
      if (txtBannerDesc == null) {
        break missingId;
      }

      missingId = "txtBannerTitle";
      TextView txtBannerTitle = (TextView) rootView.findViewById(R.id.txt_banner_title);
      if (txtBannerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentPageBannerBinding((ConstraintLayout) rootView, clBannerParent,
          txtBannerDesc, txtBannerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
