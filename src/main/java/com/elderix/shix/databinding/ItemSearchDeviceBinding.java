/*
 * Finds the views of the item_search_device layout and holds them in typed fields: a
 * ConstraintLayout root, a nested ConstraintLayout, an ImageView, four TextViews and one plain
 * View. inflate creates the tree, optionally attaches it, and passes it to bind. bind performs
 * seven guarded lookups in field order. It returns an immutable holder only when all seven
 * succeed, and otherwise throws, naming the first absent view.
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

public final class ItemSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchRoot;

  @NonNull
  public final ImageView imgSearchDeviceAdd;

  @NonNull
  public final TextView txtSearchDeviceAdded;

  @NonNull
  public final TextView txtSearchDid;

  @NonNull
  public final TextView txtSearchIp;

  @NonNull
  public final TextView txtSearchName;

  /**
   * Typed as a plain View, so a view of any class carrying the view_search ID is accepted.
   */
  @NonNull
  public final View viewSearch;

  private ItemSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchRoot, @NonNull ImageView imgSearchDeviceAdd,
      @NonNull TextView txtSearchDeviceAdded, @NonNull TextView txtSearchDid,
      @NonNull TextView txtSearchIp, @NonNull TextView txtSearchName, @NonNull View viewSearch) {
    this.rootView = rootView;
    this.clSearchRoot = clSearchRoot;
    this.imgSearchDeviceAdd = imgSearchDeviceAdd;
    this.txtSearchDeviceAdded = txtSearchDeviceAdded;
    this.txtSearchDid = txtSearchDid;
    this.txtSearchIp = txtSearchIp;
    this.txtSearchName = txtSearchName;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // With seven required views, order decides the message. If both txt_search_ip and
    // txt_search_name are missing, the break happens at txt_search_ip and the message names
    // "txtSearchIp".
    missingId: {
      missingId = "clSearchRoot";
      // Looked up separately from the root. Because findViewById also checks rootView, this field
      // is the root itself when the root holds the cl_search_root ID.
      ConstraintLayout clSearchRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_search_root);
      if (clSearchRoot == null) {
        break missingId;
      }

      missingId = "imgSearchDeviceAdd";
      ImageView imgSearchDeviceAdd = (ImageView) rootView.findViewById(R.id.img_search_device_add);
      if (imgSearchDeviceAdd == null) {
        break missingId;
      }

      missingId = "txtSearchDeviceAdded";
      TextView txtSearchDeviceAdded =
          (TextView) rootView.findViewById(R.id.txt_search_device_added);
      if (txtSearchDeviceAdded == null) {
        break missingId;
      }

      missingId = "txtSearchDid";
      TextView txtSearchDid = (TextView) rootView.findViewById(R.id.txt_search_did);
      if (txtSearchDid == null) {
        break missingId;
      }

      missingId = "txtSearchIp";
      TextView txtSearchIp = (TextView) rootView.findViewById(R.id.txt_search_ip);
      if (txtSearchIp == null) {
        break missingId;
      }

      missingId = "txtSearchName";
      TextView txtSearchName = (TextView) rootView.findViewById(R.id.txt_search_name);
      if (txtSearchName == null) {
        break missingId;
      }

      missingId = "viewSearch";
      // A View result needs no cast, so unlike the other six lookups this one cannot raise
      // ClassCastException.
      View viewSearch = rootView.findViewById(R.id.view_search);
      if (viewSearch == null) {
        break missingId;
      }

      return new ItemSearchDeviceBinding((ConstraintLayout) rootView, clSearchRoot,
          imgSearchDeviceAdd, txtSearchDeviceAdded, txtSearchDid, txtSearchIp, txtSearchName,
          viewSearch);
    }
    // concat joins the fixed prefix with the field name, giving for example "Missing required view
    // with ID: viewSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
