/*
 * Lists M_RemindRecord entries; each row shows the reminder time, name, content and feedback text,
 * with no per-row conditions. Data arrives through setData, which either replaces or appends. A
 * tap on a row's root passes that row's record to the listener set with setOnItemClickListener.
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
import com.galremex.automobile.model.M_RemindRecord;

import java.util.List;

public class AdoptRemindRecordAdapter extends BaseListAdapter<M_RemindRecord> {

    public AdoptRemindRecordAdapter(Context mContext, List<M_RemindRecord> data) {
        super(mContext, data);
    }

    /**
     * With isLoadMore false the list is cleared first. With true the existing rows are kept and
     * the new page is appended.
     */
    @Override
    public void setData(List<M_RemindRecord> data, boolean isLoadMore) {
        if (!isLoadMore){
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_RemindRecord> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    /**
     * Stays null until it is set; a row tap then does nothing.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Views are looked up only when a row is first inflated. A reused convertView returns its
        // holder from the tag.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_adopt_remind_record, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();

        final M_RemindRecord remindRecord = getData().get(position);
        holder.tvTime.setText(remindRecord.getRemindTime());
        holder.tvName.setText(remindRecord.getName());
        holder.tvContent.setText(remindRecord.getRemindContent());
        holder.tvFeedback.setText(remindRecord.getRemindFeedBack());

        // Replaced on every bind, so the captured remindRecord matches the row currently shown.
        holder.llRoot.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(remindRecord);
        });

        return convertView;
    }

    public interface OnItemClickListener{
        void onClick(M_RemindRecord remindRecord);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The fields are package-visible so the binding class can assign them and set them back to
     * null.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
