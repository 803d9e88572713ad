/*
 * Binds the activity_video_player layout to typed fields: two ImageViews, an AppCompatSeekBar, a
 * TitleBar, two TextViews and a WlSurfaceView under a ConstraintLayout root. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up the seven children in
 * declaration order and constructs the binding only when every one is present. Otherwise it throws
 * NullPointerException carrying the name of the first absent field.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;
import com.ywl5320.wlmedia.surface.WlSurfaceView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlayFull;

  @NonNull
  public final ImageView imgPlayState;

  @NonNull
  public final AppCompatSeekBar sbSeekBarProgress;

  @NonNull
  public final TitleBar tbVideoPlayer;

  @NonNull
  public final TextView txtVideoPlayTime;

  @NonNull
  public final TextView txtVideoPlayTimeTotal;

  @NonNull
  public final WlSurfaceView wlSurfaceView;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlayFull, @NonNull ImageView imgPlayState,
      @NonNull AppCompatSeekBar sbSeekBarProgress, @NonNull TitleBar tbVideoPlayer,
      @NonNull TextView txtVideoPlayTime, @NonNull TextView txtVideoPlayTimeTotal,
      @NonNull WlSurfaceView wlSurfaceView) {
    this.rootView = rootView;
    this.imgPlayFull = imgPlayFull;
    this.imgPlayState = imgPlayState;
    this.sbSeekBarProgress = sbSeekBarProgress;
    this.tbVideoPlayer = tbVideoPlayer;
    this.txtVideoPlayTime = txtVideoPlayTime;
    this.txtVideoPlayTimeTotal = txtVideoPlayTimeTotal;
    this.wlSurfaceView = wlSurfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation. Actual attachment is
    // deferred to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks out of this labeled block. The variable missingId then still holds
    // the name set just before that lookup, and that name is what the throw reports.
    missingId: {
      missingId = "imgPlayFull";
      ImageView imgPlayFull = (ImageView) rootView.findViewById(R.id.img_play_full);
      if (imgPlayFull == null) {
        break missingId;
      }

      missingId = "imgPlayState";
      ImageView imgPlayState = (ImageView) rootView.findViewById(R.id.img_play_state);
      if (imgPlayState == null) {
        break missingId;
      }

      missingId = "sbSeekBarProgress";
      // The view with this ID must be an AppCompatSeekBar or a subclass of it; a different type
      // fails the cast with ClassCastException, not with the missing-view exception.
      AppCompatSeekBar sbSeekBarProgress = (AppCompatSeekBar) rootView.findViewById(R.id.sb_seek_bar_progress);
      if (sbSeekBarProgress == null) {
        break missingId;
      }

      missingId = "tbVideoPlayer";
      TitleBar tbVideoPlayer = (TitleBar) rootView.findViewById(R.id.tb_video_player);
      if (tbVideoPlayer == null) {
        break missingId;
      }

      missingId = "txtVideoPlayTime";
      TextView txtVideoPlayTime = (TextView) rootView.findViewById(R.id.txt_video_play_time);
      if (txtVideoPlayTime == null) {
        break missingId;
      }

      missingId = "txtVideoPlayTimeTotal";
      TextView txtVideoPlayTimeTotal = (TextView) rootView.findViewById(R.id.txt_video_play_time_total);
      if (txtVideoPlayTimeTotal == null) {
        break missingId;
      }

      missingId = "wlSurfaceView";
      // Looked up last. If only this view is absent, the six earlier lookups have already
      // succeeded and the message names "wlSurfaceView".
      WlSurfaceView wlSurfaceView = (WlSurfaceView) rootView.findViewById(R.id.wl_surface_view);
      if (wlSurfaceView == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, imgPlayFull, imgPlayState,
          sbSeekBarProgress, tbVideoPlayer, txtVideoPlayTime, txtVideoPlayTimeTotal, wlSurfaceView);
    }
    // Reached only through a break. Example: with R.id.sb_seek_bar_progress absent, the exception
    // text is "Missing required view with ID: sbSeekBarProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
