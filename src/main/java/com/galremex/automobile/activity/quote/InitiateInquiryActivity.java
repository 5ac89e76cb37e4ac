/*
 * Screen for composing a parts inquiry for one member's car, opened with the user and an optional
 * car identity in its intent. It loads the parts saved under the plate number plus "selected",
 * splits them into recommended products and ordinary parts, and shows each in its own list, with a
 * third list for parts typed in by hand. Quantity changes rewrite that saved list, update a
 * per-plate counter and broadcast BROADCAST_CHANGE_SELECT_PART. Release checks the quality choice
 * and the parts, uploads the picked images one after another through their callbacks, and sends
 * the inquiry only after the last image. On success it broadcasts the new inquiry ID and closes.
 */
package com.galremex.automobile.activity.quote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.adapter.quote.CustomPartAdapter;
import com.galremex.automobile.adapter.quote.RecommendProductAdapter;
import com.galremex.automobile.adapter.quote.SelectedPartBeanAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Pic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImagePickerAdapter;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the image grid's item listener, so taps on the grid arrive in onItemClick.
 */
public class InitiateInquiryActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.lv_part)
    FixedListView lvPart;
    @BindView(R.id.lv_custom)
    FixedListView lvCustom;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.rtv_release)
    RoundTextView rtvRelease;
    @BindView(R.id.ll_maintain)
    LinearLayout llMaintain;
    @BindView(R.id.lv_product)
    FixedListView lvProduct;

    private ImagePickerAdapter imagePickerAdapter;


    /**
     * Selected parts that are not recommended products; shown in lvPart and shrunk when a quantity
     * reaches zero.
     */
    private List<PartBean> partList = new ArrayList<>();
    /**
     * Rebuilt as recommended products first and then parts; this is the list that is saved and
     * that release walks.
     */
    private List<PartBean> beanList = new ArrayList<>();
    private SelectedPartBeanAdapter adapter;

    /**
     * Request payload, cleared and rebuilt on every release press.
     */
    private List<M_Accessories> accessoriesList = new ArrayList<>();
    /**
     * Rows added with rtv_add; each starts at quantity 1 and is filtered only at release.
     */
    private List<M_Accessories> customAccessoriesList = new ArrayList<>();
    private CustomPartAdapter customPartAdapter;

    private List<PartBean> recommendProductList = new ArrayList<>();
    private RecommendProductAdapter recommendProductAdapter;

    private M_User mUser;
    private M_AutoIdentity autoIdentity;

    private HeaderAutoBaseView headerAutoBaseView;


    /**
     * Limit shared by the picker calls and the grid adapter.
     */
    private int maxImgCount = 9;

    /**
     * Shared with the grid adapter; picker results append to it and preview results replace it,
     * and the upload reads it by position.
     */
    private ArrayList<ImageItem> selectImageList;

    /**
     * One entry per image with its position, so the order of the uploaded images is kept; cleared
     * before each upload run.
     */
    private List<M_Pic> urlPath = new ArrayList<>();
    /**
     * Position of the next image to handle; the chain ends when it equals the image count.
     */
    private int uploadIndex = 0;

    /**
     * Stored under the plate number alone and moved by one per quantity click; for example, a
     * saved 3 followed by one add and one remove is stored as 3 again.
     */
    private int count;

    public final static String INTENT_USER_INFO = "INTENT_USER_INFO";
    public final static String INTENT_AUTOIDENTITY = "INTENT_AUTOIDENTITY";
    public final static String INTENT_CAR_INFO = "INTENT_CAR_INFO";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_initiate_inquiry);
    }

    @Override
    public void initData() {
        // mUser must be present and is dereferenced with no null check, here and in initView. A car
        // without an identity brings no autoIdentity, and the inquiry then sends an empty one.
        mUser = (M_User) getIntent().getSerializableExtra(INTENT_USER_INFO);
        autoIdentity = (M_AutoIdentity) getIntent().getSerializableExtra(INTENT_AUTOIDENTITY);

        // Key is the plate number with "selected" appended; for plate "X1" it is "X1selected", the
        // same key the listeners rewrite.
        beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber() + "selected");
        // Defaults to 0 when nothing is stored for this plate.
        count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
        for (PartBean bean : beanList) {
            if (bean.isRecommend()) {
                recommendProductList.add(bean);
            } else {
                partList.add(bean);
            }
        }

        // Built and filled into llAutoBaseInfo here because initView and initListener dereference
        // it.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        adapter = new SelectedPartBeanAdapter(mContext, partList);
        lvPart.setAdapter(adapter);

        customPartAdapter = new CustomPartAdapter(mContext, customAccessoriesList);
        lvCustom.setAdapter(customPartAdapter);

        recommendProductAdapter = new RecommendProductAdapter(mContext, recommendProductList);
        lvProduct.setAdapter(recommendProductAdapter);

    }

    @Override
    public void initView() {
        // titleBar
        lhTvTitle.setText("发起询价");
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(false);
        // Shows the car model and hides the arrow, so the header reads as information rather than
        // a chooser.
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());
        if (autoIdentity != null) {
            headerAutoBaseView.setAutoIdentity(autoIdentity.getAgreementName());
        }

        selectImageList = new ArrayList<>();
        // Three-column grid backed by the same selectImageList instance that onActivityResult
        // changes.
        imagePickerAdapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        imagePickerAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imagePickerAdapter);

        // Hides the maintenance section when there are no recommended products to show.
        if (ListUtils.isEmpty(recommendProductList)) {
            llMaintain.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                // Header tap opens the member's details with the car ID under "INTENT_CAR_ID".
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
            }
        });

        adapter.setOnNumChangeListener(new SelectedPartBeanAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(boolean isAdd, int position, boolean refreshAdapter) {
                // Each click moves the counter by one and saves it at once.
                if (isAdd) {
                    count++;
                } else {
                    count--;
                }
                PreferencesHelper.setSettingInt(mUser.getPlateNumber(), count);

                // Drops parts whose quantity has reached zero before the list is saved.
                for (int i = 0; i < partList.size(); i++) {
                    if (partList.get(i).getNumber() == 0) {
                        partList.remove(i);
                    }
                }

                beanList.clear();
                beanList.addAll(recommendProductList);
                beanList.addAll(partList);

                // An empty selection removes the stored key instead of saving an empty list.
                if (beanList.size() > 0) {
                    PreferencesHelper.setDataList(mUser.getPlateNumber() + "selected", beanList);
                } else {
                    PreferencesHelper.clearData(mUser.getPlateNumber() + "selected");
                }
                // A new adapter is bound, and initListener runs again so that it gets this
                // listener; that call also reattaches the header and recommended-product
                // listeners.
                if (refreshAdapter) {
                    adapter = new SelectedPartBeanAdapter(mContext, partList);
                    lvPart.setAdapter(adapter);
                    initListener();
                }
                // Lets other screens that show the selection reload it.
                sendBroadcast(new Intent("BROADCAST_CHANGE_SELECT_PART"));
            }
        });

        // Same flow as the part listener, applied to the recommended products.
        recommendProductAdapter.setOnNumChangeListener(new RecommendProductAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(boolean isAdd, int position, boolean refreshAdapter) {
                if (isAdd) {
                    count++;
                } else {
                    count--;
                }
                PreferencesHelper.setSettingInt(mUser.getPlateNumber(), count);

                for (int i = 0; i < recommendProductList.size(); i++) {
                    if (recommendProductList.get(i).getNumber() == 0) {
                        recommendProductList.remove(i);
                    }
                }

                beanList.clear();
                beanList.addAll(recommendProductList);
                beanList.addAll(partList);

                if (beanList.size() > 0) {
                    PreferencesHelper.setDataList(mUser.getPlateNumber() + "selected", beanList);
                } else {
                    PreferencesHelper.clearData(mUser.getPlateNumber() + "selected");
                }
                if (refreshAdapter) {
                    recommendProductAdapter = new RecommendProductAdapter(mContext, recommendProductList);
                    lvProduct.setAdapter(recommendProductAdapter);
                    initListener();
                }
                sendBroadcast(new Intent("BROADCAST_CHANGE_SELECT_PART"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the base picker setup with the 9-image limit on every resume.
        initImagePickerMulti(maxImgCount);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 opens the multi-picker with the current selection; any other position
        // previews that image.
        if (position != -1) {
            previewPic(imagePickerAdapter, position);
        } else {
            picMulti(maxImgCount, selectImageList);
        }

        // While a finger is down or moving on the remark box, the parent is asked not to
        // intercept, so the box can scroll its own text; lifting the finger hands scrolling back.
        // Returning false keeps normal text handling. The listener is set on grid taps, not at
        // creation.
        etRemark.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view1.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view1.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view1.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @OnClick({R.id.rtv_release, R.id.ll_back, R.id.tv_old, R.id.tv_original, R.id.tv_brand, R.id.rtv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_release:
                // Each chosen quality is added with a leading "、", and the first one is cut off
                // afterwards; for example, original and used chosen gives "、A、C", which becomes
                // "A、C". If none is chosen the string stays empty and release stops.
                expectQuality = "";
                if (selectOriginal) {
                    expectQuality = expectQuality + "、" + tvOriginal.getText().toString();
                }
                if (selectBrand) {
                    expectQuality = expectQuality + "、" + tvBrand.getText().toString();
                }
                if (selectOld) {
                    expectQuality = expectQuality + "、" + tvOld.getText().toString();
                }
                if (StringUtils.isBlank(expectQuality)) {
                    ToastUtil.showMessage("请选择期望的配件品质");
                    return;
                }
                expectQuality = expectQuality.substring(1);

                accessoriesList.clear();
                beanList.clear();
                beanList.addAll(recommendProductList);
                beanList.addAll(partList);
                for (PartBean bean : beanList) {
                    // One part with a blank name aborts the whole release, even after other parts
                    // have been converted.
                    if (StringUtils.isBlank(bean.getStandardPartName())) {
                        ToastUtil.showMessage("请输入配件名称");
                        return;
                    }

                    M_Accessories accessories = new M_Accessories();
                    accessories.setAccessoriesName(StringUtils.isBlank(bean.getStandardPartName()) ? "" : bean.getStandardPartName());
                    accessories.setAccessoriesOE(bean.getPartNumber());
                    // A blank price becomes -1; recommended products then override it with 0.0 and
                    // carry their product ID and unit.
                    accessories.setAccessoriesShopPirce(StringUtils.isBlank(bean.getPartPrice()) ? -1 : Double.parseDouble(bean.getPartPrice()));
                    accessories.setAccessoriesPath(bean.getThumbnailImage());
                    accessories.setAccessoriesNum(bean.getNumber());
                    if (bean.isRecommend()) {
                        accessories.setAccessoriesID(bean.getProductId());
                        accessories.setAccessoriesUnits(bean.getProductUnit());
                        accessories.setAccessoriesShopPirce(0.0);
                    }
                    accessoriesList.add(accessories);
                }
                for (M_Accessories custom : customAccessoriesList) {
                    // Custom rows are skipped when both name and OE are blank or when the quantity
                    // is not positive; the rest are sent with price -1.
                    if (StringUtils.isBlank(custom.getAccessoriesName()) && StringUtils.isBlank(custom.getAccessoriesOE())) {
                        continue;
                    }
                    if (custom.getAccessoriesNum() <= 0) {
                        continue;
                    }
                    custom.setAccessoriesShopPirce(-1);
                    accessoriesList.add(custom);
                }
                // Release needs at least one part or custom row in the payload.
                if (ListUtils.isEmpty(accessoriesList)) {
                    ToastUtil.showMessage("请选择期望的配件");
                    return;
                }

                // The progress dialog cannot be cancelled, and the button stays disabled until an
                // upload or request fails, so the inquiry is not sent twice.
                showNoCancelPd();
                rtvRelease.setEnabled(false);
                // Restarts from the first image with no collected URLs; with no images the inquiry
                // is sent at once.
                uploadIndex = 0;
                urlPath.clear();
                uploadImage(uploadIndex);

                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_original:
                // Flips the flag, swaps the check icon, and converts the 4dp gap to pixels for the
                // current display.
                selectOriginal = !selectOriginal;
                Drawable drawable = selectOriginal ? getResources().getDrawable(R.mipmap.icon_selected_yellow) : getResources().getDrawable(R.mipmap.icon_no_select);
                tvOriginal.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvOriginal.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
                break;
            case R.id.tv_brand:
                selectBrand = !selectBrand;
                Drawable drawable1 = selectBrand ? getResources().getDrawable(R.mipmap.icon_selected_yellow) : getResources().getDrawable(R.mipmap.icon_no_select);
                tvBrand.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                tvBrand.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
                break;
            case R.id.tv_old:
                selectOld = !selectOld;
                Drawable drawable2 = selectOld ? getResources().getDrawable(R.mipmap.icon_selected_yellow) : getResources().getDrawable(R.mipmap.icon_no_select);
                tvOld.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                tvOld.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
                break;
            case R.id.rtv_add:
                // New custom rows start at quantity 1, so an untouched row passes the quantity
                // filter at release.
                M_Accessories customPart = new M_Accessories();
                customPart.setAccessoriesNum(1);
                customAccessoriesList.add(customPart);
                customPartAdapter.notifyDataSetChanged();
                break;
        }
    }

    //    选择期望的配件品质
    private boolean selectOriginal = false;//是否选择品质（原厂）
    private boolean selectBrand = false;//是否选择品质（品牌）
    private boolean selectOld = false;//是否选择品质（二手件）

    /**
     * Built on release and read by inquiry_inquiryAdd only after all uploads finish.
     */
    private String expectQuality;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (data == null)
            return;
        // RESULT_CODE_ITEMS together with REQUEST_CODE_SELECT means images were picked and are
        // added to the list; RESULT_CODE_BACK together with REQUEST_CODE_PREVIEW means a preview
        // returned, and its list replaces the current one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null)
                    return;
                selectImageList.addAll(images);
                imagePickerAdapter.setImages(selectImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images == null)
                    return;
                selectImageList.clear();
                selectImageList.addAll(images);
                imagePickerAdapter.setImages(selectImageList);
            }
        }
    }

    private void uploadImage(int index) {
        if (uploadIndex == selectImageList.size()) {
            inquiry_inquiryAdd();
            return;
        }
        String path = selectImageList.get(index).path;
        if (path.startsWith("http://")) {
            M_Pic pic = new M_Pic();
            pic.setPicIndex(index);
            pic.setPicPath(path);
            urlPath.add(pic);

            uploadImage(++uploadIndex);
            return;
        }

        CommonLogic.uploadPic(selectImageList.get(index).path, true, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                M_Pic pic = new M_Pic();
                pic.setPicIndex(index);
                pic.setPicPath(result.getUrl());
                urlPath.add(pic);

                uploadIndex++;
                uploadImage(uploadIndex);
            }

            @Override
            public void onFailed() {
                dismissPd();
                ToastUtil.showNetErrorMessage();
                rtvRelease.setEnabled(true);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void inquiry_inquiryAdd() {
        // The identity ID is sent as "" when the car has no identity.
        InquiryLogic.inquiry_inquiryAdd(mUser, expectQuality, etRemark.getText().toString(), autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), accessoriesList, urlPath, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                // Status 1 means success: the new inquiry ID is broadcast and the screen closes;
                // any other status shows the server's message and re-enables release.
                if (result.getStatus() == 1) {
                    Intent intent = new Intent("BROADCAST_INITIATE_INQUIRY_SUCCESS");
                    intent.putExtra("inquiryID", result.getInquiryID());
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtil.showMessage(result.getInfo());
                    rtvRelease.setEnabled(true);
                }
            }

            @Override
            public void onFailed() {
                // The dialog is closed in onFinish, so this only re-enables the button.
                rtvRelease.setEnabled(true);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout after the base onCreate.
        ButterKnife.bind(this);
    }
}
