/*
 * Binds the chat screen's views into fields of a ChatMessageActivity and routes taps on the send,
 * picture and camera views to its onClickSend, onClickPicture and onClickCamera methods. The
 * constructor looks up each view under a source view and attaches debouncing click listeners.
 * unbind reverses that by clearing the activity's fields and detaching those listeners. A binding
 * can be unbound only once.
 */
package com.elderix.shix.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class ChatMessageActivity_ViewBinding implements Unbinder {
  private ChatMessageActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields. unbind nulls the
   * activity's fields first, so it needs these references to detach the listeners afterwards.
   */
  private View mSendView;

  private View mPictureView;

  private View mCameraView;

  public ChatMessageActivity_ViewBinding(ChatMessageActivity target) {
    // An activity binds against its window's decor view, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessageActivity_ViewBinding(final ChatMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is absent from
    // source. A layout missing any of these views therefore stops binding at that point.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_chat_message, "field 'mTitleBar'", TitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_chat_message, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_chat_message, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ed_chat_message, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_chat_message_send, "field 'mTxtSend' and method 'onClickSend'");
    target.mTxtSend = Utils.castView(view, R.id.txt_chat_message_send, "field 'mTxtSend'", TextView.class);
    mSendView = view;
    // The debouncing listener ignores a tap that arrives while a previous tap is still being
    // dispatched, so a quick double tap on send reaches onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat_message_picture, "field 'mImgPicture' and method 'onClickPicture'");
    target.mImgPicture = Utils.castView(view, R.id.img_chat_message_picture, "field 'mImgPicture'", ImageView.class);
    mPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat_message_camera, "field 'mImgCamera' and method 'onClickCamera'");
    target.mImgCamera = Utils.castView(view, R.id.img_chat_message_camera, "field 'mImgCamera'", ImageView.class);
    mCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMessageActivity target = this.target;
    // The first unbind sets target to null, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEditText = null;
    target.mTxtSend = null;
    target.mImgPicture = null;
    target.mImgCamera = null;

    // Removing the listeners stops the views from holding callbacks that reach back into the
    // activity after unbinding.
    mSendView.setOnClickListener(null);
    mSendView = null;
    mPictureView.setOnClickListener(null);
    mPictureView = null;
    mCameraView.setOnClickListener(null);
    mCameraView = null;
  }
}
