/*
 * Lets the user search purchase orders by one of three keys: supplier name, VIN or plate number.
 * The key is chosen from a small dropdown, and the find button opens PurchaseOrderListActivity
 * with the entered values. The dropdown state lives in chooseList and tvChoose, and
 * compareChooseItem turns the chosen label into typeEnum and shows the matching input. One custom
 * keyboard view serves both the VIN field and the plate grid, so whichever input last set its
 * IOnKeyboardListener receives the key events. A VIN can also come from a photo: the picked image
 * returns through onActivityResult, and ocr_vin writes the recognised text into tvVin.
 */
package com.galremex.automobile.fragment.warehouse;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.warehouse.PurchaseOrderListActivity;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartsFragment extends BaseFragment {

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.ll_vin)
    LinearLayout llVin;
    @BindView(R.id.rll_input)
    RoundLinearLayout rllInput;
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;
    @BindView(R.id.et_supplier)
    EditText etSupplier;
    @BindView(R.id.ll_supplier)
    LinearLayout llSupplier;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.rll_item)
    RoundLinearLayout rllItem;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * throws, so it must be called once per created view.
     */
    Unbinder unbinder;

    /**
     * Holds the three mode labels: index 0 is the current choice, and indexes 1 and 2 are what
     * tvItem1 and tvItem2 show, so the list must keep exactly three entries.
     */
    private List<String> chooseList = new ArrayList<>();
    /**
     * Current search mode; init sets SUPPLIER and compareChooseItem changes it, and the find
     * button uses it both to pick the validation rules and as the INTENT_TYPE extra.
     */
    private TypeEnum typeEnum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parts, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, because init writes into tvItem1, tvItem2
        // and the plate grid.
        init();
    }

    private void init() {
        // Starts in supplier mode, matching chooseList index 0 below.
        typeEnum = TypeEnum.SUPPLIER;

        chooseList.add("供应商");
        chooseList.add("VIN码");
        chooseList.add("车牌号");
        // The two dropdown rows show the labels that are not selected.
        tvItem1.setText(chooseList.get(1));
        tvItem2.setText(chooseList.get(2));

        initListener();
    }

    private void initListener() {
        gpvPlateNumber.togglePasswordVisibility();

        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {

            }

            @Override
            public boolean beforeInput(int position) {
                // Picks the key layout for the grid cell about to receive input: cell 0 gets
                // R.xml.provice, cell 1 R.xml.english, cells 2 to 5 and 7
                // R.xml.qwerty_without_chinese, and cell 6 R.xml.qwerty. Returning true keeps the
                // keyboard open; any other position hides it and returns false.
                if (position == 0) {// 汉字
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.provice));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (position >= 1 && position < 2) {// 大写字母
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.english));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (position >= 2 && position < 6 || (position == 7)) {// 数字和键盘切换
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (position >= 6 && position < 7) {// 字母和数字切换
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    viewKeyboard.setVisibility(View.GONE);
                    return false;
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the destroyed view is not held; the
        // fields stay null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Sends the image path to the OCR request and expects a JSON string with a word field; the
     * progress dialog opens in onStart and closes in onFinish.
     */
    private void ocr_vin(String img) {
        HttpRequest.ocr_vin(mContext, img, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                try {
                    // A missing word key makes getString throw JSONException, which ends in the
                    // same retry message as a blank result.
                    JSONObject jsonObject = new JSONObject((String) response);
                    String word = jsonObject.getString("word");
                    if (!StringUtils.isBlank(word)) {
                        tvVin.setText(word);
                    } else {
                        ToastUtil.showMessage("未识别到VIN码，请重新识别");
                    }
                } catch (JSONException e) {
                    ToastUtil.showMessage("未识别到VIN码，请重新识别");
                }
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

    @OnClick({R.id.tv_vin, R.id.iv_scan, R.id.rtv_find, R.id.ll_choose, R.id.ll_root, R.id.tv_item1, R.id.tv_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                // Any state other than GONE, including INVISIBLE, counts as shown and is hidden.
                if (rllItem.getVisibility() == View.GONE) {
                    rllItem.setVisibility(View.VISIBLE);
                } else {
                    rllItem.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_item1:
                rllItem.setVisibility(View.GONE);
                tvChoose.setText(tvItem1.getText().toString());
                // Moves the chosen label to the front: with [供应商, VIN码, 车牌号] and tvItem1 showing
                // VIN码, the list becomes [VIN码, 供应商, 车牌号] and the rows then show 供应商 and 车牌号.
                chooseList.remove(tvItem1.getText().toString());
                chooseList.add(0, tvItem1.getText().toString());
                tvItem1.setText(chooseList.get(1));
                tvItem2.setText(chooseList.get(2));

                // Must run after tvChoose is updated, because it reads the mode from that label.
                compareChooseItem();

                break;
            case R.id.tv_item2:
                rllItem.setVisibility(View.GONE);
                tvChoose.setText(tvItem2.getText().toString());
                chooseList.remove(tvItem2.getText().toString());
                // Same rotation as for tvItem1: choosing 车牌号 from [供应商, VIN码, 车牌号] gives [车牌号,
                // 供应商, VIN码], so the rows show 供应商 and VIN码.
                chooseList.add(0, tvItem2.getText().toString());
                tvItem1.setText(chooseList.get(1));
                tvItem2.setText(chooseList.get(2));

                compareChooseItem();
                break;
            case R.id.iv_scan:
                // The picked photo reaches ocr_vin only through onActivityResult, and only when
                // the request code equals REQUEST_CODE_SELECT.
                picOneWithViewFinder();
                break;
            case R.id.rtv_find:
                // 供应商
                if (typeEnum == TypeEnum.SUPPLIER) {
                    // Each mode checks only its own input; a failed check shows a message and
                    // returns before the Intent is built.
                    if (StringUtils.isBlank(etSupplier.getText().toString())) {
                        ToastUtil.showMessage("请输入供应商名称");
                        return;
                    }
                } else if (typeEnum == TypeEnum.VIN) {
                    if (StringUtils.isBlank(tvVin.getText().toString())) {
                        ToastUtil.showMessage("请输入VIN码");
                        return;
                    } else if (tvVin.getText().toString().length() != 17) {
                        ToastUtil.showMessage("请输入正确的车架号");
                        return;
                    }
                } else if (typeEnum == TypeEnum.PLATE_NUM) {
                    // Spaces are stripped before the length checks, so empty grid cells do not
                    // count toward the length.
                    String plateNumber = gpvPlateNumber.getPassWord().replace(" ", "");
                    if (StringUtils.isBlank(plateNumber)) {
                        ToastUtil.showMessage("请输入车牌号");
                        return;
                    } else if (plateNumber.length() < 7) {
                        ToastUtil.showMessage("车牌号不小于7位");
                        return;
                    } else if (plateNumber.length() == 7) {
                        if (!StringUtils.isBlank(gpvPlateNumber.getPassWord(7))) {
                            ToastUtil.showMessage("请输入正确的车牌号");
                            return;
                        }
                    }
                }

                // All three inputs are sent whatever the mode, so the receiving activity relies on
                // INTENT_TYPE to know which one applies; the enum travels as a Serializable extra.
                Intent intent = new Intent(mContext, PurchaseOrderListActivity.class);
                intent.putExtra("INTENT_SUPPLIER", etSupplier.getText().toString());
                intent.putExtra("INTENT_VIN", tvVin.getText().toString());
                intent.putExtra("INTENT_PLATE_NUM", gpvPlateNumber.getPassWord().replace(" ", ""));
                intent.putExtra("INTENT_TYPE", typeEnum);
                startActivity(intent);
                break;
            case R.id.ll_root:
                // Tapping the background closes both the custom keyboard and the dropdown.
                viewKeyboard.setVisibility(View.GONE);
                rllItem.setVisibility(View.GONE);
                break;
            case R.id.tv_vin:
                try {
                    // Looks up setShowSoftInputOnFocus by reflection and calls it with false on
                    // tvVin, so focusing the field does not bring up the system keyboard. Any
                    // exception is swallowed, and the custom keyboard is shown regardless.
                    Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                    method.setAccessible(true);
                    method.invoke(tvVin, false);
                } catch (Exception e) {
                }

                viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
                viewKeyboard.setVisibility(View.VISIBLE);

                // Replaces the keyboard's listener on each tap, which takes key events away from
                // the plate grid until plate mode is chosen again.
                viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
                    @Override
                    public void onInsertKeyEvent(String insertText) {
                        // No length cap applies while typing; the 17-character rule is checked
                        // only when searching.
                        tvVin.setText(tvVin.getText().toString() + insertText);
                    }

                    @Override
                    public void onDeleteKeyEvent() {
                        // 大于0才能删除
                        if (StringUtils.isBlank(tvVin.getText().toString())) {
                            return;
                        }

                        // Drops the last character; the blank check above keeps substring from
                        // receiving an end index of -1 on empty text.
                        String text = tvVin.getText().toString()
                                .substring(0,
                                        tvVin.getText().toString().length() - 1);
                        tvVin.setText(text);
                    }
                });
                break;
        }
    }

    private void compareChooseItem() {
        // Matches the label set by the dropdown; text equal to none of the three labels leaves the
        // mode and views unchanged.
        switch (tvChoose.getText().toString()) {
            case "供应商":
                typeEnum = TypeEnum.SUPPLIER;
                rllInput.setVisibility(View.VISIBLE);
                llSupplier.setVisibility(View.VISIBLE);
                llVin.setVisibility(View.GONE);
                gpvPlateNumber.setVisibility(View.GONE);
                viewKeyboard.setVisibility(View.GONE);
                break;
            case "VIN码":
                typeEnum = TypeEnum.VIN;
                rllInput.setVisibility(View.VISIBLE);
                llSupplier.setVisibility(View.GONE);
                llVin.setVisibility(View.VISIBLE);
                gpvPlateNumber.setVisibility(View.GONE);
                viewKeyboard.setVisibility(View.GONE);
                break;
            case "车牌号":
                typeEnum = TypeEnum.PLATE_NUM;
                // Plate mode hides the shared input row and shows the grid together with the
                // custom keyboard, while the other two modes hide the keyboard.
                rllInput.setVisibility(View.GONE);
                llSupplier.setVisibility(View.GONE);
                llVin.setVisibility(View.GONE);
                gpvPlateNumber.setVisibility(View.VISIBLE);
                viewKeyboard.setVisibility(View.VISIBLE);

                // Restores the layout for the grid's current cell with the same mapping as
                // beforeInput, but without its hide branch, so a position outside 0 to 7 keeps the
                // previous layout.
                int position = gpvPlateNumber.getPosition();
                if (position == 0) {// 汉字
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.provice));
                } else if (position >= 1 && position < 2) {// 大写字母
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.english));
                } else if (position >= 2 && position < 6 || (position == 7)) {// 数字和键盘切换
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
                } else if (position >= 6 && position < 7) {// 字母和数字切换
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
                }

                // Points the shared keyboard at the plate grid, replacing the tvVin listener set
                // when the VIN field was tapped.
                viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
                    @Override
                    public void onInsertKeyEvent(String insertText) {
                        gpvPlateNumber.appendPassword(insertText);
                    }

                    @Override
                    public void onDeleteKeyEvent() {
                        gpvPlateNumber.deletePassword();
                    }
                });

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS from request REQUEST_CODE_SELECT is handled; the first picked
        // image is used, and an empty result list would throw.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vin(images.get(0).path);
            }
        }
    }

    /**
     * Search mode sent as INTENT_TYPE; the three constants line up with the three dropdown labels
     * handled in compareChooseItem.
     */
    public enum TypeEnum {
        SUPPLIER,
        VIN,
        PLATE_NUM
    }
}
