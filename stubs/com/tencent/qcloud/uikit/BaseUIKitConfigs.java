// Stand-in for the IM UI kit: its settings, here only the event listener.
package com.tencent.qcloud.uikit;

public class BaseUIKitConfigs {

    private IMEventListener imEventListener;

    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    public BaseUIKitConfigs setIMEventListener(IMEventListener listener) {
        this.imEventListener = listener;
        return this;
    }

    public IMEventListener getIMEventListener() {
        return imEventListener;
    }
}
