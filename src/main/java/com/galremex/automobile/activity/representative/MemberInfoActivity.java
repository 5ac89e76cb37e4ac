/*
 * Shows one car's customer and member-card details and lets a user with edit permission correct
 * the car's VIN. initData reads the car ID and the edit flag from the intent and loads the
 * customer record. On success that record fills the header view and card fields, then starts a
 * second request for the card count. The VIN can be typed in or scanned: a picked licence image
 * comes back through onActivityResult and goes to OCR, which checks the plate before opening the
 * edit dialog, and confirming the dialog calls update_vin. customerInfo is the shared state that
 * later requests and clicks read.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CustomerInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;

public class MemberInfoActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_memberCardNumber)
    TextView tvMemberCardNumber;
    @BindView(R.id.tv_memberCardType)
    TextView tvMemberCardType;
    @BindView(R.id.tv_memberCardTime)
    TextView tvMemberCardTime;
    @BindView(R.id.tv_unUseNum)
    TextView tvUnUseNum;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_revisit_record)
    LinearLayout llRevisitRecord;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;

    /**
     * Car ID taken from the intent; it keys every request here and is passed on to the card
     * screen.
     */
    private String carID;

    /**
     * Created in initView and given its VIN callbacks in initListener, so initView has to run
     * before initListener.
     */
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Holds the latest image-picker result; only its first item is sent to OCR.
     */
    private ArrayList<ImageItem> images = null;

    /**
     * Null until the first request succeeds; update_vin changes its VIN in place so the header can
     * redraw without reloading.
     */
    private M_User customerInfo;
    /**
     * Only 1 makes the VIN editable; any other value, including the default 0 when the extra is
     * missing, keeps it read-only.
     */
    private int editPower = 0;
    public static final String INTENT_EDIT_POWER = "INTENT_EDIT_POWER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_info);
    }

    @Override
    public void initData() {
        carID = getIntent().getStringExtra("INTENT_CAR_ID");
        // Has to be read before initView checks it, or the VIN stays read-only whatever the caller
        // passed.
        editPower = getIntent().getIntExtra(INTENT_EDIT_POWER, 0);

        initImagePickerSingle(false);
        getNetWorkInfo();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("\u5ba2\u6237\u4fe1\u606f");

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.showRightArrow(false);
        headerAutoBaseView.showVin(true);
        if(editPower == 1){
            headerAutoBaseView.canEditVin();
        }
    }

    @Override
    public void initListener() {
        // Scan opens the picker, whose result arrives in onActivityResult; confirm sends the typed
        // or scanned VIN straight to update_vin.
        headerAutoBaseView.setOnEditVinkListener(new HeaderAutoBaseView.OnEditVinkListener() {
            @Override
            public void onScanClick() {
                picOneWithViewFinder();
            }
            @Override
            public void onConfirmClick(String vin) {
                update_vin(vin);
            }
        });
    }

    private void getNetWorkInfo() {
        admission_user_car_info();
    }

    /**
     * Loads the customer and car record; the progress dialog stays up from onStart until onFinish,
     * whether the request succeeds or fails.
     */
    private void admission_user_car_info() {
        RepairManageLogic.admission_user_car_info(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_CustomerInfo apim_customerInfo = (APIM_CustomerInfo) obj;
                // Every later use of customerInfo assumes this succeeded; before it arrives,
                // tapping the card or revisit-record row does nothing.
                customerInfo = apim_customerInfo.getCustomerInfo();
                headerAutoBaseView.setData(customerInfo);
                tvMemberCardNumber.setText(customerInfo.getMemberCardNumber());
                tvMemberCardType.setText(customerInfo.getMemberCardType());
                tvMemberCardTime.setText(customerInfo.getMemberCardTime());

                // Chained here because the card request needs the user ID from this record.
                user_card_list();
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
     * Runs without a progress dialog, and only the result's total count is used.
     */
    private void user_card_list(){
        RepairManageLogic.user_card_list(customerInfo.getUserID(), carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                // With none near expiry only the count and its unit are shown; otherwise, for
                // example a total of 5 with 2 near expiry, the 5 is drawn in dark text and is
                // followed by a slightly smaller red note that carries the 2.
                if(customerInfo.getNearOutNum() == 0){
                    tvUnUseNum.setText(result.getTotalCount() + "\u5f20");
                }else{
                    // Highlight the number of cards that are about to expire
                    RxTextTool.getBuilder("", mContext)
                            .append(result.getTotalCount() + "\u5f20")
                            .setForegroundColor(ColorUtil.getColor(R.color.font_black_333))
                            .append("  \uff08\u5373\u5c06\u5230\u671f" + customerInfo.getNearOutNum() + "\u5f20\uff09")
                            .setProportion(0.9f)
                            .setForegroundColor(ColorUtil.getColor(R.color.theme_red))
                            .into(tvUnUseNum);
                }

            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the local image path to the OCR service and expects a vehicle record back.
     */
    private void ocr_vehicle(String pic){
        HttpRequest.ocr_vehicle(mContext, pic, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The stored plate is compared with its hyphens removed, so a stored "AB-123"
                // matches an OCR result "AB123"; the comparison is case-sensitive.
                M_Vehicle vehicle = (M_Vehicle) obj;
                // The scanned licence must belong to the current car
                if(!vehicle.getPlate_num().equals(customerInfo.getPlateNumber().replace("-", ""))){
                    ToastUtil.showMessage("\u884c\u9a76\u8bc1\u4fe1\u606f\u4e0e\u5f53\u524d\u8f66\u8f86\u4fe1\u606f\u4e0d\u7b26");
                }else{
                    // A match only pre-fills the dialog with the recognised VIN, and nothing is
                    // saved until its confirm reaches update_vin.
                    headerAutoBaseView.showEditVinDialog(vehicle.getVin());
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

    /**
     * vin is final so the callback can store it in customerInfo after the server accepts it.
     */
    private void update_vin(final String vin){
        RepairManageLogic.update_vin(carID, vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                // Only status 1 counts as saved; any other status leaves the dialog open and shows
                // no message.
                if(result.getStatus() == 1){
                    headerAutoBaseView.addVinDialog.dismiss();
                    customerInfo.setVin(vin);
                    headerAutoBaseView.setData(customerInfo);
                    ToastUtil.showMessage("\u4fdd\u5b58\u6210\u529f");
                    // Announces the new VIN to any receiver registered for this action.
                    sendBroadcast(new Intent("BROADCAST_EDIT_VIN_SUCCESS"));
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

    /**
     * Back always closes the screen, and the two rows open screens that depend on the loaded
     * customer record.
     */
    @OnClick({R.id.ll_back, R.id.ll_card, R.id.ll_revisit_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_card:
                if (customerInfo == null)
                    break;
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_CAR_ID", carID);
                intent.putExtra("INTENT_TYPE", CardCouponsActivity.TypeEnum.MEMBER_INFO);
                // The card screen gets the car ID, the user ID and a type marking that it was
                // opened from this screen.
                intent.putExtra("INTENT_USER_ID", customerInfo.getUserID());
                startActivity(intent);
                break;
            case R.id.ll_revisit_record:
                if (customerInfo == null)
                    break;
                Intent intent1 = new Intent(mContext, RevisitRecordActivity.class);
                // Passes the whole customer record as one extra rather than separate IDs.
                intent1.putExtra("customerInfo", customerInfo);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Receives the picked driving licence image and runs OCR on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS and REQUEST_CODE_SELECT are the result and request codes the image
        // picker uses here; any other combination is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null)
                return;
            if (requestCode == REQUEST_CODE_SELECT) {
                // Reads the selection list the picker returns under this key; only the first
                // entry's path goes to OCR.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String path = images.get(0).path;
                ocr_vehicle(path);
            }

        }

    }

}
