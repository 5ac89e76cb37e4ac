/*
 * Fills list rows for PartBean items, reusing row views through a ViewHolder kept in each view's
 * tag. A row shows a thumbnail or placeholder, the part name, the part number after a fixed
 * prefix, and the price. Its add button reports the row position to the add listener. Its check
 * button is shown only when the item has a non-blank image, and then reports to the EPC listener.
 * Both listeners are optional and are read when a click happens, so they can be set after rows are
 * already on screen.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.util.StringUtils;

import java.util.List;

public class PartAdapter extends BaseListAdapter<PartBean> {

    public PartAdapter(Context context, List<PartBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to reuse, so a row is inflated with no parent, bound
        // to a new holder and tagged with it. A recycled view gets its holder back from the tag
        // instead.
        if(view == null){
            view = mInflater.inflate(R.layout.item_result_more, null,false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        PartBean bean = getItem(position);
        // With a null thumbnail no load runs, so the placeholder is set directly on the row.
        if(bean.getThumbnailImage()!=null){
            mImageManager.loadUrlImage(bean.getThumbnailImage(), holder.iv, R.mipmap.placeholder);
        }else{
            holder.iv.setImageResource(R.mipmap.placeholder);
        }
        holder.tvStandardPartName.setText(bean.getStandardPartName());
        holder.tvPartNumber.setText("OE号: "+bean.getPartNumber());
        holder.tvPartPrice.setText(bean.getPartPrice());

        if(StringUtils.isBlank(bean.getImage())){
            holder.rtvCheck.setVisibility(View.GONE);
        }else {
            holder.rtvCheck.setVisibility(View.VISIBLE);

            // The listener captures this call's position and is replaced on every rebind, so a
            // recycled row reports the item it now shows.
            holder.rtvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onEpcClickListener != null){
                        onEpcClickListener.onEpcClick(position);
                    }
                }
            });
        }

        // The add listener is set on every bind, regardless of the image, so every row can be
        // added.
        holder.rtvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onAddClickListener != null){
                    onAddClickListener.onAddClick(position);
                }
            }
        });

        return view;

    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_standardPartName)
        TextView tvStandardPartName;
        @BindView(R.id.tv_partNumber)
        TextView tvPartNumber;
        @BindView(R.id.tv_partPrice)
        TextView tvPartPrice;
        @BindView(R.id.rtv_check)
        RoundTextView rtvCheck;
        @BindView(R.id.rtv_add)
        RoundTextView rtvAdd;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the check button, given the position of the clicked row.
     */
    public interface OnEpcClickListener {
        public void onEpcClick(int position);
    }

    private OnEpcClickListener onEpcClickListener;

    public void setOnEpcClickListener(OnEpcClickListener onEpcClickListener) {
        this.onEpcClickListener = onEpcClickListener;
    }

    /**
     * Callback for the add button, given the position of the clicked row.
     */
    public interface OnAddClickListener{
        public void onAddClick(int position);
    }

    private OnAddClickListener onAddClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener){
        this.onAddClickListener = onAddClickListener;
    }
}
