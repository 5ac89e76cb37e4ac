/*
 * Binds a list of package cards to item_sell_package_card rows in a list view. getView reuses the
 * tagged ViewHolder of a row passed in, or else inflates the layout and binds a new holder, then
 * writes the card's fields into the texts. setData replaces the whole list and asks the view to
 * redraw.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_PackageCard;
import com.galremex.automobile.util.ImageManager;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.CornerLabelView;

import java.util.List;

public class SellPackageCardAdapter extends BaseListAdapter<M_PackageCard> {

    private ImageManager imageManager;

    public SellPackageCardAdapter(Context context, List<M_PackageCard> dataList) {
        super(context, dataList);
        imageManager = new ImageManager(context);
    }

    @Override
    public void setData(List<M_PackageCard> dataList){
        clearAll();
        addALL(dataList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        SellPackageCardAdapter.ViewHolder viewHolder;
        // A null view means there is no row to recycle. The code inflates one, binds its holder
        // and stores the holder as the tag, so later calls take it back instead of searching the
        // views again.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_sell_package_card, null, false);
            viewHolder = new SellPackageCardAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SellPackageCardAdapter.ViewHolder) view.getTag();
        }
        // Reads from the list returned by getData(), so position must lie inside it.
        M_PackageCard data = getData().get(position);

        viewHolder.tvTypeName.setText(data.getCardTypeName());
        viewHolder.tvMoney.setText(data.getMoney());
        viewHolder.tvCardNote.setText(data.getNullMoneyNote());
        viewHolder.tvCardName.setText(data.getSourceName());
        viewHolder.tvProjectName.setText(data.getCardName());
        // The period shows only when both ends are non-blank: start S and end E give "S至E". A
        // blank end gives an empty text, which also clears any text left by an earlier card on a
        // recycled row.
        if(StringUtil.isBlank(data.getStartAt()) || StringUtil.isBlank(data.getEndAt())){
            viewHolder.tvExpirationDate.setText("");
        }else {
            viewHolder.tvExpirationDate.setText(data.getStartAt()+"至"+data.getEndAt());
        }

        viewHolder.tvUseNote.setText(data.getRule());

        // A count of 0 hides the corner label, and a count of 3 shows it with the text "3 次". Both
        // branches set visibility, so a recycled row never shows an old card's label.
        if(data.getCount() == 0){
            viewHolder.labelView.setVisibility(View.GONE);
        }else {
            viewHolder.labelView.setVisibility(View.VISIBLE);
            viewHolder.labelView.setText1(data.getCount()+" 次");
        }

        viewHolder.llRoot.setOnClickListener(v -> {
        });
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_card_note)
        TextView tvCardNote;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_expiration_date)
        TextView tvExpirationDate;
        @BindView(R.id.tv_use_note)
        TextView tvUseNote;
        @BindView(R.id.labelView)
        CornerLabelView labelView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
