/*
 * Binds the fragment_remote_record layout, holding its ConstraintLayout root, two Buttons, an
 * inner ConstraintLayout, an ImageView, a RecyclerView and a TextView in final, non-null fields.
 * inflate builds the tree and hands it to bind; bind can also wrap an existing tree. bind resolves
 * the six children by ID in a fixed order and only constructs the object once all of them are
 * found, throwing on the first miss.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class FragmentRemoteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomDelete;

  @NonNull
  public final Button btnBottomSelectAll;

  /**
   * If the root itself carries the cl_date_parent ID, findViewById returns the root, and this
   * field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clDateParent;

  @NonNull
  public final ImageView imgRecordFormat;

  /**
   * Looked up under R.id.rcy_local_record in this layout; the field name follows that ID.
   */
  @NonNull
  public final RecyclerView rcyLocalRecord;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, so every instance comes from bind with its references confirmed non-null.
   */
  private FragmentRemoteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomDelete, @NonNull Button btnBottomSelectAll,
      @NonNull ConstraintLayout clDateParent, @NonNull ImageView imgRecordFormat,
      @NonNull RecyclerView rcyLocalRecord, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnBottomDelete = btnBottomDelete;
    this.btnBottomSelectAll = btnBottomSelectAll;
    this.clDateParent = clDateParent;
    this.imgRecordFormat = imgRecordFormat;
    this.rcyLocalRecord = rcyLocalRecord;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate, optional
    // step. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_remote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Lookups stop at the first null. For example, with imgRecordFormat and txtDate both missing,
    // the exception names imgRecordFormat.
    missingId: {
      missingId = "btnBottomDelete";
      Button btnBottomDelete = (Button) rootView.findViewById(R.id.btn_bottom_delete);
      if (btnBottomDelete == null) {
        break missingId;
      }

      missingId = "btnBottomSelectAll";
      Button btnBottomSelectAll = (Button) rootView.findViewById(R.id.btn_bottom_select_all);
      if (btnBottomSelectAll == null) {
        break missingId;
      }

      missingId = "clDateParent";
      ConstraintLayout clDateParent = (ConstraintLayout) rootView.findViewById(R.id.cl_date_parent);
      if (clDateParent == null) {
        break missingId;
      }

      missingId = "imgRecordFormat";
      ImageView imgRecordFormat = (ImageView) rootView.findViewById(R.id.img_record_format);
      if (imgRecordFormat == null) {
        break missingId;
      }

      missingId = "rcyLocalRecord";
      RecyclerView rcyLocalRecord = (RecyclerView) rootView.findViewById(R.id.rcy_local_record);
      if (rcyLocalRecord == null) {
        break missingId;
      }

      missingId = "txtDate";
      TextView txtDate = (TextView) rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentRemoteRecordBinding((ConstraintLayout) rootView, btnBottomDelete,
          btnBottomSelectAll, clDateParent, imgRecordFormat, rcyLocalRecord, txtDate);
    }
    // Gives the field name, e.g. "Missing required view with ID: clDateParent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
