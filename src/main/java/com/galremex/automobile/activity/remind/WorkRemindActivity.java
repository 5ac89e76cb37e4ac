/*
 * Shows a work-reminder calendar: it marks the days of the visible month that have reminders and
 * lists the reminders of the selected day. The calendar's date-change listener is the entry point.
 * When the new date leaves the loaded year/month, workRemind_calendar_list fetches the month's
 * marks and then chains to workRemind_calendar_list_day; otherwise only the day list is fetched.
 * The fields day, year and month carry the selection between the listener and both loaders, and a
 * refresh broadcast reloads the month for the current day.
 */
package com.galremex.automobile.activity.remind;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.necer.calendar.Miui9Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.remind.WeekAdapter;
import com.galremex.automobile.adapter.remind.WorkRemindAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WorkRemindManageLogic;
import com.galremex.automobile.model.M_Day;
import com.galremex.automobile.model.M_WorkRemind;
import com.galremex.automobile.model.apimodel.APIM_DayList;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindList;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkRemindActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView tvTitle;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendar)
    Miui9Calendar calendar;

    /**
     * Maps a yyyy-MM-dd date to the text that replaces that day's lunar label; it is cleared and
     * refilled on every month load and then handed to the calendar painter.
     */
    private Map<String, String> strMap = new HashMap<>();
    private Map<String, Integer> colorMap = new HashMap<>();//日历颜色map
    /**
     * Selected date as yyyy-MM-dd, set by the calendar listener and read by both loaders and by
     * the list adapter.
     */
    private String day;
    /**
     * True until the first month load succeeds; that load switches the calendar to week view once.
     */
    private boolean isFirst = true;
    /**
     * Year and month of the marks last requested; both start null, so the first date change always
     * takes the month path.
     */
    private String year;
    private String month;
    private List<String> pointList;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_work_remind);
    }

    @Override
    public void initData() {
        // Subscribes to the refresh action, which handleReceiver answers by reloading the current
        // month.
        registerReceiver(new String[]{"BROADCAST_WORK_REMIND_REFRESH"});
    }

    @Override
    public void initView() {
        llRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("今天");
        ivRight.setImageResource(R.mipmap.icon_add);

        // Down arrow beside the month title shows that tapping it opens the month picker handled
        // in onViewClicked.
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvTitle.setCompoundDrawablePadding(4);
        tvTitle.setText(DateUtil.now_yyyy_MM());

        // Column headers starting with Sunday for the grid above the calendar.
        List<String> weekTitleList = new ArrayList<>();
        String[] title = {"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < title.length; i++) {
            weekTitleList.add(title[i]);
        }
        WeekAdapter adapter = new WeekAdapter(mContext, weekTitleList);
        gv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            @Override
            public void onCalendarStateChanged(boolean isMonthStyle) {

            }

            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // The substrings below assume day is yyyy-MM-dd: 0..7 gives yyyy-MM for the title,
                // 0..4 the year and 5..7 the month.
                day = date.localDate.toString();
                tvTitle.setText(day.substring(0,7));
                // Both sides are parsed at day precision, so the add icon is hidden for past days
                // but still shown for today.
                if(DateUtil.strToDateCN_yyyy_MM_dd(day).getTime() < DateUtil.strToDateCN_yyyy_MM_dd(DateUtil.now_yyyy_MM_dd()).getTime()){
                    ivRight.setVisibility(View.GONE);
                }else {
                    ivRight.setVisibility(View.VISIBLE);
                }
                // Same month as the last load: the marks are current, so only the day's list is
                // fetched. The progress dialog is shown here because the day loader's onStart
                // leaves it alone.
                if(day.substring(0,4).equals(year) && day.substring(5,7).equals(month)){
                    showPd();
                    workRemind_calendar_list_day();
                }else {
                    // Stores the new month before loading, so that later taps within it skip the
                    // month request.
                    year = day.substring(0,4);
                    month = day.substring(5,7);
                    workRemind_calendar_list();
                }
            }
        });
    }

    /**
     * Loads the days of year/month that have reminders, paints them as dots, moves the calendar to
     * day and then loads that day's list. The dialog opened in onStart is closed by the day
     * loader's onFinish on success, or by onFailed here.
     */
    private void workRemind_calendar_list() {
        WorkRemindManageLogic.workRemind_calendar_list(mContext, year, month, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_DayList model = (APIM_DayList) obj;
                List<M_Day> dayList = model.getDayList();
                // pointList, strMap and colorMap are rebuilt per month.
                pointList = new ArrayList<>();
                strMap.clear();
                colorMap.clear();
                // Put before the loop, so if today has reminders its empty entry is overwritten
                // with the dot.
                strMap.put(DateUtil.now_yyyy_MM_dd(),"");//今日不显示农历文字
                for(M_Day day : dayList){
                    if(day.getState() == 1){//需要画点的日期
                        // getDay is cut to its first ten characters to match the yyyy-MM-dd key
                        // form used for today above.
                        pointList.add(day.getDay().substring(0,10));
                        strMap.put(day.getDay().substring(0,10),"●");
                        colorMap.put(day.getDay().substring(0,10),getResources().getColor(R.color.theme_color));
                    }
                }
                InnerPainter calendarPainter = (InnerPainter)calendar.getCalendarPainter();
                calendarPainter.setReplaceLunarStrMap(strMap);
                calendarPainter.setReplaceLunarColorMap(colorMap);
                // Here day is the field, not the loop variable, which is out of scope at this
                // point.
                calendar.jumpDate(day);//跳转到我们需要的位置
                if(isFirst){
                    calendar.toWeek();
                    isFirst = false;
                }
                workRemind_calendar_list_day();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed() {
                dismissPd();
            }
        });
    }

    /**
     * Loads the reminders for day and builds a new layout manager and adapter on every call. The
     * click and complete callbacks capture this call's list, so positions index into the list
     * currently shown.
     */
    private void workRemind_calendar_list_day() {
        WorkRemindManageLogic.workRemind_calendar_list_day(mContext, day, 1, 10000, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                APIM_WorkRemindList model = (APIM_WorkRemindList) obj;
                final List<M_WorkRemind> list = model.getWorkRemindList();
                final LinearLayoutManager manager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(manager);
                final WorkRemindAdapter adapter = new WorkRemindAdapter(list, mContext,day);
                recyclerView.setAdapter(adapter);
                adapter.setOnRecyclerViewListener(new WorkRemindAdapter.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position) {
                        //跳转详情
                        if("1".equals(list.get(position).getKind())){
                            Intent intent = new Intent(mContext,RemindRecordDetailActivity.class);
                            intent.putExtra(RemindRecordDetailActivity.INTENT_REMIND_RECORD_ID,list.get(position).getWorkRemindID());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext,RemindDetailActivity.class);
                            intent.putExtra("INTENT_WORK_REMIND_ID",list.get(position).getWorkRemindID());
                            startActivity(intent);
                        }
                    }
                });
                adapter.setOnCompleteRemindListener(new WorkRemindAdapter.OnCompleteRemindListener() {
                    @Override
                    public void onComplete(final int position) {
                        // Completion asks for confirmation first. On success the item's state is
                        // set to "1" locally and the adapter is refreshed, without reloading from
                        // the server.
                        CommonDialog.showYesOrNoDialog(mContext, "确认已完成当前事项？", null, null, new CommonDialog.OnYesCallback() {
                            @Override
                            public void onYesClick() {
                                WorkRemindManageLogic.workRemind_complete(list.get(position).getWorkRemindID(), new HttpRequest.AutoCallback() {
                                    @Override
                                    public void onStart() {
                                        showPd();
                                    }

                                    @Override
                                    public void onSucceed(Object obj) {
                                        list.get(position).setState("1");
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFinish() {
                                        dismissPd();
                                    }

                                    @Override
                                    public void onFailed() {
                                        ToastUtil.showNetErrorMessage();
                                    }
                                });
                            }
                        }, null);
                    }
                });
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Null intents and empty actions are ignored; the refresh action reloads using the year,
        // month and day last selected.
        if(intent != null && !TextUtils.isEmpty(intent.getAction())){
            if("BROADCAST_WORK_REMIND_REFRESH".equals(intent.getAction())){//工作提醒
                workRemind_calendar_list();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.iv_right, R.id.lh_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right://今天
                calendar.toToday();
                break;
            case R.id.iv_right:
                startActivity(new Intent(mContext,CreateRemindActivity.class));
                break;
            case R.id.lh_tv_title://切换月
                // The chosen month is formatted as yyyy-MM-dd and passed to the calendar. Nothing
                // is loaded here, so loading relies on the date-change listener set in
                // initListener.
                CommonDialog.showBeforeMonthAfterPickerView(mContext, "请选择月份", 2, 2, new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        calendar.jumpDate(DateTimeUtil.formatDate(date,"yyyy-MM-dd"));
                    }
                });
                break;
        }
    }
}
