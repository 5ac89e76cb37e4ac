/*
 * Lists car brands grouped under one-letter headers and lets a fast-scroll index jump between the
 * groups. setData gives each model a header taken from its name, sorts by that header and passes
 * the list to the base adapter. getView then shows a header bar only on the first row of each
 * group. getSections builds the section labels and two lookup maps, and getPositionForSection and
 * getSectionForPosition only read those maps, so getSections must run before either of them.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_AutoModels;
import com.galremex.automobile.util.HanziToPinyin;
import com.galremex.automobile.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoBrandAdapter extends BaseListAdapter<M_AutoModels> implements SectionIndexer{

    /**
     * Maps a section index to the list position where that section starts; only getSections fills
     * it.
     */
    private SparseIntArray positionOfSection;
    /**
     * Maps a list position to its section index; also filled only by getSections.
     */
    private SparseIntArray sectionOfPosition;

    public AutoBrandAdapter(Context context, List<M_AutoModels> datalist) {
        super(context, datalist);
    }

    @Override
    public void setData(List<M_AutoModels> dataList) {
        clearAll();//一定要先清空
        for(M_AutoModels model:dataList){
            // Headers must be set before sorting, because the comparator reads them.
            setPinYinAndHearder(model);
        }
        // 对数据源按照头部信息进行排序
        Collections.sort(dataList, new Comparator<M_AutoModels>() {
            @Override
            public int compare(M_AutoModels model1, M_AutoModels model2) {
                // String order puts "#" (0x23) ahead of "A" to "Z" (0x41 and up), so digit and
                // non-letter names come first. Collections.sort is stable, so names with the same
                // header keep their incoming order. The caller's list itself is reordered.
                return model1.getHeader().compareTo(model2.getHeader());
            }
        });
        addALL(dataList);// 然后加入到数据集中
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 加载布局为一个视图
        ViewHolder holder = null;
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.auto_item_auto_brand, null);
            holder = new ViewHolder(convertView);
            // setTag with a key needs a resource id, and R.string.app_name serves as that key
            // here; the read in the else branch must use the same key.
            convertView.setTag(R.string.app_name,holder);
        }else{
            holder = (ViewHolder) convertView.getTag(R.string.app_name);
        }
        M_AutoModels data = getData().get(position);
        String header = data.getHeader();
        // Shows the header on row 0, and on any row whose non-blank header differs from the row
        // above; && binds tighter than ||, and position 0 short-circuits before getItem(-1). With
        // headers #, A, A, B the bar appears on rows 0, 1 and 3. Both branches set visibility
        // because the row may be recycled.
        if(position == 0 || !StringUtils.isBlank(header)&&(!header.equals(getItem(position - 1).getHeader()))){
            holder.llHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(header);
        }else{
            holder.llHeader.setVisibility(View.GONE);
        }
        mImageManager.loadUrlImage(data.getPic(),holder.iv);
        holder.tvName.setText(data.getName());

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        // SparseIntArray.get returns 0 for a key it lacks, so an unknown section maps to position
        // 0.
        return positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionOfPosition.get(position);
    }

    /**
     * 获取首字母数组
     */
    @Override
    public Object[] getSections() {
        // The maps are rebuilt on every call, so they match the data as it is now.
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int count = getCount();
        List<String> list = new ArrayList<>();
        list.add("#");
        // Section 0 is always "#" and starts at position 0, whatever the first item's header is;
        // that is why the loop starts at 1.
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        for (int i = 1; i < count; i++) {
            String letter = getItem(i).getHeader();
            int section = list.size() - 1;
            // A new section opens whenever a header differs from the last label. For headers #, A,
            // A, B this gives labels #, A, B, positionOfSection {0:0, 1:1, 2:3} and
            // sectionOfPosition {0:0, 1:1, 2:1, 3:2}.
            if (list.get(section) != null && !list.get(section).equals(letter)) {
                list.add(letter);
                positionOfSection.put(list.size() - 1, i);
            }
            sectionOfPosition.put(i, list.size() - 1);
        }
        return list.toArray(new String[list.size()]);
    }

    private void setPinYinAndHearder(M_AutoModels model) {
        String username = model.getName();
        // A name starting with a digit goes straight to "#"; an empty name throws here at
        // charAt(0).
        if (Character.isDigit(username.charAt(0))) {
            model.setHeader("#");
        } else {
            ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(username);
            StringBuilder sb = new StringBuilder();
            if (tokens != null && tokens.size() > 0) {
                for (HanziToPinyin.Token token : tokens) {
                    // Pinyin tokens add their target text, and every other token adds its source
                    // text unchanged.
                    if (HanziToPinyin.Token.PINYIN == token.type) {
                        sb.append(token.target);
                    } else {
                        sb.append(token.source);
                    }
                }
            }
            // Only the first character is kept; if the builder is empty, substring(0, 1) throws.
            String str = sb.toString().toUpperCase().substring(0, 1);
            model.setHeader(str);
            char header = str.toLowerCase().charAt(0);
            // A first character outside a to z after lowercasing, such as a punctuation mark,
            // resets the header to "#". Text starting with "b" keeps the header "B".
            if (header < 'a' || header > 'z') {
                model.setHeader("#");
            }
        }
    }
}
