/*
 * Edits one profile text. initData fills the box from the intent, and initView picks the title,
 * hint and line mode by edit type. The right-hand button sends the trimmed text back as the
 * result.
 */
package com.galremex.automobile.activity.mine;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * 编辑个人资料的一项: started for a result with "edit_type" (userName, introductionNote or
 * honorNote) and the current text under "edit_value". Saving returns RESULT_OK with the new text
 * under "edit_value"; MyInfoActivity sends it to the server when it differs.
 */
public class InfoEditActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Never null after initData, which matters because switching on a null String throws.
     */
    private String editType = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_info_edit);
    }

    @Override
    public void initData() {
        editType = getIntent().getStringExtra("edit_type");
        if (editType == null) {
            editType = "";
        }
        String value = getIntent().getStringExtra("edit_value");
        etContent.setText(value == null ? "" : value);
        // Puts the cursor after the existing text.
        etContent.setSelection(etContent.getText().length());
    }

    @Override
    public void initView() {
        // initView reads editType, so initData must run before it. An unknown type keeps the
        // layout's input settings and gets the title 编辑.
        switch (editType) {
            case "userName":
                lhTvTitle.setText("姓名");
                etContent.setHint("请输入姓名");
                etContent.setSingleLine(true);
                break;
            case "introductionNote":
                lhTvTitle.setText("个人简介");
                etContent.setHint("请输入个人简介");
                // Introduction and honors take several lines and start at least five lines tall.
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                etContent.setMinLines(5);
                break;
            case "honorNote":
                lhTvTitle.setText("荣誉");
                etContent.setHint("请输入荣誉");
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                etContent.setMinLines(5);
                break;
            default:
                lhTvTitle.setText("编辑");
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back finishes without setResult, so the caller gets RESULT_CANCELED and no text.
                finish();
                break;
            case R.id.tv_right:
                String value = etContent.getText().toString().trim();
                // Trimming comes first, so "  " counts as blank. Only a name must be non-blank;
                // introduction and honors may be saved empty.
                if ("userName".equals(editType) && StringUtil.isBlank(value)) {
                    ToastUtil.showMessage("请输入姓名");
                    return;
                }
                Intent intent = new Intent();
                // The type is echoed back so the caller can tell which field the text is for.
                intent.putExtra("edit_type", editType);
                intent.putExtra("edit_value", value);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
