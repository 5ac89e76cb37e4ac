/*
 * Holds a private copy of the chosen images and shows them as square cells, followed by one "+"
 * cell until maxImgCount is reached. getItemCount decides whether that extra cell exists.
 * onBindViewHolder decides for each position whether the cell shows an image or the add button,
 * and which value a tap reports. setImages replaces the copy and redraws everything. Local files
 * load through loadLocalImage and anything else through loadUrlImage, so server images and newly
 * picked files can share one grid.
 */
package com.galremex.automobile.util.imagePicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.util.ImageManager;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen images followed by an add cell while fewer than maxImgCount are chosen. A tap
 * on an image reports its position, a tap on the add cell reports BaseActivity.IMAGE_ITEM_ADD (-1).
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private final Context mContext;
    private final int maxImgCount;
    private final ImageManager imageManager;
    /**
     * Never null: setImages always swaps in a fresh list, which is empty when given null.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.imageManager = new ImageManager(mContext);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Keeps a copy, so later changes to the caller's list show only after the next call. */
    public void setImages(List<ImageItem> data) {
        mData = data == null ? new ArrayList<ImageItem>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** The chosen images, without the add cell. */
    public List<ImageItem> getImages() {
        // Returns a copy, so editing the result does not change the grid; pass the edits back
        // through setImages.
        return new ArrayList<>(mData);
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9 and 3 images there are 4 cells, the last one "+". With 9 images there
        // are exactly 9 and no add cell. A maxImgCount of 0 or less never shows the add cell.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(new SquareFrameLayout(mContext));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        final int clickPosition;
        // Positions below the image count are images; the one position just past them is the add
        // cell.
        if (position < mData.size()) {
            clickPosition = position;
            // Both views get an explicit visibility in each branch because a recycled holder may
            // last have shown the other kind of cell.
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            String path = mData.get(position).path;
            // A path naming an existing file is loaded from disk; a null path or anything else,
            // such as a server path, goes to the URL loader.
            if (path != null && new File(path).exists()) {
                imageManager.loadLocalImage(path, holder.ivImg);
            } else {
                imageManager.loadUrlImage(path, holder.ivImg);
            }
        } else {
            // Tapping "+" reports IMAGE_ITEM_ADD instead of a position, so the listener can tell
            // it apart from image positions 0 and up.
            clickPosition = BaseActivity.IMAGE_ITEM_ADD;
            holder.ivImg.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
        }
        // clickPosition is captured on each bind, so a reused holder always reports the value from
        // its latest binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    /**
     * The image and the "+" label fill the same padded cell, stacked in the FrameLayout, with only
     * one visible at a time.
     */
    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvAdd;

        SelectedPicViewHolder(SquareFrameLayout itemView) {
            super(itemView);
            // 4 dp of padding, converted for the screen density, the same as ImageAdapter's cells.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    itemView.getResources().getDisplayMetrics());
            itemView.setPadding(pad, pad, pad, pad);
            ivImg = new ImageView(itemView.getContext());
            ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(ivImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tvAdd = new TextView(itemView.getContext());
            tvAdd.setText("+");
            tvAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            tvAdd.setTextColor(0xFF999999);
            tvAdd.setGravity(Gravity.CENTER);
            tvAdd.setBackgroundColor(0xFFF2F2F2);
            itemView.addView(tvAdd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** A cell as tall as it is wide. */
    static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
            // A MATCH_PARENT width lets the grid column set the cell width, which onMeasure then
            // copies to the height.
            setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec gives equal sides, so a 300 px wide column
            // yields a 300 px tall cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
