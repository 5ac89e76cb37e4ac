/*
 * Hosts one of two screens in a single container: a plate-number entry fragment or the
 * AllAppointFragment list, switched by hide and show so each keeps its state. Users for whom
 * PowerUtil grants appointment power start on the entry screen. They also get a title dropdown to
 * switch screens and a scan button. The scan button picks an image, sends it to plate recognition
 * and opens a confirmation screen for a result. A user returned from that screen is then passed to
 * the billing activity. Appoint and cancel success broadcasts switch the view back to the list.
 */
package com.galremex.automobile.fragment.appoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.galremex.automobile.activity.appoint.AppointDetailBillingActivity;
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

public class AppointFragment extends BaseFragment {

    /**
     * One request code serves both the scan confirmation and the manual entry screen, so
     * onActivityResult treats their results alike.
     */
    private static final int REQ_SCAN = 272;
    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fragment_content)
    FrameLayout frameContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Tracks the visible fragment; changeContent hides it, so it must be set right after the first
     * add.
     */
    private Fragment mContent;
    private InputPlateNoFragment inputPlateNoFragment;
    private AllAppointFragment allAppointFragment;

    private boolean hasPower;
    /**
     * With power this holds "预约单" then "全部预约"; without it, only "全部预约", and a single entry
     * disables the dropdown.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Filled only from an image picker result with code REQUEST_CODE_SELECT.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initView();
        initListener();
        registerReceiver(new String[]{"BROADCAST_APPOINT_FIRST_SUCCESS", "BROADCAST_CANCEL_APPOINT_SUCCESS"});
    }

    private void initData() {
        PowerUtil util = PowerUtil.getInstance();
        hasPower = util.appointPower();

        // Both screens are created up front, even though only one is added, so comparisons against
        // mContent always have both objects to compare.
        inputPlateNoFragment = new InputPlateNoFragment();
        allAppointFragment = new AllAppointFragment();
        if (hasPower) {
            titles.add("预约单");
        }
        titles.add("全部预约");

    }

    private void initView() {
        // The first title always matches the fragment added below: the entry screen when hasPower
        // is set, otherwise the list.
        tvTitle.setText(titles.get(0));
        if (titles.size() == 1) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        //设置按钮
        if (hasPower) {
            llRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.icon_scan);
        }

        // This is the same manager changeContent uses, so its later hide and show act on this
        // added fragment.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_content, hasPower ? inputPlateNoFragment : allAppointFragment);
        // commitAllowingStateLoss commits even after state has been saved, at the cost that the
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();

        mContent = hasPower ? inputPlateNoFragment : allAppointFragment;

    }

    private void initListener() {

    }


    /**
     * Does nothing when the target is already shown. Otherwise it adds the target on first use and
     * shows it afterwards, hiding the previous one without removing it. An exception is printed,
     * and mContent is left unchanged when the switch fails before the assignment.
     */
    public void changeContent(Fragment to) {
        try {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // to:要切换的Fragment
            // 如果传递过来的Fragment和当前的不一致
            if (mContent != to) {

                if (!to.isAdded()) { // 先判断是否被add过
                    transaction.hide(mContent).add(R.id.fragment_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，添加下一个

                } else {
                    transaction.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个

                }
                mContent = to; // 记录当前显示的fragment
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Both actions behave the same: the title always switches to the list, but the fragment
        // swap happens only when the entry screen is visible.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            //预约成功或取消预约成功后切换到全部预约
            if ("BROADCAST_APPOINT_FIRST_SUCCESS".equals(intent.getAction())) {
                tvTitle.setText("全部预约");
                if (mContent == inputPlateNoFragment) {
                    changeContent(allAppointFragment);
                }
            } else if ("BROADCAST_CANCEL_APPOINT_SUCCESS".equals(intent.getAction())) {
                tvTitle.setText("全部预约");
                if (mContent == inputPlateNoFragment) {
                    changeContent(allAppointFragment);
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS is the image picker result code; the picked image goes through plate
        // recognition.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Only the first picked item is used below, so the list needs at least one entry.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Always REQUEST_CODE_SELECT here because of the check above; the switch only picks
                // the branch.
                switch (requestCode) {
                    case REQUEST_CODE_SELECT:
                        //添加图片返回
                        ocr_vehicle_plate(images.get(0).path);
                        break;
                }
            }
        }
        // A successful scan or manual entry must return an M_User under "userInfo".
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SCAN) {
            M_User m_user = (M_User) data.getSerializableExtra("userInfo");
            // Both branches open the same billing screen; only INTENT_IS_FIRST differs, true when
            // getIsFirst() is 1 and false for any other value.
            if (m_user.getIsFirst() == 1) {
                Intent intent1 = new Intent(mContext, AppointDetailBillingActivity.class);
                intent1.putExtra("INTENT_M_USER", m_user);
                intent1.putExtra("INTENT_IS_FIRST", true);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(mContext, AppointDetailBillingActivity.class);
                intent1.putExtra("INTENT_M_USER", m_user);
                intent1.putExtra("INTENT_IS_FIRST", false);
                startActivity(intent1);
            }
        }
    }

    /**
     * The progress dialog opens in onStart and closes in onFinish, so every call pairs show with
     * dismiss.
     */
    private void ocr_vehicle_plate(final String path) {
        HttpRequest.ocr_vehicle_plate(mContext, path, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                String vehicleNo = (String) data;
                // The result must be non-blank and longer than two characters; a two-character
                // result such as "AB" only shows a toast.
                if (!StringUtils.isBlank(vehicleNo) && vehicleNo.length() > 2) {
                    Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                    intent.putExtra("INTENT_PLATE_NUM", vehicleNo);
                    intent.putExtra("INTENT_IMG_PATH", path);
                    // The image path travels along with the recognized plate so the confirmation
                    // screen can show both.
                    startActivityForResult(intent, REQ_SCAN);

                } else {
                    ToastUtil.showMessage("识别出的车牌号有误");
                }
            }

            @Override
            public void onFailed() {
                // When recognition fails, manual plate entry opens under the same REQ_SCAN code,
                // so its result follows the same billing path.
                Intent intent = new Intent(mActivity, InputPlatNoActivity.class);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @OnClick({R.id.tv_title, R.id.ll_right, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // With a single title there is nothing to choose, so the click only clears the
                // arrow.
                if (titles.size() == 1)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                else {
                    // The arrow points up while the dialog is open and goes back down on choose or
                    // cancel.
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvTitle.setCompoundDrawablePadding(4);
                    //选择切换界面弹框
                    CommonDialog.chooseTitleDialog(mContext, titles,
                            new CommonDialog.ChooseTitleCallback() {
                                @Override
                                public void onChoose(String title) {
                                    tvTitle.setText(title);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    tvTitle.setCompoundDrawablePadding(4);
                                    // Choosing "预约单" shows the entry screen; any other title shows
                                    // the list, and a screen already visible is left as is.
                                    if ("预约单".equals(title)) {
                                        if (mContent == allAppointFragment) {
                                            changeContent(inputPlateNoFragment);
                                        }
                                    } else {
                                        if (mContent == inputPlateNoFragment)
                                            changeContent(allAppointFragment);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    tvTitle.setCompoundDrawablePadding(4);
                                }
                            });
                }
                break;
            case R.id.ll_right:
                //有预约单权限的用户扫车牌号
                initImagePickerSingle(false);
                picOne();
                break;
            case R.id.ll_back:
                ActivityCollector.finishAllExceptHome();
                break;
        }
    }
}
