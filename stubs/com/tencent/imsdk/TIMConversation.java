// Stand-in for the IM SDK: a conversation whose messages are kept in the process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int readCount; // 已读到的消息数

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * 发送消息：当前登录用户为发送者，消息加入本会话
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        // This stub sends nothing over the network and runs the callback at once on the calling
        // thread, unlike the real IM SDK, where sending reaches its server and the callback comes
        // later.
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.setSent(user, System.currentTimeMillis());
        synchronized (messages) {
            messages.add(msg);
        }
        callBack.onSuccess(msg);
    }

    public List<TIMMessage> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public TIMMessage getLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /**
     * 未读数：上次已读之后，别人发来的消息
     */
    public long getUnreadMessageNum() {
        String user = TIMManager.getInstance().getLoginUser();
        long count = 0;
        synchronized (messages) {
            for (int i = readCount; i < messages.size(); i++) {
                if (!user.equals(messages.get(i).getSender())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 全部标为已读
     */
    public void setReadMessage() {
        synchronized (messages) {
            readCount = messages.size();
        }
    }
}
