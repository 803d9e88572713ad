/*
 * Binds twelve views of the activity_device_main_menu layout, rooted at a ScrollView: one
 * LinearLayout, ten SettingItemView rows and one text view. inflate creates the tree and forwards
 * it to bind. bind looks up each id in a fixed order, breaks out at the first one not found and
 * throws with that field's name, and builds the binding only when every lookup succeeds. All
 * fields are final and set once, so a binding stays tied to the tree it was bound from.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;

public final class ActivityDeviceMainMenuBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns it to callers without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llDeviceMainMenu;

  @NonNull
  public final SettingItemView stiMenuAbout;

  @NonNull
  public final SettingItemView stiMenuFaq;

  @NonNull
  public final SettingItemView stiMenuLocalRecord;

  @NonNull
  public final SettingItemView stiMenuPic;

  @NonNull
  public final SettingItemView stiMenuSmartLink;

  @NonNull
  public final SettingItemView stiMenuSound;

  @NonNull
  public final SettingItemView stiMenuSupport;

  @NonNull
  public final SettingItemView stiMenuTips;

  @NonNull
  public final SettingItemView stiMenuUser;

  @NonNull
  public final SettingItemView stiMenuVideo;

  @NonNull
  public final TextView txtMenuAppName;

  /**
   * Private: bind is its only caller, and by then all twelve child references and the root are
   * non-null.
   */
  private ActivityDeviceMainMenuBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llDeviceMainMenu, @NonNull SettingItemView stiMenuAbout,
      @NonNull SettingItemView stiMenuFaq, @NonNull SettingItemView stiMenuLocalRecord,
      @NonNull SettingItemView stiMenuPic, @NonNull SettingItemView stiMenuSmartLink,
      @NonNull SettingItemView stiMenuSound, @NonNull SettingItemView stiMenuSupport,
      @NonNull SettingItemView stiMenuTips, @NonNull SettingItemView stiMenuUser,
      @NonNull SettingItemView stiMenuVideo, @NonNull TextView txtMenuAppName) {
    this.rootView = rootView;
    this.llDeviceMainMenu = llDeviceMainMenu;
    this.stiMenuAbout = stiMenuAbout;
    this.stiMenuFaq = stiMenuFaq;
    this.stiMenuLocalRecord = stiMenuLocalRecord;
    this.stiMenuPic = stiMenuPic;
    this.stiMenuSmartLink = stiMenuSmartLink;
    this.stiMenuSound = stiMenuSound;
    this.stiMenuSupport = stiMenuSupport;
    this.stiMenuTips = stiMenuTips;
    this.stiMenuUser = stiMenuUser;
    this.stiMenuVideo = stiMenuVideo;
    this.txtMenuAppName = txtMenuAppName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for attaching getRoot(), and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    int id;
    String missingName;
    // Every lookup below sets missingName before searching, so the throw reports whichever view
    // was being sought when the block was left.
    missingId: {
      id = R.id.ll_device_main_menu;
      missingName = "llDeviceMainMenu";
      LinearLayout llDeviceMainMenu = rootView.findViewById(id);
      if (llDeviceMainMenu == null) {
        break missingId;
      }

      id = R.id.sti_menu_about;
      missingName = "stiMenuAbout";
      // Each SettingItemView lookup relies on the typed assignment's cast. A different widget
      // class under this id throws ClassCastException rather than the NullPointerException below.
      SettingItemView stiMenuAbout = rootView.findViewById(id);
      if (stiMenuAbout == null) {
        break missingId;
      }

      id = R.id.sti_menu_faq;
      missingName = "stiMenuFaq";
      SettingItemView stiMenuFaq = rootView.findViewById(id);
      if (stiMenuFaq == null) {
        break missingId;
      }

      id = R.id.sti_menu_local_record;
      missingName = "stiMenuLocalRecord";
      SettingItemView stiMenuLocalRecord = rootView.findViewById(id);
      if (stiMenuLocalRecord == null) {
        break missingId;
      }

      id = R.id.sti_menu_pic;
      missingName = "stiMenuPic";
      SettingItemView stiMenuPic = rootView.findViewById(id);
      if (stiMenuPic == null) {
        break missingId;
      }

      id = R.id.sti_menu_smart_link;
      missingName = "stiMenuSmartLink";
      SettingItemView stiMenuSmartLink = rootView.findViewById(id);
      if (stiMenuSmartLink == null) {
        break missingId;
      }

      id = R.id.sti_menu_sound;
      missingName = "stiMenuSound";
      SettingItemView stiMenuSound = rootView.findViewById(id);
      if (stiMenuSound == null) {
        break missingId;
      }

      id = R.id.sti_menu_support;
      missingName = "stiMenuSupport";
      SettingItemView stiMenuSupport = rootView.findViewById(id);
      if (stiMenuSupport == null) {
        break missingId;
      }

      id = R.id.sti_menu_tips;
      missingName = "stiMenuTips";
      SettingItemView stiMenuTips = rootView.findViewById(id);
      if (stiMenuTips == null) {
        break missingId;
      }

      id = R.id.sti_menu_user;
      missingName = "stiMenuUser";
      SettingItemView stiMenuUser = rootView.findViewById(id);
      if (stiMenuUser == null) {
        break missingId;
      }

      id = R.id.sti_menu_video;
      missingName = "stiMenuVideo";
      SettingItemView stiMenuVideo = rootView.findViewById(id);
      if (stiMenuVideo == null) {
        break missingId;
      }

      id = R.id.txt_menu_app_name;
      missingName = "txtMenuAppName";
      TextView txtMenuAppName = rootView.findViewById(id);
      if (txtMenuAppName == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind was given a root of another type,
      // after all twelve lookups succeeded.
      return new ActivityDeviceMainMenuBinding((ScrollView) rootView, llDeviceMainMenu,
          stiMenuAbout, stiMenuFaq, stiMenuLocalRecord, stiMenuPic, stiMenuSmartLink, stiMenuSound,
          stiMenuSupport, stiMenuTips, stiMenuUser, stiMenuVideo, txtMenuAppName);
    }
    // Example: if sti_menu_sound and sti_menu_tips are both missing, only stiMenuSound is
    // reported, because the block is left at the first gap and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
