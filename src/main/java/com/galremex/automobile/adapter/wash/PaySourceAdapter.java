/*
 * Lists the orders a wash payment can draw from. Each row shows the date, code, name, bill amount,
 * paid amount with freight and discount, and a colored state, plus a checkbox for choosing one
 * order. The checked state is stored on the M_PaySource items themselves, so getCheckedData reads
 * the selection straight from the data. setJustLook hides or shows the checkboxes and redraws the
 * list. A checkbox click clears every item before checking the clicked one, so a click that
 * selects leaves exactly one item checked.
 */
package com.galremex.automobile.adapter.wash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_PaySource;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtil;

import java.util.Date;
import java.util.List;

/**
 * 洗车支付 - 支付来源
 */

public class PaySourceAdapter extends BaseListAdapter<M_PaySource> {

    /**
     * Defaults to false, so the checkboxes are shown until setJustLook(true) is called.
     */
    private boolean justLook; //只是查看

    public void setJustLook(boolean justLook) {
        this.justLook = justLook;
        notifyDataSetChanged();
    }

    public PaySourceAdapter(Context context, List<M_PaySource> listDatas) {
        super(context, listDatas);
    }

    /**
     * Returns the first checked item in list order. It returns null when nothing is checked or the
     * list is empty.
     */
    public M_PaySource getCheckedData(){

        for (M_PaySource m : getData()) {
            if(m.isCheck()){
                return m;
            }
        }

        return null;
    }

    static class ViewHolder {

        @BindView(R.id.tv_billDate)
        TextView tvBillDate;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_billCode)
        TextView tvBillCode;
        @BindView(R.id.tv_billState)
        TextView tvBillState;
        @BindView(R.id.tv_billName)
        TextView tvBillName;
        @BindView(R.id.tv_billType)
        TextView tvBillType;
        @BindView(R.id.tv_billMoney)
        TextView tvBillMoney;
        @BindView(R.id.tv_payMoney)
        TextView tvPayMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_source, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final M_PaySource m = getData().get(position);

        // The stored date string is parsed with the pattern yyyy/MM/dd HH:mm:ss, then reformatted
        // for display by DateTimeUtil.getFormatDate. A blank date skips both steps.
        if (!StringUtil.isBlank(m.getBillDate())) {
            Date date = DateTimeUtil.getDateFromString(m.getBillDate(), "yyyy/MM/dd HH:mm:ss");
            String dateShow = DateTimeUtil.getFormatDate(date);
            viewHolder.tvBillDate.setText(dateShow);
        }

        viewHolder.tvBillCode.setText("订单编号：" + m.getBillCode());

        viewHolder.tvBillName.setText(m.getBillName());

        viewHolder.tvBillMoney.setText(Convert.getMoneyString3(m.getBillMoney()));

        // Builds one styled text: the paid amount at full size, then a parenthesised note giving
        // freight and discount at 0.7 size.
        RxTextTool.getBuilder("", mContext).append(Convert.getMoneyString3(m.getPayMoney())).setProportion(1.0f)
                .append("（含运费"+Convert.getMoneyString3(m.getFreightMoney())+"，已减免"+Convert.getMoneyString3(m.getDiscountMoney())+"）").setProportion(0.7f)
                .into(viewHolder.tvPayMoney);

        // Maps bill states -1, 0, 1, 2, 3 and 6 to a label and a color. Any other code leaves the
        // state view's text and color as they were.
        switch (m.getBillState()) {
            case -1:
                viewHolder.tvBillState.setText("维修中");
                viewHolder.tvBillState.setTextColor(mContext.getResources().getColor(R.color.font_orange_repairing));
                break;
            case 0:
                viewHolder.tvBillState.setText("待结算");
                viewHolder.tvBillState.setTextColor(mContext.getResources().getColor(R.color.font_red_settlement));
                break;
            case 1:
                viewHolder.tvBillState.setText("待支付");
                viewHolder.tvBillState.setTextColor(mContext.getResources().getColor(R.color.font_red_waitpay));
                break;
            case 2:
                viewHolder.tvBillState.setText("待评价");
                viewHolder.tvBillState.setTextColor(mContext.getResources().getColor(R.color.font_black_assess));
                break;
            case 3:
                viewHolder.tvBillState.setText("已完成");
                viewHolder.tvBillState.setTextColor(mContext.getResources().getColor(R.color.font_blue_complete));
                break;
            case 6:
                viewHolder.tvBillState.setText("结算中");
                viewHolder.tvBillState.setTextColor(mContext.getResources().getColor(R.color.font_orange_settlementing));
                break;
        }

        if(justLook){
            // 只是查看
            viewHolder.cb.setVisibility(View.GONE);
        }else{
            // 可以选择
            viewHolder.cb.setVisibility(View.VISIBLE);
            // The checkbox mirrors the item's stored flag, so a selection survives scrolling and
            // redraws.
            viewHolder.cb.setChecked(m.isCheck());

            // The listener is replaced on every bind. It captures this position's item, so a
            // reused checkbox always acts on the item it currently shows.
            viewHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clicking the checked item unchecks it, which leaves no item selected.
                    if(m.isCheck()){
                        m.setCheck(false);
                    }else {

                        // The loop variable shadows the captured m only inside the loop.
                        // Afterwards m is again the clicked item, which is then checked.
                        for (M_PaySource m : getData()) {
                            m.setCheck(false);
                        }

                        m.setCheck(true);
                    }

                    // Redraws every row, so the checkbox of the previously chosen item is cleared
                    // as well.
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }
}
