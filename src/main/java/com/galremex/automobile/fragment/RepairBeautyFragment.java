/*
 * Shows a three-page tab pager of MyCustomerInnerFragment pages, each given its index under
 * "page_position", below a header with an organization switcher and a date title. Broadcasts
 * received in handleReceiver move the pager to a page or rebuild the whole screen. Tapping the
 * right header area opens a single-image picker. The chosen photo goes to plate OCR: a plate that
 * reads well opens ScanPlateNumActivity, and a failed read opens InputPlatNoActivity. Both return
 * an M_User under REQ_SCAN, and that user is routed to the online order list or to the customer
 * bill detail screen.
 */
package com.galremex.automobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.activity.order.OnlineOrderListActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.activity.representative.InputPlatNoActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.HeaderChangeOrgView;

import java.util.ArrayList;

/**
 * @Description:汽车维修&汽车美容
 */
public class RepairBeautyFragment extends BaseFragment {

    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;

    /**
     * Stays -1 until initData reads the launching intent, which yields 0 when the intent has no
     * "page_position" extra.
     */
    private int page_position = -1;

    private RepairBeautyFragmentAdapter adapter;

    private HeaderChangeOrgView headerChangeOrgView;//切换组织

    /**
     * Both plate screens are started with this code, so a scanned plate and a typed plate reach
     * the same branch of onActivityResult.
     */
    private static final int REQ_SCAN = 272;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wash, null);
        // The Unbinder is kept so onDestroyView can drop the view references and click listeners
        // bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each action listed here is matched in handleReceiver.
        registerReceiver(new String[]{"BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL"
                ,"BROADCAST_RECEIVE_SUCCESS"//登录成功广播，切换角色岗位
                , "BROADCAST_CHANGE_POST_CLASS"//切换岗位类型，汽车维修，汽车美容
                , "BROADCAST_DISPATCH_PERSON_SUCCESS"//派工
                , "BROADCAST_FINISH_REPAIR"//维修完成
        });

        // Runs here rather than in onCreateView because initData reads mActivity's intent and the
        // views must already be bound.
        init();
    }

    /**
     * The order matters: initView needs page_position from initData, and initListener needs the
     * headerChangeOrgView that initView creates, or it would throw a NullPointerException.
     */
    private void init(){
        initData();
        initView();
        initListener();
    }

    private void initData(){
        Intent intent = mActivity.getIntent();
        page_position = intent.getIntExtra("page_position", 0);
    }

    private void initView(){
        // llRight is made visible in every case, and only the scan icon depends on the module type
        // and the matching power check.
        llRight.setVisibility(View.VISIBLE);

        //判断扫码权限
        if (AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR) {
            if (PowerUtil.getInstance().repairPower()) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.mipmap.icon_scan);
            }
        } else if (AppApplication.getApp().moduleType == Constants.MODULE_TYPE.BEAUTY) {
            if (PowerUtil.getInstance().beautyPower()) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.mipmap.icon_scan);
            }
        }

        Drawable drawable= getResources().getDrawable(R.mipmap.arrow_down);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvTitle.setCompoundDrawablePadding(4);
        // The title starts as today's date with a down arrow drawn on its right.
        tvTitle.setText(DateUtil.now_yyyy_MM_dd());

        adapter = new RepairBeautyFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // With three pages and a limit of 3, all pages stay alive, so switching tabs does not
        // rebuild them.
        vp.setOffscreenPageLimit(3);
        // The page is chosen before setupWithViewPager so the tab strip selects the same page when
        // it attaches.
        vp.setCurrentItem(page_position);
        tab.setupWithViewPager(vp);

        //切换组织
        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    private void initListener(){
        // A chosen organization is only passed on as a BROADCAST_CHANGE_ORGANIZE broadcast
        // carrying its ID, and this fragment does not register for that action.
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize organize) {
                //切换组织
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", organize.getOrganizeID());
                mContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts that are null or have no action are ignored.
        if(null == intent || TextUtils.isEmpty(intent.getAction()))
            return;

        String action = intent.getAction();

        if("BROADCAST_CHANGE_POST_CLASS".equals(action)){
            // Rebuilds the adapter, scan icon, title and header view, so the pager goes back to
            // the page from the launching intent and the title goes back to today's date.
            init();
        }

        // A date from the calendar replaces the title, and the pager moves to index 2, the third
        // tab.
        if("BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL".equals(action)){
            String date = intent.getStringExtra("date");
            tvTitle.setText(date);
            vp.setCurrentItem(2);
        }

        if("BROADCAST_DISPATCH_PERSON_SUCCESS".equals(action)){
            vp.setCurrentItem(1);
        }

        if("BROADCAST_FINISH_REPAIR".equals(action)){
            vp.setCurrentItem(2);
        }
    }

    /**
     * A single handler serves the back button, the right header area and the title, and the
     * binding class wires all three.
     */
    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_title})
    public void Onclick(View view){
        int id = view.getId();
        switch (id){
            case R.id.ll_back:
                ActivityCollector.finishAllExceptHome();
                break;

            case R.id.ll_right:
                // The picker is set up for one image before picOne opens it, and the result comes
                // back with REQUEST_CODE_SELECT.
                initImagePickerSingle(false);
                picOne();
                break;

            case R.id.tv_title:
                // Tapping the title sends two broadcasts: one asks for page 2, and the other
                // passes the date shown in the title, such as "2020-01-05" from the same text.
                Intent intent = new Intent("BROADCAST_CHANGE_TAB");
                intent.putExtra("page", 2);
                mActivity.sendBroadcast(intent);

                Intent intent1_ = new Intent("BROADCAST_CHANGE_CALENDAR_DATE");
                intent1_.putExtra("date", tvTitle.getText().toString());
                mActivity.sendBroadcast(intent1_);
                break;
        }
    }

    /**
     * Holds the most recent picker result.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CODE_ITEMS and REQUEST_CODE_SELECT are the result and request codes the image
        // picker flow uses here. Only the first chosen image is used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null
                && requestCode == REQUEST_CODE_SELECT) {
            //添加图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//这个是缩放压缩后的图片
            // Expects at least one item in the result list.
            String path = images.get(0).path;
            ocr_vehicle_plate(path);
        }

        // Reached after either plate screen returns RESULT_OK, and the returned data must carry an
        // M_User under "userInfo".
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SCAN) {
            M_User mUser = (M_User) data.getSerializableExtra("userInfo");

            // An online flag of "1" opens the online order list with order_type 2, or 1 when the
            // module is REPAIR. For example, BEAUTY gives 2.
            if("1".equals(mUser.getOnlineFlag()))
            {
                Intent intent = new Intent(mContext, OnlineOrderListActivity.class);
                intent.putExtra("INTENT_M_USER", mUser);
                int order_type = 2;
                if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR)
                    order_type = 1;

                intent.putExtra("INTENT_TYPE", order_type);
                startActivity(intent);
            }
            else
            {
                // A user with isFirst == 1 is sent with INTENT_IS_FIRST true. Any other value
                // sends false, and both open the same detail screen.
                if(mUser.getIsFirst() == 1)
                {
                    //如果是新客户需跳客户详情页面
                    Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                    intent.putExtra("INTENT_M_USER", mUser);
                    intent.putExtra("INTENT_IS_FIRST", true);
                    startActivity(intent);
                } else {
                    //跳客户详情页面,并填充
                    Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                    intent.putExtra("INTENT_M_USER", mUser);
                    intent.putExtra("INTENT_IS_FIRST", false);
                    startActivity(intent);
                }
            }
        }
    }

    //-----------------------------------------------------------OCR识别 begin----------------------------------------------------------/

    private void ocr_vehicle_plate(final String path) {
        // The progress dialog is shown in onStart and hidden in onFinish, whatever the outcome.
        HttpRequest.ocr_vehicle_plate(mContext, path, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object datas) {

                String plateNum = (String) datas;
                // A result of two characters or fewer, such as "A1", is rejected with a toast,
                // while "ABC123" opens the confirm screen with the plate and the image path.
                if (StringUtils.isBlank(plateNum) || plateNum.length() <= 2) {
                    ToastUtil.showMessage("识别出的车牌号有误");
                } else {
                    Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                    intent.putExtra("INTENT_PLATE_NUM", plateNum);
                    intent.putExtra("INTENT_IMG_PATH", path);
                    startActivityForResult(intent, REQ_SCAN);
                }
            }

            @Override
            public void onFailed() {
                // When OCR fails, the user is sent to manual plate entry under the same REQ_SCAN
                // code.
                Intent intent = new Intent(mActivity, InputPlatNoActivity.class);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    //-----------------------------------------------------------OCR识别 end----------------------------------------------------------/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so the destroyed view is no longer
        // referenced.
        unbinder.unbind();
    }

    /**
     * Pages come from a fixed title array, and each page is a MyCustomerInnerFragment told its
     * position.
     */
    class RepairBeautyFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The length of this array sets the page count, and each page title is read from it by
         * index.
         */
        private String[] titles = {"排班", "正在维修", "维修完成"};

        MyCustomerInnerFragment myCustomerInnerFragment;

        public RepairBeautyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter keeps fragments it has made per position, so this normally runs
            // once for each page. The field holds only the page created last.
            myCustomerInnerFragment = new MyCustomerInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_position", position);
            myCustomerInnerFragment.setArguments(bundle);

            return myCustomerInnerFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
