/*
 * Shows the production years of one car series and lets the user either pick a year or finish the
 * car choice here. initData reads the series and model details from the launching intent, and
 * initView uses them to fill the header and request the year list for the series. Tapping a year
 * passes every received detail plus that year on to ChooseEngineDisplacementActivity. The complete
 * button instead broadcasts a partly filled M_Car. This screen also listens for that same
 * broadcast action and finishes when it arrives, so it closes whichever screen in the flow
 * completes the choice.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChooseProductiveYearAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_SeriesYear;
import com.galremex.automobile.model.apimodel.APIM_SeriesYear;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选择生产年份
 */

public class ChooseProductiveYearActivity extends BaseActivity{
    /**
     * 车系ID
     */
    public static final String INTENT_CAR_SERIES_ID = "INTENT_CAR_SERIES_ID";
    /**
     * 汽车车型品牌名称
     */
    public static final String INTENT_AUTO_MODELS_NAME = "INTENT_AUTO_MODELS_NAME";
    /**
     * 汽车车型OID
     */
    public static final String INTENT_AUTO_MODELS_OID = "INTENT_AUTO_MODELS_OID";
    /**
     * 车系名称
     */
    public static final String INTENT_CAR_SERIES_NAME = "INTENT_CAR_SERIES_NAME";
    /**
     * 汽车车型图片
     */
    public static final String INTENT_AUTO_MODELS_PIC = "INTENT_AUTO_MODELS_PIC";
    /**
     * 年份
     */
    public static final String INTENT_AUTO_YEAR = "INTENT_AUTO_YEAR";
    /**
     * 排量
     */
    public static final String INTENT_AUTO_DISPLACEMENT = "INTENT_AUTO_DISPLACEMENT";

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

    private ChooseProductiveYearAdapter chooseProductiveYearAdapter;

    /**
     * All five are set only in initData from intent extras and are passed unchanged to the next
     * screen or into the M_Car built on completion.
     */
    private String carSeriesID, autoModelsName, autoModelsOID, carSeriesName, autoModelsPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.auto_activity_choose_productive_year);
    }

    @Override
    public void initData() {
        // initView and the list request read these fields, so they must be filled before initView
        // runs.
        carSeriesID = getIntent().getStringExtra(INTENT_CAR_SERIES_ID);
        autoModelsName = getIntent().getStringExtra(INTENT_AUTO_MODELS_NAME);
        autoModelsOID = getIntent().getStringExtra(INTENT_AUTO_MODELS_OID);
        carSeriesName = getIntent().getStringExtra(INTENT_CAR_SERIES_NAME);
        autoModelsPic = getIntent().getStringExtra(INTENT_AUTO_MODELS_PIC);
        // Subscribes to the action that the complete button here also sends; handleReceiver reacts
        // to it by finishing.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("请选择生产年份");

        // The adapter starts empty and is only filled by setData when the year request succeeds.
        chooseProductiveYearAdapter = new ChooseProductiveYearAdapter(mContext, new ArrayList<>());
        mListView.setAdapter(chooseProductiveYearAdapter);
        imageManager.loadUrlImage(autoModelsPic, ivCarPic);
        // For example, model name "A" and series name "B" give the label "A-B"; the complete
        // button later reads this combined text back as the model name.
        tvAutoModelsName.setText(autoModelsName + "-" + carSeriesName);

        // The request is issued after the adapter is attached, so the success callback always has
        // an adapter to fill.
        series_year_list();
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The year is stored under INTENT_AUTO_YEAR, beside the five values this screen
                // received.
                M_SeriesYear item = chooseProductiveYearAdapter.getItem(position);
                Intent intent = new Intent(mActivity, ChooseEngineDisplacementActivity.class);
                intent.putExtra(INTENT_CAR_SERIES_ID, carSeriesID);
                intent.putExtra(INTENT_AUTO_MODELS_NAME, autoModelsName);
                intent.putExtra(INTENT_AUTO_MODELS_OID, autoModelsOID);
                intent.putExtra(INTENT_CAR_SERIES_NAME, carSeriesName);
                intent.putExtra(INTENT_AUTO_MODELS_PIC, autoModelsPic);
                intent.putExtra(INTENT_AUTO_YEAR, item.getYear());
                startActivity(intent);
            }
        });

    }

    /**
     * 生产年份列表
     */
    private void series_year_list(){
        // The request is keyed only by carSeriesID. The progress dialog shown in onStart is closed
        // in onFinish, and on failure a toast appears while the list stays as it was.
        PublicManageLogic.series_year_list(mContext, carSeriesID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                // The response is cast to APIM_SeriesYear, so this endpoint's callback must
                // deliver that type.
                APIM_SeriesYear apiM_seriesYear = (APIM_SeriesYear)response;
                chooseProductiveYearAdapter.setData(apiM_seriesYear.getYearList());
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

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // A null intent or an action that StringUtils.isBlank treats as blank is ignored before
        // the action comparison.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        //选择车型成功
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            // Closes this screen when any screen in the flow sends the success action, including
            // this one.
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.rtv_complete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
        } else if(view.getId() == R.id.rtv_complete) {
            // The car carries no year or displacement, and its type ID and type name are set to
            // empty strings.
            M_Car m_car = new M_Car();
            m_car.setAutoModelsName(tvAutoModelsName.getText().toString());
            m_car.setAutoModelsOID(autoModelsOID);
            m_car.setCarSeriesID(carSeriesID);
            m_car.setAutoModelsPic(autoModelsPic);
            m_car.setCarTypeID("");
            m_car.setCarTypeName("");

            // Receivers of this action, including this activity through handleReceiver, get the
            // chosen car under the "car" extra.
            Intent intent = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
            intent.putExtra("car", m_car);
            mActivity.sendBroadcast(intent);
            // The activity finishes itself here and may receive its own broadcast as well.
            mActivity.finish();
        }
    }
}
