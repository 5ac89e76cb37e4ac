/*
 * Shows stock-in records as list rows, each with the stock-in time, the person and a nested list
 * of the goods stored. getView reuses row views through a ViewHolder kept in the view's tag and
 * fills the two header texts. Each time a row is drawn, it gives the inner FixedListView a fresh
 * CommonAdapter over that record's goods list.
 */
package com.galremex.automobile.adapter.warehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.model.M_PurchaseGood;
import com.galremex.automobile.model.M_Storage;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

/**
 * 配件入库 - 入库记录
 */

public class StorageRecordAdapter extends BaseListAdapter<M_Storage> {

    public StorageRecordAdapter(Context context, List<M_Storage> listDatas) {
        super(context, listDatas);
    }

    /**
     * The fields are filled by ButterKnife.bind through the binding class, which looks up each
     * view by the id in its annotation.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.listView)
        FixedListView listView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged with its holder only when no view is passed in for
        // reuse. The else branch relies on every reused view having been tagged here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_storage_record, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        M_Storage m = getData().get(position);
        viewHolder.tvTime.setText(m.getStorageTime());
        viewHolder.tvName.setText("人员: "+m.getStorageUserName());

        // A new inner adapter is built on every call, so a reused row shows this record's goods
        // and never those of the record it showed before.
        viewHolder.listView.setAdapter(new CommonAdapter<M_PurchaseGood>(mContext, R.layout.item_item_storage_record, m.getStorageGoodList()) {
            @Override
            public void convert(CommonViewHolder helper, M_PurchaseGood item, int position) {
                helper.setText(R.id.tv_oe, item.getOE());
                helper.setText(R.id.tv_name, item.getGoodName());
                helper.setText(R.id.tv_brand, item.getBrand());
                helper.setText(R.id.tv_quality_type, item.getQualityType());
                // The quantity goes through the same Convert.getMoneyString formatting as money
                // amounts, not plain integer text.
                helper.setText(R.id.tv_num, Convert.getMoneyString(item.getNum()));
                helper.setText(R.id.tv_warehouse, item.getWarehouseName());
            }
        });

        return convertView;
    }
}
