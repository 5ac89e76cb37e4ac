/*
 * Form for creating a work reminder with a title, a start and an end date-time, and a reminder
 * type, submitted to the server. initData sets the start to the current time and the end from
 * getDateByAddHour. initView splits both into date and time labels and parses them into dateBegin
 * and dateEnd, which the pickers compare new choices against. Reminder types are fetched on the
 * first tap of the type field and then offered in a picker, and the chosen type's value goes into
 * remindType. Done checks the title and type, builds start and end strings from the labels, posts
 * them, broadcasts a refresh action and closes.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WorkRemindManageLogic;
import com.galremex.automobile.model.M_WorkRemindType;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindTypeList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateRemindActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;


    /**
     * A new picker is built and stored each time either date field is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Current bounds used to cross-check picks. A rejected pick sets the matching one to null, and
     * the other picker then skips the order check.
     */
    private Date dateBegin;
    private Date dateEnd;
    private String remindTitle = "";
    private String startTime = "";
    private String endTime = "";
    private String startDateTime = "";
    private String endDateTime = "";

    /**
     * Parallel to remindTypes. The index the picker returns selects the entry here.
     */
    private List<M_WorkRemindType> workRemindTypeList;
    /**
     * Server value of the chosen type. It stays empty until a choice is made, and an empty value
     * blocks submit.
     */
    private String remindType = "";
    /**
     * Names shown in the type picker, in the same order as workRemindTypeList.
     */
    private ArrayList<String> remindTypes = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_create_remind);
    }

    @Override
    public void initData() {
        startDateTime = DateTimeUtil.getCurrentTime();
        // End default is whatever getDateByAddHour returns for the current time and 1.
        endDateTime = DateTimeUtil.getDateByAddHour(DateTimeUtil.getCurrentTime(), 1);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("创建提醒");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        // Assumes the "yyyy-MM-dd HH:mm:ss" layout: characters 0-9 are the date and 11-15 are
        // HH:mm, so "…09:30:00" shows "09:30".
        tvStartDate.setText(startDateTime.substring(0, 10));
        tvStartTime.setText(startDateTime.substring(11, 16));

        tvEndDate.setText(endDateTime.substring(0, 10));
        tvEndTime.setText(endDateTime.substring(11, 16));

        // Parsed back into Date objects so the pickers have bounds before any pick is made.
        dateBegin = DateTimeUtil.getDate(startDateTime, "yyyy-MM-dd HH:mm:ss");
        dateEnd = DateTimeUtil.getDate(endDateTime, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void initListener() {

    }

    private void showBeginDatePicker() {
        final Date now = new Date();
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Date.getYear counts from 1900 and getMonth is zero-based like Calendar, so the range
        // runs from today to the same day two years ahead. The time of day comes from getInstance.
        startDate.set(now.getYear() + 1900, now.getMonth(), now.getDate());
        Calendar endDate = Calendar.getInstance();
        endDate.set(now.getYear() + 1902, now.getMonth(), now.getDate());

        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Compares formatted strings, which orders correctly only if getFormatTime gives
                // fixed-width, most-significant-first text. "now" is the moment the picker opened.
                if (DateTimeUtil.getFormatTime(date).compareTo(DateTimeUtil.getFormatTime(now)) < 0) {
                    ToastUtil.showMessage("开始时间不能晚于当前时间");
                    return;
                }

                // Set before the check. If the pick is after the end, it is reset to null just
                // below.
                dateBegin = date;
                if (dateEnd != null) {
                    if (DateTimeUtil.getFormatTime(date).compareTo(DateTimeUtil.getFormatTime(dateEnd)) > 0) {
                        dateBegin = null;
                        ToastUtil.showMessage("开始时间不能晚于结束时间");
                        return;
                    } else {
                        startDateTime = DateTimeUtil.getFormatTime(date);
                        dateBegin = date;
                    }
                } else {
                    startDateTime = DateTimeUtil.getFormatTime(date);
                    dateBegin = date;
                }

                tvStartDate.setText(startDateTime.substring(0, 10));
                tvStartTime.setText(startDateTime.substring(11, 16));

            }

        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择开始时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ColorUtil.getColor(R.color.theme_orange))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    private void showEndDatePicker() {

        final Date now = new Date();
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(now.getYear() + 1900, now.getMonth(), now.getDate());
        Calendar endDate = Calendar.getInstance();
        endDate.set(now.getYear() + 1902, now.getMonth(), now.getDate());

        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Same past-time check as the start picker, against the moment this picker opened.
                if (DateTimeUtil.getFormatTime(date).compareTo(DateTimeUtil.getFormatTime(now)) < 0) {
                    ToastUtil.showMessage("结束日期不能晚于当前日期");
                    return;
                }
                // With no start bound, for example after a rejected start pick, any non-past end
                // is accepted.
                if (dateBegin != null) {
                    if (DateTimeUtil.getFormatTime(date).compareTo(DateTimeUtil.getFormatTime(dateBegin)) < 0) {
                        // A rejected end clears the bound, but the end labels keep the last
                        // accepted value.
                        dateEnd = null;
                        ToastUtil.showMessage("结束日期不能早于开始日期");
                        return;
                    } else {
                        endDateTime = DateTimeUtil.getFormatTime(date);
                        dateEnd = date;
                    }
                } else {
                    endDateTime = DateTimeUtil.getFormatTime(date);
                    dateEnd = date;
                }

                tvEndDate.setText(endDateTime.substring(0, 10));
                tvEndTime.setText(endDateTime.substring(11, 16));
            }

        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择结束时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ColorUtil.getColor(R.color.theme_orange))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_start_date, R.id.tv_start_time, R.id.tv_end_date, R.id.tv_end_time, R.id.tv_remind_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                remindTitle = etTitle.getText().toString();
                // Both checks return before any network call. The dates need no check here because
                // the labels always hold a default.
                if (StringUtil.isBlank(remindTitle)) {
                    ToastUtil.showMessage("请输入提醒事项名称");
                    return;
                }

                if (StringUtil.isBlank(remindType)) {
                    ToastUtil.showMessage("请选择提醒方式");
                    return;
                }

                workRemindAddHand();
                break;
            case R.id.tv_start_date:
            // The date and time labels open the same picker, since one pick sets both.
            case R.id.tv_start_time:
                showBeginDatePicker();
                break;
            case R.id.tv_end_date:
            case R.id.tv_end_time:
                showEndDatePicker();
                break;
            case R.id.tv_remind_type:
                showRemindChoose();
                break;
        }
    }

    /**
     * type 类型列表
     */
    private void workRemindList() {

        WorkRemindManageLogic.workRemind_type(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_WorkRemindTypeList apim = (APIM_WorkRemindTypeList) data;
                workRemindTypeList = apim.getWorkRemindTypeList();

                // Appends names in server order, keeping the index shared with workRemindTypeList.
                for (M_WorkRemindType type : workRemindTypeList) {
                    remindTypes.add(type.getName());
                }
                // After the load, the chooser is opened again, so the first tap still ends in a
                // picker. An empty list shows nothing, and the next tap fetches again.
                if (!ListUtils.isEmpty(workRemindTypeList)) {
                    showRemindChoose();
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 手动添加工作提醒
     */
    private void workRemindAddHand() {
        // Seconds are appended to the HH:mm labels: ":00" for the start and ":59" for the end, so
        // "10:30" ends at "10:30:59" and covers the whole minute.
        startTime = tvStartDate.getText().toString() + " " + tvStartTime.getText().toString() + ":00";
        endTime = tvEndDate.getText().toString() + " " + tvEndTime.getText().toString() + ":59";
        WorkRemindManageLogic.workRemind_add_hand(remindTitle, startTime, endTime, remindType
                , new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        // Progress is shown here and dismissed in onFinish, for success and
                        // failure alike.
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        ToastUtil.showMessage("创建成功");

                        // Receivers registered for this action string are told to reload their
                        // reminders.
                        Intent intent = new Intent("BROADCAST_WORK_REMIND_REFRESH");
                        sendBroadcast(intent);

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

    private void showRemindChoose() {
        // An empty list means the types are not loaded yet. workRemindList calls back here once
        // they arrive.
        if (ListUtils.isEmpty(workRemindTypeList)) {
            workRemindList();
        } else {
            CommonDialog.showPickerView(mContext, remindTypes, tvRemindType, "选择提醒方式", new CommonDialog.OnChooseCallback() {
                @Override
                public void onChooseCallback(int which) {
                    // Turns the picked row index into its server value.
                    remindType = workRemindTypeList.get(which).getValue();
                }
            });
        }
    }
}
