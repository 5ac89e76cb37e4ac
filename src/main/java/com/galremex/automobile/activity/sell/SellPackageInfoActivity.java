/*
 * Shows one package's details, found by the INTENT_PACKAGE_ID extra. initData starts a single
 * sale_package_info request and shows a progress dialog while it runs. On success, the name,
 * avatar text, card count and card list are filled in, and the gift list is either shown or its
 * section is hidden. On failure, a network error toast appears. mPackage, cardList, giftList and
 * both adapters stay null until a request succeeds.
 */
package com.galremex.automobile.activity.sell;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.sell.SellPackageCardAdapter;
import com.galremex.automobile.adapter.sell.SellPackageGiftAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_PackageCard;
import com.galremex.automobile.model.apimodel.APIM_PackageInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

/**
 * 套餐详情
 */

public class SellPackageInfoActivity extends BaseActivity {
    // 套餐ID
    public static final String INTENT_PACKAGE_ID = "INTENT_PACKAGE_ID";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.aiv_head)
    AvatarImageView aivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_validity_date)
    TextView tvValidityDate;
    @BindView(R.id.rll_card)
    RoundLinearLayout rllCard;
    @BindView(R.id.tv_package_card_num)
    TextView tvPackageCardNum;
    @BindView(R.id.lv_package)
    FixedListView lvPackage;
    @BindView(R.id.lv_gift)
    FixedListView lvGift;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    private String packageID;// 套餐ID
    private M_Package mPackage;// 套餐信息
    private List<M_PackageCard> cardList;// 卡项列表
    private List<M_Gift> giftList;// 赠品列表
    private SellPackageCardAdapter sellPackageCardAdapter;// 卡项Adapter
    private SellPackageGiftAdapter sellPackageGiftAdapter;// 赠品Adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the ll_back click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_package_info);
    }

    @Override
    public void initData() {
        // If the extra is absent, packageID is null and is passed to the request as-is.
        packageID = getIntent().getStringExtra(INTENT_PACKAGE_ID);

        sale_package_info();// 套餐详情
    }

    @Override
    public void initView() {
        lhTvTitle.setText("套餐详情");
    }

    @Override
    public void initListener() {

    }

    private void sale_package_info() {
        SaleManageLogic.sale_package_info(mContext, packageID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The success object is cast to APIM_PackageInfo; any other type would throw
                // ClassCastException.
                APIM_PackageInfo apimPackageInfo = (APIM_PackageInfo) obj;
                mPackage = apimPackageInfo.getPackageInfo();
                cardList = apimPackageInfo.getCardList();
                giftList = apimPackageInfo.getGiftList();

                tvName.setText(mPackage.getName());// 套餐名称

                aivHead.setTextColor(Color.WHITE);
                // The avatar shows the package topic as text in white on a fixed opaque background
                // colour, given as an ARGB int.
                aivHead.setTextAndColor(mPackage.getTopic(), 0xff42455b);

                tvPackageCardNum.setText(mPackage.getNumber());// 套餐卡项数量

                // The card list is handed to the adapter as returned by the response.
                sellPackageCardAdapter = new SellPackageCardAdapter(mContext, cardList);
                lvPackage.setAdapter(sellPackageCardAdapter);

                // giftList must not be null. When it is empty, the whole gift section is hidden
                // and lvGift is given no adapter.
                if (giftList.isEmpty()) {// 如果列表为空，则隐藏赠品界面
                    llGift.setVisibility(View.GONE);
                } else {
                    sellPackageGiftAdapter = new SellPackageGiftAdapter(mContext, giftList);
                    lvGift.setAdapter(sellPackageGiftAdapter);
                }
            }

            @Override
            public void onFailed() {
                // No data is filled in on failure, so the views keep their layout defaults.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog opened in onStart.
                dismissPd();
            }
        });
    }

    /**
     * Only the back button is wired up, and it closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
