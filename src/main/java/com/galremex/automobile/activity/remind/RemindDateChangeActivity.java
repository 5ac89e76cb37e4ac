/*
 * Lets the user pick a new follow-up due date for a reminder record passed in as a serialized
 * extra, and returns that date to the caller. initData copies the record's current due date into
 * remindLastDate, and the date picker overwrites that field. The finish button returns the field
 * only when it is not blank. Back closes without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.Date;

/**
 * 修改跟进到期日期（复登）
 * Picks a new follow-up due date for one reminder record; the date goes back under
 * "remindLastDate" with RESULT_OK and is sent later with the whole record list.
 */
public class RemindDateChangeActivity extends BaseActivity {

    /**
     * Key of the Serializable M_RemindRecord extra that initData reads.
     */
    public static final String INTENT_REMIND_RECORD = "INTENT_REMIND_RECORD";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_now_date)
    TextView tvNowDate;
    @BindView(R.id.tv_last_date)
    TextView tvLastDate;

    private M_RemindRecord remindRecord;
    /**
     * Holds the date that will be returned. It starts as the record's own due date, so pressing
     * finish without picking returns the existing date unchanged.
     */
    private String remindLastDate = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_remind_date_change);
    }

    @Override
    public void initData() {
        remindRecord = (M_RemindRecord) getIntent().getSerializableExtra(INTENT_REMIND_RECORD);
        // A missing extra gives an empty record rather than null, so initView can call its getters
        // without a null check.
        if (remindRecord == null) {
            remindRecord = new M_RemindRecord();
        }
        remindLastDate = remindRecord.getRemindLastDate() == null ? "" : remindRecord.getRemindLastDate();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("修改跟进日期");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        tvName.setText(remindRecord.getName());
        tvContent.setText(remindRecord.getRemindContent());
        tvNowDate.setText(remindRecord.getRemindNowDate());
        // With no date yet, the label shows the choose-a-date prompt instead of an empty field.
        tvLastDate.setText(StringUtil.isBlank(remindLastDate) ? "请选择" : remindLastDate);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_last_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_last_date:
                CommonDialog.showDatePickerView(mContext, tvLastDate, "选择跟进日期", new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        // Only the field is set here; this formatted string is what goes back in
                        // the result.
                        remindLastDate = DateTimeUtil.getFormatDate(date);
                    }
                });
                break;
            case R.id.ll_right:
                // Blocks completion while no date exists, either from the record or from the
                // picker.
                if (StringUtil.isBlank(remindLastDate)) {
                    ToastUtil.showMessage("请选择跟进日期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("remindLastDate", remindLastDate);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
