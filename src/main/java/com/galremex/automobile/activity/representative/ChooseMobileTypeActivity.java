/*
 * Final step of choosing a car. It shows the model, series, year and displacement received from
 * ChooseEngineDisplacementActivity and loads the car types that match all three from the server.
 * Tapping a type builds an M_Car with that type's ID, its MJSID and a combined name, broadcasts it
 * and closes the screen. The complete button broadcasts a car without a type instead. Because the
 * previous screen listens for the same broadcast, both screens close after a choice.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChooseMobileTypeAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_SeriesType;
import com.galremex.automobile.model.apimodel.APIM_SeriesType;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;

public class ChooseMobileTypeActivity extends BaseActivity {

    public static final String INTENT_SELECT = "INTENT_SELECT";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.iv_carPic)
    ImageView ivCarPic;
    @BindView(R.id.tv_autoModelsName)
    TextView tvAutoModelsName;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_displacement)
    TextView tvDisplacement;
    private ChooseMobileTypeAdapter chooseMobileTypeAdapter;

    /**
     * These values are read only from the extras that ChooseEngineDisplacementActivity writes when
     * a displacement row is tapped.
     */
    private String carSeriesID;//车系id
    private String autoModelsName;//车型名称
    private String autoModelsOID;//车型oid
    private String carSeriesName;//车系名称
    private String autoModelsPic;//车型图片
    private String year;//年款
    private String displacement;//排量

    @Override
    public void setContentView() {
        setContentView(R.layout.auto_activity_choose_mobile_type);
    }

    @Override
    public void initData() {
        // The series ID comes in under the previous screen's constant. The other keys are literals
        // that must match those written there.
        carSeriesID = getIntent().getStringExtra(ChooseEngineDisplacementActivity.INTENT_CAR_SERIES_ID);
        autoModelsName = getIntent().getStringExtra("INTENT_AUTO_MODELS_NAME");
        autoModelsOID = getIntent().getStringExtra("INTENT_AUTO_MODELS_OID");
        carSeriesName = getIntent().getStringExtra("INTENT_CAR_SERIES_NAME");
        autoModelsPic = getIntent().getStringExtra("INTENT_AUTO_MODELS_PIC");
        year = getIntent().getStringExtra("INTENT_AUTO_YEAR");
        displacement = getIntent().getStringExtra("INTENT_AUTO_DISPLACEMENT");
    }

    @Override
    public void initView() {

        lhTvTitle.setText("请选择车型");
        imageManager.loadUrlImage(autoModelsPic, ivCarPic);
        // With model name "A" and series name "B" the header shows "A-B". That text becomes the
        // car's model name in both completion paths.
        tvAutoModelsName.setText(autoModelsName + "-" + carSeriesName);
        tvYear.setText(year);
        tvDisplacement.setText(displacement);

        // The list stays empty until series_type_list succeeds. After a failure it remains empty.
        chooseMobileTypeAdapter = new ChooseMobileTypeAdapter(mContext, new ArrayList<M_SeriesType>());
        mListView.setAdapter(chooseMobileTypeAdapter);

        series_type_list();
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter data from the last successful request.
                M_SeriesType seriesType = chooseMobileTypeAdapter.getItem(position);
                M_Car car = new M_Car();
                car.setAutoModelsName(tvAutoModelsName.getText().toString());
                car.setAutoModelsOID(autoModelsOID);
                car.setCarSeriesID(carSeriesID);
                car.setAutoModelsPic(autoModelsPic);
                car.setCarTypeID(seriesType.getCarTypeID());
                // With year "Y", displacement "D" and type name "N", the car type name becomes "Y
                // D N".
                car.setCarTypeName(year + " " + displacement + " " + seriesType.getName());
                car.setMJSID(seriesType.getMJSID());
                // ChooseEngineDisplacementActivity finishes when it receives this action, so
                // sending it closes both selection screens.
                Intent intentBroadcast = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
                intentBroadcast.putExtra("car", car);
                mActivity.sendBroadcast(intentBroadcast);
                mActivity.finish();
            }
        });
    }


    /**
     * 获取某年款车系的车型列表
     */
    private void series_type_list() {
        // Unlike the previous screen's request, this one also filters by displacement. onStart
        // shows progress and onFinish hides it on both outcomes.
        PublicManageLogic.series_type_list(mContext, carSeriesID, year, displacement, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object model) {
                dismissPd();
                // The cast relies on PublicManageLogic handing this callback an APIM_SeriesType
                // for this request.
                APIM_SeriesType seriesModel = (APIM_SeriesType) model;
                Log.e("CarTypeList===", seriesModel + "===" + seriesModel.getCarTypeList());
                chooseMobileTypeAdapter.setData(seriesModel.getCarTypeList());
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
     * Completing without choosing a type gives an empty car type ID, the name "Y D" built from
     * year and displacement, and no MJSID.
     */
    @OnClick({R.id.ll_back, R.id.rtv_complete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
        } else if (view.getId() == R.id.rtv_complete) {
            M_Car car = new M_Car();
            car.setAutoModelsName(tvAutoModelsName.getText().toString());
            car.setAutoModelsOID(autoModelsOID);
            car.setCarSeriesID(carSeriesID);
            car.setAutoModelsPic(autoModelsPic);
            car.setCarTypeID("");
            car.setCarTypeName(year + " " + displacement);
            Intent intentBroadcast = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
            intentBroadcast.putExtra("car", car);
            mActivity.sendBroadcast(intentBroadcast);
            mActivity.finish();
        }
    }
}
