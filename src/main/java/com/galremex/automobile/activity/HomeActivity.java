/*
 * Runs the home screen of the logged-in user: it decides at start whether to trust a just-finished
 * login, log in again with the stored name and password, or send the user to LoginActivity. Data
 * then flows in a chain: userLogin saves the user ID, serviceUserInfo stores the user profile and
 * station type, getProject fills the header, and home_power builds the module grid before
 * homePage_service_count fills the pending-count badges. Pull-to-refresh re-enters the chain at
 * serviceUserInfo, and onResume separately checks for a newer app version, unread IM group
 * messages and a missing IM login. Plate scanning goes from the image picker to OCR, then to a
 * scan or manual-entry screen, and comes back through onActivityResult. Broadcasts registered in
 * initData arrive in handleReceiver, and the push alias is set through mHandler until it is marked
 * done in preferences.
 */
package com.galremex.automobile.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.flyco.roundview.RoundTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.appoint.AppointMainActivity;
import com.galremex.automobile.activity.im.MsgCenterActivity;
import com.galremex.automobile.activity.member.MemberMainActivity;
import com.galremex.automobile.activity.mine.MineActivity;
import com.galremex.automobile.activity.order.AllOnlineOrderActivity;
import com.galremex.automobile.activity.order.BookedOrderActivity;
import com.galremex.automobile.activity.order.OnlineOrderListActivity;
import com.galremex.automobile.activity.order.OrderAppointListActivity;
import com.galremex.automobile.activity.quote.QuoteListActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.activity.representative.EnterCustomerActivity;
import com.galremex.automobile.activity.representative.InServiceCarActivity;
import com.galremex.automobile.activity.representative.InputPlatNoActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.activity.sell.SellMainActivity;
import com.galremex.automobile.activity.warehouse.WareMainActivity;
import com.galremex.automobile.activity.wash.WashMainActivity;
import com.galremex.automobile.adapter.HomeProjectAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.IMLogic;
import com.galremex.automobile.dao.InitializeManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_AppInfo;
import com.galremex.automobile.model.M_HomeProject;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_UserInfo;
import com.galremex.automobile.model.apimodel.APIM_CommonAppVersion;
import com.galremex.automobile.model.apimodel.APIM_HomePower;
import com.galremex.automobile.model.apimodel.APIM_UserInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.model.apimodel.IMResult;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.Util;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 主页（新）
 */
public class HomeActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, which needs these view fields to be non-private.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.gv_project)
    FixedGridView gvProject;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_head)
    AvatarImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_organize)
    TextView tvOrganize;
    @BindView(R.id.tv_workNumber)
    TextView tvWorkNumber;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * These three badges show the counts from homePage_service_count; they are hidden at zero and
     * capped at "99+".
     */
    @BindView(R.id.rtv_admissionCount)
    RoundTextView rtvAdmissionCount;
    @BindView(R.id.rtv_inRepairCount)
    RoundTextView rtvInRepairCount;
    @BindView(R.id.rtv_orderCount)
    RoundTextView rtvOrderCount;

    /**
     * Intent extra key; a true value means the caller has just logged in and saved the user info,
     * so initData skips the silent re-login.
     */
    public final static String INTENT_FROM_LOGIN = "INTENT_FROM_LOGIN";

    /**
     * Replaced with a new adapter on each successful home_power call; the grid click handler reads
     * the tapped project from whichever adapter is current.
     */
    private HomeProjectAdapter adapter;
    //用户信息
    private M_UserInfo userInfo;
    /**
     * Read from preferences in initData; userLogin logs in with both, and imLogin builds the IM
     * registration name from userName.
     */
    private String userName;
    private String password;

    //获取登录标记
    private boolean fromLogin;
    //第一次按退出键时间
    private long firstTime = 0;
    //扫码
    private static final int REQ_SCAN = 0x110;

    /**
     * Created once by the first showMsg call and reused afterwards; hideMsg does nothing while it
     * is still null.
     */
    private Badge badge;
    //标识onResume是否是第一次执行
    private int resumeCount = 0;
    //app最新版本信息
    private M_AppInfo appInfo;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_new_home);
    }

    @Override
    public void initData() {
        userName = PreferencesHelper.getSettingString("USER_NAME");
        password = PreferencesHelper.getSettingString("USER_PWD");
        fromLogin = getIntent().getBooleanExtra(INTENT_FROM_LOGIN, false);

        //注册广播
        String[] actions = {"BROADCAST_UPDATE_INFO",
                "BROADCAST_CHANGE_POST_SUCCESS",
                "BROADCAST_IM_FORCE_OFFLINE",
                "BROADCAST_NEW_IM_MESSAGE",
                "BROADCAST_CREATE_GROUP"};
        // registerReceiver comes from BaseActivity; broadcasts with these actions are passed to
        // handleReceiver below.
        registerReceiver(actions);

        // After a fresh login the user info is already stored, so the screen is filled at once
        // without another network login.
        if (fromLogin) {//从登录页面跳过来
            getProject();
        } else {
            // If the stored name, password or user ID is blank, the user must log in by hand;
            // otherwise userLogin re-authenticates, which in turn calls serviceUserInfo and
            // getProject.
            if (StringUtil.isBlank(userName) || StringUtil.isBlank(password) ||
                    StringUtil.isBlank(PreferencesHelper.userManager().getUserID())) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
            } else {
                userLogin();
            }
        }
    }

    /**
     * 获取登陆信息权限
     */
    private void getProject() {
        // Fills the header from the stored user info; when there is no head image URL, the avatar
        // shows the first character of the user name as text. For example, the name "Wang" gives
        // "W", and an empty name gives an empty avatar.
        userInfo = PreferencesHelper.userManager().getUserInfo();
        if (!StringUtil.isBlank(PreferencesHelper.userManager().getUserInfo().getUserHead())) {
            imageManager.loadCircleHead(PreferencesHelper.userManager().getUserInfo().getUserHead(), ivHead);
        } else {
            ivHead.setTextColor(0xFFFF9000);
            String headName = PreferencesHelper.userManager().getUserInfo().getUserName();
            ivHead.setTextAndColor(headName.isEmpty() ? "" : headName.substring(0, 1), 0xFFffffff);
        }
        // The name line joins user name and station name with a space, and the next line wraps
        // organize and division names in parentheses.
        tvName.setText(userInfo.getUserName() + " " + userInfo.getStationName());
        tvOrganize.setText("( " + userInfo.getOrganizeName() + "-" + userInfo.getDivisionName() + " )");
        tvWorkNumber.setText("工号" + userInfo.getUserNumber());

        // Runs on every login and refresh, so the notification prompt appears again each time
        // while notifications stay off.
        setNotification();

        // USER_ALIAS is set true only by mAliasCallback on result 0, so the alias is requested on
        // each getProject call until that happens.
        if (!PreferencesHelper.getSettingBoolean("USER_ALIAS")) {
            //设置极光推送别名
            setAlias();
        }

        // Called last because it rebuilds the grid and then starts the count request.
        home_power();

    }


    /**
     * 获取主页权限
     */
    private void home_power() {
        // Shows a progress dialog on start and dismisses it in onFinish whether the request
        // succeeds or fails.
        PublicManageLogic.home_power(mContext, PreferencesHelper.userManager().getUserID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        APIM_HomePower result = (APIM_HomePower) data;

                        // The power string is saved under USER_POWER so that other screens can
                        // read it from preferences.
                        String power = result.getHomePower();
                        //保存权限
                        PreferencesHelper.setSettingString("USER_POWER", power);

                        // names and icons are parallel arrays: the icon at index i belongs to the
                        // name at index i, so a new module needs an entry at the same position in
                        // both.
                        String[] names = {"洗车", "预约",
                                "维修", "美容",
                                "销售", "会员",
                                "报表", "报价", "仓管"};

                        int[] icons = {R.mipmap.home_wash, R.mipmap.home_bespeak, R.mipmap.home_repair, R.mipmap.home_cosmetology,
                                R.mipmap.home_sell, R.mipmap.home_member, R.mipmap.home_report_form, R.mipmap.home_quote, R.mipmap.home_warehouse};

                        List<M_HomeProject> list = new ArrayList<>();

                        //根据权限给相应图标加上权限
                        for (int i = 0; i < names.length; i++) {
                            if (power.contains(names[i])) {
                                M_HomeProject project = new M_HomeProject();
                                project.setName(names[i]);
                                project.setMipmapId(icons[i]);
                                list.add(project);
                            }
                        }

                        adapter = new HomeProjectAdapter(mContext, list);
                        gvProject.setAdapter(adapter);

                        // Counts are fetched only after the permissions succeed, so the grid and
                        // the badges refresh together.
                        homePage_service_count();
                    }

                    @Override
                    public void onFailed() {
                        // Ends the pull-to-refresh animation here, because homePage_service_count,
                        // which would otherwise finish it, is not reached on failure.
                        refreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }


    /**
     * 获取代办数目
     */
    private void homePage_service_count() {
        // For each count, a value above zero shows its badge and a value of zero or less hides it;
        // values above 99 are shown as "99+". For example, 150 shows "99+", 7 shows "7" and 0
        // hides the badge.
        PublicManageLogic.homePage_service_count(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult result = (CommonResult) data;

                //显示代办红点
                if (result.getAdmissionCount() > 0) {
                    rtvAdmissionCount.setVisibility(View.VISIBLE);
                    rtvAdmissionCount.setText(result.getAdmissionCount() > 99 ? "99+" :
                            String.valueOf(result.getAdmissionCount()));
                } else {
                    rtvAdmissionCount.setVisibility(View.GONE);
                }

                if (result.getInRepairCount() > 0) {
                    rtvInRepairCount.setVisibility(View.VISIBLE);
                    rtvInRepairCount.setText(result.getInRepairCount() > 99 ? "99+" :
                            String.valueOf(result.getInRepairCount()));
                } else {
                    rtvInRepairCount.setVisibility(View.GONE);
                }

                if (result.getOrderCount() > 0) {
                    rtvOrderCount.setVisibility(View.VISIBLE);
                    rtvOrderCount.setText(result.getOrderCount() > 99 ? "99+" :
                            String.valueOf(result.getOrderCount()));
                } else {
                    rtvOrderCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Finishes the refresh animation whether the request succeeded or failed, closing
                // a refresh started in initView.
                refreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * 登录im
     */
    private void imLogin() {
        //电话为空时不登录IM
        if (PreferencesHelper.userManager().getUserInfo() != null &&
                !StringUtils.isBlank(PreferencesHelper.userManager().getUserInfo().getTelephone())) {
            // Registers the name "stationName:userName" with the IM service and receives a
            // signature, stores it as USER_SIG, then logs in to TIM with the telephone number as
            // the user identifier. The whole step is skipped when there is no user info or no
            // telephone.
            IMLogic.RegisterUser(PreferencesHelper.userManager().getUserInfo().getStationName() + ":" + userName,
                    new HttpRequest.AutoCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSucceed(Object data) {
                            IMResult result = (IMResult) data;

                            //保存im签名
                            PreferencesHelper.setSettingString("USER_SIG", (String) result.getResults());

                            // On success, the telephone is copied into the IM UI library's USER_ID
                            // so its screens use the same identity; a failed login is only logged.
                            TIMManager.getInstance().login(PreferencesHelper.userManager().getUserInfo().getTelephone(),
                                    (String) result.getResults(), new TIMCallBack() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            Log.e("djy", code + " s");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            //存储im的Id
                                            com.tencent.qcloud.uikit.config.Constants.USER_ID =
                                                    PreferencesHelper.userManager().getUserInfo().getTelephone();
                                        }
                                    });
                        }

                        @Override
                        public void onFailed() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }
    }


    /**
     * Asks the user to open notification settings when notifications are disabled; confirming
     * opens the settings page, and cancelling does nothing because its callback is null.
     */
    private void setNotification() {
        if (!Util.isNotificationEnabled(mContext)) {
            CommonDialog.showYesOrNoDialog(mContext, "该应用的通知栏没有打开无法接收消息，请点击确定前往设置页面进行设置",
                    "取消", "确定", () -> Util.goToNotificationSetting(mContext), null);
        }
    }

    @Override
    public void initView() {
        // The left header area shows a switch icon that opens post selection through ll_back, and
        // the right area becomes the message entry point.
        tvLeft.setText("");
        ivLeft.setImageResource(R.mipmap.icon_position_change);
        lhTvTitle.setText("好享服商户端");

        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("消息");
        ivRight.setImageResource(R.mipmap.menu_msg_unselect);

        // Only pull-down refresh is enabled; each refresh calls serviceUserInfo, which reloads the
        // profile and, through getProject, rebuilds the grid and the counts.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                serviceUserInfo();
            }
        });
    }

    @Override
    public void initListener() {
        //点击取消子页面改变组织或者岗位标记
        gvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid tap clears the changed organization ID and the home-message flag, then
                // sets the application-wide moduleType before starting the target screen, so that
                // screen can tell which module opened it.
                PreferencesHelper.userManager().saveChangedOrgID("");
                AppApplication.instance().isHomeMessage = false;
                Intent intent;

                // The switch compares the tile's display name, so these case labels must match the
                // names array in home_power exactly.
                M_HomeProject project = ((M_HomeProject) adapter.getItem(position));
                switch (project.getName()) {
                    case "洗车":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.WASH;
                        intent = new Intent(mContext, WashMainActivity.class);
                        startActivity(intent);
                        break;

                    case "预约":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.APPOINT;
                        intent = new Intent(mContext, AppointMainActivity.class);
                        startActivity(intent);
                        break;

                    case "维修":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
                        // Repair and beauty open the same RepairBeautyMainActivity and differ only
                        // in the moduleType set just before.
                        intent = new Intent(mContext, RepairBeautyMainActivity.class);
                        startActivity(intent);
                        break;

                    case "美容":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.BEAUTY;
                        intent = new Intent(mContext, RepairBeautyMainActivity.class);
                        startActivity(intent);
                        break;

                    case "销售":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.SELL;
                        intent = new Intent(mContext, SellMainActivity.class);
                        startActivity(intent);
                        break;

                    case "会员":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.MEMBER;
                        intent = new Intent(mContext, MemberMainActivity.class);
                        startActivity(intent);
                        break;

                    case "订单":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.ORDER;
                        // The order screen depends on appointConfirmPower:
                        // OrderAppointListActivity when it is true, otherwise
                        // AllOnlineOrderActivity.
                        if (PowerUtil.getInstance().appointConfirmPower()) {
                            startActivity(new Intent(mContext, OrderAppointListActivity.class));
                        } else {
                            startActivity(new Intent(mContext, AllOnlineOrderActivity.class));
                        }
                        break;

                    case "报表":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.TABLE;
                        intent = new Intent(mContext, H5Activity.class);
                        //设置h5的地址
                        intent.putExtra("INTENT_URL",
                                Urls.TABLE + "?" +
                                        "serviceUserID" + "=" +
                                        PreferencesHelper.userManager().getUserID());
                        startActivity(intent);
                        break;

                    case "报价":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.QUOTE;
                        intent = new Intent(mContext, QuoteListActivity.class);
                        startActivity(intent);
                        break;

                    case "仓管":
                        AppApplication.instance().moduleType = Constants.MODULE_TYPE.WARE;
                        intent = new Intent(mContext, WareMainActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Handles the fixed buttons around the grid; only the message button sets isHomeMessage to
     * true, while grid taps set it to false.
     */
    @OnClick({R.id.ll_back, R.id.ll_customer, R.id.ll_car, R.id.ll_order,
            R.id.ll_scan, R.id.ll_right, R.id.rl_mine})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //切换岗位
            case R.id.ll_back:
                startActivity(new Intent(mContext, PostChooseActivity.class));
                break;

            //入场客户
            case R.id.ll_customer:
                AppApplication.instance().moduleType = Constants.MODULE_TYPE.ENTER;
                intent = new Intent(mContext, EnterCustomerActivity.class);
                startActivity(intent);
                break;

            //在修车辆
            case R.id.ll_car:
                AppApplication.instance().moduleType = Constants.MODULE_TYPE.CAR;
                intent = new Intent(mContext, InServiceCarActivity.class);
                startActivity(intent);
                break;

            //消息
            case R.id.ll_right:
                AppApplication.instance().isHomeMessage = true;
                intent = new Intent(mContext, MsgCenterActivity.class);
                startActivity(intent);
                break;

            //订单
            case R.id.ll_order:
                AppApplication.instance().moduleType = Constants.MODULE_TYPE.ORDER;

                //根据权限进入不同页面
                if (PowerUtil.getInstance().appointConfirmPower()) {
                    startActivity(new Intent(mContext, BookedOrderActivity.class));
                } else {
                    startActivity(new Intent(mContext, AllOnlineOrderActivity.class));
                }
                break;

            //扫描
            case R.id.ll_scan:
                AppApplication.instance().moduleType = Constants.MODULE_TYPE.SCAN;
                // Sets up the BaseActivity image picker for a single image and opens it; the
                // chosen image comes back in onActivityResult under REQUEST_CODE_SELECT.
                initImagePickerSingle(false);
                picOne();
                break;

            //我的页面
            case R.id.rl_mine:
                startActivity(new Intent(mContext, MineActivity.class));
                break;
        }
    }


    /**
     * 用保存的账号密码重新登录
     */
    private void userLogin() {
        // Logs in again with the stored credentials; status 1 saves the returned user ID and
        // continues with serviceUserInfo, any other status shows the server message and returns to
        // LoginActivity, and onFailed takes no action.
        PublicManageLogic.index_login(userName, password, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_UserInfo result = (APIM_UserInfo) data;
                if (result.getStatus() == 1) {
                    PreferencesHelper.userManager().saveUserID(result.getUserInfo().getUserID());
                    serviceUserInfo();

                } else {
                    ToastUtil.showMessage(result.getInfo());

                    startActivity(new Intent(mActivity, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取登陆人信息
     */
    private void serviceUserInfo() {
        // Loads the current user's profile; on status 1 it maps the post class to
        // AppApplication.StationType, and a post class that matches none of the five labels leaves
        // StationType unchanged.
        PublicManageLogic.service_user_info(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_UserInfo result = (APIM_UserInfo) data;
                if (result.getStatus() == 1) {
                    //保存岗位类型
                    if ("接待".equals(result.getUserInfo().getPostClass())) {
                        AppApplication.instance().StationType = Constants.STATION_NAME.REPRESENTATIVE;

                    } else if ("技师".equals(result.getUserInfo().getPostClass())) {
                        AppApplication.instance().StationType = Constants.STATION_NAME.TECHNICIAN;

                    } else if ("接待主管".equals(result.getUserInfo().getPostClass())) {
                        AppApplication.instance().StationType = Constants.STATION_NAME.CHARGE;

                    } else if ("技师主管".equals(result.getUserInfo().getPostClass())) {
                        // The technician supervisor post gets the same TECHNICIAN station type as
                        // a technician.
                        AppApplication.instance().StationType = Constants.STATION_NAME.TECHNICIAN;

                    } else if ("管理者".equals(result.getUserInfo().getPostClass())) {
                        AppApplication.instance().StationType = Constants.STATION_NAME.MANAGER;
                    }
                    //进行数据填充
                    PreferencesHelper.userManager().saveUserInfo(result.getUserInfo());

                    getProject();

                } else {
                    ToastUtil.showMessage(result.getInfo());

                    startActivity(new Intent(mActivity, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailed() {
                // Ends the refresh animation here, because getProject and its count request will
                // not run after a network failure.
                ToastUtil.showNetErrorMessage();

                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 设置极光推送别名
     */
    private void setAlias() {
        // The alias is the user ID with all hyphens removed, in lower case. For example,
        // "AB-12-cd" becomes "ab12cd".
        String alias = PreferencesHelper.userManager().getUserID().replaceAll("-", "").toLowerCase();

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Message code that mHandler's handleMessage recognizes as a request to set the push alias.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * When called, result 0 marks the alias as set in preferences, result 6002 re-queues the same
     * alias on mHandler, and any other code is ignored.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 0:
                    //标记设置别名成功
                    PreferencesHelper.setSettingBoolean("USER_ALIAS", true);
                    break;
                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(mContext, 0, (String) msg.obj);
                    break;
                default:
                    Log.i("setAliasAndTags", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 最新版本app信息
     */
    public void common_app_new_version() {
        // Runs on every onResume; it does nothing if the server sends no version info. An update
        // dialog appears only when the server's appCode is greater than the installed version
        // code, for example 13 against an installed 12.
        InitializeManageLogic.common_app_new_version(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_CommonAppVersion result = (APIM_CommonAppVersion) data;

                appInfo = result.getAppVersionInfo();

                if (appInfo == null) return;
                if (appInfo.getAppCode() > getVersionCode(mContext)) {
                    //弹出提示框
                    CommonDialog.showNewAppVersionDialog(mContext, appInfo, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            //下载apk流程
                            Intent intent = new Intent();
                            // The confirm action opens the download path through a VIEW intent and
                            // leaves the download to whichever app handles that URI.
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(appInfo.getPath());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * IM自动创建群消息接口
     *
     * @param appointID 预约单号
     * @param plateNo   车牌号
     */
    private void IM_autoCreateGroup(String appointID, final String plateNo) {
        // Started by the BROADCAST_CREATE_GROUP broadcast; status 1 sends a success broadcast, and
        // any other status sends a failure broadcast that carries the plate number.
        PublicManageLogic.IM_autoCreateGroup(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                CommonResult result = (CommonResult) data;

                if (result.getStatus() == 1) {
                    sendBroadcast(new Intent("BROADCAST_CREATE_GROUP_SUCCESS"));
                } else {
                    //发送创建失败广播
                    Intent intent = new Intent("BROADCAST_CREATE_GROUP_FAIL");
                    intent.putExtra("plateNo", plateNo);
                    // The failure intent names its receiver class explicitly, so it is delivered
                    // straight to IMFailReceiver rather than to any other listener.
                    intent.setComponent(new ComponentName("com.galremex.automobile",
                            "com.galremex.automobile.Receiver.IMFailReceiver"));
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getUnreadMsg() {
        // Adds up the unread counts of all groups the user belongs to, then shows the badge if the
        // total is above zero and hides it otherwise. For example, groups with 2, 0 and 5 unread
        // give 7 and show the badge; an error leaves the badge as it was.
        TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                int count = 0;
                for (TIMGroupBaseInfo info : timGroupBaseInfos) {
                    TIMConversation conversation = TIMManager.getInstance().getConversation(
                            TIMConversationType.Group,    //会话类型：群组
                            info.getGroupId());
                    TIMConversationExt conversationExt = new TIMConversationExt(conversation);
                    count += conversationExt.getUnreadMessageNum();
                }
                Log.d("djy", "unread msg num: " + count);
                if (count > 0) {
                    showMsg(count);
                } else {
                    hideMsg();
                }
            }
        });
    }

    /**
     * 获取扫描结果
     *
     * @param imagePath  image路径
     */
    private void ocr_vehicle_plate(final String imagePath) {
        // Shows a progress dialog that cannot be cancelled while the image is sent for plate
        // recognition, and dismisses it in onFinish.
        HttpRequest.ocr_vehicle_plate(mContext, imagePath, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                String result = (String) data;

                // A blank result or one of two characters or fewer is treated as a failed
                // recognition. For example, "AB" gets the error toast, while a full plate opens
                // ScanPlateNumActivity with the plate and the image path.
                if (StringUtils.isBlank(result) || result.length() <= 2) {
                    ToastUtil.showMessage("识别出的车牌号有误");
                    return;
                }

                //跳转到查询列表页面
                Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                intent.putExtra("INTENT_PLATE_NUM", result);
                intent.putExtra("INTENT_IMG_PATH", imagePath);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFailed() {
                //此处发起输入车牌号页面
                Intent intent = new Intent(mActivity, InputPlatNoActivity.class);
                startActivityForResult(intent, REQ_SCAN);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }


    /**
     * 显示消息数目
     */
    public void showMsg(int msgNum) {
        // Binds the badge to the message icon on first use and reuses it later; a number of -1
        // makes QBadgeView draw a plain dot with no digits.
        if (badge == null) {
            badge = new QBadgeView(mContext).bindTarget(ivRight)
                    .setBadgeNumber(-1)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
        } else {
            badge.setBadgeNumber(-1);
        }
    }

    /**
     * 隐藏消息数目
     */
    public void hideMsg() {
        // hide(true) removes the badge with an animation.
        if (badge != null) badge.hide(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //检测最新版本
        common_app_new_version();

        //获取消息数目
        getUnreadMsg();

        //IM未登录时重新登录
        if (StringUtils.isBlank(TIMManager.getInstance().getLoginUser())) {
            imLogin();
        }

        //获取代办数量
        if (resumeCount > 0) {
            homePage_service_count();
        }
        resumeCount++;

        //获取编辑权限
        PublicManageLogic.serviceUser_edit_power();
    }


    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 800 ms close every activity through ActivityCollector. For example,
        // presses at 1000 and 1500 ms are 500 apart and exit, while presses at 1000 and 2000 ms
        // are 1000 apart, so the hint shows again and firstTime becomes 2000.
        if (secondTime - firstTime > 800) {    //如果两次按键时间间隔大于800毫秒，则不退出
            ToastUtil.showMessage("再按一次退出程序");
            firstTime = secondTime;//更新firstTime
        } else {                                                //两次按键小于800毫秒，退出应用
            showNoCancelPd();
            ActivityCollector.finishAll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择了图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                //识别车牌
                ocr_vehicle_plate(images.get(0).path);
            }
        }

        // A result from either scan screen carries an M_User; an online-order user (onlineFlag
        // "1") goes to the online order list and stops there.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SCAN) {
            //根据数据创建不同的页面
            M_User user = (M_User) data.getSerializableExtra("userInfo");

            //展示线上下单
            if ("1".equals(user.getOnlineFlag())) {
                Intent intent = new Intent(mContext, OnlineOrderListActivity.class);
                intent.putExtra("INTENT_M_USER", user);
                startActivity(intent);
                return;
            }

            //判断是预约下单台账还是预接车台账
            if (user.getIsFirst() == 1) {
                Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                intent.putExtra("INTENT_M_USER", user);
                intent.putExtra("INTENT_IS_FIRST", true);
                startActivity(intent);

            } else {
                //跳转到创建台账页面
                Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                intent.putExtra("INTENT_M_USER", user);
                intent.putExtra("INTENT_IS_FIRST", false);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with no action are ignored; every other action is checked on its own, so each
        // one reaches only its matching branch.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        if ("BROADCAST_UPDATE_INFO".equals(intent.getAction())) {
            // Reloads the avatar, the name line and the work number from preferences after another
            // screen has saved new user info.
            userInfo = PreferencesHelper.userManager().getUserInfo();

            if (!StringUtil.isBlank(PreferencesHelper.userManager().getUserInfo().getUserHead())) {
                imageManager.loadCircleHead(PreferencesHelper.userManager().getUserInfo().getUserHead(), ivHead);
            } else {
                ivHead.setTextColor(0xFFFF9000);
                String headName = PreferencesHelper.userManager().getUserInfo().getUserName();
                ivHead.setTextAndColor(headName.isEmpty() ? "" : headName.substring(0, 1), 0xFFffffff);
            }

            tvName.setText(userInfo.getUserName() + " " + userInfo.getStationName());
            tvWorkNumber.setText("工号" + userInfo.getUserNumber());
        }

        //切换岗位成功
        if ("BROADCAST_CHANGE_POST_SUCCESS".equals(intent.getAction())) {
            //重新获取登录信息并获取代办列表
            userLogin();
        }

        //被强制下线后退出登录
        if ("BROADCAST_IM_FORCE_OFFLINE".equals(intent.getAction())) {
            // logOut comes from BaseActivity and runs when the IM service reports that this
            // account was forced offline.
            logOut();
        }

        //收到新信息
        if ("BROADCAST_NEW_IM_MESSAGE".equals(intent.getAction())) {
            // A new IM message triggers a full recount across all groups instead of adding one to
            // the badge.
            getUnreadMsg();
        }

        //收到自动创建群请求
        if ("BROADCAST_CREATE_GROUP".equals(intent.getAction())) {
            // The appointment ID and the plate number come from the broadcast extras; the plate
            // number is used only if group creation fails.
            String id = intent.getStringExtra("appointID");
            String plateNo = intent.getStringExtra("plateNo");
            IM_autoCreateGroup(id, plateNo);
        }
    }

}
