/*
 * Shows the service projects of an order, each with its state, price, quantity and a nested list
 * of its products. Three flags set from outside (edit, online and justLookAlternative) decide for
 * each row whether the delete checkbox, the prices and the alternative link appear, and each
 * setter redraws all rows. Ticking a box writes isCheckedForDel on the project and calls the
 * OnCheckChanged listener; the four filter methods later read those flags and the state to split
 * the list. The alternative link starts ReplaceProductActivity in look-only mode with the
 * project's products.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ReplaceProductActivity;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.FixedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the service projects of an order with the products each one brings. Like GoodsAdapter,
 * rows show a delete checkbox in edit mode and hide the price in online mode.
 */
public class ProjectAdapter extends BaseListAdapter<M_Project> {

    /**
     * Set through setEdit; a checkbox shows only when this is true and the project's state is not
     * 1.
     */
    private boolean edit;
    /**
     * When true, getView hides both the project price and every product price.
     */
    private boolean online;
    /**
     * When true, a project that has alternative products offers a link that lists them read-only.
     */
    private boolean justLookAlternative;

    /**
     * Optional; when it is null, ticks are stored on the project without notifying anyone.
     */
    private OnCheckChanged onCheckChanged;

    /**
     * GoodsAdapter takes this same callback type, so one listener can recount both lists.
     */
    public interface OnCheckChanged {
        void checkChanged();
    }

    public ProjectAdapter(Context context, List<M_Project> data) {
        super(context, data);
    }

    public void setOnCheckChanged(OnCheckChanged onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }

    /**
     * Redraws every row, because checkbox visibility is decided inside getView.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setOnline(boolean online) {
        // A redraw is needed because price visibility is set in getView and in the nested product
        // rows.
        this.online = online;
        notifyDataSetChanged();
    }

    public void setJustLookAlternative(boolean justLookAlternative) {
        // A redraw is needed so the alternative link is shown or hidden on rows already on screen.
        this.justLookAlternative = justLookAlternative;
        notifyDataSetChanged();
    }

    /**
     * A new list of the rows ticked for deletion; the backing data is not changed.
     */
    public List<M_Project> getCheckedForDelData() {
        List<M_Project> list = new ArrayList<>();
        for (M_Project data : getData()) {
            if (data.isCheckedForDel()) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * The complement of getCheckedForDelData.
     */
    public List<M_Project> getNoCheckedData() {
        List<M_Project> list = new ArrayList<>();
        for (M_Project data : getData()) {
            if (!data.isCheckedForDel()) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Every state other than 1 counts as waiting, unknown states included.
     */
    public List<M_Project> getWaitConfirmData() {
        List<M_Project> list = new ArrayList<>();
        for (M_Project data : getData()) {
            // Example: states 0, 1 and 2 put the projects with 0 and 2 here. The inquiry ID is not
            // looked at, unlike in the state label in getView.
            if (data.getState() != 1) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Only state 1 projects, in their original order.
     */
    public List<M_Project> getConfirmedData() {
        List<M_Project> list = new ArrayList<>();
        for (M_Project data : getData()) {
            // Together with getWaitConfirmData, this puts every project into exactly one of the
            // two lists.
            if (data.getState() == 1) {
                list.add(data);
            }
        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_preproject_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // While FixedListView is measuring only the row's size matters, so binding is skipped.
        if (parent instanceof FixedListView && ((FixedListView) parent).isOnMeasure) {
            return convertView;
        }

        // Final so the listeners created below can hold this row's project; they are replaced the
        // next time this view is bound.
        final M_Project project = getData().get(position);

        // Projects taken from an inquiry are always shown as confirmed.
        if (project.getState() == 1 || !StringUtils.isBlank(project.getInquiryID())) {
            holder.tvState.setText("已确认");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        } else {
            holder.tvState.setText("待确认");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
        }

        holder.tvProjectName.setText(project.getProjectName());
        holder.tvProjectMoney.setText(Convert.getMoneyString3(project.getProjectMoney_new()));
        holder.tvProjectNum.setText("x" + Convert.getMoneyString(project.getProjectNum()));
        holder.tvProjectMoney.setVisibility(online ? View.GONE : View.VISIBLE);

        // Detach the recycled row's listener first, so setChecked does not touch the previous
        // project.
        holder.cb.setOnCheckedChangeListener(null);
        // Only the state decides this, not the inquiry ID used for the label above.
        if (edit && project.getState() != 1) {
            holder.cb.setVisibility(View.VISIBLE);
            holder.cb.setChecked(project.isCheckedForDel());
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        // Attached after the box state is set, so restoring the stored value never writes back to
        // the project or fires checkChanged; a user tap then updates this row's project and lets
        // the owner recount.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                project.setCheckedForDel(isChecked);
                if (onCheckChanged != null) {
                    onCheckChanged.checkChanged();
                }
            }
        });

        // The products that go with the project: the recommended ones and any alternative that
        // was picked.
        List<M_Product> products = new ArrayList<>();
        boolean hasAlternative = false;
        // Example: A plain, B an alternative that is selected, and C an alternative that is not
        // selected give products A and B and set hasAlternative; a null product list leaves the
        // list empty and the flag false.
        if (project.getProductList() != null) {
            for (M_Product product : project.getProductList()) {
                if (product.isAlternative()) {
                    hasAlternative = true;
                }
                if (!product.isAlternative() || product.isSelect()) {
                    products.add(product);
                }
            }
        }
        // An empty list hides the nested view, so a project without products shows no product
        // area.
        holder.lvProduct.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        // Rebuilt on every bind with the filtered list; the inner rows read online at bind time,
        // so the redraw from setOnline reaches them.
        holder.lvProduct.setAdapter(new CommonAdapter<M_Product>(mContext, R.layout.item_preproject_project_product, products) {
            @Override
            public void convert(CommonViewHolder holder, M_Product product, int position) {
                holder.setText(R.id.tv_productName, product.getProductName());
                holder.setText(R.id.tv_productMoney, Convert.getMoneyString3(product.getProductMoney_new()));
                // Uses the same x prefix and money formatting as the project quantity, with the
                // unit appended unless it is null.
                holder.setText(R.id.tv_productNum, "x" + Convert.getMoneyString(product.getProductNum())
                        + (product.getProductUnit() == null ? "" : product.getProductUnit()));
                holder.getView(R.id.tv_productMoney).setVisibility(online ? View.GONE : View.VISIBLE);
            }
        });

        // The link needs both the mode flag and at least one alternative product in the project's
        // list.
        if (justLookAlternative && hasAlternative) {
            holder.tvAlternative.setVisibility(View.VISIBLE);
            holder.tvAlternative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReplaceProductActivity.class);
                    // Passes the whole product list, unselected alternatives included, rather than
                    // the filtered one shown in this row.
                    intent.putExtra("productList", (Serializable) project.getProductList());
                    intent.putExtra("projectID", project.getProjectID());
                    intent.putExtra(ReplaceProductActivity.INTENT_JUST_LOOK, true);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.tvAlternative.setVisibility(View.GONE);
            // The listener is removed as well as hidden, so a recycled row cannot open the
            // previous project's alternatives.
            holder.tvAlternative.setOnClickListener(null);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_projectMoney)
        TextView tvProjectMoney;
        @BindView(R.id.tv_projectNum)
        TextView tvProjectNum;
        @BindView(R.id.lv_product)
        FixedListView lvProduct;
        @BindView(R.id.tv_alternative)
        TextView tvAlternative;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
