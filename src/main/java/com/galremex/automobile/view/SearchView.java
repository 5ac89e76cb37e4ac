package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索框：圆角输入框、清除按钮和"取消"。输入内容变化（联想）或点击键盘搜索键时通知监听器。
 */
public class SearchView extends LinearLayout {

    private static final int BOX_COLOR = 0xFFF5F5F5;

    private final GradientDrawable boxBackground = new GradientDrawable();
    private EditText etSearch;
    private ImageView ivClear;
    private TextView tvCancel;
    private OnThinkingClickListener onThinkingClickListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(dp(10), 0, dp(6), 0);
        boxBackground.setColor(BOX_COLOR);
        boxBackground.setCornerRadius(dp(16));
        box.setBackground(boxBackground);
        addView(box, new LayoutParams(0, dp(32), 1));

        ImageView ivSearch = new ImageView(context);
        ivSearch.setImageResource(android.R.drawable.ic_menu_search);
        box.addView(ivSearch, new LayoutParams(dp(18), dp(18)));

        etSearch = new EditText(context);
        etSearch.setBackground(null);
        etSearch.setSingleLine(true);
        etSearch.setHint("搜索");
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etSearch.setTextColor(0xFF333333);
        etSearch.setHintTextColor(0xFF999999);
        etSearch.setPadding(dp(6), 0, dp(6), 0);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        box.addView(etSearch, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        ivClear = new ImageView(context);
        ivClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClear.setVisibility(GONE);
        box.addView(ivClear, new LayoutParams(dp(20), dp(20)));

        tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvCancel.setTextColor(0xFF333333);
        tvCancel.setPadding(dp(10), 0, dp(4), 0);
        addView(tvCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                notifyListener();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideSoftInput();
                    notifyListener();
                    return true;
                }
                return false;
            }
        });
        // Clearing the text fires the text watcher, which reports the empty search.
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                etSearch.clearFocus();
                hideSoftInput();
            }
        });
    }

    /**
     * 设置输入框背景色
     */
    public void setBgColor(int color) {
        boxBackground.setColor(color);
    }

    /**
     * 设置"取消"的可见性（View.VISIBLE / View.GONE）
     */
    public void setTvCancelVisible(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    /**
     * 当前输入的搜索内容，去掉首尾空格
     */
    public String getStrSearch() {
        return etSearch.getText().toString().trim();
    }

    public void setOnThinkingClickListener(OnThinkingClickListener onThinkingClickListener) {
        this.onThinkingClickListener = onThinkingClickListener;
    }

    private void notifyListener() {
        if (onThinkingClickListener != null) {
            onThinkingClickListener.onThinkingClick(getStrSearch());
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // 搜索内容变化或点击搜索时回调，参数为当前搜索内容
    public interface OnThinkingClickListener {
        void onThinkingClick(String strThinking);
    }
}
