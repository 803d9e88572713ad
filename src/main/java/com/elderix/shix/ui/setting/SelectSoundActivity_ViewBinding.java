/*
 * Wires SelectSoundActivity's title bar, two tab labels and sound list to views found by id, and
 * sends clicks on both tabs to onViewClicked through debouncing listeners. It keeps its own
 * references to the two tab views so that unbind can detach their listeners after nulling the
 * activity's fields. unbind works once and throws if it is called again.
 */
package com.elderix.shix.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class SelectSoundActivity_ViewBinding implements Unbinder {
  private SelectSoundActivity target;

  /**
   * Held only so unbind can remove the click listener on the call tab; alarmSoundView does the
   * same for the alarm tab.
   */
  private View callSoundView;

  private View alarmSoundView;

  @UiThread
  public SelectSoundActivity_ViewBinding(SelectSoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSoundActivity_ViewBinding(final SelectSoundActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_sound, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_sound_call, "field 'mTxtSoundCall' and method 'onViewClicked'");
    target.mTxtSoundCall = Utils.castView(view, R.id.txt_sound_call, "field 'mTxtSoundCall'", TextView.class);
    callSoundView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sound_alarm, "field 'mTxtSoundAlarm' and method 'onViewClicked'");
    target.mTxtSoundAlarm = Utils.castView(view, R.id.txt_sound_alarm, "field 'mTxtSoundAlarm'", TextView.class);
    alarmSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_sound, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSoundActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtSoundCall = null;
    target.mTxtSoundAlarm = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the tab views from calling back into the activity after
    // unbinding.
    callSoundView.setOnClickListener(null);
    callSoundView = null;
    alarmSoundView.setOnClickListener(null);
    alarmSoundView = null;
  }
}
