/*
 * Shows a member's driver-licence record and, unless opened only for viewing, lets the user edit
 * it and hand it back to the caller. initData reads the M_User model and the view-only flag from
 * the launching Intent. initView copies the model into the form and normalises its three dates.
 * onViewClicked routes taps to pickers, to the vehicle-type screen, or to submission. The model m
 * is the shared state: pickers and onActivityResult write into it directly, and the submit button
 * copies the text fields in, validates them, and returns m under the "USER" extra with RESULT_OK.
 */
package com.galremex.automobile.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;

/**
 * 会员驾驶证信息
 */
public class DriverLicenseDetailActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_driver_license)
    EditText tvDriverLicense;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_issue_date)
    TextView tvIssueDate;
    @BindView(R.id.tv_drive_type)
    TextView tvDriveType;
    @BindView(R.id.tv_expiry_begin)
    TextView tvExpiryBegin;
    @BindView(R.id.tv_expiry_end)
    TextView tvExpiryEnd;
    @BindView(R.id.tv_button)
    RoundTextView tvButton;

    /**
     * Member record passed in under INTENT_DRIVER; it is edited in place and returned under the
     * USER extra when submission succeeds.
     */
    private M_User m;
    /**
     * Read from the INTENT_DETAIL extra, defaulting to false; when true the submit button is
     * hidden, some fields are disabled and every picker tap returns early, while tapping the photo
     * still opens it.
     */
    private boolean justLook = false; //是否只是查看
    
    /**
     * Request code (256) for the vehicle-type screen, matched again in onActivityResult.
     */
    public static final int REQ_DRIVER_TYPE = 0x100;
    /**
     * Intent extra key under which the caller passes the M_User to show.
     */
    public static final String INTENT_DRIVER = "INTENT_DRIVER";

    /**
     * Options for the sex picker; the chosen entry is stored in the model as its string, not as
     * its index.
     */
    private ArrayList<String> sexList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and wires the click handler; the fields stay null until
        // this runs, and the lookup throws if the layout lacks a required view.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_driver_license_detail);
    }

    @Override
    public void initData() {
        // The cast expects the extra, when present, to be an M_User; if the extra is absent, m is
        // null.
        m = (M_User) getIntent().getSerializableExtra(INTENT_DRIVER);
        justLook = getIntent().getBooleanExtra("INTENT_DETAIL", false);

        // Insertion order fixes the picker positions: position 0 is 男 and position 1 is 女.
        sexList.add("男");
        sexList.add("女");
    }

    @Override
    public void initView() {
        lhTvTitle.setText("驾驶证信息");

        // Without a model only the title, the button visibility and the enabled states below are
        // set; the form keeps its layout defaults.
        if (m != null) {
            //驾驶证号
            tvDriverLicense.setText(m.getDriverNumber());
            //姓名
            tvName.setText(m.getDriverName());
            // Sex is shown as stored; unlike the text fields, it is written back to the model only
            // by the picker callback.
            tvSex.setText(m.getDriverSex());
            //地址
            tvAddress.setText(m.getDriverAddress());
            //准驾车型
            tvDriveType.setText(m.getDriverType());
            //接口日期不规范  要处理下
            if (!StringUtil.isBlank(m.getDriverStartTime()) && m.getDriverStartTime().length() == 8 && !m.getDriverStartTime().contains("-")) {
                String time = m.getDriverStartTime().substring(0,4) + "-" + m.getDriverStartTime().substring(4,6) + "-" + m.getDriverStartTime().substring(6,8);
                tvExpiryBegin.setText(time);
                m.setDriverStartTime(time);
            } else if (!StringUtil.isBlank(m.getDriverStartTime()) && m.getDriverStartTime().length() == 10 && m.getDriverStartTime().contains("-")) {
                tvExpiryBegin.setText(m.getDriverStartTime());
            } else {
                m.setDriverStartTime("");
                tvExpiryBegin.setText("");
            }
            // Same normalisation for the expiry end date.
            if (!StringUtil.isBlank(m.getDriverEndTime()) && m.getDriverEndTime().length() == 8 && !m.getDriverEndTime().contains("-")) {
                String time = m.getDriverEndTime().substring(0,4) + "-" + m.getDriverEndTime().substring(4,6) + "-" + m.getDriverEndTime().substring(6,8);
                tvExpiryEnd.setText(time);
                m.setDriverEndTime(time);
            } else if (!StringUtil.isBlank(m.getDriverEndTime()) && m.getDriverEndTime().length() == 10 && m.getDriverEndTime().contains("-")) {
                tvExpiryEnd.setText(m.getDriverEndTime());
            } else {
                m.setDriverEndTime("");
                tvExpiryEnd.setText("");
            }
            // Same normalisation for the first-issue date.
            if (!StringUtil.isBlank(m.getDriverTime()) && m.getDriverTime().length() == 8 && !m.getDriverTime().contains("-")) {
                String time = m.getDriverTime().substring(0,4) + "-" + m.getDriverTime().substring(4,6) + "-" + m.getDriverTime().substring(6,8);
                tvIssueDate.setText(time);
                m.setDriverTime(time);
            } else if (!StringUtil.isBlank(m.getDriverTime()) && m.getDriverTime().length() == 10 && m.getDriverTime().contains("-")) {  //格式正确
                tvIssueDate.setText(m.getDriverTime());
            } else {
                m.setDriverTime("");
                tvIssueDate.setText("");
            }

            //驾驶证照片
            if (!StringUtil.isBlank(m.getDriverNumberPic())) {
                // A value starting with http is loaded as a remote URL; anything else is loaded as
                // a local path.
                if (m.getDriverNumberPic().startsWith("http")) {
                    imageManager.loadUrlImage(m.getDriverNumberPic(), ivLicense);
                } else {
                    imageManager.loadLocalImage(m.getDriverNumberPic(), ivLicense);
                }
            }
        }

        // With the button hidden, submission cannot run in view-only mode.
        tvButton.setVisibility(justLook ? View.GONE : View.VISIBLE);

        // Only these views are disabled; the date and type views rely on the early returns in
        // onViewClicked instead.
        tvDriverLicense.setEnabled(!justLook);
        tvName.setEnabled(!justLook);
        tvSex.setEnabled(!justLook);
        tvAddress.setEnabled(!justLook);
        tvDriverLicense.setEnabled(!justLook);
    }

    /**
     * Single handler for all eight bound click targets; the view id picks the action.
     */
    @OnClick({R.id.iv_license, R.id.tv_sex, R.id.tv_issue_date, R.id.tv_drive_type, R.id.tv_expiry_begin,
            R.id.tv_expiry_end, R.id.tv_button, R.id.ll_back})
    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_license:
                // Photo preview also works in view-only mode; nothing happens when no photo is
                // set.
                if (!StringUtil.isBlank(m.getDriverNumberPic())) {
                    ImageUtil.browserPics(m.getDriverNumberPic(), mContext);
                }
                break;
            case R.id.tv_sex:
                if (justLook) return;
                // The callback receives the picked index and stores the matching sexList string in
                // the model.
                CommonDialog.showPickerView(mContext, sexList, tvSex, "请选择性别",
                        position -> m.setDriverSex(sexList.get(position)));
                break;
            case R.id.tv_drive_type: //准驾车型
                if (justLook) return;

                // Passes the current type under INTENT_DRIVER_TYPE; the chosen type comes back
                // through onActivityResult under REQ_DRIVER_TYPE.
                Intent intent = new Intent(mContext, MemberDriverTypeActivity.class);
                intent.putExtra("INTENT_DRIVER_TYPE", m.getDriverType());
                startActivityForResult(intent, REQ_DRIVER_TYPE);
                break;
            case R.id.tv_expiry_begin: //有效期开始日期
                if (justLook) return;

                // The picked date is formatted as yyyy-MM-dd, the same 10-character shape initView
                // accepts, and is written to both the view and the model.
                CommonDialog.showBeforeDateAfterPickerView(mContext, tvExpiryBegin, "选择有效期开始日期", 20, 20, date -> {
                    String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd");
                    tvExpiryBegin.setText(time);
                    //设置到model里
                    m.setDriverStartTime(time);
                });
                break;
            case R.id.tv_expiry_end:  //有效期结束日期
                if (justLook) return;

                CommonDialog.showBeforeDateAfterPickerView(mContext, tvExpiryEnd, "选择有效期结束日期", 20, 20, date -> {
                    String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd");
                    tvExpiryEnd.setText(time);
                    //设置到model里
                    m.setDriverEndTime(time);
                });
                break;
            case R.id.tv_issue_date:  //初次领证日期
                if (justLook) return;

                CommonDialog.showBeforeDateAfterPickerView(mContext, tvIssueDate, "选择初次领证日期", 20, 20, date -> {
                    String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd");
                    tvIssueDate.setText(time);
                    //设置到model里
                    m.setDriverTime(time);
                });
                break;
            case R.id.tv_button:
                // Checks run in form order and stop at the first blank field with a toast; text
                // fields are copied into m as each one passes, so a later failure leaves the
                // earlier ones already updated in the model.
                if (StringUtil.isBlank(tvDriverLicense.getText().toString())) {
                    ToastUtil.showMessage("请补全驾驶证号");
                    return;
                } else {
                    m.setDriverNumber(tvDriverLicense.getText().toString());
                }

                if (StringUtil.isBlank(tvName.getText().toString())) {
                    ToastUtil.showMessage("请补全姓名");
                    return;
                } else {
                    m.setDriverName(tvName.getText().toString());
                }

                // Sex is checked on the displayed text only; the model value comes from the picker
                // or is whatever the model already held.
                if (StringUtil.isBlank(tvSex.getText().toString())) {
                    ToastUtil.showMessage("请补全性别");
                    return;
                }

                if (StringUtil.isBlank(tvAddress.getText().toString())) {
                    ToastUtil.showMessage("请补全住址");
                    return;
                } else {
                    m.setDriverAddress(tvAddress.getText().toString());
                }

                // Type and dates are checked on the model rather than the views, because the
                // pickers, onActivityResult and initView's normalisation write them there; a date
                // that initView cleared fails here.
                if (StringUtil.isBlank(m.getDriverType())) {
                    ToastUtil.showMessage("请补全准驾车型");
                    return;
                }
                if (StringUtil.isBlank(m.getDriverStartTime())) {
                    ToastUtil.showMessage("请补全有效期限");
                    return;
                }
                if (StringUtil.isBlank(m.getDriverEndTime())) {
                    ToastUtil.showMessage("请补全有效期限");
                    return;
                }
                if (StringUtil.isBlank(m.getDriverTime())) {
                    ToastUtil.showMessage("请补全领证日期");
                    return;
                }

                //返回数据到上一页面
                Intent intent1 = new Intent();
                // Only this path sets a result; leaving through ll_back just finishes, so the
                // caller gets the default cancelled result.
                intent1.putExtra("USER", m);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so backing out of the type screen keeps the previous
        // type.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_DRIVER_TYPE) {
                // The chosen type is read from the VehicleType extra and written to both view and
                // model, which is where the submit validation looks.
                String type = data.getStringExtra("VehicleType");
                tvDriveType.setText(type);
                //设置到会员model中
                m.setDriverType(type);
            }
        }
    }

    @Override
    public void initListener() {

    }
}
