/*
 * Lets the user tick one or more vehicle-type codes from a fixed list of ten and returns them to
 * the caller as one comma-separated string. initData builds the list and hands it to the adapter.
 * The confirm handler later reads each item's isSelect() flag from that same list, so the
 * selection state lives on these M_VehicleType objects. Back closes the screen without setting a
 * result.
 */
package com.galremex.automobile.activity.member;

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
import com.galremex.automobile.adapter.member.MemberDriverCarAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_VehicleType;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberDriverTypeActivity extends BaseActivity {
    public static final String INTENT_DRIVER_TYPE = "INTENT_DRIVER_TYPE";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Shared with the adapter and read again on confirm as the source of the selected codes.
     */
    private List<M_VehicleType> vehicleTypeList = new ArrayList<>();
    private MemberDriverCarAdapter memberDriverCarAdapter;
    private String strVehicleType = "";
    /**
     * Scratch buffer rebuilt on every confirm; it is emptied first so a second confirm after a
     * rejected one does not collect duplicates.
     */
    private List<String> VehicleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_driver_type);
    }

    @Override
    public void initData() {
        // Codes are added in display order, and that order also fixes their order in the joined
        // result.
        vehicleTypeList.add(new M_VehicleType("A1"));
        vehicleTypeList.add(new M_VehicleType("A2"));
        vehicleTypeList.add(new M_VehicleType("A3"));
        vehicleTypeList.add(new M_VehicleType("B1"));
        vehicleTypeList.add(new M_VehicleType("B2"));
        vehicleTypeList.add(new M_VehicleType("B3"));
        vehicleTypeList.add(new M_VehicleType("C1"));
        vehicleTypeList.add(new M_VehicleType("C2"));
        vehicleTypeList.add(new M_VehicleType("C3"));
        vehicleTypeList.add(new M_VehicleType("C4"));

        memberDriverCarAdapter = new MemberDriverCarAdapter(mContext, vehicleTypeList);
        listView.setAdapter(memberDriverCarAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("准驾车型");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                // The isEmpty check only skips clearing a list that is already empty; either way
                // the loop starts from an empty buffer.
                if (!ListUtils.isEmpty(VehicleList))
                    VehicleList.clear();
                for (int i = 0; i < vehicleTypeList.size(); i++) {
                    if (vehicleTypeList.get(i).isSelect())
                        VehicleList.add(vehicleTypeList.get(i).getTypeName());
                }

                // Joins in list order: with A2 and C1 ticked the result is "A2,C1". With nothing
                // ticked there is nothing to join, and the blank result is rejected below.
                strVehicleType = ListUtils.join(VehicleList, ",");
                if (StringUtil.isBlank(strVehicleType)) {
                    // The screen stays open after this message so the user can change the
                    // selection.
                    ToastUtil.showMessage("至少选择一个准驾车型");
                } else {
                    // Callers must read the extra named VehicleType to get the joined codes.
                    Intent intent = new Intent();
                    intent.putExtra("VehicleType", strVehicleType);
                    setResult(RESULT_OK, intent);
                    finish();
                }


                break;
            case R.id.ll_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
    }


}
