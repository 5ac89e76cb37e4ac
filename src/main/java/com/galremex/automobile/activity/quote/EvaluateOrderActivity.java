/*
 * Shows a quote for a car, built from the car and inquiry offer passed in the intent. Accessory
 * offers and project (labour) offers are shown in two fixed list views, and the header shows the
 * bill code, time and a project total summary. The confirm button asks InquiryLogic to create a
 * chat group for the inquiry. On success it captures llCar and scrollView as a bitmap, saves it,
 * and opens a group chat that sends the saved image. The create-image button only captures and
 * saves, caching the file path that confirm then reuses instead of capturing again.
 */
package com.galremex.automobile.activity.quote;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.adapter.quote.EvaluateAdapter;
import com.galremex.automobile.adapter.quote.ValuationProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_InquiryOfferInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.BounceScrollView;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

/**
 * 评估单
 */

public class EvaluateOrderActivity extends BaseActivity {
    public static final String INTENT_CAR_INFO = "INTENT_CAR_INFO";
    public static final String INTENT_INQUIRY_INFO = "INTENT_INQUIRY_INFO";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_work_hour)
    LinearLayout llWorkHour;
    @BindView(R.id.lv_work_hour)
    FixedListView lvWorkHour;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(R.id.scrollView)
    BounceScrollView scrollView;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_createdTime)
    TextView tvCreatedTime;
    @BindView(R.id.lv_accessories)
    FixedListView lvAccessories;
    @BindView(R.id.tv_totalProjectAmount)
    TextView tvTotalProjectAmount;

    /**
     * Header view built over llCar in initView and filled with the car and its member card info.
     */
    private HeaderAutoBaseView headerAutoBaseView;
    private M_Car carInfo;
    private APIM_InquiryOfferInfo inquiryOfferInfo;
    private EvaluateAdapter evaluateAdapter;
    private ValuationProjectAdapter valuationProjectAdapter;
    /**
     * Path of the last saved screenshot; null means no image has been captured yet, so confirm
     * must capture one first.
     */
    private String path;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_evaluate_order);
    }

    @Override
    public void initData() {
        carInfo = (M_Car) getIntent().getSerializableExtra(INTENT_CAR_INFO);
        inquiryOfferInfo = (APIM_InquiryOfferInfo) getIntent().getSerializableExtra(INTENT_INQUIRY_INFO);
        // inquiryOfferInfo is dereferenced directly, so INTENT_INQUIRY_INFO must always be
        // present.
        evaluateAdapter = new EvaluateAdapter(mContext, inquiryOfferInfo.getAccessoriesOfferList());
        lvAccessories.setAdapter(evaluateAdapter);
        valuationProjectAdapter = new ValuationProjectAdapter(mContext, inquiryOfferInfo.getPojectOfferList());
        lvWorkHour.setAdapter(valuationProjectAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("发送估价单");
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llCar);
        headerAutoBaseView.setData(carInfo);
        headerAutoBaseView.setAutoIdentity(carInfo.getMemberCardInfo());
        tvBillCode.setText(inquiryOfferInfo.getBillCode());
        tvCreatedTime.setText(inquiryOfferInfo.getCreatedTime());
        // The labour section is hidden when the project list is null or empty, and no totals are
        // computed in that case.
        if (ListUtils.isEmpty(inquiryOfferInfo.getPojectOfferList())) {
            llWorkHour.setVisibility(View.GONE);
        } else {
            llWorkHour.setVisibility(View.VISIBLE);
            double totalAmount = 0;
            double realAmount = 0;
            // Worked example: one project with list price 100, real price 80 and quantity 2 gives
            // totalAmount 200, realAmount 160 and discount 40, so the text shows the 200 total and
            // a 40 discount.
            for (M_Project project : inquiryOfferInfo.getPojectOfferList()) {
                totalAmount += project.getProjectMoney() * project.getProjectNum();
                realAmount += project.getProjectMoney_real() * project.getProjectNum();
            }
            double discount = totalAmount - realAmount;
            String text;
            // When the real amount exceeds the list amount, the negative discount is not shown and
            // only the real total appears; a zero discount still prints the discount part.
            if(discount < 0){
                text = "总价" + Convert.getMoneyString3(realAmount);
            }else{
                text = "总价" + Convert.getMoneyString3(totalAmount) + "，优惠" + Convert.getMoneyString3(discount);
            }
            // The grey summary text is followed by a dark label and then the real amount, enlarged
            // 1.5 times in the theme orange.
            RxTextTool.getBuilder("", mContext)
                    .append(text).setForegroundColor(ColorUtil.getColor(R.color.font_black_999))
                    .append("  工时/工费总计").setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                    .append(Convert.getMoneyString3(realAmount)).setForegroundColor(ColorUtil.getColor(R.color.theme_orange)).setProportion(1.5f)
                    .into(tvTotalProjectAmount);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * 生成图片并且创建咚咚群
     */
    private void inquiry_creatGroup() {
        InquiryLogic.inquiry_creatGroup(inquiryOfferInfo.getInquiryID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onSucceed(Object result) {
                CommonResult common = (CommonResult) result;
                // When nothing was captured yet, the image is captured now; if the bitmap is null
                // or the saved path is blank, no chat is opened and no message is shown.
                if (path == null) {
                    Bitmap bitmap = ImageUtil.createImage(llCar, scrollView);
                    if (bitmap != null) {
                        path = ImageUtil.saveBitmap(mActivity, bitmap);
                        if (!StringUtils.isBlank(path)) {
                            sendImgMessage(common.getGroupID());
                            Log.i("djy", "path=" + path);
                        }
                    }
                } else {
                    // Reuses the image saved earlier, even if it was captured by rtv_create_img
                    // before this confirm.
                    sendImgMessage(common.getGroupID());
                }
            }
        });
    }

    /**
     * 跳转到咚咚群聊，并且发送图片信息
     */
    private void sendImgMessage(String groupID) {
        // Passes the group id from the server response and the cached file path to the group chat
        // screen.
        ChatActivity.startGroupChat(mContext, groupID, path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.rtv_confirm, R.id.rtv_create_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                inquiry_creatGroup();
                break;
            case R.id.rtv_create_img:
                // Overwrites path with a fresh capture each time, so a later confirm sends the
                // most recently saved image rather than capturing again.
                Bitmap bitmap = ImageUtil.createImage(llCar, scrollView);
                if (bitmap != null) {
                    path = ImageUtil.saveBitmap(mActivity, bitmap);
                    if (!StringUtils.isBlank(path)) {
                        ToastUtil.showMessage("生成图片成功");
                        Log.i("djy", "path=" + path);
                    }
                }
                break;
        }
    }

}
