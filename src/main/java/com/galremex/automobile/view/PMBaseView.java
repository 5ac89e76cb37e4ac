/*
 * Builds a bordered row of minus button, number field and plus button in code, and keeps the
 * number as a BigDecimal between minNum and maxNum. Every text change passes through one
 * TextWatcher, whether it comes from a button, from typing or from code. The watcher caps values
 * above the maximum, refreshes the buttons, and reports the number to onNumChanged unless muted.
 * Losing focus fills an empty field with the default and raises values below the minimum. init
 * calls getInputType from the constructor, before a subclass's own fields are set, so its answer
 * must not depend on them.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 加减数量输入控件的公共部分：[-] [输入框] [+]。
 * 输入框内容每次变化（点击加减、手动输入或代码setText）都会通知监听器；
 * 超过最大值的内容改为最大值，离开输入框时小于最小值或为空的内容改为最小值/默认值。
 */
public abstract class PMBaseView extends LinearLayout {

    private static final int LINE_COLOR = 0xFFDDDDDD;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TEXT_COLOR_DISABLE = 0xFFCCCCCC;

    protected TextView tvDecrease;
    protected EditText etNum;
    protected TextView tvPlus;

    private BigDecimal minNum = BigDecimal.ZERO;
    /**
     * Bounds are inclusive: updateButtons turns plus off once the number equals maxNum, and minus
     * off once it equals minNum.
     */
    private BigDecimal maxNum = new BigDecimal("99999999");
    /**
     * Used whenever the field is empty or not a number, both for button steps and for the
     * focus-loss fill.
     */
    private BigDecimal defaultNum = BigDecimal.ZERO;
    // setDisable / setMoneyDisable 锁定整个控件，直到再次解锁
    private boolean disabled;
    // 设置默认值时不通知监听器
    private boolean muted;

    public PMBaseView(Context context) {
        this(context, null);
    }

    public PMBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PMBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 每次点击加减的步长
     */
    protected abstract BigDecimal getStep();

    /**
     * 允许的小数位数
     */
    protected abstract int getScale();

    /**
     * 输入框的输入类型
     */
    protected abstract int getInputType();

    /**
     * 数值变化，通知子类的监听器
     */
    protected abstract void onNumChanged(BigDecimal num);

    /**
     * Listeners are attached only after etNum exists. The final updateButtons uses the default
     * because the field starts empty.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        GradientDrawable frame = new GradientDrawable();
        frame.setColor(0xFFFFFFFF);
        frame.setStroke(dp(1), LINE_COLOR);
        frame.setCornerRadius(dp(2));
        setBackground(frame);

        tvDecrease = createButton(context, "－");
        addView(tvDecrease, new LayoutParams(dp(30), dp(30)));
        addView(createLine(context), new LayoutParams(dp(1), LayoutParams.MATCH_PARENT));

        etNum = new EditText(context);
        etNum.setBackground(null);
        etNum.setGravity(Gravity.CENTER);
        etNum.setSingleLine(true);
        etNum.setPadding(dp(4), 0, dp(4), 0);
        etNum.setMinWidth(dp(48));
        etNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etNum.setTextColor(TEXT_COLOR);
        etNum.setInputType(getInputType());
        addView(etNum, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(30)));

        addView(createLine(context), new LayoutParams(dp(1), LayoutParams.MATCH_PARENT));
        tvPlus = createButton(context, "＋");
        addView(tvPlus, new LayoutParams(dp(30), dp(30)));

        tvDecrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a step of 1 from 0.5 with minimum 0 gives -0.5, which is raised to 0.
                // The listener is reached through the watcher on setText, not called here.
                BigDecimal num = getCurrentNum().subtract(getStep());
                if (num.compareTo(minNum) < 0) {
                    num = minNum;
                }
                etNum.setText(format(num));
            }
        });
        tvPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped to maxNum the same way; an empty field counts as the default before the
                // step is added.
                BigDecimal num = getCurrentNum().add(getStep());
                if (num.compareTo(maxNum) > 0) {
                    num = maxNum;
                }
                etNum.setText(format(num));
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // parse drops non-number characters, so "￥12.5" is read as 12.5.
                BigDecimal num = parse(s.toString());
                if (num == null) {
                    // Empty or partial input such as "" or "." is left for the user to finish.
                    updateButtons(getCurrentNum());
                    return;
                }
                if (num.compareTo(maxNum) > 0) {
                    // Setting the text again runs this watcher once more with the maximum rounded down to the allowed scale.
                    etNum.setText(maxNum.setScale(getScale(), RoundingMode.FLOOR).stripTrailingZeros().toPlainString());
                    etNum.setSelection(etNum.length());
                    return;
                }
                // Values below the minimum pass here unchanged while typing, so the listener can
                // see them before focus loss raises them.
                updateButtons(num);
                if (!muted) {
                    onNumChanged(num);
                }
            }
        });
        etNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                // Example: an empty field with default 0, minimum 1 and maximum 10 gets the
                // default raised to 1, shown as "1".
                BigDecimal num = parse(etNum.getText().toString());
                if (num == null) {
                    etNum.setText(format(defaultNum.max(minNum).min(maxNum)));
                } else if (num.compareTo(minNum) < 0) {
                    etNum.setText(format(minNum));
                }
            }
        });
        updateButtons(defaultNum);
    }

    public void setMinNum(double minNum) {
        // Only the button states are refreshed; the number already shown is not re-clamped.
        this.minNum = toDecimal(minNum);
        updateButtons(getCurrentNum());
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = toDecimal(maxNum);
        updateButtons(getCurrentNum());
    }

    /**
     * 设置默认值并显示出来；不通知监听器
     */
    public void setDefaultNum(double defaultNum) {
        this.defaultNum = toDecimal(defaultNum);
        // The watcher runs inside setText, so the flag covers just that call and is cleared right
        // after.
        muted = true;
        etNum.setText(format(this.defaultNum));
        muted = false;
    }

    /**
     * 设置显示内容，会像手动输入一样通知监听器
     */
    public void setText(String text) {
        etNum.setText(text);
    }

    public String getText() {
        return etNum.getText().toString();
    }

    /**
     * 减号暂时不可点，数值下次变化时按范围重新判断
     */
    public void setDecreaseDisable() {
        // The next updateButtons call, after any text change or bound change, recomputes this
        // state.
        setButtonEnabled(tvDecrease, false);
    }

    /**
     * 加号暂时不可点，数值下次变化时按范围重新判断
     */
    public void setPlusDisable() {
        setButtonEnabled(tvPlus, false);
    }

    /**
     * 输入框不可手动输入（加减按钮不受影响）
     */
    public void setEditDisable() {
        // The field can no longer gain focus, so the focus-loss correction no longer runs; button
        // clicks still change the text.
        etNum.setFocusable(false);
        etNum.setFocusableInTouchMode(false);
        etNum.setCursorVisible(false);
    }

    /**
     * 整个控件可用/不可用
     */
    public void setDisable(boolean disable) {
        // updateButtons reads this flag, so both buttons stay off through later changes until
        // setDisable(false).
        this.disabled = disable;
        etNum.setEnabled(!disable);
        etNum.setFocusable(!disable);
        etNum.setFocusableInTouchMode(!disable);
        etNum.setTextColor(disable ? 0xFF999999 : TEXT_COLOR);
        updateButtons(getCurrentNum());
    }

    /**
     * 显示金额（两位小数）并设置控件是否不可用
     */
    public void setMoneyDisable(double money, boolean disable) {
        setDisable(disable);
        // Set after setDisable so the buttons reflect the new state. The amount is rounded HALF_UP
        // to two places here, not by format: 12.345 becomes "12.35". The text then goes through
        // the watcher and reaches the listener.
        etNum.setText(toDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * 限制手动输入：小数位数不超过允许位数，数值不超过最大值
     */
    public void setFilter() {
        etNum.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // This is the text as it would be after the edit: the kept prefix, the inserted
                // characters and the kept suffix. Returning null accepts the edit, while returning
                // "" replaces the inserted characters with nothing.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // Empty text and a lone dot are allowed so the user can clear the field or start a
                // decimal.
                if (result.isEmpty() || ".".equals(result)) {
                    return null;
                }
                int dot = result.indexOf('.');
                // Example with scale 2: "12.34" plus "5" has three decimals and is rejected. With
                // scale 0, any dot is rejected.
                if (dot >= 0 && (getScale() == 0 || result.length() - dot - 1 > getScale())) {
                    return "";
                }
                BigDecimal num = parse(result);
                // Also rejects text that parse cannot read, such as one with a second dot, and
                // anything above maxNum.
                if (num == null || num.compareTo(maxNum) > 0) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * 当前数值；输入框为空或不是数字时为默认值
     */
    protected BigDecimal getCurrentNum() {
        BigDecimal num = parse(etNum.getText().toString());
        return num == null ? defaultNum : num;
    }

    /**
     * Reads a number from text, ignoring characters that cannot be part of one (e.g. "￥", ",").
     * Returns null when no number is left.
     */
    protected BigDecimal parse(String text) {
        if (text == null) {
            return null;
        }
        // Keeps digits, dots and minus signs. What remains must still be one valid number, so
        // "1.2.3" or "12-3" return null through the caught exception.
        String s = text.replaceAll("[^0-9.\\-]", "");
        if (s.isEmpty() || ".".equals(s) || "-".equals(s)) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    protected String format(BigDecimal num) {
        // Rounds HALF_UP to the subclass scale, then strips zeros: with scale 0, 2.5 gives "3".
        // toPlainString keeps 10 as "10" instead of the "1E+1" that stripTrailingZeros produces.
        return num.setScale(getScale(), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private BigDecimal toDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // A bound computed by dividing by zero is treated as no bound.
            return value < 0 ? new BigDecimal("-99999999") : new BigDecimal("99999999");
        }
        // valueOf goes through the double's shortest decimal text, so 0.1 becomes exactly 0.1.
        return BigDecimal.valueOf(value);
    }

    private void updateButtons(BigDecimal num) {
        // While disabled, both buttons go off whatever the number is.
        setButtonEnabled(tvDecrease, !disabled && num.compareTo(minNum) > 0);
        setButtonEnabled(tvPlus, !disabled && num.compareTo(maxNum) < 0);
    }

    private void setButtonEnabled(TextView button, boolean enabled) {
        button.setEnabled(enabled);
        button.setTextColor(enabled ? TEXT_COLOR : TEXT_COLOR_DISABLE);
    }

    private TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(TEXT_COLOR);
        return tv;
    }

    private View createLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        return line;
    }

    private int dp(float value) {
        // Truncates toward zero: 10dp at density 0.75 is 7.5 and returns 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
