/*
 * Keeps one string per cell in passwords and draws eight TextViews from it; position is the cell
 * the next appendPassword fills. Every change redraws all cells through refresh and then tells the
 * listener in a fixed order: onTextChanged with the joined text, beforeInput with the new
 * position, and onInputFinish once every cell holds text. The listener may be unset, and its
 * beforeInput answer is used only for cell clicks.
 */
package com.galremex.automobile.view.gridpasswordview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一排字符格（车牌输入用，8格：省份、字母、5位字母数字，第8格为新能源车牌的末位）。
 * 文字由外部键盘通过appendPassword/deletePassword输入；点击某一格可把输入位置移到该格。
 * 切换输入位置前调用OnPasswordChangedListener.beforeInput(位置)，调用方据此切换键盘。
 */
public class GridPasswordView extends LinearLayout {

    private static final int CELL_COUNT = 8;
    private static final String MASK = "●";
    private static final int LINE_COLOR = 0xFFDDDDDD;
    private static final int SELECTED_COLOR = 0xFFFF9000;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int HINT_COLOR = 0xFFBBBBBB;

    /**
     * Entries are never null: init sets each one to "" and the code tests for emptiness, not null;
     * a cell holds whatever string appendPassword was given.
     */
    private final String[] passwords = new String[CELL_COUNT];
    private final TextView[] cells = new TextView[CELL_COUNT];
    // 当前输入位置；等于CELL_COUNT表示已输到最后一格之后
    private int position;
    // 是否以圆点遮住文字，初始遮住；togglePasswordVisibility切换
    private boolean passwordMasked = true;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < CELL_COUNT; i++) {
            passwords[i] = "";
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(TEXT_COLOR);
            cell.setSingleLine(true);
            // Zero width with weight 1 splits the row's width equally among the eight cells.
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.leftMargin = i == 0 ? 0 : dp(4);
            addView(cell, lp);
            cells[i] = cell;
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller may refuse a cell (returning false), e.g. when it has no
                    // keyboard for it; the input position then stays where it was.
                    if (listener == null || listener.beforeInput(index)) {
                        position = index;
                        refresh();
                    }
                }
            });
        }
        refresh();
    }

    /**
     * 在当前位置填入一个字符，然后移到下一格
     */
    public void appendPassword(String text) {
        // Input is ignored once position is past the last cell, so a ninth character is dropped
        // until something is deleted.
        if (text == null || text.isEmpty() || position >= CELL_COUNT) {
            return;
        }
        // Overwrites the cell, which may already hold text when a click moved position back.
        passwords[position] = text;
        // After the eighth cell is filled, position becomes CELL_COUNT, and beforeInput below
        // receives that 8; its answer is not used here.
        position++;
        refresh();
        if (listener != null) {
            String psw = getPassWord();
            listener.onTextChanged(psw);
            // Lets the caller switch (or hide) its keyboard for the next cell.
            listener.beforeInput(position);
            // Completion depends on every cell holding text, not on position: a cell skipped by
            // clicking stays empty and keeps onInputFinish from firing.
            if (isAllFilled()) {
                listener.onInputFinish(psw);
            }
        }
    }

    /**
     * 删除：当前格有字符时清除它，否则退回上一格并清除
     */
    public void deletePassword() {
        // Examples: at position 3 with text, cell 3 is cleared and position stays; at position 3
        // when empty, position moves to 2 and clears it; at position 8 the first test fails and
        // cell 7 is cleared.
        if (position < CELL_COUNT && !passwords[position].isEmpty()) {
            passwords[position] = "";
        } else if (position > 0) {
            position--;
            passwords[position] = "";
        } else {
            // With nothing to delete there is no redraw and no callback.
            return;
        }
        refresh();
        if (listener != null) {
            listener.onTextChanged(getPassWord());
            listener.beforeInput(position);
        }
    }

    /**
     * 所有格子的内容，空格子用一个空格表示，如"京A12345 "
     */
    public String getPassWord() {
        StringBuilder sb = new StringBuilder();
        for (String psw : passwords) {
            // Each empty cell adds one character, so the result is eight long only when each
            // filled cell holds a single character.
            sb.append(psw.isEmpty() ? " " : psw);
        }
        return sb.toString();
    }

    /**
     * 第index格的内容，空格子为""
     */
    public String getPassWord(int index) {
        // An index out of range reads like an empty cell.
        if (index < 0 || index >= CELL_COUNT) {
            return "";
        }
        return passwords[index];
    }

    /**
     * 当前输入位置（0起）
     */
    public int getPosition() {
        return position;
    }

    /**
     * 切换明文/圆点显示
     */
    public void togglePasswordVisibility() {
        // Only the drawing changes; getPassWord keeps returning the real text.
        passwordMasked = !passwordMasked;
        refresh();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    private boolean isAllFilled() {
        for (String psw : passwords) {
            if (psw.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private void refresh() {
        for (int i = 0; i < CELL_COUNT; i++) {
            TextView cell = cells[i];
            String psw = passwords[i];
            if (psw.isEmpty() && i == CELL_COUNT - 1) {
                // The last cell is only used by new-energy plates, so it says so while empty.
                cell.setText("新能源");
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                cell.setTextColor(HINT_COLOR);
            } else {
                cell.setText(psw.isEmpty() ? "" : (passwordMasked ? MASK : psw));
                // Size and colour are set again on every redraw because the last cell may still
                // have the hint style.
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                cell.setTextColor(TEXT_COLOR);
            }
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFFFFFFF);
            bg.setCornerRadius(dp(3));
            // Only the cell at position gets the selected border, so no cell is highlighted while
            // position is CELL_COUNT.
            bg.setStroke(dp(1), i == position ? SELECTED_COLOR : LINE_COLOR);
            cell.setBackground(bg);
        }
    }

    private int dp(float value) {
        // The cast truncates: 3dp at density 1.75 is 5.25 and becomes 5 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // 输入变化监听
    public interface OnPasswordChangedListener {
        // 内容变化，psw为getPassWord()
        void onTextChanged(String psw);

        // 所有格子都已填满
        void onInputFinish(String psw);

        // 将要在index格输入；返回false表示该格不接受输入
        boolean beforeInput(int index);
    }
}
