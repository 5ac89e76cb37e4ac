/*
 * Response model wrapping a list of M_Post entries next to the inherited CommonResult fields; null
 * until setPostList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Post;

import java.util.List;

public class APIM_PostList extends CommonResult {

    private List<M_Post> postList;

    public List<M_Post> getPostList() {
        return postList;
    }

    public void setPostList(List<M_Post> postList) {
        this.postList = postList;
    }


}
