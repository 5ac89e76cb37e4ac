/*
 * Fetches one reminder record by id through AdoptManageLogic.remind_record_info and fills a
 * read-only detail screen from it. setRecord maps each value to a view and turns blank values into
 * "无" through orNone. It shows the activity and complaint sections only when they have content.
 * The back button is the only interaction.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Complaint;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.model.M_WorkRemind;
import com.galremex.automobile.model.apimodel.APIM_RemindRecordInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * 提醒记录详情
 * Loads one reminder record by INTENT_REMIND_RECORD_ID (remind_record_info) and shows it read-only.
 */
public class RemindRecordDetailActivity extends BaseActivity {

    /**
     * Key of the String extra holding the record id; initData reads it and remind_record_info
     * sends it.
     */
    public static final String INTENT_REMIND_RECORD_ID = "INTENT_REMIND_RECORD_ID";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_last_date)
    TextView tvLastDate;
    @BindView(R.id.tv_work_remind)
    TextView tvWorkRemind;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.ll_complaint)
    LinearLayout llComplaint;
    @BindView(R.id.tv_complaint_reason)
    TextView tvComplaintReason;
    @BindView(R.id.tv_bill_code)
    TextView tvBillCode;

    private String remindRecordID;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_remind_record_detail);
    }

    @Override
    public void initData() {
        remindRecordID = getIntent().getStringExtra(INTENT_REMIND_RECORD_ID);
        remind_record_info();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("提醒记录详情");
    }

    @Override
    public void initListener() {

    }

    /**
     * 提醒记录信息
     */
    private void remind_record_info() {
        AdoptManageLogic.remind_record_info(remindRecordID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_RemindRecordInfo info = (APIM_RemindRecordInfo) data;
                // A response without a record leaves the views as laid out and shows no message.
                if (info.getRemindRecordInfo() != null) {
                    setRecord(info.getRemindRecordInfo());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    private void setRecord(M_RemindRecord record) {
        // Time, name and content are shown as given, without the "无" fallback, so blank values
        // leave those rows empty.
        tvTime.setText(record.getRemindTime());
        tvName.setText(record.getName());
        tvContent.setText(record.getRemindContent());
        // Feedback shows its display name when there is one, otherwise the raw feedback value, and
        // "无" when both are blank.
        tvFeedback.setText(StringUtil.isBlank(record.getRemindFeedBackName()) ? orNone(record.getRemindFeedBack()) : record.getRemindFeedBackName());
        tvRemark.setText(orNone(record.getRemark()));
        tvLastDate.setText(orNone(record.getRemindLastDate()));

        // The work reminder is shown by its date, or by its time span when only that is known.
        M_WorkRemind workRemind = record.getWorkRemind();
        // Order of preference: the record's own work-remind date, then the linked reminder as
        // "start 至 end" with a blank end shown as "无", then "无". A linked reminder with no start
        // time counts as absent.
        if (!StringUtil.isBlank(record.getWorkRemindDate())) {
            tvWorkRemind.setText(record.getWorkRemindDate());
        } else if (workRemind != null && !StringUtil.isBlank(workRemind.getStartTime())) {
            tvWorkRemind.setText(workRemind.getStartTime() + " 至 " + orNone(workRemind.getEndTime()));
        } else {
            tvWorkRemind.setText("无");
        }

        // With no activity name, the activity row is hidden instead of showing "无".
        if (StringUtil.isBlank(record.getActivityName())) {
            llActivity.setVisibility(View.GONE);
        } else {
            llActivity.setVisibility(View.VISIBLE);
            tvActivityName.setText(record.getActivityName());
        }

        M_Complaint complaint = record.getComplaint();
        // The complaint block needs both a complaint object and a non-blank reason; the bill code
        // inside it may still show "无".
        if (complaint == null || StringUtil.isBlank(complaint.getComplaintReason())) {
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
            tvComplaintReason.setText(complaint.getComplaintReason());
            tvBillCode.setText(orNone(complaint.getBillCode()));
        }
    }

    /**
     * Blank or null text becomes "无", so fields routed through here never appear empty.
     */
    private String orNone(String s) {
        return StringUtil.isBlank(s) ? "无" : s;
    }

    /**
     * Only ll_back is bound to this handler.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
