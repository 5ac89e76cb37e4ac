/*
 * Lets the user build or view an introduction relation made of an organization, a department, an
 * employee and a customer, then hands the chosen IDs and model objects back to the caller. Initial
 * choices arrive as serializable intent extras read in initData and are shown by initView. In
 * look-only mode the rows become read-only and the confirm button is hidden. Later choices come
 * back either as EventBus events handled in handleEvent or, for the employee picked from the
 * address list page, through onActivityResult. All of these paths write the same four ID strings
 * and four model fields, which the confirm click packs into the result intent.
 */
package com.galremex.automobile.activity.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_Depart;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Trader;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroduceRelationActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_introduce_organization)
    TextView tvIntroduceOrganization;
    @BindView(R.id.rl_introduce_organization)
    RelativeLayout rlIntroduceOrganization;
    @BindView(R.id.tv_introduce_department)
    TextView tvIntroduceDepartment;
    @BindView(R.id.rl_introduce_department)
    RelativeLayout rlIntroduceDepartment;
    @BindView(R.id.tv_introduce_employee)
    TextView tvIntroduceEmployee;
    @BindView(R.id.rl_introduce_employee)
    RelativeLayout rlIntroduceEmployee;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.rl_customer_name)
    RelativeLayout rlCustomerName;
    @BindView(R.id.rtv_button)
    RoundTextView rtvButton;
    /**
     * The four IDs start as empty strings, so a level that was never chosen is blank rather than
     * null, and confirm returns an empty string for it.
     */
    String organizeID = "";
    String departID = "";
    String serviceUserID = "";
    String traderID = "";
    /**
     * Set from the INTENT_LOOK extra. When true, initView hides the confirm button and every row
     * click returns early.
     */
    boolean justLook = false;
    /**
     * Model objects that match the IDs above. They are returned alongside the IDs on confirm and
     * may be null when a level was never chosen or was reset by handleEvent.
     */
    M_Organize mOrganize;
    M_Depart mDepart;
    M_Person mPerson;
    M_Trader mTrader;

    public static final String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";
    public static final String INTENT_DEPART_ID = "INTENT_DEPART_ID";
    public static final String INTENT_CHOOSE_STEP = "INTENT_CHOOSE_STEP";
    /**
     * Request code for the address-list employee pick, matched in onActivityResult.
     */
    private static final int REQ_PICK_PERSON = 272;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_introduce_relation);
    }

    @Override
    public void initData() {
        // These extra keys are the same keys that the confirm click writes into its result intent.
        mOrganize = (M_Organize) getIntent().getSerializableExtra("organize");
        mDepart = (M_Depart) getIntent().getSerializableExtra("depart");
        mPerson = (M_Person) getIntent().getSerializableExtra("serviceUser");
        mTrader = (M_Trader) getIntent().getSerializableExtra("trader");
        justLook = getIntent().getBooleanExtra("INTENT_LOOK", false);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("介绍关系");
        // In look-only mode the row drawables are removed and the texts emptied, so a level
        // missing from the extras shows blank; otherwise each row starts with the placeholder
        // prompt.
        if (justLook) {
            rtvButton.setVisibility(View.GONE);

            tvIntroduceOrganization.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvIntroduceDepartment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvIntroduceEmployee.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCustomerName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            tvIntroduceOrganization.setText("");
            tvIntroduceDepartment.setText("");
            tvIntroduceEmployee.setText("");
            tvCustomerName.setText("");
        } else {

            rtvButton.setVisibility(View.VISIBLE);

            tvIntroduceOrganization.setText("请选择");
            tvIntroduceDepartment.setText("请选择");
            tvIntroduceEmployee.setText("请选择");
            tvCustomerName.setText("请选择");
        }
        // Each ID is taken from its model even when the name is blank; in that case the row keeps
        // the text set above, so a level can be chosen while still showing the placeholder or
        // nothing.
        if (mOrganize != null) {
            organizeID = mOrganize.getOrganizeID();
            if (!StringUtil.isBlank(mOrganize.getOrganizeName())) {
                tvIntroduceOrganization.setText(mOrganize.getOrganizeName());
            }
        }
        if (mDepart != null) {
            departID = mDepart.getDepartID();
            if (!StringUtil.isBlank(mDepart.getDepartName())) {
                tvIntroduceDepartment.setText(mDepart.getDepartName());
            }
        }
        if (mPerson != null) {
            serviceUserID = mPerson.getServiceUserID();
            if (!StringUtil.isBlank(mPerson.getServiceUserName())) {
                tvIntroduceEmployee.setText(mPerson.getServiceUserName());
            }
        }
        if (mTrader != null) {
            traderID = mTrader.getTraderID();
            if (!StringUtil.isBlank(mTrader.getTraderName())) {
                tvCustomerName.setText(mTrader.getTraderName());
            }
        }
    }

    @Override
    public void initListener() {
    }


    /**
     * Views are bound before the EventBus registration, so the fields that handleEvent writes to
     * are already set when events can arrive; the matching unregister is in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_introduce_organization, R.id.rl_introduce_organization, R.id.tv_introduce_department, R.id.rl_introduce_department, R.id.tv_introduce_employee, R.id.rl_introduce_employee, R.id.tv_customer_name, R.id.rl_customer_name, R.id.rtv_button})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_introduce_organization:
            case R.id.rl_introduce_organization:
                // Look-only mode ignores row taps, while back still finishes the activity.
                if (justLook) return;
                intent = new Intent(IntroduceRelationActivity.this, IntroduceOrganizeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_introduce_department:
            case R.id.rl_introduce_department:
                if (justLook) return;
                // A department needs an organization first. With no organizeID the organization
                // picker opens with step 2; otherwise the department picker opens for the current
                // organizeID.
                if (StringUtil.isBlank(organizeID)) {
                    intent = new Intent(IntroduceRelationActivity.this, IntroduceOrganizeActivity.class);
                    intent.putExtra(INTENT_CHOOSE_STEP, 2);
                } else {
                    intent = new Intent(IntroduceRelationActivity.this, IntroduceDepartActivity.class);
                    intent.putExtra(INTENT_ORGANIZE_ID, organizeID);
                }
                startActivity(intent);
                break;
            case R.id.tv_introduce_employee:
            case R.id.rl_introduce_employee:
                if (justLook) return;
                // Employee picking walks down the missing levels. No organization opens the
                // organization picker with step 3. No department opens the department picker with
                // step 3 and the organizeID. Only with both set does the address list open:
                // organizeID A1 and departID D2 load Urls.ADDRESS_LIST followed by
                // ?type=5&organizeOID=A1&departID=D2.
                if (StringUtil.isBlank(organizeID)) {
                    intent = new Intent(IntroduceRelationActivity.this, IntroduceOrganizeActivity.class);
                    intent.putExtra(INTENT_CHOOSE_STEP, 3);
                    startActivity(intent);
                } else if (StringUtil.isBlank(departID)) {
                    intent = new Intent(IntroduceRelationActivity.this, IntroduceDepartActivity.class);
                    intent.putExtra(INTENT_CHOOSE_STEP, 3);
                    intent.putExtra(INTENT_ORGANIZE_ID, organizeID);
                    startActivity(intent);
                } else {
                    // pick the employee from the address list page
                    Intent pickIntent = new Intent(mContext, H5Activity.class);
                    pickIntent.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=5&organizeOID=" + organizeID + "&departID=" + departID);
                    startActivityForResult(pickIntent, REQ_PICK_PERSON);
                }
                break;

            case R.id.tv_customer_name:
            case R.id.rl_customer_name:
                if (justLook) return;
                intent = new Intent(IntroduceRelationActivity.this, IntroduceCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.rtv_button:
                // Confirm is refused only when all four IDs are blank, so any one chosen level is
                // enough. With only a customer chosen and nothing passed in, the result carries
                // three empty ID strings, null organize, depart and serviceUser extras, and the
                // trader.
                if (StringUtil.isBlank(organizeID) && StringUtil.isBlank(departID) && StringUtil.isBlank(serviceUserID) && StringUtil.isBlank(traderID)) {
                    ToastUtil.showMessage("请设置介绍关系");
                    return;
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("organizeID", organizeID);
                    intent2.putExtra("departID", departID);
                    intent2.putExtra("serviceUserID", serviceUserID);
                    intent2.putExtra("traderID", traderID);

                    intent2.putExtra("organize", mOrganize);
                    intent2.putExtra("depart", mDepart);
                    intent2.putExtra("serviceUser", mPerson);
                    intent2.putExtra("trader", mTrader);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // finished activity and deliver events to it.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful address-list pick is handled. The person arrives under the
        // introducePerson extra and replaces the current employee, leaving the organization and
        // department unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_PICK_PERSON:
                    mPerson = (M_Person) data.getSerializableExtra("introducePerson");
                    serviceUserID = mPerson.getServiceUserID();
                    tvIntroduceEmployee.setText(mPerson.getServiceUserName());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusEvent eventBusEvent) {
        // An organization event carrying the current ID is ignored, so picking the same
        // organization again keeps the department and employee.
        if (eventBusEvent.getData() instanceof M_Organize) {
            String newOrganizeID = ((M_Organize) eventBusEvent.getData()).getOrganizeID();
            if (!newOrganizeID.equals(organizeID)) {
                mOrganize = (M_Organize) eventBusEvent.getData();
                organizeID = newOrganizeID;
                tvIntroduceOrganization.setText(mOrganize.getOrganizeName());

                // A new organization invalidates the dependent choices, so the department and
                // employee IDs are cleared. The model objects mDepart and mPerson are cleared as
                // well, so confirm does not return them.
                departID = "";
                mDepart = null;
                mPerson = null;
                tvIntroduceDepartment.setText("请选择");

                serviceUserID = "";
                tvIntroduceEmployee.setText("请选择");
            }
        }
        // A new department resets only the employee; the organization stays as it was.
        if (eventBusEvent.getData() instanceof M_Depart) {
            String newDepartID = ((M_Depart) eventBusEvent.getData()).getDepartID();
            if (!newDepartID.equals(departID)) {
                mDepart = (M_Depart) eventBusEvent.getData();
                departID = newDepartID;
                tvIntroduceDepartment.setText(mDepart.getDepartName());

                serviceUserID = "";
                mPerson = null;
                tvIntroduceEmployee.setText("请选择");
            }
        }
        // Employee and customer events always replace the current value, with no ID comparison and
        // no reset of any other level.
        if (eventBusEvent.getData() instanceof M_Person) {
            mPerson = (M_Person) eventBusEvent.getData();
            serviceUserID = mPerson.getServiceUserID();
            tvIntroduceEmployee.setText(mPerson.getServiceUserName());
        }
        if (eventBusEvent.getData() instanceof M_Trader) {
            mTrader = (M_Trader) eventBusEvent.getData();
            traderID = mTrader.getTraderID();
            tvCustomerName.setText(mTrader.getTraderName());
        }
    }
}
