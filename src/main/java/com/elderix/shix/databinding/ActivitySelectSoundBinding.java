/*
 * Binds layout activity_select_sound, holding a RecyclerView, a TitleBar and two text views plus
 * the ConstraintLayout root. The two inflate overloads build the tree and pass its root to bind,
 * and bind may also be called on an already inflated view. bind verifies all four views before the
 * private constructor runs, so no field of a returned instance is null.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySelectSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcySound;

  @NonNull
  public final TitleBar tbSound;

  @NonNull
  public final TextView txtSoundAlarm;

  @NonNull
  public final TextView txtSoundCall;

  private ActivitySelectSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcySound, @NonNull TitleBar tbSound, @NonNull TextView txtSoundAlarm,
      @NonNull TextView txtSoundCall) {
    this.rootView = rootView;
    this.rcySound = rcySound;
    this.tbSound = tbSound;
    this.txtSoundAlarm = txtSoundAlarm;
    this.txtSoundCall = txtSoundCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root. A null parent is allowed only
    // while attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.activity_select_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSoundBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups follow field order. On the first null, missingId takes that field's name and control
    // skips to the throw.
    missingId: {
      id = R.id.rcy_sound;
      RecyclerView rcySound = rootView.findViewById(id);
      if (rcySound == null) {
        missingId = "rcySound";
        break missingId;
      }

      id = R.id.tb_sound;
      TitleBar tbSound = rootView.findViewById(id);
      if (tbSound == null) {
        missingId = "tbSound";
        break missingId;
      }

      id = R.id.txt_sound_alarm;
      TextView txtSoundAlarm = rootView.findViewById(id);
      if (txtSoundAlarm == null) {
        missingId = "txtSoundAlarm";
        break missingId;
      }

      id = R.id.txt_sound_call;
      TextView txtSoundCall = rootView.findViewById(id);
      if (txtSoundCall == null) {
        missingId = "txtSoundCall";
        break missingId;
      }

      return new ActivitySelectSoundBinding((ConstraintLayout) rootView, rcySound, tbSound,
          txtSoundAlarm, txtSoundCall);
    }
    // With rcy_sound missing, the message is Missing required view with ID: rcySound and the other
    // three lookups are never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
