/*
 * Shows one work reminder fetched by id. While its state is "0", the user can change its title,
 * start and end time and remind type, then save, cancel or complete it. workRemind_info fills the
 * views through setRemindInfo, which also sets canEdit, and every edit control checks that flag.
 * The pickers write into the startTime, endTime and remindType fields, and workRemind_edit sends
 * those fields together with the trimmed title. All three change requests share ChangeCallback,
 * which on status 1 broadcasts BROADCAST_WORK_REMIND_REFRESH and closes the screen.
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
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WorkRemindManageLogic;
import com.galremex.automobile.model.M_WorkRemind;
import com.galremex.automobile.model.M_WorkRemindType;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindInfo;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindTypeList;
import com.galremex.automobile.model.apimodel.CommonResult;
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

/**
 * 工作提醒详情
 * Loads one work reminder by INTENT_WORK_REMIND_ID. While it is not done (state "0") it can be
 * edited and saved, cancelled or completed; every change tells the reminder screens to reload.
 */
public class RemindDetailActivity extends BaseActivity {

    public static final String INTENT_WORK_REMIND_ID = "INTENT_WORK_REMIND_ID";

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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rtv_cancel)
    RoundTextView rtvCancel;
    @BindView(R.id.rtv_complete)
    RoundTextView rtvComplete;

    private String workRemindID;
    private M_WorkRemind workRemind;
    /**
     * Stays false until a loaded reminder has state "0". Before the response arrives, or after a
     * failed load, the screen is read-only.
     */
    private boolean canEdit = false;

    /**
     * Times are kept as "yyyy-MM-dd HH:mm" and sent with seconds added.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the selected type's value, not its display name; a blank value blocks saving.
     */
    private String remindType = "";

    private List<M_WorkRemindType> workRemindTypeList;
    /**
     * Names from workRemindTypeList in the same order, so one picker position indexes both lists.
     */
    private ArrayList<String> remindTypes = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_remind_detail);
    }

    @Override
    public void initData() {
        workRemindID = getIntent().getStringExtra(INTENT_WORK_REMIND_ID);
        workRemind_info();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("提醒详情");
        tvRight.setText("保存");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        setEditable();
    }

    @Override
    public void initListener() {

    }

    /**
     * Hides the save button and the cancel/complete bar, and disables the title, whenever canEdit
     * is false.
     */
    private void setEditable() {
        llRight.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        etTitle.setEnabled(canEdit);
    }

    private void setRemindInfo() {
        etTitle.setText(workRemind.getWorkRemindName());
        startTime = cutMinute(workRemind.getStartTime());
        endTime = cutMinute(workRemind.getEndTime());
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        remindType = workRemind.getWorkRemindTypeID() == null ? "" : workRemind.getWorkRemindTypeID();
        tvRemindType.setText(workRemind.getWorkRemindTypeName());
        // Only "1" reads as done; every other state, including unknown ones, is labelled not done.
        if ("1".equals(workRemind.getState())) {
            tvState.setText("已完成");
            tvState.setTextColor(ColorUtil.getColor(R.color.font_black_999));
        } else {
            tvState.setText("未完成");
            tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }
        // Editing is allowed only for "0". A state that is neither "0" nor "1" is therefore
        // labelled not done yet stays read-only.
        canEdit = "0".equals(workRemind.getState());
        setEditable();
    }

    /**
     * Trims server times to minute precision to match the picker format. A 19-character yyyy-MM-dd
     * HH:mm:ss value keeps its first 16 characters; shorter text is kept as is, and blank or null
     * becomes empty.
     */
    private String cutMinute(String time) {
        if (StringUtil.isBlank(time)) return "";
        return time.length() >= 16 ? time.substring(0, 16) : time;
    }

    /**
     * 提醒详情
     */
    private void workRemind_info() {
        WorkRemindManageLogic.workRemind_info(workRemindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WorkRemindInfo info = (APIM_WorkRemindInfo) data;
                // Status 0 also arrives here, without details.
                if (info.getWorkRemindInfo() == null) {
                    // Shows the server's message when there is one. The views keep their empty
                    // state and canEdit stays false.
                    ToastUtil.showMessage(StringUtil.isBlank(info.getInfo()) ? "暂无数据" : info.getInfo());
                    return;
                }
                workRemind = info.getWorkRemindInfo();
                setRemindInfo();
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

    /**
     * 编辑提醒
     */
    private void workRemind_edit(String remindTitle) {
        // Seconds are appended so the span covers whole minutes: the start sits at the beginning
        // of its minute and the end at its last second. For example, 09:30 to 10:00 is sent as
        // 09:30:00 to 10:00:59.
        WorkRemindManageLogic.workRemind_edit(workRemindID, remindTitle, startTime + ":00", endTime + ":59", remindType,
                new ChangeCallback("修改成功"));
    }

    /**
     * 取消提醒
     */
    private void workRemind_cancel() {
        WorkRemindManageLogic.workRemind_cancel(workRemindID, new ChangeCallback("已取消"));
    }

    /**
     * 完成提醒
     */
    private void workRemind_complete() {
        WorkRemindManageLogic.workRemind_complete(workRemindID, new ChangeCallback("已完成"));
    }

    /**
     * The three change calls deliver status 0 and 1 alike; only status 1 took effect.
     */
    private class ChangeCallback implements HttpRequest.AutoCallback {
        private final String successText;

        ChangeCallback(String successText) {
            this.successText = successText;
        }

        @Override
        public void onStart() {
            showNoCancelPd();
        }

        @Override
        public void onSucceed(Object data) {
            CommonResult result = (CommonResult) data;
            // Any status other than 1 shows the server's info and leaves the screen open, so the
            // user can try again.
            if (result.getStatus() != 1) {
                ToastUtil.showMessage(result.getInfo());
                return;
            }
            ToastUtil.showMessage(successText);
            // The broadcast goes out before finish, so it is sent even though this screen is
            // closing.
            sendBroadcast(new Intent("BROADCAST_WORK_REMIND_REFRESH"));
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
    }

    private void showTimePicker(final boolean isStart) {
        // The selectable range runs from the moment the picker opens to two years later.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 2);
        new TimePickerView.Builder(mContext, (date, v) -> {
            String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
            // Times are compared as strings. This works because the fixed-width, zero-padded
            // yyyy-MM-dd HH:mm form sorts in time order. A pick earlier than the current minute is
            // refused and the field keeps its old value.
            if (time.compareTo(DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm")) < 0) {
                ToastUtil.showMessage(isStart ? "开始时间不能早于当前时间" : "结束时间不能早于当前时间");
                return;
            }
            if (isStart) {
                // A new start must not be after the current end; equal times pass.
                if (time.compareTo(endTime) > 0) {
                    ToastUtil.showMessage("开始时间不能晚于结束时间");
                    return;
                }
                startTime = time;
                tvStartTime.setText(time);
            } else {
                // A new end must not be before the current start; equal times pass.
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
        // Types are fetched on first use, and workRemind_type calls back into this method once the
        // list is filled.
        if (ListUtils.isEmpty(workRemindTypeList)) {
            workRemind_type();
            return;
        }
        CommonDialog.showPickerView(mContext, remindTypes, tvRemindType, "选择提醒方式", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // position comes from remindTypes, which lines up index for index with
                // workRemindTypeList.
                remindType = workRemindTypeList.get(position).getValue();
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
                workRemindTypeList = apim.getWorkRemindTypeList();
                // The names are rebuilt from scratch, so a repeated fetch never adds duplicate
                // entries.
                remindTypes.clear();
                if (ListUtils.isEmpty(workRemindTypeList)) {
                    // An empty result stops here instead of calling showRemindChoose, which would
                    // only fetch again.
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
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_remind_type,
            R.id.rtv_cancel, R.id.rtv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // Each handler re-checks canEdit even though its button is hidden when the flag is
                // false.
                if (!canEdit) return;
                String remindTitle = etTitle.getText().toString().trim();
                if (StringUtil.isBlank(remindTitle)) {
                    ToastUtil.showMessage("请输入提醒事项名称");
                    return;
                }
                // remindType is filled from the loaded reminder, so a reminder that already has a
                // type can be saved without opening the picker.
                if (StringUtil.isBlank(remindType)) {
                    ToastUtil.showMessage("请选择提醒方式");
                    return;
                }
                workRemind_edit(remindTitle);
                break;
            case R.id.tv_start_time:
                if (canEdit) showTimePicker(true);
                break;
            case R.id.tv_end_time:
                if (canEdit) showTimePicker(false);
                break;
            case R.id.tv_remind_type:
                if (canEdit) showRemindChoose();
                break;
            case R.id.rtv_cancel:
                if (!canEdit) return;
                // Cancelling and completing both go through a confirmation dialog; only the yes
                // callback sends the request.
                CommonDialog.showYesOrNoDialog(mContext, "确认取消当前提醒？", null, null, new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        workRemind_cancel();
                    }
                }, null);
                break;
            case R.id.rtv_complete:
                if (!canEdit) return;
                CommonDialog.showYesOrNoDialog(mContext, "确认已完成当前事项？", null, null, new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        workRemind_complete();
                    }
                }, null);
                break;
        }
    }
}
