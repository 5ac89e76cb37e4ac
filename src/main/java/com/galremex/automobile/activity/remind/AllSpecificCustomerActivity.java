/*
 * Pages through the remind list from adopt_list_all, filtered by a year-month and a remind kind
 * that the user picks in two picker dialogs. initData builds the adapter, starts the remind-kind
 * request, fills the year-month choices and loads page 1 with both filters empty. Each pick
 * updates the filter fields and reloads from page 1. Each response rewrites the total-count line
 * and goes through fillAdapter, which enables load-more only while pages remain. Tapping an item
 * opens SpecificCustomerDetailActivity with the whole M_Remind under "INTENT_REMIND".
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.remind.AllSpecificCustomerAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.model.M_RemindKind;
import com.galremex.automobile.model.apimodel.APIM_RemindKindList;
import com.galremex.automobile.model.apimodel.APIM_RemindList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 全部专属客户
 */
public class AllSpecificCustomerActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    /**
     * Last page requested; getAdoptList resets or advances it, and fillAdapter compares it with
     * the server's max page.
     */
    private int page = 1;
    private List<M_Remind> remindList = new ArrayList<>();
    private AllSpecificCustomerAdapter allSpecificCustomerAdapter;

    /**
     * "全部" sits at index 0, followed by one label per month of the current year, up to and
     * including the current month.
     */
    private ArrayList<String> yearMonthArray = new ArrayList<>(); //存储日期
    /**
     * Server-supplied kinds; element i here matches element i+1 of remindKindArray, because "全部"
     * takes index 0 there.
     */
    private List<M_RemindKind> remindKindList = new ArrayList<>(); //存储提醒类型
    private ArrayList<String> remindKindArray = new ArrayList<>(); //存储提醒类型

    /**
     * Filter values sent to adopt_list_all. They are empty strings until a pick is made, and again
     * whenever "全部" is picked.
     */
    private String year = "";
    private String month = "";
    private String remindKind = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_specific_customer);
    }

    @Override
    public void initData() {
        allSpecificCustomerAdapter = new AllSpecificCustomerAdapter(mContext, remindList);
        mSmoothListView.setAdapter(allSpecificCustomerAdapter);
        // The index offset used in showRemindKindPickView holds only while "全部", added below, ends
        // up at index 0, ahead of the names appended in this request's success callback.
        getRemindKindList();
        yearMonthArray.add("全部");
        Date date = new Date();
        // These locals shadow the year and month fields, which stay empty, so the first load is
        // unfiltered. Date.getYear counts from 1900 and getMonth counts from 0.
        int year = date.getYear() + 1900;
        int month = date.getMonth();
        // i runs from 1 to month+1, covering January through the current month. For example,
        // getMonth() of 3 gives months 01 to 04, zero-padded below 10 so every label has the same
        // layout.
        for (int i = 1; i < month + 2; i++) {
            if(i < 10){
                yearMonthArray.add(year + "年0" + i + "月");
            }else {
                yearMonthArray.add(year + "年" + i + "月");
            }
        }
        remindKindArray.add("全部");
        getAdoptList(false);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("全部专属客户");
        tvYearMonth.setText("全部");
    }

    @Override
    public void initListener() {
        // Registering on the adapter requires initData to have created it first.
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);
        allSpecificCustomerAdapter.setOnItemClickListener(new AllSpecificCustomerAdapter.OnItemClickListener() {
            @Override
            public void onClick(M_Remind remind) {
                Intent intent = new Intent(mContext, SpecificCustomerDetailActivity.class);
                intent.putExtra("INTENT_REMIND", remind);
                startActivity(intent);
            }
        });
    }

    private void getAdoptList(final boolean loadMore){
        // A refresh or a new filter restarts at page 1; load-more asks for the next page, and
        // onFailed steps it back so a retry requests the same page.
        page = loadMore ? page + 1 : 1;
        AdoptManageLogic.adopt_list_all(year, month, remindKind, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }
            @Override
            public void onFinish() {
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
            @Override
            public void onSucceed(Object obj) {
                APIM_RemindList apim_remindList = (APIM_RemindList) obj;
                // Builds "总计 N 位客户" with N in theme_color and the rest in font_black_222. It
                // replaces tvNum's text on every successful page, load-more pages included.
                RxTextTool.getBuilder("", mContext)
                        .append("总计")
                        .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                        .append(" " + apim_remindList.getCount() + " ")
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_color))
                        .append("位客户")
                        .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                        .into(tvNum);
                fillAdapter(apim_remindList.getRemindList(), apim_remindList.getMaxpage(), loadMore);
            }
            @Override
            public void onFailed() {
                if (loadMore) {
                    page--;
                }
            }
        });
    }

    private void getRemindKindList(){
        AdoptManageLogic.remind_Kind(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }
            @Override
            public void onFinish() {
                dismissPd();
            }
            @Override
            public void onSucceed(Object obj) {
                APIM_RemindKindList apim_remindKindList = (APIM_RemindKindList) obj;
                // Replaces the kind list; the names are appended to remindKindArray after whatever
                // it already holds.
                remindKindList = apim_remindKindList.getRemindKindList();
                for(M_RemindKind remindKind : remindKindList){
                    remindKindArray.add(remindKind.getName());
                }
            }
            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * 显示年月的选择器
     */
    private void showYearPickView(){
        // The callback only sets the year and month filter fields and then reloads from page 1.
        CommonDialog.showPickerView(mContext, yearMonthArray, tvYearMonth, "请选择提醒时间", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                String selectYearMonth = yearMonthArray.get(position);
                if("全部".equals(selectYearMonth)){
                    year = "";
                    month = "";
                }else {
                    // Relies on the fixed label layout: four year digits, 年 at index 4, then two
                    // month digits at indexes 5 and 6. For example, a label ending in "年04月"
                    // yields month "04".
                    year = selectYearMonth.substring(0, 4);
                    month = selectYearMonth.substring(5, 7);
                }
                getAdoptList(false);
            }
        });
    }

    /**
     * 显示提醒类型的选择器
     */
    private void showRemindKindPickView(){
        CommonDialog.showPickerView(mContext, remindKindArray, tvType, "请选择提醒范围", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                String selectRemindKind = remindKindArray.get(position);
                // Picking "全部" clears the kind filter. Any other pick needs a non-empty kind list;
                // otherwise remindKind keeps its previous value, yet the list is still reloaded.
                if("全部".equals(selectRemindKind)){
                    remindKind = "";
                }else if(!ListUtils.isEmpty(remindKindList)){
                    // position - 1 skips the leading "全部"; for example, picking position 2 reads
                    // element 1 of remindKindList.
                    remindKind = remindKindList.get(position - 1).getValue();
                }
                getAdoptList(false);
            }
        });
    }

    private void fillAdapter(List<M_Remind> remindList, int maxPage, boolean loadMore){
        // A null or empty page hides the list and shows the empty layout, even when it arrives as
        // a load-more.
        if(remindList == null || remindList.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // For example, page 1 of maxPage 2 keeps load-more on, and page 2 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            allSpecificCustomerAdapter.setData(remindList, loadMore);
        }
    }

    @Override
    public void onRefresh() {
        getAdoptList(false);
    }

    @Override
    public void onLoadMore() {
        getAdoptList(true);
    }

    /**
     * The binding class attaches this one handler to all three views, and the switch tells them
     * apart by id.
     */
    @OnClick({R.id.ll_back, R.id.tv_year_month, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //标题栏 返回
                finish();
                break;
            case R.id.tv_year_month: //年月（选择器）
                showYearPickView();
                break;
            case R.id.tv_type: //提醒类型（选择器）
                showRemindKindPickView();
                break;
        }
    }
}
