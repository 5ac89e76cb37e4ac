/*
 * Shows a centered, full-width prompt that cannot be dismissed by touching outside it or by the
 * back key, and reads the vehicle and plate number from its intent. Either button first closes any
 * open scan detail screens, CarLeftInfoActivity and ChooseAutoTypeActivity. It then opens
 * ChooseAutoTypeActivity with the plate number and finishes itself. The left button passes
 * INTENT_TYPE 0 and the right one passes 1.
 */
package com.galremex.automobile.activity.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.util.ActivityCollector;

import java.util.List;

public class CarLeftNoDataActivity extends Activity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Context mContext;
    private boolean isEdit;



    private M_Vehicle mVehicle;

    private String plateNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the back-key handling below, this leaves the two buttons as the only way
        // out.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_car_left_no_data);
        // Must follow setContentView, because binding searches the window's views.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER); //设置居中显示
        // The attributes are read, changed and written back; the new width takes effect only when
        // setAttributes runs.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置dialog宽度占满屏
        getWindow().setAttributes(lp);
        init();
    }

    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // Kept as the context for the intents built in onViewClicked.
        mContext = this;



        mVehicle = (M_Vehicle) getIntent().getSerializableExtra("INTENT_VEHICLE");
        plateNum = getIntent().getStringExtra("INTENT_PLATE_NUMBER");

    }

    private void initListener() {

    }

    private void initView() {

    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            // Any earlier ChooseAutoTypeActivity is closed too, so only the newly started one
            // remains from these screens.
            List<Activity> tempList = ActivityCollector.activities;
            for (Activity temp : tempList) {
                if (temp instanceof ScanVehicleDetailActivity || temp instanceof ScanVinDetailActivity
                        || temp instanceof CarLeftInfoActivity || temp instanceof ChooseAutoTypeActivity) {
                    temp.finish();
                }
            }

            Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
            intent.putExtra("INTENT_TYPE", 0);
            intent.putExtra("INTENT_PLATE_NUMBER",plateNum);

            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tv_right) {
            List<Activity> tempList = ActivityCollector.activities;
            for (Activity temp : tempList) {
                if (temp instanceof ScanVehicleDetailActivity || temp instanceof ScanVinDetailActivity
                        || temp instanceof CarLeftInfoActivity || temp instanceof ChooseAutoTypeActivity) {
                    temp.finish();
                }
            }
            Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
            // The right button differs from the left only in this value, 1 instead of 0.
            intent.putExtra("INTENT_TYPE", 1);
            intent.putExtra("INTENT_PLATE_NUMBER",plateNum);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the system never closes this screen on
            // back.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
