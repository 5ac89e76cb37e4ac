/*
 * Lists a member's gifts. Each row shows name, count and claim state, with a checkbox that is
 * checked where the gift's id equals giftID. The checkbox is for display only: a tap on the row
 * goes to ItemRootClickListener, and the checked row changes only when a caller passes a gift to
 * setSelectData, which redraws. When bLook is true the checkbox is hidden.
 */
package com.galremex.automobile.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberGiftAdapter extends BaseListAdapter<M_Gift> {
    /**
     * The id of the selected gift; getView compares each row's gift id against it. The bLook
     * constructor leaves it at this initial value.
     */
    String giftID = "";
    ItemRootClickListener itemRootClickListener;
    /**
     * Refreshed from getData() on each getView call; the constructor's list goes to the base
     * class, not here.
     */
    private List<M_Gift> mDatas = new ArrayList<>();
    /**
     * When true, getView hides every row's checkbox.
     */
    boolean bLook = false;

    public MemberGiftAdapter(Context context, List<M_Gift> mDatas, String giftID) {
        super(context, mDatas);
        this.giftID = giftID;
    }

    /**
     * Sets only bLook and leaves giftID at its initial value.
     */
    public MemberGiftAdapter(Context context, List<M_Gift> mDatas, boolean bLook) {
        super(context, mDatas);
        this.bLook = bLook;
    }

    public void setItemRootClickListener(ItemRootClickListener itemRootClickListener) {
        this.itemRootClickListener = itemRootClickListener;
    }

    @Override
    public void setData(List<M_Gift> list) {
        // Always clears before adding, so each call replaces the whole list.
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    /**
     * null resets giftID to its initial empty value; otherwise the given gift's id becomes the
     * selection, and the redraw rechecks every visible row against it.
     */
    public void setSelectData(M_Gift m_gift){
        if(m_gift == null){
            giftID = "";
        }
        else{
            giftID = m_gift.getGiftID();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member_gift, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas = getData();
        final M_Gift m_gift = mDatas.get(position);
        holder.tvGiftName.setText(m_gift.getGiftName());
        // Appending "" turns the count into a string, so setText shows the number instead of
        // treating it as a string resource id.
        holder.tvGiftNum.setText(m_gift.getGiftNum() + "");
        // State 0 reads as pending; any other value reads as claimed.
        holder.tvGiftState.setText(m_gift.getState() == 0 ? "待领取" : "已领取");
        // equals is called on the gift's id, so every gift must have a non-null id.
        if (m_gift.getGiftID().equals(giftID)) {
            holder.rbCheck.setChecked(true);
        }
        else{
            holder.rbCheck.setChecked(false);
        }
        // INVISIBLE keeps the checkbox's space, so the text lines up the same way in both modes.
        if(bLook) holder.rbCheck.setVisibility(View.INVISIBLE);
        else holder.rbCheck.setVisibility(View.VISIBLE);
        // State 1 is grey; every other state, including 0, is red.
        holder.tvGiftState.setTextColor(m_gift.getState() == 1 ? ColorUtil.getColor(R.color.font_black_999) : ColorUtil.getColor(R.color.font_red_f00c1c));
        // The click handler is replaced on each bind so that it reports this row's current gift
        // and position. The listener is looked up when the click happens, so it may be set after
        // the rows exist.
        holder.llRoot.setOnClickListener(v -> {
            if (itemRootClickListener != null) {
                itemRootClickListener.onItemClick(m_gift, position);
            }
        });
        // Disabled and not clickable, the checkbox never toggles itself or takes the tap, which
        // leaves the check mark under setSelectData's control.
        holder.rbCheck.setEnabled(false);
        holder.rbCheck.setClickable(false);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rb_check)
        CheckBox rbCheck;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.tv_gift_state)
        TextView tvGiftState;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @desc item点击监听接口
     */
    public interface ItemRootClickListener {
        /**
         * Receives the tapped row's gift and its position in the list.
         */
        void onItemClick(M_Gift m_gift, int position);
    }
}
