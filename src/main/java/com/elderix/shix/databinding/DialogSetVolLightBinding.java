/*
 * Holds typed references to the 21 views of the dialog_set_vol_light layout under a ScrollView
 * root. These are seven title TextViews, seven BubbleSeekBar controls and seven plain line views.
 * inflate builds the tree and passes its root to bind. bind can also wrap a tree built elsewhere.
 * bind fills every field or throws, naming the first view it could not find. Fields, constructor
 * parameters and lookups all follow the same alphabetical order by field name.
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

// View binding for the dialog_set_vol_light layout.
public final class DialogSetVolLightBinding implements ViewBinding {
  /**
   * The layout root, cast to ScrollView in bind and returned as is by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView txtContrastTitle;

  @NonNull
  public final TextView txtHueTitle;

  @NonNull
  public final TextView txtLightTitle;

  @NonNull
  public final TextView txtLuminanceTitle;

  /**
   * The alphabetical ordering puts txtMicTitle among the titles, but txtVoiceTitle falls after the
   * seek bars further down.
   */
  @NonNull
  public final TextView txtMicTitle;

  @NonNull
  public final TextView txtSatuatureTitle;

  /**
   * Despite the txt prefix, this field and the six other txtSeekBar fields hold BubbleSeekBar
   * views, not text views. The declared class is what bind checks against.
   */
  @NonNull
  public final BubbleSeekBar txtSeekBarContrast;

  @NonNull
  public final BubbleSeekBar txtSeekBarHue;

  @NonNull
  public final BubbleSeekBar txtSeekBarLight;

  @NonNull
  public final BubbleSeekBar txtSeekBarLuminance;

  @NonNull
  public final BubbleSeekBar txtSeekBarMic;

  @NonNull
  public final BubbleSeekBar txtSeekBarSatuature;

  @NonNull
  public final BubbleSeekBar txtSeekBarVoice;

  /**
   * This is the seventh title, placed here only because of the alphabetical ordering.
   */
  @NonNull
  public final TextView txtVoiceTitle;

  /**
   * The seven line fields are plain View, so any view class bound to their ids is accepted.
   */
  @NonNull
  public final View viewContrastLine;

  @NonNull
  public final View viewHueLine;

  @NonNull
  public final View viewLightLine;

  @NonNull
  public final View viewLuminanceLine;

  @NonNull
  public final View viewMicLine;

  @NonNull
  public final View viewSatuatureLine;

  @NonNull
  public final View viewVoiceLine;

  /**
   * Takes all 21 views positionally, and many share a type. Swapping two arguments of the same
   * type would compile and wire a view to the wrong field, so this list must stay aligned with the
   * field order and the call in bind.
   */
  private DialogSetVolLightBinding(@NonNull ScrollView rootView,
      @NonNull TextView txtContrastTitle, @NonNull TextView txtHueTitle,
      @NonNull TextView txtLightTitle, @NonNull TextView txtLuminanceTitle,
      @NonNull TextView txtMicTitle, @NonNull TextView txtSatuatureTitle,
      @NonNull BubbleSeekBar txtSeekBarContrast, @NonNull BubbleSeekBar txtSeekBarHue,
      @NonNull BubbleSeekBar txtSeekBarLight, @NonNull BubbleSeekBar txtSeekBarLuminance,
      @NonNull BubbleSeekBar txtSeekBarMic, @NonNull BubbleSeekBar txtSeekBarSatuature,
      @NonNull BubbleSeekBar txtSeekBarVoice, @NonNull TextView txtVoiceTitle,
      @NonNull View viewContrastLine, @NonNull View viewHueLine, @NonNull View viewLightLine,
      @NonNull View viewLuminanceLine, @NonNull View viewMicLine,
      @NonNull View viewSatuatureLine, @NonNull View viewVoiceLine) {
    this.rootView = rootView;
    this.txtContrastTitle = txtContrastTitle;
    this.txtHueTitle = txtHueTitle;
    this.txtLightTitle = txtLightTitle;
    this.txtLuminanceTitle = txtLuminanceTitle;
    this.txtMicTitle = txtMicTitle;
    this.txtSatuatureTitle = txtSatuatureTitle;
    this.txtSeekBarContrast = txtSeekBarContrast;
    this.txtSeekBarHue = txtSeekBarHue;
    this.txtSeekBarLight = txtSeekBarLight;
    this.txtSeekBarLuminance = txtSeekBarLuminance;
    this.txtSeekBarMic = txtSeekBarMic;
    this.txtSeekBarSatuature = txtSeekBarSatuature;
    this.txtSeekBarVoice = txtSeekBarVoice;
    this.txtVoiceTitle = txtVoiceTitle;
    this.viewContrastLine = viewContrastLine;
    this.viewHueLine = viewHueLine;
    this.viewLightLine = viewLightLine;
    this.viewLuminanceLine = viewLuminanceLine;
    this.viewMicLine = viewMicLine;
    this.viewSatuatureLine = viewSatuatureLine;
    this.viewVoiceLine = viewVoiceLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetVolLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetVolLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind receives the layout's own root whether or not a parent is
    // given. Adding the root to the parent happens next, and only on request.
    View root = inflater.inflate(R.layout.dialog_set_vol_light, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetVolLightBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first view that is not found.
    String missingId;
    // Each of the 21 checks records a field name and then looks it up below rootView, and the
    // first null breaks out with that name. For example, if txt_contrast_title and txt_hue_title
    // are present but txt_light_title is missing, the block stops at the third check and reports
    // txtLightTitle. Any views still unchecked are not examined.
    missingId: {
      missingId = "txtContrastTitle";
      TextView txtContrastTitle = rootView.findViewById(R.id.txt_contrast_title);
      if (txtContrastTitle == null) {
        break missingId;
      }

      missingId = "txtHueTitle";
      TextView txtHueTitle = rootView.findViewById(R.id.txt_hue_title);
      if (txtHueTitle == null) {
        break missingId;
      }

      missingId = "txtLightTitle";
      TextView txtLightTitle = rootView.findViewById(R.id.txt_light_title);
      if (txtLightTitle == null) {
        break missingId;
      }

      missingId = "txtLuminanceTitle";
      TextView txtLuminanceTitle = rootView.findViewById(R.id.txt_luminance_title);
      if (txtLuminanceTitle == null) {
        break missingId;
      }

      missingId = "txtMicTitle";
      TextView txtMicTitle = rootView.findViewById(R.id.txt_mic_title);
      if (txtMicTitle == null) {
        break missingId;
      }

      missingId = "txtSatuatureTitle";
      TextView txtSatuatureTitle = rootView.findViewById(R.id.txt_satuature_title);
      if (txtSatuatureTitle == null) {
        break missingId;
      }

      missingId = "txtSeekBarContrast";
      // The result is assigned to a BubbleSeekBar variable, so a view of another class under this
      // id fails with ClassCastException here rather than as a missing view.
      BubbleSeekBar txtSeekBarContrast = rootView.findViewById(R.id.txt_seek_bar_contrast);
      if (txtSeekBarContrast == null) {
        break missingId;
      }

      missingId = "txtSeekBarHue";
      BubbleSeekBar txtSeekBarHue = rootView.findViewById(R.id.txt_seek_bar_hue);
      if (txtSeekBarHue == null) {
        break missingId;
      }

      missingId = "txtSeekBarLight";
      BubbleSeekBar txtSeekBarLight = rootView.findViewById(R.id.txt_seek_bar_light);
      if (txtSeekBarLight == null) {
        break missingId;
      }

      missingId = "txtSeekBarLuminance";
      BubbleSeekBar txtSeekBarLuminance = rootView.findViewById(R.id.txt_seek_bar_luminance);
      if (txtSeekBarLuminance == null) {
        break missingId;
      }

      missingId = "txtSeekBarMic";
      BubbleSeekBar txtSeekBarMic = rootView.findViewById(R.id.txt_seek_bar_mic);
      if (txtSeekBarMic == null) {
        break missingId;
      }

      missingId = "txtSeekBarSatuature";
      BubbleSeekBar txtSeekBarSatuature = rootView.findViewById(R.id.txt_seek_bar_satuature);
      if (txtSeekBarSatuature == null) {
        break missingId;
      }

      missingId = "txtSeekBarVoice";
      BubbleSeekBar txtSeekBarVoice = rootView.findViewById(R.id.txt_seek_bar_voice);
      if (txtSeekBarVoice == null) {
        break missingId;
      }

      missingId = "txtVoiceTitle";
      TextView txtVoiceTitle = rootView.findViewById(R.id.txt_voice_title);
      if (txtVoiceTitle == null) {
        break missingId;
      }

      // The seven line lookups come last, so a missing line is reported only when all the titles
      // and seek bars before it were found.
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

      missingId = "viewLightLine";
      View viewLightLine = rootView.findViewById(R.id.view_light_line);
      if (viewLightLine == null) {
        break missingId;
      }

      missingId = "viewLuminanceLine";
      View viewLuminanceLine = rootView.findViewById(R.id.view_luminance_line);
      if (viewLuminanceLine == null) {
        break missingId;
      }

      missingId = "viewMicLine";
      View viewMicLine = rootView.findViewById(R.id.view_mic_line);
      if (viewMicLine == null) {
        break missingId;
      }

      missingId = "viewSatuatureLine";
      View viewSatuatureLine = rootView.findViewById(R.id.view_satuature_line);
      if (viewSatuatureLine == null) {
        break missingId;
      }

      missingId = "viewVoiceLine";
      View viewVoiceLine = rootView.findViewById(R.id.view_voice_line);
      if (viewVoiceLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ScrollView cast runs at this point and fails
      // if the root is of another type.
      return new DialogSetVolLightBinding((ScrollView) rootView, txtContrastTitle, txtHueTitle,
          txtLightTitle, txtLuminanceTitle, txtMicTitle, txtSatuatureTitle, txtSeekBarContrast,
          txtSeekBarHue, txtSeekBarLight, txtSeekBarLuminance, txtSeekBarMic, txtSeekBarSatuature,
          txtSeekBarVoice, txtVoiceTitle, viewContrastLine, viewHueLine, viewLightLine,
          viewLuminanceLine, viewMicLine, viewSatuatureLine, viewVoiceLine);
    }
    // The message ends in the field name, such as txtSeekBarSatuature, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
