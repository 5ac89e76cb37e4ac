/*
 * Draws each assignment as a row showing a maintenance or beauty label, the assigned worker, a
 * service category and a nested list of service items. Whether a worker ID is present switches the
 * row between a gray unassigned look and an orange assigned look, and picks which of two reclaim
 * texts is shown. Taps on the name, the category and the reclaim text are passed, with the row's
 * data and position, to listeners set through the three setters. When no listener is set, a tap
 * does nothing. A category tap is passed on only for rows with a worker ID.
 */
package com.galremex.automobile.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Assign;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class OnlineOrderAssignAdapter extends BaseListAdapter<M_Assign> {

    public OnlineOrderAssignAdapter(Context context, List<M_Assign> mData) {
        super(context, mData);
    }

    @Override
    public void setData(List<M_Assign> data, boolean isAppend){
        if(!isAppend){
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Assign> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    /**
     * Holds only the nested adapter of the row bound last, since each getView call replaces it.
     */
    OnlineOrderServiceAdapter serviceAdapter;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_online_order_assign, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads getData() by position, so position must be below the current data size.
        final M_Assign assignInfo = getData().get(position);

        // 服务类型 + 回收种类
        if (assignInfo.getAssignType() == 1) {
            holder.tvServiceType.setText("维修保养单");
            holder.llReclaim.setVisibility(View.VISIBLE);
            holder.tvReclaim.setText(assignInfo.getOldPartWayName());
            holder.tvReclaimBlack.setText(assignInfo.getOldPartWayName());
        } else {
            holder.tvServiceType.setText("美容单");
            holder.llReclaim.setVisibility(View.GONE);
        }

        // With no worker ID the tappable reclaim text is hidden and the plain black one shown, so
        // the old-part way cannot be picked on an unassigned row.
        if(StringUtil.isBlank(assignInfo.getServiceUserID())){ // 没有指派
            holder.tvReclaim.setVisibility(View.GONE);
            holder.tvReclaimBlack.setVisibility(View.VISIBLE);
            // A name without an ID still shows that name and the row's service type. With neither,
            // the row shows the unassigned text and the category prompt.
            if(StringUtil.isBlank(assignInfo.getServiceUserName())){
                holder.tvUserName.setText("未指派");
                holder.spServiceType.setText("请选择服务类别");
            }else{
                holder.tvUserName.setText(assignInfo.getServiceUserName());
                holder.spServiceType.setText(assignInfo.getServiceType());
            }

            // 颜色
            holder.tvUserName.setTextColor(ColorUtil.getColor(R.color.white));
            holder.tvUserName.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            holder.tvUserName.setTextSize(13);

            holder.ivPeople.setImageResource(R.mipmap.icon_online_user_gray);

            holder.spServiceType.getDelegate().setStrokeColor(ColorUtil.getColor(R.color.btn_color_white_disable));
            holder.spServiceType.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.bg_f5));
            holder.spServiceType.setTextColor(ColorUtil.getColor(R.color.font_black_999));

            holder.ivArrowOrange.setVisibility(View.GONE);
            holder.ivArrowGray.setVisibility(View.VISIBLE);

        }else{  // 指派

            holder.tvReclaim.setVisibility(View.VISIBLE);
            holder.tvReclaimBlack.setVisibility(View.GONE);

            holder.tvUserName.setText(assignInfo.getServiceUserName());
            // A blank service type shows the category prompt; otherwise the display name from
            // getServiceTypeName is shown.
            if(StringUtil.isBlank(assignInfo.getServiceType())){
                holder.spServiceType.setText("请选择服务类别");
            }else{
                holder.spServiceType.setText(assignInfo.getServiceTypeName());
            }

            // 颜色
            holder.tvUserName.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            holder.tvUserName.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.white));
            holder.tvUserName.setTextSize(15);

            holder.ivPeople.setImageResource(R.mipmap.icon_online_user_orange);

            holder.spServiceType.getDelegate().setStrokeColor(ColorUtil.getColor(R.color.theme_orange));
            holder.spServiceType.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.white));
            holder.spServiceType.setTextColor(ColorUtil.getColor(R.color.theme_orange));

            holder.ivArrowOrange.setVisibility(View.VISIBLE);
            holder.ivArrowGray.setVisibility(View.GONE);
        }

        // 服务项目
        serviceAdapter = new OnlineOrderServiceAdapter(mContext, assignInfo.getServiceList());
        holder.listView.setAdapter(serviceAdapter);

        // 服务类别
        holder.spServiceType.setOnClickListener(v -> {
            // Rows with a blank worker ID ignore the tap, matching the gray style set for them
            // above.
            if(!StringUtil.isBlank(assignInfo.getServiceUserID())){     // 选服务类别
                if(onServiceTypeChoose != null){
                    onServiceTypeChoose.onServiceTypeChoose(assignInfo, position, (RoundTextView)v);
                }
            }
        });

        // 技工
        holder.tvUserName.setOnClickListener(v -> {
            if(onNameClick != null){
                onNameClick.onNameClick(assignInfo, position);
            }
        });

        // tvReclaim is visible only on assigned maintenance rows, so only those rows can trigger
        // this listener. The tapped TextView is handed on with the row.
        holder.tvReclaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onOldPartWayChoose != null){
                    onOldPartWayChoose.onOldPartWayChoose(assignInfo, position, (TextView) v);
                }
            }
        });

        return convertView;
    }

    // 技工点击
    public interface OnNameClick{
        void onNameClick(M_Assign assignInfo, int position);
    }
    /**
     * Null until setOnNameClick is called; name taps are dropped while it is null.
     */
    OnNameClick onNameClick;
    public void setOnNameClick(OnNameClick onNameClick) {
        this.onNameClick = onNameClick;
    }

    // 服务类别选择时触发
    public interface OnServiceTypeChoose{
        void onServiceTypeChoose(M_Assign assignInfo, int position, RoundTextView v);
    }
    OnServiceTypeChoose onServiceTypeChoose;
    public void setOnServiceTypeChoose(OnServiceTypeChoose onServiceTypeChoose) {
        this.onServiceTypeChoose = onServiceTypeChoose;
    }

    // 回收种类选择时触发
    public interface OnOldPartWayChoose{
        void onOldPartWayChoose(M_Assign assignInfo, int position, TextView v);
    }
    OnOldPartWayChoose onOldPartWayChoose;
    public void setOnOldPartWayChoose(OnOldPartWayChoose onOldPartWayChoose) {
        this.onOldPartWayChoose = onOldPartWayChoose;
    }

    /**
     * ButterKnife.bind fills these fields from the item_online_order_assign layout. The holder is
     * then reused for every row drawn into the same view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_service_type)
        TextView tvServiceType;             // 服务类型
        @BindView(R.id.tv_user_name)
        RoundTextView tvUserName;           // 技工
        @BindView(R.id.sp_service_type)
        RoundTextView spServiceType;        // 服务类别
        @BindView(R.id.listView)
        FixedListView listView;             // 项目
        @BindView(R.id.iv_people)
        ImageView ivPeople;                 // 名字前人像图标
        @BindView(R.id.iv_arrow_orange)
        ImageView ivArrowOrange;            // 选中箭头图标
        @BindView(R.id.iv_arrow_gray)
        ImageView ivArrowGray;              // 未选箭头图标
        @BindView(R.id.tv_reclaim)
        TextView tvReclaim;                 // 回收种类
        @BindView(R.id.ll_reclaim)
        LinearLayout llReclaim;
        @BindView(R.id.tv_reclaim_black)
        TextView tvReclaimBlack;           // 回收

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
