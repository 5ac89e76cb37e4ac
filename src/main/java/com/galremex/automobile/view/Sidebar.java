package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.adapter.representative.AutoBrandAdapter;

/**
 * 字母索引条：按住或滑过某个字母，列表跳到该字母的第一项，并在浮动提示中显示该字母
 */
public class Sidebar extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int TEXT_COLOR_SELECTED = 0xFFFF9000;
    private static final int BG_PRESSED = 0x22000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private int selected = -1;

    private TextView header;
    private ListView listView;
    private AutoBrandAdapter autoBrandAdapter;

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Sidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
    }

    /**
     * 浮动显示当前字母的控件，按下时显示，松开后隐藏
     */
    public void setHeader(TextView header) {
        this.header = header;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * 提供字母分组及其起始位置的适配器（应与列表使用同一个实例）
     */
    public void setAutoBrandAdapter(AutoBrandAdapter adapter) {
        this.autoBrandAdapter = adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        int height = (int) (maxTextSize * 1.5f * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            return;
        }
        paint.setTextSize(Math.min(maxTextSize, itemHeight * 0.8f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? TEXT_COLOR_SELECTED : TEXT_COLOR);
            paint.setFakeBoldText(i == selected);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(BG_PRESSED);
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != selected) {
                    selected = index;
                    showLetter(LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                selected = -1;
                if (header != null) {
                    header.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    /**
     * 显示字母并把列表定位到该字母的第一项；列表中没有该字母时不移动
     */
    private void showLetter(String letter) {
        if (header != null) {
            header.setText(letter);
            header.setVisibility(View.VISIBLE);
        }
        if (listView == null || autoBrandAdapter == null) {
            return;
        }
        // getSections rebuilds the section maps from the current rows, so it runs before the
        // position lookup.
        Object[] sections = autoBrandAdapter.getSections();
        for (int i = 0; i < sections.length; i++) {
            if (letter.equals(sections[i])) {
                int position = autoBrandAdapter.getPositionForSection(i);
                // Header rows (the hot brands) come before the adapter's rows in the list.
                listView.setSelection(position + listView.getHeaderViewsCount());
                return;
            }
        }
    }
}
