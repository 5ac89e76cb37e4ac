package com.galremex.automobile.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 加减输入控件（整数个数），每次加减1
 */
public class PMNumView extends PMBaseView {

    private NumChangeListener onNumChangeListener;

    public PMNumView(Context context) {
        super(context);
    }

    public PMNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PMNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNumChangeListener(NumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    @Override
    protected BigDecimal getStep() {
        return BigDecimal.ONE;
    }

    @Override
    protected int getScale() {
        return 0;
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected void onNumChanged(BigDecimal num) {
        if (onNumChangeListener != null) {
            onNumChangeListener.onNumChanged(num.intValue());
        }
    }

    // 个数变化监听
    public interface NumChangeListener {
        void onNumChanged(int num);
    }
}
