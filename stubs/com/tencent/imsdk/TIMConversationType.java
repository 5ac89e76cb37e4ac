// Stand-in for the IM SDK: kind of a conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
