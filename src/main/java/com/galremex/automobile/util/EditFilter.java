/*
 * Limits an EditText to money input with one InputFilter. The filter checks the text each edit
 * would produce against the format and the ceiling before letting the edit in.
 */
package com.galremex.automobile.util;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框过滤
 */
public class EditFilter {

    /**
     * 金额输入：只能输入数字和一个小数点，最多两位小数，金额不能大于maxValue。
     * An edit that breaks a rule is dropped, so the field keeps its previous text.
     */
    public static void CashFilter(EditText editText, double maxValue) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces all filters the field already had, including any length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would look after the edit: the part before the changed
                // range, then the new characters, then the rest of the field.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                if (result.length() == 0) {
                    // An empty result means the user cleared the field, and that edit is always
                    // allowed.
                    return null;
                }
                // 只能是数字，最多一个小数点，小数点后最多两位
                if (!result.matches("\\d*(\\.\\d{0,2})?")) {
                    // Returning the replaced part of dest cancels the edit. With "12.3" in the
                    // field, typing 4 gives "12.34", but then typing 5 is refused because "12.345"
                    // fails.
                    return dest.subSequence(dstart, dend);
                }
                if (result.equals(".")) {
                    // A lone dot matches the pattern but does not parse as a number, so it is
                    // accepted here before parseDouble can throw.
                    return null;
                }
                try {
                    if (Double.parseDouble(result) > maxValue) {
                        return dest.subSequence(dstart, dend);
                    }
                } catch (NumberFormatException e) {
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        }});
    }
}
