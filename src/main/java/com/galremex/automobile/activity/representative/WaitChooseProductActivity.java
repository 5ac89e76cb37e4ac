/*
 * Shows the parts of an appointment that still need a replacement product picked, lets the user
 * pick one per row, and returns the completed list to the caller. initData reads the appointment
 * id, car id and an optional product list from the launching intent, then requests the car's brand
 * info for the header and the appointment's product list for the adapter. A row's choose action
 * opens ChooseReplacelProductActivity for result, and onActivityResult writes the pick back into
 * the row saved in choosePos. Submit is refused while any row lacks a pick; otherwise returnRes
 * merges the rows with the network list and finishes with RESULT_OK. The ask button looks up or
 * creates a group chat for the appointment.
 */
package com.galremex.automobile.activity.representative;

import android.content.ComponentName;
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
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.adapter.representative.WaitChooseProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.model.apimodel.APIM_ProductList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待选择商品（选择替换件）
 */
public class WaitChooseProductActivity extends BaseActivity {

    /**
     * Extra keys the caller uses: the appointment id, and a Serializable list of M_Product parents
     * that takes priority over the network list when it is non-empty.
     */
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public static final String INTENT_PRODUCT_LIST = "INTENT_PRODUCT_LIST";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.lv)
    ListView lv;

    private HeaderAutoBaseView headerAutoBaseView;
    private String appointID;// 预约单ID
    private String carID;// 车辆ID
    private List<M_Product> virtualProductParentList;//虚拟母件集合
    private List<M_Product> netVirtualProductParentList;//从网络获取 虚拟母件集合

    private WaitChooseProductAdapter mAdapter;
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the chooser's reply.
     */
    private static final int REQ_CHOOSE = 0x110;
    /**
     * Must be set before the chooser starts, since the returned product is applied to this index.
     */
    private int choosePos;//当前行
    /**
     * Filled by get_IMGroupID or by a successful group creation, and read by goToChat.
     */
    private String groupID ;//群聊ID

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wait_choose_product);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        // Null or empty when the caller passed no list; get_choose_productList then falls back to
        // the network list.
        virtualProductParentList = (List<M_Product>) getIntent().getSerializableExtra(INTENT_PRODUCT_LIST);
        carID = getIntent().getStringExtra("INTENT_CAR_ID");
        // The adapter starts empty and is filled only when get_choose_productList succeeds; it
        // must exist before initListener registers the choose listener on it.
        mAdapter = new WaitChooseProductAdapter(mContext,new ArrayList<M_Product>());
        lv.setAdapter(mAdapter);
        get_car_brandInfo();
        // The two requests feed separate state: the first only the header, the second only the
        // adapter and netVirtualProductParentList.
        get_choose_productList();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("待选择商品");
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.showRightArrow(false);
    }

    @Override
    public void initListener() {
        mAdapter.setOnChooseListener(new WaitChooseProductAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position, M_Product replaceProduct) {
                // Saved before launching the chooser so onActivityResult can match the reply to
                // this row.
                choosePos = position;
                Intent intent = new Intent(mContext, ChooseReplacelProductActivity.class);
                intent.putExtra("INTENT_APPOINT_ID",appointID);
                intent.putExtra("INTENT_M_PRODUCT",replaceProduct);
                startActivityForResult(intent,REQ_CHOOSE);
            }
        });
    }

    /**
     * 获取汽车品牌信息
     */
    private void get_car_brandInfo() {
        RepairManageLogic.get_car_brandInfo(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_CarInfo apim = (APIM_CarInfo) obj;
                headerAutoBaseView.setData(apim.getCarBrandInfo());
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
     * 获取 子件列表
     */
    private void get_choose_productList(){
        RepairManageLogic.get_choose_productList(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_ProductList apim = (APIM_ProductList) obj;
                // Stored even when the passed-in list is shown, because returnRes compares rows
                // against it position by position.
                netVirtualProductParentList = apim.getProductList();
                //界面有传参时，优先使用传入数据
                if(!ListUtils.isEmpty(virtualProductParentList)){
                    mAdapter.setData(virtualProductParentList);
                }else {
                    mAdapter.setData(netVirtualProductParentList);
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
     * 获取 群聊ID
     */
    private void get_IMGroupID(){
        RepairManageLogic.get_IMGroupID(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult res = (CommonResult) obj;
                groupID = res.getGroupID();
                if(StringUtils.isBlank(groupID)){//群聊为空，创建群聊
                    // Confirming starts a chain: admission_user_appoint_info fetches the plate
                    // number, IM_autoCreateGroup then creates the group and opens the chat.
                    CommonDialog.showYesOrNoDialog(mContext, "确认创建群聊？", "取消", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            admission_user_appoint_info();
                        }
                    }, null);
                }else {//群聊不为空，直接去群聊页面
                    CommonDialog.showYesOrNoDialog(mContext, "当前客户已有群聊，是否加入？", "取消", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            goToChat();
                        }
                    }, null);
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
     * IM创建群聊
     * @param carNum 车牌号
     */
    private void IM_autoCreateGroup(final String carNum) {
        // Only the appointment id is sent; carNum is used only in the failure broadcast.
        PublicManageLogic.IM_autoCreateGroup(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult rs = (CommonResult) obj;
                if (rs.getStatus() == 1) {//创建成功，发广播并跳转到群聊界面
                    Intent intent = new Intent("BROADCAST_CREATE_GROUP_SUCCESS");
                    sendBroadcast(intent);
                    // Set before goToChat, which opens the chat for whatever groupID holds at that
                    // moment.
                    groupID = rs.getGroupID();
                    goToChat();
                } else {//创建失败，发广播
                    Intent intent = new Intent("BROADCAST_CREATE_GROUP_FAIL");
                    intent.putExtra("plateNo", carNum);
                    // The failure broadcast is explicit, addressed by component to the
                    // IMFailReceiver class, and carries the plate number under plateNo.
                    intent.setComponent(new ComponentName("com.galremex.automobile",
                            "com.galremex.automobile.Receiver.IMFailReceiver"));
                    sendBroadcast(intent);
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

    //打开群聊页面
    private void goToChat(){
        // Callers set groupID first, either from the lookup or from a successful creation.
        ChatActivity.startGroupChat(mContext, groupID);
    }
    //获取车牌
    private void admission_user_appoint_info() {
        RepairManageLogic.admission_user_appoint_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_AppointInfo apim = (APIM_AppointInfo) obj;
                String carNum = apim.getAppointInfo().getPlateNumber();
                // A blank plate number ends the chain here, so no group is created.
                if (StringUtil.isBlank(carNum)) {
                    ToastUtil.showMessage("获取车牌号失败");
                } else {
                    IM_autoCreateGroup(carNum);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // WaitChooseProductActivity_ViewBinding; those fields stay null until this call has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_ask, R.id.ll_right,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_ask://询问
                get_IMGroupID();
                break;
            case R.id.ll_right:
                break;
            case R.id.tv_submit://提交
                // One row without a pick blocks submission and shows the prompt. With an empty
                // adapter the loop runs zero times and submission goes ahead.
                boolean hasUnchosen = false;
                for(M_Product readyChoose : mAdapter.getData()){
                    if(readyChoose.getChoosedProduct() == null){
                        hasUnchosen = true;
                    }else {
                        readyChoose.getChoosedProduct().getIsRecommend();
                    }
                }
                if(hasUnchosen){
                    ToastUtil.showMessage("请选择待选商品");
                    return;
                }
                // returnRes relies on this check, because it reads every row's chosen product
                // without a null test.
                returnRes();
                break;
        }
    }

    private void returnRes(){
        // The merge runs only when the network list is non-empty and has the same length as the
        // adapter. Then a row is replaced by the network row at the same index when both picked
        // the same product ID. Example: three rows each, and row 1's pick has the same ID as
        // network row 1's pick, so slot 1 then holds the network object with its other fields.
        for(int i = 0 ; i < mAdapter.getCount();i++){
            M_Product item  = mAdapter.getItem(i);//当前数据
            if(!ListUtils.isEmpty(netVirtualProductParentList) && netVirtualProductParentList.size() == mAdapter.getCount()){//保持和网络集合数据一致
                M_Product netItem = netVirtualProductParentList.get(i);//网络数据
                // netItem's pick is tested for null first; item's pick is non-null because
                // submission already required it.
                if(netItem.getChoosedProduct() != null && item.getChoosedProduct().getProductID().equals(netItem.getChoosedProduct().getProductID())){
                    mAdapter.getData().set(i,netItem);
                }
            }
        }
        // Runs after the merge, so rows swapped in from the network list are marked as well.
        for(M_Product item : mAdapter.getData()){//标记 isAdapter
            item.getChoosedProduct().setIsAdapter(1);
        }
        Intent intent = new Intent();
        // The caller reads the list back under the virtualProductParentList key.
        intent.putExtra("virtualProductParentList",(Serializable)mAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and REQ_CHOOSE must match; a cancelled chooser leaves the row
        // unchanged.
        if(resultCode == RESULT_OK && requestCode == REQ_CHOOSE){
            M_Product repairProduct = (M_Product)data.getSerializableExtra("replaceProduct");
            // Only the row saved in choosePos when the chooser was opened is updated and
            // refreshed.
            M_Product item = mAdapter.getItem(choosePos);
            item.setChoosedProduct(repairProduct);
            mAdapter.refreshOneRecord(item,choosePos);
        }
    }
}
