/*
 * Shows a one-button dialog over the activity returned by AppApplication.getActivity() when an IM
 * group broadcast reports failure: a failed group creation names the vehicle from the plateNo
 * extra, while a failed dissolve suggests leaving the group instead.
 */
package com.galremex.automobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.view.CommonDialog;

/**
 * IM创建群组失败
 */
public class IMFailReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("BROADCAST_CREATE_GROUP_FAIL".equals(intent.getAction())) {
            // 车辆群聊（群组）创建失败
            String plateNO = intent.getStringExtra("plateNo");
            CommonDialog.showYesDialog(AppApplication.getActivity(), plateNO + "群聊创建失败，请稍后手动创建或联系系统管理员。", null, null);
        } else if ("BROADCAST_DEL_GROUP_FAIL".equals(intent.getAction())) {
            // 解散群组失败
            CommonDialog.showYesDialog(AppApplication.getActivity(), "当前群聊不可解散，可选择退出当前群聊。", null, null);
        }
    }
}
