/*
 * Lists the pending reminder records for one reminder ID and lets the user fill in each record
 * before submitting them all. initData fetches the records through
 * AdoptManageLogic.remind_list_add and gives each one empty work-remind and complaint objects and
 * a non-null remark. Row callbacks either fetch feedback options and show a picker, or open
 * complaint, work-order or date-change screens with startActivityForResult, storing the row index
 * in iEditIndex. onActivityResult then writes the returned value into that row. The right-hand
 * button checks that every record has a feedback value, submits the list and returns RESULT_OK.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.remind.AddRemindRecordAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Complaint;
import com.galremex.automobile.model.M_Feedback;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.model.M_WorkRemind;
import com.galremex.automobile.model.apimodel.APIM_FeedbackList;
import com.galremex.automobile.model.apimodel.APIM_RemindRecordList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加提醒记录列表界面
 */

public class AddRemindRecordActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * getStringExtra returns null for a missing extra, so the empty-string defaults of remindID
     * and plateNumber are overwritten with null in that case.
     */
    public static final String INTENT_REMIND_ID = "INTENT_REMIND_ID";//提醒ID
    public static final String INTENT_PLATE_NUMBER = "INTENT_PLATE_NUMBER"; //车牌号

    private AddRemindRecordAdapter addRemindRecordAdapter;

    private String remindID = "";
    private String plateNumber = "";

    private M_Complaint mComplaint;
    private M_WorkRemind mWorkRemind;

    /**
     * feedbackList and feedbackArray are kept index-aligned: the picker shows the names in
     * feedbackArray, and its chosen position is looked up in feedbackList.
     */
    private List<M_Feedback> feedbackList = new ArrayList<>();
    private ArrayList<String> feedbackArray = new ArrayList<>();
    private List<M_RemindRecord> remindRecordList = new ArrayList<>();

    /**
     * Index of the row whose child screen is open; it stays -1 until a row starts one and is used
     * as the list index when the result comes back.
     */
    private int iEditIndex = -1;
    /**
     * Request codes that tell onActivityResult which child screen returned and which record field
     * to update.
     */
    public final static int REQ_COMPLAINT = 256; //抱怨
    public final static int REQ_WORK_REMIND = 257; //工单
    public final static int REQ_DATE_CHANGE = 258; //复登

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_add_remind_record);
    }

    @Override
    public void initData() {
        remindID = getIntent().getStringExtra(INTENT_REMIND_ID);
        plateNumber = getIntent().getStringExtra(INTENT_PLATE_NUMBER);
        // The adapter starts on the empty list; the server's records replace it through setData
        // when remind_list_add succeeds.
        addRemindRecordAdapter = new AddRemindRecordAdapter(mContext, remindRecordList);
        listView.setAdapter(addRemindRecordAdapter);

        remind_list_add();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("添加提醒记录");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

    }

    @Override
    public void initListener() {
        // Feedback options are fetched from the server again on every click, just before the
        // picker is shown.
        addRemindRecordAdapter.setOnFeedbackClickListener(remindRecord -> remind_feedback(remindRecord));

        // The complaint screen receives the record's ID and content, and its result comes back
        // under the "M_Complaint" extra.
        addRemindRecordAdapter.setOnComplaintClickListener((remindRecord, iItemIndex) -> {
            iEditIndex = iItemIndex;
            Intent intent = new Intent(mContext, ComplaintsDetailActivity.class);
            intent.putExtra("INTENT_REMIND_RECORD_ID", remindRecord.getRemindRecordID());
            intent.putExtra("INTENT_REMIND_RECORD_CONTENT", remindRecord.getRemindContent());
            startActivityForResult(intent, REQ_COMPLAINT);
        });

        addRemindRecordAdapter.setOnWorkRemindAddClickListener((remindRecord, iItemIndex) -> {
            iEditIndex = iItemIndex;
            Intent intent = new Intent(mContext, CreateRemindAutoActivity.class);
            intent.putExtra("INTENT_REMIND_RECORD", remindRecord);
            intent.putExtra("INTENT_PLATE_NUMBER", plateNumber);
            startActivityForResult(intent, REQ_WORK_REMIND);
        });

        addRemindRecordAdapter.setOnDateChangeClickListener((remindRecord, iItemIndex) -> {
            iEditIndex = iItemIndex;
            Intent intent = new Intent(mContext, RemindDateChangeActivity.class);
            intent.putExtra("INTENT_REMIND_RECORD", remindRecord);
            startActivityForResult(intent, REQ_DATE_CHANGE);
        });
    }

    /**
     * 获取反馈选项
     */
    private void remind_feedback(final M_RemindRecord remindRecord) {
        // A progress dialog that the user cannot cancel is shown in onStart and dismissed in
        // onFinish; onFailed leaves the state unchanged.
        AdoptManageLogic.remind_feedback(remindRecord.getRemindRecordID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object model) {
                // The local variable shadows the field, which is why the field is written through
                // AddRemindRecordActivity.this.
                APIM_FeedbackList feedbackList = (APIM_FeedbackList) model;
                AddRemindRecordActivity.this.feedbackList = feedbackList.getFeedback();
                // The names are rebuilt from scratch so that position i in the picker still
                // matches feedbackList.get(i).
                if (!ListUtils.isEmpty(feedbackArray)) {
                    feedbackArray.clear();
                }
                for (M_Feedback feedback : AddRemindRecordActivity.this.feedbackList) {
                    feedbackArray.add(feedback.getName());
                }

                // The picker opens only after the options have arrived, so the position it returns
                // is in range for feedbackList.
                showFeedbackPickView(remindRecord);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 获取待添加的提醒记录
     */
    private void remind_list_add() {
        AdoptManageLogic.remind_list_add(remindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object model) {
                APIM_RemindRecordList remindRecordList = (APIM_RemindRecordList) model;
                // The field now refers to the server's list, and the adapter is given that same
                // list, so later edits to its records show after each setData call.
                AddRemindRecordActivity.this.remindRecordList = remindRecordList.getRemindRecordList();
                for (M_RemindRecord remindRecord : AddRemindRecordActivity.this.remindRecordList) {
                    // Every record starts with empty work-remind and complaint objects, which are
                    // replaced when the matching child screen returns RESULT_OK.
                    remindRecord.setWorkRemind(new M_WorkRemind());
                    remindRecord.setComplaint(new M_Complaint());
                    // A blank remark is normalized to an empty string.
                    if (StringUtil.isBlank(remindRecord.getRemark())) {
                        remindRecord.setRemark("");
                    }
                }

                addRemindRecordAdapter.setData(AddRemindRecordActivity.this.remindRecordList);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 提交复登记录
     */
    private void remind_add_complete() {
        // One record with a blank feedback value stops the whole submission with a toast. For
        // example, if the second of three records lacks one, no request is sent; an empty list
        // passes straight to the request.
        for (M_RemindRecord remindRecord : remindRecordList) {
            if (StringUtil.isBlank(remindRecord.getRemindFeedBack())) {
                ToastUtil.showMessage("请选择问题反馈结果");
                return ;
            }
        }
        AdoptManageLogic.remind_add_complete(remindRecordList, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object model) {
                ToastUtil.showMessage("添加记录成功");
                // The caller receives RESULT_OK only after the server call succeeds.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored and leave the row unchanged; each case below
        // writes into the row at iEditIndex and then refreshes the adapter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_COMPLAINT:
                    mComplaint = (M_Complaint) data.getSerializableExtra("M_Complaint");
                    remindRecordList.get(iEditIndex).setComplaint(mComplaint);
                    addRemindRecordAdapter.setData(remindRecordList);
                    break;
                case REQ_WORK_REMIND:
                    mWorkRemind = (M_WorkRemind) data.getSerializableExtra("M_WorkRemind");
                    remindRecordList.get(iEditIndex).setWorkRemind(mWorkRemind);
                    addRemindRecordAdapter.setData(remindRecordList);
                    break;
                case REQ_DATE_CHANGE:
                    // The date-change screen returns the new date as a string under
                    // "remindLastDate".
                    String remindLastDate = data.getStringExtra("remindLastDate");
                    remindRecordList.get(iEditIndex).setRemindLastDate(remindLastDate);
                    addRemindRecordAdapter.setData(remindRecordList);
                    break;
            }
        }
    }

    /**
     * The chosen position picks the feedback entry; both its value and its display name are stored
     * on the record before the list is redrawn.
     */
    private void showFeedbackPickView(final M_RemindRecord remindRecord) {
        CommonDialog.showPickerView(mContext, feedbackArray, "请选择反馈", position -> {
            M_Feedback feedback = feedbackList.get(position);
            remindRecord.setRemindFeedBack(feedback.getValue());
            remindRecord.setRemindFeedBackName(feedback.getName());

            addRemindRecordAdapter.setData(remindRecordList);
        });
    }

    /**
     * Back finishes without setting a result, while the right-hand "完成" area runs the submission.
     */
    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                remind_add_complete();
                break;
        }
    }
}
