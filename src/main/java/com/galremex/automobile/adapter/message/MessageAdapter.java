/*
 * Shows messages as rows. Each row's icon is chosen from the message's icon type, and its arrow is
 * shown or hidden from its skip flag. Rows are recycled through a ViewHolder tag. A click on a row
 * is handed to the OnItemClickListener set by the caller, which receives the message itself.
 */
package com.galremex.automobile.adapter.message;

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
import com.galremex.automobile.model.M_Message;

import java.util.List;

/**
 * @Description 消息
 */

public class MessageAdapter extends BaseListAdapter<M_Message> {
    /**
     * Optional. It is read at click time, so it can be set or replaced after rows are drawn.
     */
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Context context, List<M_Message> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Message> data, boolean isMoreLoad) {
        // Without isMoreLoad the old rows are cleared, so the list is replaced rather than
        // extended.
        if (!isMoreLoad)
            clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Message data = getData().get(position);

        // 消息类型
        switch (data.getIconType()) {
            case 1:
                holder.ivType.setBackgroundResource(R.mipmap.icon_msg_gou);
                break;
            case 2:
                holder.ivType.setBackgroundResource(R.mipmap.icon_msg_cha);
                break;
            case 3:
                holder.ivType.setBackgroundResource(R.mipmap.icon_msg_gan);
                break;
            default:
                break;
        }

        // 是否跳转详情
        switch (data.getIsSkip()) {
            case 0: // 不跳转
                holder.ivArrow.setVisibility(View.INVISIBLE);
                break;
            case 1: // 跳转
                holder.ivArrow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        holder.tvContent.setText(data.getContentText());
        holder.tvTime.setText(data.getAddDatatime());

        // The listener is set again on each getView call, so a recycled row's click reports the
        // message it shows now, not the one it held before.
        holder.llRoot.setOnClickListener(v -> {
            // Only an isSkip of 0 blocks the click. For example, isSkip 1 reaches the listener,
            // and so does any other non-zero value.
            if (data.getIsSkip() == 0)
                return;
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(data);
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row clicks. onItemClick gets the M_Message of the clicked row, and only when
     * that message's isSkip is not 0.
     */
    public interface OnItemClickListener {
        void onItemClick(M_Message message);
    }
}
