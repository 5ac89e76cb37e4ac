/*
 * Shows one inquiry's quote: it reads the inquiry id from the intent, loads the offer, fills
 * totals, parts and service lists, then loads the car header from the offer's car id. The two
 * loads are chained: inquiry_offerInfo stores the offer in res, and its success starts
 * inquiry_carInfo, which reads res. Creating a group chat also reads res, along with plateNum and
 * accessoriesNum set on that path. The confirm button either opens a group chat or goes to
 * SignActivity, whose returned signature triggers inquiry_offerConfirm. The right header button
 * requests a new quote and moves to QuoteResultActivity. Each request shows a non-cancelable
 * progress dialog from its start until its finish.
 */
package com.galremex.automobile.activity.quote;

import android.content.Intent;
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

import com.galremex.automobile.R;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.activity.representative.SignActivity;
import com.galremex.automobile.adapter.quote.AccessoriesAdapter;
import com.galremex.automobile.adapter.quote.ProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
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
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QuoteOrderActivity extends BaseActivity {


    /**
     * Extra key for the inquiry id; initData reads it, and inquiry_offerAgain passes the same
     * literal key on to QuoteResultActivity.
     */
    public final static String INTENT_INQUIRY_ID = "INTENT_INQUIRY_ID";
    /**
     * Request code matched in onActivityResult to pick up the signature returned from
     * SignActivity.
     */
    private static final int REQ_SIGN = 320;

    @BindView(R.id.lv_parts)
    FixedListView lvParts;
    @BindView(R.id.lv_work_hour)
    FixedListView lvWorkHour;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_totalGoodsAmount)
    TextView tvTotalGoodsAmount;
    @BindView(R.id.tv_totalProjectAmount)
    TextView tvTotalProjectAmount;
    @BindView(R.id.tv_freightAmount)
    TextView tvFreightAmount;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_repairTotalDeductAmount)
    TextView tvRepairTotalDeductAmount;
    @BindView(R.id.tv_repairTotalAmount)
    TextView tvRepairTotalAmount;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_createdTime)
    TextView tvCreatedTime;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.scrollView)
    BounceScrollView scrollView;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_parts)
    LinearLayout llParts;
    @BindView(R.id.ll_work_hour)
    LinearLayout llWorkHour;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private ProjectAdapter projectAdapter;
    private AccessoriesAdapter accessoriesAdapter;
    /**
     * Offer from the last successful inquiry_offerInfo; null until then, and read later by the
     * car-info and group-chat callbacks.
     */
    private APIM_InquiryOfferInfo res;
    private HeaderAutoBaseView headerAutoBaseView;
    private String inquiryID;
    /**
     * Total quantity of offered parts, not the count of entries: quantities 2 and 3 give 5. It is
     * shown in the parts subtotal and sent in the chat payload.
     */
    private int accessoriesNum;
    /**
     * Location of the last image saved from the create-image button; only written and logged here.
     */
    private String path;
    /**
     * Stays null until inquiry_carInfo succeeds; it is then sent as plateNum in the chat payload.
     */
    private String plateNum;
    /**
     * Picker options; their order must match onChooseCallback, where index 0 opens the group chat
     * and index 1 opens signing.
     */
    private ArrayList<String> ways = new ArrayList<>();
    /**
     * Signature value returned by SignActivity and sent by inquiry_offerConfirm; empty until a
     * sign result arrives.
     */
    private String signPic = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quote_order);
    }

    @Override
    public void initData() {
        // A missing extra leaves inquiryID null, and it is passed as-is to every request below.
        inquiryID = getIntent().getStringExtra(INTENT_INQUIRY_ID);
        ways.add("发送给客户");
        ways.add("签字确认");

        inquiry_offerInfo();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("报价单");

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        // The header is attached to llCar here but gets its car data only later, in
        // inquiry_carInfo.
        headerAutoBaseView.fillView("",llCar);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Connects the @BindView fields and the @OnClick handler above to views in this activity's
        // layout.
        ButterKnife.bind(this);

    }

    @Override
    public void initListener() {
    }

    /**
     * One handler serves all four ids and switches on the clicked view's id.
     */
    @OnClick({R.id.ll_right,R.id.ll_back, R.id.rtv_confirm, R.id.rtv_create_img})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // The supplied callback starts inquiry_offerAgain; no callback is passed for the
                // other choice.
                CommonDialog.showYesOrNoDialog(mContext, "是否取消当前报价并重新报价？", "保留不变", "重新报价", new CommonDialog.OnYesCallback() {

                    @Override
                    public void onYesClick() {
                        inquiry_offerAgain();
                    }
                },null);
                break;
            case R.id.rtv_confirm:
                CommonDialog.showPickerView(mContext, ways, "请选择", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int which) {
                        // which matches the order of ways; any other index does nothing.
                        if (which == 0) {
                            inquiry_creatGroup();
                        } else if (which == 1){
                            Intent intent = new Intent(mContext, SignActivity.class);
                            // The result comes back through onActivityResult, which then sends the
                            // signature.
                            startActivityForResult(intent, REQ_SIGN);
                        }
                    }
                });
                break;
            case R.id.rtv_create_img: //生成图片
                // Captures llCar and scrollView into one bitmap. Nothing is saved if it is null,
                // and the success toast appears only when a non-blank path is returned.
                Bitmap bitmap = ImageUtil.createImage(llCar, scrollView);
                if (bitmap != null) {
                    path = ImageUtil.saveBitmap(mActivity, bitmap);
                    if (!StringUtils.isBlank(path)) {
                        ToastUtil.showMessage("生成图片成功");

                        Log.i("djy","path="+path);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void inquiry_offerInfo() {
        InquiryLogic.inquiry_offerInfo(inquiryID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The cast assumes InquiryLogic hands this callback an APIM_InquiryOfferInfo.
                res = (APIM_InquiryOfferInfo) obj;

                // Reset before summing so a reload does not add to the previous total.
                accessoriesNum = 0;
                for (M_Accessories ma : res.getAccessoriesOfferList()){
                    accessoriesNum += ma.getAccessoriesNum();
                }

                // The parts subtotal counts units through accessoriesNum, while the service
                // subtotal below counts list entries through size().
                RxTextTool.getBuilder("", mContext)
                        .append("共" + accessoriesNum + "件配件，小计")
                        .append(Convert.getMoneyString3(res.getTotalGoodsAmount()))
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                        .setProportion((float) 1.5)
                        .into(tvTotalGoodsAmount);
                RxTextTool.getBuilder("", mContext)
                        .append("共" + res.getPojectOfferList().size() + "项服务，小计")
                        .append(Convert.getMoneyString3(res.getTotalProjectAmount()))
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                        .setProportion((float) 1.5)
                        .into(tvTotalProjectAmount);

                tvTotalAmount.setText(Convert.getMoneyString3(res.getTotalAmount()));
                tvFreightAmount.setText("+" + Convert.getMoneyString3(res.getFreightAmount()));
                tvRepairTotalDeductAmount.setText("-" + Convert.getMoneyString3(res.getRepairTotalDeductAmount()));
                tvRepairTotalAmount.setText(Convert.getMoneyString3(res.getRepairTotalAmount()));
                tvBillCode.setText(res.getBillCode());
                tvCreatedTime.setText(res.getCreatedTime());

                accessoriesAdapter = new AccessoriesAdapter(mContext, res.getAccessoriesOfferList());
                lvParts.setAdapter(accessoriesAdapter);

                // The services section is hidden when its list is empty, but the parts list gets
                // an adapter in every case.
                if (ListUtils.isEmpty(res.getPojectOfferList())) {
                    llWorkHour.setVisibility(View.GONE);
                } else {
                    llWorkHour.setVisibility(View.VISIBLE);
                    projectAdapter = new ProjectAdapter(mContext, res.getPojectOfferList());
                    lvWorkHour.setAdapter(projectAdapter);
                }

                // The buttons and the requote entry appear only when both flags equal the string
                // "1"; otherwise they keep their layout visibility.
                if ("1".equals(res.getEditPower()) && "1".equals(res.getIsConfirm())) {
                    llBtn.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("重新报价");
                    tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                }
                // The car request starts only after the offer has loaded, because its callback
                // reads res.
                inquiry_carInfo(res.getCarID());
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

    private void inquiry_carInfo(String carID) {
        InquiryLogic.inquiry_carInfo(carID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_CarInfo carInfo = (APIM_CarInfo) obj;

                headerAutoBaseView.setData(carInfo.getCarInfo());
                plateNum = carInfo.getCarInfo().getPlateNumber();
                // Reads res set by the preceding offer load.
                headerAutoBaseView.setAutoIdentity(res.getAgreementName());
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

    private void inquiry_offerAgain() {
        InquiryLogic.inquiry_offerAgain(inquiryID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The broadcast notifies other screens; this one then opens QuoteResultActivity
                // for the same inquiry and closes itself.
                sendBroadcast(new Intent("BROADCAST_INQUIRY_OFFER_AGAIN_SUCCESS"));

                Intent intent = new Intent(mContext, QuoteResultActivity.class);
                intent.putExtra("INTENT_INQUIRY_ID", inquiryID);
                startActivity(intent);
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


    private void inquiry_offerConfirm() {
        InquiryLogic.inquiry_offerConfirm(inquiryID,signPic, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                sendBroadcast(new Intent("BROADCAST_INQUIRY_OFFER_CONFIRM_SUCCESS"));
                ToastUtil.showMessage("签字授权成功");

                // Hides the action buttons and the requote entry after a confirmed signature, so
                // this screen offers neither action again.
                llBtn.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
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

    private void inquiry_creatGroup() {
        InquiryLogic.inquiry_creatGroup(inquiryID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The group id from the response selects the chat, and the quote summary is passed
                // to it as a JSON string.
                CommonResult result = (CommonResult) obj;
                String groupId = result.getGroupID();

                JSONObject content = new JSONObject();
                try {
                    content.put("inquiryID", inquiryID);
                    content.put("plateNum", plateNum);
                    content.put("accessoriesNum", accessoriesNum);
                    // The payload formats amounts with getMoneyString, not getMoneyString3 used
                    // for display, and its totalAmount carries getRepairTotalAmount.
                    content.put("accessoriesMoney", Convert.getMoneyString(res.getTotalGoodsAmount()));
                    content.put("workHourMoney", Convert.getMoneyString(res.getTotalProjectAmount()));
                    content.put("totalAmount", Convert.getMoneyString(res.getRepairTotalAmount()));
                    content.put("merchantUrl", Urls.InquiryManage); //跳转的url
                    ChatActivity.startGroupChat(mContext, groupId, content.toString());

                } catch (JSONException e) {
                    // If building the JSON fails, the stack trace is printed and the chat is not
                    // opened.
                    e.printStackTrace();
                }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result for REQ_SIGN; a cancelled signing leaves signPic unchanged
        // and sends nothing.
        if (resultCode == RESULT_OK && requestCode == REQ_SIGN) {
            signPic = data.getStringExtra("RETURN_SIGN");
            inquiry_offerConfirm();
        }
    }
}
