/*
 * Shows one customer's car as a header (plate, member card badge, near-out badge, VIN, model,
 * note, photo) above a list of revisit records. The customer arrives as a serializable M_User
 * intent extra. initData stores that customer, requests the visit list by car id and binds the
 * adapter. initView then fills the header from the same object. The response either fills the list
 * or shows the no-data panel.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.RevisitRecordAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Visit;
import com.galremex.automobile.model.apimodel.APIM_RevisitRecord;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class RevisitRecordActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_carPic)
    ImageView ivCarPic;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.rtv_memberCardInfo)
    RoundTextView rtvMemberCardInfo;
    @BindView(R.id.rtv_isNearOut)
    RoundTextView rtvIsNearOut;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_autoModelsName)
    TextView tvAutoModelsName;
    @BindView(R.id.tv_carNote)
    TextView tvCarNote;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.listView_revisit_record)
    FixedListView listViewRevisitRecord;
    @BindView(R.id.iv_auto_right)
    ImageView ivAutoRight;
    private RevisitRecordAdapter revisitRecordAdapter;
    private List<M_Visit> revisitRecordList = new ArrayList<>();
    /**
     * Set in initData; initView and the request both read it, so initData must run first or they
     * hit a null.
     */
    M_User customerInfo;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_revisit_record);
    }

    @Override
    public void initData() {
        // The caller must put an M_User under "customerInfo"; the car id and every header field
        // come from it.
        customerInfo = (M_User) getIntent().getSerializableExtra("customerInfo");
        // The request starts before the adapter exists; onSucceed calls setData on
        // revisitRecordAdapter, so the adapter must be set by the time the response arrives.
        getNetWorkInfo();
        revisitRecordAdapter = new RevisitRecordAdapter(mContext,revisitRecordList);
        listViewRevisitRecord.setAdapter(revisitRecordAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("回访记录");
        // The header's trailing arrow icon is hidden on this screen.
        ivAutoRight.setVisibility(View.GONE);
        tvPlateNumber.setText(customerInfo.getPlateNumber());
        // Only an exactly empty string hides the badge; a null value goes to the else branch and
        // is shown.
        if("".equals(customerInfo.getMemberCardInfo())){
            rtvMemberCardInfo.setVisibility(View.GONE);
            rtvMemberCardInfo.setText("");
        }else {
            rtvMemberCardInfo.setVisibility(View.VISIBLE);
            rtvMemberCardInfo.setText(customerInfo.getMemberCardInfo());
        }

        // The near-out badge shows only when getIsNearOut() is exactly 1; any other value hides
        // it.
        if(customerInfo.getIsNearOut() == 1){
            rtvIsNearOut.setVisibility(View.VISIBLE);
        }else {
            rtvIsNearOut.setVisibility(View.GONE);
        }
        // A blank VIN leaves tvVin with the visibility the layout gives it, since only the
        // non-blank case sets it.
        if(!StringUtil.isBlank(customerInfo.getVin())){
            tvVin.setVisibility(View.VISIBLE);
            tvVin.setText("VIN: "+ customerInfo.getVin());
        }

        tvAutoModelsName.setText(customerInfo.getAutoModelsName());
        tvCarNote.setText(customerInfo.getCarNote());
        // Loads the car photo from its URL through the imageManager that BaseActivity provides.
        imageManager.loadUrlImage(customerInfo.getCarPic(),ivCarPic);

        llBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
    }

    private void getNetWorkInfo(){
        // The first load always passes false, so the adapter is told this is not a load-more page.
        getDataList(false);
    }

    /**
     * isLoadMore is only passed through to the adapter's setData, which decides how to treat the
     * new page.
     */
    private void getDataList(final boolean isLoadMore) {
        // Records are fetched by the car's id, not the customer's, so they belong to this car.
        RepairManageLogic.admission_car_visit_list(customerInfo.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_RevisitRecord mdlRevisitRecord = (APIM_RevisitRecord) o;
                // ListUtils.isEmpty counts both null and an empty list as empty, and either one
                // shows the no-data panel.
                if(ListUtils.isEmpty(mdlRevisitRecord.getVisitList())){
                    rlNoData.setVisibility(View.VISIBLE);
                }else {
                    // The no-data panel is hidden again whenever a page with records arrives.
                    rlNoData.setVisibility(View.GONE);
                    revisitRecordAdapter.setData(mdlRevisitRecord.getVisitList(),isLoadMore);
                }
            }

            @Override
            public void onFailed() {
                // A failed request shows the shared network error toast and leaves the list and
                // the no-data panel as they were.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart after either outcome.
                dismissPd();
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // The id check keeps the handler limited to the back button, the only view listed in
        // @OnClick.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
