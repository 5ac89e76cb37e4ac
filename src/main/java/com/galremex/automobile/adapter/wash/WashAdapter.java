/*
 * Lists wash customers with their name, plate number, entry time, two staff texts, a badge icon
 * and, on some pages, a state label. pagePos is fixed when the adapter is built and decides which
 * views every row hides. Page 0 hides the person, reception and state views. Page 1 hides the name
 * and state. Any other page hides the name and person and shows a colored state label derived from
 * the user's state code. getView reuses rows through a ViewHolder stored in the view's tag.
 */
package com.galremex.automobile.adapter.wash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class WashAdapter extends BaseListAdapter<M_User> {

    /**
     * Stays 0 when the two-argument constructor is used, which gives page 0's layout.
     */
    private int pagePos;

    public WashAdapter(Context context, List<M_User> listDatas) {
        super(context, listDatas);
    }

    public WashAdapter(Context context, List<M_User> listDatas, int pagePos) {
        super(context, listDatas);
        this.pagePos = pagePos;
    }

    /**
     * Reassigned to the current getData() list on each getView call.
     */
    private List<M_User> mDatas = new ArrayList<>();


    static class ViewHolder {

        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.rtv_vip)
        ImageView rtvVip;
        @BindView(R.id.tv_in_time)
        TextView tvInTime;
        @BindView(R.id.tv_wash_reception)
        TextView tvWashReception;
        @BindView(R.id.tv_wash_person)
        TextView tvWashPerson;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_wash, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Also refreshes mDatas with the adapter's list before reading the item at this position.
        M_User user = (mDatas = getData()).get(position);
        viewHolder.tvCustomerName.setText(user.getUserName());

        viewHolder.tvPlateNo.setText(user.getPlateNumber());
        viewHolder.tvInTime.setText(user.getInTime());

        viewHolder.tvWashReception.setText(user.getCustomName());
        viewHolder.tvWashPerson.setText(user.getDryGroupName());

        // userFlag values "1", "2" and "3" each select their own icon. For any other flag,
        // isMember == 1 or userType == 2 gives the same icon as flag "1". Otherwise resource 0
        // leaves the badge empty. For example, flag null, isMember 0 and userType 2 gives
        // icon_huiyuan.
        if ("1".equals(user.getUserFlag())) {
            viewHolder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
        } else if ("2".equals(user.getUserFlag())) {
            viewHolder.rtvVip.setImageResource(R.mipmap.icon_neibu);
        } else if ("3".equals(user.getUserFlag())) {
            viewHolder.rtvVip.setImageResource(R.mipmap.icon_yuangong);
        } else {
            if (user.getIsMember() == 1) {
                viewHolder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
            } else {
                if (user.getUserType() == 2) {
                    viewHolder.rtvVip.setImageResource(R.mipmap.icon_huiyuan);
                } else {
                    viewHolder.rtvVip.setImageResource(0);
                }
            }
        }


        // Views are only ever set to GONE here, never back to VISIBLE. Because pagePos is the same
        // for every row of one adapter, reused rows still show the same set of views.
        if(pagePos==0){
            viewHolder.tvWashPerson.setVisibility(View.GONE);
            viewHolder.tvWashReception.setVisibility(View.GONE);
            viewHolder.tvState.setVisibility(View.GONE);
        }else if(pagePos==1){
            viewHolder.tvCustomerName.setVisibility(View.GONE);
            viewHolder.tvState.setVisibility(View.GONE);
        }else{
            viewHolder.tvCustomerName.setVisibility(View.GONE);
            viewHolder.tvWashPerson.setVisibility(View.GONE);

            // State codes 1, 2, 3, 4 and 6 map to a label and a color. Any other code leaves the
            // text unchanged. The numbering differs from PaySourceAdapter's bill states: there 0
            // means 待结算, here 1 does.
            switch (user.getState()) {
                case 1:
                    viewHolder.tvState.setText("待结算");
                    viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                    break;
                case 2:
                    viewHolder.tvState.setText("待支付");
                    viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_red_waitpay));
                    break;
                case 3:
                    viewHolder.tvState.setText("待评价");
                    viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_assess));
                    break;
                case 4:
                    viewHolder.tvState.setText("已完成");
                    viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                    break;
                case 6:
                    viewHolder.tvState.setText("结算中");
                    viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_orange_settlementing));
                    break;
            }
        }

        return convertView;
    }
}
