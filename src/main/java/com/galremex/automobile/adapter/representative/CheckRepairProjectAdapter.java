/*
 * Shows the products of a repair project, with an optional checkbox and an optional quantity
 * editor on each row. Checkbox taps flip the product's checked flag and report through
 * OnCheckedChangeListener, and isSelected and getUnSelectedData then read those flags. In edit
 * mode the quantity editor writes each change straight back into the product.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.PMDoubleView;

import java.util.ArrayList;
import java.util.List;

public class CheckRepairProjectAdapter extends BaseListAdapter<M_Product> {

    private OnCheckedChangeListener onCheckedChangeListener;

    private boolean showCB;
    /**
     * Takes effect on the next getView; the setter does not refresh the list itself.
     */
    public void setShowCB(boolean showCB) {
        this.showCB = showCB;
    }

    private boolean isEdit;
    /**
     * Like setShowCB, this applies only when rows are next bound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public CheckRepairProjectAdapter(Context context, List<M_Product> datalist) {
        super(context, datalist);
    }

    public boolean isSelected() {
        // True as soon as one product is checked; false for an empty list.
        for(M_Product m : getData()){
            if(m.isChecked()){
                return true;
            }
        }
        return false;
    }

    public List<M_Product> getUnSelectedData(){
        // A new list holding the unchecked products in their current order.
        List<M_Product> list = new ArrayList<>();
        for(M_Product m : getData()){
            if(!m.isChecked()){
                list.add(m);
            }
        }
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        //1.加载布局文件
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //2.获取数据对象
        final M_Product m = getData().get(position);
        if(showCB){
            holder.cb.setVisibility(View.VISIBLE);
        }else{
            holder.cb.setVisibility(View.GONE);
        }
        // Set on every bind because rows are recycled and may still show another product's state.
        holder.cb.setChecked(m.isChecked());
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.setChecked(!m.isChecked());
                // There is no null check here, so the listener must be set before the user can tap
                // a checkbox.
                onCheckedChangeListener.onCheckedChangeListener();
            }
        });
        // Hidden on every row in this adapter.
        holder.tvAddAlternative.setVisibility(View.GONE);
        holder.tvProductNum.setText("x" + Convert.getMoneyString(m.getProductNum()));
        holder.tvProductMoney.setText(Convert.getMoneyString3(m.getProductMoney_new()));
        Convert.tvBottomAddImg(mContext, holder.tvProductName, m.getProductName(), R.mipmap.tuijian);

        if(isEdit){
            holder.tvProductNum.setVisibility(View.GONE);
            holder.numView.setVisibility(View.VISIBLE);
            // The editor is limited to 0.01 through 10000 and starts at the product's count. Its
            // listener is replaced on each bind, so it writes to the product now shown.
            holder.numView.setMinNum(0.01d);
            holder.numView.setMaxNum(10000d);
            holder.numView.setDefaultNum(m.getProductNum());
            holder.numView.setOnNumChangeListener(new PMDoubleView.NumChangeListener() {
                @Override
                public void onNumChanged(double number) {
                    m.setProductNum(number);
                }
            });
        }else{
            holder.tvProductNum.setVisibility(View.VISIBLE);
            holder.numView.setVisibility(View.GONE);
            // Cleared so a recycled editor no longer writes into the product it showed before.
            holder.numView.setOnNumChangeListener(null);
        }
        holder.numView.setText(Convert.getMoneyString(m.getProductNum()));
        return convertView;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChangeListener();
    }

    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
