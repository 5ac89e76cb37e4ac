/*
 * Lists customers who have entered, one row each, showing name, plate, a membership icon, an
 * online marker, receptionist and entry time. Rows alternate two background colors. The icon is
 * chosen by the user flag first, then by membership and user type. The data list can be replaced
 * or extended page by page, and single records can be replaced or removed, each change followed by
 * a refresh.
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
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 进场车辆
 */

public class EnterCustomerAdapter extends BaseListAdapter<M_User> {

    /**
     * Reassigned to getData() in each getView call before the row's item is read.
     */
    private  List<M_User> mDatas=new ArrayList<>();
    public EnterCustomerAdapter(Context context, List<M_User> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_User> list, boolean isLoadMore) {

        // A first load or refresh clears the old rows; a load-more call appends the new page after
        // them.
        if(!isLoadMore){
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_User user, int index){

        // index must lie within the data; List.set replaces the record in place and throws for an
        // index out of range.
        getData().set(index,user);

        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int index){
        // Removing by index shifts every later record up by one position.
        getData().remove(index);
        notifyDataSetChanged();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_enter_custmoer, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas=getData();
        final M_User vipCustomer = mDatas.get(position);
        // Even positions are white and odd ones bg_f8; for example, position 3 gets bg_f8.
        if (position % 2 == 0) {
            holder.llRoot.setBackgroundColor(ColorUtil.getColor(R.color.white));
        } else {
            holder.llRoot.setBackgroundColor(ColorUtil.getColor(R.color.bg_f8));
        }
        holder.tvCustomerName.setText(vipCustomer.getUserName());
        holder.tvPlateNo.setText(vipCustomer.getPlateNumber());
        // Flags "1" to "3" take precedence over membership; with any other flag, isMember 1 or
        // userType 2 shows the same icon as flag "1".
        if("1".equals(vipCustomer.getUserFlag())){
            holder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
        }else if("2".equals(vipCustomer.getUserFlag())){
            holder.rtvVip.setImageResource(R.mipmap.icon_neibu);
        }else if("3".equals(vipCustomer.getUserFlag())){
            holder.rtvVip.setImageResource(R.mipmap.icon_yuangong);
        }else{
            if(vipCustomer.getIsMember() == 1) {
                holder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
            }else {
                if (vipCustomer.getUserType() == 2) {
                    holder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
                } else {
                    // Other user types show no icon.
                    holder.rtvVip.setImageResource(0);
                }
            }
        }

        if("1".equals(vipCustomer.getOnlineFlag())){//判断是在线
            holder.ivIcon.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE hides the icon but keeps its space in the layout.
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
        holder.tvReceptionist.setText(vipCustomer.getServiceUserName());
        holder.tvInTime.setText(vipCustomer.getInTime());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.rtv_vip)
        ImageView rtvVip;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_receptionist)
        TextView tvReceptionist;
        @BindView(R.id.tv_in_time)
        TextView tvInTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
