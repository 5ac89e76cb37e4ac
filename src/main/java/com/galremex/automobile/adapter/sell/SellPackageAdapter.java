/*
 * Lists the packages of a sale with name, sale price, the original price struck through when it
 * differs, and count. Edit mode adds a checkbox per row; its listener keeps checkList in step with
 * the user's taps, while setEdit and setData reset checkList to empty. Because getView removes the
 * previous listener before setting the checked state from checkList, rebinding a recycled row
 * leaves the selection untouched.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.util.Convert;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售产品里的套餐列表：名称、售价（与原价不同时原价划线）和数量。
 * Works like SellProductAdapter: in edit mode rows show a checkbox and the checked rows gather in
 * checkList.
 */
public class SellPackageAdapter extends BaseListAdapter<M_Package> {

    /**
     * Changed only through setEdit, which also resets the selection and redraws every row.
     */
    private boolean edit;
    /**
     * Selected packages in tap order; the contains check in the listener keeps each one in it at
     * most once.
     */
    private List<M_Package> checkList = new ArrayList<>();

    public SellPackageAdapter(Context context, List<M_Package> dataList) {
        super(context, dataList);
    }

    /**
     * Switching mode throws away every selection, so a new edit session starts with nothing
     * checked.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        checkList.clear();
        notifyDataSetChanged();
    }

    /**
     * The live list, not a copy.
     */
    public List<M_Package> getCheckList() {
        return checkList;
    }

    @Override
    public void setData(List<M_Package> dataList) {
        clearAll();
        addALL(dataList);
        // The selection goes with the data, so it never holds rows that are no longer listed.
        checkList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_sell_package, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final M_Package m_package = getItem(position);

        holder.tvName.setText(m_package.getPackageName());
        // Paint.setFlags overwrites every flag, anti-alias included, so the next line turns it on
        // again; both are repeated for each bind.
        holder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvPrice2.getPaint().setAntiAlias(true);
        holder.tvPrice1.setText(Convert.getMoneyString3(m_package.getPackageMoney_new()));
        // The original price shows, struck through, only when the sale price differs from it.
        if (m_package.getPackageMoney() == m_package.getPackageMoney_new()) {
            // Equal prices hide the struck view. With a sale price of 80 against an original of
            // 100, the other branch runs and both amounts show, the 100 struck through; that
            // branch must set VISIBLE again for recycled rows.
            holder.tvPrice2.setVisibility(View.GONE);
        } else {
            holder.tvPrice2.setText(Convert.getMoneyString3(m_package.getPackageMoney()));
            holder.tvPrice2.setVisibility(View.VISIBLE);
        }
        // The count follows an x, e.g. x3 for three packages.
        holder.tvNum.setText("x" + m_package.getPackageNum());

        // The old listener is dropped before setChecked, so rebinding never edits checkList.
        holder.cb.setOnCheckedChangeListener(null);
        if (edit) {
            holder.cb.setVisibility(View.VISIBLE);
            // Restores the box from checkList by equals; the listener is still null here, so this
            // never writes back.
            holder.cb.setChecked(checkList.contains(m_package));
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Guards against a duplicate when the box reports checked for a package
                    // already selected.
                    if (!checkList.contains(m_package)) {
                        checkList.add(m_package);
                    }
                } else {
                    checkList.remove(m_package);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
