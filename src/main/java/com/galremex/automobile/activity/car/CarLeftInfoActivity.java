/*
 * Shows the car models that a VIN lookup returns for the vehicle passed in the intent, lets the
 * user tick exactly one, and passes that choice on by broadcast. initData reads the vehicle and
 * plate number and starts the lookup. Success or failure of the lookup ends in setViews, which
 * shows either the list or a no-data message and relabels the right button. That label then
 * decides what the right button does: ask for a rescan, or broadcast the ticked car and close the
 * scan screens. The left button opens manual model choice, and this screen finishes itself when
 * the choose-success broadcast arrives.
 */
package com.galremex.automobile.activity.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.adapter.ChooseCarTypeAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CarList;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CarLeftInfoActivity extends BaseActivity {


    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rtv_left)
    RoundTextView rtvLeft;
    @BindView(R.id.rtv_right)
    RoundTextView rtvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Extra key for the serialized M_Vehicle; its VIN drives the lookup, and its VIN and owner are
     * copied onto the chosen car.
     */
    public static final String INTENT_VEHICLE = "INTENT_VEHICLE";
    private M_Vehicle mVehicle;
    private ChooseCarTypeAdapter chooseCarTypeAdapter;
    /**
     * Starts empty so the adapter and setViews have a non-null list before the lookup answers; the
     * success path replaces it with the server's list.
     */
    private List<M_Car> carList = new ArrayList<>();

    private String plateNum = "";
    private String licensePic = "";
    private String plateTypeName = "";
    /**
     * Index into carList of the ticked row; the default 0 matches the first row, which the success
     * path pre-checks.
     */
    private int selectPosition = 0; //选中的位置

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_car_left_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in this window, so the view fields above stay null until this has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Subscribes to the same action this screen sends when a car is chosen; handleReceiver
        // finishes this screen when that action is delivered.
        String[] broadcast = {"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"};
        registerReceiver(broadcast);
        mVehicle = (M_Vehicle) getIntent().getSerializableExtra(INTENT_VEHICLE);
        plateNum = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        chooseCarTypeAdapter = new ChooseCarTypeAdapter(mContext, carList);
        listView.setAdapter(chooseCarTypeAdapter);

        // Without a vehicle no lookup runs, so setViews is never called and the list, no-data text
        // and button labels keep their layout state.
        if (mVehicle != null) {
            scan_car_info();
        }
    }

    @Override
    public void initView() {
        lhTvTitle.setText("车辆信息");

    }

    @Override
    public void initListener() {
        chooseCarTypeAdapter.setItemCheckboxClickListener(new ChooseCarTypeAdapter.ItemCheckboxClickListener() {
            @Override
            public void onItemCheckboxClick(M_Car item, int position) {
                // Keeps exactly one row checked: with three rows and a click on position 2, the
                // flags become false, false, true and selectPosition becomes 2.
                for (int i = 0; i < carList.size(); i++) {
                    if (i == position) {
                        carList.get(i).setChecked(true);
                    } else {
                        carList.get(i).setChecked(false);
                    }
                }
                selectPosition = position;
                chooseCarTypeAdapter.setData(carList);
            }
        });
    }

    private void scan_car_info() {
        PublicManageLogic.scan_car_info(mContext, mVehicle.getVin(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                // This local shadows the field, so the field is reached through
                // CarLeftInfoActivity.this.
                APIM_CarList carList = (APIM_CarList) data;
                // A toast is shown only when the status and clear checks fail; an empty result
                // under a passing status shows the no-data state.
                if (carList.getStatus() == 1 && carList.getIsClear() == 1) {
                    if (!ListUtils.isEmpty(carList.getScanCarInfo())) {
                        // The field now points at the server's list; setViews passes this new list
                        // to the adapter through setData.
                        CarLeftInfoActivity.this.carList = carList.getScanCarInfo();
                        //设置默认选中第一个
                        CarLeftInfoActivity.this.carList.get(0).setChecked(true);
                    }
                    setViews();
                } else {
                    ToastUtil.showMessage(carList.getInfo());
                }
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {
                // A failed request leaves the list as it was, which is empty on the only lookup,
                // so the screen falls back to the no-data state and the rescan label.
                setViews();
            }
        });
    }

    /**
     * Chooses between the list and the no-data text from carList alone; the right button's label
     * set here is what onViewClicked later reads to decide its action.
     */
    private void setViews() {
        if (!ListUtils.isEmpty(carList)) {
            listView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            chooseCarTypeAdapter.setData(carList);
            rtvRight.setText("选择当前数据");
        } else {
            listView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            rtvRight.setText("重新扫描");
        }
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores deliveries with no intent or a blank action.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(action)) {
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.rtv_left) {
            // Opens manual model choice with INTENT_TYPE 0 and the plate number; this screen stays
            // open underneath it.
            Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
            intent.putExtra("INTENT_TYPE", 0);
            intent.putExtra("INTENT_PLATE_NUMBER", plateNum);
            startActivity(intent);
        } else if (view.getId() == R.id.rtv_right) {
            // The action is chosen by the label that setViews wrote, so the string here and the
            // one in setViews must stay identical.
            if (rtvRight.getText().toString().equals("重新扫描")) {
                //重新扫描
                Intent intent =new Intent("BROADCAST_SCAN_AGAIN");
                sendBroadcast(intent);
                finish();
            } else {
                //选择当前数据
                Intent intent = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
                // Relies on carList holding a row at selectPosition and on mVehicle being set;
                // both hold once a successful lookup has filled the list.
                M_Car car = carList.get(selectPosition);
                car.setVin(mVehicle.getVin());
                car.setCarOwner(mVehicle.getOwner());
                // Receivers of this action read the chosen car under the key car, with the VIN and
                // owner set just above.
                intent.putExtra("car", car);
                sendBroadcast(intent);

                //销毁界面
                List<Activity> tempList = ActivityCollector.activities;
                // Closes every open scan detail screen and each instance of this screen, then
                // finishes this one as well.
                for (Activity temp : tempList) {
                    if (temp instanceof ScanVehicleDetailActivity || temp instanceof ScanVinDetailActivity ||
                            temp instanceof CarLeftInfoActivity) {
                        temp.finish();
                    }
                }
                finish();
            }

        }
    }
}
