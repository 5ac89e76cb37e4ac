/*
 * Shows the amount of a settlement request, lets the user pick one settlement user and sends the
 * request to the module's confirm call. The caller class, read in initData, decides which logic
 * call count_sure makes and which broadcast and charge order URL onSureSucceed uses. The two
 * if-chains test in the same order and must stay matched. req and selectIndex are the shared
 * state: row taps move selectIndex, and confirm copies the chosen user's ID into req.
 */
package com.galremex.automobile.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.member.CommitBalanceMemberActivity;
import com.galremex.automobile.activity.representative.CommitBalanceOnlineActivity;
import com.galremex.automobile.activity.sell.CommitBalanceSellActivity;
import com.galremex.automobile.activity.wash.CommitBalanceWashActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Settlement;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收款方式：收费结算时选择结算人员并提交结算
 * The settlement screens (repair, online repair, member, wash, sale) start this screen for a result
 * with the built request under INTENT_REQ; only the request is passed, so the kind of settlement
 * is taken from the screen that started this one. On success RESULT_OK is set, the charge order
 * page opens and this screen closes, as the callers do for a zero amount.
 */
public class ChoosePayTypeActivity extends BaseActivity {

    public static final String INTENT_REQ = "INTENT_REQ";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    /**
     * Request received from the caller. When the extra is missing it is null; the amount is then
     * formatted from 0 and confirm does nothing.
     */
    private M_BalanceReq req;
    private List<M_Settlement> settlementList = new ArrayList<>();
    /**
     * Row index of the chosen settlement user; -1 means none is chosen.
     */
    private int selectIndex = -1;
    /**
     * Class name of the activity that started this one for a result. It stays empty after a plain
     * startActivity, which sends the request down the repair branches.
     */
    private String callerName = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_pay_type);
    }

    @Override
    public void initData() {
        req = (M_BalanceReq) getIntent().getSerializableExtra(INTENT_REQ);
        // getCallingActivity is null unless this screen was started with startActivityForResult.
        ComponentName caller = getCallingActivity();
        if (caller != null) {
            callerName = caller.getClassName();
        }
        // An empty or missing list in the request leaves the empty list the field starts with.
        if (req != null && !ListUtils.isEmpty(req.getSettlementUserList())) {
            settlementList = req.getSettlementUserList();
        }
    }

    @Override
    public void initView() {
        lhTvTitle.setText("选择收款方式");
        tvMoney.setText("¥" + Convert.getMoneyString(req == null ? 0d : req.getPayMoney()));
        // With no settlement user the request is sent with an empty settlement user ID.
        if (ListUtils.isEmpty(settlementList)) {
            tvNoData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // A single settlement user is preselected, so confirm works without a tap.
            if (settlementList.size() == 1) {
                selectIndex = 0;
            }
        }
        listView.setAdapter(new CommonAdapter<M_Settlement>(mContext, R.layout.item_choose_settlement, settlementList) {
            @Override
            public void convert(CommonViewHolder holder, M_Settlement item, int position) {
                holder.setText(R.id.tv_name, item.getSettlementUserName());
                // Each row is drawn from selectIndex. A tap sets it and redraws every row, so the
                // mark moves to the tapped row.
                holder.setResImage(R.id.iv_select, position == selectIndex ? R.mipmap.select : R.mipmap.unselect);
                holder.setOnclickListener(R.id.ll_root, v -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                if (req == null) {
                    return;
                }
                // A non-empty list needs a choice. For example, with three users and no tap,
                // selectIndex is -1 and the toast appears. After a tap on the second row it is 1,
                // and that user's ID goes into req.
                if (!ListUtils.isEmpty(settlementList) && selectIndex < 0) {
                    ToastUtil.showMessage("请选择结算人员");
                    return;
                }
                req.setSettlementUserID(selectIndex < 0 ? "" : settlementList.get(selectIndex).getSettlementUserID());
                count_sure();
                break;
        }
    }

    /**
     * Submits the settlement through the call of the screen that started this one.
     */
    private void count_sure() {
        // On failure only a toast appears and the screen stays open, so confirm can be pressed
        // again.
        HttpRequest.AutoCallback callback = new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                onSureSucceed();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        };
        // Example: when called from CommitBalanceWashActivity, wash_count_sure is used. With no
        // known caller, a request whose isOnline is true still goes to the online repair call, and
        // any other goes to appoint_repair_count_sure.
        if (CommitBalanceMemberActivity.class.getName().equals(callerName)) {
            MemberManageLogic.member_pay_sure(req, callback);
        } else if (CommitBalanceWashActivity.class.getName().equals(callerName)) {
            WashManageLogic.wash_count_sure(req, callback);
        } else if (CommitBalanceSellActivity.class.getName().equals(callerName)) {
            SaleManageLogic.sale_count_sure(req, callback);
        } else if (CommitBalanceOnlineActivity.class.getName().equals(callerName) || req.isOnline()) {
            RepairManageLogic.repair_count_sure_online(req, callback);
        } else {
            RepairManageLogic.appoint_repair_count_sure(req, callback);
        }
    }

    private void onSureSucceed() {
        // Each branch sends its module's broadcast and builds the charge order address with the
        // request's appointID under that module's parameter, for example ?washID= for a wash.
        String url;
        if (CommitBalanceMemberActivity.class.getName().equals(callerName)) {
            sendBroadcast(new Intent("BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS"));
            url = Urls.CHARGE_ORDER + "?memberID=" + req.getAppointID();
        } else if (CommitBalanceWashActivity.class.getName().equals(callerName)) {
            sendBroadcast(new Intent("BROADCAST_WASH_COMMIT_BALANCE_SUCCESS"));
            url = Urls.CHARGE_ORDER + "?washID=" + req.getAppointID();
        } else if (CommitBalanceSellActivity.class.getName().equals(callerName)) {
            sendBroadcast(new Intent("BROADCAST_SALE_COMMIT_BALANCE_SUCCESS"));
            url = Urls.CHARGE_ORDER + "?saleID=" + req.getAppointID();
        } else if (CommitBalanceOnlineActivity.class.getName().equals(callerName) || req.isOnline()) {
            sendBroadcast(new Intent("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS"));
            url = Urls.CHARGE_ORDER_ONLINE + "?appointID=" + req.getAppointID();
        } else {
            sendBroadcast(new Intent("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS"));
            url = Urls.CHARGE_ORDER + "?appointID=" + req.getAppointID();
        }
        // Set before finish so the caller's onActivityResult receives RESULT_OK. The charge order
        // page opens in H5Activity with the address under INTENT_URL.
        setResult(RESULT_OK);
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("INTENT_URL", url);
        startActivity(intent);
        finish();
    }
}
