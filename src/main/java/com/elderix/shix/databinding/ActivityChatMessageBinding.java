/*
 * Binds the chat-message layout: a message list inside a swipe-refresh container, an input area
 * with a text field, camera and picture icons and a send text, plus a title bar, all under a
 * ConstraintLayout root. The inflate overloads build the tree and hand it to bind. bind resolves
 * eight views by ID in a fixed order and builds the instance only when every one is present.
 * Otherwise it throws, naming the first absent field, so callers can use any field without a null
 * check.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: bind finds this ConstraintLayout by its own ID.
   */
  @NonNull
  public final ConstraintLayout clChatMessageInput;

  @NonNull
  public final EditText edChatMessage;

  @NonNull
  public final ImageView imgChatMessageCamera;

  @NonNull
  public final ImageView imgChatMessagePicture;

  @NonNull
  public final RecyclerView rcyChatMessage;

  @NonNull
  public final SwipeRefreshLayout swipeChatMessage;

  @NonNull
  public final TitleBar tbChatMessage;

  @NonNull
  public final TextView txtChatMessageSend;

  private ActivityChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatMessageInput, @NonNull EditText edChatMessage,
      @NonNull ImageView imgChatMessageCamera, @NonNull ImageView imgChatMessagePicture,
      @NonNull RecyclerView rcyChatMessage, @NonNull SwipeRefreshLayout swipeChatMessage,
      @NonNull TitleBar tbChatMessage, @NonNull TextView txtChatMessageSend) {
    this.rootView = rootView;
    this.clChatMessageInput = clChatMessageInput;
    this.edChatMessage = edChatMessage;
    this.imgChatMessageCamera = imgChatMessageCamera;
    this.imgChatMessagePicture = imgChatMessagePicture;
    this.rcyChatMessage = rcyChatMessage;
    this.swipeChatMessage = swipeChatMessage;
    this.tbChatMessage = tbChatMessage;
    this.txtChatMessageSend = txtChatMessageSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root ends up detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent only shapes
    // layout params. Attaching happens below, and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // findViewById searches the root and all its descendants, so a view nested inside the swipe
    // container is still found. Lookups run in field order; if rcy_chat_message and
    // swipe_chat_message are both absent, the message names only rcyChatMessage, and the remaining
    // three lookups are skipped.
    missingId: {
      id = R.id.cl_chat_message_input;
      ConstraintLayout clChatMessageInput = rootView.findViewById(id);
      if (clChatMessageInput == null) {
        missingName = "clChatMessageInput";
        break missingId;
      }

      id = R.id.ed_chat_message;
      EditText edChatMessage = rootView.findViewById(id);
      if (edChatMessage == null) {
        missingName = "edChatMessage";
        break missingId;
      }

      id = R.id.img_chat_message_camera;
      ImageView imgChatMessageCamera = rootView.findViewById(id);
      if (imgChatMessageCamera == null) {
        missingName = "imgChatMessageCamera";
        break missingId;
      }

      id = R.id.img_chat_message_picture;
      ImageView imgChatMessagePicture = rootView.findViewById(id);
      if (imgChatMessagePicture == null) {
        missingName = "imgChatMessagePicture";
        break missingId;
      }

      id = R.id.rcy_chat_message;
      RecyclerView rcyChatMessage = rootView.findViewById(id);
      if (rcyChatMessage == null) {
        missingName = "rcyChatMessage";
        break missingId;
      }

      id = R.id.swipe_chat_message;
      SwipeRefreshLayout swipeChatMessage = rootView.findViewById(id);
      if (swipeChatMessage == null) {
        missingName = "swipeChatMessage";
        break missingId;
      }

      id = R.id.tb_chat_message;
      TitleBar tbChatMessage = rootView.findViewById(id);
      if (tbChatMessage == null) {
        missingName = "tbChatMessage";
        break missingId;
      }

      id = R.id.txt_chat_message_send;
      TextView txtChatMessageSend = rootView.findViewById(id);
      if (txtChatMessageSend == null) {
        missingName = "txtChatMessageSend";
        break missingId;
      }

      // All eight views were found, so every field of the new instance is non-null.
      return new ActivityChatMessageBinding((ConstraintLayout) rootView, clChatMessageInput,
          edChatMessage, imgChatMessageCamera, imgChatMessagePicture, rcyChatMessage,
          swipeChatMessage, tbChatMessage, txtChatMessageSend);
    }
    // Reached only through a break, and every break first sets missingName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
