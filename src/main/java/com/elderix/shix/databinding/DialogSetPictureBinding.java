/*
 * Holds typed references to the five views of the dialog_set_picture layout, whose root is a
 * ScrollView. An instance comes from inflate, which inflates the layout and then calls bind, or
 * from bind on a view inflated elsewhere. bind looks up each view below the root in a fixed order.
 * It either returns a complete binding or throws, naming the first view that is missing.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.xw.repo.BubbleSeekBar;

// View binding for the dialog_set_picture layout.
public final class DialogSetPictureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The local variable in bind has this BubbleSeekBar type, so the id must belong to that class in
   * the layout or the lookup fails with ClassCastException.
   */
  @NonNull
  public final BubbleSeekBar seekBarLight;

  @NonNull
  public final SettingItemView stiInfraredLight;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtLightTitle;

  @NonNull
  public final View viewTitleLine;

  private DialogSetPictureBinding(@NonNull ScrollView rootView,
      @NonNull BubbleSeekBar seekBarLight, @NonNull SettingItemView stiInfraredLight,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtLightTitle,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.seekBarLight = seekBarLight;
    this.stiInfraredLight = stiInfraredLight;
    this.txtDialogTitle = txtDialogTitle;
    this.txtLightTitle = txtLightTitle;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attaching; the caller places getRoot()
   * itself.
   */
  @NonNull
  public static DialogSetPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout root, which it then casts
    // to ScrollView.
    View root = inflater.inflate(R.layout.dialog_set_picture, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPictureBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first view that is not found.
    String missingId;
    // The ids txt_dialog_title and view_title_line are also used by other dialog bindings. Each
    // lookup searches only below rootView, so the same ids in other layouts do not interfere.
    missingId: {
      missingId = "seekBarLight";
      BubbleSeekBar seekBarLight = rootView.findViewById(R.id.seek_bar_light);
      if (seekBarLight == null) {
        break missingId;
      }

      missingId = "stiInfraredLight";
      SettingItemView stiInfraredLight = rootView.findViewById(R.id.sti_infrared_light);
      if (stiInfraredLight == null) {
        break missingId;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingId;
      }

      missingId = "txtLightTitle";
      TextView txtLightTitle = rootView.findViewById(R.id.txt_light_title);
      if (txtLightTitle == null) {
        break missingId;
      }

      missingId = "viewTitleLine";
      View viewTitleLine = rootView.findViewById(R.id.view_title_line);
      if (viewTitleLine == null) {
        break missingId;
      }

      return new DialogSetPictureBinding((ScrollView) rootView, seekBarLight, stiInfraredLight,
          txtDialogTitle, txtLightTitle, viewTitleLine);
    }
    // For example, a layout without seek_bar_light fails at the first check and produces "Missing
    // required view with ID: seekBarLight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
