/*
 * Takes a repair appointment's id and selected products from the intent and keeps a copy of each
 * product's needed quantity. It then requests the warehouse list for every product that arrives
 * without one. Rows redraw after every warehouse load or warehouse choice, always from the needed
 * quantities. The outbound person comes back from an H5 address-list page as an activity result.
 * Confirm then sends only the products with a positive quantity and a warehouse id, together with
 * the appointment id and that person's id.
 */
package com.galremex.automobile.activity.workman;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.adapter.workman.PickingStockAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Warehouse;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 领料：选择仓库、数量和出库人后提交
 * Gets the selected products from PickingActivity; each product's warehouses are loaded, the first
 * one is used until another is chosen. RESULT_OK is set after a successful pick.
 */
public class PickStockActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult tell the outbound-person result apart from any other
     * result.
     */
    private static final int REQ_PICK_PERSON = 0x102;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    FixedListView listView;
    @BindView(R.id.tv_out_user)
    TextView tvOutUser;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    /**
     * Read from the intent as is and sent with every request. A missing extra leaves it null.
     */
    private String appointID;
    private List<M_Product> productList = new ArrayList<>();
    /**
     * The quantity each product still needs, kept apart because the adapter writes the picked
     * quantity back into the product.
     */
    private List<Double> needNumList = new ArrayList<>();
    private PickingStockAdapter adapter;
    /**
     * An empty string means no outbound person has been chosen. Confirm refuses to submit until it
     * is set.
     */
    private String outUserID = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pick_stock);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        // Unchecked cast: the extra has to be a serialized List of M_Product. If it is missing,
        // the product list stays empty and the screen shows no rows.
        List<M_Product> list = (List<M_Product>) getIntent().getSerializableExtra(PickingActivity.INTENT_PICK_PRODUCT_LIST);
        if (list != null) {
            productList.addAll(list);
        }
        // Taken before the adapter can edit any quantity. needNumList.get(i) belongs to
        // productList.get(i) because neither list is ever reordered.
        for (M_Product product : productList) {
            needNumList.add(product.getProductNum());
        }
        adapter = new PickingStockAdapter(mContext, productList);
        listView.setAdapter(adapter);
        // One request per product that has no warehouses. Products that arrive with a list are
        // shown as they are, and several requests may be in flight at once, each with its own
        // progress dialog calls.
        for (int i = 0; i < productList.size(); i++) {
            if (ListUtils.isEmpty(productList.get(i).getWarehouseList())) {
                choose_product_warehouse_list(i);
            }
        }
    }

    @Override
    public void initView() {
        lhTvTitle.setText("领料");
    }

    @Override
    public void initListener() {
        // The adapter reports a tap on a row's stock area by position, which picks the product
        // whose warehouse list is shown.
        adapter.setOnStackClickListener((product, position) -> showWarehousePicker(position));
    }

    /**
     * Puts every product's needed quantity back before a redraw, since the adapter computes each
     * row's default quantity from it.
     */
    private void resetNums() {
        for (int i = 0; i < productList.size(); i++) {
            // For example, a product that needs 3 but was edited to 1 is set back to 3, so the
            // row's default is computed again from the needed amount.
            productList.get(i).setProductNum(needNumList.get(i));
        }
    }

    /**
     * 产品仓库列表
     */
    private void choose_product_warehouse_list(final int position) {
        final M_Product product = productList.get(position);
        RepairManageLogic.choose_product_warehouse_list(appointID, product.getProductID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WarehouseList model = (APIM_WarehouseList) data;
                // The product was captured when the request started, so a late reply still lands
                // on the right row.
                product.setWarehouseList(model.getWarehouseList());
                resetNums();
                adapter.notifyDataSetChanged();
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
     * The chosen warehouse moves to the front of the product's list, which is the one the row uses.
     */
    private void showWarehousePicker(final int position) {
        final List<M_Warehouse> warehouseList = productList.get(position).getWarehouseList();
        ArrayList<String> names = new ArrayList<>();
        // The names are built in list order, so the index the picker returns is also the index
        // into warehouseList.
        for (M_Warehouse warehouse : warehouseList) {
            names.add(warehouse.getWarehouseName() + "（库存" + Convert.getMoneyString(warehouse.getProductNum()) + "）");
        }
        CommonDialog.showPickerView(mContext, names, "请选择仓库", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int which) {
                // For example, with warehouses [A, B, C] and a choice of index 2, the list becomes
                // [C, A, B], so C is now the row's warehouse.
                M_Warehouse warehouse = warehouseList.remove(which);
                warehouseList.add(0, warehouse);
                resetNums();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 技师领料
     */
    private void technician_picking_add() {
        List<M_Product> pickList = new ArrayList<>();
        for (M_Product product : productList) {
            // A product is sent only if it has both a quantity above 0 and a warehouse id. With
            // quantities 2 and 0, only the first product is sent.
            if (product.getProductNum() > 0 && !StringUtils.isBlank(product.getWarehouseID())) {
                pickList.add(product);
            }
        }
        if (pickList.isEmpty()) {
            ToastUtil.showMessage("请输入领料数量");
            return;
        }
        // The selected products are sent whole as one JSON string, along with the appointment and
        // the outbound person.
        RepairManageLogic.technician_picking_add(appointID, JsonUtil.objectToJson(pickList), outUserID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                ToastUtil.showMessage("领料成功");
                // Leaving by back or after a failed request keeps the default cancelled result, so
                // the caller only sees RESULT_OK after a pick has been recorded.
                setResult(RESULT_OK);
                finish();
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

    @OnClick({R.id.ll_back, R.id.tv_out_user, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_out_user:
                // The address-list page returns the chosen person under "pickPerson".
                Intent intent = new Intent(mContext, H5Activity.class);
                // The address-list page is filtered by the signed-in user's organizeOID, read from
                // the stored user info.
                intent.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=2&organizeOID="
                        + PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
                startActivityForResult(intent, REQ_PICK_PERSON);
                break;
            case R.id.rtv_confirm:
                // The person check runs before the products are filtered, so a missing person is
                // reported even when no quantities were entered.
                if (StringUtils.isBlank(outUserID)) {
                    ToastUtil.showMessage("请选择出库人");
                    return;
                }
                technician_picking_add();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data keeps the outbound person chosen before.
        if (resultCode == RESULT_OK && requestCode == REQ_PICK_PERSON && data != null) {
            M_Person person = (M_Person) data.getSerializableExtra("pickPerson");
            if (person != null) {
                outUserID = person.getServiceUserID();
                tvOutUser.setText(person.getServiceUserName());
            }
        }
    }
}
