/*
 * Lets the user choose the sound used for calls and the sound used for alarms from the list
 * SoundHelper supplies. Each choice is stored by name in the app_config preferences under
 * audio_call or audio_alarm. Two tabs switch mIsCallSound, which decides which saved name the list
 * highlights and which key a tap writes. Tapping a row plays its raw resource through
 * MediaPlayHelper, saves it and redraws the list; playback is stopped on a tab switch and in
 * onDestroy.
 */
package com.elderix.shix.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.SoundBean;
import com.elderix.shix.util.MediaPlayHelper;
import com.elderix.shix.util.SoundHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//选择声音
public class SelectSoundActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, OnItemClickListener {

    @BindView(R.id.tb_sound)
    TitleBar mTitleBar;
    @BindView(R.id.txt_sound_call)
    TextView mTxtSoundCall;
    @BindView(R.id.txt_sound_alarm)
    TextView mTxtSoundAlarm;
    @BindView(R.id.rcy_sound)
    RecyclerView mRecyclerView;

    private List<SoundBean> mSoundList = new ArrayList<>();
    /**
     * True while the call tab is active; the screen opens on that tab.
     */
    private boolean mIsCallSound = true;

    private BaseQuickAdapter mAdapter;
    /**
     * Sound names, not resource ids; convert compares them with SoundBean.name, and SoundHelper's
     * defaults are used when nothing is stored.
     */
    private String mCallSound, mAlarmSound;

    @Override
    public Object setLayout() {
        return R.layout.activity_select_sound;
    }

    @Override
    protected void initData() {
        mCallSound = SPUtils.getInstance("app_config").getString("audio_call", SoundHelper.getInstance().CALL_DEFAULT);
        mAlarmSound = SPUtils.getInstance("app_config").getString("audio_alarm", SoundHelper.getInstance().ALARM_DEFAULT);
        // Rows appear in the iteration order of the map SoundHelper returns.
        for (Map.Entry<String, Integer> soundItem : SoundHelper.getInstance().getSoundList().entrySet()) {
            final String name = soundItem.getKey();
            final int resId = soundItem.getValue();
            mSoundList.add(new SoundBean(name, resId));
        }

        ByoneLogger.e(TAG, mSoundList.toString());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        mAdapter = initAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Assigns mAdapter as well as returning it, and attaches this activity as the item click
     * listener.
     */
    private BaseQuickAdapter initAdapter() {
        (mAdapter = new BaseQuickAdapter<SoundBean, BaseViewHolder>(R.layout.item_sound, mSoundList) {

            @Override
            protected void convert(BaseViewHolder helper, SoundBean item) {
                helper.setText(R.id.txt_item_sound, item.name);
                String selectName = mIsCallSound ? mCallSound : mAlarmSound;
                // If the stored name matches no row, no row is highlighted or ticked.
                final boolean selected = selectName.equals(item.name);
                int textColorRes = selected ? R.color.app_theme_color : R.color.text_black_3d;
                helper.setVisible(R.id.img_item_select, selected);
                helper.setTextColor(R.id.txt_item_sound, EvteNor.getColor(textColorRes));
            }
        }).setOnItemClickListener(this);
        return mAdapter;
    }

    @OnClick({R.id.txt_sound_call, R.id.txt_sound_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_sound_call:
                // Tapping the tab that is already active returns early, so a playing preview keeps
                // going.
                if (mIsCallSound) {
                    return;
                }
                mIsCallSound = true;
                // Stops any preview before the list switches to the other set.
                MediaPlayHelper.getInstance().stop();
                mTxtSoundCall.setBackgroundResource(R.drawable.btn_yellow_radius_4_normal);
                mTxtSoundAlarm.setBackgroundResource(R.drawable.btn_yellow_radius_4_disable);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_sound_alarm:
                if (!mIsCallSound) {
                    return;
                }
                mIsCallSound = false;
                MediaPlayHelper.getInstance().stop();
                mTxtSoundAlarm.setBackgroundResource(R.drawable.btn_yellow_radius_4_normal);
                mTxtSoundCall.setBackgroundResource(R.drawable.btn_yellow_radius_4_disable);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SoundBean bean = mSoundList.get(position);
        // The sound is played and saved on each tap; there is no separate confirm step.
        MediaPlayHelper.getInstance().play(bean.rawId);
        if (mIsCallSound) {
            mCallSound = bean.name;
            SPUtils.getInstance("app_config").put("audio_call", mCallSound);
        } else {
            mAlarmSound = bean.name;
            SPUtils.getInstance("app_config").put("audio_alarm", mAlarmSound);
        }
        // The redraw moves the highlight and tick to the row just chosen.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * No right button is set up on this title bar, so there is nothing to handle.
     */
    @Override
    public void rightTitleBarClick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview so it doesn't outlive the screen.
        MediaPlayHelper.getInstance().stop();
    }
}
