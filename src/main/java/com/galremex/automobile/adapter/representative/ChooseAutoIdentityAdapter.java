/*
 * Shows a single-choice list of M_AutoIdentity entries, with the agreement name and a select or
 * unselect icon on each row. The choice lives in checkData: the constructor seeds it, a row tap
 * replaces it and redraws the list, and getView compares each row's AutoIdentityDOID with it to
 * pick the icon. Callers read the final choice through getCheckData.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_AutoIdentity;

import java.util.List;

/**
 * @desc 代表公司 选择车辆所属列表Adapter
 */
public class ChooseAutoIdentityAdapter extends BaseListAdapter<M_AutoIdentity> {

    /**
     * The chosen entry; while it is null, every row shows the unselect icon.
     */
    private M_AutoIdentity checkData = null;

    /**
     * checkData may be null to open the list with no row chosen.
     */
    public ChooseAutoIdentityAdapter(Context context, List<M_AutoIdentity> list, M_AutoIdentity checkData) {
        super(context, list);
        if (checkData != null) {
            this.checkData = checkData;
        }
    }

    /**
     * Returns the entry tapped last, or the one passed to the constructor if no row was tapped;
     * this may be null.
     */
    public M_AutoIdentity getCheckData() {
        return checkData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_auto_identity, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_AutoIdentity autoIdentity = getItem(position);

        holder.tvAutoIdentity.setText(autoIdentity.getAgreementName());
        // Rows are matched by equal AutoIdentityDOID, not by the same object, so an entry taken
        // from another list still marks its row as selected.
        if (checkData != null && checkData.getAutoIdentityDOID().equals(autoIdentity.getAutoIdentityDOID())) {
            holder.ivCb.setImageResource(R.mipmap.select);
        } else {
            holder.ivCb.setImageResource(R.mipmap.unselect);
        }
        // The listener is set again on each bind, so a recycled row view selects its current item;
        // notifyDataSetChanged redraws every row, and the row chosen before loses its icon.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkData = autoIdentity;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_cb)
        ImageView ivCb;
        @BindView(R.id.tv_auto_identity)
        TextView tvAutoIdentity;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
