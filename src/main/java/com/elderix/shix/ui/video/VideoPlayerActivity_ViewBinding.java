/*
 * Connects VideoPlayerActivity's annotated view fields and click handler to its layout in
 * ButterKnife style. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the target. It also routes clicks on the full-screen and play-state images to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.elderix.shix.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;
import com.ywl5320.wlmedia.surface.WlSurfaceView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {

  private VideoPlayerActivity target;

  private View imgPlayFullView;
  private View imgPlayStateView;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The window's decor view is the root that every id lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this lookup throw; the quoted text names the
    // field for that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_video_player, "field 'mTitleBar'", TitleBar.class);
    target.mWlSurfaceView = Utils.findRequiredViewAsType(source, R.id.wl_surface_view, "field 'mWlSurfaceView'", WlSurfaceView.class);
    target.mTxtPlayTime = Utils.findRequiredViewAsType(source, R.id.txt_video_play_time, "field 'mTxtPlayTime'", TextView.class);
    target.mSeekBarProgress = Utils.findRequiredViewAsType(source, R.id.sb_seek_bar_progress, "field 'mSeekBarProgress'", AppCompatSeekBar.class);
    target.mTxtPlayTimeTotal = Utils.findRequiredViewAsType(source, R.id.txt_video_play_time_total, "field 'mTxtPlayTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play_full, "field 'mImgPlayFull' and method 'onViewClicked'");
    target.mImgPlayFull = Utils.castView(view, R.id.img_play_full, "field 'mImgPlayFull'", ImageView.class);
    // The clickable views are kept here so unbind can detach their listeners.
    imgPlayFullView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // the state button does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_state, "field 'mImgPlayState' and method 'onViewClicked'");
    target.mImgPlayState = Utils.castView(view, R.id.img_play_state, "field 'mImgPlayState'", ImageView.class);
    imgPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWlSurfaceView = null;
    target.mTxtPlayTime = null;
    target.mSeekBarProgress = null;
    target.mTxtPlayTimeTotal = null;
    target.mImgPlayFull = null;
    target.mImgPlayState = null;

    // Detaching the listeners removes the views' references to the activity through the click
    // handlers.
    imgPlayFullView.setOnClickListener(null);
    imgPlayFullView = null;
    imgPlayStateView.setOnClickListener(null);
    imgPlayStateView = null;
  }
}
