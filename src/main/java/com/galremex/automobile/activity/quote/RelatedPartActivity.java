/*
 * Shows one part's details, its diagram and the parts related to it, and lets the user change
 * quantities on a per-plate selection list kept in preferences. initData reads the part, car, user
 * and identity from the intent and restores the saved total and list. initView fills the labels
 * and starts two SDK queries whose callbacks switch to the UI thread before touching views. Both
 * quantity listeners update the total and the stored list, then broadcast a change, and
 * handleReceiver reloads everything from preferences on that broadcast. The stored data is what
 * keeps the counters, the related list and other screens in step, and a successful-inquiry
 * broadcast closes this screen.
 */
package com.galremex.automobile.activity.quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.mj.sdk.bean.CarInfo;
import com.mj.sdk.bean.RelatedPartsRequesParams;
import com.mj.sdk.callback.QueryCallBack;
import com.mj.sdk.service.MJSdkService;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.quote.RelatedPartsAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.model.QueryPartsResult;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMNumView;
import com.galremex.automobile.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联配件
 */
public class RelatedPartActivity extends BaseActivity
{
    /**
     * Intent extra keys; the same keys are reused when starting the list and inquiry screens.
     */
    public static final String INTENT_PART_BEAN = "INTENT_PART_BEAN";
    public static final String INTENT_CAR_INFO = "INTENT_CAR_INFO";
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";
    public static final String INTENT_AUTOIDENTITY = "INTENT_AUTOIDENTITY";

    @BindView(R.id.lh_tv_title) TextView lhTvTitle;
    @BindView(R.id.img_detail) ZoomImageView zoomImageView;
    @BindView(R.id.tv_standardPartName) TextView tvStandardPartName;
    @BindView(R.id.tv_partNumber) TextView tvPartNumber;
    @BindView(R.id.tv_partPrice) TextView tvPartPrice;
    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.tv_quantity) TextView tvQuantity;
    @BindView(R.id.rtv_number) RoundTextView rtvNumber;

    @BindView(R.id.lv_part) FixedListView lvPart;

    @BindView(R.id.pmnv_num) PMNumView pmnvNum;

    /**
     * The part whose details and counter are shown; its number field holds the current chosen
     * quantity.
     */
    private PartBean bean; //选中的配件
    private CarInfo carInfo;
    private M_User mUser;
    private M_AutoIdentity autoIdentity;

    /**
     * beanList mirrors the selection list stored under plate number + "selected", each entry
     * carrying its quantity; partBeanList holds the related parts from the query, minus the shown
     * part.
     */
    private List<PartBean> beanList = new ArrayList<>();
    private List<PartBean> partBeanList = new ArrayList<>();

    private RelatedPartsAdapter adapter;

    /**
     * Running total of all selected quantities, stored as an int under the plate number alone;
     * each counter step changes it by one.
     */
    private int count; //配件列表已有的配件数量

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_related_parts);
    }

    @Override
    public void initData() {
        // The adapter starts empty and is attached before the query, so the later setData only
        // swaps its contents.
        adapter = new RelatedPartsAdapter(mContext, new ArrayList<PartBean>());
        lvPart.setAdapter(adapter);

        //获取传递过来的数据
        Intent intent = getIntent();
        this.bean = intent.getParcelableExtra(INTENT_PART_BEAN);
        this.carInfo = intent.getParcelableExtra(INTENT_CAR_INFO);
        this.mUser = (M_User) intent.getSerializableExtra(INTENT_USER_INFO);
        this.autoIdentity = (M_AutoIdentity) intent.getSerializableExtra(INTENT_AUTOIDENTITY);

        // mUser must be in the intent: its plate number keys both the stored total and the stored
        // list.
        this.count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(),0);

        // The list key is the plate number plus "selected", kept apart from the total's key, which
        // is the plate number alone.
        beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber()+"selected");

        //改变选中配件的数量
        boolean flag = false;
        // Copies the saved quantity of the shown part into both the counter and bean, so bean's
        // number matches the list before initView uses it. When the part is not listed, the
        // counter shows 0 and bean keeps the number the intent carried.
        for (PartBean b: beanList){
            if (this.bean.getPartNumber().equals(b.getPartNumber())){
                pmnvNum.setText(String.valueOf(b.getNumber()));
                this.bean.setNumber(b.getNumber());
                flag = true;
                break;
            }
        }
        if (!flag){
            pmnvNum.setText("0");
        }

        //注册广播
        registerReceiver(new String[]{ "BROADCAST_CHANGE_SELECT_PART",
                "BROADCAST_INITIATE_INQUIRY_SUCCESS",
                "BROADCAST_CHANGE_SELECTED_PART"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("配件详情");

        tvStandardPartName.setText(bean.getStandardPartName());
        tvPartNumber.setText("OE号: "+ bean.getPartNumber());
        tvPartPrice.setText(bean.getPartPrice());
        tvNumber.setText("编号：" + bean.getPartRefOnImage());

        //查询示意图
        getEPCImg(bean.getImage(),carInfo.getPrefix());
        queryRelatedParts(bean.getImage());

        //设置默认的选中数量为0
        pmnvNum.setMinNum(0);
        // The counter runs from 0 to 10, starts at the restored quantity, and decrease starts
        // disabled when that quantity is 0.
        pmnvNum.setMaxNum(10);
        // Starts the counter at the quantity restored in initData.
        pmnvNum.setDefaultNum(bean.getNumber());
        if (bean.getNumber() <= 0) {
            pmnvNum.setDecreaseDisable();
        }
        // Draws the total from the count loaded in initData.
        updateNumber(); //更新选中配件的数量
    }

    @Override
    public void initListener() {
        //当前配件数量选择监听
        pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            // The direction comes from comparing the new value with bean's stored number. For
            // example, with bean at 2 and the counter at 3, count rises by one. An unchanged value
            // returns early, with nothing saved or broadcast.
            @Override
            public void onNumChanged(int num) {
                //选中总数量的变化
                if (num > bean.getNumber()){ //当前配件数量增加
                    count ++;
                }else if (num < bean.getNumber()){ //当前配件数量减少
                    count --;
                }else{ //没变化
                    return;
                }
                //缓存配件总数
                PreferencesHelper.setSettingInt(mUser.getPlateNumber(),count);

                //配件列表已有该配件，更新数量值
                boolean flag = true;
                // Finds the shown part in the list by part number. A quantity of 0 removes the
                // entry; any other quantity is written to both the entry and bean.
                for (int i = 0; i < beanList.size(); i++) {
                    PartBean b = beanList.get(i);
                    if (b.getPartNumber().equals(bean.getPartNumber())){
                        flag = false;
                        if (num == 0){
                            beanList.remove(i);
                            bean.setNumber(num);
                        }else{
                            beanList.get(i).setNumber(num);
                            bean.setNumber(num);
                        }
                        break;
                    }
                }
                //配件列表没有该配件，设置该配件
                if (flag){
                    bean.setNumber(1);
                    beanList.add(bean);
                }

                //更新配件列表的数据
                if (beanList.size() > 0) {
                    PreferencesHelper.setDataList(mUser.getPlateNumber()+"selected", beanList);
                } else {
                    PreferencesHelper.clearData(mUser.getPlateNumber()+"selected");
                }
                //通知更新
                sendBroadcast(new Intent("BROADCAST_CHANGE_SELECT_PART"));
            }
        });

        //关联配件数量选择监听
        adapter.setOnNumChangeListener(new RelatedPartsAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(boolean isAdd, int po) {
                //选中总数量的变化
                if (isAdd){ //选中配件数量增加
                    count ++;
                }else{ //选中配件数量减少
                    count --;
                }
                //缓存配件总数
                PreferencesHelper.setSettingInt(mUser.getPlateNumber(),count);

                //配件列表已有该配件，更新数量值
                boolean flag = true;
                for (int i = 0; i < beanList.size(); i++) {
                    PartBean b = beanList.get(i);
                    if (adapter.getItem(po).getPartNumber().equals(b.getPartNumber())){
                        flag = false;
                        beanList.get(i).setNumber(adapter.getItem(po).getNumber());
                    }
                    //选中数量为0，该配件从缓存列表里移除
                    if (beanList.get(i).getNumber() == 0){
                        beanList.remove(i);
                    }
                }
                //配件列表没有该配件，设置该配件
                if (flag){
                    // When no entry matched, the adapter's own item object is added to the list.
                    beanList.add(adapter.getItem(po));
                }

                //更新配件列表的数据
                if (beanList.size() > 0){
                    PreferencesHelper.setDataList(mUser.getPlateNumber()+"selected", beanList);
                }else{
                    PreferencesHelper.clearData(mUser.getPlateNumber()+"selected");
                }

                //通知更新
                sendBroadcast(new Intent("BROADCAST_CHANGE_SELECT_PART"));
            }
        });
    }

    /**
     * Renders the count text with the count shown in orange between grey text. A badge shows count
     * when it is above 0, with values over 99 shown as "99+" (120 shows "99+", 0 hides the badge).
     */
    private void updateNumber(){
        //有配件在列表，则显示对应的数量
        RxTextTool.getBuilder("", mContext).append("已有") //第一段文字
                .setForegroundColor(getResources().getColor(R.color.font_black_666))
                .append(count + "件") //第二段文字
                .setForegroundColor(getResources().getColor(R.color.font_orange_ff9000))
                .append("配件在列表") //第三段文字
                .setForegroundColor(getResources().getColor(R.color.font_black_666))
                .into(tvQuantity); //需要设置的TextView
        if (count > 0){
            this.rtvNumber.setVisibility(View.VISIBLE);
            rtvNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        }else{
            this.rtvNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 查询配件示意图
     */
    private void getEPCImg(String imageName, String prefix){
        // The SDK callback may run off the UI thread, so view work is posted with runOnUiThread.
        MJSdkService.getInstance().queryPartEPCImg(imageName, prefix, new QueryCallBack() {
            @Override
            public void onSuccess(final String responseBody) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //将json转化成对象
                        try {
                            JSONObject msg = new JSONObject(responseBody);
                            //判断返回的code码是否正常，加载示意图
                            if ("0000".equals(msg.getString("code")) && !isDestroy(mActivity)) {
                                String imageInfo = msg.optString("imageInfo");
                                imageManager.loadUrlBigImage(imageInfo, zoomImageView, R.mipmap.placeholder);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                ToastUtil.showMessage("queryRelatedParts failed ! msg:" + e.getMessage());
            }
        });
    }

    /**
     * Returns true when the activity is null, finishing, or (on API 17 and later, where
     * isDestroyed exists) destroyed; older versions rely on isFinishing alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity== null ||mActivity.isFinishing()|| (Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * 获取相关配件列表
     */
    private void queryRelatedParts(String imageName){
        // The progress dialog opened here is dismissed on each path: a missing result, success and
        // failure.
        showPd();
        RelatedPartsRequesParams params = new RelatedPartsRequesParams();
        params.setImageName(imageName);
        params.setCarInfo(carInfo);

        MJSdkService.getInstance().queryRelatedParts(params, new QueryCallBack() {
            @Override
            public void onSuccess(final String responseBody) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 将json转化成对象
                        QueryPartsResult result = JsonUtil.parseJsonToBean(responseBody, QueryPartsResult.class);
                        // A null result or a null part list is treated as a failed query.
                        if (result == null || result.getPartList() == null) {
                            dismissPd();
                            ToastUtil.showMessage("queryRelatedParts failed !");
                            return;
                        }
                        partBeanList = result.getPartList();

                        //去掉当前查询配件，避免重复
                        for (int i = 0; i < partBeanList.size(); i++) {
                            if (partBeanList.get(i).getPartNumber().equals(bean.getPartNumber())){
                                partBeanList.remove(i);
                                break;
                            }
                        }

                        //设置已选的配件的数量
                        for (int i = 0; i < partBeanList.size(); i++) {
                            PartBean bean = partBeanList.get(i);

                            for (PartBean b: beanList){
                                if (b.getPartNumber().equals(bean.getPartNumber())){
                                    bean.setNumber(b.getNumber());
                                    break;
                                }
                            }
                        }
                        adapter.setData(partBeanList);
                        dismissPd();
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                dismissPd();
                e.printStackTrace();
                ToastUtil.showMessage("queryRelatedParts failed ! msg:" + e.getMessage());
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents without an action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())){
            return;
        }
        if ("BROADCAST_CHANGE_SELECT_PART".equals(intent.getAction()) ||
                "BROADCAST_CHANGE_SELECTED_PART".equals(intent.getAction())){ //配件发生变化
            //配件总数量
            count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(),0);

            //配件列表
            beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber()+"selected");

            // Each related part is reset to 0 before the lookup, so a part dropped from the list
            // elsewhere shows 0 here.
            for (int i = 0; i < partBeanList.size(); i++) {
                PartBean bean = partBeanList.get(i);

                bean.setNumber(0);
                for (PartBean b: beanList){
                    if (b.getPartNumber().equals(bean.getPartNumber())){
                        bean.setNumber(b.getNumber());
                        break;
                    }
                }
            }

            //改变选中配件的数量
            boolean flag = false;
            // Same lookup for the shown part; if it is absent, its quantity becomes 0 and the
            // counter text follows.
            for (PartBean b: beanList){
                if (this.bean.getPartNumber().equals(b.getPartNumber())){
                    this.bean.setNumber(b.getNumber());
                    flag = true;
                    break;
                }
            }
            if (!flag){
                this.bean.setNumber(0);
            }
            pmnvNum.setText(String.valueOf(this.bean.getNumber()));

            //刷新列表
            adapter.notifyDataSetChanged();

            //更新配件数量显示
            updateNumber();
        }else if ("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())){ //已提交询价
            // An inquiry was submitted from another screen, so this one closes.
            finish();
        }
    }


    /**
     * The list and inquiry buttons open their screens only when count is above 0, passing the car,
     * user and identity under the same keys; otherwise a toast asks the user to pick parts.
     */
    @OnClick({R.id.ll_back, R.id.tv_inquiry, R.id.rtv_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //后退
                finish();
                break;
            case R.id.rtv_shopping: //查看列表
                if (count > 0) {
                    Intent intent = new Intent(mContext, SelectedPartListActivity.class);
                    intent.putExtra(INTENT_CAR_INFO, carInfo);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                    // Only the list screen opens with the bottom slide-in animation.
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);//出现时动画
                }else{
                    ToastUtil.showMessage("请选择需要询价的配件");
                }
                break;
            case R.id.tv_inquiry: //发起询价
                if (count > 0) {
                    Intent intent = new Intent(mContext, InitiateInquiryActivity.class);
                    intent.putExtra(INTENT_CAR_INFO, carInfo);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                }else{
                    ToastUtil.showMessage("请选择需要询价的配件");
                }
                break;
        }
    }
}
