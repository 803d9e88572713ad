/*
 * Holds typed references to the eight views of the dialog_set_vol layout: two BubbleSeekBar
 * controls, three titles and three separator-style plain views, under a ScrollView root. inflate
 * creates the tree and delegates to bind. bind checks each view below the root in a fixed order.
 * It either returns a complete binding or throws, naming the first missing view.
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

// View binding for the dialog_set_vol layout.
public final class DialogSetVolBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * seekBarMic and seekBarVoice come from the com.xw.repo BubbleSeekBar library class, so the
   * layout must declare those ids with that class.
   */
  @NonNull
  public final BubbleSeekBar seekBarMic;

  @NonNull
  public final BubbleSeekBar seekBarVoice;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtMicTitle;

  @NonNull
  public final TextView txtVoiceTitle;

  /**
   * The three line fields are typed only as View, so bind accepts a view of any class for those
   * ids.
   */
  @NonNull
  public final View viewMicLine;

  @NonNull
  public final View viewTitleLine;

  @NonNull
  public final View viewVoiceLine;

  /**
   * Arguments are positional and several share a type, so the order here must match both the call
   * at the end of bind and the field list.
   */
  private DialogSetVolBinding(@NonNull ScrollView rootView, @NonNull BubbleSeekBar seekBarMic,
      @NonNull BubbleSeekBar seekBarVoice, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtMicTitle, @NonNull TextView txtVoiceTitle, @NonNull View viewMicLine,
      @NonNull View viewTitleLine, @NonNull View viewVoiceLine) {
    this.rootView = rootView;
    this.seekBarMic = seekBarMic;
    this.seekBarVoice = seekBarVoice;
    this.txtDialogTitle = txtDialogTitle;
    this.txtMicTitle = txtMicTitle;
    this.txtVoiceTitle = txtVoiceTitle;
    this.viewMicLine = viewMicLine;
    this.viewTitleLine = viewTitleLine;
    this.viewVoiceLine = viewVoiceLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetVolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. A true value would return the
    // parent and break the ScrollView cast.
    View root = inflater.inflate(R.layout.dialog_set_vol, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetVolBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first view that is not found.
    String missingId;
    // Eight checks run in order: the two seek bars, the three titles, then the three lines. The
    // name reported is whichever of these is missing first. If both seek_bar_mic and
    // view_voice_line are absent, only seekBarMic is named.
    missingId: {
      missingId = "seekBarMic";
      BubbleSeekBar seekBarMic = rootView.findViewById(R.id.seek_bar_mic);
      if (seekBarMic == null) {
        break missingId;
      }

      missingId = "seekBarVoice";
      BubbleSeekBar seekBarVoice = rootView.findViewById(R.id.seek_bar_voice);
      if (seekBarVoice == null) {
        break missingId;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingId;
      }

      missingId = "txtMicTitle";
      TextView txtMicTitle = rootView.findViewById(R.id.txt_mic_title);
      if (txtMicTitle == null) {
        break missingId;
      }

      missingId = "txtVoiceTitle";
      TextView txtVoiceTitle = rootView.findViewById(R.id.txt_voice_title);
      if (txtVoiceTitle == null) {
        break missingId;
      }

      missingId = "viewMicLine";
      View viewMicLine = rootView.findViewById(R.id.view_mic_line);
      if (viewMicLine == null) {
        break missingId;
      }

      missingId = "viewTitleLine";
      View viewTitleLine = rootView.findViewById(R.id.view_title_line);
      if (viewTitleLine == null) {
        break missingId;
      }

      missingId = "viewVoiceLine";
      View viewVoiceLine = rootView.findViewById(R.id.view_voice_line);
      if (viewVoiceLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null, which is what lets every field be
      // @NonNull.
      return new DialogSetVolBinding((ScrollView) rootView, seekBarMic, seekBarVoice, txtDialogTitle,
          txtMicTitle, txtVoiceTitle, viewMicLine, viewTitleLine, viewVoiceLine);
    }
    // The message reports the field name, for example "Missing required view with ID:
    // viewMicLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
