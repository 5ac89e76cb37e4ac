/*
 * Shows the signed-in user's profile header and a menu of entries, each opening another activity,
 * and keeps the header in sync with the server. After the view is bound, onActivityCreated runs
 * init, which takes the host activity, registers for the info-update broadcast and fills the
 * header from the user data cached in PreferencesHelper. On every resume with a stored user ID,
 * serviceUserInfo fetches fresh user info, saves it, updates the application-wide StationType and
 * redraws the header. The header can also be redrawn when an update broadcast arrives. Taps reach
 * onViewClicked through debounced listeners set up by the ButterKnife binding.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.mine.ExamineRecordActivity;
import com.galremex.automobile.activity.mine.GeneralInspectionApplicationActivity;
import com.galremex.automobile.activity.mine.MyInfoActivity;
import com.galremex.automobile.activity.mine.SetActivity;
import com.galremex.automobile.activity.remind.SpecificCustomerActivity;
import com.galremex.automobile.activity.remind.WorkRemindActivity;
import com.galremex.automobile.activity.representative.AllCustomerActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.apimodel.APIM_UserInfo;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

/**
 *  “我的”模块
 */
public class MineFragment extends BaseFragment {

    /**
     * Kept from bind so onDestroyView can release the bound views and listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_head)
    AvatarImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_specific_customer)
    LinearLayout llSpecificCustomer;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View mContextView = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, mContextView);

        return mContextView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreateView so getActivity is non-null and the bound fields
        // are already set.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initData(){
        // Both fields come from BaseFragment; the click handler and the network callback start
        // activities and send broadcasts through mActivity.
        mContext = getActivity();
        mActivity = getActivity();


        // 注册广播
        registerReceiver(new String[]{
                "BROADCAST_UPDATE_INFO",
        });
    }

    private void initView(){

        // After onDestroyView, unbind sets llBack to null, so a late broadcast or network callback
        // returns here instead of touching released views.
        if (null == llBack) return;

        llBack.setVisibility(View.VISIBLE);

        // 设置用户头像和姓名以及工号
        tvName.setText(PreferencesHelper.userManager().getUserInfo().getUserName() + "  " + PreferencesHelper.userManager().getUserInfo().getStationName());
        // The work number is shown after a fixed label; for user number 1024 the text reads "工号:
        // 1024".
        tvUserNumber.setText("工号: " + PreferencesHelper.userManager().getUserInfo().getUserNumber());
        // A non-blank head address loads a circular image; a blank or whitespace one falls through
        // to the letter avatar below.
        if (!StringUtil.isBlank(PreferencesHelper.userManager().getUserInfo().getUserHead())) {
            imageManager.loadCircleHead(PreferencesHelper.userManager().getUserInfo().getUserHead(), ivHead);
        } else {
            // With no head image, the avatar falls back to the first character of the user name;
            // an empty name leaves it blank.
            ivHead.setTextColor(0xFF2F2F2F);
            String headName = PreferencesHelper.userManager().getUserInfo().getUserName();
            // For user name "张三" the avatar shows "张".
            ivHead.setTextAndColor(headName.isEmpty() ? "" : headName.substring(0, 1), 0xFFFFD100);
        }
        // 客户模块
        if (AppApplication.getApp().moduleType == null) {
            // This branch only hides the section and never shows it again, so later calls to
            // initView leave it hidden even if moduleType becomes non-null.
            llCustomer.setVisibility(View.GONE);
        }

    }

    private void initListener(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes their listeners; a second call on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // A null action must be filtered out because a switch on a null String throws
        // NullPointerException.
        if (null == intent || StringUtils.isBlank(intent.getAction())) return;
        switch (intent.getAction()) {
            // Re-reads the cached user info so the header matches whatever was last saved.
            case "BROADCAST_UPDATE_INFO"://更新用户信息
                initView();
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves all nine ids and dispatches on the id of the tapped view.
     */
    @OnClick({R.id.ll_back, R.id.ll_my_head, R.id.rl_customer, R.id.rl_specific_customer,
            R.id.rl_work_remind, R.id.rl_examine, R.id.rl_inspection, R.id.rl_addresslist,
            R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The back entry closes every activity tracked by ActivityCollector except the
                // home one.
                ActivityCollector.finishAllExceptHome();
                break;
            case R.id.ll_right:
                startActivity(new Intent(mActivity, SetActivity.class));
                break;
            case R.id.ll_my_head: //头像
                startActivity(new Intent(mActivity, MyInfoActivity.class));
                break;
            case R.id.rl_customer: // 所有客户
                startActivity(new Intent(mActivity, AllCustomerActivity.class));
                break;
            case R.id.rl_specific_customer: // 特定客户
                startActivity(new Intent(mActivity, SpecificCustomerActivity.class));
                break;
            case R.id.rl_work_remind: // 工作提醒
                startActivity(new Intent(mActivity, WorkRemindActivity.class));
                break;
            case R.id.rl_examine: // 审批记录
                startActivity(new Intent(mActivity, ExamineRecordActivity.class));
                break;
            case R.id.rl_inspection: // 普通报检申请
                startActivity(new Intent(mActivity, GeneralInspectionApplicationActivity.class));
                break;
            case R.id.rl_addresslist: // 通讯录
                Intent intent = new Intent(mActivity, H5Activity.class);
                // With user ID 7 and organize OID 3, the page address becomes ADDRESS_LIST
                // followed by "?type=0&serviceUserID=7&organizeOID=3", which H5Activity reads from
                // the INTENT_URL extra.
                intent.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=0&serviceUserID=" + PreferencesHelper.userManager().getUserID() +
                        "&organizeOID=" + PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so changes made in MyInfoActivity or elsewhere show up on
        // return; with no stored user ID no request is sent.
        if (!StringUtils.isBlank(PreferencesHelper.userManager().getUserID())) {
            serviceUserInfo();
        }
    }

    /**
     * 获取基本用户信息
     */
    private void serviceUserInfo() {
        PublicManageLogic.service_user_info(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                // The cast assumes PublicManageLogic hands back an APIM_UserInfo for this request.
                APIM_UserInfo userInfo = (APIM_UserInfo) o;
                // Status 1 means success; any other status shows the server's info text and leaves
                // the cached data untouched.
                if (userInfo.getStatus() == 1) {
                    // Saved before the role check and initView so the redraw below reads the fresh
                    // values.
                    PreferencesHelper.userManager().saveUserInfo(userInfo.getUserInfo());
                    // Maps the post class to a StationType and broadcasts only when the type
                    // changes; for example, a cached TECHNICIAN receiving "客户代表" becomes
                    // REPRESENTATIVE and sends one BROADCAST_CHANGE_POST_CLASS, while an unmatched
                    // post class keeps the current type and sends nothing.
                    if ("客户代表".equals(userInfo.getUserInfo().getPostClass())) {
                        if (AppApplication.instance().StationType != Constants.STATION_NAME.REPRESENTATIVE) {
                            AppApplication.instance().StationType = Constants.STATION_NAME.REPRESENTATIVE;
                            mActivity.sendBroadcast(new Intent("BROADCAST_CHANGE_POST_CLASS"));
                        }
                    } else if ("技师".equals(userInfo.getUserInfo().getPostClass())) {
                        if (AppApplication.instance().StationType != Constants.STATION_NAME.TECHNICIAN) {
                            AppApplication.instance().StationType = Constants.STATION_NAME.TECHNICIAN;
                            mActivity.sendBroadcast(new Intent("BROADCAST_CHANGE_POST_CLASS"));
                        }
                    } else if ("客户代表主管".equals(userInfo.getUserInfo().getPostClass())) {
                        if (AppApplication.instance().StationType != Constants.STATION_NAME.CHARGE) {
                            AppApplication.instance().StationType = Constants.STATION_NAME.CHARGE;
                            mActivity.sendBroadcast(new Intent("BROADCAST_CHANGE_POST_CLASS"));
                        }
                    }
                    // Called directly because this fragment is not registered for the post-class
                    // broadcast; the null check in initView covers a reply that arrives after the
                    // view is gone.
                    initView();
                } else {
                    ToastUtil.showMessage(userInfo.getInfo());
                }
            }

            // On failure nothing changes and the header keeps showing the cached user info.
            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
