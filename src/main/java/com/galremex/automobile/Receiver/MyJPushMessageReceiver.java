/*
 * Handles JPush callbacks. Most overrides only delegate to the base class. A successful alias
 * operation stores a USER_ALIAS flag in preferences. Custom messages are parsed into M_Extras, and
 * processCustomMessage forwards work reminders, sends in-app broadcasts and posts a chat
 * notification using the message's Text. Tapping a notification opens MessageActivity unless
 * messageType is "18".
 */
package com.galremex.automobile.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.MessageActivity;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.model.M_Extras;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
  @Override
  public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onTagOperatorResult(context, jPushMessage);
  }

  @Override
  public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onCheckTagOperatorResult(context, jPushMessage);
  }

  @Override
  public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onAliasOperatorResult(context, jPushMessage);
    // An error code of 0 with a non-blank alias counts as success. This class only ever sets the
    // flag to true and never clears it.
    if (jPushMessage.getErrorCode() == 0 && !StringUtils.isBlank(jPushMessage.getAlias())) {
      PreferencesHelper.setSettingBoolean("USER_ALIAS", true);
    }
  }

  @Override
  public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onMobileNumberOperatorResult(context, jPushMessage);
  }

  @Override
  public Notification getNotification(Context context, NotificationMessage notificationMessage) {
    return super.getNotification(context, notificationMessage);
  }

  // 自定义消息（透传消息）
  @Override
  public void onMessage(Context context, CustomMessage customMessage) {
    super.onMessage(context, customMessage);
    // The extra JSON is read into M_Extras after the base class has handled the message.
    M_Extras extras = JsonUtil.jsonToObject(customMessage.extra, M_Extras.class);
    processCustomMessage(context, extras, customMessage);
  }

  // 点击通知的消息后触发
  @Override
  public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    // messageType stays null when the extras are not JSON or lack the key. The "18" check then
    // fails, and MessageActivity still opens.
    String messageType = null;
    try {
      JSONObject extra = new JSONObject(notificationMessage.notificationExtras);
      messageType = extra.getString("messageType");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if ("18".equals(messageType)) {
      return;
    }
    // No push extras are attached, so MessageActivity starts without any message data.
    Intent intent = new Intent(context, MessageActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    super.onNotifyMessageArrived(context, notificationMessage);
  }

  @Override
  public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
    super.onNotifyMessageUnShow(context, notificationMessage);
  }

  @Override
  public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    super.onNotifyMessageDismiss(context, notificationMessage);
  }

  @Override
  public void onCommandResult(Context context, CmdMessage cmdMessage) {
    super.onCommandResult(context, cmdMessage);
  }

  @Override
  public void onMultiActionClicked(Context context, Intent intent) {
    super.onMultiActionClicked(context, intent);
  }

  @Override
  public void onNotificationSettingsCheck(Context context, boolean b, int i) {
    super.onNotificationSettingsCheck(context, b, i);
  }

  @Override
  public boolean isNeedShowNotification(Context context, NotificationMessage notificationMessage, String s) {
    return super.isNeedShowNotification(context, notificationMessage, s);
  }

  // 自定义消息（透传消息）
  private void processCustomMessage(Context context, M_Extras extras, CustomMessage customMessage) {
    // A remind ID does not end processing here, so one message can trigger the reminder, the
    // broadcasts and a chat notification. Any exception, such as null extras or a non-JSON message
    // body, is printed and the remaining steps are skipped.
    try {
      // 工作提醒
      if (!StringUtils.isBlank(extras.getRemindID())) {
        Intent broadcastIntent = new Intent("BROADCAST_WORK_REMIND");
        broadcastIntent.putExtra("extras", extras);
        broadcastIntent.setComponent(new ComponentName("com.galremex.automobile", "com.galremex.automobile.Receiver.WorkRemindReceiver"));
        context.sendBroadcast(broadcastIntent);
      }

      if (!StringUtils.isBlank(extras.getMessageType())) {
        String messageType = extras.getMessageType();
        // Returning here also skips the group notification below, but a reminder has already been
        // forwarded by then.
        if ("18".equals(messageType)) {
          return;
        }
        // These are implicit broadcasts carrying only an action, so any registered receiver for
        // that action gets them.
        Intent intent = new Intent("BROADCAST_NEW_MESSAGE");
        context.sendBroadcast(intent);

        // 洗车入场
        if ("15".equals(messageType)) {
          intent = new Intent("BROADCAST_WASH_ENTRANCE");
          context.sendBroadcast(intent);
        }
      }

      if (!StringUtils.isBlank(extras.getGroupId())) {
        String groupId = extras.getGroupId();
        if (!StringUtils.isBlank(groupId)) {
          // 如果当前页面不是聊天界面，显示通知
          if (!Util.isTop(context, new Intent(context, ChatActivity.class))) {
            // The message body must be JSON. For example, {"Text":"hi"} shows "hi", and a body
            // without Text shows the generic text. A non-JSON body throws, and the catch then
            // skips the notification.
            JSONObject extra = new JSONObject(customMessage.message);
            String messageInfo = null;
            if (extra.has("Text")) {
              messageInfo = extra.getString("Text");
            } else {
              messageInfo = "你有一条新消息";
            }
            showNotification(context, groupId, messageInfo);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showNotification(Context context, String groupId, String messageInfo) {
    Intent resultIntent = new Intent(context, ChatActivity.class);
    resultIntent.putExtra("INTENT_GROUP_ID", groupId);
    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so a tap opens the
    // group ID of the latest notification.
    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = null;
    // Android O and later require a channel. Re-creating the same channel id on each call keeps
    // any settings the user changed on the existing channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = "my_channel_01";
      NotificationChannel notificationChannel = new NotificationChannel(
              channelId, "我是渠道名字", NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.enableVibration(true);
      mNotifyMgr.createNotificationChannel(notificationChannel);
      Notification.Builder builder = new Notification.Builder(context).
              setChannelId(channelId).setContentTitle("好享服").setContentText(messageInfo)
              .setSmallIcon(R.mipmap.icon_launcher).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
              .setContentIntent(resultPendingIntent);
      notification = builder.build();
    } else {
      // Before O the notification is marked ongoing, so the user cannot swipe it away. The O
      // branch does not set this.
      android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
              .setContentTitle("好享服").setContentText(messageInfo).setSmallIcon(R.mipmap.icon_launcher)
              .setOngoing(true)
              .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
              .setContentIntent(resultPendingIntent);
      notification = builder.build();
    }
    // The fixed id 111123 makes each new chat notification replace the previous one.
    mNotifyMgr.notify(111123, notification);
  }

}
