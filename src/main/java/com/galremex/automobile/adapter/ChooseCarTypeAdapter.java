/*
 * Shows a list of cars, each with a loaded image, name, type and checkbox, and reports taps on a
 * row's info area or on its checkbox to one listener set from outside. The checkbox only mirrors
 * each M_Car's checked flag when the row is drawn. The adapter never changes that flag itself, so
 * any change to it comes from outside, and the checkbox matches it again only after the list is
 * redrawn.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_Car;

import java.util.List;

public class ChooseCarTypeAdapter extends BaseListAdapter<M_Car> {

    /**
     * Null until setItemCheckboxClickListener is called; clicks are ignored while it is null.
     */
    ItemCheckboxClickListener itemCheckboxClickListener;
    public interface ItemCheckboxClickListener{
        void onItemCheckboxClick(M_Car car,int position);
    }


    public ChooseCarTypeAdapter(Context mContext, List<M_Car> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_car_type, null, false);
            /**创建一个ViewHolder**/
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        M_Car car=getItem(position);

        mImageManager.loadUrlImage(car.getAutoModelsPic(),holder.ivBand);
        holder.tvCarName.setText(car.getAutoModelsName());
        holder.tvModel.setText(car.getCarTypeName());
        holder.checkBox.setChecked(car.isChecked());

        // Listeners are set anew on every getView because rows are recycled, so each click reports
        // the car and position of the item now shown, not those of the item the row was first
        // built for.
        holder.llAutoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemCheckboxClickListener!=null) {
                    itemCheckboxClickListener.onItemCheckboxClick(car,position);
                }
            }
        });

        // The row and the checkbox send the same callback, so a tap on either one is handled
        // alike.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemCheckboxClickListener!=null) {
                    itemCheckboxClickListener.onItemCheckboxClick(car,position);
                }
            }
        });
        return convertView;
    }

    public void setItemCheckboxClickListener(ItemCheckboxClickListener itemCheckboxClickListener) {
        this.itemCheckboxClickListener = itemCheckboxClickListener;
    }

    /**ViewHolder用于对控件的实例进行缓存*/
    static class ViewHolder{

        @BindView(R.id.iv_band)ImageView ivBand;
        @BindView(R.id.tv_car_name)TextView tvCarName;
        @BindView(R.id.tv_model)TextView tvModel;
        @BindView(R.id.ll_auto_info)LinearLayout llAutoInfo;
        @BindView(R.id.cb)CheckBox checkBox;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }


}
