// Stand-in for the IM SDK: login and conversations kept in the process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    // Error codes of this stand-in
    public static final int ERR_INVALID_PARAMETERS = 1;
    public static final int ERR_NOT_LOGGED_IN = 2;

    private static final TIMManager instance = new TIMManager();

    private String loginUser = "";
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        // This stub accepts any userSig that is not blank without checking it, unlike the real IM
        // SDK, whose login has its server verify the signature.
        if (identifier == null || identifier.trim().isEmpty() || userSig == null || userSig.trim().isEmpty()) {
            callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        callBack.onSuccess();
    }

    /**
     * @return 当前登录用户，未登录时为空串
     */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * 取会话，没有时新建
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        synchronized (conversations) {
            TIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(type, peer);
                conversations.put(key, conversation);
            }
            return conversation;
        }
    }

    public List<TIMConversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }
}
