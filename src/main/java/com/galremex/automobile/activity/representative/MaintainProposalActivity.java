/*
 * Shows a maintenance proposal that the caller passes in through the intent. The plate, VIN and
 * mileage head the screen, the first 机油 item fills the oil panel, and the remaining items are
 * sorted and listed through ProposalAdapter. initData only reads extras into fields and initView
 * builds every view from them, so initData must run first. Nothing is fetched here; the only
 * change made to the data is the removal of the oil item.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ProposalAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 养护建议（历史记录中查看）
 * Shows the proposal the caller already fetched: the oil entry fills the oil panel and the other
 * items are listed by keep mode.
 */
public class MaintainProposalActivity extends BaseActivity {

    /**
     * Intent keys the caller fills. INTENT_MAINTAIN must hold a serializable List of M_OilInfo and
     * INTENT_CAR_INFO an M_Car.
     */
    public static final String INTENT_VIN = "INTENT_VIN";
    public static final String INTENT_MILEAGE = "INTENT_MILEAGE";
    public static final String INTENT_MAINTAIN = "INTENT_MAINTAIN";
    public static final String INTENT_CAR_INFO = "INTENT_CAR_INFO";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.ll_oil)
    LinearLayout llOil;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_fillAmoutReal)
    TextView tvFillAmoutReal;
    @BindView(R.id.tv_fillAmoutRef)
    TextView tvFillAmoutRef;
    @BindView(R.id.tv_no_oil)
    TextView tvNoOil;
    @BindView(R.id.flv_proposal)
    FixedListView flvProposal;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String vin;
    private String mileage;
    private M_Car carInfo;
    /**
     * Starts empty, so a missing INTENT_MAINTAIN extra leads to the no-data text and the no-oil
     * text instead of a null list.
     */
    private List<M_OilInfo> maintainList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_maintain_proposal);
    }

    @Override
    public void initData() {
        vin = getIntent().getStringExtra(INTENT_VIN);
        mileage = getIntent().getStringExtra(INTENT_MILEAGE);
        carInfo = (M_Car) getIntent().getSerializableExtra(INTENT_CAR_INFO);
        List<M_OilInfo> list = (List<M_OilInfo>) getIntent().getSerializableExtra(INTENT_MAINTAIN);
        if (list != null) {
            // The copy is an ArrayList this activity owns, which initView then edits by removing
            // the oil item.
            maintainList = new ArrayList<>(list);
        }
    }

    @Override
    public void initView() {
        lhTvTitle.setText("养护建议");
        // A missing car leaves the plate blank.
        tvPlateNumber.setText(carInfo == null ? "" : carInfo.getPlateNumber());
        tvVin.setText(StringUtils.isBlank(vin) ? "" : vin);
        // A blank mileage shows as 0km; "12000" shows as 12000km.
        tvMileage.setText((StringUtils.isBlank(mileage) ? "0" : mileage) + "km");

        List<M_Oil> oils = new ArrayList<>();
        // Only the first item named 机油 is taken. The break right after remove also stops the loop
        // from reading a shifted index. With no such item, oils stays empty and setOilData shows
        // the no-oil text.
        for (int i = 0; i < maintainList.size(); i++) {
            if ("机油".equals(maintainList.get(i).getItem())) {
                // The oil entry goes to the oil panel and is not listed with the other items.
                oils = maintainList.get(i).getOilAttr();
                maintainList.remove(i);
                break;
            }
        }
        setOilData(oils);

        // A single "无需保养" entry means nothing is due at this mileage.
        if (maintainList.isEmpty() || (maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment()))) {
            tvNoData.setVisibility(View.VISIBLE);
            flvProposal.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            flvProposal.setVisibility(View.VISIBLE);
            // Items are ordered by the text form of keepMode, so numbers compare as text: 10 sorts
            // before 2. A null keepMode becomes "null" and sorts after entries starting with a
            // digit.
            Collections.sort(maintainList, (m1, m2) -> String.valueOf(m1.getKeepMode()).compareTo(String.valueOf(m2.getKeepMode())));
            flvProposal.setAdapter(new ProposalAdapter(mContext, maintainList));
        }
    }

    /**
     * Each oil attribute fills one field: a real fill amount first, then the reference amount,
     * then spec, type or grade by its desc.
     */
    private void setOilData(List<M_Oil> oils) {
        // ListUtils.isEmpty is true for both null and an empty list, so an oil item without
        // attributes also hides the panel.
        if (ListUtils.isEmpty(oils)) {
            llOil.setVisibility(View.GONE);
            tvNoOil.setVisibility(View.VISIBLE);
            return;
        }
        llOil.setVisibility(View.VISIBLE);
        tvNoOil.setVisibility(View.GONE);
        // The branches are exclusive, and later entries overwrite earlier ones. For
        // [{fillAmoutReal "4.5"}, {desc "规格", spec "S"}], the real amount reads 4.5L and the spec
        // reads S, while type and grade keep the layout's own text.
        for (M_Oil oil : oils) {
            if (!StringUtils.isBlank(oil.getFillAmoutReal())) {
                tvFillAmoutReal.setText(oil.getFillAmoutReal() + "L");
            } else if (!StringUtils.isBlank(oil.getFillAmoutRef())) {
                tvFillAmoutRef.setText(oil.getFillAmoutRef() + "L");
            } else if ("规格".equals(oil.getDesc())) {
                tvSpec.setText(oil.getSpec());
            } else if ("类型".equals(oil.getDesc())) {
                tvType.setText(oil.getType());
            } else if ("级别".equals(oil.getDesc())) {
                tvGrade.setText(oil.getGrade());
            }
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Only ll_back is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
