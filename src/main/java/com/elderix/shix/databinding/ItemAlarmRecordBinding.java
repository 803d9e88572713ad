/*
 * Binds the item_alarm_record layout, holding its ConstraintLayout root, an ImageView and three
 * TextViews in final, non-null fields. inflate creates the tree and passes it to bind; bind can
 * also wrap a tree that already exists. bind looks up the four children by ID in a fixed order and
 * builds the object only once every one is found. When inflating with a parent, passing
 * attachToParent false leaves the caller to add the root to that parent.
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

public final class ItemAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlarmRecord;

  @NonNull
  public final TextView txtAlarmAnswer;

  @NonNull
  public final TextView txtAlarmName;

  @NonNull
  public final TextView txtAlarmTime;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ItemAlarmRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlarmRecord, @NonNull TextView txtAlarmAnswer,
      @NonNull TextView txtAlarmName, @NonNull TextView txtAlarmTime) {
    this.rootView = rootView;
    this.imgAlarmRecord = imgAlarmRecord;
    this.txtAlarmAnswer = txtAlarmAnswer;
    this.txtAlarmName = txtAlarmName;
    this.txtAlarmTime = txtAlarmTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params matched to that parent
    // without adding it; the add below happens only on request. attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // The first null lookup breaks to the throw and the remaining checks are skipped. If
    // txtAlarmName and txtAlarmTime are both absent, only txtAlarmName is reported.
    missingId: {
      missingId = "imgAlarmRecord";
      ImageView imgAlarmRecord = (ImageView) rootView.findViewById(R.id.img_alarm_record);
      if (imgAlarmRecord == null) {
        break missingId;
      }

      missingId = "txtAlarmAnswer";
      TextView txtAlarmAnswer = (TextView) rootView.findViewById(R.id.txt_alarm_answer);
      if (txtAlarmAnswer == null) {
        break missingId;
      }

      missingId = "txtAlarmName";
      TextView txtAlarmName = (TextView) rootView.findViewById(R.id.txt_alarm_name);
      if (txtAlarmName == null) {
        break missingId;
      }

      missingId = "txtAlarmTime";
      TextView txtAlarmTime = (TextView) rootView.findViewById(R.id.txt_alarm_time);
      if (txtAlarmTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemAlarmRecordBinding((ConstraintLayout) rootView, imgAlarmRecord, txtAlarmAnswer,
          txtAlarmName, txtAlarmTime);
    }
    // Names the field, e.g. "Missing required view with ID: imgAlarmRecord".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
