// Stand-in for the IM SDK: basic data of a group the user is in.
package com.tencent.imsdk.ext.group;

public class TIMGroupBaseInfo {

    private final String groupId;

    public TIMGroupBaseInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
