/*
 * Lets the user swap products within one repair project of an appointment. The screen fetches the
 * project by appointment and project id, then builds itself: a header, the labour-hour count and
 * money, a checkable list of the project's current products and an editable list of replacements.
 * Replacements arrive one at a time in BROADCAST_CONFIRM_PRODUCT_SUCCESS broadcasts. The Complete
 * button turns active only when some current product is checked and at least one replacement
 * exists. Completing sends the kept products, the replacements and the edited labour count, then
 * opens CheckRepairProjectActivity and closes this screen.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.CheckRepairProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_ProjectInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderRepairProjectView;
import com.galremex.automobile.view.PMDoubleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 变更维修商品
 */
public class ChangeRepairProductActivity extends BaseActivity {
    /**
     * Also passed on to ChooseProductActivity and CheckRepairProjectActivity under the same key.
     */
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public static final String INTENT_PROJECT_ID = "INTENT_PROJECT_ID";
    public static final String INTENT_REPAIR_STATE = "INTENT_REPAIR_STATE";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_workhour_num)
    TextView tvWorkhourNum;
    @BindView(R.id.tv_workhour_money)
    TextView tvWorkhourMoney;
    @BindView(R.id.tv_workhour_money_change)
    TextView tvWorkhourMoneyChange;
    @BindView(R.id.pmnv_workhour)
    PMDoubleView pmnvWorkhour;
    @BindView(R.id.lv_recommend)
    FixedListView lvRecommend;
    @BindView(R.id.ll_workhour_change)
    LinearLayout llWorkhourChange;
    @BindView(R.id.pmnv_workhour_change)
    PMDoubleView pmnvWorkhourChange;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.lv_change)
    FixedListView lvChange;
    /**
     * Both ids come from the intent and are sent unchanged with the info and update requests.
     */
    private String appointID, projectID;
    private int repairState;

    private HeaderRepairProjectView headerRepairProjectView;

    /**
     * Null until the project-info request succeeds; initView uses this to choose between fetching
     * and building the screen.
     */
    private M_Project projectInfo;

    private CheckRepairProjectAdapter recommandAdapter;
    private CheckRepairProjectAdapter changeAdapter;

    LinearLayout llWorkhour;
    /**
     * Gains one product per received broadcast; nothing filters duplicates, so the same product
     * can appear twice.
     */
    private List<M_Product> changeProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_change_repair_product);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        projectID = getIntent().getStringExtra(INTENT_PROJECT_ID);
        repairState = getIntent().getIntExtra(INTENT_REPAIR_STATE, 0);

        // This is the action handleReceiver checks to collect each chosen replacement product.
        registerReceiver(new String[]{"BROADCAST_CONFIRM_PRODUCT_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("变更维修商品");
        // On the first call there is no project yet, so this starts the fetch and returns. The
        // success callback calls initView again, which then takes the building path below.
        if (projectInfo == null) {
            appoint_repair_project_info();
            return;
        }
        headerRepairProjectView = new HeaderRepairProjectView(mActivity);
        headerRepairProjectView.fillView("",llHeader);
        headerRepairProjectView.setData(projectInfo, -1);

        // pmNumView的设置
        pmnvWorkhourChange.setMinNum(0.0);// 最小值0，避免负数
        pmnvWorkhourChange.setMaxNum(1000.0);// 最大值1000
        // Starts the editable count at the project's current count; its text is what the update
        // request sends.
        pmnvWorkhourChange.setDefaultNum(projectInfo.getProjectNum());// 默认数量
        pmnvWorkhourChange.setText(Convert.getMoneyString(projectInfo.getProjectNum()));

        tvWorkhourNum.setText("x" + Convert.getMoneyString(projectInfo.getProjectNum()));
        tvWorkhourMoney.setText(Convert.getMoneyString3(projectInfo.getProjectMoney()));
        tvWorkhourMoneyChange.setText(Convert.getMoneyString3(projectInfo.getProjectMoney()));

        // 设置默认商品 recommandList
        recommandAdapter = new CheckRepairProjectAdapter(mContext, projectInfo.getProductList());
        recommandAdapter.setShowCB(true);
        lvRecommend.setAdapter(recommandAdapter);
        // Starts empty; handleReceiver fills it with changeProductList.
        changeAdapter = new CheckRepairProjectAdapter(mContext, new ArrayList<M_Product>());
        changeAdapter.setEdit(true);
        lvChange.setAdapter(changeAdapter);

        //设置监听器
        initListener();
    }

    @Override
    public void initListener() {
        // Does nothing before the project loads, since the adapter does not exist yet; initView
        // calls this again after creating it.
        if (recommandAdapter != null) {
            recommandAdapter.setOnCheckedChangeListener(new CheckRepairProjectAdapter.OnCheckedChangeListener() {
                @Override
                public void onCheckedChangeListener() {
                    // The text colour set here doubles as the enabled flag that the complete click
                    // checks.
                    if (recommandAdapter.isSelected() && changeProductList != null && !changeProductList.isEmpty()) {
                        tvComplete.setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                        tvComplete.setTextColor(ColorUtil.getColor(R.color.font_black_1D1D26));
                    } else {
                        tvComplete.setBackgroundColor(ColorUtil.getColor(R.color.font_black_1D1D26_trans30));
                        tvComplete.setTextColor(ColorUtil.getColor(R.color.white));
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_choose, 2131297336, 2131297399})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose:// 选择商品
                // Choosing a replacement only makes sense once at least one current product is
                // checked.
                if (recommandAdapter != null && recommandAdapter.isSelected()) {
                    intent = new Intent(mContext, ChooseProductActivity.class);
                    intent.putExtra(INTENT_APPOINT_ID, appointID);
                    intent.putExtra("INTENT_FROM", ChangeRepairProductActivity.class.getSimpleName());
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("请先勾选要变更的商品");
                }
                break;
            case R.id.tv_complete:// 完成
                // The button counts as enabled only while its text colour is font_black_1D1D26,
                // which is set only when a product is checked and a replacement exists.
                if (tvComplete.getCurrentTextColor() == ColorUtil.getColor(R.color.font_black_1D1D26)) {
                    appoint_repair_project_update();
                }
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            Log.d(getClass().getName(), "[onReceive] action:" + intent.getAction());
            if ("BROADCAST_CONFIRM_PRODUCT_SUCCESS".equals(intent.getAction())) {
                M_Product product = (M_Product) intent.getSerializableExtra("INTENT_M_PRODUCT");
                // Each broadcast appends one product and reveals the replacement labour section.
                changeProductList.add(product);
                llWorkhourChange.setVisibility(View.VISIBLE);
                changeAdapter.setData(changeProductList);
                // 设置complete状态
                if (recommandAdapter.isSelected() && changeProductList != null && !changeProductList.isEmpty()) {
                    tvComplete.setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                    tvComplete.setTextColor(ColorUtil.getColor(R.color.font_black_1D1D26));
                } else {
                    tvComplete.setBackgroundColor(ColorUtil.getColor(R.color.font_black_1D1D26_trans30));
                    tvComplete.setTextColor(ColorUtil.getColor(R.color.white));
                }
            }
        }
    }

    /**
     * 获取维修项目详情
     */
    private void appoint_repair_project_info() {
        RepairManageLogic.appoint_repair_project_info(appointID, projectID,1, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_ProjectInfo apim_projectInfo = (APIM_ProjectInfo) o;
                // If the reply holds no project, the screen stays unbuilt, and onFinish still
                // dismisses the progress dialog.
                projectInfo = apim_projectInfo.getProjectInfo();
                if (projectInfo == null) {
                    return;
                }

                // 再次初始化
                initView();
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
     * 确认更新
     */
    private void appoint_repair_project_update() {
        // Kept products are those left unchecked; checked ones are dropped in favour of every
        // replacement. For example, current A, B, C with B checked and D chosen sends A, C, D.
        List<M_Product> datas = new ArrayList<>();
        datas.addAll(recommandAdapter.getUnSelectedData());
        datas.addAll(changeAdapter.getData());
        // The labour count goes as the PMDoubleView's text and the product list as JSON.
        RepairManageLogic.appoint_repair_project_update(appointID, projectID, pmnvWorkhourChange.getText(), JsonUtil.objectToJson(datas), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // Announces the pending change to listeners before this screen hands off to the
                // confirmation screen.
                sendBroadcast(new Intent("BROADCAST_CHANGE_PRODUCT_WAIT"));

                // 维修项目确认单详情界面
                Intent intent = new Intent(mContext, CheckRepairProjectActivity.class);
                intent.putExtra(INTENT_APPOINT_ID, appointID);
                intent.putExtra(INTENT_PROJECT_ID, projectID);
                // Opens the confirmation screen with repair state 6 rather than this screen's own
                // repairState.
                intent.putExtra(INTENT_REPAIR_STATE, 6);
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
