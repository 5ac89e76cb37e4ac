/*
 * Shows a chosen repair project or product for an appointment, lets the user add products,
 * alternatives and photos, and then sends the result back by broadcast before closing. The `type`
 * extra picks the mode: 1 and 3 edit an `M_Project` with its product list and work-hour count,
 * while 2 and 4 edit a plain product list. Products are picked in `ChooseProductActivity`, which
 * answers through a `BROADCAST_CONFIRM_PRODUCT_SUCCESS` broadcast, so `REQ_ADD` records which
 * button started the pick. On complete, `uploadImage` walks `selectImageList` one image at a time,
 * using `uploadIndex` and `urlPath` as shared state, and calls `complete()` only after the last
 * image.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.galremex.automobile.adapter.representative.ChooseProductCompleteAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImagePickerAdapter;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMDoubleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseProductCompleteActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    FixedListView listView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_workhour_money)
    TextView tvWorkhourMoney;
    @BindView(R.id.tv_workhour_num)
    TextView tvWorkhourNum;
    @BindView(R.id.ll_workhour)
    LinearLayout llWorkhour;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.pmnv_workhour)
    PMDoubleView pmnvWorkhour;
    @BindView(R.id.ll_edit_btns)
    LinearLayout llEditBtns;
    @BindView(R.id.rtv_edit)
    RoundTextView rtvEdit;
    @BindView(R.id.tv_projectNumber)
    TextView tvProjectNumber;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_projectTypeName)
    TextView tvProjectTypeName;
    @BindView(R.id.tv_pic_title)
    TextView tvPicTitle;

    // 图片选择
    private ArrayList<ImageItem> selectImageList;
    private ImagePickerAdapter imagePickerAdapter;
    private int maxImgCount = 9; // 最多几张图片

    // 项目/商品
    private M_Project mProject;
    private M_Product mProduct;
    /**
     * In project mode this is replaced by the project's own product list; in product mode it holds
     * just the product passed in.
     */
    private List<M_Product> productList = new ArrayList<>();

    private ChooseProductCompleteAdapter productAdapter;

    /**
     * These are not `startActivityForResult` codes: the pick screen is started with
     * `startActivity`, and the value is kept in `REQ_ADD` so the broadcast receiver knows how to
     * add the returned product.
     */
    private static final int REQ_ADD_ALTERNATIVE = 0x110;
    private static final int REQ_ADD_RECOMMAND = 0x120;

    /**
     * Starts at 0, which matches neither request, so a confirm broadcast that arrives before any
     * add button was used is ignored.
     */
    private int REQ_ADD;
    private String appointID;
    private int type; // 1：添加项目 2：添加商品 3：新增维修项目 4：新增维修商品

    public final static String INTENT_TYPE = "INTENT_TYPE";
    /**
     * Index of the next image in `selectImageList` to resolve to a URL; it only moves forward, and
     * each complete click resets it to 0.
     */
    private int uploadIndex = 0;
    /**
     * The comma-joined URLs built at the end of the upload chain; `complete()` reads it in project
     * mode.
     */
    private String pictures = "";
    /**
     * Collects one URL per image, in the same order as `selectImageList`.
     */
    private List<String> urlPath = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_product_complete);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        // A missing type extra defaults to 1, which is project mode.
        type = getIntent().getIntExtra(INTENT_TYPE, 1);

        mProject = (M_Project)getIntent().getSerializableExtra("INTENT_M_PROJECT");
        mProduct = (M_Product)getIntent().getSerializableExtra("INTENT_M_PRODUCT");

        selectImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        imagePickerAdapter.setOnItemClickListener(this);
        initImagePickerMulti(maxImgCount);

        // Starts empty and is filled in `initView` once the mode is known.
        productAdapter = new ChooseProductCompleteAdapter(mContext, new ArrayList<M_Product>());
        listView.setAdapter(productAdapter);
        // Registered here so it already listens when either add button opens the pick screen.
        registerReceiver(new String[]{ "BROADCAST_CONFIRM_PRODUCT_SUCCESS" });
    }

    @Override
    public void initView() {
        tvPicTitle.setText("施工前照片");
        // A type outside 1–4 leaves the layout's default title.
        switch (type) {
            case 1:
                lhTvTitle.setText("添加项目");
                break;
            case 2:
                lhTvTitle.setText("添加商品");
                break;
            case 3:
                lhTvTitle.setText("新增维修项目");
                break;
            case 4:
                lhTvTitle.setText("新增维修商品");
                break;
        }


        // Project mode fills the header and the work-hour stepper from the passed project; if no
        // project was passed, the section keeps the layout defaults.
        switch (type) {
            case 1:
            case 3:
                if (mProject != null) {
                    tvProjectNumber.setText(mProject.getProjectNumber());
                    tvProjectName.setText(mProject.getProjectName());
                    tvProjectTypeName.setText(mProject.getProjectGroupName());
                    tvWorkhourMoney.setText(Convert.getMoneyString3(mProject
                            .getProjectMoney_new()));
                    tvWorkhourNum.setText("x"
                            + Convert.getMoneyString(mProject.getProjectNum()));

                    // From here the adapter shows the project's own list object rather than the
                    // field's initial empty list.
                    productList = mProject.getProductList();
                    productAdapter.setData(productList);
                    // The stepper allows 0 to 1000 hours.
                    pmnvWorkhour.setMinNum(0);
                    pmnvWorkhour.setMaxNum(1000);
                    pmnvWorkhour.setDefaultNum(mProject.getProjectNum());
                    pmnvWorkhour.setText(Convert.getMoneyString(mProject.getProjectNum()));
                    // Each stepper change is written straight into `mProject`, so
                    // `setWorkHourIsEdit(false)` can redraw the label from it.
                    pmnvWorkhour.setOnNumChangeListener(new PMDoubleView.NumChangeListener() {
                        @Override
                        public void onNumChanged(double num) {
                            mProject.setProjectNum(num);
                        }
                    });
                }
                break;
            case 2:
            case 4:
                // Product mode has no project header or work hours, so both sections are hidden.
                llProject.setVisibility(View.GONE);

                if (mProduct != null) {
                    productList.add(mProduct);
                    productAdapter.setData(productList);
                    productAdapter.setType(type);
                }
                llWorkhour.setVisibility(View.GONE);
                break;
        }
        // Photos are shown in a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imagePickerAdapter);
    }

    @Override
    public void initListener() {
        // The alternative button remembers the row's product and position so that `handleReceiver`
        // can insert the pick right after that row.
        productAdapter.setOnClickAddAlternativeListener(new ChooseProductCompleteAdapter.OnClickAddAlternativeListener() {

            @Override
            public void onClickAddAlternativeListener(M_Product product, int position) {
                selectedProduct = product;
                selectedPos = position;
                Intent intent = new Intent(mContext, ChooseProductActivity.class);
                intent.putExtra("INTENT_FROM", ChooseProductCompleteActivity.class
                        .getSimpleName());
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                REQ_ADD = REQ_ADD_ALTERNATIVE;
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_ask, R.id.tv_complete, R.id.rtv_ok, R.id.tv_recommand, R.id.rtv_del, R.id.rtv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_complete:
                // Product mode needs at least one product; project mode may complete with an empty
                // list.
                if (type == 2 || type == 4) {
                    if (productAdapter.getData().isEmpty()) {
                        ToastUtil.showMessage("请先添加商品");
                        return;
                    }
                }
                // Resets the chain state so that a retry after a failed upload starts over from
                // the first image. For example, with 3 images the chain runs `uploadImage(0)`
                // through `uploadImage(3)`, and the last call completes.
                uploadIndex = 0;
                urlPath.clear();
                uploadImage(uploadIndex);

                break;
            case R.id.rtv_edit:
                // Edit and OK toggle the same edit state in the adapter and the work-hour row.
                productAdapter.setIsEdit(true);
                setWorkHourIsEdit(true);
                break;
            case R.id.rtv_ok:
                productAdapter.setIsEdit(false);
                setWorkHourIsEdit(false);
                break;
            case R.id.tv_recommand:
                Intent intent = new Intent(mContext, ChooseProductActivity.class);
                intent.putExtra("INTENT_FROM", ChooseProductCompleteActivity.class
                        .getSimpleName());
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                // A recommended pick is appended to the end of the list in `handleReceiver`.
                REQ_ADD = REQ_ADD_RECOMMAND;
                startActivity(intent);
                break;

            case R.id.rtv_del:
                productAdapter.deleteData();
                break;
        }
    }

    /**
     * Sends the result and closes; it is only reached from the end of the upload chain, after
     * `pictures` is set.
     */
    private void complete() {
        Intent intent;

        if (type == 1 || type == 3) {
            mProject.setPics(pictures);
            // The hours come from the stepper's text; `Double.valueOf` throws
            // `NumberFormatException` if that text is not a number.
            mProject.setProjectNum(Double.valueOf(pmnvWorkhour.getText()));
            mProject.setProductList(productAdapter.getData());
            intent = new Intent("BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS");
            intent.putExtra("project", mProject);
        } else {
            intent = new Intent("BROADCAST_CHOOSE_PRODUCT_COMPLETE_SUCCESS");
            intent.putExtra("productList", (Serializable) productAdapter.getData());
        }
        sendBroadcast(intent);
        // Both confirm broadcasts go out in either mode, after the result broadcast.
        sendBroadcast(new Intent("BROADCAST_CONFIRM_PROJECT_COMPLETE"));
        sendBroadcast(new Intent("BROADCAST_CONFIRM_PRODUCT_COMPLETE"));
        finish();
    }

    /**
     * In edit mode the stepper replaces the "x" hours label; leaving edit mode rebuilds the label
     * from `mProject`, which the stepper listener has kept current. The edit button and the
     * edit-button row swap visibility in every mode.
     */
    private void setWorkHourIsEdit(boolean isEdit) {
        if (isEdit) {
            if (type == 1 || type == 3) {
                pmnvWorkhour.setVisibility(View.VISIBLE);
                pmnvWorkhour.setText(Convert.getMoneyString(mProject.getProjectNum()));
                tvWorkhourNum.setVisibility(View.GONE);
            }
            llEditBtns.setVisibility(View.VISIBLE);
            rtvEdit.setVisibility(View.GONE);
        } else {
            if (type == 1 || type == 3) {
                pmnvWorkhour.setVisibility(View.GONE);
                tvWorkhourNum.setVisibility(View.VISIBLE);
                tvWorkhourNum.setText("x"+Convert.getMoneyString(mProject.getProjectNum()));
            }
            llEditBtns.setVisibility(View.GONE);
            rtvEdit.setVisibility(View.VISIBLE);
        }

    }

    private M_Product selectedProduct;
    private int selectedPos;
    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the add tile and calls `picMulti` with the limit and the current list;
        // any other position is an existing image.
        switch (position) {
            case -1:
                picMulti(maxImgCount, selectImageList);
                break;
            default:
                //打开预览
                previewPic(imagePickerAdapter, position);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CODE_ITEMS with request REQUEST_CODE_SELECT means the picker returned, and the new
        // images are appended. RESULT_CODE_BACK with request REQUEST_CODE_PREVIEW means the preview
        // returned, and it replaces the whole list, since images may have been removed there.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selectImageList.addAll(images);
                    imagePickerAdapter.setImages(selectImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK){
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    imagePickerAdapter.setImages(selectImageList);
                }
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts without an action are dropped before any matching.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        Log.d(getClass().getName(),"[onReceive] action:"+intent.getAction());
        if ("BROADCAST_CONFIRM_PRODUCT_SUCCESS".equals(intent.getAction())) {
            // `REQ_ADD` keeps its last value, so each later confirm broadcast is handled the same
            // way until the other button is used.
            switch (REQ_ADD) {
                case REQ_ADD_RECOMMAND:
                    M_Product product = (M_Product)intent.getSerializableExtra("INTENT_M_PRODUCT");
                    productAdapter.addOneRecord(product);
                    break;
                case REQ_ADD_ALTERNATIVE:
                    M_Product product2 = (M_Product)intent.getSerializableExtra("INTENT_M_PRODUCT");
                    // The alternative is tied to the remembered row's product ID and inserted just
                    // below it. For example, `selectedPos` 2 puts it at index 3.
                    product2.setAlternative(true);
                    product2.setParentProductID(selectedProduct.getProductID());
                    productAdapter.addOneRecord(product2, selectedPos + 1);
                    break;
            }

        }
    }

    /**
     * Works as an asynchronous recursion: each step either reuses a remote path or uploads a local
     * one, then calls itself with the next index. Callers always pass the current `uploadIndex`,
     * so `position` and `uploadIndex` name the same image. With no images it completes at once
     * with `pictures` set to "".
     */
    private void uploadImage(int position){
        if (uploadIndex == selectImageList.size()) {
            dismissPd();

            // `ListUtils.join` makes one comma-separated string in image order, for example
            // "u1,u2,u3".
            pictures = ListUtils.join(urlPath, ",");
            complete();
            return;
        }
        String path = selectImageList.get(position).path;
        if (path.startsWith("http://")) {
            urlPath.add(path);

            uploadImage(++uploadIndex);
            return;
        }
        CommonLogic.uploadPic(selectImageList.get(position).path, true, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                CommonResult result = (CommonResult)response;
                // The server URL is added before the index moves on, which keeps `urlPath` in step
                // with the image order.
                urlPath.add(result.getUrl());

                uploadIndex++;
                uploadImage(uploadIndex);
            }

            @Override
            public void onFailed() {
                // On failure the chain stops at the current index and the screen stays open; the
                // next complete click starts over from 0.
                ToastUtil.showNetErrorMessage();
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
        // `ButterKnife.bind` fills the `@BindView` fields and wires `onViewClicked` through the
        // generated `_ViewBinding` class.
        ButterKnife.bind(this);
    }
}
