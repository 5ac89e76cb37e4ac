// Stand-in for the IM UI kit: base fragment with broadcast actions registered on its activity.
package com.tencent.qcloud.uikit.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    private BroadcastReceiver internalReceiver;
    private Context receiverContext;

    /**
     * 注册广播，收到后交给 handleReceiver；fragment 销毁时注销
     */
    protected final void registerReceiver(String[] actions) {
        if (actions == null || getActivity() == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        if (internalReceiver != null) {
            receiverContext.unregisterReceiver(internalReceiver);
        }
        internalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                handleReceiver(context, intent);
            }
        };
        receiverContext = getActivity();
        receiverContext.registerReceiver(internalReceiver, intentFilter);
    }

    protected void handleReceiver(Context context, Intent intent) {
    }

    @Override
    public void onDestroy() {
        if (internalReceiver != null) {
            try {
                receiverContext.unregisterReceiver(internalReceiver);
            } catch (IllegalArgumentException e) {
                // 已注销
            }
            internalReceiver = null;
        }
        super.onDestroy();
    }
}
