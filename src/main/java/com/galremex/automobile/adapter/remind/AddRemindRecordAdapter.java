/*
 * Shows a list of M_RemindRecord entries as rows of an editable form, one reminder per row.
 * getView fills a reused row through its ViewHolder. It routes taps on the feedback, complaint,
 * work-reminder and editable last-date views to whichever listeners the owner has registered.
 * Remark editing works through shared state. onTouch records the touched row in
 * selectedEditTextPosition. onFocusChange attaches the single mTextWatcher only while a remark
 * field has focus. The watcher then copies typed text into the record at that position.
 */
package com.galremex.automobile.adapter.remind;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class AddRemindRecordAdapter extends BaseListAdapter<M_RemindRecord> implements View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Row index of the remark field most recently released by a touch, or -1 before any touch.
     * getView uses it to give focus back to that row after rebinding, and mTextWatcher uses it to
     * choose which record receives the text.
     */
    private int selectedEditTextPosition = -1;

    public AddRemindRecordAdapter(Context mContext, List<M_RemindRecord> data) {
        super(mContext, data);
    }

    /**
     * With isLoadMore false the current rows are cleared first, so the call replaces them. With
     * true the new page is appended after them. Either way the list is then redrawn.
     */
    @Override
    public void setData(List<M_RemindRecord> data, boolean isLoadMore) {
        if (!isLoadMore) {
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
     * These listeners stay null until their setters are called. Each click handler in getView
     * checks for null, so an unset listener turns that tap into a no-op.
     */
    private OnFeedbackClickListener onFeedbackClickListener;

    private OnComplaintClickListener onComplaintClickListener;

    private OnWorkRemindAddClickListener onWorkRemindAddClickListener;

    public void setOnFeedbackClickListener(OnFeedbackClickListener onFeedbackClickListener) {
        this.onFeedbackClickListener = onFeedbackClickListener;
    }

    public interface OnFeedbackClickListener {
        void onFeedbackClick(M_RemindRecord remindRecord);
    }

    public void setOnComplaintClickListener(OnComplaintClickListener onComplaintClickListener) {
        this.onComplaintClickListener = onComplaintClickListener;
    }

    public interface OnComplaintClickListener {
        void onComplaintClick(M_RemindRecord remindRecord, int position);
    }

    public void setOnWorkRemindAddClickListener(OnWorkRemindAddClickListener onWorkRemindAddClickListener) {
        this.onWorkRemindAddClickListener = onWorkRemindAddClickListener;
    }

    public interface OnWorkRemindAddClickListener {
        void onWorkRemindAddClick(M_RemindRecord remindRecord, int position);
    }


    private OnDateChangeClickListener onDateChangeClickListener;

    public void setOnDateChangeClickListener(OnDateChangeClickListener onDateChangeClickListener) {
        this.onDateChangeClickListener = onDateChangeClickListener;
    }

    public interface OnDateChangeClickListener {
        void onDateChangeClick(M_RemindRecord remindRecord, int position);
    }

    /**
     * A reused convertView already carries its ViewHolder in the plain tag, so views are looked up
     * only when a row is inflated. Because rows are reused, each condition below sets its views on
     * both branches, so no row keeps state left by the previous record.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_remind_record_add, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final M_RemindRecord remindRecord = getData().get(position);
        if (position == 0) {
            holder.rlRemindTime.setVisibility(View.VISIBLE);
            holder.tvRemindTime.setText(remindRecord.getRemindTime());
        } else {
            holder.rlRemindTime.setVisibility(View.GONE);
        }
        holder.tvRemindContent.setText(remindRecord.getRemindContent());

        holder.tvFeedbackType.setText(remindRecord.getRemindFeedBackName());
        // The complaint button is shown only when the feedback name is non-blank and contains
        // 服务不满意. INVISIBLE, unlike GONE, still reserves the button's space in the layout.
        if (!StringUtil.isBlank(remindRecord.getRemindFeedBackName())
                && remindRecord.getRemindFeedBackName().contains("服务不满意")) {  // 有投诉按钮
            holder.tvComplaint.setVisibility(View.VISIBLE);
        } else {
            holder.tvComplaint.setVisibility(View.INVISIBLE);
        }

        // The activity name takes priority over cards. A record with a non-blank activity name and
        // two cards shows only the name. The card list is shown only when the name is blank and
        // the list is non-empty.
        if (StringUtil.isBlank(remindRecord.getActivityName()) && ListUtils.isEmpty(remindRecord.getCardList())) {  // 两者都空不显示
            holder.llActivityCard.setVisibility(View.GONE);
        } else if (!StringUtil.isBlank(remindRecord.getActivityName())) {  // 显示活动名称
            holder.llActivityCard.setVisibility(View.VISIBLE);
            holder.tvActivityCardType.setText("活动名称");
            holder.tvActivityName.setVisibility(View.VISIBLE);
            holder.tvActivityName.setText(remindRecord.getActivityName());
            holder.listView.setVisibility(View.GONE);
        } else {  // 显示卡券
            holder.llActivityCard.setVisibility(View.VISIBLE);
            holder.tvActivityName.setVisibility(View.GONE);
            holder.tvActivityCardType.setText("卡券名称");
            holder.listView.setVisibility(View.VISIBLE);
            holder.listView.setAdapter(new CommonAdapter<M_Card>(mContext, R.layout.item_remind_record_add_card, remindRecord.getCardList()) {
                @Override
                public void convert(CommonViewHolder holder, M_Card card, int position) {
                    holder.setText(R.id.tv_name, card.getCardName());
                }
            });
        }

        holder.tvNowDate.setText(remindRecord.getRemindNowDate());
        holder.tvLastDate.setText(remindRecord.getRemindLastDate());
        // getWorkRemind() must return an object here. With a start time, the label joins the first
        // 16 characters of the start and end times with 至, so both strings need at least 16
        // characters or substring throws. With a blank start time the label is cleared.
        if (StringUtil.isBlank(remindRecord.getWorkRemind().getStartTime())) {
            holder.tvWorkRemindAdd.setText("");
        } else {
            holder.tvWorkRemindAdd.setText(remindRecord.getWorkRemind().getStartTime().substring(0, 16) + "至" +
                    remindRecord.getWorkRemind().getEndTime().substring(0, 16));
        }

        // Stays null unless canEdit is exactly "1". Passing null as the right drawable removes any
        // edit icon a reused row still shows.
        Drawable icon_edit = null;
        if ("1".equals(remindRecord.getCanEdit())) {
            icon_edit = mContext.getResources().getDrawable(R.mipmap.icon_edit_orange);
        }
        holder.tvLastDate.setCompoundDrawablesWithIntrinsicBounds(null, null, icon_edit, null);

        holder.etRemark.setOnTouchListener(this);
        holder.etRemark.setOnFocusChangeListener(this);
        holder.etRemark.setTag(position);
        // Focus goes back only to the row last touched. Other rows clear focus, which also
        // detaches the watcher from a reused field that had it.
        if (selectedEditTextPosition != -1 && position == selectedEditTextPosition) {
            holder.etRemark.requestFocus();
        } else {
            holder.etRemark.clearFocus();
        }
        // The remark is set after focus has been settled. If this field now has focus with
        // mTextWatcher attached, setText fires the watcher, which writes the same remark back into
        // the selected record.
        String remark = getData().get(position).getRemark();
        holder.etRemark.setText(remark);
        holder.etRemark.setSelection(holder.etRemark.length());
        // Stored under the R.id.ll_root key so it does not replace the ViewHolder kept in the
        // unkeyed tag.
        convertView.setTag(R.id.ll_root, position);

        // These handlers are replaced on every bind and capture this call's remindRecord and
        // position. A reused row therefore reports the record it currently shows.
        holder.tvFeedbackType.setOnClickListener(v -> {
            if (onFeedbackClickListener != null)
                onFeedbackClickListener.onFeedbackClick(remindRecord);
        });

        holder.tvComplaint.setOnClickListener(v -> {
            if (onComplaintClickListener != null)
                onComplaintClickListener.onComplaintClick(remindRecord, position);
        });

        holder.tvWorkRemindAdd.setOnClickListener(v -> {
            if (onWorkRemindAddClickListener != null)
                onWorkRemindAddClickListener.onWorkRemindAddClick(remindRecord, position);
        });

        // Uses the same canEdit "1" test as the edit icon, so only rows that show the icon respond
        // to taps on the date.
        if ("1".equals(remindRecord.getCanEdit())) {
            holder.tvLastDate.setOnClickListener(v -> {
                if (onDateChangeClickListener != null)
                    onDateChangeClickListener.onDateChangeClick(remindRecord, position);
            });
        } else {
            // 复用的行不能保留上一条记录的日期修改点击
            holder.tvLastDate.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * v is always a remark EditText, because getView registers this listener on no other view.
     * Detaching on blur stops setText on unfocused, rebinding rows from writing remarks.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        final EditText etRemark = (EditText) v;
        //输入框获得焦点，添加TextWatcher，失去焦点，移除TextWatcher
        if (hasFocus)
            etRemark.addTextChangedListener(mTextWatcher);
        else
            etRemark.removeTextChangedListener(mTextWatcher);
    }

    /**
     * One watcher is shared by all rows. It writes to the record at selectedEditTextPosition, not
     * to the row of the field it is attached to, so text goes to the last touched row.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        // While the position is -1 nothing is saved. Otherwise the whole current text replaces the
        // remark: typing "c" after "ab" stores "abc".
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 将输入内容保存到当前选中行的备注
            if (selectedEditTextPosition != -1) {
                getItem(selectedEditTextPosition).setRemark(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    /**
     * A touch listener runs before the EditText's own touch handling, which takes focus on
     * ACTION_UP. The row index is therefore stored before onFocusChange attaches the watcher.
     * Returning false leaves the event unconsumed, so the field still takes focus and places its
     * cursor.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedEditTextPosition = (int) v.getTag();
        }
        return false;
    }

    static class ViewHolder {
        @BindView(R.id.tv_remind_time)
        TextView tvRemindTime;
        @BindView(R.id.rl_remind_time)
        RelativeLayout rlRemindTime;
        @BindView(R.id.tv_remind_content)
        TextView tvRemindContent;
        @BindView(R.id.tv_activity_card_type)
        TextView tvActivityCardType;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.listView)
        FixedListView listView;
        @BindView(R.id.ll_activity_card)
        LinearLayout llActivityCard;
        @BindView(R.id.tv_feedback_type)
        RoundTextView tvFeedbackType;
        @BindView(R.id.tv_complaint)
        RoundTextView tvComplaint;
        @BindView(R.id.tv_now_date)
        TextView tvNowDate;
        @BindView(R.id.tv_last_date)
        TextView tvLastDate;
        @BindView(R.id.et_remark)
        EditText etRemark;
        @BindView(R.id.tv_work_remind_add)
        TextView tvWorkRemindAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
