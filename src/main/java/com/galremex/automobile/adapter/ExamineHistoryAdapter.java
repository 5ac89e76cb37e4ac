/*
 * Lists approval records (M_Flow) and shows for each row the applicant, title, formatted amount,
 * plate, a status and the apply time. The status comes from the string flow state: "1" shows
 * whatever detail text the record carries, in orange, and "2" to "4" map to fixed labels in green
 * or red. Data is loaded through setData, which either replaces the list or appends a page.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_Flow;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;

import java.util.List;

public class ExamineHistoryAdapter extends BaseListAdapter<M_Flow> {

    public ExamineHistoryAdapter(Context mContext, List<M_Flow> mList) {
        super(mContext, mList);
    }

    @Override
    public void setData(List<M_Flow> data, boolean isRefresh) {
        if(!isRefresh) {
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // The holder is cached in the row's tag, so recycled rows skip the view lookups.
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_examine_history,null,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        M_Flow flow= getData().get(position);
        holder.tvName.setText(flow.getApplyUserNameAKA());
        holder.tvServiceUserName.setText(flow.getRecordTitle());
        holder.tvMoney.setText(Convert.getMoneyString3(flow.getMoney()));
        holder.tvPlateNumber.setText(flow.getAutoNo());
        // A switch on a String throws NullPointerException when getFlowState() returns null; any
        // value other than "1" to "4" leaves tvState's text and color unchanged.
        switch (flow.getFlowState()) {
            case "1":   // 传什么就直接显示什么
                holder.tvState.setText(flow.getFlowDetailState());
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                break;
            case "2":   //通过
                holder.tvState.setText("审批通过");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_green));
                break;
            case "3":   //拒绝
                holder.tvState.setText("审批拒绝");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            case "4":   //撤回
                holder.tvState.setText("撤回");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            default:
                break;
        }
        holder.tvCreateTime.setText(flow.getApplyDateTime());
        return convertView;
    }
    /**ViewHolder用于对控件的实例进行缓存*/
    static class ViewHolder{
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_serviceUserName) TextView tvServiceUserName;
        @BindView(R.id.tv_money) TextView tvMoney;
        @BindView(R.id.tv_plateNumber) TextView tvPlateNumber;
        @BindView(R.id.tv_state) TextView tvState;
        @BindView(R.id.tv_createTime) TextView tvCreateTime;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
