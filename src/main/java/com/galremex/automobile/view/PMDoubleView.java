package com.galremex.automobile.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 加减输入控件（小数，最多两位，如数量、单价），每次加减1
 */
public class PMDoubleView extends PMBaseView {

    private NumChangeListener onNumChangeListener;

    public PMDoubleView(Context context) {
        super(context);
    }

    public PMDoubleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PMDoubleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return 2;
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    protected void onNumChanged(BigDecimal num) {
        if (onNumChangeListener != null) {
            onNumChangeListener.onNumChanged(num.doubleValue());
        }
    }

    // 数值变化监听
    public interface NumChangeListener {
        void onNumChanged(double num);
    }
}
