/*
 * Shows a vehicle's recorded condition for one appointment: two notes and a grid of photos. On its
 * first pass initView finds no vehicle data and starts the request. The success callback stores
 * the record and calls initView again, which then fills the notes and, when the comma-separated
 * photo list is not blank, builds a three-column image grid. initListener is called from there
 * once the adapter exists, so tapping a photo opens the full set at that position.
 */
package com.galremex.automobile.activity.representative;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_VehicleInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImageAdapter;

import java.util.Arrays;
import java.util.List;

public class OriginalConditionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_customer_note)
    TextView tvCustomerNote;

    /**
     * Appointment ID from the intent and the only input to the request.
     */
    private String appointID;
    /**
     * Null until the request returns; initView uses it to choose between loading and displaying.
     */
    private M_Vehicle vehicleInfo;
    private ImageAdapter mAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_original_condition);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
    }

    @Override
    public void initView() {
        lhTvTitle.setText("\u539f\u59cb\u8f66\u51b5");

        // Load the vehicle info first; initView runs again once it arrives
        if(vehicleInfo == null){
            appoint_vehicle_info();
            return;
        }
        tvNote.setText(vehicleInfo.getNote());
        tvCustomerNote.setText(vehicleInfo.getCustomerNote());

        // With no photos the notes stay shown and the grid stays empty.
        if(StringUtils.isBlank(vehicleInfo.getPics())){
            return;
        }

        // For example, "a.jpg,b.jpg" gives two tiles in the three-column grid, and each tile's
        // position is its index in this split.
        List<String> picList = Arrays.asList(vehicleInfo.getPics().split(","));
        if(picList == null || picList.isEmpty()){
            return;
        }

        mAdapter = new ImageAdapter(mContext, picList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        initListener();
    }

    @Override
    public void initListener() {
        // Returns early when called before the adapter exists, for instance before the data has
        // arrived.
        if(mAdapter == null){
            return;
        }
        mAdapter.setOnItemClickLitener(new ImageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int pos) {
                // Passes the whole comma-separated string with the tapped index so the browser can
                // page through all the photos.
                ImageUtil.browserPics(vehicleInfo.getPics(), mContext, pos);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    private void appoint_vehicle_info() {
        RepairManageLogic.appoint_vehicle_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_VehicleInfo apim_vehicleInfo = (APIM_VehicleInfo) obj;
                vehicleInfo = apim_vehicleInfo.getVehicleInfo();
                // Re-entering initView now takes the display path, since vehicleInfo is set; a
                // null result leaves the screen as it is.
                if(vehicleInfo == null){
                    return;
                }
                initView();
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
}
