// Stand-in for the DSBridge library: how a native API method answers the page's call later.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Sends the answer to the page's callback; the call is finished. */
    void complete(T retValue);

    /** Finishes the call without an answer. */
    void complete();

    /** Sends an intermediate answer; the callback stays registered. */
    void setProgressData(T value);
}
