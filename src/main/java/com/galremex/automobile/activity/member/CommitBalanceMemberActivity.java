/*
 * Drives settlement for one member appointment. It loads the member and the chosen items from the
 * server, lets the user pick cards and other discounts that the server re-prices, and then
 * confirms payment, optionally after a signature or a scanned authorization. Data flows from
 * member_pay_apply into updateView, which fills the header view and the choice lists, then into
 * member_count_money, which sends the header's current selections and writes the returned amount
 * to both the label and the header. The confirm tap reaches member_pay_sure either directly or
 * through the sign or scan path. member_pay_sure then hands off to a pay-type screen, or confirms
 * a zero amount itself.
 */
package com.galremex.automobile.activity.member;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.myuluo.zxing.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.ChoosePayTypeActivity;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.activity.representative.SignActivity;
import com.galremex.automobile.adapter.representative.CommitBalanceAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_MemberInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderCommitBalanceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommitBalanceMemberActivity extends BaseActivity {
    /**
     * Extra keys read in initData. If the state extra is absent, state becomes -1.
     */
    public static final String INTENT_MEMBER_ID = "INTENT_MEMBER_ID";
    public static final String INTENT_STATE = "INTENT_STATE";

    /**
     * Request codes that onActivityResult dispatches on. Each case runs only when the child
     * returns RESULT_OK.
     */
    private static final int REQ_CARD = 272;
    private static final int REQ_RED = 288;
    private static final int REQ_SIGN = 320;
    private static final int REQ_SCAN = 321;
    private static final int REQ_CONFIRM = 336;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.lv_service)
    FixedListView lvService;
    @BindView(R.id.ll_content_money)
    LinearLayout llContentMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    private String memberID;
    private M_Member memberInfo;

    private CommitBalanceAdapter serviceAdapter;
    private HeaderCommitBalanceView headerCommitBalanceView;

    private int state;
    /**
     * Set by the first successful load, so the one-time setup in updateView is not repeated when
     * onResume reloads.
     */
    private boolean init;

    /**
     * Full project and product choices from the first load. They go to the card screen while no
     * card is selected.
     */
    private List<M_Project> chooseProjectList = new ArrayList<>();
    private List<M_Product> chooseProductList = new ArrayList<>();

    /**
     * Start as the same items as the full lists, and are replaced by the lists the card screen
     * returns. Each item's chooseCardList feeds the header's card set.
     */
    private List<M_Project> chooseProjectHasCardList = new ArrayList<>();
    private List<M_Product> chooseProductHasCardList = new ArrayList<>();

    /**
     * Cards the card screen reported as applied. They are handed back to it on the next visit
     * while cards are selected.
     */
    private List<M_Card> applyCardList = new ArrayList<>();

    /**
     * Signature from SignActivity. It stays empty unless the sign path ran, and member_pay_sure
     * sends it either way.
     */
    private String signPic = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_commit_balance_member);
    }

    @Override
    public void initData() {
        memberID = getIntent().getStringExtra(INTENT_MEMBER_ID);
        state = getIntent().getIntExtra(INTENT_STATE, -1);
    }

    /**
     * Creates the header and inflates it into llContentMoney. initListener sets a listener on this
     * header, so this must run first or that call meets null.
     */
    @Override
    public void initView() {
        lhTvTitle.setText("提交结算");
        headerCommitBalanceView = new HeaderCommitBalanceView(mActivity);
        headerCommitBalanceView.fillView("", llContentMoney);
        headerCommitBalanceView.setAppointID(memberID);
    }

    @Override
    public void initListener() {
        headerCommitBalanceView.setOnClickListener(new HeaderCommitBalanceView.OnClickListener() {
            @Override
            public void onRedClick() {
            }

            @Override
            public void onCardClick() {
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", memberID);
                // When no card is selected yet, the full choice lists and an empty apply list are
                // passed instead of the card-filtered ones.
                boolean noCard = headerCommitBalanceView.getCardList().size() == 0;
                intent.putExtra("INTENT_CHOOSE_PROJECT_LIST", (Serializable) (noCard ? chooseProjectList : chooseProjectHasCardList));
                intent.putExtra("INTENT_CHOOSE_PRODUCT_LIST", (Serializable) (noCard ? chooseProductList : chooseProductHasCardList));
                intent.putExtra("INTENT_SELECTED_CARDS", (Serializable) headerCommitBalanceView.getCardList());
                // The amount is read back from the label, so it is the last member_count_money
                // result or the first loaded pay money.
                intent.putExtra("INTENT_MONEY", Double.valueOf(tvPayMoney.getText().toString()));
                intent.putExtra("INTENT_APPLY_CARD_LIST", noCard ? new ArrayList<>() : (Serializable) applyCardList);
                startActivityForResult(intent, REQ_CARD);
            }

            @Override
            public void onSpecialClick() {
                // The displayed amount is passed as text for the header to compare against the
                // special-approval state.
                headerCommitBalanceView.compareSpecialState(memberID, tvPayMoney.getText().toString(), "");
            }

            @Override
            public void onChooseSignAuthorize() {
                Intent intent = new Intent(mContext, SignActivity.class);
                startActivityForResult(intent, REQ_SIGN);
            }

            @Override
            public void onChooseScanAuthorize() {
                if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intent, REQ_SCAN);
                } else {
                    requestCameraPermission();
                }
            }

            @Override
            public void onChooseOtherDiscount() {
                // With no web cards on the member, the header's cards are cleared before
                // recalculating. Either way the server re-prices the current selections. This
                // needs memberInfo to be loaded already.
                if (ListUtils.isEmpty(memberInfo.getWebCardList())) {
                    headerCommitBalanceView.clearCards(memberInfo);
                }
                member_count_money();
            }
        });

        tvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Lets the remark scroll inside a scrolling parent. On down and move, the parent is told
        // not to intercept, so the drag scrolls the text; on up, interception is handed back.
        // Returning false still lets the TextView handle the event.
        tvRemark.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * memberInfo is replaced on every load. Only the first load sets the company, amount, remark,
     * services and lists. Later loads refresh just the header's special state, so the other views
     * keep their first values.
     */
    private void updateView(APIM_MemberInfo data) {
        memberInfo = data.getMemberInfo();
        if (!init) {
            init = true;
            headerCommitBalanceView.initData(memberInfo);
            tvCompanyName.setText(memberInfo.getCompanyName());
            tvPayMoney.setText(Convert.getMoneyString(memberInfo.getPayMoney()));
            if (!StringUtil.isBlank(memberInfo.getRemark())) {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(memberInfo.getRemark());
            }

            if (!ListUtils.isEmpty(memberInfo.getServiceList())) {
                lvService.setVisibility(View.VISIBLE);
                serviceAdapter = new CommitBalanceAdapter(mContext, memberInfo.getServiceList());
                serviceAdapter.setModuleType(4);
                lvService.setAdapter(serviceAdapter);
            }

            // Gives every item a non-null card list from the start, so code that gathers each
            // item's cards never meets null.
            for (M_Project project : data.getChooseProjectList()) {
                if (project.getChooseCardList() == null) {
                    project.setChooseCardList(new ArrayList<>());
                }
            }
            for (M_Product product : data.getChooseProductList()) {
                if (product.getChooseCardList() == null) {
                    product.setChooseCardList(new ArrayList<>());
                }
            }

            // Both list pairs hold the same item objects. An edit to an item through one list
            // shows in the other until the card screen's result replaces the has-card lists.
            chooseProjectList.addAll(data.getChooseProjectList());
            chooseProductList.addAll(data.getChooseProductList());

            chooseProjectHasCardList.addAll(data.getChooseProjectList());
            chooseProductHasCardList.addAll(data.getChooseProductList());
        } else {
            headerCommitBalanceView.updateSpecialState(memberInfo);
        }
    }

    private void member_pay_apply() {
        // Runs from every onResume. On success it also re-prices, so any change made in a child
        // screen is priced once the activity resumes.
        MemberManageLogic.member_pay_apply(memberID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_MemberInfo data = (APIM_MemberInfo) obj;
                updateView(data);

                member_count_money();

                // The broadcast goes out at most once per activity: state is set to 6 after the
                // first success. If the intent already carried 6, it never goes out.
                if (state != 6) {
                    state = 6;
                    sendBroadcast(new Intent("BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS"));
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
     * Builds the request from the header's red ID, cards and other discounts, plus memberInfo's
     * special ID, with a blank ID sent as "". The header's copy of the returned money is the
     * amount member_pay_sure later reads.
     */
    private void member_count_money() {
        M_BalanceReq req = new M_BalanceReq();
        req.setAppointID(memberID);
        req.setRedID(headerCommitBalanceView.getRedID());
        req.setSpecialID(StringUtils.isBlank(memberInfo.getSpecialID()) ? "" : memberInfo.getSpecialID());
        req.setCardList(headerCommitBalanceView.getCardList());
        req.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        MemberManageLogic.member_count_money(req, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult data = (CommonResult) obj;
                tvPayMoney.setText(Convert.getMoneyString(data.getMoney()));
                headerCommitBalanceView.setPayMoney(data.getMoney());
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
     * Gathers every selection, the signature, the authorize way, the settlement users and the
     * header's amount into one request.
     */
    private void member_pay_sure() {
        M_BalanceReq req = new M_BalanceReq();
        req.setAppointID(memberID);
        req.setRedID(headerCommitBalanceView.getRedID());
        req.setSpecialID(StringUtils.isBlank(memberInfo.getSpecialID()) ? "" : memberInfo.getSpecialID());
        req.setCardList(headerCommitBalanceView.getCardList());
        req.setSignPic(signPic);

        req.setAuthorizeWay(headerCommitBalanceView.getAuthorizeWay());
        req.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        req.setSettlementUserList(memberInfo.getSettlementUserList());

        req.setPayMoney(headerCommitBalanceView.getPayMoney());

        // A positive amount goes to ChoosePayTypeActivity; its OK result comes back as REQ_CONFIRM
        // and closes this screen. Zero or less is confirmed here directly, with an empty
        // settlement user ID.
        if (headerCommitBalanceView.getPayMoney() > 0) {
            Intent intent = new Intent(mContext, ChoosePayTypeActivity.class);
            intent.putExtra("INTENT_REQ", req);
            startActivityForResult(intent, REQ_CONFIRM);
        } else {
            req.setSettlementUserID("");
            MemberManageLogic.member_pay_sure(req, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object obj) {
                    // After a direct confirm, other screens are notified and the caller gets
                    // RESULT_OK. The charge-order page is then opened with this memberID as a
                    // query parameter, and this screen closes.
                    sendBroadcast(new Intent("BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS"));

                    setResult(RESULT_OK);
                    Intent intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?memberID=" + memberID);
                    startActivity(intent);
                    finish();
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
    }

    /**
     * The server checks the scanned code for this appointment. Only isSuccess 1 goes on to
     * member_pay_sure; any other value shows a failure toast and stays.
     */
    private void scan_authorize_code(String code) {
        PublicManageLogic.scan_authorize_code(memberID, code, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult data = (CommonResult) obj;
                if (data.getIsSuccess() == 1) {
                    ToastUtil.showMessage("扫码授权成功");
                    member_pay_sure();
                } else {
                    ToastUtil.showMessage("授权失败，请核实用户授权二维码");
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

    @OnClick({R.id.ll_back, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                // A special state of 1 blocks settlement entirely; before memberInfo has loaded the
                // tap does nothing.
                if (memberInfo == null) return;
                // While the special-approval review is pending (state 1), a toast explains that
                // settlement is blocked.
                if (memberInfo.getSpecialState() == 1) {
                    ToastUtil.showMessage("特批优惠审核中,无法结算");
                    return;
                }
                // When authorization is needed, the header offers sign or scan. Payment then
                // proceeds only when that flow's result reaches onActivityResult, which calls
                // member_pay_sure.
                if (headerCommitBalanceView.needAuthorize()) {
                    headerCommitBalanceView.chooseAuthorizeWay();
                } else {
                    member_pay_sure();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CARD:
                    chooseProjectHasCardList.clear();
                    chooseProjectHasCardList.addAll((List) data.getSerializableExtra("chooseProjectList"));
                    chooseProductHasCardList.clear();
                    chooseProductHasCardList.addAll((List) data.getSerializableExtra("chooseProductList"));
                    applyCardList.clear();
                    applyCardList.addAll((List) data.getSerializableExtra("applyCardList"));

                    // Rebuilds the header's card set from every returned item's card list, so a
                    // card chosen on two items is added twice. No re-pricing happens here; the
                    // member_pay_apply call from onResume does that right after.
                    List<M_Card> chooseCardList = new ArrayList<>();
                    for (M_Project project : chooseProjectHasCardList) {
                        chooseCardList.addAll(project.getChooseCardList());
                    }
                    for (M_Product product : chooseProductHasCardList) {
                        chooseCardList.addAll(product.getChooseCardList());
                    }
                    headerCommitBalanceView.setCards(chooseCardList);
                    break;
                case REQ_RED:
                    headerCommitBalanceView.setRedID(data.getStringExtra("redID"));
                    break;
                case REQ_SIGN:
                    // A successful signature goes straight on to confirmation.
                    signPic = data.getStringExtra("RETURN_SIGN");
                    ToastUtil.showMessage("签字授权成功");
                    member_pay_sure();
                    break;
                case REQ_SCAN:
                    String code = data.getStringExtra("result");
                    if (!StringUtils.isBlank(code)) {
                        // The scanned text is split on "|" and only the first part is sent:
                        // "ABC|xyz" sends "ABC". A non-empty string split this way yields at least
                        // one element.
                        String[] s = code.split("\\|");
                        if (s != null && s.length > 0) {
                            scan_authorize_code(s[0]);
                        }
                    }
                    break;
                case REQ_CONFIRM:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including after every child
        // activity.
        member_pay_apply();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler from this activity's content view.
        ButterKnife.bind(this);
    }


    private void requestCameraPermission() {
        // Code 102 ties this request to the @PermissionYes(102) and @PermissionNo(102) methods
        // below. callback(this) tells AndPermission to look for them on this activity.
        AndPermission.with(this)
                .requestCode(102)
                .permission(Manifest.permission.CAMERA)
                .callback(this)
                .start();
    }

    @PermissionYes(102)
    private void getPermissionYes(List<String> grantedPermissions) {
        // Once camera access is granted, the scanner opens just as it does when the permission was
        // already held.
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQ_SCAN);
    }

    @PermissionNo(102)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }
}
