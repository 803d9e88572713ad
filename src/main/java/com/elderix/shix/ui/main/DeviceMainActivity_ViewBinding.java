/*
 * Links DeviceMainActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the menu's app-name text to the activity's onViewClicked. The constructor fills every
 * field in one pass, so the activity's layout must already be in place when binding is created.
 * unbind clears the same fields and removes the click listener. After unbind, the binding cannot
 * be used again, and a second unbind throws.
 */
package com.elderix.shix.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class DeviceMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, which is
   * what unbind tests for.
   */
  private DeviceMainActivity target;

  /**
   * Kept only so unbind can remove its click listener, because the activity has no field for this
   * view.
   */
  private View txtMenuAppNameView;

  /**
   * Searches from the window's decor view, so any id inside the activity's content can be found;
   * setContentView must have run first or the required lookups fail.
   */
  public DeviceMainActivity_ViewBinding(DeviceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMainActivity_ViewBinding(final DeviceMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing or the view has
    // another type. A layout missing any of these ids stops construction partway, with the earlier
    // fields already set.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_device_main, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_device_main, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_device_main, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_device_main_empty, "field 'mImgEmpty'", ImageView.class);
    target.mTxtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_device_main_empty, "field 'mTxtEmpty'", TextView.class);
    target.mTxtEmptyHint = Utils.findRequiredViewAsType(source, R.id.txt_device_main_empty_hint2, "field 'mTxtEmptyHint'", TextView.class);
    target.mStiMenuUser = Utils.findRequiredViewAsType(source, R.id.sti_menu_user, "field 'mStiMenuUser'", SettingItemView.class);
    target.mStiMenuLocalRecord = Utils.findRequiredViewAsType(source, R.id.sti_menu_local_record, "field 'mStiMenuLocalRecord'", SettingItemView.class);
    target.mStiMenuPic = Utils.findRequiredViewAsType(source, R.id.sti_menu_pic, "field 'mStiMenuPic'", SettingItemView.class);
    target.mStiMenuVideo = Utils.findRequiredViewAsType(source, R.id.sti_menu_video, "field 'mStiMenuVideo'", SettingItemView.class);
    target.mStiMenuSound = Utils.findRequiredViewAsType(source, R.id.sti_menu_sound, "field 'mStiMenuSound'", SettingItemView.class);
    target.mStiMenuSupport = Utils.findRequiredViewAsType(source, R.id.sti_menu_support, "field 'mStiMenuSupport'", SettingItemView.class);
    target.mStiMenuTips = Utils.findRequiredViewAsType(source, R.id.sti_menu_tips, "field 'mStiMenuTips'", SettingItemView.class);
    target.mStiMenuAlexaLink = Utils.findRequiredViewAsType(source, R.id.sti_menu_smart_link, "field 'mStiMenuAlexaLink'", SettingItemView.class);
    target.mStiMenuFAQ = Utils.findRequiredViewAsType(source, R.id.sti_menu_faq, "field 'mStiMenuFAQ'", SettingItemView.class);
    target.mStiMenuAbout = Utils.findRequiredViewAsType(source, R.id.sti_menu_about, "field 'mStiMenuAbout'", SettingItemView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_device_main_menu, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_device_main_add, "field 'mImgAdd'", ImageView.class);
    // Looked up as a plain View because only its click is bound; the description text names the
    // handler method for the failure message.
    view = Utils.findRequiredView(source, R.id.txt_menu_app_name, "method 'onViewClicked'");
    txtMenuAppNameView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so any later
    // unbind hits the null check instead of repeating the work.
    DeviceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mImgEmpty = null;
    target.mTxtEmpty = null;
    target.mTxtEmptyHint = null;
    target.mStiMenuUser = null;
    target.mStiMenuLocalRecord = null;
    target.mStiMenuPic = null;
    target.mStiMenuVideo = null;
    target.mStiMenuSound = null;
    target.mStiMenuSupport = null;
    target.mStiMenuTips = null;
    target.mStiMenuAlexaLink = null;
    target.mStiMenuFAQ = null;
    target.mStiMenuAbout = null;
    target.mDrawerLayout = null;
    target.mImgAdd = null;

    // Clearing the listener drops the anonymous class that captured the activity, so the view no
    // longer references it.
    txtMenuAppNameView.setOnClickListener(null);
    txtMenuAppNameView = null;
  }
}
