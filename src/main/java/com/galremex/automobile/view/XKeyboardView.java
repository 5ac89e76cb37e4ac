package com.galremex.automobile.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

/**
 * 车牌/VIN输入键盘：显示setKeyboard给定的键盘（R.xml.provice、english、qwerty等），
 * 把按键转成"插入文字"和"删除"两种事件交给IOnKeyboardListener。
 * 删除键为Keyboard.KEYCODE_DELETE，完成/取消键（KEYCODE_DONE、KEYCODE_CANCEL）收起键盘；
 * 其他按键插入按键上的文字（没有文字时按键码对应的字符）。
 */
public class XKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    private IOnKeyboardListener iOnKeyboardListener;

    public XKeyboardView(Context context) {
        this(context, null);
    }

    public XKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The pop-up key preview needs a window of its own; the keys are large enough without it.
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener iOnKeyboardListener) {
        this.iOnKeyboardListener = iOnKeyboardListener;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (iOnKeyboardListener != null) {
                iOnKeyboardListener.onDeleteKeyEvent();
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_CANCEL) {
            setVisibility(GONE);
        } else if (primaryCode > 0) {
            String text = getKeyText(primaryCode);
            if (text != null && iOnKeyboardListener != null) {
                iOnKeyboardListener.onInsertKeyEvent(text);
            }
        }
    }

    /**
     * Keys with output text (android:keyOutputText) arrive here instead of onKey.
     */
    @Override
    public void onText(CharSequence text) {
        if (text != null && text.length() > 0 && iOnKeyboardListener != null) {
            iOnKeyboardListener.onInsertKeyEvent(text.toString());
        }
    }

    /**
     * 按键上显示的文字；没有文字标签（如图标键）时用键码对应的字符
     */
    private String getKeyText(int primaryCode) {
        Keyboard keyboard = getKeyboard();
        if (keyboard != null) {
            List<Keyboard.Key> keys = keyboard.getKeys();
            for (Keyboard.Key key : keys) {
                if (key.codes != null && key.codes.length > 0 && key.codes[0] == primaryCode
                        && key.label != null && key.label.length() > 0) {
                    return key.label.toString();
                }
            }
        }
        return new String(Character.toChars(primaryCode));
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    // 键盘输入监听
    public interface IOnKeyboardListener {
        // 插入按键文字
        void onInsertKeyEvent(String text);

        // 删除
        void onDeleteKeyEvent();
    }
}
