/*
 * Hosts the sales home screen: a title bar over one container that shows either the plate-entry
 * fragment or the sales-records fragment. The sell permission, read once in initData, decides
 * whether the billing title, the scan button and the plate-entry fragment are offered; without it
 * only the records view appears. Tapping the title opens a chooser that swaps fragments through
 * changeContent, which hides the current one and adds or shows the target, with mContent tracking
 * the visible one. The scan button picks a photo, sends it for plate recognition, then opens a
 * confirmation or manual-entry screen whose returned user starts the bill-detail screen.
 */
package com.galremex.automobile.fragment.sell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.galremex.automobile.activity.sell.SellDetailBillActivity;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.fragment.InputPlateNoFragment;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *  销售首页
 * */

public class SellFragment extends BaseFragment
{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fragment_content)
    FrameLayout frameContent;
    /**
     * The fragment currently shown in fragment_content; changeContent and the title chooser
     * compare against it by reference, so it is always one of the two fragments below.
     */
    private Fragment mContent;
    private InputPlateNoFragment inputPlateNoFragment; // 输入车牌号
    private SellRecordsFragment sellRecordsFragment;     //销售记录
    /**
     * Titles offered by the chooser, in order; the billing title is first only with sell power and
     * the records title is always added last, so the list holds one or two entries.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Set once in initData; it drives the title list, the scan button and which fragment is added
     * first.
     */
    private boolean hasPower=false;

    @BindView(R.id.ll_right)
    LinearLayout llRight;
    Unbinder unbinder;
    ArrayList<ImageItem> images = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // init runs here, after onCreateView has bound the views with ButterKnife, because
        // initView writes to those views.
        init();
    }

    private void init()
    {
        // Order matters: initView reads titles and hasPower, which initData fills.
        initData();
        initView();
        initListener();
    }

    private void initListener()
    {

    }

    private void initData()
    {
        inputPlateNoFragment = new InputPlateNoFragment();
        sellRecordsFragment = new SellRecordsFragment();

        hasPower= PowerUtil.getInstance().sellPower();
        if (hasPower){
            titles.add("销售开单");
        }
        titles.add("销售记录");

        // These are the three actions handleReceiver reacts to.
        registerReceiver(new String[]{"BROADCAST_BILLING_SUCCESS", "BROADCAST_SALE_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_SELL_CALENDAR_LOOK_DETAIL"});
    }

    private void initView()
    {
        // titles always holds at least the records title, so index 0 exists; it is the billing
        // title with power and the records title without.
        tvTitle.setText(titles.get(0));
        // With one title there is nothing to choose, so the drop-down arrow drawable is removed.
        if (titles.size()==1){
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (hasPower){
            llRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.icon_scan);
        }

        // 动态添加Fragment容器
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Only the initial fragment is added; the other one is added on the first changeContent
        // call, which checks isAdded.
        transaction.add(R.id.fragment_content, hasPower?inputPlateNoFragment:sellRecordsFragment);
        transaction.commitAllowingStateLoss();
        mContent=hasPower?inputPlateNoFragment:sellRecordsFragment;
    }

    /**
     * 替换Fragment
     */
    public void changeContent(Fragment to)
    {
        // Hide-and-show keeps both fragments alive, so their views and state survive switching;
        // passing the fragment already in mContent does nothing. Any exception is printed and
        // swallowed.
        try
        {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (mContent != to)
            {
                if (!to.isAdded())
                { // 先判断是否被add过
                    transaction.hide(mContent).add(R.id.fragment_content, to).commitAllowingStateLoss();
                    // 隐藏当前的fragment，add下一个到Activity中
                } else
                {
                    transaction.hide(mContent).show(to).commitAllowingStateLoss();
                    // 隐藏当前的fragment，显示下一个
                }
                // Assigned only after the commit is queued, so mContent names the fragment that
                // will be visible.
                mContent = to;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for the back area, the scan area and the title; ButterKnife routes all
     * three here and the view id picks the branch.
     */
    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_title})
    public void Onclick(View view)
    {
        switch (view.getId()){
            case R.id.tv_title:
                // Single-title case: no chooser opens, only the arrow is cleared.
                if (titles.size()==1){
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    return;
                }
                // The arrow points up while the chooser is open; onChoose and onCancel both set it
                // back to pointing down.
                Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                tvTitle.setCompoundDrawablePadding(4);
                CommonDialog.chooseTitleDialog(mContext,titles,new CommonDialog.ChooseTitleCallback(){
                    @Override
                    public void onChoose(String title){
                        tvTitle.setText(title);
                        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                        tvTitle.setCompoundDrawablePadding(4);
                        // Switches only when the chosen title differs from what is shown; choosing
                        // the current title just resets the arrow.
                        if ("销售开单".equals(title)){
                            if (mContent==sellRecordsFragment){
                                changeContent(inputPlateNoFragment);
                            }
                        }else {
                            if (mContent==inputPlateNoFragment){
                                changeContent(sellRecordsFragment);
                            }
                        }
                    }

                    @Override
                    public void onCancel(){
                        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                        tvTitle.setCompoundDrawablePadding(4);

                    }
                });
                break;
            case R.id.ll_back:
                ActivityCollector.finishAllExceptHome();
                break;
            case R.id.ll_right:
                // Scan button: picks one image, and the result comes back to onActivityResult as
                // request REQUEST_CODE_SELECT.
                initImagePickerSingle(false);
                picOne();
                break;

        }
    }

    /**
     * Request code shared by the confirmation screen and the manual-entry screen; both report back
     * through RESULT_OK with a user.
     */
    private static final int REQ_SCAN = 0x0110;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS with request REQUEST_CODE_SELECT is the image picker's result. The
        // first picked item's path is sent for plate recognition.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS)
        {
            if (data != null && requestCode == REQUEST_CODE_SELECT)
            {
                // The picker's result list arrives under this extra; only its first item's path is
                // used.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle_plate(images.get(0).path);
            }
        }
        // Both follow-up screens land here; the user's isFirst value becomes the boolean
        // INTENT_IS_FIRST for the bill-detail screen, e.g. isFirst 1 gives true and 0 gives false.
        if (resultCode == Activity.RESULT_OK && REQ_SCAN == requestCode)
        {
            M_User m_user = (M_User) data.getSerializableExtra("userInfo");
            if (m_user.getIsFirst() == 1)
            {
                Intent intent = new Intent(mContext, SellDetailBillActivity.class);
                intent.putExtra("INTENT_M_USER", m_user);
                intent.putExtra("INTENT_IS_FIRST", true);
                startActivity(intent);
            } else
            {
                Intent intent = new Intent(mContext, SellDetailBillActivity.class);
                intent.putExtra("INTENT_M_USER", m_user);
                intent.putExtra("INTENT_IS_FIRST", false);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the image at path for plate recognition, with a progress dialog shown from onStart
     * until onFinish.
     */
    private void ocr_vehicle_plate(final String path) {
        HttpRequest.ocr_vehicle_plate(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                String plateNum = (String) result;
                // A result must be non-blank and longer than two characters, e.g. a
                // three-character string passes while a two-character one gets a toast; the plate
                // and the image path then go to the confirmation screen.
                if (!StringUtils.isBlank(plateNum) && plateNum.length() > 2) {
                    Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                    intent.putExtra("INTENT_PLATE_NUM", plateNum);
                    intent.putExtra("INTENT_IMG_PATH", path);
                    startActivityForResult(intent, REQ_SCAN);
                } else {
                    ToastUtil.showMessage("识别出的车牌号有误");
                }
            }

            @Override
            public void onFailed() {
                // When recognition fails the user types the plate instead; that screen also
                // returns under REQ_SCAN, so onActivityResult treats both paths alike.
                Intent intent = new Intent(mActivity, InputPlatNoActivity.class);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent)
    {
        // Broadcasts without an action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) return;
        // After a bill or a balance commit the records view is shown and the title is changed to
        // match it.
        if ("BROADCAST_BILLING_SUCCESS".equals(intent.getAction()))
        {
            tvTitle.setText("销售记录");
            if (mContent==inputPlateNoFragment){
                changeContent(sellRecordsFragment);
            }
        } else if ("BROADCAST_SALE_COMMIT_BALANCE_SUCCESS".equals(intent.getAction()))
        {
            tvTitle.setText("销售记录");
            if (mContent==inputPlateNoFragment){
                changeContent(sellRecordsFragment);
            }
        } else if ("BROADCAST_SELL_CALENDAR_LOOK_DETAIL".equals(intent.getAction()))
        {
            // A calendar pick acts only while plate entry is shown.
            if (mContent == inputPlateNoFragment)
            {
                // Arguments are attached only before the records fragment is first added: item 1
                // selects its second tab and day is passed on to each tab page. Once it is added,
                // its own receiver for the same broadcast switches tabs instead.
                if (!sellRecordsFragment.isAdded())
                {
                    String day = intent.getStringExtra("date");
                    Bundle bundle = new Bundle();
                    bundle.putInt("item", 1);
                    bundle.putString("day", day);
                    sellRecordsFragment.setArguments(bundle);
                }
                tvTitle.setText("销售记录");
                if (mContent==inputPlateNoFragment){
                    changeContent(sellRecordsFragment);
                }
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so nothing may touch tvTitle and the
        // others until onCreateView binds again.
        unbinder.unbind();
    }
}
