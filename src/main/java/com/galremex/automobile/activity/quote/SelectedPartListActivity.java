/*
 * Shows a full-width, dialog-style list of the parts selected for one customer's plate number, and
 * lets the user change quantities, clear everything or start an inquiry. The data lives in
 * preferences under two keys: the plate number holds the total count, and the plate number plus
 * "selected" holds the part list. Each quantity change from the adapter updates count, redraws the
 * labels and writes both keys back. It then sends BROADCAST_CHANGE_SELECTED_PART, and it closes
 * the screen once the list is empty. A receiver registered in initData and unregistered in
 * onDestroy closes the screen on BROADCAST_INITIATE_INQUIRY_SUCCESS and reloads both keys on
 * BROADCAST_CHANGE_SELECT_PART.
 */
package com.galremex.automobile.activity.quote;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.mj.sdk.bean.CarInfo;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.quote.SelectedPartAdapter;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已选配件列表
 */

public class SelectedPartListActivity extends Activity {

    /**
     * These four view fields are assigned by ButterKnife.bind in onCreate, so they are null before
     * that call returns.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.lv_part)
    FixedListView lvPart;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rtv_number)
    RoundTextView rtvNumber;

    /**
     * These keys read the incoming extras and are reused as-is when forwarding the same objects to
     * InitiateInquiryActivity.
     */
    public static final String INTENT_CAR_INFO = "INTENT_CAR_INFO";//汽车的基本属性
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";//客户信息
    public static final String INTENT_AUTOIDENTITY = "INTENT_AUTOIDENTITY";//汽车身份信息

    private CarInfo mCarInfo;
    private M_User mUser;
    private Context mContext;

    private List<PartBean> beanList = new ArrayList<>();
    private SelectedPartAdapter adapter;

    private M_AutoIdentity autoIdentity;

    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Total quantity across all selected parts, stored under the plate-number key; it drives the
     * labels and the badge, and an inquiry may start only while it is above zero.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window finishes the activity, the same way tapping the background view
        // does.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_selected_part_list);
        // Binding must follow setContentView so that the ids are found in the inflated layout.
        ButterKnife.bind(this);

        // Only the width is forced to match the parent; the height keeps the window's current
        // value.
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度设置为全屏
        getWindow().setAttributes(p);     //设置生效

        init();
    }

    /**
     * Order matters: initData creates the adapter that initListener attaches to and loads the
     * count that initView draws.
     */
    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        mContext = this;
        mCarInfo = getIntent().getParcelableExtra(INTENT_CAR_INFO);
        mUser = (M_User) getIntent().getSerializableExtra(INTENT_USER_INFO);
        autoIdentity = (M_AutoIdentity) getIntent().getSerializableExtra(INTENT_AUTOIDENTITY);

        // Both preference keys come from mUser's plate number, so mUser must be supplied in the
        // INTENT_USER_INFO extra.
        count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
        beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber()+"selected");

        adapter = new SelectedPartAdapter(mContext, beanList);
        lvPart.setAdapter(adapter);

        IntentFilter intentFilter = new IntentFilter();//创建IntentFilter对象
        intentFilter.addAction("BROADCAST_INITIATE_INQUIRY_SUCCESS");
        intentFilter.addAction("BROADCAST_CHANGE_SELECT_PART");
        myBroadcastReceiver = new MyBroadcastReceiver();
        // This registration is paired with unregisterReceiver in onDestroy.
        registerReceiver(myBroadcastReceiver, intentFilter);//注册Broadcast Receiver
    }

    /**
     * Re-run after every count change to redraw the text. For example, a count of 3 gives a
     * sentence with "3件" in orange between two grey parts, and "（共3件）" in tvNumber.
     */
    private void initView() {
        RxTextTool.getBuilder("", mContext).append("已有")
                .setForegroundColor(getResources().getColor(R.color.font_black_666))
                .append(count + "件")
                .setForegroundColor(getResources().getColor(R.color.font_orange_ff9000))
                .append("配件在列表")
                .setForegroundColor(getResources().getColor(R.color.font_black_666))
                .into(tvQuantity);

        tvNumber.setText("（共"+ count + "件）");

        // Badge rule: 150 shows "99+", 5 shows "5", and zero or below hides the badge.
        if (count > 0) {
            rtvNumber.setVisibility(View.VISIBLE);
            rtvNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            rtvNumber.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        adapter.setOnNumChangeListener(new SelectedPartAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(boolean isPlus, int position, boolean isChange) {
                // Count moves by exactly one per callback, whichever part changed.
                if (isPlus) {
                    count++;
                } else {
                    count--;
                }
                // Redraw with the new count first, then persist it under the plate-number key.
                initView();
                PreferencesHelper.setSettingInt(mUser.getPlateNumber(), count);
                // Parts whose quantity has reached zero are removed from the list before it is
                // saved.
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getNumber() == 0) {
                        beanList.remove(i);
                    }
                }

                // When isChange is set, a new adapter is built over the current list; calling
                // initListener again attaches this same callback to it, because the new adapter
                // starts with no listener.
                if (isChange) {
                    adapter = new SelectedPartAdapter(mContext, beanList);
                    lvPart.setAdapter(adapter);
                    initListener();
                }

                // A non-empty list is written back under the "selected" key; an empty one deletes
                // that key and closes the screen with the slide-down animation.
                if (beanList.size() > 0) {
                    PreferencesHelper.setDataList(mUser.getPlateNumber() + "selected",beanList);
                } else {
                    PreferencesHelper.clearData(mUser.getPlateNumber() + "selected");
                    finish();
                    overridePendingTransition(R.anim.push_bottom_out, R.anim.push_bottom_in);
                }
                // Sent after every quantity change so that other screens can reload the selection.
                sendBroadcast(new Intent("BROADCAST_CHANGE_SELECTED_PART"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myBroadcastReceiver);//销毁该Activity时终止Broadcast Receiver
    }

    /**
     * All three clickable views share this handler; R.id.view closes the sheet with the same
     * animation used elsewhere.
     */
    @OnClick({R.id.view, R.id.tv_clear, R.id.tv_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
            {
                finish();
                overridePendingTransition(R.anim.push_bottom_out, R.anim.push_bottom_in);
            }
                break;
            case R.id.tv_clear:
            {
                //是否清空已选配件
                CommonDialog.showYesOrNoDialog(mContext,
                        "是否清空已选配件？", null, null,
                        new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        // Clearing removes both the count key and the list key, so the next load
                        // yields a count of 0.
                        PreferencesHelper.clearData(mUser.getPlateNumber());
                        PreferencesHelper.clearData(mUser.getPlateNumber() + "selected");
                        sendBroadcast(new Intent("BROADCAST_CHANGE_SELECTED_PART"));
                        finish();
                        overridePendingTransition(R.anim.push_bottom_out, R.anim.push_bottom_in);
                    }
                }, null);

            }
                break;
            case R.id.tv_inquiry:
            {
                //发起询价
                if (count > 0) {
                    Intent intent = new Intent(mContext, InitiateInquiryActivity.class);
                    intent.putExtra(INTENT_CAR_INFO, mCarInfo);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("请选择需要询价的配件");
                }
            }
                break;
        }
    }

    /**
     * Non-static inner receiver, so it reads and replaces the activity's fields directly.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "BROADCAST_INITIATE_INQUIRY_SUCCESS":
                {
                    finish();
                }
                    break;
                case "BROADCAST_CHANGE_SELECT_PART":
                {
                    // Reload the count and list from preferences, rebuild the adapter, reattach
                    // the listener to it, and then redraw the labels with the new count.
                    count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
                    beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber()+"selected");

                    adapter = new SelectedPartAdapter(mContext, beanList);
                    lvPart.setAdapter(adapter);
                    initListener();
                    initView();
                }
                    break;
            }
        }
    }
}
