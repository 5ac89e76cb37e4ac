// Stand-in for the push SDK: receiver that turns the push broadcasts into the callbacks below.
package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    // 别名等操作的结果广播
    public static final String ACTION_OPERATION_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_ALIAS = "alias";

    /**
     * Only custom messages, notification arrival and opening, and alias results become callbacks
     * here; this stub never calls the tag, mobile-number, command and other callbacks below,
     * whereas the real SDK calls them when those operations or events happen.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            message.title = bundle.getString(JPushInterface.EXTRA_TITLE);
            message.message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            message.extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, toNotificationMessage(bundle));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, toNotificationMessage(bundle));
        } else if (ACTION_OPERATION_RESULT.equals(action)
                && OPERATION_ALIAS.equals(bundle.getString(EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(bundle.getString(EXTRA_ALIAS),
                    bundle.getInt(EXTRA_SEQUENCE), bundle.getInt(EXTRA_ERROR_CODE)));
        }
    }

    private static NotificationMessage toNotificationMessage(Bundle bundle) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        message.notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = bundle.getString(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * @return 自定义的通知样式，null 用默认样式
     */
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return null;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public boolean isNeedShowNotification(Context context, NotificationMessage notificationMessage, String s) {
        return true;
    }
}
