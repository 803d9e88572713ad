/*
 * Lists alarm trigger types as single bits (1 pir, 2 move, 4 hu, 8 face) and reports the tapped
 * one. show() takes a support mask, which decides which rows and divider lines appear, and a type
 * mask, whose set bits are highlighted. Tapping any row reports that one bit to the listener and
 * closes the dialog.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class Bell2AlarmTypeDialog implements View.OnClickListener{


    public Context mContext;
    public IClickListener mListener = null;
    public CustomDialog mDialog;

    private TextView mTxtPir;
    private TextView mTxtMove;
    private TextView mTxtHu;
    private TextView mTxtFace;
    private View     mLinePir, mLineMove, mLineHu, mLineFace;

    /**
     * Holds a single bit after a click, although show() may load a mask with several bits set.
     */
    private int    mAlarmType = 1;

    public Bell2AlarmTypeDialog(Context context){
        mContext = context;
        initDialog();
    }

    public static Bell2AlarmTypeDialog create(Context context, IClickListener listener){
        Bell2AlarmTypeDialog dialog = new Bell2AlarmTypeDialog(context);
        dialog.mListener = listener;
        return dialog;
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(0.8, 0)
                .setView(R.layout.dialog_alarm_type)
                .build();
        mTxtPir =  mDialog.getView(R.id.txt_dialog_alarm_pir);
        mTxtMove =  mDialog.getView(R.id.txt_dialog_alarm_move);
        mTxtHu =  mDialog.getView(R.id.txt_dialog_alarm_hu);
        mTxtFace =  mDialog.getView(R.id.txt_dialog_alarm_face);


        mLinePir = mDialog.getView(R.id.view_txt_dialog_alarm_pir_line);
        mLineMove = mDialog.getView(R.id.view_txt_dialog_alarm_move_line);
        mLineHu = mDialog.getView(R.id.view_txt_dialog_alarm_hu_line);
        mLineFace = mDialog.getView(R.id.view_txt_dialog_alarm_face_line);

        mTxtPir.setOnClickListener(this);
        mTxtMove.setOnClickListener(this);
        mTxtHu.setOnClickListener(this);
        mTxtFace.setOnClickListener(this);
    }


    /**
     * Tests each of the four low bits separately in both masks. Example: support 0x5 with type 0x4
     * shows only the pir and hu rows, with hu in the theme color. Bits above 0x8 are ignored.
     */
    private void setSelectType(int support, int type){
        int pirColor = (type & 0x1) == 0x1 ?     R.color.app_theme_color : R.color.text_black_3d;
        int moveColor = ((type & 0x2) >> 1) == 0x1 ? R.color.app_theme_color : R.color.text_black_3d;
        int huColor = ((type & 0x4) >> 2) == 0x1 ?   R.color.app_theme_color : R.color.text_black_3d;
        int faceColor = ((type & 0x8) >> 3) == 0x1 ?  R.color.app_theme_color : R.color.text_black_3d;

        mTxtPir.setTextColor(EvteNor.getColor(pirColor));
        mTxtMove.setTextColor(EvteNor.getColor(moveColor));
        mTxtHu.setTextColor(EvteNor.getColor(huColor));
        mTxtFace.setTextColor(EvteNor.getColor(faceColor));

        // Each row's divider line is shown or hidden together with its label.
        mTxtPir.setVisibility((support & 0x1) ==     0x1 ? View.VISIBLE : View.GONE);
        mLinePir.setVisibility((support & 0x1) ==     0x1 ? View.VISIBLE : View.GONE);
        mTxtMove.setVisibility(((support & 0x2) >> 1) == 0x1 ?  View.VISIBLE : View.GONE);
        mLineMove.setVisibility(((support & 0x2) >> 1) == 0x1 ?  View.VISIBLE : View.GONE);
        mTxtHu.setVisibility(((support & 0x4) >> 2) == 0x1 ?  View.VISIBLE : View.GONE);
        mLineHu.setVisibility(((support & 0x4) >> 2) == 0x1 ?  View.VISIBLE : View.GONE);
        mTxtFace.setVisibility(((support & 0x8) >> 3) == 0x1 ?  View.VISIBLE : View.GONE);
        mLineFace.setVisibility(((support & 0x8) >> 3) == 0x1 ?  View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.txt_dialog_alarm_pir:
                mAlarmType = 1;
                break;
            case R.id.txt_dialog_alarm_move:
                mAlarmType = 2;
                break;
            case R.id.txt_dialog_alarm_hu:
                mAlarmType = 4;
                break;
            case R.id.txt_dialog_alarm_face:
                mAlarmType = 8;
                break;
            // Any other view falls back to type 1.
            default:
                mAlarmType = 1;
        }
        // The reported type replaces the whole mask passed to show(). For example, type 0x3
        // becomes 0x2 after tapping move.
        if(mListener != null){
            mListener.onItemClick(this, mAlarmType);
        }
        dismiss();
    }


    /**
     * Both masks are applied only when the dialog actually opens. While it is showing, a call only
     * returns this.
     */
    public Bell2AlarmTypeDialog show(int support, int type) {
        if (mDialog != null && !mDialog.isShowing()) {
            mAlarmType = type;
            setSelectType(support, type);
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Called before dismiss with one of 1, 2, 4 or 8.
     */
    public interface IClickListener{
        void onItemClick(Bell2AlarmTypeDialog dialog, int type);
    }
}
