/*
 * Response model wrapping a list of M_MemberKind entries next to the inherited CommonResult
 * fields; the list stays null until setMemberKindList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_MemberKind;

import java.util.List;

public class APIM_MemberKindList extends CommonResult {

    private List<M_MemberKind> memberKindList;

    public List<M_MemberKind> getMemberKindList() {
        return memberKindList;
    }

    public void setMemberKindList(List<M_MemberKind> memberKindList) {
        this.memberKindList = memberKindList;
    }
}
