/*
 * Shows M_Remind entries in rows of four text columns whose meaning depends on iAdoptType, fixed
 * at construction. Type 0 shows plate number, reminder kind, and start and last dates. Type 1
 * shows plate number and duty time, source and state. Type 2 shows plate number, content, latest
 * date and reminder state. Types 1 and 2 also color the state column. A tap on the row root passes
 * that row's M_Remind to the registered listener.
 */
package com.galremex.automobile.adapter.remind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.util.ColorUtil;

import java.util.List;

public class AdoptRemindAdapter extends BaseListAdapter<M_Remind> {

    /**
     * The value -1, left by the two-argument constructor, matches no branch in getView. The four
     * columns then keep whatever text they already hold.
     */
    private int iAdoptType = -1;

    public AdoptRemindAdapter(Context mContext, List<M_Remind> data) {
        super(mContext, data);
    }

    public AdoptRemindAdapter(Context mContext, List<M_Remind> data, int iAdoptType) {
        super(mContext, data);
        this.iAdoptType = iAdoptType;
    }

    /**
     * With isLoadMore false the list is cleared before adding, so the call replaces the rows. With
     * true the new rows are appended to the existing ones.
     */
    @Override
    public void setData(List<M_Remind> data, boolean isLoadMore) {
        if (!isLoadMore) {
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Remind> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_adopt_remind, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();

        final M_Remind remind = getData().get(position);
        if (iAdoptType == 0) {
            holder.tvItem1.setText(remind.getPlateNumber());  // 车牌号
            holder.tvItem2.setText(remind.getRemindKind());  // 提醒类型
            holder.tvItem3.setText(remind.getRemindStartDate());
            holder.tvItem4.setText(remind.getRemindLastDate());
        } else if (iAdoptType == 1) {
            holder.tvItem1.setText(remind.getPlateNumber());  // 车牌号
            holder.tvItem2.setText(remind.getDutyStartDate());  // 责任时间
            holder.tvItem3.setText(remind.getDutySource());  // 责任来源
            holder.tvItem4.setText(remind.getDutyState());  // 责任状态
            // Duty-state colors: 待处理 uses theme_red, 处理中 uses theme_green and 已完成 uses
            // theme_orange. Any other state leaves the text color as it was.
            if ("待处理".equals(remind.getDutyState()))
                holder.tvItem4.setTextColor(ColorUtil.getColor(R.color.theme_red));
            else if ("处理中".equals(remind.getDutyState()))
                holder.tvItem4.setTextColor(ColorUtil.getColor(R.color.theme_green));
            else if ("已完成".equals(remind.getDutyState()))
                holder.tvItem4.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        } else if (iAdoptType == 2) {
            holder.tvItem1.setText(remind.getPlateNumber());
            holder.tvItem2.setText(remind.getRemindContent());
            holder.tvItem3.setText(remind.getRemindLatelyDate());
            holder.tvItem4.setText(remind.getRemindState());
            // Only 到期未提醒 (font_black_999) and 已提醒 (theme_orange) change the color. Other states
            // keep the current color.
            if ("到期未提醒".equals(remind.getRemindState()))
                holder.tvItem4.setTextColor(ColorUtil.getColor(R.color.font_black_999));
            else if ("已提醒".equals(remind.getRemindState()))
                holder.tvItem4.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }

        // Replaced on every bind and captures this row's remind, so a reused row reports the
        // record it now shows.
        holder.llRoot.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(remind);
        });

        return convertView;
    }

    public interface OnItemClickListener{
        void onClick(M_Remind remind);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The fields are package-visible so ButterKnife.bind can fill them through the matching
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item1)
        TextView tvItem1;
        @BindView(R.id.tv_item2)
        TextView tvItem2;
        @BindView(R.id.tv_item3)
        TextView tvItem3;
        @BindView(R.id.tv_item4)
        TextView tvItem4;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
