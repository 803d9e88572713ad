/*
 * Holds direct references to the views of layout activity_reset_bell2 so callers avoid repeated ID
 * lookups. inflate builds the view tree and passes its root to bind, and bind can also be called
 * alone on an existing tree. bind resolves each of the eight child views by ID and is the only
 * caller of the private constructor. As a result every instance has all eight fields non-null,
 * with the ConstraintLayout root available through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityResetBell2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so it is reached only through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetHelp;

  @NonNull
  public final Button btnResetNext;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgResetState;

  @NonNull
  public final ImageView imgResetVoice;

  @NonNull
  public final TitleBar tbReset;

  @NonNull
  public final TextView txtResetAlready;

  @NonNull
  public final TextView txtResetDesc;

  private ActivityResetBell2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnResetHelp,
      @NonNull Button btnResetNext, @NonNull ImageView imgReset, @NonNull ImageView imgResetState,
      @NonNull ImageView imgResetVoice, @NonNull TitleBar tbReset,
      @NonNull TextView txtResetAlready, @NonNull TextView txtResetDesc) {
    this.rootView = rootView;
    this.btnResetHelp = btnResetHelp;
    this.btnResetNext = btnResetNext;
    this.imgReset = imgReset;
    this.imgResetState = imgResetState;
    this.imgResetVoice = imgResetVoice;
    this.tbReset = tbReset;
    this.txtResetAlready = txtResetAlready;
    this.txtResetDesc = txtResetDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBell2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and parent is passed only so the
    // inflater can create layout params for the root. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBell2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in a fixed order inside this labeled block. The first view that findViewById
    // cannot find in rootView or below it stores its field name in missingId and jumps past the
    // return to the throw.
    missingId: {
      id = R.id.btn_reset_help;
      Button btnResetHelp = rootView.findViewById(id);
      if (btnResetHelp == null) {
        missingId = "btnResetHelp";
        break missingId;
      }

      id = R.id.btn_reset_next;
      Button btnResetNext = rootView.findViewById(id);
      if (btnResetNext == null) {
        missingId = "btnResetNext";
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = rootView.findViewById(id);
      if (imgReset == null) {
        missingId = "imgReset";
        break missingId;
      }

      id = R.id.img_reset_state;
      ImageView imgResetState = rootView.findViewById(id);
      if (imgResetState == null) {
        missingId = "imgResetState";
        break missingId;
      }

      id = R.id.img_reset_voice;
      ImageView imgResetVoice = rootView.findViewById(id);
      if (imgResetVoice == null) {
        missingId = "imgResetVoice";
        break missingId;
      }

      id = R.id.tb_reset;
      TitleBar tbReset = rootView.findViewById(id);
      if (tbReset == null) {
        missingId = "tbReset";
        break missingId;
      }

      id = R.id.txt_reset_already;
      TextView txtResetAlready = rootView.findViewById(id);
      if (txtResetAlready == null) {
        missingId = "txtResetAlready";
        break missingId;
      }

      id = R.id.txt_reset_desc;
      TextView txtResetDesc = rootView.findViewById(id);
      if (txtResetDesc == null) {
        missingId = "txtResetDesc";
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast also needs rootView itself to be a
      // ConstraintLayout, or a ClassCastException follows.
      return new ActivityResetBell2Binding((ConstraintLayout) rootView, btnResetHelp, btnResetNext,
          imgReset, imgResetState, imgResetVoice, tbReset, txtResetAlready, txtResetDesc);
    }
    // Only the first gap is named. With btn_reset_next and tb_reset both absent, the message is
    // Missing required view with ID: btnResetNext, and no lookup after that one is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
