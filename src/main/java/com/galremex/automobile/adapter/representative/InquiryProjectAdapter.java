/*
 * Renders the projects of an inquiry as read-only rows. setData swaps the whole list in place and
 * redraws. getView reuses recycled rows through the holder in the tag, labels the settlement way,
 * and formats money and quantity through Convert.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * Read-only list of the projects on an inquiry sheet: name, hour or fee item, price and quantity.
 * The project counterpart of InquiryProductAdapter.
 */
public class InquiryProjectAdapter extends BaseListAdapter<M_Project> {

    public InquiryProjectAdapter(Context context, List<M_Project> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Project> data) {
        // Clearing before adding keeps the new list from being appended to the old rows; the
        // single notify afterwards redraws once with the final contents.
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_inquiry_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the backing list directly, so position must be below its current size.
        M_Project project = getData().get(position);
        holder.tvName.setText(project.getProjectName());
        // Settlement way "1" is an hour item; anything else, null included, is a fee item.
        holder.tvType.setText("1".equals(project.getSettlementWay()) ? "工时项目" : "工费项目");
        holder.tvPrice.setText(Convert.getMoneyString3(project.getProjectMoney_new()));
        // The quantity goes through the money formatter and gets an x prefix, the same way
        // ProjectAdapter shows it.
        holder.tvNum.setText("x" + Convert.getMoneyString(project.getProjectNum()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
