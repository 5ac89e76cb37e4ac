// Stand-in for the IM UI kit: builds the messages the app sends.
package com.tencent.qcloud.uikit.business.chat.model;

import android.net.Uri;

import com.tencent.imsdk.TIMMessage;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(new TIMMessage(TIMMessage.TYPE_TEXT, text, null));
    }

    /**
     * 图片消息；compressed、appPhoto 在这里不影响结果，图片按原 uri 发送
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed, boolean appPhoto) {
        return new MessageInfo(new TIMMessage(TIMMessage.TYPE_IMAGE, uri.toString(), null));
    }

    /**
     * 群自定义消息
     *
     * @param action 自定义消息类型，如 quoteOrder
     * @param data   消息内容
     */
    public static MessageInfo buildGroupCustomMessage(String action, String data) {
        return new MessageInfo(new TIMMessage(TIMMessage.TYPE_CUSTOM, data, action));
    }
}
