/*
 * Response model wrapping a list of M_Member entries next to the inherited CommonResult fields;
 * null until setMemberList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Member;

import java.util.List;

public class APIM_MemberList extends CommonResult {
    private List<M_Member> memberList;

    public List<M_Member> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<M_Member> memberList) {
        this.memberList = memberList;
    }
}
