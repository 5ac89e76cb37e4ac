// Stand-in for the IM SDK: one message of a conversation, kept in the process.
package com.tencent.imsdk;

public class TIMMessage {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_CUSTOM = 2;

    private final int type;
    private final String data; // 文本、图片路径或自定义消息内容
    private final String desc; // 自定义消息的类型
    private String sender;
    private long timestamp;

    /**
     * The real SDK builds a message empty and then adds elements to it, while this stub takes one
     * type and payload here.
     */
    public TIMMessage(int type, String data, String desc) {
        this.type = type;
        this.data = data;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    void setSent(String sender, long timestamp) {
        this.sender = sender;
        this.timestamp = timestamp;
    }
}
