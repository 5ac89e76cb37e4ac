package com.galremex.automobile.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 加减输入控件（工时、所需时间，单位小时），每次加减0.5小时
 */
public class PMHourView extends PMBaseView {

    private static final BigDecimal HALF_HOUR = new BigDecimal("0.5");

    private NumChangeListener onNumChangeListener;

    public PMHourView(Context context) {
        super(context);
    }

    public PMHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PMHourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNumChangeListener(NumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    @Override
    protected BigDecimal getStep() {
        return HALF_HOUR;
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

    // 时间变化监听
    public interface NumChangeListener {
        void onNumChanged(double num);
    }
}
