// Stand-in for the DSBridge library: a WebView bridging page calls to a native API object and back.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Page to native: after each page load a small script defines
 * {@code dsBridge.call(method, args, callback)}. It runs the @JavascriptInterface method of that
 * name on the object given to setJavascriptInterface, on the main thread, with args as a
 * JSONObject and a CompletionHandler whose answers reach the callback.
 * Native to page: callHandler runs the page's global function of that name and reports its
 * return value.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_JS = "window.dsBridge=window.dsBridge||{id:0,cbs:{},"
            + "call:function(m,a,cb){if(typeof a=='function'){cb=a;a={};}var id=0;"
            + "if(cb){id=++this.id;this.cbs[id]=cb;}"
            + "return _dsbridge.call(m,JSON.stringify({data:a===undefined?null:a,cb:id}));},"
            + "_back:function(id,v,done){var f=this.cbs[id];if(f){if(done)delete this.cbs[id];f(v);}}};";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object javascriptInterface;

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
        super.setWebViewClient(new BridgeClient(null));
    }

    /** The object whose @JavascriptInterface methods (JSONObject, CompletionHandler) the page may call. */
    public void setJavascriptInterface(Object object) {
        javascriptInterface = object;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new BridgeClient(client));
    }

    /** Calls the page's global function {@code method} with args and reports what it returns. */
    public void callHandler(String method, Object[] args, final OnReturnValue handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        String script = "(function(){var f=window[" + JSONObject.quote(method) + "];"
                + "return typeof f=='function'?f.apply(null," + array + "):undefined;})()";
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (handler != null) {
                    handler.onValue(unquote(value));
                }
            }
        });
    }

    private static String unquote(String json) {
        if (json == null || !json.startsWith("\"")) {
            return json;
        }
        try {
            return (String) new JSONTokener(json).nextValue();
        } catch (JSONException | ClassCastException e) {
            return json;
        }
    }

    private void answer(final int callbackId, Object value, final boolean done) {
        if (callbackId == 0) {
            return;
        }
        Object wrapped = value == null ? null : JSONObject.wrap(value);
        final String json = wrapped == null ? "undefined"
                : wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("dsBridge._back(" + callbackId + "," + json + "," + done + ")", null);
            }
        });
    }

    private Method findMethod(String name) {
        if (javascriptInterface == null) {
            return null;
        }
        for (Class<?> c = javascriptInterface.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] types = m.getParameterTypes();
                // Only the asynchronous form taking a JSONObject and a CompletionHandler is found
                // here. The library also runs synchronous methods that take just a JSONObject and
                // returns their value to the page.
                if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                        && types.length == 2 && types[0] == JSONObject.class
                        && types[1] == CompletionHandler.class) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    /** The object the bridge script talks to; public so the WebView may call into it. */
    public final class Bridge {
        @JavascriptInterface
        public String call(String method, String argsJson) {
            final Method target = findMethod(method);
            if (target == null) {
                return "{\"code\":-1,\"msg\":\"no such method: " + method + "\"}";
            }
            JSONObject data;
            int callbackId;
            try {
                JSONObject args = new JSONObject(argsJson);
                data = args.optJSONObject("data");
                callbackId = args.optInt("cb");
            } catch (JSONException e) {
                return "{\"code\":-1,\"msg\":\"bad arguments\"}";
            }
            final JSONObject param = data != null ? data : new JSONObject();
            final int id = callbackId;
            final CompletionHandler<Object> handler = new CompletionHandler<Object>() {
                @Override
                public void complete(Object retValue) {
                    answer(id, retValue, true);
                }

                @Override
                public void complete() {
                    answer(id, null, true);
                }

                @Override
                public void setProgressData(Object value) {
                    answer(id, value, false);
                }
            };
            // The API methods open screens and finish activities, so they run on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        target.invoke(javascriptInterface, param, handler);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        // e.g. a JSONException for a missing parameter: the call is dropped.
                        android.util.Log.e("DWebView", "call " + target.getName() + " failed", cause);
                    }
                }
            });
            return "{\"code\":0}";
        }
    }

    /** Hands every callback to the app's client and defines the bridge script when a page is loaded. */
    private class BridgeClient extends WebViewClient {
        private final WebViewClient client;

        BridgeClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client != null && client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (client != null) {
                client.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (client != null) {
                client.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            evaluateJavascript(BRIDGE_JS, null);
            if (client != null) {
                client.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (client != null) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }
}
