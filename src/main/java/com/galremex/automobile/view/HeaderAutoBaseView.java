/*
 * Builds the vehicle summary header (plate, model name, note, picture, identity badge, near-expiry
 * badge, VIN) and fills it from either of two model types. getView must run before any other
 * method, because it inflates the layout and binds every view field; until then those fields are
 * null. The show* methods and canEditVin each attach a click handler to a layout region, and the
 * handler forwards to a listener stored through the matching setter. The listener is read when the
 * click happens, so setters may be called in any order. showRightArrow and canEditVin both replace
 * the handler on the right region, so whichever runs last decides what a tap there does.
 */
package com.galremex.automobile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.model.M_AutoBase;
import com.galremex.automobile.model.M_OrderMoneyAndAutoBase;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;

public class HeaderAutoBaseView extends HeaderViewInterface<String> {

    @BindView(R.id.iv_carPic)
    ImageView ivCarPic;             //车辆图片
    @BindView(R.id.tv_autoModelsName)
    TextView tvAutoModelsName;      //车辆型号
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;         //车牌号
    @BindView(R.id.rtv_memberCardInfo)
    RoundTextView rtvMemberCardInfo;//车辆身份
    @BindView(R.id.rtv_isNearOut)
    RoundTextView rtvIsNearOut;     //快到期标酷
    @BindView(R.id.tv_vin)
    TextView tvVin;                 //车架号
    @BindView(R.id.tv_carNote)      //车辆备注
    TextView tvCarNote;

    @BindView(R.id.iv_auto_right)
    ImageView ivAutoRight;
    @BindView(R.id.ll_auto_info)
    LinearLayout llAutoInfo;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_maintain)
    RoundTextView tvMaintain;
    public Dialog addVinDialog;

    private OnClickListener onClickListener;
    // 选择车型点击事件
    private OnChooseAutoTypeClickListener onChooseAutoTypeClickListener;
    // 编辑车架号点击事件
    private OnEditVinkListener onEditVinkListener;
    // 选择车辆身份监听
    private OnChooseAutoIdentityClickListener onChooseAutoIdentityClickListener;
    // 养车档案点击监听
    private OnMaintainClickListener onMaintainClickListener;

    public HeaderAutoBaseView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String o, ViewGroup viewGroup) {
        // The layout is inflated without attaching it so the same view can go either to a ListView
        // header or to a plain parent. AdapterView subclasses such as ListView throw
        // UnsupportedOperationException from addView, so they must use addHeaderView.
        View newView = mInflate.inflate(R.layout.layout_auto_basic_info, viewGroup, false);
        if (viewGroup instanceof ListView) {
            ((ListView) viewGroup).addHeaderView(newView);
        } else
            viewGroup.addView(newView);
        // Binding runs against the freshly inflated view, so every bound id must exist in
        // layout_auto_basic_info or the binding throws.
        ButterKnife.bind(this, newView);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    public void setData(M_OrderMoneyAndAutoBase data) {
        // The picture is loaded only when its URL is non-blank, and the VIN is set only when
        // non-blank. On a repeated call with blank values, the previous image and VIN text
        // therefore stay on screen. The plate and model name are always overwritten.
        tvPlateNumber.setText(data.getPlateNumber());
        tvAutoModelsName.setText(data.getAutoModelsName());
        tvCarNote.setText(StringUtils.isBlank(data.getCarNote()) ? "" : data.getCarNote());
        if (!StringUtils.isBlank(data.getCarPic()))
            mImageManager.loadUrlImage(data.getCarPic(), ivCarPic);

        // A blank identity hides the badge and clears its text, so a later showing of it cannot
        // reveal stale text.
        if (StringUtil.isBlank(data.getMemberCardInfo())) {
            rtvMemberCardInfo.setVisibility(View.GONE);
            rtvMemberCardInfo.setText("");
        } else {
            rtvMemberCardInfo.setVisibility(View.VISIBLE);
            rtvMemberCardInfo.setText(data.getMemberCardInfo());
        }
        // Only exactly 0 hides the near-expiry badge; any other value, such as 1 or -1, shows it.
        if (data.getIsNearOut() == 0)
            rtvIsNearOut.setVisibility(View.GONE);
        else
            rtvIsNearOut.setVisibility(View.VISIBLE);

        // The VIN is stored with a "VIN:" prefix, e.g. "ABC123" becomes "VIN:ABC123". canEditVin
        // splits on the colon to get the bare value back.
        if (!StringUtil.isBlank(data.getVin()))
            tvVin.setText("VIN:" + data.getVin());
    }

    /**
     * 设置数据
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    public void setData(M_AutoBase data) {
        // Same steps as the M_OrderMoneyAndAutoBase overload, field for field; a change to one
        // usually belongs in both.
        tvPlateNumber.setText(data.getPlateNumber());
        tvAutoModelsName.setText(data.getAutoModelsName());
        tvCarNote.setText(StringUtils.isBlank(data.getCarNote()) ? "" : data.getCarNote());
        if (!StringUtils.isBlank(data.getCarPic()))
            mImageManager.loadUrlImage(data.getCarPic(), ivCarPic);

        if (StringUtil.isBlank(data.getMemberCardInfo())) {
            rtvMemberCardInfo.setVisibility(View.GONE);
            rtvMemberCardInfo.setText("");
        } else {
            rtvMemberCardInfo.setVisibility(View.VISIBLE);
            rtvMemberCardInfo.setText(data.getMemberCardInfo());
        }
        if (data.getIsNearOut() == 0)
            rtvIsNearOut.setVisibility(View.GONE);
        else
            rtvIsNearOut.setVisibility(View.VISIBLE);

        if (!StringUtil.isBlank(data.getVin()))
            tvVin.setText("VIN:" + data.getVin());
    }

    /**
     * 设置车辆身份
     *
     * @param identity
     */
    public void setAutoIdentity(String identity) {
        // The identity badge is forced visible and the near-expiry badge hidden, whatever setData
        // showed before.
        rtvMemberCardInfo.setVisibility(View.VISIBLE);
        rtvIsNearOut.setVisibility(View.GONE);
        rtvMemberCardInfo.setText(identity);
    }

    /**
     * 展示保养按钮
     */
    public void showTvMaintain() {
        tvMaintain.setVisibility(View.VISIBLE);
        // The button shows even with no listener set; a click then does nothing.
        tvMaintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HeaderAutoBaseView.this.onMaintainClickListener != null)
                    HeaderAutoBaseView.this.onMaintainClickListener.onOnMaintainClick();
            }
        });
    }

    /**
     * 显示车辆身份
     *
     * @param bl
     */
    public void showAutoIdentity(boolean bl) {
        // Passing false changes nothing: it neither hides the edit icon nor removes a handler
        // installed by an earlier true call.
        if (bl) {
            ivEdit.setVisibility(View.VISIBLE);
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChooseAutoIdentityClickListener != null) {
                        onChooseAutoIdentityClickListener.onChooseAutoIdentityClick();
                    }
                }
            });
        }
    }

    /**
     * 显示或隐藏车架号
     *
     * @param bl
     */
    public void showVin(boolean bl) {
        if (bl) {
            tvVin.setVisibility(View.VISIBLE);
        } else {
            tvVin.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右箭头
     *
     * @param bl
     */
    public void showRightArrow(boolean bl) {
        if (bl) {
            ivAutoRight.setVisibility(View.VISIBLE);
            // Taps on the right region go to onClickListener only while the arrow is shown.
            llRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick();
                    }
                }
            });
        } else {
            ivAutoRight.setVisibility(View.GONE);
            // With false, an empty handler replaces any earlier one (including the VIN editor from
            // canEditVin), so the region stays clickable but does nothing.
            llRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * 显示选择车型
     *
     * @param carType
     */
    public void showChooseCarType(String carType) {
        // A blank type or the single character "-" is replaced by an orange placeholder prompt.
        // Only that branch sets the colour.
        if (StringUtils.isBlank(carType) || "-".equals(carType)) {
            tvAutoModelsName.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            carType = "请选择车辆款型";
        }
        tvAutoModelsName.setText(carType);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChooseAutoTypeClickListener != null) {
                    onChooseAutoTypeClickListener.onChooseAutoTypeClick();
                }
            }
        });
    }

    /**
     * Turns the right region into a VIN editor and hides the arrow, replacing any handler from
     * showRightArrow.
     */
    public void canEditVin() {
        ivAutoRight.setVisibility(View.GONE);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label text is the source of the VIN. "VIN:ABC123" splits into two
                // parts and yields "ABC123". Text without a colon, or with more than one colon, is
                // passed on whole.
                String vinStr = tvVin.getText().toString();
                String vin = vinStr;
                if (vinStr.contains(":") && vinStr.split(":").length == 2) {
                    vin = vinStr.split(":")[1];
                }
                showEditVinDialog(vin);
            }
        });
    }

    /**
     * 显示编辑车架号对话框
     */
    public void showEditVinDialog(String vin) {
        // Any dialog still held is dismissed first, so at most one VIN dialog is referenced at a
        // time.
        if (addVinDialog != null) {
            addVinDialog.dismiss();
            addVinDialog = null;
        }
        // Scan and confirm are only forwarded to onEditVinkListener. This view does not update
        // tvVin itself; the caller must call setData again to show a new VIN.
        addVinDialog = CommonDialog.showAddVinDialog(mContext, vin, new CommonDialog.OnSacnCallback() {
            @Override
            public void onScanClick() {
                if (onEditVinkListener != null) {
                    onEditVinkListener.onScanClick();
                }
            }
        }, new CommonDialog.OnInputCallback() {
            @Override
            public void onInput(String inputStr) {
                if (onEditVinkListener != null) {
                    onEditVinkListener.onConfirmClick(inputStr);
                }
            }

        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnChooseAutoTypeClickListener(OnChooseAutoTypeClickListener onChooseAutoTypeClickListener) {
        this.onChooseAutoTypeClickListener = onChooseAutoTypeClickListener;
    }

    public void setOnEditVinkListener(OnEditVinkListener onEditVinkListener) {
        this.onEditVinkListener = onEditVinkListener;
    }

    public void setOnChooseAutoIdentityClickListener(OnChooseAutoIdentityClickListener onChooseAutoIdentityClickListener) {
        this.onChooseAutoIdentityClickListener = onChooseAutoIdentityClickListener;
    }

    public void setOnMaintainClickListener(OnMaintainClickListener onMaintainClickListener) {
        this.onMaintainClickListener = onMaintainClickListener;
    }

    // 右侧区域点击接口
    public interface OnClickListener {
        /**
         * Fired by a tap on the right region while the arrow is shown.
         */
        void onClick();
    }

    // 点击选择车型
    public interface OnChooseAutoTypeClickListener {
        void onChooseAutoTypeClick();
    }

    // 点击编辑车架号
    public interface OnEditVinkListener {
        /**
         * Fired by the scan action inside the VIN dialog.
         */
        void onScanClick();

        /**
         * Receives the text entered in the VIN dialog when it is confirmed.
         */
        void onConfirmClick(String inputStr);
    }

    // 点击选择车辆身份
    public interface OnChooseAutoIdentityClickListener {
        void onChooseAutoIdentityClick();
    }

    // 点击养车档案管理
    public interface OnMaintainClickListener {
        void onOnMaintainClick();
    }
}
