/*
 * Shows a paged, pull-to-refresh list of remind history for a range from a start day to an end
 * day, with two date labels that open pickers to change the range. startDay and endDay are the
 * strings sent to AdoptManageLogic.adopt_list_history. dateBegin and dateEnd hold the last
 * accepted picks, so each picker can check the other bound. Accepting a date updates its label and
 * reloads from page 1. Visibility, refresh and load-more all reach the same getAdoptList, which
 * passes each page to fillAdapter. Tapping an entry opens SpecificCustomerDetailActivity with the
 * whole remind object.
 */
package com.galremex.automobile.fragment.remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.remind.SpecificCustomerDetailActivity;
import com.galremex.automobile.adapter.remind.AdoptRemindAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.model.apimodel.APIM_RemindList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdoptHistoryFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.tv_start_date)
    RoundTextView tvStartDate;
    @BindView(R.id.tv_end_date)
    RoundTextView tvEndDate;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;
    private List<M_Remind> remindList = new ArrayList<>();
    private int page = 1;
    private AdoptRemindAdapter adoptRemindAdapter;
    /**
     * Rebuilt each time a picker opens, so only the latest picker is held.
     */
    private TimePickerView pvTime;
    /**
     * Range strings sent with every request; initData fills them and the pickers change them.
     */
    private String startDay = "";
    private String endDay = "";
    /**
     * Last accepted start pick; it is null until a start is accepted and is set back to null when
     * a start pick is rejected. The end picker compares against it.
     */
    private Date dateBegin;
    /**
     * Last accepted end pick; it is null until an end is accepted and is set back to null when an
     * end pick is rejected. The start picker compares against it.
     */
    private Date dateEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_adpot_history, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // Takes the first seven characters of the current-date string and appends "-01"; if that
        // string begins with year and month as yyyy-MM, the result is the first day of this month.
        // dateBegin stays null, so the pickers do not check against this default.
        startDay = DateTimeUtil.getCurrentDate().substring(0,7) + "-01";
        // Appends the number of days in the current month to get the last day, e.g. 30 for a
        // 30-day month.
        endDay = DateTimeUtil.getCurrentDate().substring(0,7) + "-" + DateTimeUtil.getDaysOfCurMonth();
        // Mode 2 is passed to the adapter for history rows, where AdoptAbnormalFragment passes 1.
        adoptRemindAdapter = new AdoptRemindAdapter(mContext, remindList, 2);
        mSmoothListView.setAdapter(adoptRemindAdapter);
    }

    private void initView() {
        tvStartDate.setText(startDay);
        tvEndDate.setText(endDay);
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);

    }

    private void initListener() {
        adoptRemindAdapter.setOnItemClickListener(new AdoptRemindAdapter.OnItemClickListener() {
            @Override
            public void onClick(M_Remind remind) {
                Intent intent = new Intent(mContext, SpecificCustomerDetailActivity.class);
                // Passing the whole object as an extra requires M_Remind to be Serializable or
                // Parcelable.
                intent.putExtra("INTENT_REMIND", remind);
                startActivity(intent);
            }
        });
    }

    private void showBeginDatePicker() {
        Date now = new Date();
        // 系统当前时间，默认选中
        Calendar selectedDate = Calendar.getInstance();
        // 开始时间：五年前的一月一日
        Calendar startDate = Calendar.getInstance();
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year; the range starts
        // on January 1 (month 0), five years back.
        startDate.set(now.getYear() + 1900 - 5, 0, 1);
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        // The range ends one day after today; on the last day of a month the day overflows into
        // the next month, because Calendar is lenient by default.
        endDate.set(now.getYear() + 1900, now.getMonth(), now.getDate() + 1);

        //时间选择器
        pvTime = new TimePickerView.Builder(mContext,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Compares the formatted strings, which puts dates in order only if
                        // getFormatDate yields zero-padded, year-first text; a pick later than
                        // today is refused with a toast.
                        if (DateTimeUtil.getFormatDate(date).compareTo(DateTimeUtil.getFormatDate(now)) > 0) {
                            ToastUtil.showMessage("开始日期不能晚于当前日期");
                            return;
                        }
                        // When an end is set, a start after it is refused and dateBegin is
                        // cleared, so the end picker stops checking against a start; startDay and
                        // its label keep their earlier value.
                        if (dateEnd != null) {
                            if(DateTimeUtil.getFormatDate(date).compareTo(DateTimeUtil.getFormatDate(dateEnd)) > 0) {
                                dateBegin = null;
                                ToastUtil.showMessage("开始日期不能晚于结束日期");
                                return;
                            } else {
                                startDay = DateTimeUtil.getFormatDate(date);
                                dateBegin = date;
                            }
                        } else {
                            startDay = DateTimeUtil.getFormatDate(date);
                            dateBegin = date;
                        }
                        tvStartDate.setText(startDay);
                        // Every accepted start reloads page 1 with the new range.
                        getAdoptList(false);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择开始日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ColorUtil.getColor(R.color.theme_orange))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    private void showEndDatePicker() {
        Date date = new Date();
        // 系统当前时间，默认选中
        Calendar selectedDate = Calendar.getInstance();
        // 开始时间：五年前的一月一日
        Calendar startDate = Calendar.getInstance();
        startDate.set(date.getYear() + 1900 - 5, 0, 1);
        // 结束时间：本月最后一天
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the last day of the current month, so later days of this month can be
        // chosen.
        endDate.set(date.getYear() + 1900, date.getMonth(), DateTimeUtil.getDaysOfCurMonth());

        //时间选择器
        pvTime = new TimePickerView.Builder(mContext,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The listener's date parameter shadows the local date above. With no
                        // accepted start, any end in range is taken.
                        if (dateBegin != null) {
                            // An end before the last accepted start is refused and dateEnd is
                            // cleared; endDay and its label keep their previous value.
                            if(DateTimeUtil.getFormatDate(date).compareTo(DateTimeUtil.getFormatDate(dateBegin)) < 0) {
                                dateEnd = null;
                                ToastUtil.showMessage("结束日期不能早于开始日期");
                                return;
                            } else {
                                endDay = DateTimeUtil.getFormatDate(date);
                                dateEnd = date;
                            }
                        } else {
                            endDay = DateTimeUtil.getFormatDate(date);
                            dateEnd = date;
                        }
                        tvEndDate.setText(endDay);
                        // Reloads page 1 with the updated range.
                        getAdoptList(false);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择结束日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ColorUtil.getColor(R.color.theme_orange))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    private void getAdoptList(final boolean isLoadMore) {
        // Refresh and every date change restart at page 1; load-more moves to the next page.
        page = isLoadMore ? 1 + page : 1;
        AdoptManageLogic.adopt_list_history(startDay, endDay, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_RemindList model = ((APIM_RemindList) object);
                fillAdapter(model.getRemindList(), model.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Undoes the load-more increment on failure, so the next attempt asks for the same
                // page.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    private void fillAdapter(List<M_Remind> remindList, int maxpage, boolean isLoadMore) {
        // remindList here is the response's list and shadows the field.
        if (remindList != null && remindList.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // page below maxpage keeps load-more on: page 1 of 3 leaves it on, and page 3 of 3
            // turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            adoptRemindAdapter.setData(remindList, isLoadMore);
        } else {
            // An empty result hides the list and shows the no-data view, even when paging with
            // load-more.
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load happens when the fragment becomes visible while the adapter's list is
        // empty.
        if (isVisibleToUser && ListUtils.isEmpty(remindList)) {
            getAdoptList(false);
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

    @OnClick({R.id.tv_end_date, R.id.tv_start_date})
    public void onViewClicked(View view) {
        // Sends each of the two label clicks to its own picker; every click builds a new picker.
        switch (view.getId()) {
            case R.id.tv_end_date:
                showEndDatePicker();
                break;
            case R.id.tv_start_date:
                showBeginDatePicker();
                break;
        }
    }
}
