/*
 * Shows a list of image addresses as a grid of square, padded cells and reports taps by adapter
 * position. The cells are built in code from ImagePickerAdapter's SquareFrameLayout rather than
 * from an XML layout. Each address is trimmed, then handed to ImageManager.loadUrlImage. The list
 * is kept by reference, not copied, so callers that change it must notify the adapter themselves.
 */
package com.galremex.automobile.util.imagePicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galremex.automobile.util.ImageManager;

import java.util.List;

/**
 * Grid of server pictures (URLs or paths relative to Urls.IMG_URL); a tap reports the position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mList;
    private final ImageManager imageManager;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public ImageAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // One ImageManager per adapter, built from the same context as the cells.
        this.imageManager = new ImageManager(mContext);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ImagePickerAdapter.SquareFrameLayout(mContext));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        imageManager.loadUrlImage(mList.get(position).trim(), holder.ivImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after the cells are bound still
                // takes effect.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;

        ViewHolder(FrameLayout itemView) {
            super(itemView);
            // Converts 4 dp to pixels for this screen (12 px at density 3), so the gap looks the
            // same on every screen.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    itemView.getResources().getDisplayMetrics());
            itemView.setPadding(pad, pad, pad, pad);
            ivImg = new ImageView(itemView.getContext());
            ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(ivImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
