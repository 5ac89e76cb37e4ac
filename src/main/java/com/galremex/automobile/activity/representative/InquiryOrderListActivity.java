/*
 * Lists the inquiry sheets of one appointment and lets the user open one to pick it. initData
 * reads the appointment ID and the details already chosen from the Intent, then requests the list.
 * A row is labelled used when its code matches a chosen detail or its server state is 1. Tapping a
 * row opens InquiryOrderDetailActivity for a result and passes that used flag along. When the
 * detail screen returns OK, this activity forwards that result to its own caller and finishes.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Inquiry;
import com.galremex.automobile.model.M_InquiryDetail;
import com.galremex.automobile.model.apimodel.APIM_InquiryList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加询价单 列表
 */
public class InquiryOrderListActivity extends BaseActivity{

    /**
     * Key for the list of details already chosen; it is read with getSerializableExtra and cast to
     * a List of M_InquiryDetail.
     */
    public static final String INTENT_INQUIRY_LIST = "INTENT_INQUIRY_LIST";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private String appointID = "";

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    public static final int REQ_ADD_ITEM = 0x100;
    private List<M_InquiryDetail> hasChooseInquiryList = new ArrayList<>();//已经选中的询价单列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_inquiry_order_list);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("报价单");
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        // The caller must put a List of M_InquiryDetail under this key, because every row's
        // convert iterates over it.
        hasChooseInquiryList = (List<M_InquiryDetail>) getIntent().getSerializableExtra(INTENT_INQUIRY_LIST);
        appoint_inquiry_List();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 获取报价单列表
     */
    private void appoint_inquiry_List() {
        RepairManageLogic.appoint_inquiry_List(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // The progress dialog is closed in onFinish, not in onSucceed.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_InquiryList apimInquiryList = (APIM_InquiryList) object;
                // An empty or missing list shows the no-data panel and hides the list; the adapter
                // is still set below.
                if (ListUtils.isEmpty(apimInquiryList.getInquiryList())) {
                    rlNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }else{
                    rlNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                // Each response gets a new adapter over the list it returned, replacing any
                // earlier one.
                listView.setAdapter(new CommonAdapter<M_Inquiry>(
                        mContext, R.layout.item_inquiry_order, apimInquiryList.getInquiryList()) {
                    @Override
                    public void convert(CommonViewHolder holder, M_Inquiry inquiry, int position) {
                        holder.setText(R.id.tv_date, inquiry.getInquiryDate());
                        holder.setText(R.id.tv_number, inquiry.getInquiryCode());
                        holder.setText(R.id.tv_project_mum, inquiry.getProjectCount());
                        holder.setText(R.id.tv_product_num, inquiry.getProductCount());

                        boolean hasTag = false;
                        // Linear scan for each row, matching on inquiry code. For example, a
                        // chosen detail with the same code marks the row used even when its state
                        // is 0.
                        for (M_InquiryDetail inquiryDetail: hasChooseInquiryList) {
                            if (inquiryDetail.getInquiryCode().equals(inquiry.getInquiryCode())) {
                                hasTag = true;//证明该询价单已经被使用了
                                break;
                            }
                        }

                        // A server state of 1 also counts as used, so either source is enough to
                        // show the green label.
                        if (hasTag || inquiry.getState() == 1) {
                            holder.setText(R.id.tv_state, "已引用");
                            holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.theme_green));
                        }else{
                            holder.setText(R.id.tv_state, "未引用");
                            holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.font_black_333));
                        }

                        // The detail screen gets the same used flag the label shows.
                        final boolean finalHasTag = hasTag || inquiry.getState() == 1;
                        // The lambda captures this row's inquiry and flag; ListView rows are
                        // recycled, and convert sets a new listener each time a row is bound.
                        holder.setOnclickListener(R.id.ll_root, view -> {
                            Intent intent = new Intent(mContext, InquiryOrderDetailActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", appointID);
                            intent.putExtra(InquiryOrderDetailActivity.INTENT_INQUIRY_ID, inquiry.getInquiryID());
                            intent.putExtra(InquiryOrderDetailActivity.INTENT_IS_USERD, finalHasTag);
                            startActivityForResult(intent, REQ_ADD_ITEM);
                        });
                    }
                });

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for REQ_ADD_ITEM are handled; a cancelled detail screen leaves this list
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_ADD_ITEM) {
                M_InquiryDetail mInquiryDetail = (M_InquiryDetail) data.getSerializableExtra("selectInquiryDetail");
                Intent intent = new Intent();
                intent.putExtra("selectInquiryDetail", mInquiryDetail);
                // Passes on the detail screen's own result Intent, which holds
                // selectInquiryDetail, so the caller reads the same key.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
