/*
 * Shows one inquiry sheet in a full-width window docked to the bottom of the screen and lets the
 * user pick it for the current appointment. onCreate binds the views. initData then reads the
 * appointment ID, inquiry ID and used flag from the launching Intent, attaches adapters over two
 * empty lists and requests the detail. The success callback stores mInquiryDetail, stamps the
 * inquiry ID on each product and project, and hands the lists to the adapters. Confirming with the
 * right button posts the stored detail back to the server; on success the activity returns the
 * detail as its result, broadcasts a pick event and finishes.
 */
package com.galremex.automobile.activity.representative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.InquiryProductAdapter;
import com.galremex.automobile.adapter.representative.InquiryProjectAdapter;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_InquiryDetail;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_InquiryDetail;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加询价单 详情
 */
public class InquiryOrderDetailActivity extends Activity{

    private Context mContext;
    private String appointID;
    private String inquiryID;//该询价单的id
    /**
     * Extra keys that InquiryOrderListActivity fills when it starts this screen; the appointment
     * ID is read under a literal key instead.
     */
    public static final String INTENT_INQUIRY_ID = "INTENT_INQUIRY_ID";
    public static final String INTENT_IS_USERD = "INTENT_IS_USERD";
    private boolean isUsed;//判断询价单是否被使用了
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_project_text)
    TextView tvProjectText;
    @BindView(R.id.lv_product)
    FixedListView lvProduct;
    @BindView(R.id.lv_project)
    FixedListView lvProject;

    /**
     * These start empty so the adapters can be built before the request returns; the success
     * callback replaces the references with the lists from the response.
     */
    private List<M_Product> productList = new ArrayList<>();
    private List<M_Project> projectList = new ArrayList<>();
    /**
     * Set only by a successful detail request; inquiry_project_add returns early while it is still
     * null.
     */
    private M_InquiryDetail mInquiryDetail;
    private InquiryProductAdapter inquiryProductAdapter;
    private InquiryProjectAdapter inquiryProjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the window finishes the activity without setting a result, so the caller
        // sees a cancelled result.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_inquiry_order_detail);
        ButterKnife.bind(this);
        // The gravity and full-width layout params together make the layout appear as a bottom
        // panel across the whole screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(params);
        init();
    }

    private void init() {
        // initData must run first because it creates the adapters and starts the request; initView
        // and initListener are empty.
        initData();
        initView();
        initListener();
    }

    private void initListener() {

    }

    private void initData() {
        mContext = this;

        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        inquiryID = getIntent().getStringExtra(INTENT_INQUIRY_ID);
        // A missing extra counts as unused, so the right button goes straight to the confirm
        // dialog.
        isUsed = getIntent().getBooleanExtra(INTENT_IS_USERD, false);//默认未引用

        inquiryProductAdapter = new InquiryProductAdapter(mContext, productList);
        lvProduct.setAdapter(inquiryProductAdapter);

        inquiryProjectAdapter = new InquiryProjectAdapter(mContext, projectList);
        lvProject.setAdapter(inquiryProjectAdapter);

        appoint_inquiry_detail();
    }

    private void initView() {

    }

    @OnClick({R.id.rtv_left, R.id.rtv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_left:
                finish();
                break;
            case R.id.rtv_right:

                // A used inquiry only gets a toast: no dialog is shown and no request is sent.
                if (isUsed) {
                    ToastUtil.showMessage("该报价单已被引用");
                    return;
                }
                // No callback is passed for the cancel button, so only the confirm button triggers
                // the add request.
                CommonDialog.showYesOrNoDialog(mContext, "确定选取？", "取消", "确定", new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        // mInquiryDetail is null until the detail request succeeds, so confirming
                        // before then sends nothing.
                        inquiry_project_add();
                    }
                }, null);

                break;
        }
    }

    /**
     * 获取询价单详情
     */
    private void appoint_inquiry_detail() {
        RepairManageLogic.appoint_inquiry_detail(appointID, inquiryID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_InquiryDetail apimInquiryDetail = (APIM_InquiryDetail) object;
                mInquiryDetail = apimInquiryDetail.getInquiryDetail();
                tvNumber.setText("询价单号: "+mInquiryDetail.getInquiryCode());

                // An empty or missing product list leaves the adapter on its empty starting list;
                // unlike projects, no caption is hidden for products.
                if (!ListUtils.isEmpty(mInquiryDetail.getProductList())) {
                    productList = mInquiryDetail.getProductList();
                    for (M_Product product: productList) {
                        // productList is the same list object held by mInquiryDetail, so the items
                        // later sent by inquiry_project_add carry this inquiry ID.
                        product.setInquiryID(inquiryID);
                    }
                    inquiryProductAdapter.setData(productList);
                }
                // The projects caption is hidden when there are no projects and shown otherwise,
                // so an empty section has no heading.
                if (ListUtils.isEmpty(mInquiryDetail.getProjectList())) {
                    tvProjectText.setVisibility(View.GONE);
                }else{
                    tvProjectText.setVisibility(View.VISIBLE);
                    projectList = mInquiryDetail.getProjectList();
                    for (M_Project project: projectList) {
                        project.setInquiryID(inquiryID);
                    }
                    inquiryProjectAdapter.setData(projectList);
                }

            }

            // On failure the lists stay empty and mInquiryDetail stays null, so a later confirm
            // does nothing.
            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void inquiry_project_add() {
        if (mInquiryDetail == null) {
            return;
        }
        // Sends the code and both lists from the stored detail; their items already carry
        // inquiryID from the detail callback.
        RepairManageLogic.inquiry_project_add(appointID, inquiryID, mInquiryDetail.getInquiryCode(),
                mInquiryDetail.getProjectList(), mInquiryDetail.getProductList(),new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {

                Intent intent = new Intent();
                // The list screen reads this back with getSerializableExtra under the same key.
                intent.putExtra("selectInquiryDetail", mInquiryDetail);
                setResult(RESULT_OK, intent);
                ToastUtil.showMessage("添加成功");
                // Any receiver registered for this action string is also notified, in addition to
                // the caller that gets the result.
                Intent intent1 = new Intent("BROADCAST_INQUIRY_PICK_SUCCESS");
                sendBroadcast(intent1);
                finish();
            }

            @Override
            public void onFailed() {
                // The panel stays open after a failure, so the user can confirm again.
                ToastUtil.showNetErrorMessage();

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
