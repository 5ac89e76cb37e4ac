// Stand-in for the push SDK: a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message; // 消息内容
    public String extra;   // 附加字段，JSON
}
