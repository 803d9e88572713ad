/*
 * Binds the views of the activity_setting_alarm_bell2 layout to typed fields: five SettingItemView
 * rows, a title bar and three text views. inflate builds the tree and passes it to bind, which
 * looks up each child by ID in a fixed order. The binding is constructed only if every lookup
 * succeeds, so all fields are set once and are never null. When a view is absent, bind throws a
 * NullPointerException whose message names the first missing field; getRoot returns the
 * ConstraintLayout root that was bound.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySettingAlarmBell2Binding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiAlarmAction;

  @NonNull
  public final SettingItemView stiAlarmRecord;

  @NonNull
  public final SettingItemView stiAlarmSensibility;

  @NonNull
  public final SettingItemView stiAlarmState;

  @NonNull
  public final SettingItemView stiAlarmType;

  @NonNull
  public final TitleBar tbSettingAlarm;

  @NonNull
  public final TextView txtActionHint;

  @NonNull
  public final TextView txtAlarmMessage;

  @NonNull
  public final TextView txtSensibilityHint;

  private ActivitySettingAlarmBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiAlarmAction, @NonNull SettingItemView stiAlarmRecord,
      @NonNull SettingItemView stiAlarmSensibility, @NonNull SettingItemView stiAlarmState,
      @NonNull SettingItemView stiAlarmType, @NonNull TitleBar tbSettingAlarm,
      @NonNull TextView txtActionHint, @NonNull TextView txtAlarmMessage,
      @NonNull TextView txtSensibilityHint) {
    this.rootView = rootView;
    this.stiAlarmAction = stiAlarmAction;
    this.stiAlarmRecord = stiAlarmRecord;
    this.stiAlarmSensibility = stiAlarmSensibility;
    this.stiAlarmState = stiAlarmState;
    this.stiAlarmType = stiAlarmType;
    this.tbSettingAlarm = tbSettingAlarm;
    this.txtActionHint = txtActionHint;
    this.txtAlarmMessage = txtAlarmMessage;
    this.txtSensibilityHint = txtSensibilityHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAlarmBell2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot into the view
    // hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAlarmBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached, so the value passed
    // to bind is the layout root itself; attachment happens in the next step only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_setting_alarm_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAlarmBell2Binding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first null. For example, a layout lacking
    // sti_alarm_record breaks after stiAlarmAction is found and reports "stiAlarmRecord" without
    // checking any later view.
    missingId: {
      id = R.id.sti_alarm_action;
      missingId = "stiAlarmAction";
      // findViewById searches rootView and its descendants, so a view nested anywhere under the
      // root is found; the result is cast to the declared variable type.
      SettingItemView stiAlarmAction = rootView.findViewById(id);
      if (stiAlarmAction == null) {
        break missingId;
      }

      id = R.id.sti_alarm_record;
      missingId = "stiAlarmRecord";
      SettingItemView stiAlarmRecord = rootView.findViewById(id);
      if (stiAlarmRecord == null) {
        break missingId;
      }

      id = R.id.sti_alarm_sensibility;
      missingId = "stiAlarmSensibility";
      SettingItemView stiAlarmSensibility = rootView.findViewById(id);
      if (stiAlarmSensibility == null) {
        break missingId;
      }

      id = R.id.sti_alarm_state;
      missingId = "stiAlarmState";
      SettingItemView stiAlarmState = rootView.findViewById(id);
      if (stiAlarmState == null) {
        break missingId;
      }

      id = R.id.sti_alarm_type;
      missingId = "stiAlarmType";
      SettingItemView stiAlarmType = rootView.findViewById(id);
      if (stiAlarmType == null) {
        break missingId;
      }

      id = R.id.tb_setting_alarm;
      missingId = "tbSettingAlarm";
      TitleBar tbSettingAlarm = rootView.findViewById(id);
      if (tbSettingAlarm == null) {
        break missingId;
      }

      id = R.id.txt_action_hint;
      missingId = "txtActionHint";
      TextView txtActionHint = rootView.findViewById(id);
      if (txtActionHint == null) {
        break missingId;
      }

      id = R.id.txt_alarm_message;
      missingId = "txtAlarmMessage";
      TextView txtAlarmMessage = rootView.findViewById(id);
      if (txtAlarmMessage == null) {
        break missingId;
      }

      id = R.id.txt_sensibility_hint;
      missingId = "txtSensibilityHint";
      TextView txtSensibilityHint = rootView.findViewById(id);
      if (txtSensibilityHint == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if bind was given a view
      // other than a ConstraintLayout.
      return new ActivitySettingAlarmBell2Binding((ConstraintLayout) rootView, stiAlarmAction,
          stiAlarmRecord, stiAlarmSensibility, stiAlarmState, stiAlarmType, tbSettingAlarm,
          txtActionHint, txtAlarmMessage, txtSensibilityHint);
    }
    // missingId holds the field name set just before the failing lookup, appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
