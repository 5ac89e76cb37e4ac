/*
 * Shows one specific customer: personal data, vehicle, maintenance and insurance dates, the latest
 * reminder, and the customer's activities in a list. Data flows from the intent's M_Remind into
 * remind and remindID, is drawn by setRemindInfo, and is then replaced by the server copy from
 * adopt_info_remind, which redraws. remindID is the key that every request and child screen uses.
 * Setting the maintenance cycle and coming back from an added record both call adopt_info_remind
 * again to refresh.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Activity;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.model.apimodel.APIM_RemindInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

/**
 * 特定客户详情
 * Opened from the adopt lists with the row's M_Remind under INTENT_REMIND; the full reminder is
 * loaded by its ID. From here the customer's activities and reminder records open, records are
 * added, and the maintenance reminder cycle is set.
 */
public class SpecificCustomerDetailActivity extends BaseActivity {

    /**
     * Key under which callers pass a serialized M_Remind; its ID and its fields for the first draw
     * are taken from it.
     */
    public static final String INTENT_REMIND = "INTENT_REMIND";

    /**
     * Request code that lets onActivityResult recognise the return from AddRemindRecordActivity.
     */
    private static final int REQ_ADD_RECORD = 0x110;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_owner)
    TextView tvCarOwner;
    @BindView(R.id.tv_often_organize)
    TextView tvOftenOrganize;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_customName)
    TextView tvCustomName;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_nowMileage)
    TextView tvNowMileage;
    @BindView(R.id.tv_businessInsuranceCompany)
    TextView tvBusinessInsuranceCompany;
    @BindView(R.id.tv_businessInsuranceTime)
    TextView tvBusinessInsuranceTime;
    @BindView(R.id.tv_forceInsuranceCompany)
    TextView tvForceInsuranceCompany;
    @BindView(R.id.tv_forceInsuranceTime)
    TextView tvForceInsuranceTime;
    @BindView(R.id.listView)
    FixedListView listView;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_lately_remind)
    TextView tvLatelyRemind;
    @BindView(R.id.tv_remind_last_date)
    TextView tvRemindLastDate;
    @BindView(R.id.tv_remind_info)
    TextView tvRemindInfo;

    /**
     * Vehicle header placed into llAutoBaseInfo; it is created in initData and fed the same remind
     * in setRemindInfo.
     */
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Null when the intent carries no remind, and setRemindInfo must not run until it is set.
     */
    private M_Remind remind;
    /**
     * Starts as an empty string rather than null, so requests and extras sent before any ID is
     * known carry an empty string.
     */
    private String remindID = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_specific_customer_detail);
    }

    @Override
    public void initData() {
        remind = (M_Remind) getIntent().getSerializableExtra(INTENT_REMIND);
        // An intent copy without an ID leaves remindID empty, and the server lookup then runs with
        // it.
        if (remind != null && remind.getRemindID() != null) {
            remindID = remind.getRemindID();
        }
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        // The header is attached now, before any data, so setRemindInfo only has to call setData
        // on it.
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        // The request runs even when remind came from the intent, so the screen is always
        // refreshed from the server.
        adopt_info_remind();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // Draws the intent's copy at once if there is one; the server result redraws over it
        // later.
        if (remind != null) {
            setRemindInfo();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Reads remind without a null check, so callers check it first, as initView and the success
     * callback both do. Blank strings become 无 through orNone.
     */
    private void setRemindInfo() {
        headerAutoBaseView.setData(remind);
        tvUserName.setText(remind.getUserName());
        tvTelephone.setText(remind.getTelephone());
        tvSex.setText(remind.getSex());
        // An age of "35" shows as "35岁"; a blank age shows nothing rather than 无.
        tvAge.setText(StringUtil.isBlank(remind.getAge()) ? "" : remind.getAge() + "岁");
        tvCarType.setText(orNone(remind.getCarKindName()));
        tvCarOwner.setText(orNone(remind.getOwnerName()));
        tvOftenOrganize.setText(orNone(remind.getOrganizeName()));
        tvDeadline.setText(orNone(remind.getInspectionTime()));
        // Name and division join with full-width brackets: name "A" and division "B" give "A（B）".
        // A blank division adds nothing, and a blank name with a blank division gives "无".
        tvCustomName.setText(orNone(remind.getCustomName())
                + (StringUtil.isBlank(remind.getCustomDivision()) ? "" : "（" + remind.getCustomDivision() + "）"));
        tvLastTime.setText(orNone(remind.getLastTime()));
        tvRemindTime.setText(orNone(remind.getRemindTime()));
        // Mileage "12000" shows as "12000km"; a blank value shows 无 with no unit.
        tvLastMileage.setText(StringUtil.isBlank(remind.getLastMileage()) ? "无" : remind.getLastMileage() + "km");
        tvNowMileage.setText(StringUtil.isBlank(remind.getNowMileage()) ? "无" : remind.getNowMileage() + "km");
        tvBusinessInsuranceCompany.setText(orNone(remind.getBusinessInsuranceCompany()));
        tvBusinessInsuranceTime.setText(orNone(remind.getBusinessInsuranceTime()));
        tvForceInsuranceCompany.setText(orNone(remind.getForceInsuranceCompany()));
        tvForceInsuranceTime.setText(orNone(remind.getForceInsuranceTime()));
        tvLatelyRemind.setText(orNone(remind.getLatelyRemind()));
        tvRemindLastDate.setText(orNone(remind.getRemindLastDate()));
        tvRemindInfo.setText(orNone(remind.getRemindInfo()));

        // A null or empty activity list hides the whole section. Otherwise a new adapter is set on
        // every redraw, so a refreshed list replaces the old one.
        if (ListUtils.isEmpty(remind.getActivityList())) {
            llActivity.setVisibility(View.GONE);
        } else {
            llActivity.setVisibility(View.VISIBLE);
            listView.setAdapter(new CommonAdapter<M_Activity>(mContext, R.layout.item_adopt_remind_activity, remind.getActivityList()) {
                @Override
                public void convert(CommonViewHolder holder, M_Activity activity, int position) {
                    holder.setText(R.id.tv_name, activity.getActivtityName());
                    holder.setText(R.id.tv_date, activity.getStartDate() + " 至 " + activity.getEndDate());
                    holder.setText(R.id.tv_content, activity.getActivityContent());
                    // State codes: "1" is reminded (orange), "2" is waiting (red), "3" is no
                    // longer reminded (grey). Any other value, null included, blanks the label;
                    // equals is called on the literal, so a null state does not throw.
                    if ("1".equals(activity.getState())) {
                        holder.setText(R.id.tv_state, "已提醒");
                        holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.theme_orange));
                    } else if ("2".equals(activity.getState())) {
                        holder.setText(R.id.tv_state, "待提醒");
                        holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.theme_red));
                    } else if ("3".equals(activity.getState())) {
                        holder.setText(R.id.tv_state, "不再提醒");
                        holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.font_black_999));
                    } else {
                        holder.setText(R.id.tv_state, "");
                    }
                }
            });
        }
    }

    /**
     * Used for every text that should read 无 when blank; age is the one field shown empty instead.
     */
    private String orNone(String s) {
        return StringUtil.isBlank(s) ? "无" : s;
    }

    /**
     * 提醒信息
     */
    private void adopt_info_remind() {
        // The no-cancel progress dialog keeps the user on this screen while the request runs, and
        // dismissPd in onFinish is the only place here that closes it.
        AdoptManageLogic.adopt_info_remind(remindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_RemindInfo info = (APIM_RemindInfo) data;
                // A response with no remind leaves the current data and screen as they are.
                if (info.getRemindInfo() != null) {
                    remind = info.getRemindInfo();
                    // A blank ID from the server keeps the one already held, so later requests
                    // still have a key.
                    if (!StringUtil.isBlank(remind.getRemindID())) {
                        remindID = remind.getRemindID();
                    }
                    setRemindInfo();
                }
            }

            @Override
            public void onFailed() {
                // On failure the screen keeps whatever it already showed: the intent copy or
                // nothing.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 设置保养提醒周期：月数和里程
     */
    private void showSetMaintainDialog() {
        // The views are built in code: a vertical layout padded 16dp at the sides, 8dp on top and
        // 0 below. At density 2.0 that is 32px, 16px and 0px.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        final EditText etCycle = new EditText(mContext);
        etCycle.setHint("保养周期（月）");
        // TYPE_CLASS_NUMBER allows digits only, so the month count is a whole number.
        etCycle.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText etMileage = new EditText(mContext);
        etMileage.setHint("保养里程（km）");
        // The decimal flag lets mileage take values such as 5000.5.
        etMileage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        layout.addView(etCycle);
        layout.addView(etMileage);
        new AlertDialog.Builder(mContext)
                .setTitle("设置保养提醒")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String cycle = etCycle.getText().toString().trim();
                    String mileage = etMileage.getText().toString().trim();
                    // The positive button closes the dialog after this listener returns, so a
                    // blank field shows the toast and the user must open the dialog again.
                    if (StringUtil.isBlank(cycle) || StringUtil.isBlank(mileage)) {
                        ToastUtil.showMessage("请输入保养周期和里程");
                        return;
                    }
                    // Digits can still overflow int: "99999999999" makes parseInt throw, and the
                    // catch shows the toast instead of crashing.
                    try {
                        set_maintain_remind(Integer.parseInt(cycle), Double.parseDouble(mileage));
                    } catch (NumberFormatException e) {
                        ToastUtil.showMessage("请输入正确的数字");
                    }
                })
                .show();
    }

    private void set_maintain_remind(int maintenanceCycle, double mileageCycle) {
        // Uses the remindID held at the time of the click, which is empty if no ID was ever known.
        AdoptManageLogic.set_maintain_remind(remindID, maintenanceCycle, mileageCycle, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                ToastUtil.showMessage("设置成功");
                // Reloads the reminder so the screen reflects the new cycle.
                adopt_info_remind();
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
     * The bindings route all these ids here, and each child screen receives remindID as its key.
     */
    @OnClick({R.id.ll_back, R.id.tv_set, R.id.tv_activity_all, R.id.tv_remind_all, R.id.tv_remind_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_set:
                showSetMaintainDialog();
                break;
            case R.id.tv_activity_all:
                Intent activityIntent = new Intent(mContext, AllActivityListActivity.class);
                activityIntent.putExtra(AllActivityListActivity.INTENT_REMIND_ID, remindID);
                startActivity(activityIntent);
                break;
            case R.id.tv_remind_all:
                Intent recordIntent = new Intent(mContext, AllRemindRecordListActivity.class);
                recordIntent.putExtra(AllRemindRecordListActivity.INTENT_REMIND_ID, remindID);
                startActivity(recordIntent);
                break;
            case R.id.tv_remind_add:
                Intent addIntent = new Intent(mContext, AddRemindRecordActivity.class);
                addIntent.putExtra(AddRemindRecordActivity.INTENT_REMIND_ID, remindID);
                // With no remind, an empty plate number is sent instead of calling through null.
                addIntent.putExtra(AddRemindRecordActivity.INTENT_PLATE_NUMBER, remind == null ? "" : remind.getPlateNumber());
                // Opened for a result so that onActivityResult can reload after a record is saved.
                startActivityForResult(addIntent, REQ_ADD_RECORD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Added records change the follow-up dates shown here.
        if (resultCode == RESULT_OK && requestCode == REQ_ADD_RECORD) {
            adopt_info_remind();
        }
    }
}
