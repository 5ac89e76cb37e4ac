/*
 * initData unpacks the car, user and identity extras, parses the part list, loads the stored count
 * and selection, and registers for three broadcasts. initView then fills the header, the
 * empty-state switch and the counter. initListener wires the adapter callbacks, so it depends on
 * the adapter built in initData. Adding a part updates the stored selection and total, then
 * broadcasts the change; changes made on other screens come back through handleReceiver, which
 * re-reads storage. The two bottom buttons proceed only when the count is above zero.
 */
package com.galremex.automobile.activity.quote;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.mj.sdk.bean.CarInfo;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.quote.PartAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.model.QueryPartsResult;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件列表
 * Lists the parts of one catalogue query, passed in as the query's JSON answer under
 * "partListResult". Added parts join the selection stored under the plate number (the count under
 * the plate, the list under plate + "selected"), the same store the related-part and selected-part
 * screens use.
 */
public class PartListActivity extends BaseActivity {

    public static final String INTENT_CAR_INFO = "INTENT_CAR_INFO";
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";
    public static final String INTENT_AUTOIDENTITY = "INTENT_AUTOIDENTITY";
    public static final String INTENT_PART_LIST_RESULT = "partListResult";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rtv_number)
    RoundTextView rtvNumber;

    private CarInfo carInfo;
    private M_User mUser;
    private M_AutoIdentity autoIdentity;
    /**
     * Parts returned by the query; stays the empty list when nothing could be parsed.
     */
    private List<PartBean> partList = new ArrayList<>();
    private List<PartBean> beanList = new ArrayList<>();
    /**
     * Total pieces selected for this plate, not distinct parts: adding part A twice and part B
     * once gives 3, while beanList holds two entries.
     */
    private int count;
    private PartAdapter adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_part_list);
    }

    @Override
    public void initData() {
        carInfo = getIntent().getParcelableExtra(INTENT_CAR_INFO);
        mUser = (M_User) getIntent().getSerializableExtra(INTENT_USER_INFO);
        // A missing user extra is replaced by an empty M_User, so later getters are not called on
        // a null user.
        if (mUser == null) {
            mUser = new M_User();
        }
        autoIdentity = (M_AutoIdentity) getIntent().getSerializableExtra(INTENT_AUTOIDENTITY);
        String result = getIntent().getStringExtra(INTENT_PART_LIST_RESULT);
        // A blank extra skips parsing, and partList is replaced only when parsing yields an object
        // with a non-null list, so the adapter and empty-state checks always get a list.
        QueryPartsResult queryPartsResult = StringUtils.isBlank(result) ? null : JsonUtil.parseJsonToBean(result, QueryPartsResult.class);
        if (queryPartsResult != null && queryPartsResult.getPartList() != null) {
            partList = queryPartsResult.getPartList();
        }
        count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
        beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber() + "selected");
        // Nothing stored yet for this plate yields null here; an empty list lets addPart iterate
        // and append.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        adapter = new PartAdapter(mContext, partList);
        listView.setAdapter(adapter);
        // Subscribes to the two selection-change actions and the inquiry-success action that
        // handleReceiver handles.
        registerReceiver(new String[]{"BROADCAST_CHANGE_SELECT_PART",
                "BROADCAST_INITIATE_INQUIRY_SUCCESS", "BROADCAST_CHANGE_SELECTED_PART"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("配件列表");
        // The model name and the car note each fall back to an empty string, so a missing value
        // never prints as "null".
        tvName.setText((mUser.getAutoModelsName() == null ? "" : mUser.getAutoModelsName()) + " "
                + (mUser.getCarNote() == null ? "" : mUser.getCarNote()));
        // Exactly one of the no-data text and the list is visible, depending on whether the query
        // returned any parts.
        tvNoData.setVisibility(ListUtils.isEmpty(partList) ? View.VISIBLE : View.GONE);
        listView.setVisibility(ListUtils.isEmpty(partList) ? View.GONE : View.VISIBLE);
        setCount();
    }

    @Override
    public void initListener() {
        // Opens the related-part screen for the tapped item and hands on the car, user and
        // identity.
        adapter.setOnEpcClickListener(position -> {
            Intent intent = new Intent(mContext, RelatedPartActivity.class);
            intent.putExtra(RelatedPartActivity.INTENT_PART_BEAN, adapter.getItem(position));
            intent.putExtra(RelatedPartActivity.INTENT_CAR_INFO, carInfo);
            intent.putExtra(RelatedPartActivity.INTENT_USER_INFO, mUser);
            intent.putExtra(RelatedPartActivity.INTENT_AUTOIDENTITY, autoIdentity);
            startActivity(intent);
        });
        adapter.setOnAddClickListener(position -> addPart(adapter.getItem(position)));
    }

    /**
     * A part already in the selection gains one, up to 10; a new part starts at 1.
     */
    private void addPart(PartBean part) {
        boolean isNotHave = true;
        for (PartBean b : beanList) {
            // Matching is by part number; stored entries without one never match, so such a part
            // is appended as a new entry each time.
            if (b.getPartNumber() != null && b.getPartNumber().equals(part.getPartNumber())) {
                isNotHave = false;
                // At 10 the method returns before saving, counting or broadcasting, so hitting the
                // limit leaves storage and the badge unchanged.
                if (b.getNumber() >= 10) {
                    ToastUtil.showMessage("单个配件数量不能大于10件");
                    return;
                }
                b.setNumber(b.getNumber() + 1);
                break;
            }
        }
        if (isNotHave) {
            part.setNumber(1);
            beanList.add(part);
        }
        // The list is saved before the count, and the broadcast then tells listening screens to
        // re-read both values.
        PreferencesHelper.setDataList(mUser.getPlateNumber() + "selected", beanList);
        // The count rises by one per add whether the part was new or already present, for example
        // from 4 to 5 on a second tap of the same part.
        count++;
        PreferencesHelper.setSettingInt(mUser.getPlateNumber(), count);
        sendBroadcast(new Intent("BROADCAST_CHANGE_SELECT_PART"));
        setCount();
    }

    private void setCount() {
        // Builds a line with the number in orange between grey text, then sets the badge: 0 hides
        // it, 7 shows "7", and 120 shows "99+".
        RxTextTool.getBuilder("", mContext).append("已有")
                .setForegroundColor(getResources().getColor(R.color.font_black_666))
                .append(count + "件").setForegroundColor(getResources().getColor(R.color.font_orange_ff9000))
                .append("配件在列表").setForegroundColor(getResources().getColor(R.color.font_black_666))
                .into(tvQuantity);
        if (count > 0) {
            rtvNumber.setVisibility(View.VISIBLE);
            rtvNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            rtvNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        if ("BROADCAST_CHANGE_SELECT_PART".equals(intent.getAction())
                || "BROADCAST_CHANGE_SELECTED_PART".equals(intent.getAction())) {
            // Other screens change the same stored selection, so it is read back.
            count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
            // Null from storage is replaced by an empty list, as in initData, so a later addPart
            // can append.
            beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber() + "selected");
            if (beanList == null) {
                beanList = new ArrayList<>();
            }
            setCount();
        } else if ("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())) {
            // A finished inquiry closes this list.
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_inquiry, R.id.rtv_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_shopping: //查看列表
                // Both buttons refuse to open the next screen while nothing is selected and show a
                // prompt instead.
                if (count > 0) {
                    Intent intent = new Intent(mContext, SelectedPartListActivity.class);
                    intent.putExtra(INTENT_CAR_INFO, carInfo);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                    // The selected list slides in from the bottom.
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else {
                    ToastUtil.showMessage("请选择需要询价的配件");
                }
                break;
            case R.id.tv_inquiry: //发起询价
                if (count > 0) {
                    Intent intent = new Intent(mContext, InitiateInquiryActivity.class);
                    intent.putExtra(INTENT_CAR_INFO, carInfo);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("请选择需要询价的配件");
                }
                break;
        }
    }
}
