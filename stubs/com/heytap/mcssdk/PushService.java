// Stand-in for the HeyTap push SDK, which no registry serves: only the members this app calls.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

/**
 * Service that receives push messages. Each start intent carries one message in its extras:
 * EXTRA_TYPE (TYPE_COMMAND, TYPE_APP or TYPE_SPT_DATA) picks the processMessage overload, which
 * gets a message made from EXTRA_COMMAND, EXTRA_RESPONSE_CODE (ints), EXTRA_TITLE and
 * EXTRA_CONTENT (strings). The default processMessage methods do nothing.
 */
public class PushService extends Service {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_RESPONSE_CODE = "responseCode";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    public static final int TYPE_COMMAND = 1;
    public static final int TYPE_APP = 2;
    public static final int TYPE_SPT_DATA = 3;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String content = intent.getStringExtra(EXTRA_CONTENT);
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case TYPE_COMMAND:
                    processMessage(this, new CommandMessage(intent.getIntExtra(EXTRA_COMMAND, 0),
                            intent.getIntExtra(EXTRA_RESPONSE_CODE, 0), content));
                    break;
                case TYPE_APP:
                    processMessage(this, new AppMessage(intent.getStringExtra(EXTRA_TITLE), content));
                    break;
                case TYPE_SPT_DATA:
                    processMessage(this, new SptDataMessage(content));
                    break;
                default:
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
    }

    public void processMessage(Context context, AppMessage appMessage) {
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
    }
}
