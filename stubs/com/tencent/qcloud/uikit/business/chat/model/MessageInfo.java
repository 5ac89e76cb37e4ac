// Stand-in for the IM UI kit: a chat message as the panels show it, over the SDK message.
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfo {

    public static final String CUSTOM_QUOTE_ORDER = "quoteOrder"; // 报价单消息

    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public int getMsgType() {
        return timMessage.getType();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return TIMManager.getInstance().getLoginUser().equals(timMessage.getSender());
    }

    /**
     * 报价单消息里的字段，不是报价单或没有该字段时为空串
     */
    public String getQuoteOrderValue(String key) {
        if (timMessage.getType() != TIMMessage.TYPE_CUSTOM || !CUSTOM_QUOTE_ORDER.equals(timMessage.getDesc())) {
            return "";
        }
        try {
            return new JSONObject(timMessage.getData()).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 显示的文字
     */
    public String getText() {
        switch (timMessage.getType()) {
            case TIMMessage.TYPE_TEXT:
                return timMessage.getData();
            case TIMMessage.TYPE_IMAGE:
                return "[图片]";
            default:
                if (CUSTOM_QUOTE_ORDER.equals(timMessage.getDesc())) {
                    return "[报价单] " + getQuoteOrderValue("plateNum")
                            + "\n配件数：" + getQuoteOrderValue("accessoriesNum")
                            + "  配件金额：" + getQuoteOrderValue("accessoriesMoney")
                            + "\n工时金额：" + getQuoteOrderValue("workHourMoney")
                            + "\n合计：" + getQuoteOrderValue("totalAmount");
                }
                return "[自定义消息]";
        }
    }
}
