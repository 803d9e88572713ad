/*
 * Server record of a socket's schedule settings with its device number, id, status, type and
 * timestamps. The content field holds one countdown, a list of timers and selectTimerPosition,
 * which starts at -1. ContentBean can be copied with clone.
 */
package com.elderix.shix.ui.socket.bean;

import com.elderix.shix.base.BaseBean;
import com.elderix.shix.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SocketInfoBean
 */
public class SocketInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public static class ContentBean implements Cloneable{
            public CountdownBean countdown = new CountdownBean();
            public List<TimerBean> timer = new ArrayList<>();
            public int selectTimerPosition = -1;

            @Override
            public ContentBean clone() {
                try {
                    // The copy is shallow, so it shares the countdown object and the timer list
                    // with the original; editing a timer through the copy changes the original
                    // too.
                    return (ContentBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // Unreachable in practice, because the class implements Cloneable.
                    return null;
                }
            }

            public static class TimerBean {
                public int enable = 1;
                public long closeTime = 0;
                /**
                 * Each new timer takes its id from DateUtil.getLongTime when it is constructed.
                 */
                public long id = DateUtil.getLongTime();
                public long openTime = 0;
                /**
                 * 每周七天是否开启
                 */
                public int[] repeat = {1, 1, 1, 1, 1, 1, 1};
            }

            public static class CountdownBean {
                /**
                 * Both countdown values start at -1 until set.
                 */
                public int off = - 1;
                public int on = - 1;
            }
        }

                public ContentBean content;
                public long createdTime;
                public String deviceNo;
                public int id;
                public String status;
                public String type;
                public Object updatedBy;
                public long updatedTime;
    }
}
