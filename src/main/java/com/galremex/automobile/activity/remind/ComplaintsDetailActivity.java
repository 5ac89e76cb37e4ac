/*
 * Collects a complaint against a remind record and returns it to the screen that opened this one.
 * initData reads the record ID, the record content and an optional complaint from the launching
 * intent, and captures the current time; initView shows that time and builds a prefilled reason
 * from the content. Tapping the bill field opens DocumentHistoryListActivity for result, and the
 * bill it returns is copied into the complaint. The right-hand action copies time, reason and
 * feedback into the complaint and hands it back with RESULT_OK.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_Bill;
import com.galremex.automobile.model.M_Complaint;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.StringUtil;

public class ComplaintsDetailActivity extends BaseActivity {

    /**
     * Request code that tells onActivityResult the result comes from the bill list.
     */
    public static final int REQ_BILL = 256;
    public static final String INTENT_REMIND_RECORD_ID = "INTENT_REMIND_RECORD_ID";
    public static final String INTENT_REMIND_RECORD_CONTENT = "INTENT_REMIND_RECORD_CONTENT";
    public static final String INTENT_COMPLAINT = "INTENT_COMPLAINT";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_complaint_time)
    TextView tvComplaintTime;
    @BindView(R.id.tv_complaint_reason)
    EditText tvComplaintReason;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_remark)
    EditText tvRemark;

    /**
     * Complaint being edited; initData makes sure it is non-null, so the setters below can run
     * without checks.
     */
    private M_Complaint mComplaint;
    /**
     * Bill chosen on this screen; it stays null until a bill list result arrives, and the submit
     * branch checks it.
     */
    private M_Bill mBill;
    private String currentTime;
    private String remindRecordID = "";
    private String remindContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_complaints_detail);
    }

    @Override
    public void initData() {
        remindRecordID = getIntent().getStringExtra(INTENT_REMIND_RECORD_ID);
        remindContent = getIntent().getStringExtra(INTENT_REMIND_RECORD_CONTENT);
        mComplaint = (M_Complaint) getIntent().getSerializableExtra(INTENT_COMPLAINT);
        // With no complaint extra, a blank complaint is used.
        if (mComplaint == null) {
            mComplaint = new M_Complaint();
        }

        // Read once, so the time shown and the time saved on submit are both when the data was
        // loaded, not when the user taps done.
        currentTime = DateTimeUtil.getCurrentTime();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("投诉详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        tvComplaintTime.setText(currentTime);

        // Drops the last two characters of the content, so "abcde" becomes "abc". The length check
        // keeps the end index above zero, and content of two or fewer characters leaves the reason
        // empty.
        if (!StringUtil.isBlank(remindContent) && remindContent.length() > 2) {
            tvComplaintReason.setText("上次服务不满意(" + remindContent.substring(0, remindContent.length() - 2) + ")");
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result from the bill list is handled. A cancel leaves any earlier bill
        // and its labels as they were.
        if (resultCode == RESULT_OK && requestCode == REQ_BILL) {
            // The key must match the extra the bill list puts in its result.
            mBill = (M_Bill) data.getSerializableExtra("M_Bill");

            mComplaint.setBillID(mBill.getBillID());
            mComplaint.setBillCode(mBill.getBillCode());
            mComplaint.setBillDate(mBill.getBillDate());
            mComplaint.setBillName(mBill.getBillName());

            tvBillDate.setText(mBill.getBillDate());
            tvBill.setText(mBill.getBillCode());
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:

                // The complaint time is the time captured in initData.
                mComplaint.setComplaintTime(currentTime);
                mComplaint.setComplaintReason(tvComplaintReason.getText().toString());
                mComplaint.setFeedback(tvRemark.getText().toString());

                // If no bill was picked during this visit, the bill fields are reset to empty
                // strings, whatever the incoming complaint held.
                if (mBill == null) {
                    mBill = new M_Bill();

                    mComplaint.setBillID("");
                    mComplaint.setBillCode("");
                    mComplaint.setBillDate("");
                    mComplaint.setBillName("");
                }

                Intent intent = new Intent();
                // The caller reads the result under this key.
                intent.putExtra("M_Complaint", mComplaint);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_bill:
                Intent intent1 = new Intent(mContext, DocumentHistoryListActivity.class);
                intent1.putExtra(DocumentHistoryListActivity.INTENT_REMIND_RECORD_ID, remindRecordID);
                // Sends the complaint's current bill ID with the record ID. Before any pick this
                // is whatever the incoming or blank complaint holds.
                intent1.putExtra(DocumentHistoryListActivity.INTENT_BILL_ID, mComplaint.getBillID());
                startActivityForResult(intent1, REQ_BILL);

                break;
        }
    }
}
