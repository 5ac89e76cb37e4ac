// Stand-in for the IM UI kit: one row of the session list, read from an SDK conversation.
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class SessionInfo {

    private final String peer;
    private final boolean group;
    private final String lastMessage;
    private final long lastMessageTime;
    private final long unRead;

    public SessionInfo(TIMConversation conversation) {
        peer = conversation.getPeer();
        group = conversation.getType() == TIMConversationType.Group;
        TIMMessage last = conversation.getLastMessage();
        lastMessage = last == null ? "" : new MessageInfo(last).getText();
        lastMessageTime = last == null ? 0 : last.getTimestamp();
        unRead = conversation.getUnreadMessageNum();
    }

    /**
     * 群聊时为群 id，单聊时为对方用户 id
     */
    public String getPeer() {
        return peer;
    }

    public boolean isGroup() {
        return group;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public long getUnRead() {
        return unRead;
    }
}
