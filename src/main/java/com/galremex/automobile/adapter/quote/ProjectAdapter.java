/*
 * Fills list rows for M_Project items, reusing each row view through a ViewHolder kept in its tag.
 * A row shows the project name and one of two type labels, chosen by settlement way. It also shows
 * the actual amount, the quantity, and a struck-through listed amount, which appears only when the
 * actual amount is lower.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.Convert;

import java.util.List;

public class ProjectAdapter extends BaseListAdapter<M_Project> {

    public ProjectAdapter(Context context, List<M_Project> dataList) {
        super(context, dataList);
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        if(view == null){
            view = mInflater.inflate(R.layout.item_quote_project,null,false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        M_Project making = getData().get(position);
        holder.tvProjectName.setText(making.getProjectName());

        // Only the exact string "1" picks the first label; any other value shows the second one.
        if(making.getSettlementWay().equals("1")){
            holder.tvProjectType.setText("工时项目");
        }else {
            holder.tvProjectType.setText("工费项目");
        }

        // setFlags replaces every paint flag rather than adding one, which drops anti-aliasing, so
        // the next line turns it back on.
        holder.tvProjectMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        holder.tvProjectMoney.getPaint().setAntiAlias(true);//抗锯齿

        // Example: an actual amount of 80 against a listed 100 shows 80 with 100 struck through
        // beside it. An actual amount of 100 or more shows only that amount and hides the listed
        // one.
        if (making.getProjectMoney_real()>=making.getProjectMoney()) {
            holder.tvProjectMoneyReal.setText(Convert.getMoneyString3(making.getProjectMoney_real())+"");
            holder.tvProjectMoney.setVisibility(View.GONE);
        }else {
            holder.tvProjectMoneyReal.setText(Convert.getMoneyString3(making.getProjectMoney_real())+"");
            holder.tvProjectMoney.setText(Convert.getMoneyString3(making.getProjectMoney()));
            holder.tvProjectMoney.setVisibility(View.VISIBLE);
        }

        // The quantity is formatted through Convert.getMoneyString and shown after an x prefix.
        holder.tvProjectNum.setText("x"+Convert.getMoneyString(making.getProjectNum()));


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_projectType)
        TextView tvProjectType;
        @BindView(R.id.tv_projectMoney)
        TextView tvProjectMoney;
        @BindView(R.id.tv_projectMoney_real)
        TextView tvProjectMoneyReal;
        @BindView(R.id.tv_projectNum)
        TextView tvProjectNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
