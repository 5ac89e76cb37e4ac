/*
 * Handles JPush broadcasts by switching on the intent action. A received custom message is read
 * from the EXTRA JSON: if it carries a remind ID it is forwarded to WorkRemindReceiver, otherwise
 * processCustomMessage sends in-app broadcasts and may post a chat notification. Tapping a
 * notification opens MessageActivity with the push bundle, unless messageType is "18". Other
 * actions do nothing.
 */
package com.galremex.automobile.Receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.MessageActivity;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.model.M_Extras;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.Util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
  private static final String TAG = "JPush";

  @Override
  public void onReceive(Context context, Intent intent) {
    // Any exception, such as a missing bundle or malformed EXTRA JSON, lands in the empty catch,
    // and the broadcast ends with no effect.
    try {
      Bundle bundle = intent.getExtras();
      if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        bundle.getString("cn.jpush.android.REGISTRATION_ID");
      } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        // The EXTRA string is parsed twice: here into M_Extras to test for a remind ID, and again
        // below as a raw JSONObject when no remind ID is set.
        M_Extras mExtras = JsonUtil.jsonToObject(bundle.getString("cn.jpush.android.EXTRA"), M_Extras.class);
        if (!StringUtils.isBlank(mExtras.getRemindID())) {
          Intent broadcastIntent = new Intent("BROADCAST_WORK_REMIND");
          broadcastIntent.putExtra("extras", mExtras);
          // An explicit component means the system delivers this broadcast only to
          // WorkRemindReceiver in this package.
          broadcastIntent.setComponent(new ComponentName("com.galremex.automobile", "com.galremex.automobile.Receiver.WorkRemindReceiver"));
          context.sendBroadcast(broadcastIntent);
        } else {
          JSONObject extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          processCustomMessage(context, bundle, extra);
        }
      } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
      } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        JSONObject extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
        // getString throws when messageType is absent, and the outer catch then skips opening any
        // activity.
        String messageType = extra.getString("messageType");
        if ("18".equals(messageType)) {
          return;
        }
        Intent i = new Intent(context, MessageActivity.class);
        // The whole push bundle is copied so MessageActivity receives every JPush extra.
        i.putExtras(bundle);
        // NEW_TASK is required to start an activity from a receiver's non-activity context.
        // CLEAR_TOP brings an existing MessageActivity forward by finishing the activities above
        // it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
      } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
      } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
        intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
      }
    } catch (Exception e) {

    }
  }

  // 打印所有的 intent extra 数据
  private static String printBundle(Bundle bundle) {
    // Reads NOTIFICATION_ID as an int and CONNECTION_CHANGE as a boolean, expands EXTRA into one
    // line per JSON key, and reads every other key as a string. A blank EXTRA is skipped. A
    // JSONException stops the loop and returns the text built so far.
    StringBuilder sb = new StringBuilder();
    try {
      for (String key : bundle.keySet()) {
        if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
          sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
        } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
          sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
        } else if (key.equals("cn.jpush.android.EXTRA")) {
          if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
            continue;
          }

          // For example, EXTRA {"a":"1"} adds the line "key:cn.jpush.android.EXTRA, value: [a -
          // 1]".
          JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          Iterator<String> it = json.keys();

          while (it.hasNext()) {
            String myKey = it.next().toString();
            sb.append("\nkey:" + key + ", value: [" +
                    myKey + " - " + json.optString(myKey) + "]");
          }
        } else {
          sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
        }
      }
    } catch (JSONException e) {

    }
    return sb.toString();
  }

  // 自定义消息（透传消息）
  private void processCustomMessage(Context context, Bundle bundle, JSONObject extra) {
    // Order matters here: messageType "18" returns before any broadcast and before the GroupId
    // check, so it never posts a chat notification. Every other messageType sends
    // BROADCAST_NEW_MESSAGE, and "15" also sends BROADCAST_WASH_ENTRANCE.
    try {
      if (extra.has("messageType")) {
        String messageType = extra.getString("messageType");
        if ("18".equals(messageType)) {
          return;
        }
        Intent intent = new Intent("BROADCAST_NEW_MESSAGE");
        context.sendBroadcast(intent);

        // 洗车入场
        if ("15".equals(messageType)) {
          intent = new Intent("BROADCAST_WASH_ENTRANCE");
          context.sendBroadcast(intent);
        }
      }

      if (extra.has("GroupId")) {
        String groupId = extra.getString("GroupId");
        if (!StringUtils.isBlank(groupId)) {
          // 如果当前页面不是聊天界面，显示通知
          if (!Util.isTop(context, new Intent(context, ChatActivity.class))) {
            showNotification(context, groupId);
          }
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void showNotification(Context context, String groupId) {
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
    mBuilder.setSmallIcon(R.drawable.logo);
    mBuilder.setContentTitle("好享服");
    mBuilder.setContentText("你有一条新消息");
    mBuilder.setAutoCancel(true);
    // Turning off only-alert-once makes every replacement of this notification sound and vibrate
    // again.
    mBuilder.setOnlyAlertOnce(false);
    // 设置铃声和震动
    mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

    Intent resultIntent = new Intent(context, ChatActivity.class);
    resultIntent.putExtra("INTENT_GROUP_ID", groupId);
    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so its extras are
    // replaced and a tap opens the most recent group ID.
    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    mBuilder.setContentIntent(resultPendingIntent);
    NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // The fixed id 100 means each new chat notification replaces the previous one instead of
    // stacking.
    mNotifyMgr.notify(100, mBuilder.build());
  }
}
