/*
 * Builds the maintenance advice header and fills it from a list of M_Oil entries. getView inflates
 * and binds the views, and must run before any other method. setData either shows the no-data text
 * or the fill amounts plus one combined oil description. setListener makes the whole block
 * tappable and forwards taps to the OnClickListener held at the moment of the tap, so the listener
 * can be set before or after setListener.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.StringUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_Oil;

import java.util.List;

/**
 * 保养建议头布局
 */
public class MaintainProposalView extends HeaderViewInterface<String> {

    @BindView(R.id.tv_no_vin)
    TextView tvNoVin;
    @BindView(R.id.tv_fillAmoutReal)
    TextView tvFillAmoutReal;
    @BindView(R.id.tv_fillAmoutRef)
    TextView tvFillAmoutRef;
    @BindView(R.id.ll_fill)
    LinearLayout llFill;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_maintain_proposal)
    LinearLayout llMaintainProposal;

    private OnClickListener onClickListener;

    public MaintainProposalView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String o, ViewGroup viewGroup) {
        View headerView = mInflate.inflate(R.layout.layout_auto_maintain_proposal, viewGroup, false);
        if (viewGroup instanceof ListView) {
            ((ListView) viewGroup).addHeaderView(headerView);
        } else {
            viewGroup.addView(headerView);
        }
        ButterKnife.bind(this, headerView);
    }

    /**
     * ListUtils.isEmpty treats null as empty, so null and an empty list both show only tvNoVin.
     */
    public void setData(List<M_Oil> list) {
        if (ListUtils.isEmpty(list)) {
            llFill.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            tvNoVin.setVisibility(View.VISIBLE);
        } else {
            llFill.setVisibility(View.VISIBLE);
            llType.setVisibility(View.VISIBLE);
            tvNoVin.setVisibility(View.GONE);
            String spec = "";
            String grade = "";
            String type = "";
            // Each entry feeds at most one field, checked in this order: real fill amount,
            // reference fill amount, then the desc tag. An entry with a fill amount is never
            // checked for its desc. A later entry of the same kind overwrites an earlier one.
            for (M_Oil bean : list) {
                if (!StringUtils.isBlank(bean.getFillAmoutReal())) {
                    tvFillAmoutReal.setText("建议加注：" + bean.getFillAmoutReal() + "L");
                } else if (!StringUtils.isBlank(bean.getFillAmoutRef())) {
                    tvFillAmoutRef.setText("装机加注：" + bean.getFillAmoutRef() + "L");
                } else if ("规格".equals(bean.getDesc())) {
                    spec = bean.getSpec();
                } else if ("类型".equals(bean.getDesc())) {
                    type = bean.getType();
                } else if ("级别".equals(bean.getDesc())) {
                    grade = bean.getGrade();
                }
            }
            // With spec "5W-30", grade "SN" and type "全合成", this gives "5W-30SN级别全合成机油". If no
            // tagged entries are present, the text is just "级别机油".
            tvType.setText(spec + grade + "级别" + type + "机油");
        }
    }

    /**
     * Writes into tvNoVin, so the text is seen only while the empty-list state keeps that view
     * visible.
     */
    public void setContent(String result, int color) {
        tvNoVin.setText(result);
        tvNoVin.setTextColor(color);
    }

    /**
     * Only true attaches the click handler. false only hides the arrow and does not detach a
     * handler added by an earlier call.
     */
    public void setListener(boolean isOk) {
        if (isOk) {
            ivArrow.setVisibility(View.VISIBLE);
            llMaintainProposal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may still be unset when the tap comes, so the null check avoids
                    // a crash.
                    if(onClickListener != null){
                        onClickListener.onClick();
                    }
                }
            });
        } else {
            ivArrow.setVisibility(View.GONE);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
