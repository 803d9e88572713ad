/*
 * Holds typed references to the four views of the dialog_set_reversal layout: two SettingItemView
 * rows, a title TextView and a title line, under a ScrollView root. inflate builds the view tree
 * and hands its root to bind. bind can also be called alone on an existing tree. bind returns a
 * binding only if every view is found, and otherwise throws, naming the first missing one.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;

// View binding for the dialog_set_reversal layout.
public final class DialogSetReversalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both SettingItemView fields use the app's own widget class. bind assigns the lookup result to
   * that type, so an id attached to any other view class fails there.
   */
  @NonNull
  public final SettingItemView stiReversalLeftRight;

  @NonNull
  public final SettingItemView stiReversalUpDown;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View viewTitleLine;

  private DialogSetReversalBinding(@NonNull ScrollView rootView,
      @NonNull SettingItemView stiReversalLeftRight,
      @NonNull SettingItemView stiReversalUpDown, @NonNull TextView txtDialogTitle,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.stiReversalLeftRight = stiReversalLeftRight;
    this.stiReversalUpDown = stiReversalUpDown;
    this.txtDialogTitle = txtDialogTitle;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the returned root still has to be added by the caller.
   */
  @NonNull
  public static DialogSetReversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetReversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so bind gets the layout root and not the parent, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_set_reversal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetReversalBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first view that is not found.
    String missingId;
    // Four lookups run in order: the two setting rows, then the title text, then the title line.
    // The first null ends the block with missingId naming that view.
    missingId: {
      missingId = "stiReversalLeftRight";
      SettingItemView stiReversalLeftRight = rootView.findViewById(R.id.sti_reversal_left_right);
      if (stiReversalLeftRight == null) {
        break missingId;
      }

      missingId = "stiReversalUpDown";
      SettingItemView stiReversalUpDown = rootView.findViewById(R.id.sti_reversal_up_down);
      if (stiReversalUpDown == null) {
        break missingId;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingId;
      }

      missingId = "viewTitleLine";
      View viewTitleLine = rootView.findViewById(R.id.view_title_line);
      if (viewTitleLine == null) {
        break missingId;
      }

      // The cast to ScrollView happens after all lookups, so a root of another type passes every
      // lookup and only then fails with ClassCastException.
      return new DialogSetReversalBinding((ScrollView) rootView, stiReversalLeftRight,
          stiReversalUpDown, txtDialogTitle, viewTitleLine);
    }
    // The message names the field, such as stiReversalUpDown, rather than the sti_reversal_up_down
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
