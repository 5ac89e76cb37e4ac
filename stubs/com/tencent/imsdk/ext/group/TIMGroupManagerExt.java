// Stand-in for the IM SDK group manager: the groups are the group conversations kept in the process.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Unlike the real SDK, which asks its server for joined groups, this stub lists a group
        // only after getConversation has been called for it.
        List<TIMGroupBaseInfo> groups = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.Group) {
                groups.add(new TIMGroupBaseInfo(conversation.getPeer()));
            }
        }
        callBack.onSuccess(groups);
    }
}
