package com.mj.mjspeech;

/**
 * Callbacks for one press-and-hold dictation session driven by SpeechService; only the last three
 * hooks have empty defaults, so subclasses must implement the rest.
 */
public abstract class SpeechListener {

    /**
     * 录音环节结束
     */
    public abstract void speechFinish();

    /**
     * 语音识别中的步骤事件：启动回调
     */
    public abstract void speechStart();

    /**
     * 语音识别中的步骤事件：初始化失败
     */
    public abstract void speechInitFailure(Exception ex);

    /**
     * 语音识别中途有结果返回时
     *
     * @param result
     */
    public abstract void speechRecongnizing(String result);

    /**
     * 语音识别最终结果，调用结束
     */
    public abstract void speechRecongnizeEnd();

    /**
     * 语言输出音量回调
     *
     * @param volume 音量
     * @param data   数据
     */
    public abstract void onVolumeChanged(int volume, byte[] data);

    /**
     * 语音识别超时
     */
    public void speechTimeOut() {
    }

    /**
     * 按住录音时长达到提醒阈值时的事件
     */
    public void speech15Second() {
    }

    /**
     * 触点区域移除View外
     */
    public void speechOutOfBounds() {
    }
}
