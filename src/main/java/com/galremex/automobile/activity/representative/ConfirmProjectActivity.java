/*
 * Shows one project passed in by intent and lets the user adjust its quantity, standard price,
 * unit price and needed time, within limits set by the project's change type. initData copies
 * quantity, unit price and time from the M_Project into working fields. initView fills and limits
 * the number views from those fields, and the initListener callbacks keep the fields and the shown
 * total in step. The confirm button refuses totals below the project's lowest price, writes the
 * values back into the project, then either broadcasts it and closes or opens
 * ChooseProductCompleteActivity with it.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.PMDoubleView;
import com.galremex.automobile.view.PMHourView;

import java.util.ArrayList;

public class ConfirmProjectActivity extends BaseActivity {

    public static final String INTENT_PROJECT_ADD = "INTENT_PROJECT_ADD";


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @BindView(R.id.tv_project_code)
    TextView tvProjectCode;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.pmnv_hour)
    PMDoubleView pmnvHour;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.pmnv_price)
    PMDoubleView pmnvPrice;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.rtv_left)
    RoundTextView rtvLeft;
    @BindView(R.id.rtv_right)
    RoundTextView rtvRight;
    @BindView(R.id.ll_workhour_num)
    LinearLayout llWorkhourNum;
    @BindView(R.id.ll_workhour_money)
    LinearLayout llWorkhourMoney;
    @BindView(R.id.tv_workhour_num)
    TextView tvWorkHourNum;
    @BindView(R.id.pmnv_need)
    PMHourView pmnvNeed;
    @BindView(R.id.pmnv_standard_price)
    PMDoubleView pmnvStandardPrice;

    private String appointID;// 预约单编号
    private M_Project mProject;
    private boolean fromQuote;// 来源 从报价单过来的

    /**
     * These are the screen's working values: filled from mProject in initData, changed by the
     * number views' listeners, and copied back into mProject only when the confirm button passes
     * the lowest-price check.
     */
    private double projectNum = 1;// 数量
    private double projectPriceNew = 0;// 单价
    private double projectMoney = 0;// 总价
    private double projectNeedTimeNew = 0;// 时间


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_confirm_project);
    }

    @Override
    public void initData() {
        // The INTENT_M_PROJECT extra is required here, because its getters are called below
        // without a null check; initView also uses the projectNum computed here.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        mProject = (M_Project) getIntent().getSerializableExtra("INTENT_M_PROJECT");
        fromQuote = getIntent().getBooleanExtra("INTENT_QUOTE_PROJECT", false);
        String[] actions = {
                "BROADCAST_CONFIRM_PROJECT_COMPLETE"
        };
        // Any BROADCAST_CONFIRM_PROJECT_COMPLETE, including the one this screen sends on confirm,
        // makes handleReceiver finish the activity.
        registerReceiver(actions);
        // Price way "2" counts the project as one unit whatever its stored number. Otherwise, with
        // projectNum 3 and user price 50, the total starts at 150.
        projectNum = "2".equals(mProject.getPriceWay()) ? 1 : mProject.getProjectNum();
        projectNeedTimeNew = mProject.getNeedTime();
        projectPriceNew = mProject.getUserPrice();
        projectMoney = projectNum * projectPriceNew;
    }

    @Override
    public void initView() {
        lhTvTitle.setText("确认项目");
        rtvLeft.setText("取消");
        if (mProject != null){
            tvProjectCode.setText(mProject.getProjectNumber());
            tvProjectName.setText(mProject.getProjectName());
            tvProjectType.setText(mProject.getProjectGroupName());
            tvMinPrice.setText("最低总价" + Convert.getMoneyString(mProject.getLowestPrice()));
            // The change type picks which price is editable: "1" and "4" fix both, "2" fixes the
            // unit price and lets the standard price vary, and "3" fixes the standard price and
            // lets the unit price vary. Any other value leaves both price views as they are.
            if ("1".equals(mProject.getChangeType()) || "4".equals(mProject.getChangeType())){
                pmnvStandardPrice.setMoneyDisable(mProject.getProjectMoney(), true);
                pmnvPrice.setMoneyDisable(mProject.getUserPrice(), true);
            }else if ("2".equals(mProject.getChangeType())){
                pmnvPrice.setDisable(true);
                pmnvPrice.setText(Convert.getMoneyString3(mProject.getUserPrice()));
                // The floor makes floor × discount rate × quantity equal the lowest total. With
                // lowest price 90, quantity 1 and rate 0.9, the minimum standard price is 100, and
                // 100 × 0.9 × 1 = 90.
                pmnvStandardPrice.setMinNum(mProject.getLowestPrice()/projectNum/mProject.getDiscountRate());
                pmnvStandardPrice.setMaxNum(99999.99);
                pmnvStandardPrice.setDefaultNum(mProject.getProjectMoney());
                pmnvStandardPrice.setText(Convert.getMoneyString(mProject.getProjectMoney()));
            }else if ("3".equals(mProject.getChangeType())){
                pmnvStandardPrice.setMoneyDisable(mProject.getProjectMoney(), true);
                // Per-unit floor: a lowest price of 120 over quantity 2 gives a minimum unit price
                // of 60.
                pmnvPrice.setMinNum(mProject.getLowestPrice()/projectNum);
                pmnvPrice.setMaxNum(99999.99);
                pmnvPrice.setDefaultNum(mProject.getUserPrice());
                pmnvPrice.setText(Convert.getMoneyString(mProject.getUserPrice()));
            }

            pmnvNeed.setMinNum(0);
            pmnvNeed.setMaxNum(1000);
            pmnvNeed.setDefaultNum(projectNeedTimeNew);
            pmnvNeed.setText(Convert.getMoneyString(projectNeedTimeNew));

            tvProjectMoney.setText(Convert.getMoneyString3(projectMoney));
            // Price way 2 shows a fixed quantity of "1" with its control disabled, and projectNum
            // is set to 1 in initData to match.
            if ("2".equals(mProject.getPriceWay())) {
                tvWorkHourNum.setText("项目数量");
                pmnvHour.setDisable(true);
                pmnvHour.setText("1");
            } else {
                tvWorkHourNum.setText("工时数量");
                pmnvHour.setMinNum(0);
                pmnvHour.setMaxNum(1000);
                pmnvHour.setDefaultNum(1);
                pmnvHour.setText(Convert.getMoneyString(projectNum));// 数量
                // Outside price way 2, the quantity can be changed only when the change type is
                // "4".
                if (!"4".equals(mProject.getChangeType())) {
                    pmnvHour.setDisable(true);
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Each listener updates only its own working field and then recomputes the total from the
        // current quantity and unit price, so the shown total always uses the latest of both.
        pmnvHour.setOnNumChangeListener(num -> {
            projectNum = num;
            tvProjectMoney.setText(Convert.getMoneyString3(projectNum * projectPriceNew));// 总价=数量*单价
        });

        pmnvStandardPrice.setOnNumChangeListener(num -> {
            // Writes the new standard price into mProject at once, before any confirm, and derives
            // the unit price from it. For example, 200 at rate 0.8 gives 160, which is shown in
            // pmnvPrice and multiplied by the quantity for the total.
            mProject.setProjectMoney(num);
            projectPriceNew = num * mProject.getDiscountRate();
            pmnvPrice.setText(Convert.getMoneyString3(projectPriceNew));
            tvProjectMoney.setText(Convert.getMoneyString3(projectPriceNew * projectNum));
        });

        // 单价
        pmnvPrice.setOnNumChangeListener(num -> {
            projectPriceNew = num;
            tvProjectMoney.setText(Convert.getMoneyString3(projectPriceNew * projectNum));// 总价=数量*单价
        });

        pmnvNeed.setOnNumChangeListener(num -> {
            // Needed time does not affect the total; it is only stored for the confirm step.
            projectNeedTimeNew = num;
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("BROADCAST_CONFIRM_PROJECT_COMPLETE".equals(intent.getAction())) {
                finish();
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_left://取消
                finish();
                break;
            case R.id.rtv_right:

                // Checked again here because the quantity and prices may have changed since
                // initView set the floors. For example, unit price 40 at quantity 2 gives 80,
                // which is refused if the lowest price is 90.
                if (projectPriceNew * projectNum < mProject.getLowestPrice()) {
                    ToastUtil.showMessage("最低总价不能低于" + mProject.getLowestPrice());
                    return;
                }

                // 添加工时
                mProject.setProjectNum(projectNum);
                // The unit price is stored as projectMoney_new, and the product list is reset to
                // an empty list.
                mProject.setProjectMoney_new(projectPriceNew);
                mProject.setProductList(new ArrayList<>());
                mProject.setNeedTime(projectNeedTimeNew);

                if ("2".equals(mProject.getPriceWay()) || fromQuote) {// 打包定价 或 从报价单过来的
                    // Sends the project to whatever receiver handles
                    // BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS. The complete broadcast then
                    // closes this screen and any other receiver of that action.
                    Intent intent = new Intent("BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS");
                    intent.putExtra("project", mProject);
                    sendBroadcast(intent);
                    sendBroadcast(new Intent("BROADCAST_CONFIRM_PROJECT_COMPLETE"));
                    finish();
                } else {
                    // 进入选择配件
                    Intent intent = new Intent(mActivity, ChooseProductCompleteActivity.class);
                    // This screen is not finished here; it stays beneath the next one until a
                    // BROADCAST_CONFIRM_PROJECT_COMPLETE reaches handleReceiver.
                    intent.putExtra("INTENT_APPOINT_ID", appointID);
                    intent.putExtra("INTENT_TYPE", 1);
                    intent.putExtra("INTENT_M_PROJECT", mProject);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
