/*
 * Feeds a RecyclerView with work reminders, one row per M_WorkRemind. Each row shows the title and
 * time, a background color chosen by kind, and a completion icon chosen by state. Each holder
 * stores the position it was last bound to. Row taps report that position through
 * OnRecyclerViewListener, and taps on the icon of an unfinished reminder report it through
 * OnCompleteRemindListener. The optional day given at construction only decides whether times get
 * a today prefix.
 */
package com.galremex.automobile.adapter.remind;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.model.M_WorkRemind;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.StringUtil;

import java.util.List;

/**
 * 工作提醒Adapter
 */
public class WorkRemindAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept as given, and getItemCount reads its size directly.
     */
    private List<M_WorkRemind> list;
    private Context mContext;
    private WorkRemindAdapter.OnRecyclerViewListener onRecyclerViewListener; // 条目点击监听
    private WorkRemindAdapter.OnCompleteRemindListener onCompleteRemindListener;
    private String day;

    public WorkRemindAdapter(List<M_WorkRemind> list, Context context) {
        // An empty day means the today prefix is never added.
        this.day = "";
        this.list = list;
        this.mContext = context;
    }

    public WorkRemindAdapter(List<M_WorkRemind> list, Context context, String day) {
        this.day = day;
        this.list = list;
        this.mContext = context;
    }

    /**
     * 条目点击监听，暴露出去
     */
    public void setOnRecyclerViewListener(WorkRemindAdapter.OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * 完成提醒
     */
    public void setOnCompleteRemindListener(OnCompleteRemindListener onCompleteRemindListener) {
        this.onCompleteRemindListener = onCompleteRemindListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root layout params, so the width is set here to fill
        // the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind, null);
        // 设置宽度
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PersonViewHolder viewHolder = (PersonViewHolder) holder;
        // The holder's click handler is attached once in its constructor and reads this field, so
        // the field must be refreshed on every bind.
        viewHolder.position = position;
        final M_WorkRemind model = list.get(position);
        // Only the first row shows this extra view. Both branches are needed because holders are
        // reused.
        if (position == 0) {
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(model.getWorkRemindName());
        // The prefix is added only when day is not blank and equals DateTimeUtil.getCurrentDay().
        // For example, an adapter built for the current day prefixes every row's time.
        if (!StringUtil.isBlank(day) && day.equals(DateTimeUtil.getCurrentDay())) {
            viewHolder.tvTime.setText("今天 " + model.getWorkRemindTime());
        } else {
            viewHolder.tvTime.setText(model.getWorkRemindTime());
        }
        // Kind "1" gets bg_54c6de; every other kind, including null, gets theme_orange.
        if ("1".equals(model.getKind())) {
            viewHolder.rll.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.bg_54c6de));
        } else {
            viewHolder.rll.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.theme_orange));
        }
        // State "1" counts as done. The listener is removed so a reused holder cannot fire
        // onComplete for a finished reminder.
        if ("1".equals(model.getState())) {
            viewHolder.ivSelected.setImageResource(R.mipmap.select);
            viewHolder.ivSelected.setOnClickListener(null);
        } else {
            viewHolder.ivSelected.setImageResource(R.mipmap.unselect);
            viewHolder.ivSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCompleteRemindListener != null) {
                        // Reports the index this row was bound with, not the reminder itself.
                        onCompleteRemindListener.onComplete(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    // ViewHolder，数据和View的绑定
    class PersonViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public int position;
        public View view;
        public RoundLinearLayout rll;
        public TextView tvTitle;
        public TextView tvTime;
        public ImageView ivSelected;
        public View rootView;

        public PersonViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            rll = (RoundLinearLayout) itemView.findViewById(R.id.rll);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
            rootView = itemView.findViewById(R.id.ll_remind);
            // Only the ll_remind area, not the whole item view, takes row taps.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // 接回调
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public interface OnCompleteRemindListener {
        void onComplete(int position);
    }

}
