// Stand-in for the IM UI kit: holds the group chat being shown and sends into it.
package com.tencent.qcloud.uikit.business.chat.group.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class GroupChatManager {

    public static final int ERR_NO_CHAT = 3; // 没有打开的群聊

    private static final GroupChatManager instance = new GroupChatManager();

    private TIMConversation currentConversation;

    public static GroupChatManager getInstance() {
        return instance;
    }

    public TIMConversation setCurrentChatInfo(String groupId) {
        currentConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        return currentConversation;
    }

    public TIMConversation getCurrentConversation() {
        return currentConversation;
    }

    public void sendGroupMessage(MessageInfo message, TIMValueCallBack<TIMMessage> callBack) {
        if (currentConversation == null) {
            callBack.onError(ERR_NO_CHAT, "no group chat");
            return;
        }
        currentConversation.sendMessage(message.getTIMMessage(), callBack);
    }

    /**
     * 退出群聊界面时调用
     */
    public void destroyGroupChat() {
        currentConversation = null;
    }
}
