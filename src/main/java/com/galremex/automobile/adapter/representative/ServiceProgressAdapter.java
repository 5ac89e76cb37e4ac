/*
 * Renders a list of services in which each row can show a quote header, a nested list of repair
 * projects and, optionally, a nested list of products. For each bound row, the outer getView
 * builds fresh ProjectRecordAdapter and ProductRecordAdapter instances and hands them to the row's
 * FixedListViews. The inner adapters are inner classes, so their rows read the outer adapter's two
 * click listeners at click time. Two flags drive visibility: isQuote, changed through setQuote,
 * which rebinds all rows, and showProduct, fixed at construction.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class ServiceProgressAdapter extends BaseListAdapter<M_Service> {
    /**
     * This constructor leaves showProduct false, so rows built through it never show the product
     * section.
     */
    public ServiceProgressAdapter(Context context, List<M_Service> list) {
        super(context, list);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Holds only the adapter created for the most recently bound row that had projects; each bind
     * with projects replaces it.
     */
    private ProjectRecordAdapter projectAdapter;
    private boolean isQuote;
    private boolean showProduct;

    /**
     * Calls notifyDataSetChanged so visible rows are rebound and the quote header appears or
     * disappears at once.
     */
    public void setQuote(boolean quote) {
        isQuote = quote;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        M_Service m = getData().get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout_ attributes are not
            // applied. The holder is stored in the tag so recycled rows skip the view lookups.
            convertView = mInflater.inflate(R.layout.item_service, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility explicitly because a recycled row may still carry the
        // previous row's state. The quote-number label is followed by the service name, the same
        // value that tvServiceName shows.
        if (isQuote){
            holder.llQuote.setVisibility(View.VISIBLE);
            holder.tvNo.setText("报价单号："+m.getServiceName());
        }else {
            holder.llQuote.setVisibility(View.GONE);
        }

        // 项目
        if (m.getProjectList() != null && m.getProjectList().size() > 0){
            // The section shows only when the project list is non-null and has at least one entry.
            // A new inner adapter is built on every bind, even for a recycled row, so the nested
            // list always reflects this row's projects.
            holder.llProject.setVisibility(View.VISIBLE);
            projectAdapter = new ProjectRecordAdapter(mContext,m.getProjectList());
            holder.listViewProject.setAdapter(projectAdapter);
        }else {
            holder.llProject.setVisibility(View.GONE);
        }

        //改装
        if (showProduct && !ListUtils.isEmpty(m.getProductList())){
            // Products need both showProduct and a list that ListUtils.isEmpty does not report as
            // empty. Otherwise the section is hidden, which also hides products left over from a
            // recycled row.
            holder.llProduct.setVisibility(View.VISIBLE);
            ProductRecordAdapter adapter = new ProductRecordAdapter(mContext,m.getProductList());
            holder.lvProduct.setAdapter(adapter);
        }else {
            holder.llProduct.setVisibility(View.GONE);
        }


        // Concatenating with an empty string turns a null name into the text null, instead of
        // passing null to setText.
        holder.tvServiceName.setText(""+m.getServiceName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.ll_quote)
        LinearLayout llQuote;
        @BindView(R.id.tv_serviceName)
        TextView tvServiceName;
        @BindView(R.id.ll_service_name)
        LinearLayout llServiceName;
        @BindView(R.id.listView_project)
        FixedListView listViewProject;
        @BindView(R.id.ll_project)
        LinearLayout llProject;
        @BindView(R.id.lv_product)
        FixedListView lvProduct;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only way to enable the product section; showProduct is not changed anywhere else in this
     * class.
     */
    public ServiceProgressAdapter(Context context, List<M_Service> list, boolean showProduct) {
        super(context, list);
        this.showProduct = showProduct;
    }

    /**
     * Non-static, so its click handler reaches the outer adapter's onItemClickListener; each
     * instance serves one service's project list.
     */
    class ProjectRecordAdapter extends BaseListAdapter<M_Project> {
        public ProjectRecordAdapter(Context context, List<M_Project> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_project_record, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final M_Project m = getData().get(position);
            holder.tvProjectNumber.setText(m.getProjectNumber());
            holder.tvProjectName.setText(m.getProjectName());
            // When the flag is 1, the name view is passed again to Convert.tvBottomAddImg with the
            // check icon. Other values keep the plain text set just above.
            if (m.getIsInspect() == 1) {
                //质检
                Convert.tvBottomAddImg(mContext, holder.tvProjectName, m.getProjectName(), R.mipmap.check);
            }
            holder.tvTypeName.setText(m.getProjectTypeName());
            // Maps states 1 to 7 (confirmed, cancelled, pending, not submitted, cancel pending,
            // change pending, changed) to text and a color: grey for 2, red for 3, 5 and 6, orange
            // otherwise. Any other value leaves whatever text and color a recycled view last had.
            switch (m.getRepairState()) {
                case 1:
                    holder.tvState.setText("已确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                    break;
                case 2:
                    holder.tvState.setText("已取消");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                    break;
                case 3:
                    holder.tvState.setText("待确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    break;
                case 4:
                    holder.tvState.setText("未提交");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                    break;
                case 5:
                    holder.tvState.setText("取消待确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    break;
                case 6:
                    holder.tvState.setText("变更待确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    break;
                case 7:
                    holder.tvState.setText("已变更");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                    break;
            }

            //维修班组和维修人员信息
            if (m.getGroupList()!=null&&m.getGroupList().size()!=0){
                // Shown only when the group list is non-empty. The count in the heading comes from
                // getServiceUserNum, not from the list size.
                holder.llRepairGroup.setVisibility(View.VISIBLE);
                holder.tvPersonNum.setText("维修人员("+m.getServiceUserNum()+")");
                String personNames = "";
                // Joins each group's user names with newlines and no trailing newline. For
                // example, groups whose names are A and B give A, newline, B, while a single group
                // gives just its names.
                for (int i = 0;i<m.getGroupList().size();i++){
                    if (i<m.getGroupList().size()-1){
                        personNames = personNames + m.getGroupList().get(i).getServiceUserNames()+"\n";
                    }else {
                        personNames = personNames + m.getGroupList().get(i).getServiceUserNames();
                    }
                }
                holder.tvPersonNames.setText(personNames);

                // Group names are joined the same way and in the same order, so line i of both
                // texts belongs to group i.
                String groupNames = "";
                for (int i = 0;i<m.getGroupList().size();i++){
                    if (i<m.getGroupList().size()-1){
                        groupNames = groupNames + m.getGroupList().get(i).getGroupName() +"\n";
                    }else {
                        groupNames = groupNames + m.getGroupList().get(i).getGroupName();
                    }
                }
                holder.tvGroupName.setText(groupNames);
            }else {
                holder.llRepairGroup.setVisibility(View.GONE);
            }


            // The listener is replaced on every bind and captures the final m, so a recycled row
            // reports its current project. A click does nothing while no listener is set.
            holder.llProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(m);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_projectNumber)
            TextView tvProjectNumber;
            @BindView(R.id.tv_projectName)
            TextView tvProjectName;
            @BindView(R.id.tv_typeName)
            TextView tvTypeName;
            @BindView(R.id.tv_state)
            TextView tvState;
            @BindView(R.id.tv_groupName)
            TextView tvGroupName;
            @BindView(R.id.tv_personNum)
            TextView tvPersonNum;
            @BindView(R.id.tv_personNames)
            TextView tvPersonNames;
            @BindView(R.id.ll_repair_group)
            LinearLayout llRepairGroup;
            @BindView(R.id.ll_Project)
            LinearLayout llProject;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Works like the project adapter but for products, and reports clicks through
     * onProductItemClickListener instead.
     */
    class ProductRecordAdapter extends BaseListAdapter<M_Product>{

        public ProductRecordAdapter(Context context, List<M_Product> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_repair_product, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final M_Product product = getData().get(position);

            // Uses the same state-to-text and color mapping as the project rows; likewise, states
            // outside 1 to 7 keep the recycled view's previous text and color.
            switch (product.getRepairState())
            {
                case 1:
                    holder.tvState.setText("已确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                    break;
                case 2:
                    holder.tvState.setText("已取消");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                    break;
                case 3:
                    holder.tvState.setText("待确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    break;
                case 4:
                    holder.tvState.setText("未提交");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                    break;
                case 5:
                    holder.tvState.setText("取消待确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    break;
                case 6:
                    holder.tvState.setText("变更待确认");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    break;
                case 7:
                    holder.tvState.setText("已变更");
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                    break;
            }

            holder.tvProductNumber.setText(product.getProductNumber());
            holder.tvProductName.setText(product.getProductName());
            // The picture is loaded through mImageManager from the base adapter, given the
            // product's picture URL and the target image view.
            mImageManager.loadUrlImage(product.getProductPic(), holder.ivProductPic);
            // The note view receives the product name plus the tuijian icon, through the same
            // helper used for inspected projects.
            Convert.tvBottomAddImg(mContext, holder.tvProductNote, product.getProductName(), R.mipmap.tuijian);
            holder.tvProductMoney.setText(Convert.getMoneyString3(product.getProductMoney_new()));
            // The quantity text is x, then the number formatted by Convert.getMoneyString, then
            // the unit, all run together; a count formatted as 2 with unit L gives x2L.
            holder.tvProductNum.setText("x"+Convert.getMoneyString(product.getProductNum())+product.getProductUnit());
            // Only llRoot gets a click handler. It captures this row's product and does nothing
            // when no product listener is registered.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onProductItemClickListener!=null)
                        onProductItemClickListener.onItemClick(product);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_productNumber)
            TextView tvProductNumber;
            @BindView(R.id.tv_productName)
            TextView tvProductName;
            @BindView(R.id.tv_state)
            TextView tvState;
            @BindView(R.id.iv_product_pic)
            ImageView ivProductPic;
            @BindView(R.id.tv_productNote)
            TextView tvProductNote;
            @BindView(R.id.tv_productMoney)
            TextView tvProductMoney;
            @BindView(R.id.tv_productNum)
            TextView tvProductNum;
            @BindView(R.id.ll_select)
            LinearLayout llSelect;
            @BindView(R.id.ll_product)
            LinearLayout llProduct;
            @BindView(R.id.ll_root)
            LinearLayout llRoot;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * May be called before or after binding, since project rows look the listener up when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the project from a nested project row, not the enclosing service.
     */
    public interface OnItemClickListener {
        void onItemClick(M_Project m);
    }

    private OnProductItemClickListener onProductItemClickListener;

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    /**
     * Receives the product of the clicked nested product row.
     */
    public interface OnProductItemClickListener {
        void onItemClick(M_Product m);
    }
}
