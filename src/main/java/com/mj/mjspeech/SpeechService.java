/*
 * Turns a press-and-hold on one view into a cloud dictation session. Pressing the view starts the
 * recognizer, releasing it stops it after a short delay, and partial results are merged and pushed
 * to a SpeechListener as text. getInstance must run first, then init attaches the view, listener
 * and recognizer, and only then does onTouch have a recognizer to drive. Results arrive through
 * mRecognizerListener, are parsed by parseIatResult, and are stitched together in arrival order in
 * mIatResults by printResult; the map is cleared at each new press. A release sends its stop
 * request through a main-thread Handler, and a later press flushes any stop still waiting.
 */
package com.mj.mjspeech;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechService implements View.OnTouchListener {
    private Context mContext;
    private static final String TAG = SpeechService.class.getSimpleName();
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SpeechService INSTANCE;
    private SpeechRecognizer mIat;
    private SpeechListener mListener;
    /**
     * Keyed by each result's sn field. The linked order keeps fragments in arrival order, and a
     * repeated sn overwrites its text in its first position instead of appending.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();                             //用HashMap存储听写结果

    /**
     * Set by init to the recording file under the app's files directory; setSpeechParam passes it
     * to the recognizer only when it is non-null.
     */
    private String wavSaveDir = null;                                                               //wav音频保存路径

    private View mView;
    /**
     * Event time of the last press, used by move handling to measure how long the finger has been
     * held.
     */
    private long mLastDownTime;
    private float mLastPointY;

    /**
     * Only the context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static SpeechService getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (SpeechService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SpeechService(context);
                }
            }
        }
        return INSTANCE;
    }

    private SpeechService(Context context) {
        mContext = context;
        SpeechUtility.createUtility(context, "appid=" + "YOUR_IFLYTEK_APP_ID");
    }

    /**
     * Must be called before any touch reaches the view, because onTouch relies on mIat. Each call
     * replaces the view and listener, but the recognizer is created only on the first call.
     */
    public void init(View v, SpeechListener listener) {
        mView = v;
        mListener = listener;

        mView.setOnTouchListener(this);

        if (null == mIat) {
            mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        }

        wavSaveDir = mContext.getFilesDir() + "/msc/iat.wav";
    }

    /**
     * Returns true for handled events so the view keeps sending the rest of the gesture here; the
     * only false is a press made while no recognizer exists.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A press within 300 ms of a release first ends the session that release stops.
                if (mStopPending) {
                    // Removing the queued copy before running it makes the stop fire once, instead
                    // of again 300 ms later against the new session.
                    mHandler.removeCallbacks(mStopListening);
                    mStopListening.run();
                }
                mLastDownTime = event.getEventTime();
                mLastPointY = event.getRawY();

                // Clearing here starts each press with an empty transcript, so earlier fragments
                // are not stitched onto new ones.
                mIatResults.clear();

                //触摸（录音）
                if (null == mIat) {    //未初始化
                    if (mListener != null) {
                        mListener.speechInitFailure(new Exception("语音初始化异常，请联系开发攻城狮!"));
                    }
                    return false;
                }

                // Parameters are re-applied on every press, before listening starts.
                setSpeechParam();
                mIat.startListening(mRecognizerListener);

                if (mListener != null) {
                    mListener.speechStart();
                    Toast.makeText(mContext, "请开始说话…", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                //听写（听写结果回调）
                if (mIat.isListening()) {
                    // Stops 300 ms later, without holding up the main thread, so the tail of the
                    // speech is recorded before stopping.
                    mStopPending = true;
                    mHandler.postDelayed(mStopListening, 300);                                      // 延缓300ms后stop
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Time held in ms, from the press to this move event.
                long t = event.getEventTime() - mLastDownTime;
                // Fires on every move event once 25000 ms is reached, not just once.
                if (t >= 25000) {
                    if (mListener != null) {
                        mListener.speech15Second();
                    }
                }

                // From 30000 ms on, each further move event repeats the stop and the finish
                // callback.
                if (t >= 30000) {
                    //超时停止录音
                    mIat.stopListening();
                    if (mListener != null) {
                        mListener.speechFinish();
                    }
                }

                //判断触点是否移出View
                if (!isTouchPointInView(v, event.getRawX(), event.getRawY())) {
                    // Reported only while listening, so a finger dragged out after a stop gives no
                    // callback; recording is not stopped here.
                    if (mIat.isListening()) {
                        if (mListener != null) {
                            mListener.speechOutOfBounds();
                        }
                    }
                }
                break;
            }
            // A cancelled gesture stops at once, without the 300 ms delay, and reports both
            // out-of-bounds and finish.
            case MotionEvent.ACTION_CANCEL: {
                if (mIat.isListening()) {
                    mIat.stopListening();
                }

                if (mListener != null) {
                    mListener.speechOutOfBounds();
                }

                if (mListener != null) {
                    mListener.speechFinish();
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Bound to the main looper so the delayed stop runs on the UI thread, the same thread that
     * calls onTouch.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment a release posts mStopListening until that runnable runs; the next press
     * reads it.
     */
    private boolean mStopPending;

    /**
     * Clears the pending flag first, so a press arriving afterwards sees no stop to flush.
     */
    private Runnable mStopListening = new Runnable() {
        @Override
        public void run() {
            mStopPending = false;
            mIat.stopListening();
            if (mListener != null) {
                mListener.speechFinish();
            }
        }
    };

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Only success is logged; other codes are ignored here.
            if (code == ErrorCode.SUCCESS) {
                Log.e(TAG, "init success");
            }
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        // Shadows the outer TAG, so log lines from this listener use this tag.
        public static final String TAG = "kjtestdemo";

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.e(TAG, "onResult: " + isLast);
            // Each partial or final result is merged and forwarded before the final flag is
            // checked, so the last fragment is delivered before the end callback.
            printResult(results);                                                                    //直接显示

            if (isLast) {
                onEndOfSpeech();
                mListener.speechRecongnizeEnd();
            }
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (mListener != null) {
                mListener.onVolumeChanged(volume, data);
            }
        }
    };

    /**
     * 参数设置
     */
    private void setSpeechParam() {
        //清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        //设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        //设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        //设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "50000");
        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "50000");
        //设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        //设置音频保存路径及格式
        if (wavSaveDir != null) {
            // Applied only once init has filled in the path.
            mIat.setParameter(SpeechConstant.ISE_AUDIO_PATH, wavSaveDir);
        }
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
    }

    /**
     * 听写结果处理
     *
     * @param results
     */
    private void printResult(RecognizerResult results) {
        // The result string is parsed twice: once here for the words and once below for sn.
        String text = parseIatResult(results.getResultString());                                    //解析简单的json格式

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If parsing fails, sn stays null, which the linked map accepts as a key, so all such
            // fragments share one slot.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        // Rebuilds the whole transcript on every result; for example, sn 1 "今天" followed by sn 2
        // "天气。" gives "今天天气。".
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        if (mListener != null) {
            String result = resultBuffer.toString();

            // Drops one trailing full stop, Chinese or ASCII, so "今天天气。" is reported as "今天天气"; an
            // empty result is not reported at all.
            if (result.endsWith("。") || result.endsWith(".")) {
                result = result.substring(0, result.length() - 1);
            }

            if (!TextUtils.isEmpty(result)) {
                mListener.speechRecongnizing(result);
            }
        }
    }

    /**
     * Joins the first candidate word of each ws entry; for ws [{cw:[{w:"你好"}]},{cw:[{w:"。"}]}] it
     * returns "你好。". On a parse error it returns whatever was joined before the error, which may
     * be an empty string.
     */
    private String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 手指触摸点是否在View内
     *
     * @param v
     * @param touchX 手指x坐标
     * @param touchY 手指Y坐标
     * @return true：在View内；false：在View外
     */
    private boolean isTouchPointInView(View v, float touchX, float touchY) {
        if (v == null) return false;
        // Compares raw screen coordinates against the view's on-screen rectangle built from its
        // measured size; points on the edges count as inside.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return touchY >= top && touchY <= bottom && touchX >= left && touchX <= right;
    }
}
