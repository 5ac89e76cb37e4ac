// Stand-in for the IM UI kit: UI helpers.
package com.tencent.qcloud.uikit.common.utils;

import android.widget.Toast;

import com.tencent.qcloud.uikit.TUIKit;

public class UIUtils {

    public static void toastLongMessage(String message) {
        if (TUIKit.getAppContext() != null) {
            Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
