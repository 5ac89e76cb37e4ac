/*
 * Lists customer vehicles, one row per M_User, showing the project name, the plate number, a
 * membership icon and two text columns whose content depends on the station type read from
 * AppApplication. Technician stations show repair staff, or getInTime on the first page, followed
 * by the order state. Other stations show the customer name followed by the state, or getInTime on
 * the first page. setData appends or replaces rows, while refreshOneRecord and removeOneRecord
 * change a single row by index and redraw.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends BaseListAdapter<M_User> {
    /**
     * Reassigned from getData at the start of each getView, so it holds the adapter's current list
     * whenever a row is bound.
     */
    private List<M_User> mDatas = new ArrayList<>();
    /**
     * Set only by the three-argument constructor and false otherwise. When true, getInTime takes
     * the place of the staff column for technicians, or of the state column for other stations.
     */
    boolean isFirstPage=false;

    public CustomerAdapter(Context context, List<M_User> list) {
        super(context, list);
    }

    public CustomerAdapter(Context context, List<M_User> list,boolean isFirstPage) {
        super(context, list);
        this.isFirstPage=isFirstPage;
    }

    @Override
    public void setData(List<M_User> list, boolean isLoadMore) {
        // A load-more call appends the next page. Any other call clears first, so the list is
        // replaced.
        if(!isLoadMore) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_User info, int index) {
        // index must lie within the current list, because List.set throws
        // IndexOutOfBoundsException otherwise.
        this.getData().set(index, info);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int index) {
        // Same index rule applies. Later rows shift down by one before the redraw.
        this.getData().remove(index);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // contentView is the row to return: a fresh inflation when there is nothing to recycle,
        // otherwise the passed-in view with the holder stored in its tag.
        View contentView = null;
        ViewHolder holder = null;

        if(convertView == null){
            contentView = mInflater.inflate(R.layout.item_custmoer, null, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else{
            contentView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        mDatas = getData();
        M_User info = mDatas.get(position);
        holder.tvProjectName.setText(info.getProjectName());
        holder.tvPlateNo.setText(info.getPlateNumber());
        // Icon precedence: userFlag 1, 2 and 3 pick their own icons first. Without one of those
        // flags, isMember 1 or userType 2 selects the member icon, and resource 0 clears the icon
        // so a recycled row shows none. For example, flag 2 with isMember 1 still shows
        // icon_neibu.
        if ("1".equals(info.getUserFlag())) {
            holder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
        } else if ("2".equals(info.getUserFlag())) {
            holder.rtvVip.setImageResource(R.mipmap.icon_neibu);
        } else if ("3".equals(info.getUserFlag())) {
            holder.rtvVip.setImageResource(R.mipmap.icon_yuangong);
        } else if(info.getIsMember()==1) {
            holder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
        } else {
            if(info.getUserType()==2){
                holder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
            } else {
                holder.rtvVip.setImageResource(0);
            }
        }

        // Both technician station types take this branch. Every other station type uses the
        // customer-name layout below.
        if(AppApplication.instance().StationType == Constants.STATION_NAME.TECHNICIAN || AppApplication.instance().StationType == Constants.STATION_NAME.TECHNICIAN_HEAD){

            // 技修：显示主修人
            if(isFirstPage){
                holder.tvText3.setText(info.getInTime());
            }else {
                // Names arrive comma-separated. One name shows as is, two are joined with 、, and
                // three or more show the first two plus 等, so a,b,c becomes a、b等. String.split
                // drops trailing empty pieces, so a, counts as one name.
                if (StringUtil.isBlank(info.getBillRepairUserName())) {
                    holder.tvText3.setText("无");
                } else {
                    String[] billRepairUserName = info.getBillRepairUserName().split(",");
                   if(billRepairUserName.length==1){
                       holder.tvText3.setText(billRepairUserName[0]);
                   }else if(billRepairUserName.length==2){
                       holder.tvText3.setText(billRepairUserName[0]+"、"+billRepairUserName[1]);
                   }else {
                       holder.tvText3.setText(billRepairUserName[0]+"、"+billRepairUserName[1]+"等");
                   }
                }
            }

            // States 0 to 6 set both a label and a color. Any other value leaves whatever text and
            // color the view already had.
            switch (info.getState()) {
                case 0:
                    holder.tvText4.setText("排班中");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_green_arrange));
                    break;
                case 1:
                    holder.tvText4.setText("维修中");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_orange_repairing));
                    break;
                case 2:
                    holder.tvText4.setText("待结算");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_red_settlement));
                    break;
                case 3:
                    holder.tvText4.setText("待支付");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_red_waitpay));
                    break;
                case 4:
                    holder.tvText4.setText("待评价");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_black_assess));
                    break;
                case 5:
                    holder.tvText4.setText("已完成");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_blue_complete));
                    break;
                case 6:
                    holder.tvText4.setText("结算中");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_orange_settlementing));
                    break;
                default:
                    break;
            }
        }else {
            // A blank customer name falls back to 无.
            if(!StringUtil.isBlank(info.getCustomName())){
                holder.tvText3.setText(info.getCustomName());
            }else{
                holder.tvText3.setText("无");
            }
            // On the first page the state column shows getInTime instead, and no color is set for
            // it.
            if (isFirstPage) {
                holder.tvText4.setText(info.getInTime());
            } else {
            // Same states and colors as the technician branch, except that state 0 reads 排班
            // instead of 排班中.
            switch (info.getState()) {
                case 0:
                    holder.tvText4.setText("排班");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_green_arrange));
                    break;
                case 1:
                    holder.tvText4.setText("维修中");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_orange_repairing));
                    break;
                case 2:
                    holder.tvText4.setText("待结算");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_red_settlement));
                    break;
                case 3:
                    holder.tvText4.setText("待支付");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_red_waitpay));
                    break;
                case 4:
                    holder.tvText4.setText("待评价");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_black_assess));
                    break;
                case 5:
                    holder.tvText4.setText("已完成");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_blue_complete));
                    break;
                case 6:
                    holder.tvText4.setText("结算中");
                    holder.tvText4.setTextColor(mContext.getResources().getColor(R.color.font_orange_settlementing));
                    break;
                default:
                    break;
            }
            }
        }

        return contentView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.rtv_vip)
        ImageView rtvVip;
        @BindView(R.id.tv_text3)
        TextView tvText3;
        @BindView(R.id.tv_text4)
        TextView tvText4;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
