/*
 * Shows one day's wash work as three pages of MyWashInnerFragment in a tabbed ViewPager, with that
 * day as the title. Broadcasts from other screens set the title date and the page, and tapping the
 * title sends the date to the calendar tab. With wash power, the scan button lets the user pick a
 * photo, which is recognised through HttpRequest. After the plate number is confirmed or typed in,
 * the flow opens wash billing for the returned user. Views are bound in onCreateView, so initView
 * and initListener run only afterwards, in onActivityCreated.
 */
package com.galremex.automobile.fragment.wash;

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
import com.galremex.automobile.activity.representative.InputPlatNoActivity;
import com.galremex.automobile.activity.wash.WashDetailBillingActivity;
import com.galremex.automobile.app.BaseFragment;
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
 * 洗车：洗车接待、洗车、完成三个列表页签（MyWashInnerFragment），标题为所看日期，
 * 点击标题切到工作日历；有洗车权限时可扫车牌接车。
 */
public class WashFragment extends BaseFragment {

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

    Unbinder unbinder;

    private HeaderChangeOrgView headerChangeOrgView;//切换组织

    /**
     * Request code shared by the plate confirm screen and the manual input screen, so
     * onActivityResult treats both results alike.
     */
    private static final int REQ_SCAN = 272;

    /**
     * Holds the last picked images; only the first path is sent to recognition.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wash, null);
        // The unbinder is kept so onDestroyView can clear the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These are the three actions that handleReceiver below acts on.
        registerReceiver(new String[]{"BROADCAST_WASH_CALENDAR_LOOK_DETAIL",
                "BROADCAST_WASH_DISPATCHING_SUCCESS",
                "BROADCAST_WASH_DRY_COMPLETE_SUCCESS"});

        initView();
        // initListener uses headerChangeOrgView, which initView creates, so this order must stay.
        initListener();
    }

    private void initView() {
        //扫码接车权限
        if (PowerUtil.getInstance().washPower()) {
            // Without the power the button keeps its layout state, and onViewClicked checks the
            // power again on every click.
            llRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.icon_scan);
        }

        // The down arrow next to the title signals that tapping it leads to the calendar.
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvTitle.setCompoundDrawablePadding(4);
        // The title starts at today's date; handleReceiver may later replace it with another day.
        tvTitle.setText(DateUtil.now_yyyy_MM_dd());

        // The child fragment manager ties the three pages to this fragment's lifecycle.
        vp.setAdapter(new WashFragmentAdapter(getChildFragmentManager()));
        // All three pages stay alive, so each keeps its list and its broadcasts.
        vp.setOffscreenPageLimit(3);
        // TabLayout takes its tab labels from the adapter's getPageTitle.
        tab.setupWithViewPager(vp);

        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    private void initListener() {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize organize) {
                //切换组织
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", organize.getOrganizeID());
                // The organize ID goes out as a broadcast for every receiver of
                // BROADCAST_CHANGE_ORGANIZE; this fragment itself does not register for that
                // action.
                mContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (null == intent || TextUtils.isEmpty(intent.getAction()))
            return;

        String action = intent.getAction();
        // Page indexes follow the adapter titles: 0 洗车接待, 1 洗车, 2 完成.
        if ("BROADCAST_WASH_CALENDAR_LOOK_DETAIL".equals(action)) {
            // Looking at a day's detail from the calendar puts that day in the title and opens the
            // done page; a missing date extra leaves the title empty.
            tvTitle.setText(intent.getStringExtra("date"));
            vp.setCurrentItem(2);
        }
        if ("BROADCAST_WASH_DISPATCHING_SUCCESS".equals(action)) {
            // After dispatching, the title goes back to today and the wash page opens.
            tvTitle.setText(DateUtil.now_yyyy_MM_dd());
            vp.setCurrentItem(1);
        }
        if ("BROADCAST_WASH_DRY_COMPLETE_SUCCESS".equals(action)) {
            // A finished drying sets the title back to today and opens the done page.
            tvTitle.setText(DateUtil.now_yyyy_MM_dd());
            vp.setCurrentItem(2);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ActivityCollector.finishAllExceptHome();
                break;

            case R.id.ll_right:
                // A click without wash power does nothing, even if the button is visible.
                if (!PowerUtil.getInstance().washPower())
                    return;
                initImagePickerSingle(false);
                // picOne opens the picker; onActivityResult expects the picked image under
                // REQUEST_CODE_SELECT.
                picOne();
                break;

            case R.id.tv_title:
                // 切到工作日历页签，并把标题日期交给日历
                Intent intent = new Intent("BROADCAST_CHANGE_TAB");
                intent.putExtra("page", 2);
                mActivity.sendBroadcast(intent);

                Intent dateIntent = new Intent("BROADCAST_CHANGE_CALENDAR_DATE");
                // The calendar receives whatever date the title shows, which is today or a day set
                // by a detail broadcast. The tab switch is sent before the date.
                dateIntent.putExtra("date", tvTitle.getText().toString());
                mActivity.sendBroadcast(dateIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择图片后识别车牌
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            // Only the first picked image is recognised.
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            ocr_vehicle_plate(images.get(0).path);
        }

        //确认车牌后进入洗车接车
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SCAN && data != null) {
            // The confirm screen and the input screen both return the plate's user as userInfo.
            M_User user = (M_User) data.getSerializableExtra("userInfo");
            Intent intent = new Intent(mContext, WashDetailBillingActivity.class);
            intent.putExtra("INTENT_M_USER", user);
            // The billing screen gets first-visit status as a boolean: isFirst 1 gives true, while
            // 0 or any other value gives false.
            intent.putExtra("INTENT_IS_FIRST", user.getIsFirst() == 1);
            startActivity(intent);
        }
    }

    /**
     * Recognises the plate in the image at path. A progress dialog shows between onStart and
     * onFinish. A usable number goes to the confirm screen together with the image, and a failed
     * call opens manual input; both come back under REQ_SCAN.
     */
    private void ocr_vehicle_plate(final String path) {
        HttpRequest.ocr_vehicle_plate(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object datas) {
                String plateNum = (String) datas;
                // A result of two characters or fewer is taken as wrong: for example "AB" (length
                // 2) only shows a toast, while "AB123" goes on to confirmation.
                if (StringUtils.isBlank(plateNum) || plateNum.length() <= 2) {
                    ToastUtil.showMessage("识别出的车牌号有误");
                } else {
                    Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                    intent.putExtra("INTENT_PLATE_NUM", plateNum);
                    intent.putExtra("INTENT_IMG_PATH", path);
                    // Started for result, so the confirmed user comes back in onActivityResult.
                    startActivityForResult(intent, REQ_SCAN);
                }
            }

            @Override
            public void onFailed() {
                //识别失败时手动输入车牌
                Intent intent = new Intent(mActivity, InputPlatNoActivity.class);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog that onStart showed.
                dismissPd();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views and click listeners bound in onCreateView; a second unbind would throw.
        unbinder.unbind();
    }

    class WashFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The titles fix both the page count and the tab labels, and their order matches the page
         * indexes used in handleReceiver.
         */
        private String[] titles = {"洗车接待", "洗车", "完成"};

        public WashFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // MyWashInnerFragment picks its list by "page_position": 0 接待, 1 洗车, 2 完成.
            MyWashInnerFragment fragment = new MyWashInnerFragment();
            Bundle bundle = new Bundle();
            // The position is the only argument, so a page recreated by the pager shows the same
            // list.
            bundle.putInt("page_position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Three pages, equal to the offscreen limit, so no page is destroyed while swiping.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
