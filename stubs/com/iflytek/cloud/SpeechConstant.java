// Stand-in for the speech cloud SDK: the names of the recognizer parameters.
package com.iflytek.cloud;

public class SpeechConstant {

    /**
     * Setting this parameter to null clears all parameters.
     */
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String RESULT_TYPE = "result_type";
    public static final String LANGUAGE = "language";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String ISE_AUDIO_PATH = "ise_audio_path";
    public static final String AUDIO_FORMAT = "audio_format";

    private SpeechConstant() {
    }
}
