/*
 * Shows one inquiry's result screen. It reads an inquiry ID from the launching intent, loads the
 * inquiry, and then fills the title, quality, remark, part and recommended-repair lists, a
 * combined part count and a picture grid. Loading runs as a chain: inquiry_inquiryInfo stores the
 * response in inquiryInfo, and both inquiry_carInfo and setViews read that field, so neither may
 * run before it is set. The car request fills the header view created in initView, so that view
 * has to exist before the inquiry succeeds. The only click handled is back, which closes the
 * screen.
 */
package com.galremex.automobile.activity.quote;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.quote.QuoteRecordMaintainAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Pic;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.model.apimodel.APIM_InquiryInfo;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.imagePicker.ImageAdapter;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

public class QuoteRecordActivity extends BaseActivity {

    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.lv_recommend)
    FixedListView lvRecommend;
    @BindView(R.id.lv_part)
    FixedListView lvPart;
    @BindView(R.id.ll_recomendProduct)
    LinearLayout llRecomendProduct;
    @BindView(R.id.ll_part)
    LinearLayout llPart;


    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Replaced by the intent extra in initData; getStringExtra gives null when the extra is
     * missing, so the empty default does not survive that case.
     */
    private String inquiryID = "";
    /**
     * Null until the inquiry request succeeds; every later step dereferences it.
     */
    private APIM_InquiryInfo inquiryInfo;

    private ImageAdapter imageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window, so binding must happen after the layout is
        // set; the @BindView fields are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quote_record);
    }

    @Override
    public void initData() {
        inquiryID = getIntent().getStringExtra("INTENT_INQUIRY_ID");
        inquiry_inquiryInfo();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("询价结果");
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        // Builds the header into llAutoBaseInfo with an empty first argument; the car data arrives
        // later through setData.
        headerAutoBaseView.fillView("", llAutoBaseInfo);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void initListener() {
    }


    /**
     * 获取询/报价信息
     */
    private void inquiry_inquiryInfo() {
        InquiryLogic.inquiry_inquiryInfo(inquiryID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // The dialog shown here is closed only in onFinish.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                // The response is stored before the next two calls because both of them read
                // inquiryInfo.
                inquiryInfo = ((APIM_InquiryInfo) data);
                // The car request needs the car ID from the inquiry, so it cannot start earlier;
                // setViews follows at once and does not use the car response.
                inquiry_carInfo();
                setViews();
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

    /**
     * 查询车辆信息
     */
    private void inquiry_carInfo() {
        InquiryLogic.inquiry_carInfo(inquiryInfo.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_CarInfo apim_carInfo = (APIM_CarInfo) data;
                // Fills the header created in initView with the car data and the agreement name,
                // and keeps the identity part hidden.
                headerAutoBaseView.setData(apim_carInfo.getCarInfo());
                headerAutoBaseView.setAutoIdentity(inquiryInfo.getAgreementName());
                headerAutoBaseView.showAutoIdentity(false);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 设置界面各项数据
     */
    private void setViews() {
        // Inquiry state "1" selects the result title and also shows tvButton at the end of this
        // method; any other state, including null, selects the record title.
        if ("1".equals(inquiryInfo.getInquiryState())) {
            lhTvTitle.setText("询价结果");
        } else {
            lhTvTitle.setText("询价记录");
        }
        tvQuality.setText(inquiryInfo.getExpectQuality());
        tvRemark.setText(inquiryInfo.getRemark());

        //零件数量
        int partNum = 0;
        // The part section is shown only when the list has items; otherwise llPart keeps the
        // visibility the layout gave it.
        if (!ListUtils.isEmpty(inquiryInfo.getAccessoriesList())) {
            llPart.setVisibility(View.VISIBLE);
            for (M_Accessories accessories : inquiryInfo.getAccessoriesList()) {
                partNum += accessories.getAccessoriesNum();
            }
            //零件列表
            lvPart.setAdapter(new CommonAdapter<M_Accessories>(mContext, R.layout.item_qutoe_record,
                    inquiryInfo.getAccessoriesList()) {
                @Override
                public void convert(CommonViewHolder holder, M_Accessories item, int position) {
                    holder.setText(R.id.tv_name, item.getAccessoriesName());
                    // -1 marks a price that is not set. The price view is then cleared, so a
                    // recycled row never keeps its previous text.
                    if (item.getAccessoriesShopPirce() != -1) {
                        holder.setText(R.id.tv_price, Convert.getMoneyString3(item.getAccessoriesShopPirce()));
                    } else {
                        holder.setText(R.id.tv_price, "");
                    }
                    holder.setText(R.id.tv_oe,"OE号："+item.getAccessoriesOE());
                    holder.setText(R.id.tv_num, item.getAccessoriesNum() + "件");
                    // A blank image path falls back to the default car icon instead of loading an
                    // empty path.
                    if (StringUtils.isBlank(item.getAccessoriesPath())) {
                        holder.setResImage(R.id.iv, R.mipmap.icon_car_default);
                    } else {
                        holder.setImage(R.id.iv, item.getAccessoriesPath());
                    }
                }
            });
        }

        //推荐维修项目
        if (!ListUtils.isEmpty(inquiryInfo.getAccessoriesMaintainList())) {
            llRecomendProduct.setVisibility(View.VISIBLE);
            //维修数量
            for (M_Accessories accessories : inquiryInfo.getAccessoriesMaintainList()) {
                partNum += accessories.getAccessoriesNum();
            }
            QuoteRecordMaintainAdapter adapter = new QuoteRecordMaintainAdapter(mContext,
                    inquiryInfo.getAccessoriesMaintainList());
            lvRecommend.setAdapter(adapter);
        }
        // Set even when both lists are empty, in which case the count is 0.
        tvNum.setText("需求配件共计" + partNum + "件");

        if (!ListUtils.isEmpty(inquiryInfo.getPicList())) {
            // Only the picture paths are kept; the same list feeds the grid and, joined into one
            // string, the preview opened at the tapped position.
            final List<String> picList = new ArrayList<>();
            for (M_Pic m_pic : inquiryInfo.getPicList()) {
                picList.add(m_pic.getPicPath());
            }
            imageAdapter = new ImageAdapter(mContext, picList);
            // Three pictures per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickLitener(position -> {
                // 点击图片预览大图
                ImageUtil.browserPics(ListUtils.join(picList), mContext, position);
            });
        }
        // The picture and remark block is hidden only when there is neither a remark nor a
        // picture.
        if (StringUtil.isBlank(inquiryInfo.getRemark()) && ListUtils.isEmpty(inquiryInfo.getPicList())) {
            llPic.setVisibility(View.GONE);
        }

        // Like the title check, this compares the constant against the state.
        tvButton.setVisibility("1".equals(inquiryInfo.getInquiryState()) ? View.VISIBLE : View.GONE);
    }

}
