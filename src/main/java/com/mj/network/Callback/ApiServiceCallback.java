package com.mj.network.Callback;

/**
 * The outcome of one catalogue API call made through RequestExecutor.execute; called on the
 * request's background thread, so screens must move to the UI thread themselves.
 */
public interface ApiServiceCallback {

    /**
     * @param responseBody the answer body as text, for a 2xx answer
     */
    void onSuccess(String responseBody);

    /**
     * @param e an IOException for a transport failure, a NetworkErrorException for an error status
     */
    void onFail(Exception e);
}
