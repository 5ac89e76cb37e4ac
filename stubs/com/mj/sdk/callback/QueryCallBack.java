// Stand-in for the parts catalogue SDK: the outcome of one catalogue query.
package com.mj.sdk.callback;

public interface QueryCallBack {

    void onSuccess(String responseBody);

    void onFail(Exception e);
}
