/*
 * Runs a chat screen that shows message history and live messages and lets the user send text or
 * photos. Messages are kept newest first in mAdapterList and drawn by a reversed RecyclerView, so
 * the newest sits at the bottom. The presenter delivers history pages through
 * loadChatRecordDataSuccess and loadChatRecordDataComplete, while live messages arrive as EventBus
 * events. Reaching the oldest loaded message asks for the next older page using that message's id,
 * guarded by mHasMoreHistory and mLoadingHistory. Text goes out through JWebSocketClientService,
 * while camera or gallery images are compressed and handed to the presenter for upload.
 */
package com.elderix.shix.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.elderix.shix.R;
import com.elderix.shix.base.mvp.BaseMvpActivity;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.support.ChoosePhotoHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.FileProvider7;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.loader.ByoneLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 聊天界面
 */
public class ChatMessageActivity extends BaseMvpActivity<ChatMessageActivityView, ChatMessagePresenter> implements TitleBar.ITitleBarClickListener, ChatMessageActivityView{


    @BindView(R.id.tb_chat_message)
    TitleBar mTitleBar;

    @BindView(R.id.swipe_chat_message)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rcy_chat_message)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_chat_message_picture)
    ImageView mImgPicture;

    @BindView(R.id.img_chat_message_camera)
    ImageView mImgCamera;

    @BindView(R.id.ed_chat_message)
    EditText mEditText;

    @BindView(R.id.txt_chat_message_send)
    TextView mTxtSend;

    private ChatMessageAdapter mAdapter;

    /**
     * Holds the newest message at index 0 and the oldest at the end. Live messages are inserted at
     * the front and history pages appended at the back.
     */
    private List<MultiItemEntity> mAdapterList = new ArrayList<>();

    /**
     * Page size for history requests. A history page that comes back full is also taken to
     * mean older messages may remain.
     */
    private final int REQUEST_CHAT_MSG_SIZE = 50;

    /**
     * Set from the size of the last history page and read by the scroll listener before it asks
     * for more.
     */
    private boolean mHasMoreHistory = false;

    /**
     * Blocks a second history request while one is in flight. Both presenter callbacks clear it.
     */
    private boolean mLoadingHistory = false;

    /**
     * Holds the image compression subscriptions so onDestroy can dispose them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    public Object setLayout() {
        return R.layout.activity_chat_message;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration lets onReceiveMsgEvent receive messages, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        mTitleBar.setClickListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);
        // Pull-to-refresh is disabled, so the spinner only shows when setRefreshing starts it.
        mSwipeRefreshLayout.setEnabled(false);
        initRecyclerView();

        // Send starts disabled and is enabled only when the trimmed text is non-empty, so input of
        // only spaces keeps it off.
        mTxtSend.setEnabled(false);
        RxTextView.afterTextChangeEvents(mEditText).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                CharSequence charSequence = textViewAfterTextChangeEvent.view().getText();
                mTxtSend.setEnabled(!TextUtils.isEmpty(charSequence.toString().trim()));
            }
        });

        // The first request has no message id and loads the newest page with the spinner on.
        setRefreshing(true);
        getPresenter().getChatRecordData(REQUEST_CHAT_MSG_SIZE);
    }


    private void initRecyclerView() {
        mAdapter = new ChatMessageAdapter(this, mAdapterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        // With reverse layout, index 0 is drawn at the bottom, so the newest message sits lowest
        // and older ones stack upward.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Stops the spinner if it is still running, which caps the indicator at 1500 ms when no
     * callback turns it off first.
     */
    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    };


    /**
     * Turning on starts the spinner and schedules the 1500 ms timeout only if it is not already
     * spinning, so repeated calls do not stack timeouts. Turning off cancels any pending timeout
     * before stopping.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            EvteNor.getHandler().removeCallbacks(mRefreshRunnable);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
            EvteNor.getHandler().postDelayed(mRefreshRunnable, 1500);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached only between onStart and onStop, so history paging cannot start
        // while the screen is hidden.
        mRecyclerView.addOnScrollListener(mScrollListener);
    }


    @Override
    protected void onStop() {
        super.onStop();
        mRecyclerView.removeOnScrollListener(mScrollListener);
    }


    @Override
    public void loadChatRecordDataSuccess(ChatMessageRecordsBean data) {
        // The flag is cleared first, so later scrolls can page again even when data is null.
        mLoadingHistory = false;
        if (null != data && null != data.data && null != data.data.data) {
            // A full page suggests more history. A page of 50 keeps paging on, while 37 means the
            // oldest message has been reached.
            mHasMoreHistory = data.data.data.size() == REQUEST_CHAT_MSG_SIZE;
            // Each page is older than everything loaded, so it goes to the end of the newest-first
            // list.
            mAdapterList.addAll(data.data.data);
            mAdapter.notifyDataSetChanged();
            setRefreshing(false);
            // The sizes only match on the first page loaded into an empty list, and that case
            // jumps to the newest message.
            if (mAdapterList.size() == data.data.data.size()) {
                if (null != mRecyclerView) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }
    }


    @Override
    public void loadChatRecordDataComplete() {
        // Resets the loading flag and stops the spinner if it is still running.
        mLoadingHistory = false;
        if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
            setRefreshing(false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgEvent(ChatMessageBean data) {
        // New messages go to index 0, the bottom of the reversed list, and the view jumps there.
        mAdapterList.add(0, data);
        mAdapter.notifyDataSetChanged();

        if (null != mRecyclerView) {
            mRecyclerView.scrollToPosition(0);
        }

        // Input is cleared only when the message is our own, which is how sent text leaves the
        // box, since onClickSend does not clear it.
        if (data.isFromUs()) {
            mEditText.setText("");
        }
    }


    @OnClick(R.id.txt_chat_message_send)
    public void onClickSend(View view) {
        // Offline sends are refused with a toast, and the text stays in the box.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.please_open_network);
            return;
        }

        // Sends the raw text, including any leading or trailing spaces. Send is only enabled when
        // the trimmed text is non-empty.
        JWebSocketClientService.sendMsg(mEditText.getText().toString());
    }


    @OnClick(R.id.img_chat_message_picture)
    public void onClickPicture(View view) {
        // Request code 258 marks a gallery pick in onActivityResult.
        ChoosePhotoHelper.getPicFromPhoto(258, this);
    }


    @OnClick(R.id.img_chat_message_camera)
    public void onClickCamera(View view) {
        // Request code 257 marks a camera shot in onActivityResult.
        ChoosePhotoHelper.getPicFromCamera(257, this);
    }


    @Override
    public void leftTitleBarClick() {
        // Finishes 200 ms after the back tap instead of at once.
        EvteNor.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }


    @Override
    public void rightTitleBarClick() {
        BellHelper.emailUs(this);
    }


    @Override
    public ChatMessagePresenter createPresenter() {
        return new ChatMessagePresenter();
    }


    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged( RecyclerView recyclerView,  int newState) {
            // Ignores scroll events during teardown.
            if (isDestroying()) {
                return;
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // No room to scroll up means the oldest loaded message is showing. A full last
                // page requests another page; a short last page means it stops.
                if (!mRecyclerView.canScrollVertically(-1)
                        && !mAdapterList.isEmpty()
                        && mHasMoreHistory
                        && !mLoadingHistory) {
                    // The flag and spinner are set before the request, so further idle events in
                    // the meantime do not ask for the same page.
                    mLoadingHistory = true;
                    setRefreshing(true);
                    // The last list item is the oldest loaded message, and its msgId is the cursor
                    // for the next older page. The cast needs every item to be a ChatMessageBean.
                    int msgId = ((ChatMessageBean) mAdapterList.get(mAdapterList.size() - 1)).msgId;
                    getPresenter().getChatRecordData(REQUEST_CHAT_MSG_SIZE, msgId);
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        // Unregisters, cancels the pending spinner timeout and disposes compression work, so none
        // of them runs after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        EvteNor.getHandler().removeCallbacks(mRefreshRunnable);
        mDisposables.clear();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera results read the photo from the fixed path and return without a message if no
        // file is there.
        if (requestCode == 257 && resultCode == RESULT_OK) {
            if (ChoosePhotoHelper.hasSdcard()) {
                File imageFile = new File(Constants.SUPPORT_IMAGE_FILE_PATH);
                if (!imageFile.exists()) {
                    return;
                }
                Uri uri = FileProvider7.getUriForFile(EvteNor.getApplicationContext(), imageFile);
                // The rotation is read from the original file and passed to the compressor with
                // its content uri.
                int lastDegree = ChoosePhotoHelper.getRotateDegree(imageFile.getPath());
                ByoneLogger.e(TAG, " 压缩前相机： degree = " + lastDegree + "; file原始大小: "
                        + FileUtils.getSize(imageFile));

                // The loading overlay is stopped inside the consumer once the compressed file is
                // ready, and the file then goes to the presenter for upload.
                ByoneLoader.showLoading(this);
                mDisposables.add(ChoosePhotoHelper.handlerCompressCameraImage(uri, lastDegree)
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                ByoneLoader.stopLoading();
                                ByoneLogger.e(TAG, "照相压缩后大小 ：" + FileUtils.getSize(file));
                                ByoneLogger.e(TAG, " path: " + file.getPath() + " ; degree = "
                                        + ChoosePhotoHelper.getRotateDegree(file.getPath()));

                                getPresenter().uploadImageFile(file);
                            }
                        }));
            } else {
                // Without storage the result is dropped with a hint.
                ToastUtils.showShort(R.string.not_storage_hint);
            }

        } else if (requestCode == 258 && resultCode == RESULT_OK) {
            ByoneLogger.e(TAG, "相册 uri = " + intent.getData());
            // Gallery results pass the picked uri straight to compression. The resolved path only
            // serves to read the rotation.
            String path = ChoosePhotoHelper.getPath(this, intent.getData());
            int degree = ChoosePhotoHelper.getRotateDegree(path);
            ByoneLogger.e(TAG, " 压缩前相册： path = " + path);
            ByoneLogger.e(TAG, " 压缩前相册： degree = " + degree);

            ByoneLoader.showLoading(this);
            mDisposables.add(ChoosePhotoHelper.handlerCompressCameraImage(intent.getData(), degree).subscribe(new Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    ByoneLoader.stopLoading();
                    ByoneLogger.e(TAG, "相册压缩后大小 ：" + FileUtils.getSize(file));
                    ByoneLogger.e(TAG, " path: " + file.getPath() + " ; degree = "
                            + ChoosePhotoHelper.getRotateDegree(file.getPath()));

                    getPresenter().uploadImageFile(file);
                }
            }));
        }
    }


}
