/*
 * Shows the car model, series and model year passed in through intent extras, loads the engine
 * displacements for that series and year from the server, and lets the user either pick a
 * displacement or finish with the year alone. The extras are read in initData and used by
 * initView, so initData has to run first. Picking a row forwards every extra plus the displacement
 * to ChooseMobileTypeActivity. The complete button broadcasts an M_Car and closes the screen. The
 * screen also listens for that same success broadcast, so a choice completed on the next screen
 * closes this one too.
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
import com.galremex.automobile.adapter.representative.ChooseEngineDisplacementAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_SeriesDisplacement;
import com.galremex.automobile.model.apimodel.APIM_SeriesDisplacement;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;

public class ChooseEngineDisplacementActivity extends BaseActivity {

    /**
     * ChooseMobileTypeActivity reads the series ID through this constant. The other extra keys are
     * plain literals that must match, character for character, in both activities.
     */
    public static final String INTENT_CAR_SERIES_ID = "INTENT_CAR_SERIES_ID";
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
    private ChooseEngineDisplacementAdapter chooseEngineDisplacementAdapter;

    /**
     * The six values below are filled only from intent extras in initData and are passed on
     * unchanged. Any of them is null if the caller left that extra out.
     */
    private String carSeriesID;//车系id
    private String autoModelsName;//车型名称
    private String autoModelsOID;//车型oid
    private String carSeriesName;//车系名称
    private String autoModelsPic;//车型图片
    private String year;//年款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.auto_activity_choose_engine_displacement);
    }

    @Override
    public void initData() {
        carSeriesID = getIntent().getStringExtra(INTENT_CAR_SERIES_ID);
        autoModelsName = getIntent().getStringExtra("INTENT_AUTO_MODELS_NAME");
        autoModelsOID = getIntent().getStringExtra("INTENT_AUTO_MODELS_OID");
        carSeriesName = getIntent().getStringExtra("INTENT_CAR_SERIES_NAME");
        autoModelsPic = getIntent().getStringExtra("INTENT_AUTO_MODELS_PIC");
        year = getIntent().getStringExtra("INTENT_AUTO_YEAR");

        // Registering here makes handleReceiver run when ChooseMobileTypeActivity sends its
        // success broadcast, so this step closes once a car type has been chosen there.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("请选择发动机排量");
        imageManager.loadUrlImage(autoModelsPic, ivCarPic);
        // With model name "A" and series name "B" the header reads "A-B". The complete handler
        // later reads this text back as the car's model name.
        tvAutoModelsName.setText(autoModelsName + "-" + carSeriesName);
        tvYear.setText(year);

        // The adapter starts with an empty list and is filled only when the request succeeds. If
        // the request fails, the list stays empty.
        chooseEngineDisplacementAdapter = new ChooseEngineDisplacementAdapter(mContext, new ArrayList<M_SeriesDisplacement>());
        mListView.setAdapter(chooseEngineDisplacementAdapter);

        series_displacement_list();
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current data, which is the last displacement
                // list received from the server.
                M_SeriesDisplacement seriesDisplacement = chooseEngineDisplacementAdapter.getItem(position);

                // Everything this screen received is forwarded, plus the chosen displacement.
                // ChooseMobileTypeActivity reads these same keys.
                Intent intent = new Intent(mActivity, ChooseMobileTypeActivity.class);
                intent.putExtra(INTENT_CAR_SERIES_ID, carSeriesID);
                intent.putExtra("INTENT_AUTO_MODELS_NAME", autoModelsName);
                intent.putExtra("INTENT_AUTO_MODELS_OID", autoModelsOID);
                intent.putExtra("INTENT_CAR_SERIES_NAME", carSeriesName);
                intent.putExtra("INTENT_AUTO_MODELS_PIC", autoModelsPic);
                intent.putExtra("INTENT_AUTO_YEAR", year);
                intent.putExtra("INTENT_AUTO_DISPLACEMENT", seriesDisplacement.getDisplacement());
                startActivity(intent);
            }
        });
    }


    /**
     * 获取某年款车系的排量列表
     */
    private void series_displacement_list() {
        // onStart shows the progress dialog and onFinish hides it, so the dialog is cleared after
        // success and after failure. onSucceed replaces the adapter's data with the returned list.
        PublicManageLogic.series_displacement_list(mContext, carSeriesID, year, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object model) {
                // The cast relies on PublicManageLogic handing this callback an
                // APIM_SeriesDisplacement for this request.
                APIM_SeriesDisplacement seriesModel = (APIM_SeriesDisplacement) model;

                chooseEngineDisplacementAdapter.setData(seriesModel.getDisplacementList());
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
     * Finishing here skips the displacement and car type. The car gets an empty car type ID, the
     * year alone as its car type name, and no MJSID.
     */
    @OnClick({R.id.ll_back, R.id.rtv_complete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
        } else if (view.getId() == R.id.rtv_complete) {
            M_Car car = new M_Car();
            // This is the header text, for example "A-B", not the bare model name.
            car.setAutoModelsName(tvAutoModelsName.getText().toString());
            car.setAutoModelsOID(autoModelsOID);
            car.setCarSeriesID(carSeriesID);
            car.setAutoModelsPic(autoModelsPic);
            car.setCarTypeID("");
            car.setCarTypeName(year);
            // The car travels under the extra key "car". This activity's own receiver also matches
            // this action.
            Intent intentBroadcast = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
            intentBroadcast.putExtra("car", car);
            mActivity.sendBroadcast(intentBroadcast);
            mActivity.finish();
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // A null intent or a blank action is ignored. Only the success action closes the screen.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }
}
