// Stand-in for the IM UI kit: events of the IM connection.
package com.tencent.qcloud.uikit;

public abstract class IMEventListener {

    /**
     * 账号在其它终端登录，被踢下线
     */
    public void onForceOffline() {
    }
}
