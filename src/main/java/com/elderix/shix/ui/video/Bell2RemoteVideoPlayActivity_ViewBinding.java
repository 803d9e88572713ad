/*
 * Fills the remote-play activity's four view fields with views looked up by id in a root view,
 * which is the window's decor view by default. Clicks on the play surface and the orientation
 * button go to onViewClicked through debouncing listeners. unbind clears the fields and the
 * listeners, and may run only once.
 */
package com.elderix.shix.ui.video;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;
import com.xw.repo.BubbleSeekBar;

public class Bell2RemoteVideoPlayActivity_ViewBinding implements Unbinder {
  private Bell2RemoteVideoPlayActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View glsPlayClickView;

  private View switchPortClickView;

  @UiThread
  public Bell2RemoteVideoPlayActivity_ViewBinding(Bell2RemoteVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bell2RemoteVideoPlayActivity_ViewBinding(final Bell2RemoteVideoPlayActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_video_play, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws if the layout lacks this id; the message names the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.gls_play_view, "field 'mGlsPlayView' and method 'onViewClicked'");
    target.mGlsPlayView = Utils.castView(view, R.id.gls_play_view, "field 'mGlsPlayView'", GLSurfaceView.class);
    glsPlayClickView = view;
    // DebouncingOnClickListener ignores further clicks that come before the pending one has been
    // released, so a double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_seek_bar_progress, "field 'mBubbleSeekBar'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_screen_switching_port, "field 'mBtnSwitchingPort' and method 'onViewClicked'");
    target.mBtnSwitchingPort = Utils.castView(view, R.id.btn_screen_switching_port, "field 'mBtnSwitchingPort'", Button.class);
    switchPortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Bell2RemoteVideoPlayActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGlsPlayView = null;
    target.mBubbleSeekBar = null;
    target.mBtnSwitchingPort = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    glsPlayClickView.setOnClickListener(null);
    glsPlayClickView = null;
    switchPortClickView.setOnClickListener(null);
    switchPortClickView = null;
  }
}
