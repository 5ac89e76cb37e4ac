// Stand-in for the NoHttp library: the outcome of one request, handed to its listener.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * The parsed answer; null for a failed request.
     */
    public T get() {
        return result;
    }

    /**
     * Why the request failed (a com.yanzhenjie.nohttp.error type where one fits); null on success.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Package-private here, unlike NoHttp, whose isSucceed is public.
     */
    boolean isSucceed() {
        return exception == null;
    }
}
