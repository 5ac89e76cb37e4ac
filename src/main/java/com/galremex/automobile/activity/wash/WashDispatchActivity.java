/*
 * Redoes the dispatch of a wash: the user picks a new dry-car station and group, or ticks no-dry,
 * and then sends the current mileage. Intent extras supply the wash id, whether mileage is
 * checked, and the values shown on screen. The station and group lists load from the server on
 * first tap and are cached with parallel name lists for the picker. Picker choices set
 * carLocationID and carGroupID, which dispatch validates and sends through
 * WashManageLogic.wash_dispatch_again. On success the activity finishes with RESULT_OK and the
 * no-dry flag.
 */
package com.galremex.automobile.activity.wash;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车重新派工：为已洗完的车重新选择干车工位和干车小组（或无需干车），并记录当前里程。
 * Started by WashDetailActivity for a result; RESULT_OK carries "noDryCar" (true when the car
 * needs no dry step and goes straight to completion).
 */
public class WashDispatchActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_wash_station)
    TextView tvWashStation;
    @BindView(R.id.tv_wash_group)
    TextView tvWashGroup;
    @BindView(R.id.et_now_mileage)
    EditText etNowMileage;
    @BindView(R.id.tv_last_mileage)
    TextView tvLastMileage;
    @BindView(R.id.cb_no_dry)
    CheckBox cbNoDry;

    private String washID;
    //是否校验里程（当前里程不能小于上次里程）
    private boolean washMile;
    /**
     * Comes from the intent with a default of 0; 0 is shown as "无", and any input passes the lower
     * bound when it is 0.
     */
    private double lastDriveMileage;

    /**
     * carLocations holds the names shown by the picker in the same order as carLocationList, so a
     * picked position indexes both lists. carGroups pairs with carGroupList the same way.
     */
    private ArrayList<String> carLocations = new ArrayList<>();
    private ArrayList<String> carGroups = new ArrayList<>();
    private List<M_Wash> carLocationList = new ArrayList<>();
    private List<M_Wash> carGroupList = new ArrayList<>();
    /**
     * Both ids stay "" until a picker choice is made; dispatch checks only the group id.
     */
    private String carLocationID = "";
    private String carGroupID = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_dispatch);
    }

    @Override
    public void initData() {
        // A missing boolean extra means no mileage check, and a missing mileage means 0.
        washID = getIntent().getStringExtra("INTENT_WASH_ID");
        washMile = getIntent().getBooleanExtra("washMile", false);
        lastDriveMileage = getIntent().getDoubleExtra("lastDriveMileage", 0);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("重新派工");

        // The current location and group are shown by name only; a new dispatch picks them again.
        String locationName = getIntent().getStringExtra("INTENT_M_LOCATION_NAME");
        String groupName = getIntent().getStringExtra("INTENT_M_GROUP_NAME");
        tvWashStation.setText(StringUtils.isBlank(locationName) ? "请选择" : locationName);
        tvWashGroup.setText(StringUtils.isBlank(groupName) ? "请选择" : groupName);

        etNowMileage.setText(getIntent().getStringExtra("nowMileage"));
        // The last mileage is truncated, not rounded: 12345.7 shows "12345km", and 0 shows "无".
        tvLastMileage.setText(lastDriveMileage != 0 ? (int) lastDriveMileage + "km" : "无");
    }

    @Override
    public void initListener() {
        // Disabled views ignore taps, so while no-dry is ticked the pickers can't open. Ids picked
        // earlier stay set but are not sent.
        cbNoDry.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 无需干车时不选工位和小组
            tvWashStation.setEnabled(!isChecked);
            tvWashGroup.setEnabled(!isChecked);
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_wash_station, R.id.tv_wash_group, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Station and group taps fetch their list only while the cache is empty. A fetch that
        // returned nothing leaves it empty, so the next tap asks the server again.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_wash_station://干车工位
                if (ListUtils.isEmpty(carLocationList)) {
                    dry_car_location();
                } else {
                    showCarLocationPickerView();
                }
                break;
            case R.id.tv_wash_group://干车小组
                if (ListUtils.isEmpty(carGroupList)) {
                    dry_car_group();
                } else {
                    showCarGroupPickerView();
                }
                break;
            case R.id.tv_confirm:
                dispatch();
                break;
        }
    }

    /**
     * 重新派工
     */
    private void dispatch() {
        // Captured as final so the success callback reports the same flag that was sent, even if
        // the box changes while the request runs.
        final boolean noDryCar = cbNoDry.isChecked();
        if (!noDryCar && StringUtils.isBlank(carGroupID)) {
            ToastUtil.showMessage("请选择干车小组");
            return;
        }

        String nowMileage = etNowMileage.getText().toString().trim();
        // Mileage rules apply only when washMile is set; otherwise the trimmed text is sent as
        // typed, even blank. Example: last 1000, input "999.5" is rejected, while "1000" passes
        // because equal values are allowed.
        if (washMile) {
            if (StringUtils.isBlank(nowMileage)) {
                ToastUtil.showMessage("请输入当前里程");
                return;
            }
            if (!StringUtil.isNumber(nowMileage)) {
                ToastUtil.showMessage("请输入正确的当前里程");
                return;
            }
            if (Double.valueOf(nowMileage) < lastDriveMileage) {
                ToastUtil.showMessage("当前里程不能小于上次里程");
                return;
            }
        }

        // With no-dry ticked, empty strings replace both ids whatever was picked before. Otherwise
        // carLocationID goes out as is, so an unpicked station is sent as "".
        WashManageLogic.wash_dispatch_again(washID, noDryCar ? "" : carLocationID, noDryCar ? "" : carGroupID,
                nowMileage, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        ToastUtil.showMessage("派工成功");
                        Intent data = new Intent();
                        // The caller reads "noDryCar" from the result to tell whether the car
                        // skips the dry step.
                        data.putExtra("noDryCar", noDryCar);
                        setResult(RESULT_OK, data);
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

    /**
     * 干车工位
     */
    private void dry_car_location() {
        WashManageLogic.dry_car_location(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The cache is replaced by the server list and the name list is rebuilt from it,
                // keeping positions aligned. An empty reply shows a toast and opens no picker.
                carLocationList = ((APIM_WashList) result).getCarLocationList();
                carLocations.clear();
                if (ListUtils.isEmpty(carLocationList)) {
                    ToastUtil.showMessage("暂无数据");
                    return;
                }
                for (M_Wash wash : carLocationList) {
                    carLocations.add(wash.getCarLocationName());
                }
                showCarLocationPickerView();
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
     * 干车小组
     */
    private void dry_car_group() {
        // The group list is requested for the organization of the stored user, so different
        // organizations see different groups.
        WashManageLogic.dry_car_group(mContext, PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                carGroupList = ((APIM_WashList) result).getCarGroupList();
                carGroups.clear();
                if (ListUtils.isEmpty(carGroupList)) {
                    ToastUtil.showMessage("暂无数据");
                    return;
                }
                for (M_Wash wash : carGroupList) {
                    carGroups.add(wash.getCarGroupName());
                }
                showCarGroupPickerView();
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

    private void showCarLocationPickerView() {
        CommonDialog.showPickerView(mContext, carLocations, tvWashStation, "请选择干车工位", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Position comes from carLocations, which was built from carLocationList in order,
                // so the same index gives the matching id.
                carLocationID = carLocationList.get(position).getCarLocationID();
            }
        });
    }

    private void showCarGroupPickerView() {
        CommonDialog.showPickerView(mContext, carGroups, tvWashGroup, "请选择干车小组", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Same mapping for groups: carGroups was built from carGroupList in order, so the
                // index is valid in both.
                carGroupID = carGroupList.get(position).getCarGroupID();
            }
        });
    }
}
