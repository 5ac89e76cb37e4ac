/*
 * Lists M_Post positions with their organization, department and post name, and marks one as
 * chosen. setSelectData stores the chosen post's ID in postID and redraws; getView then checks a
 * row's box only when that row's ID equals postID. Tapping a row does not change the selection
 * itself. The tap is handed to an ItemRootClickListener, which can call setSelectData to move the
 * check.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_Post;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends BaseListAdapter<M_Post> {

    /**
     * An empty string means nothing is selected. setSelectData writes an empty string for a null
     * post or a null ID, so postID itself is never null and equals can be called on it.
     */
    String postID = "";
    private List<M_Post> mDatas = new ArrayList<>();

    ItemRootClickListener itemRootClickListener;

    public interface ItemRootClickListener {

        void onItemClick(M_Post m_post, int position);
    }

    public void setItemRootClickListener(ItemRootClickListener itemRootClickListener) {
        this.itemRootClickListener = itemRootClickListener;
    }

    public PostAdapter(Context context, List<M_Post> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Post> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }


    public void setSelectData(M_Post m_post) {
        if (m_post == null || m_post.getPostID() == null)
            postID = "";
        else
            postID = m_post.getPostID();

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_post, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas = getData();
        final M_Post post = mDatas.get(position);
        holder.tvOrganize.setText(post.getOrganizeName());
        // Concatenating an empty string turns a null division name into the text "null" rather
        // than passing null to setText.
        holder.tvDepartment.setText(post.getDivisionName() + "");
        holder.tvPost.setText(post.getPostName());
        if (postID.equals(post.getPostID())) {
            holder.rbCheck.setChecked(true);
            postID = post.getPostID();
        } else {
            holder.rbCheck.setChecked(false);
        }

        // The lambda captures this row's post and position and is replaced on each bind, so a
        // recycled row reports its new item; with no listener set, taps are ignored.
        holder.llRoot.setOnClickListener(v -> {
            if (itemRootClickListener != null) {
                itemRootClickListener.onItemClick(post, position);
            }
        });
        // The check box is disabled and not clickable, so its state comes only from postID and
        // never from a direct tap.
        holder.rbCheck.setEnabled(false);
        holder.rbCheck.setClickable(false);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rb_check)
        CheckBox rbCheck;
        @BindView(R.id.tv_organize)
        TextView tvOrganize;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
