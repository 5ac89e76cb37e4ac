/*
 * Shows the products offered as replacements for one project, each with a picture, a price and a
 * name tagged with either the alternative icon or the recommended icon, and lets the user choose
 * one. The select button's look follows each product's select flag: a white selected button when
 * chosen, hidden in look-only mode, otherwise an orange choose button. Choosing clears the flags
 * in the hosting ReplaceProductActivity's productList and marks this product. It then broadcasts
 * BROADCAST_REPLACE_PRODUCT_SUCCESS with that list, the project ID and a product ID, and closes
 * the activity.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ReplaceProductActivity;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;

import java.io.Serializable;
import java.util.List;

public class ReplaceProductAdapter extends BaseListAdapter<M_Product> {

    /**
     * When true, unselected rows hide the select button and no click listener is attached, so the
     * list is only for viewing.
     */
    private boolean justLook;
    private String projectID;
    ReplaceProductActivity mActivity;

    public ReplaceProductAdapter(Context context, List<M_Product> list) {
        super(context, list);
        // The context must be a ReplaceProductActivity, because its productList and broadcast are
        // used when a product is chosen.
        mActivity = (ReplaceProductActivity) context;
    }

    public void setJustLook(boolean justLook) {
        this.justLook = justLook;

    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;

    }

    /**
     * While false, getView marks every non-alternative product as selected as it draws it; once
     * true, select flags are left as they are.
     */
    private boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void refreshOneRecord(M_Product product, int position) {
        getData().set(position, product);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_replace_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final M_Product product = getData().get(position);
        mImageManager.loadUrlImage(product.getProductPic(), holder.ivProductPic);
        if (product.isAlternative()) {
            Convert.tvBottomAddImg(mContext, holder.tvProductName, product.getProductName(), R.mipmap.beixuan);
        } else {
            Convert.tvBottomAddImg(mContext, holder.tvProductName, product.getProductName(), R.mipmap.tuijian);



            if (!flag) {
                // This writes to the product object itself, not only to the row's look, so the
                // selection stays after flag turns true.
                product.setSelect(true);

            }
        }


        // For example, with justLook true and flag false, a recommended product is marked selected
        // above and shows the white button, while an unselected alternative gets no button at all.
        if (product.isSelect()) {
            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.tvSelect.getDelegate().setBackgroundColor(Color.WHITE);
            holder.tvSelect.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
            holder.tvSelect.setText("已选择");
        } else {
            if (justLook) {
                holder.tvSelect.setVisibility(View.GONE);
            } else {
                holder.tvSelect.setVisibility(View.VISIBLE);
                holder.tvSelect.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.theme_orange));
                holder.tvSelect.setTextColor(Color.WHITE);
                holder.tvSelect.setText("选择");
            }
        }

        holder.tvProductMoney.setText(Convert.getMoneyString3(product.getProductMoney()));
        if (!justLook) {
            holder.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("default===1", "===" + projectID);
                    // The loop reads productList by adapter position, so it needs productList to
                    // hold at least getCount entries.
                    for (int i = 0; i < getCount(); i++) {
                        mActivity.productList.get(i).setSelect(false);
                    }
                    product.setSelect(true);
                    notifyDataSetChanged();
                    Intent intent = new Intent("BROADCAST_REPLACE_PRODUCT_SUCCESS");
                    intent.putExtra("productList", (Serializable) mActivity.productList);
                    intent.putExtra("projectID", projectID);
                    // An alternative reports its parent product's ID as productID, and a
                    // recommended product reports its own ID.
                    if (product.isAlternative()) {
                        intent.putExtra("productID", product.getParentProductID());
                    } else {
                        intent.putExtra("productID", product.getProductID());
                    }
                    // The broadcast is sent before finish, so the choice is announced while the
                    // activity is still alive.
                    mActivity.sendBroadcast(intent);
                    mActivity.finish();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_money)
        TextView tvProductMoney;
        @BindView(R.id.tv_select)
        RoundTextView tvSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
