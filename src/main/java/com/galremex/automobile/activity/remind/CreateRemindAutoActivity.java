/*
 * Lets the user set a title, start and end time and reminder type for a work reminder tied to one
 * reminder record, then posts it and hands it back to the caller. initData reads the record and
 * plate number and defaults the window to run from now to one hour later. initView prefills the
 * title from the plate and record content, or from an existing reminder on the record. startTime
 * and endTime are minute strings shared by the picker checks and the submit. Reminder types are
 * fetched only when first needed and kept in two parallel lists.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WorkRemindManageLogic;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.model.M_WorkRemind;
import com.galremex.automobile.model.M_WorkRemindType;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindTypeList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提醒记录添加工作提醒
 * Creates a work reminder for one reminder record (workRemind_add_auto, for the logged-in user)
 * and returns it under "M_WorkRemind" with RESULT_OK so the record row can show its time.
 */
public class CreateRemindAutoActivity extends BaseActivity {

    /**
     * Intent extra keys. The record is read as a Serializable and the plate number as a String.
     */
    public static final String INTENT_REMIND_RECORD = "INTENT_REMIND_RECORD";
    public static final String INTENT_PLATE_NUMBER = "INTENT_PLATE_NUMBER";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;

    private M_RemindRecord remindRecord;
    private String plateNumber = "";

    /**
     * Times are kept as "yyyy-MM-dd HH:mm" and sent with seconds added.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * workRemindTypeList and remindTypes are parallel. Entry i of the picker names entry i of the
     * list, which is how a picked position maps back to a type id.
     */
    private List<M_WorkRemindType> workRemindTypeList;
    private ArrayList<String> remindTypes = new ArrayList<>();
    /**
     * Empty until a type is picked or taken from an existing reminder. Submission is refused while
     * it is blank.
     */
    private String remindType = "";
    private String remindTypeName = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_create_remind_auto);
    }

    @Override
    public void initData() {
        remindRecord = (M_RemindRecord) getIntent().getSerializableExtra(INTENT_REMIND_RECORD);
        plateNumber = getIntent().getStringExtra(INTENT_PLATE_NUMBER);
        // A missing extra becomes empty, so initView never writes the word null into the title.
        if (plateNumber == null) plateNumber = "";
        // Keeps the first 16 characters, the length of the yyyy-MM-dd HH:mm form that the picker
        // compares against.
        startTime = DateTimeUtil.getCurrentTime().substring(0, 16);
        // The default end is one hour after now, cut the same way, so the default window already
        // passes the picker's order check.
        endTime = DateTimeUtil.getDateByAddHour(DateTimeUtil.getCurrentTime(), 1).substring(0, 16);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("添加工作提醒");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        // Content falls back to empty, so with no record the title is just the plate number. trim
        // removes the joining space when either part is empty.
        String content = remindRecord == null || remindRecord.getRemindContent() == null ? "" : remindRecord.getRemindContent();
        etTitle.setText((plateNumber + " " + content).trim());
        // A work reminder already set on this record is shown for editing.
        M_WorkRemind old = remindRecord == null ? null : remindRecord.getWorkRemind();
        // An existing reminder is used only when both of its times are present, since each is then
        // cut to 16 characters.
        if (old != null && !StringUtil.isBlank(old.getStartTime()) && !StringUtil.isBlank(old.getEndTime())) {
            // A blank saved name keeps the plate-and-content title set above.
            if (!StringUtil.isBlank(old.getWorkRemindName())) etTitle.setText(old.getWorkRemindName());
            startTime = old.getStartTime().substring(0, 16);
            endTime = old.getEndTime().substring(0, 16);
            remindType = old.getWorkRemindTypeID() == null ? "" : old.getWorkRemindTypeID();
            remindTypeName = old.getWorkRemindTypeName() == null ? "" : old.getWorkRemindTypeName();
            tvRemindType.setText(remindTypeName);
        }
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    @Override
    public void initListener() {

    }

    /**
     * The start may not lie before now and the end may not lie before the start.
     */
    private void showTimePicker(final boolean isStart) {
        // The picker range runs from the moment it opens to two years ahead. The listener still
        // compares against the current minute at confirm time, which can be later than when the
        // range was set.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 2);
        new TimePickerView.Builder(mContext, (date, v) -> {
            String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
            // Strings in the same fixed-width format sort in time order, so compareTo works as a
            // time comparison. A time in the current minute passes, since equal is not less.
            if (time.compareTo(DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm")) < 0) {
                ToastUtil.showMessage(isStart ? "开始时间不能早于当前时间" : "结束时间不能早于当前时间");
                return;
            }
            if (isStart) {
                // Example: with endTime at 10:00, choosing a start of 10:30 is rejected, while
                // 10:00 is accepted because equal times are allowed.
                if (time.compareTo(endTime) > 0) {
                    ToastUtil.showMessage("开始时间不能晚于结束时间");
                    return;
                }
                startTime = time;
                tvStartTime.setText(time);
            } else {
                if (time.compareTo(startTime) < 0) {
                    ToastUtil.showMessage("结束时间不能早于开始时间");
                    return;
                }
                endTime = time;
                tvEndTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText(isStart ? "请选择开始时间" : "请选择结束时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ColorUtil.getColor(R.color.theme_orange))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .build()
                .show();
    }

    private void showRemindChoose() {
        // The first tap loads the types and opens the picker when they arrive.
        if (ListUtils.isEmpty(workRemindTypeList)) {
            workRemind_type();
            return;
        }
        // tvRemindType is handed to the picker. The callback stores the chosen type's id and name
        // by looking up the same position in workRemindTypeList.
        CommonDialog.showPickerView(mContext, remindTypes, tvRemindType, "选择提醒方式", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                remindType = workRemindTypeList.get(position).getValue();
                remindTypeName = workRemindTypeList.get(position).getName();
            }
        });
    }

    /**
     * 提醒方式列表
     */
    private void workRemind_type() {
        WorkRemindManageLogic.workRemind_type(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WorkRemindTypeList apim = (APIM_WorkRemindTypeList) data;
                // The list is replaced on each load and the names are rebuilt after clear, which
                // keeps both lists aligned.
                workRemindTypeList = apim.getWorkRemindTypeList();
                remindTypes.clear();
                // An empty answer leaves workRemindTypeList empty, so the next tap loads again.
                if (ListUtils.isEmpty(workRemindTypeList)) {
                    ToastUtil.showMessage("暂无数据");
                    return;
                }
                for (M_WorkRemindType type : workRemindTypeList) {
                    remindTypes.add(type.getName());
                }
                showRemindChoose();
            }

            @Override
            public void onFailed() {
                // A failed load leaves the list empty, so the next tap on the type view retries.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 添加自动提醒
     */
    private void workRemind_add_auto(final String remindTitle) {
        // Seconds are added so the window covers whole minutes. For example, 09:00 to 10:00 is
        // sent as 09:00:00 to 10:00:59.
        final String start = startTime + ":00";
        final String end = endTime + ":59";
        // The reminder is created for the logged-in user's id. The type id comes from the picker
        // or from the existing reminder.
        WorkRemindManageLogic.workRemind_add_auto(PreferencesHelper.userManager().getUserID(), remindTitle, start, end, remindType,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        // Status 0 also arrives here; only status 1 created the reminder.
                        CommonResult result = (CommonResult) data;
                        if (result.getStatus() != 1) {
                            ToastUtil.showMessage(result.getInfo());
                            return;
                        }
                        // Built from the values that were sent, so the caller receives exactly the
                        // submitted times, seconds included.
                        M_WorkRemind workRemind = new M_WorkRemind();
                        workRemind.setWorkRemindName(remindTitle);
                        workRemind.setStartTime(start);
                        workRemind.setEndTime(end);
                        workRemind.setWorkRemindTypeID(remindType);
                        workRemind.setWorkRemindTypeName(remindTypeName);
                        // Other screens listening for this action can reload their work reminders.
                        // The caller also gets the reminder directly as the result.
                        sendBroadcast(new Intent("BROADCAST_WORK_REMIND_REFRESH"));
                        Intent intent = new Intent();
                        intent.putExtra("M_WorkRemind", workRemind);
                        // The result is set before finish so the caller receives RESULT_OK
                        // together with the M_WorkRemind extra.
                        setResult(RESULT_OK, intent);
                        finish();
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

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_remind_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // The title is trimmed, so whitespace alone counts as blank.
                String remindTitle = etTitle.getText().toString().trim();
                if (StringUtil.isBlank(remindTitle)) {
                    ToastUtil.showMessage("请输入提醒事项名称");
                    return;
                }
                // Times are not checked here. They start from the defaults or the existing
                // reminder and change only through the picker's checks.
                if (StringUtil.isBlank(remindType)) {
                    ToastUtil.showMessage("请选择提醒方式");
                    return;
                }
                workRemind_add_auto(remindTitle);
                break;
            case R.id.tv_start_time:
                showTimePicker(true);
                break;
            case R.id.tv_end_time:
                showTimePicker(false);
                break;
            case R.id.tv_remind_type:
                showRemindChoose();
                break;
        }
    }
}
