/*
 * Binds the activity_remote_video_play_bell2 layout: a button, a GLSurfaceView, a nested
 * ConstraintLayout, a BubbleSeekBar and a TitleBar under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind finds each of the five ids in order and throws naming the first
 * missing one. No renderer, listener or progress value is set on any view; callers configure the
 * returned references themselves.
 */
package com.elderix.shix.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;
import com.xw.repo.BubbleSeekBar;

public final class ActivityRemoteVideoPlayBell2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScreenSwitchingPort;

  /**
   * bind sets no renderer here. GLSurfaceView requires setRenderer before the view is attached to
   * a window, so using the detached one-argument inflate leaves room for that call.
   */
  @NonNull
  public final GLSurfaceView glsPlayView;

  /**
   * This is a child ConstraintLayout distinct from rootView. It is looked up by its own id like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout play;

  @NonNull
  public final BubbleSeekBar sbSeekBarProgress;

  @NonNull
  public final TitleBar tbVideoPlay;

  private ActivityRemoteVideoPlayBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScreenSwitchingPort, @NonNull GLSurfaceView glsPlayView,
      @NonNull ConstraintLayout play, @NonNull BubbleSeekBar sbSeekBarProgress,
      @NonNull TitleBar tbVideoPlay) {
    this.rootView = rootView;
    this.btnScreenSwitchingPort = btnScreenSwitchingPort;
    this.glsPlayView = glsPlayView;
    this.play = play;
    this.sbSeekBarProgress = sbSeekBarProgress;
    this.tbVideoPlay = tbVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteVideoPlayBell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteVideoPlayBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout itself. Attaching is then done by hand
    // only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_remote_video_play_bell2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteVideoPlayBell2Binding bind(@NonNull View rootView) {
    int id;
    String name;
    // Each id and name pair is recorded before its lookup, so the throw after the block names
    // exactly the view that was not found.
    missingId: {
      id = R.id.btn_screen_switching_port;
      name = "btnScreenSwitchingPort";
      Button btnScreenSwitchingPort = rootView.findViewById(id);
      if (btnScreenSwitchingPort == null) {
        break missingId;
      }

      id = R.id.gls_play_view;
      name = "glsPlayView";
      GLSurfaceView glsPlayView = rootView.findViewById(id);
      if (glsPlayView == null) {
        break missingId;
      }

      id = R.id.play;
      name = "play";
      ConstraintLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.sb_seek_bar_progress;
      name = "sbSeekBarProgress";
      BubbleSeekBar sbSeekBarProgress = rootView.findViewById(id);
      if (sbSeekBarProgress == null) {
        break missingId;
      }

      id = R.id.tb_video_play;
      name = "tbVideoPlay";
      TitleBar tbVideoPlay = rootView.findViewById(id);
      if (tbVideoPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a ConstraintLayout, even after all
      // five children were found.
      return new ActivityRemoteVideoPlayBell2Binding((ConstraintLayout) rootView,
          btnScreenSwitchingPort, glsPlayView, play, sbSeekBarProgress, tbVideoPlay);
    }
    // Reached only through a break. For example, a layout lacking sb_seek_bar_progress yields a
    // message ending in sbSeekBarProgress.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
