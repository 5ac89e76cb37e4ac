// Stand-in for the speech cloud SDK: a recognizer that keeps its parameters and, when asked to
// listen, reports through the listener's onError that no speech service is reachable.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<>();
    private volatile boolean listening;

    private SpeechRecognizer() {
    }

    /**
     * The recognizer is set up locally, so listener hears SUCCESS; the service is only needed once
     * listening starts.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /**
     * A null value removes the parameter; PARAMS with null removes them all.
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * Starts a session that ends with ERROR_NO_NETWORK delivered to listener.onError on the main
     * thread, stopped or not; no audio is recorded and no result comes.
     */
    public int startListening(final RecognizerListener listener) {
        listening = true;
        post(new Runnable() {
            @Override
            public void run() {
                listening = false;
                listener.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "No speech service is reachable"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }

    /**
     * Runs r on the main thread; the handler is made per call so it always uses the current main
     * looper.
     */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
