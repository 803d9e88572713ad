/*
 * A bottom sheet with a title and three actions: rename, delete and cancel. Every tap closes the
 * sheet, and rename and delete first tell the callback which one was chosen. show only replaces
 * the title when it is given a non-empty one.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class SwitchPartEditDialog implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();

    private Context                 mContext;
    private CustomDialog            mDialog;

    private IEditClickCallback      mCallback;

    private TextView                mTxtTitle;
    private TextView                mTxtEditName;
    private TextView                mTxtDelete;
    private TextView                mTxtCancel;

    public static SwitchPartEditDialog create(Context context, IEditClickCallback callback){
        return new SwitchPartEditDialog(context, callback);
    }

    private SwitchPartEditDialog(Context context, IEditClickCallback callback){
        mContext = context;
        mCallback = callback;
        initDialog();
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setLocation(Gravity.BOTTOM)
                .setSize(1, 0)
                .setTouchOutClose(true)
                .style(R.style.down_up_dialog)
                .setView(R.layout.dialog_switch_part_edit)
                .build();
        mTxtTitle = mDialog.getView(R.id.txt_title);
        mTxtEditName = mDialog.getView(R.id.txt_change_name);
        mTxtDelete = mDialog.getView(R.id.txt_delete);
        mTxtCancel = mDialog.getView(R.id.txt_cancel);

        // All three text views share this one handler, which tells them apart by view id.
        mTxtCancel.setOnClickListener(this);
        mTxtEditName.setOnClickListener(this);
        mTxtDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_change_name:
                if(mCallback != null){
                    // The callback runs before dismiss, so it still sees the sheet open.
                    mCallback.onClickRename();
                }
                dismiss();
                break;
            case R.id.txt_delete:
                if(mCallback != null){
                    mCallback.onClickDelete();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void show(String title){
        // Repeated calls while visible are ignored, so the title cannot change under an open
        // sheet.
        if(mDialog == null || mDialog.isShowing()){
            return;
        }
        // A null or empty title leaves whatever text the view already holds, either the layout's
        // default or the title from an earlier call.
        if(!TextUtils.isEmpty(title)){
            mTxtTitle.setText(title);
        }
        mDialog.show();
    }

    public void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    /**
     * Implemented by the caller; each method fires at most once per tap, and the sheet closes
     * right after.
     */
    public interface IEditClickCallback{

        void onClickRename();

        void onClickDelete();
    }
}
