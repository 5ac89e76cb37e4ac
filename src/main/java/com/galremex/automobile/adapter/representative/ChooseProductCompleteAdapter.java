/*
 * Shows chosen M_Product rows with picture, name, quantity and money, and has an edit mode that
 * gives each row a checkbox and a quantity editor. Checkbox and quantity changes are written
 * straight back into the product objects, so getSelectedProducts and deleteData read the check
 * state from the data, not from the views. The type field picks the badge drawn with the name, and
 * callers register an OnClickAddAlternativeListener for the add-alternative link. setIsEdit and
 * setType both redraw the list.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.PMDoubleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 代表公司 选择商品
 */
public class ChooseProductCompleteAdapter extends BaseListAdapter<M_Product> {

    /**
     * When true, rows show the checkbox and the quantity editor in place of the fixed "x" quantity
     * text.
     */
    private boolean isEdit;
    private OnClickAddAlternativeListener onClickAddAlternativeListener;
    /**
     * Values 2 and 4 put the tuijian badge on every row; any other value, including the default 0,
     * lets each product's alternative flag choose between beixuan and tuijian.
     */
    private int type;

    public ChooseProductCompleteAdapter(Context context, List<M_Product> list) {
        super(context, list);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call from the products whose checked flag is set; empty data gives
     * an empty list, never null.
     */
    public List<M_Product> getSelectedProducts() {
        List<M_Product> products = new ArrayList<>();
        for (M_Product product : getData()) {
            if (product.isChecked()) {
                products.add(product);
            }
        }
        return products;
    }

    public void deleteData() {
        List<M_Product> products = getSelectedProducts();
        // The list from getSelectedProducts is never null, so it is the empty case that shows the
        // prompt and leaves the data untouched.
        if (products == null || products.isEmpty()) {
            ToastUtil.showMessage("请勾选商品");
            return;
        }
        // removeAll drops every element that equals one of the selected products, and
        // notifyDataSetChanged then redraws the shortened list.
        getData().removeAll(products);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Product product = getItem(position);

        if (isEdit) {
            holder.cb.setVisibility(View.VISIBLE);
            holder.tvProductNum.setVisibility(View.GONE);
            holder.numView.setVisibility(View.VISIBLE);
            // In edit mode the quantity is limited to between 0.01 and 10000, and the editor
            // starts from the product's current number.
            holder.numView.setMinNum(0.01);
            holder.numView.setMaxNum(10000);
            holder.numView.setDefaultNum(product.getProductNum());
            // Each change is written into the product so the value survives scrolling. Outside
            // edit mode the listener is set to null, so a recycled editor stops updating a product
            // from an earlier row.
            holder.numView.setOnNumChangeListener(new PMDoubleView.NumChangeListener() {
                @Override
                public void onNumChanged(double number) {
                    product.setProductNum(number);
                }
            });
        } else {
            holder.cb.setVisibility(View.GONE);
            holder.tvProductNum.setVisibility(View.VISIBLE);
            holder.numView.setVisibility(View.GONE);
            holder.numView.setOnNumChangeListener(null);
        }
        // The editor text is refreshed in both modes, so a hidden editor already holds this row's
        // value when edit mode is switched on.
        holder.numView.setText(Convert.getMoneyString(product.getProductNum()));

        // Builds "x", then the formatted number, then the unit with no space between them; for
        // example a number of 3 and unit "pcs" gives "x", the formatted 3, then "pcs".
        holder.tvProductNum.setText("x" + Convert.getMoneyString(product.getProductNum()) + product.getProductUnit());
        // A blank picture URL skips loading, so the placeholder is set directly on the row.
        if (!StringUtils.isBlank(product.getProductPic())) {
            mImageManager.loadUrlImage(product.getProductPic(), holder.ivProductPic);
        } else {
            holder.ivProductPic.setImageResource(R.mipmap.default_image);
        }

        holder.tvProductMoney.setText(Convert.getMoneyString3(product.getProductMoney_new()));

        // For type 2 or 4 the link is hidden and tuijian is drawn; otherwise an alternative
        // product gets beixuan and hides the link, and any other product gets tuijian and shows
        // it.
        if (type == 2 || type == 4) {
            holder.tvAddAlternative.setVisibility(View.GONE);
            Convert.tvBottomAddImg(mContext, holder.tvProductName, product.getProductName(), R.mipmap.tuijian);
        } else {
            if (product.isAlternative()) {
                holder.tvAddAlternative.setVisibility(View.GONE);
                Convert.tvBottomAddImg(mContext, holder.tvProductName, product.getProductName(), R.mipmap.beixuan);
            } else {
                holder.tvAddAlternative.setVisibility(View.VISIBLE);
                Convert.tvBottomAddImg(mContext, holder.tvProductName, product.getProductName(), R.mipmap.tuijian);
            }
        }

        // This GONE runs after the branch above and whatever type or flag applies, so every row
        // ends with the add-alternative link hidden.
        holder.tvAddAlternative.setVisibility(View.GONE);
        holder.tvAddAlternative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be registered before any
                // link can be tapped.
                onClickAddAlternativeListener.onClickAddAlternativeListener(product, position);
            }
        });

        // The listener is replaced on each bind, then the checkbox state is set from the
        // product, so a recycled box shows this row's check state.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                product.setChecked(b);
            }
        });
        // If this changes the box state, the new listener fires and writes the same value into
        // this row's product, not into the product the view showed before.
        holder.cb.setChecked(product.isChecked());

        return convertView;
    }

    public void setOnClickAddAlternativeListener(OnClickAddAlternativeListener onClickAddAlternativeListener) {
        this.onClickAddAlternativeListener = onClickAddAlternativeListener;
    }

    /**
     * Receives the product whose add-alternative link was tapped, together with its list position.
     */
    public interface OnClickAddAlternativeListener {
        void onClickAddAlternativeListener(M_Product product, int position);
    }

    static class ViewHolder {
        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.numView)
        PMDoubleView numView;
        @BindView(R.id.tv_product_money)
        TextView tvProductMoney;
        @BindView(R.id.tv_add_alternative)
        TextView tvAddAlternative;
        @BindView(R.id.cb)
        CheckBox cb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
