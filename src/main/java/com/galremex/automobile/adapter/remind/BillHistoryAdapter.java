/*
 * Lists past bills, one row per M_Bill, showing date, code, bill name and amount, plus a styled
 * total built from the pay, freight and discount amounts. setSelectedBill marks one bill by id,
 * and the matching row's radio button is checked on the next redraw. setData replaces or appends
 * rows. Taps on either the row or its radio button go to the single OnItemClickListener with that
 * row's bill.
 */
package com.galremex.automobile.adapter.remind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Bill;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.RxTextTool;

import java.util.List;

public class BillHistoryAdapter extends BaseListAdapter<M_Bill> {
    public interface OnItemClickListener {
        void onClick(M_Bill model);
    }

    public interface OnCheckButtonClickListener {
        void onClick(M_Bill model);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Holds the id of the selected bill. It is empty until setSelectedBill is called, so at first
     * a row is checked only if its bill id is also empty.
     */
    private String billID = "";

    public BillHistoryAdapter(Context context, List<M_Bill> pList) {
        super(context, pList);
    }

    @Override
    public void setData(List<M_Bill> pList, boolean isLoadMoreSize) {
        // With false the rows are replaced; with true they are appended, as for a load-more page.
        if (!isLoadMoreSize) {
            clearAll();
        }
        addALL(pList);
        notifyDataSetChanged();
    }

    public void setSelectedBill(String billID){
        this.billID = billID;
        // Redraws every row, so the old check is cleared and the new one is set.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_bill_history, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final M_Bill model = this.getData().get(position);
        viewHolder.tvDate.setText(model.getBillDate());
        // The checked state is set on every bind from the billID comparison alone, so a reused row
        // does not keep the check of the bill it showed before.
        viewHolder.rbCheck.setChecked(model.getBillID().equals(billID));
        viewHolder.tvBillCode.setText("订单编号: " + model.getBillCode());
        viewHolder.tvBillType.setText(model.getBillName());
        viewHolder.tvBillMoney.setText(Convert.getMoneyString3(model.getBillMoney()));
        // The total is built from three appended parts, and each part gets its color right after
        // it is appended. The pay amount is also drawn at 1.5 times the base size. The result goes
        // into tvPayMoney.
        RxTextTool.getBuilder("", mContext)
                .append("合计")
                .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                .append(Convert.getMoneyString3(model.getPayMoney()))
                .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                .setProportion(1.5f)
                .append("（含运费" + Convert.getMoneyString3(model.getFreightMoney()) + "，已减免" + Convert.getMoneyString3(model.getDiscountMoney()) + "）")
                .setForegroundColor(ColorUtil.getColor(R.color.font_black_999))
                .into(viewHolder.tvPayMoney);

        viewHolder.llRoot.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(model);
            }
        });
        // The radio button calls the same item listener as the row, so the caller gets the same
        // bill either way.
        viewHolder.rbCheck.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(model);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rb_check)
        RadioButton rbCheck;
        @BindView(R.id.tv_billCode)
        TextView tvBillCode;
        @BindView(R.id.tv_billType)
        TextView tvBillType;
        @BindView(R.id.tv_billMoney)
        TextView tvBillMoney;
        @BindView(R.id.tv_payMoney)
        TextView tvPayMoney;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
