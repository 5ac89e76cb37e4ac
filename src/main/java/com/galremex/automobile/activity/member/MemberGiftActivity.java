/*
 * Shows a gift and its product items, either read-only or as a choice fetched from the server,
 * then hands the chosen gift back through an event bus. With INTENT_LOOK true it shows only the
 * gift passed in INTENT_GIFT. Otherwise it requests the gifts for the given user type and member
 * kind and lets the user switch between them. mGift holds the current choice throughout: it is
 * seeded from the intent, replaced by the first fetched gift when none was passed, updated by row
 * clicks and sent when the button is pressed. The product panel is shown only when the current
 * gift has products.
 */
package com.galremex.automobile.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.member.MemberGiftAdapter;
import com.galremex.automobile.adapter.member.MemberGiftProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.apimodel.APIM_GiftList;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class MemberGiftActivity extends BaseActivity {
    public static final String INTENT_GIFT = "INTENT_GIFT";
    public static final String INTENT_LOOK = "INTENT_LOOK";
    public static final String INTENT_USER_TYPE = "INTENT_USER_TYPE";
    public static final String INTENT_MEMBER_KIND_ID = "INTENT_MEMBER_KIND_ID";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_virtual)
    TextView tvVirtual;
    @BindView(R.id.lv_gift_virtual)
    FixedListView lvGiftVirtual;
    @BindView(R.id.lv_gift)
    FixedListView lvGift;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.tv_button)
    RoundTextView tvButton;

    /**
     * The current gift and the object posted when the button is pressed.
     */
    M_Gift mGift;
    MemberGiftAdapter memberGiftAdapter;
    MemberGiftProductAdapter memberGiftProductAdapter;

    /**
     * -1 is the fallback when the intent carries no user type; it is passed to the request
     * unchanged.
     */
    int userType = -1;
    String memberKindID = "";
    boolean justLook = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_gift);
    }

    @Override
    public void initData() {
        // Read in both modes, so in choose mode a gift passed in the intent becomes the
        // preselection.
        mGift = (M_Gift) getIntent().getSerializableExtra(INTENT_GIFT);
        justLook = getIntent().getBooleanExtra(INTENT_LOOK, false);
        if (justLook) {
            // giftList already exists here because field initializers run at construction, before
            // any lifecycle callback.
            giftList.add(mGift);
            memberGiftAdapter = new MemberGiftAdapter(mContext, giftList, true);
            lvGiftVirtual.setAdapter(memberGiftAdapter);
            // This mode calls methods on mGift, so INTENT_GIFT must be supplied whenever
            // INTENT_LOOK is true.
            if (ListUtils.isEmpty(mGift.getProductList())) {
                llGift.setVisibility(View.GONE);
            } else {
                llGift.setVisibility(View.VISIBLE);
                memberGiftProductAdapter = new MemberGiftProductAdapter(mContext, mGift.getProductList());
                lvGift.setAdapter(memberGiftProductAdapter);
            }
        } else {
            userType = getIntent().getIntExtra(INTENT_USER_TYPE, -1);
            memberKindID = getIntent().getStringExtra(INTENT_MEMBER_KIND_ID);
            // The adapter starts on the empty list and is attached to lvGiftVirtual only after the
            // request succeeds.
            memberGiftAdapter = new MemberGiftAdapter(mContext, giftList, "");
            member_gift_list();
        }
    }

    @Override
    public void initView() {
        lhTvTitle.setText(justLook ? "领取赠品" : "选择领取赠品");
        // In look mode the button is hidden, so no gift is posted from this screen.
        tvButton.setVisibility(justLook ? View.GONE : View.VISIBLE);
        tvVirtual.setText(justLook ? "赠品一" : "赠品一（任选其一）");
    }

    @Override
    public void initListener() {
        // Row clicks compare by object identity: clicking the gift that is already current does
        // nothing, while any other instance is treated as a change.
        memberGiftAdapter.setItemRootClickListener((m_gift, position) -> {
            if (m_gift == mGift)
                return;

            memberGiftAdapter.setSelectData(m_gift);
            if (ListUtils.isEmpty(m_gift.getProductList())) {
                llGift.setVisibility(View.GONE);
            } else {
                llGift.setVisibility(View.VISIBLE);
                // A new product adapter is built for each selection rather than reloading the
                // previous one.
                memberGiftProductAdapter = new MemberGiftProductAdapter(mContext, m_gift.getProductList());
                lvGift.setAdapter(memberGiftProductAdapter);
            }
            mGift = m_gift;
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_button:
                // Posts the current gift wrapped in an event and closes; the caller gets it
                // through the event bus, not through an activity result.
                EventBusUtil.sendEvent(new EventBusEvent<>(mGift));
                finish();
                break;
        }
    }

    List<M_Gift> giftList = new ArrayList<>();

    private void member_gift_list() {

        MemberManageLogic.member_gift_list(userType, memberKindID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object object) {
                APIM_GiftList apim_giftList = (APIM_GiftList)object;
                // The fetched list replaces the field's earlier empty list, so the adapter
                // receives it explicitly through setData below.
                giftList = apim_giftList.getGiftList();
                // An empty or null response leaves both the gift list and the product panel
                // unfilled.
                if (!ListUtils.isEmpty(giftList)) {
                    // With no preselection the first gift becomes current; for example, a response
                    // of three gifts and no INTENT_GIFT selects the first of the three.
                    if (mGift == null) {
                        mGift = giftList.get(0);
                    } else {
                        memberGiftAdapter.setSelectData(mGift);
                    }

                    memberGiftAdapter.setData(giftList);
                    memberGiftAdapter.setSelectData(mGift);
                    // Attaching here, after the data and selection are set, is what makes the gift
                    // list appear in choose mode.
                    lvGiftVirtual.setAdapter(memberGiftAdapter);
                    if (ListUtils.isEmpty(mGift.getProductList())) {
                        llGift.setVisibility(View.GONE);
                    } else {
                        llGift.setVisibility(View.VISIBLE);
                        memberGiftProductAdapter = new MemberGiftProductAdapter(mContext, mGift.getProductList());
                        lvGift.setAdapter(memberGiftProductAdapter);
                    }

                }

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // dismissPd is called in the finish callback; onStart and onFailed do nothing, so
                // a failed request shows no gifts.
                dismissPd();
            }

            @Override
            public void onFailed() {

            }
        });

    }

}
