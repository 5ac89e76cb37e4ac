/*
 * Hosts the member-management screen, showing one of three child fragments at a time in a single
 * container. `hasPower` from `PowerUtil` decides whether the join/renew entry and the scan icon
 * are offered, and `bFromMsg` can force the to-be-perfected child at start. `mContent` tracks the
 * visible child, and `changeContent` hides it and then adds or shows the target. The child
 * switches on a choice in the title dropdown or on broadcasts. The right button starts an image
 * pick, `onActivityResult` sends the image to plate OCR, and OCR opens a confirm or manual-entry
 * screen under `REQ_SCAN`. The user that screen returns decides which member detail screen opens.
 */
package com.galremex.automobile.fragment.member;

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
import com.galremex.automobile.activity.member.MemberBillDetailActivity;
import com.galremex.automobile.activity.member.MemberDetailNotFirstActivity;
import com.galremex.automobile.activity.member.MemberDetailRenewActivity;
import com.galremex.automobile.activity.representative.InputPlatNoActivity;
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

public class MemberFragment extends BaseFragment {

    /**
     * Shared request code for both the OCR confirmation screen and the manual plate entry screen,
     * so `onActivityResult` handles either result the same way.
     */
    private static final int REQ_SCAN = 0x110;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fragment_content)
    FrameLayout frameContent;
    Unbinder unbinder;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * The child now visible in `fragment_content`; it is compared by identity, so each child must
     * stay the single instance made in `initData`.
     */
    private Fragment mContent;
    private InputPlateNoFragment inputPlateNoFragment;
    private MemberRecordsFragment memberRecordsFragment;
    private MemberToBePerfectedFragment memberToBePerfectedFragment;
    /**
     * The order matters: `initView` shows `titles.get(0)`, which matches the first child shown,
     * `"入/续会"` with `inputPlateNoFragment` when `hasPower`, otherwise `"所有会员"` with
     * `memberRecordsFragment`.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * True when the fragment is opened from a message; the to-be-perfected child is then shown
     * first, whatever `hasPower` is.
     */
    private boolean bFromMsg = false;
    private boolean hasPower = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after `onCreateView` has bound the views, since `init` writes to `tvTitle`,
        // `ivRight` and `llRight`.
        init();
    }

    /**
     * `initData` must come first because `initView` reads `titles`, `hasPower`, `bFromMsg` and the
     * child instances it fills.
     */
    private void init(){
        initData();
        initView();
        initListener();

        //注册广播
        registerReceiver(new String[]{"BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL", "BROADCAST_BILLING_SUCCESS", "BROADCAST_CHANGE_ORGANIZE"});
    }

    private void initListener(){

    }

    private void initData(){

        hasPower = PowerUtil.getInstance().memberPower();
        inputPlateNoFragment = new InputPlateNoFragment();
        memberRecordsFragment = new MemberRecordsFragment();
        memberToBePerfectedFragment = new MemberToBePerfectedFragment();

        // The fragment must be created with an arguments Bundle, or this call fails; a missing key
        // defaults to false.
        bFromMsg = getArguments().getBoolean("INTENT_FROM_MSG", false);
        if (hasPower) {
            titles.add("入/续会");
            titles.add("所有会员");
            titles.add("待完善");
        } else {
            titles.add("所有会员");
            titles.add("待完善");
        }
    }

    private void initView(){
        // A message launch overrides the first-title rule so the title matches the to-be-perfected
        // child added below.
        tvTitle.setText(bFromMsg ? "待完善" : titles.get(0));

        if (hasPower) {
            llRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.icon_scan);
        }

        // The first child is added directly rather than through `changeContent`, because
        // `mContent` is still null here and there is nothing to hide. Example: `hasPower` false
        // and `bFromMsg` false adds `memberRecordsFragment`.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.fragment_content, bFromMsg ?
                memberToBePerfectedFragment : (hasPower ? inputPlateNoFragment : memberRecordsFragment));
        ft.commitAllowingStateLoss();
        mContent = bFromMsg ?
                memberToBePerfectedFragment : (hasPower ? inputPlateNoFragment : memberRecordsFragment);
    }

    /**
     * Switches the visible child without destroying the previous one, so each child keeps its
     * state. Asking for the child already shown does nothing. Any exception is printed and
     * swallowed; if it is thrown before the assignment, `mContent` keeps its old value.
     */
    public void changeContent(Fragment to) {
        try {
            FragmentTransaction ft = getFragmentManager()
                    .beginTransaction();
            if (mContent != to) {
                // A child is added only the first time; later switches just show it again, so it
                // is never added twice to the container.
                if (!to.isAdded()) { // 先判断是否被add过
                    ft.hide(mContent).add(R.id.fragment_content, to)
                            .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    ft.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }
                // Set right after the commit is scheduled, so later identity checks see the new
                // child even before the transaction runs.
                mContent = to;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广播处理
     *
     * @param receiver  接收器
     * @param intent    意图
     */
    @Override
    protected void handleReceiver(Context receiver, Intent intent) {
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        if ("BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {//会员交费记录日历

            //如果当前不在会员记录界面，则跳转到会员记录界面
            if (mContent != memberRecordsFragment) {
                tvTitle.setText("所有会员");
                // Arguments are set only while the child is not yet added, because a support
                // `Fragment` rejects `setArguments` once it is active.
                if (!memberRecordsFragment.isAdded()) {
                    String day = intent.getStringExtra("date");
                    Bundle bundle = new Bundle();
                    bundle.putInt("item", 1);
                    bundle.putString("day", day);
                    memberRecordsFragment.setArguments(bundle);
                }

                if (mContent != memberRecordsFragment) {
                    changeContent(memberRecordsFragment);
                }
            }
        } else if ("BROADCAST_BILLING_SUCCESS".equals(intent.getAction())) {
            // A successful bill always lands on the all-members title and child, whichever child
            // was showing.
            tvTitle.setText("所有会员");
            if (mContent != memberRecordsFragment) {
                changeContent(memberRecordsFragment);
            }
        } else if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {//切换组织结构
            // A change of organization only presets arguments for children not yet added; it
            // neither switches the child nor changes the title.
            if (!memberRecordsFragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("organizeID", intent.getStringExtra("organizeID"));
                bundle.putString("organizeName", intent.getStringExtra("organizeName"));
                memberRecordsFragment.setArguments(bundle);
            }
            if (!memberToBePerfectedFragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("organizeID", intent.getStringExtra("organizeID"));
                bundle.putString("organizeName", intent.getStringExtra("organizeName"));
                memberToBePerfectedFragment.setArguments(bundle);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; `tvTitle` and the other views must not
        // be touched after this.
        unbinder.unbind();
    }

    /**
     * Holds the last picker result; only its first item is used.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_SELECT and RESULT_CODE_ITEMS are the request and result codes used for the
        // picker started by picOne. Only the first picked image is sent to OCR.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            ocr_vehicle_plate(images.get(0).path);
        }
        // data is read without a null check, so both screens started with REQ_SCAN must return a
        // userInfo extra with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SCAN){
            M_User userInfo = (M_User) data.getSerializableExtra("userInfo");
            // The user type picks the next screen: 0 opens the bill detail as a first visit, 1
            // opens the not-first detail, 2 opens renewal, and any other value opens nothing.
            switch (userInfo.getUserType()){
                case 0:
                    Intent intent1 = new Intent(mContext, MemberBillDetailActivity.class);
                    intent1.putExtra("INTENT_M_USER", userInfo);
                    intent1.putExtra("INTENT_IS_FIRST", true);
                    startActivity(intent1);
                    break;
                case 1:
                    Intent intent2 = new Intent(mContext, MemberDetailNotFirstActivity.class);
                    intent2.putExtra("INTENT_M_USER", userInfo);
                    intent2.putExtra("INTENT_IS_FIRST", false);
                    startActivity(intent2);
                    break;
                case 2://续会
                    Intent intent3 = new Intent(mContext, MemberDetailRenewActivity.class);
                    intent3.putExtra("INTENT_M_USER", userInfo);
                    startActivity(intent3);
            }
        }
    }

    @OnClick({R.id.tv_title, R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes every activity except the home one, not just the host of this
                // fragment.
                ActivityCollector.finishAllExceptHome();
                break;
            case R.id.tv_title:
                // The arrow points up while the dialog is open. Both `onChoose` and `onCancel`
                // turn it back down, so it never stays up after the dialog closes.
                Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvTitle.setCompoundDrawablePadding(4);
                CommonDialog.chooseTitleDialog(mContext, titles,
                        new CommonDialog.ChooseTitleCallback() {
                            @Override
                            public void onChoose(String title) {
                                tvTitle.setText(title);
                                Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                tvTitle.setCompoundDrawablePadding(4);
                                // The choice is matched on the title text; any title other than
                                // the first two named goes to the to-be-perfected child.
                                if ("入/续会".equals(title)) {
                                    if(mContent != inputPlateNoFragment){
                                        changeContent(inputPlateNoFragment);
                                    }
                                } else if ("所有会员".equals(title)) {
                                    if(mContent != memberRecordsFragment){
                                        changeContent(memberRecordsFragment);
                                    }
                                } else {
                                    if(mContent != memberToBePerfectedFragment){
                                        changeContent(memberToBePerfectedFragment);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                tvTitle.setCompoundDrawablePadding(4);
                            }
                        });
                break;
            case R.id.ll_right:
                // Picks a single image, uncropped, as the flag suggests; the picture comes back
                // through onActivityResult with request REQUEST_CODE_SELECT.
                initImagePickerSingle(false);
                picOne();
                break;
        }
    }

    // 识别车牌号
    private void ocr_vehicle_plate(final String path) {
        // `onStart` shows the progress dialog and `onFinish` dismisses it, around the OCR request
        // for the image at `path`.
        HttpRequest.ocr_vehicle_plate(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                String plateNum = (String) object;
                // Only a non-blank plate longer than two characters is accepted. For example,
                // `"AB"` gives a toast and opens no screen.
                if (!StringUtils.isBlank(plateNum) && plateNum.length() > 2) {
                    Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                    intent.putExtra("INTENT_PLATE_NUM", plateNum);
                    // The image path goes along with the plate so the confirmation screen can work
                    // with the same picture.
                    intent.putExtra("INTENT_IMG_PATH", path);
                    startActivityForResult(intent, REQ_SCAN);
                } else {
                    ToastUtil.showMessage("识别出的车牌号有误");
                }
            }

            @Override
            public void onFailed() {
                // A failed OCR request falls back to manual plate entry under the same `REQ_SCAN`,
                // so both outcomes return through `onActivityResult`.
                Intent intent = new Intent(mActivity, InputPlatNoActivity.class);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }
}
