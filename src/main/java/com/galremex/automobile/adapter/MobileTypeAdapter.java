/*
 * Shows M_Car entries as rows with a model name and a note, and lets the user pick one. Tapping a
 * row's select image marks it, returns the chosen car to the hosting AutoTypeActivity as the extra
 * "REQ_NUMBER" with RESULT_OK, and finishes that activity. The two-argument constructor keeps the
 * context as that activity so the result can be sent back.
 */
package com.galremex.automobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.AutoTypeActivity;
import com.galremex.automobile.model.M_Car;

import java.util.ArrayList;
import java.util.List;

public class MobileTypeAdapter extends BaseListAdapter<M_Car> {

    Context ctx;
    private AutoTypeActivity mActivity;

    public MobileTypeAdapter(Context ctx, List list) {
        super(ctx, list);
        this.ctx = ctx;
        // The cast throws ClassCastException if any context other than an AutoTypeActivity is
        // passed.
        mActivity = (AutoTypeActivity) ctx;
    }

    private List<M_Car> mDatas = new ArrayList<>();

    public MobileTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mobiletype, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas = getData();
        Log.e("===mDatas", "===" + mDatas.size());
        holder.tvAutoModelsName.setText(mDatas.get(position).getAutoModelsName());
        holder.tvCarNote.setText(mDatas.get(position).getCarNote());

        // Each bind resets the image to unselected, so a recycled row does not keep the selected
        // look from an earlier position.
        holder.imgSelect.setBackgroundResource(R.mipmap.unselect);
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setBackgroundResource(R.mipmap.select);
                // The listener is replaced on every bind, so a tap reads the item at the position
                // this row showed when last bound.
                M_Car car = getItem(position);
                Log.e("default===1", "===" + car.getAutoModelsName());
                Intent intent = new Intent();
                intent.putExtra("REQ_NUMBER", car);
                // setResult comes before finish so the calling screen receives RESULT_OK together
                // with this intent.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });

        return convertView;
    }

    @Override
    public void removeOneRecord(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }


    public void edit() {
    }


    static class ViewHolder {
        @BindView(R.id.tv_autoModelsName)
        TextView tvAutoModelsName;
        @BindView(R.id.tv_carNote)
        TextView tvCarNote;
        @BindView(R.id.img_select)
        ImageView imgSelect;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
