/*
 * Feedback screen built on the MVP base: SupportPresenter loads the sent feedback and sends text,
 * reporting back through the SupportActivityView callbacks. A picture comes from
 * ChoosePhotoHelper's camera or gallery intent. onActivityResult turns it into a Uri and rotation,
 * compresses it in the background and hands the file to uploadImageFile. A successful text send
 * clears the input and reloads the list.
 */
package com.elderix.shix.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.base.mvp.BaseMvpActivity;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.databinding.ActivitySupportBinding;
import com.elderix.shix.util.FileProvider7;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.loader.ByoneLoader;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 * Shows the feedback already sent and sends new text or a picture through SupportPresenter.
 */
public class SupportActivity extends BaseMvpActivity<SupportActivityView, SupportPresenter>
        implements TitleBar.ITitleBarClickListener, SupportActivityView {

    private ActivitySupportBinding mViewBinding;

    private BaseQuickAdapter<SupportBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * The adapter wraps this list directly, so loadSupportDataSuccess refreshes rows by refilling
     * it.
     */
    private List<SupportBean.DataBean> mSupportList = new ArrayList<>();

    @Override
    public Object setLayout() {
        if (mViewBinding == null) {
            mViewBinding = ActivitySupportBinding.inflate(getLayoutInflater());
        }
        return mViewBinding.getRoot();
    }

    @Override
    public SupportPresenter createPresenter() {
        return new SupportPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tbSupport.setClickListener(this);

        mAdapter = new BaseQuickAdapter<SupportBean.DataBean, BaseViewHolder>(R.layout.item_support_user, mSupportList) {
            @Override
            protected void convert(BaseViewHolder holder, SupportBean.DataBean item) {
                holder.setText(R.id.txt_item_user_msg, item.content);
                // Empty text hides the message bubble, and the time view is always hidden, so an
                // item with only a picture shows just the picture.
                holder.setGone(R.id.txt_item_user_msg, TextUtils.isEmpty(item.content));
                holder.setGone(R.id.txt_item_user_msg_time, true);
                ImageView imgUpload = holder.getView(R.id.img_item_user_upload);
                if (TextUtils.isEmpty(item.imgUrl)) {
                    imgUpload.setVisibility(View.GONE);
                } else {
                    imgUpload.setVisibility(View.VISIBLE);
                    // Glide is given the application context, so image loads are not tied to this
                    // activity's lifecycle.
                    Glide.with(EvteNor.getApplicationContext()).load(item.imgUrl).into(imgUpload);
                    // Tapping an uploaded picture opens it full screen.
                    imgUpload.setOnClickListener(v -> CheckPhotoActivity.startActivity(SupportActivity.this, item.imgUrl));
                }
            }
        };
        mViewBinding.rcySupport.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rcySupport.setAdapter(mAdapter);

        // Send is enabled only when the text has a non-whitespace character.
        mViewBinding.txtSupportSend.setEnabled(false);
        RxTextView.afterTextChangeEvents(mViewBinding.edSupport).subscribe(event -> {
            CharSequence text = event.view().getText();
            // Trimming means input made only of spaces keeps Send disabled.
            mViewBinding.txtSupportSend.setEnabled(!TextUtils.isEmpty(text.toString().trim()));
        });

        // The first load passes true and the reload after a send passes false.
        getPresenter().getSupportData(true);
    }

    @Override
    protected void initListener() {
        mViewBinding.txtSupportSend.setOnClickListener(v -> {
            // Offline sends stop here with a toast and never reach the presenter.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong(R.string.please_open_network);
                return;
            }
            // The text is sent as typed, untrimmed.
            getPresenter().sendMessage(mViewBinding.edSupport.getText().toString(), "");
        });
        // Request codes 258 (gallery) and 257 (camera) as in ChatMessageActivity.
        mViewBinding.imgSupportPicture.setOnClickListener(v -> ChoosePhotoHelper.getPicFromPhoto(258, this));
        mViewBinding.imgSupportCamera.setOnClickListener(v -> ChoosePhotoHelper.getPicFromCamera(257, this));
    }

    @Override
    public void loadSupportDataSuccess(SupportBean data) {
        // Each load replaces the whole list; a reply with null data empties it.
        mSupportList.clear();
        if (data.data != null) {
            mSupportList.addAll(data.data);
        }
        mAdapter.notifyDataSetChanged();
        if (!mSupportList.isEmpty()) {
            // Scrolls to the last item, the end of the list.
            mViewBinding.rcySupport.scrollToPosition(mSupportList.size() - 1);
        }
    }

    @Override
    public void onSendChatSuccess() {
        // Clearing the input also disables Send again through the text-change subscription.
        mViewBinding.edSupport.setText("");
        ToastUtils.showShort(R.string.success);
        getPresenter().getSupportData(false);
    }

    @Override
    public void onSendChatFailure() {
        ToastUtils.showShort(R.string.failure);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The Uri stays null for cancelled results and other request codes, and those cases return
        // below without work.
        Uri uri = null;
        int degree = 0;
        if (requestCode == 257 && resultCode == RESULT_OK) {
            File imageFile = new File(Constants.SUPPORT_IMAGE_FILE_PATH);
            // The file was deleted before the camera started, so its absence means nothing was
            // captured.
            if (!imageFile.exists()) {
                return;
            }
            // The same FileProvider Uri that was handed to the camera is read back for
            // compression.
            uri = FileProvider7.getUriForFile(EvteNor.getApplicationContext(), imageFile);
            degree = ChoosePhotoHelper.getRotateDegree(imageFile.getPath());
        } else if (requestCode == 258 && resultCode == RESULT_OK && intent != null) {
            uri = intent.getData();
            // The gallery rotation comes from the resolved file path; when getPath yields null the
            // degree is 0.
            degree = ChoosePhotoHelper.getRotateDegree(ChoosePhotoHelper.getPath(this, uri));
        }
        if (uri == null) {
            return;
        }
        // The loader is stopped on success below, or by ChoosePhotoHelper itself when compression
        // fails.
        ByoneLoader.showLoading(this);
        ChoosePhotoHelper.handlerCompressCameraImage(uri, degree).subscribe(file -> {
            ByoneLoader.stopLoading();
            // The uploaded file is always the shared support image file, overwritten by each pick.
            getPresenter().uploadImageFile(file);
        });
    }
}
