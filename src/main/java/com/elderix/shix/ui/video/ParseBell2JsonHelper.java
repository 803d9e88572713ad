/*
 * Decodes JSON replies that a device sends over the transfer channel and hands them on to the rest
 * of the app. Each message is parsed once as a CmdResultBean to read its numeric cmd, then parsed
 * again into a bean chosen by that code and posted on the default EventBus. Some codes show a
 * success or failure toast instead, and a few also call back into the P2P or JSON helpers. Video
 * list replies are reshaped by the two private helpers: a year reply becomes a newest-first list
 * of day entries, and a day reply becomes one sorted list of recording names. The class keeps no
 * state, and every member is static.
 */
package com.elderix.shix.ui.video;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2AlarmBean;
import com.elderix.shix.bean.Bell2CheckUserBean;
import com.elderix.shix.bean.Bell2DateBean;
import com.elderix.shix.bean.Bell2LightBean;
import com.elderix.shix.bean.Bell2OssBean;
import com.elderix.shix.bean.Bell2PushBean;
import com.elderix.shix.bean.Bell2SDCardBean;
import com.elderix.shix.bean.Bell2ScanWifiBean;
import com.elderix.shix.bean.Bell2StepXYBean;
import com.elderix.shix.bean.Bell2VideoInfoBean;
import com.elderix.shix.bean.Bell2VideoListBean;
import com.elderix.shix.bean.BellUserBean;
import com.elderix.shix.bean.BellWifiBean;
import com.elderix.shix.bean.CmdResultBean;
import com.elderix.shix.bean.DeviceInfoBean;
import com.elderix.shix.bean.DeviceNameBean;
import com.elderix.shix.bean.DeviceVersionBean;
import com.elderix.shix.bean.LockInfoBean;
import com.elderix.shix.bean.PowerBean;
import com.elderix.shix.bean.SetWifiResultBean;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.Bell2P2PHelper;
import com.elderix.shix.util.SortUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseBell2JsonHelper {
    /**
     * The did of the device that replied is written into some beans before posting, so subscribers
     * can tell devices apart. An empty or unparsable message is dropped without any feedback, and
     * cmd codes with no case here are ignored.
     */
    public static void parseTransferMessage(String did, String jsonMessage) {
        if (TextUtils.isEmpty(jsonMessage))
            return;
        CmdResultBean resultBean = null;
        try {
            // This first parse is used only to read cmd and, for acknowledgement codes, isSuccess.
            // Exceptions are swallowed, so malformed JSON ends at the null check below.
            resultBean = GsonUtils.fromJson(jsonMessage, CmdResultBean.class);
        } catch (Exception ignored) {
        }
        if (resultBean == null)
            return;
        switch (resultBean.cmd) {
            case 112:
                BellWifiBean wifiBean = GsonUtils.fromJson(jsonMessage, BellWifiBean.class);
                EventBus.getDefault().post(wifiBean);
                break;
            case 113:
                Bell2ScanWifiBean scanWifiBean = GsonUtils.fromJson(jsonMessage, Bell2ScanWifiBean.class);
                if (scanWifiBean != null) {
                    // The scan results are sorted in place, using the elements' own ordering,
                    // before the bean is posted, so subscribers get them already ordered.
                    Collections.sort(scanWifiBean.data);
                    EventBus.getDefault().post(scanWifiBean);
                }
                break;
            case 114:
                SetWifiResultBean setWifiResultBean = GsonUtils.fromJson(jsonMessage, SetWifiResultBean.class);
                EventBus.getDefault().post(setWifiResultBean);
                // 设置wifi后停止p2p
                Bell2P2PHelper.stopPPPP(did, true);
                break;
            case 107:
                Bell2AlarmBean alarmBean = GsonUtils.fromJson(jsonMessage, Bell2AlarmBean.class);
                EventBus.getDefault().post(alarmBean);
                break;
            case 109:
                Bell2SDCardBean cardBean = GsonUtils.fromJson(jsonMessage, Bell2SDCardBean.class);
                EventBus.getDefault().post(cardBean);
                break;
            case 203:
                Bell2LightBean bell2LightBean = GsonUtils.fromJson(jsonMessage, Bell2LightBean.class);
                int lightSwitch = 0;
                try {
                    // The "switch" value is read straight from the raw JSON, not from the Gson
                    // bean. It defaults to 0 when the key is missing or the JSON cannot be parsed,
                    // and then goes into totalSwitch.
                    lightSwitch = new JSONObject(jsonMessage).optInt("switch", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bell2LightBean != null) {
                    bell2LightBean.totalSwitch = lightSwitch;
                }
                EventBus.getDefault().post(bell2LightBean);
                break;
            case 1012:
                Bell2StepXYBean xyBean = GsonUtils.fromJson(jsonMessage, Bell2StepXYBean.class);
                EventBus.getDefault().post(xyBean);
                break;
            case 121:
                Bell2VideoInfoBean infoBean = GsonUtils.fromJson(jsonMessage, Bell2VideoInfoBean.class);
                EventBus.getDefault().post(infoBean);
                break;
            case 122:
            case 108:
            case 204:
            case 215:
                // These codes carry nothing but an acknowledgement, so the only result is a toast.
                ToastUtils.showShort(resultBean.isSuccess() ? R.string.success : R.string.failure);
                break;
            case 100:
                Bell2CheckUserBean checkUserBean = GsonUtils.fromJson(jsonMessage, Bell2CheckUserBean.class);
                if (checkUserBean != null) {
                    checkUserBean.did = did;
                    EventBus.getDefault().post(checkUserBean);
                }
                break;
            case 207:
                // Reshapes a single day's recording list before posting it (see
                // handleVideoDayData).
                Bell2VideoListBean bell2VideoListBean = handleVideoDayData(jsonMessage);
                EventBus.getDefault().post(bell2VideoListBean);
                break;
            case 205:
                // Posts a plain List of one entry per day that has recordings, so subscribers must
                // accept a List rather than a bean.
                List<Bell2VideoListBean> videoListBeanList = handleVideoYearData(jsonMessage);
                EventBus.getDefault().post(videoListBeanList);
                break;
            case 214:
                Bell2DateBean dateBean = GsonUtils.fromJson(jsonMessage, Bell2DateBean.class);
                EventBus.getDefault().post(dateBean);
                break;
            case 103:
            case 104:
            case 105:
            case 106:
                BellUserBean userBean = GsonUtils.fromJson(jsonMessage, BellUserBean.class);
                EventBus.getDefault().post(userBean);
                break;
            case 101:
                DeviceInfoBean deviceInfoBean = GsonUtils.fromJson(jsonMessage, DeviceInfoBean.class);
                if (deviceInfoBean != null)
                    EventBus.getDefault().post(deviceInfoBean);
                break;
            case 216:
                DeviceVersionBean versionBean = GsonUtils.fromJson(jsonMessage, DeviceVersionBean.class);
                EventBus.getDefault().post(versionBean);
                break;
            case 110:
            case 217:
                // The generic result bean is posted itself, so subscribers have to tell these two
                // codes apart by its cmd field.
                EventBus.getDefault().post(resultBean);
                break;
            case 102:
                PowerBean powerBean = GsonUtils.fromJson(jsonMessage, PowerBean.class);
                powerBean.did = did;
                EventBus.getDefault().post(powerBean);
                break;
            case 1001: {
                DeviceNameBean nameBean = GsonUtils.fromJson(jsonMessage, DeviceNameBean.class);
                nameBean.did = did;
                EventBus.getDefault().post(nameBean);
            }
            break;
            case 1010:
                LockInfoBean lockInfoBean = GsonUtils.fromJson(jsonMessage, LockInfoBean.class);
                if (lockInfoBean != null)
                    EventBus.getDefault().post(lockInfoBean);
                break;
            case 1014:
            case 301:
            case 1011:
                ToastUtils.showShort(resultBean.isSuccess() ? R.string.success : R.string.failure);
                break;
            case 310:
                // 设备仍使用该access key时，重新设置oss协议
                Bell2OssBean bell2OssBean = GsonUtils.fromJson(jsonMessage, Bell2OssBean.class);
                // The OSS protocol is sent again only when the reported access key id is non-empty
                // and matches the fixed key, ignoring case. The user_name stored in the
                // "user_info" preferences is sent with it, and no event is posted for this code.
                if (bell2OssBean != null && !TextUtils.isEmpty(bell2OssBean.access_key_id)
                        && bell2OssBean.access_key_id.equalsIgnoreCase("YOUR_OSS_ACCESS_KEY_ID")) {
                    Bell2JsonHelper.setOssServerProtocol(did, SPUtils.getInstance("user_info").getString("user_name"), "YOUR_OSS_PASSWORD");
                }
                break;
            case 302:
                Bell2PushBean pushBean = GsonUtils.fromJson(jsonMessage, Bell2PushBean.class);
                EventBus.getDefault().post(pushBean);
                break;
        }
    }

    /**
     * Builds one Bell2VideoListBean per day that has recordings, with only its date set. Any
     * exception returns the entries built so far.
     */
    private static List<Bell2VideoListBean> handleVideoYearData(String jsonMessage) {
        List<Bell2VideoListBean> dayList = new ArrayList<>();
        try {
            JSONObject yearObj = new JSONObject(jsonMessage);
            int year = yearObj.optInt("year");
            int[] monthDayMasks = new int[12];
            // Devices send the twelve month masks under one of two key styles, "month[0]" or
            // "month0". The raw text decides which style is read, and a missing key reads as 0.
            if (jsonMessage.contains("month[")) {
                monthDayMasks[0] = yearObj.optInt("month[0]");
                monthDayMasks[1] = yearObj.optInt("month[1]");
                monthDayMasks[2] = yearObj.optInt("month[2]");
                monthDayMasks[3] = yearObj.optInt("month[3]");
                monthDayMasks[4] = yearObj.optInt("month[4]");
                monthDayMasks[5] = yearObj.optInt("month[5]");
                monthDayMasks[6] = yearObj.optInt("month[6]");
                monthDayMasks[7] = yearObj.optInt("month[7]");
                monthDayMasks[8] = yearObj.optInt("month[8]");
                monthDayMasks[9] = yearObj.optInt("month[9]");
                monthDayMasks[10] = yearObj.optInt("month[10]");
                monthDayMasks[11] = yearObj.optInt("month[11]");
            } else {
                monthDayMasks[0] = yearObj.optInt("month0");
                monthDayMasks[1] = yearObj.optInt("month1");
                monthDayMasks[2] = yearObj.optInt("month2");
                monthDayMasks[3] = yearObj.optInt("month3");
                monthDayMasks[4] = yearObj.optInt("month4");
                monthDayMasks[5] = yearObj.optInt("month5");
                monthDayMasks[6] = yearObj.optInt("month6");
                monthDayMasks[7] = yearObj.optInt("month7");
                monthDayMasks[8] = yearObj.optInt("month8");
                monthDayMasks[9] = yearObj.optInt("month9");
                monthDayMasks[10] = yearObj.optInt("month10");
                monthDayMasks[11] = yearObj.optInt("month11");
            }
            // 每个月的值是按位表示的日期，第j位对应第j+1天
            for (int i = 11; i >= 0; i--) {
                if (monthDayMasks[i] == 0)
                    continue;

                int month = i + 1;
                // Starting at bit 30 covers days 1 to 31; bit 31 is never read.
                for (int j = 30; j >= 0; j--) {
                    if (((monthDayMasks[i] >> j) & 1) == 1) {
                        int day = j + 1;
                        Bell2VideoListBean bean = new Bell2VideoListBean();
                        // Month and day are zero-padded to two digits so the dates share one
                        // fixed-width form.
                        String monthStr = month >= 10 ? month + "" : "0" + month;
                        String dayStr = day >= 10 ? day + "" : "0" + day;
                        bean.date = String.format(Locale.getDefault(), "%d_%s_%s", year, monthStr, dayStr);
                        dayList.add(bean);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return dayList;
    }

    /**
     * Accepts two reply formats. If the raw text contains "recordList", Gson maps the reply
     * directly; otherwise flat record_num and record_name[i] keys are read. Both paths sort the
     * names with the same SortUtil flag.
     */
    private static Bell2VideoListBean handleVideoDayData(String message) {
        if (message.contains("recordList")) {
            Bell2VideoListBean videoListBean = GsonUtils.fromJson(message, Bell2VideoListBean.class);
            SortUtil.sort(videoListBean.recordList, true);
            return videoListBean;
        }

        Bell2VideoListBean videoListBean = new Bell2VideoListBean();
        try {
            JSONObject dayObj = new JSONObject(message);
            final int recordNum = dayObj.optInt("record_num");
            for (int i = 0; i < recordNum; i++) {
                // Missing or empty names are skipped, so recordList can end up shorter than
                // record_num.
                String item = dayObj.optString(String.format(Locale.getDefault(), "record_name[%d]", i), "");
                if (!TextUtils.isEmpty(item)) {
                    videoListBean.recordList.add(item);
                    // The date is taken from the first name longer than 8 characters, whose first
                    // eight characters are split 4/2/2. For example, a name starting "ABCDEFGH"
                    // gives "ABCD_EF_GH". A name of exactly 8 characters is not used.
                    if (TextUtils.isEmpty(videoListBean.date) && item.length() > 8) {
                        videoListBean.date = String.format(Locale.getDefault(), "%s_%s_%s",
                                item.substring(0, 4), item.substring(4, 6), item.substring(6, 8));
                    }
                }
            }
        } catch (JSONException ignored) {
        }

        // If a JSONException occurs, the names collected up to that point are still sorted and
        // returned.
        SortUtil.sort(videoListBean.recordList, true);
        return videoListBean;
    }
}
