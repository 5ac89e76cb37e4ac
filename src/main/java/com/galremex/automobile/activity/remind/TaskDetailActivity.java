/*
 * Shows one reminder task fetched by its id. initData reads the id from the launching intent, and
 * adopt_info_abnormal requests the task through AdoptManageLogic while a progress dialog the user
 * cannot cancel is shown. On success it stores the result in m and calls updateView to fill the
 * bound views. The field m is shared between the request callback, updateView and the click
 * handler, which reads its bill id to open DocumentHistoryDetailActivity.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.model.apimodel.APIM_RemindInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;

public class TaskDetailActivity extends BaseActivity {
    /**
     * Extra key that callers use to pass the reminder id; initData copies the value into remindID,
     * which becomes null if the extra is absent.
     */
    public static String INTENT_REMIND_ID = "INTENT_REMIND_ID";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_dutyName)
    TextView tvDutyName;
    @BindView(R.id.tv_dutyTime)
    TextView tvDutyTime;
    @BindView(R.id.tv_dutyState)
    TextView tvDutyState;
    @BindView(R.id.tv_customName)
    TextView tvCustomName;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_billDate)
    TextView tvBillDate;
    @BindView(R.id.tv_text_opinion)
    TextView tvTextOpinion;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_receiveTime)
    TextView tvReceiveTime;
    @BindView(R.id.tv_receivePeople)
    TextView tvReceivePeople;
    @BindView(R.id.tv_userState)
    TextView tvUserState;

    private String remindID = "";// 提醒id

    /**
     * Starts as an empty model so the bill-code click handler has an object to read before the
     * request succeeds; onSucceed replaces it as a whole.
     */
    private M_Remind m = new M_Remind();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_task_detail);
    }

    @Override
    public void initData() {
        remindID = getIntent().getStringExtra(INTENT_REMIND_ID);

        adopt_info_abnormal();
    }

    // 采纳模块-信息异常-单条详情
    private void adopt_info_abnormal() {
        // onStart shows the progress dialog and onFinish dismisses it; on failure nothing else
        // runs, so the views keep their layout values.
        AdoptManageLogic.adopt_info_abnormal(remindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_RemindInfo info = (APIM_RemindInfo) result;
                // The shared model is replaced before updateView reads it, so every view shows the
                // same response.
                m = info.getRemindInfo();
                updateView();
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

    private void updateView() {
        // Only the value "2" gives the plain task title and hides the complaint block; any other
        // value, including null, is shown as a complaint task.
        if ("2".equals(m.getIsComplaint())) {
            lhTvTitle.setText("任务详情");

            llComplain.setVisibility(View.GONE);
        } else {
            // 投诉任务
            lhTvTitle.setText("投诉任务详情");

            llComplain.setVisibility(View.VISIBLE);
            // A blank bill code or date hides its view instead of showing empty text; tvBillCode
            // is also the click target for the bill history, so hiding it removes that entry
            // point.
            if (StringUtil.isBlank(m.getBillCode())) {
                tvBillCode.setVisibility(View.GONE);
            } else {
                tvBillCode.setText(m.getBillCode());
            }
            if (StringUtil.isBlank(m.getBillDate())) {
                tvBillDate.setVisibility(View.GONE);
            } else {
                tvBillDate.setText(m.getBillDate());
            }
            // A blank feedback shows the placeholder "无", so the row never appears empty.
            tvFeedback.setText(StringUtil.isBlank(m.getFeedback()) ? "无" : m.getFeedback());
        }

        tvDutyName.setText(m.getDutyName());
        tvDutyTime.setText(m.getDutyTime() + " 发起");
        tvDutyState.setText(m.getDutyState());
        // Three known state strings get red, green and orange in that order; any other state keeps
        // the view's current color.
        if ("待处理".equals(m.getDutyState())) {
            tvDutyState.setTextColor(ColorUtil.getColor(R.color.theme_red));
        } else if ("处理中".equals(m.getDutyState())) {
            tvDutyState.setTextColor(ColorUtil.getColor(R.color.theme_green));
        } else if ("已完成".equals(m.getDutyState())) {
            tvDutyState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }
        tvCustomName.setText(m.getCustomName());
        tvUserName.setText(m.getUserName());
        tvPlateNumber.setText(m.getPlateNumber());
        tvTelephone.setText(m.getTelephone());
        tvRemark.setText(m.getRemark());
        // Appends two spaces and a label, e.g. a receive time of "10:00" is shown as "10:00  接收".
        tvReceiveTime.setText(m.getReceiveTime() + "  接收");
        tvReceivePeople.setText(m.getReceivePeople());

        tvUserState.setText(m.getUserState());
        // A null user state keeps the text view's existing color. The checks use contains and run
        // in order, so a value holding both words takes the first match.
        if (m.getUserState() == null) {
            // keep the existing color
        } else if (m.getUserState().contains("正常")) {
            tvUserState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        } else if (m.getUserState().contains("暂停")) {
            tvUserState.setTextColor(ColorUtil.getColor(R.color.theme_red));
        } else if (m.getUserState().contains("停用")) {
            tvUserState.setTextColor(ColorUtil.getColor(R.color.theme_green));
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_billCode})
    public void onViewClicked(View view) {
        // Dispatches on view id because the back button and the bill code share this handler.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_billCode:
                // 单据历史-查看详情
                Intent intent = new Intent(mContext, DocumentHistoryDetailActivity.class);
                // Reads the bill id from the current model; before the request succeeds this is
                // whatever the empty M_Remind returns.
                intent.putExtra("INTENT_BILL_ID", m.getBillID());
                startActivity(intent);
                break;
        }
    }
}
