/*
 * Binds a dialog layout with a ScrollView root. It holds four BubbleSeekBar controls, each with a
 * TextView title and a separator View, plus a dialog title, its separator, and a txtReset
 * TextView. Callers either inflate the layout or bind an existing root. bind looks up the fifteen
 * views in field order and builds the object only once all are found; otherwise it throws with the
 * first missing field name.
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
import com.xw.repo.BubbleSeekBar;

/**
 * All fields are final and non-null once built; the only way to create an instance is bind, called
 * directly or through inflate.
 */
public final class DialogSetImageBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot, typed as ScrollView instead of ViewBinding's plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BubbleSeekBar seekBarContrast;

  @NonNull
  public final BubbleSeekBar seekBarHue;

  @NonNull
  public final BubbleSeekBar seekBarLuminance;

  @NonNull
  public final BubbleSeekBar seekBarSatuature;

  @NonNull
  public final TextView txtContrastTitle;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtHueTitle;

  @NonNull
  public final TextView txtLuminanceTitle;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSatuatureTitle;

  @NonNull
  public final View viewContrastLine;

  @NonNull
  public final View viewHueLine;

  @NonNull
  public final View viewLuminanceLine;

  @NonNull
  public final View viewSatuatureLine;

  @NonNull
  public final View viewTitleLine;

  /**
   * Assigns the arguments without checks; bind guarantees each one is non-null before calling.
   */
  private DialogSetImageBinding(@NonNull ScrollView rootView,
      @NonNull BubbleSeekBar seekBarContrast, @NonNull BubbleSeekBar seekBarHue,
      @NonNull BubbleSeekBar seekBarLuminance, @NonNull BubbleSeekBar seekBarSatuature,
      @NonNull TextView txtContrastTitle, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtHueTitle, @NonNull TextView txtLuminanceTitle, @NonNull TextView txtReset,
      @NonNull TextView txtSatuatureTitle, @NonNull View viewContrastLine,
      @NonNull View viewHueLine, @NonNull View viewLuminanceLine, @NonNull View viewSatuatureLine,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.seekBarContrast = seekBarContrast;
    this.seekBarHue = seekBarHue;
    this.seekBarLuminance = seekBarLuminance;
    this.seekBarSatuature = seekBarSatuature;
    this.txtContrastTitle = txtContrastTitle;
    this.txtDialogTitle = txtDialogTitle;
    this.txtHueTitle = txtHueTitle;
    this.txtLuminanceTitle = txtLuminanceTitle;
    this.txtReset = txtReset;
    this.txtSatuatureTitle = txtSatuatureTitle;
    this.viewContrastLine = viewContrastLine;
    this.viewHueLine = viewHueLine;
    this.viewLuminanceLine = viewLuminanceLine;
    this.viewSatuatureLine = viewSatuatureLine;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than the parent, and bind can cast it to ScrollView.
    View root = inflater.inflate(R.layout.dialog_set_image, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // Checks run in field order: seek bars first, then titles, then lines. When several views are
    // absent, only the earliest is named. For example, a layout lacking both seek_bar_hue and
    // view_title_line fails on the second lookup with a message ending in seekBarHue.
    missingId: {
      missingId = "seekBarContrast";
      BubbleSeekBar seekBarContrast = rootView.findViewById(R.id.seek_bar_contrast);
      if (seekBarContrast == null) {
        break missingId;
      }

      missingId = "seekBarHue";
      BubbleSeekBar seekBarHue = rootView.findViewById(R.id.seek_bar_hue);
      if (seekBarHue == null) {
        break missingId;
      }

      missingId = "seekBarLuminance";
      BubbleSeekBar seekBarLuminance = rootView.findViewById(R.id.seek_bar_luminance);
      if (seekBarLuminance == null) {
        break missingId;
      }

      missingId = "seekBarSatuature";
      BubbleSeekBar seekBarSatuature = rootView.findViewById(R.id.seek_bar_satuature);
      if (seekBarSatuature == null) {
        break missingId;
      }

      missingId = "txtContrastTitle";
      TextView txtContrastTitle = rootView.findViewById(R.id.txt_contrast_title);
      if (txtContrastTitle == null) {
        break missingId;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingId;
      }

      missingId = "txtHueTitle";
      TextView txtHueTitle = rootView.findViewById(R.id.txt_hue_title);
      if (txtHueTitle == null) {
        break missingId;
      }

      missingId = "txtLuminanceTitle";
      TextView txtLuminanceTitle = rootView.findViewById(R.id.txt_luminance_title);
      if (txtLuminanceTitle == null) {
        break missingId;
      }

      missingId = "txtReset";
      TextView txtReset = rootView.findViewById(R.id.txt_reset);
      if (txtReset == null) {
        break missingId;
      }

      missingId = "txtSatuatureTitle";
      TextView txtSatuatureTitle = rootView.findViewById(R.id.txt_satuature_title);
      if (txtSatuatureTitle == null) {
        break missingId;
      }

      missingId = "viewContrastLine";
      View viewContrastLine = rootView.findViewById(R.id.view_contrast_line);
      if (viewContrastLine == null) {
        break missingId;
      }

      missingId = "viewHueLine";
      View viewHueLine = rootView.findViewById(R.id.view_hue_line);
      if (viewHueLine == null) {
        break missingId;
      }

      missingId = "viewLuminanceLine";
      View viewLuminanceLine = rootView.findViewById(R.id.view_luminance_line);
      if (viewLuminanceLine == null) {
        break missingId;
      }

      missingId = "viewSatuatureLine";
      View viewSatuatureLine = rootView.findViewById(R.id.view_satuature_line);
      if (viewSatuatureLine == null) {
        break missingId;
      }

      missingId = "viewTitleLine";
      View viewTitleLine = rootView.findViewById(R.id.view_title_line);
      if (viewTitleLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null; the root must be a ScrollView or
      // the cast throws ClassCastException.
      return new DialogSetImageBinding((ScrollView) rootView, seekBarContrast, seekBarHue,
          seekBarLuminance, seekBarSatuature, txtContrastTitle, txtDialogTitle, txtHueTitle,
          txtLuminanceTitle, txtReset, txtSatuatureTitle, viewContrastLine, viewHueLine,
          viewLuminanceLine, viewSatuatureLine, viewTitleLine);
    }
    // Only a break reaches this line, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
