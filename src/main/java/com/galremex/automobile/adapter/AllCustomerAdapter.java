/*
 * Renders one list row per M_User and picks which fields go into the row's five text slots by the
 * app-wide module type, read again on every getView call. Repair and beauty rows use tv1 to tv4
 * for time, service, user name and plate, and may show a status in tv5. The other modules put
 * time, plate, one module-specific field and a colored status into tv1 to tv4 and keep tv5 hidden.
 * Each module has its own numbering of state codes, so the same number maps to different labels
 * per module. Every branch also adds or clears a member icon on the plate field.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;

import java.util.List;

public class AllCustomerAdapter extends BaseListAdapter<M_User> {

    /**
     * Set once by the constructor and read only by showRepairBeauty: 0 hides tv5, 1 shows it, and
     * any other value leaves tv5 hidden as getView left it.
     */
    int page;  //0 隐藏tv5，1 显示tv5

    public AllCustomerAdapter(Context mContext, List<M_User> mList,int page) {
        super(mContext, mList);
        this.page = page;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a row is inflated only when convertView is null, and its holder is
        // kept in the view tag so later calls reuse the looked-up views.
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_all_custmoer, null, false);
            /**创建一个ViewHolder**/
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        M_User user=getData().get(position);

        // Hides tv5 before every branch, so a recycled row that showed a repair status does not
        // keep it in another module; only showRepairBeauty can make it visible again.
        holder.tv5.setVisibility(View.GONE);

        // The module type is global app state, so changing it and refreshing the list changes the
        // layout of all rows; a type not listed here falls to default and leaves the recycled
        // row's text as it was.
        switch (AppApplication.getApp().moduleType) {
            case REPAIR:
            case BEAUTY:
                showRepairBeauty(user,holder);
                break;
            case APPOINT:
                showAppoint(user,holder);
                break;
            case MEMBER:
                showMember(user,holder);
                break;
            case WASH:
                showWash(user,holder);
                break;
            case SELL:
                showSell(user,holder);
                break;
            default:
                break;
        }

        return convertView;
    }

    private void showRepairBeauty(M_User user,ViewHolder holder) {
        if(page==0) {
            holder.tv5.setVisibility(View.GONE);
        }else if(page==1) {
            holder.tv5.setVisibility(View.VISIBLE);
        }
        // The switch below overwrites this text for states 0 to 6. For any other state this line
        // decides the label, and because such a state is never 0 it shows 已完成.
        holder.tv5.setText(user.getState()==0?"挂账":"已完成");
        switch (user.getState()){
            case 0:  //排班中
                holder.tv5.setText("排班中");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_green_arrange));
                break;
            case 1:  //维修中
                holder.tv5.setText("维修中");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_orange_repairing));
                break;
            case 2:  //待结算
                holder.tv5.setText("待结算");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                break;
            case 3:  //待支付
                holder.tv5.setText("待支付");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_red_waitpay));
                break;
            case 4:  //待评价
                holder.tv5.setText("待评价");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_black_assess));
                break;
            case 5:  // 已完成
                holder.tv5.setText("已完成");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            case 6:  // 结算中
                holder.tv5.setText("结算中");
                holder.tv5.setTextColor(ColorUtil.getColor(R.color.font_orange_settlementing));
                break;
        }

        // Here tv4 holds the plate number, so the member icon goes on tv4 rather than on tv2 as in
        // the other modules.
        holder.tv1.setText(user.getServiceTime());
        holder.tv2.setText(user.getServiceName());
        holder.tv3.setText(user.getUserName());
        holder.tv4.setText(user.getPlateNumber());
        showMember(user,holder.tv4);
    }

    /**
     * Wash rows show service time, plate with member icon, entry time and a status. Only states 1
     * to 4 and 6 set tv4, so for example state 0 or 5 leaves tv4's text and color unchanged.
     */
    private void showWash(M_User user,ViewHolder holder) {
        holder.tv1.setText(user.getServiceTime());
        holder.tv2.setText(user.getPlateNumber());
        showMember(user,holder.tv2);
        holder.tv3.setText(user.getInTime());
        switch (user.getState()){
            case 1:  //待结算
                holder.tv4.setText("待结算");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                break;
            case 2:  //待支付
                holder.tv4.setText("待支付");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_waitpay));
                break;
            case 3:  //待评价
                holder.tv4.setText("待评价");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_black_assess));
                break;
            case 4:  // 已完成
                holder.tv4.setText("已完成");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            case 6:  // 结算中
                holder.tv4.setText("结算中");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_orange_settlementing));
                break;
        }
    }

    /**
     * Same layout and state table as showWash, except that tv3 holds the member type; this
     * overload takes the holder, while the one taking a TextView draws the member icon.
     */
    private void showMember(M_User user,ViewHolder holder) {
        holder.tv1.setText(user.getServiceTime());
        holder.tv2.setText(user.getPlateNumber());
        showMember(user,holder.tv2);
        holder.tv3.setText(user.getMemberType());
        switch (user.getState()){
            case 1:  //待结算
                holder.tv4.setText("待结算");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                break;
            case 2:  //待支付
                holder.tv4.setText("待支付");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_waitpay));
                break;
            case 3:  //待评价
                holder.tv4.setText("待评价");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_black_assess));
                break;
            case 4:  // 已完成
                holder.tv4.setText("已完成");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            case 6:  // 结算中
                holder.tv4.setText("结算中");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_orange_settlementing));
                break;
        }
    }
    /**
     * Same state table as showWash plus state 5, shown as cancelled in grey; tv3 shows the sale
     * amount as formatted by Convert.getMoneyString3.
     */
    private void showSell(M_User user,ViewHolder holder) {
        holder.tv1.setText(user.getServiceTime());
        holder.tv2.setText(user.getPlateNumber());
        showMember(user,holder.tv2);
        holder.tv3.setText(Convert.getMoneyString3(user.getSaleMoney()));
        switch (user.getState()){
            case 1:  //待结算
                holder.tv4.setText("待结算");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                break;
            case 2:  //待支付
                holder.tv4.setText("待支付");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_waitpay));
                break;
            case 3:  //待评价
                holder.tv4.setText("待评价");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_black_assess));
                break;
            case 4:  // 已完成
                holder.tv4.setText("已完成");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            case 5:  // 已取消
                holder.tv4.setText("已取消");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_grey_cancel));
                break;
            case 6:  // 结算中
                holder.tv4.setText("结算中");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_orange_settlementing));
                break;
        }
    }

    /**
     * Appointment rows use their own state codes 1 to 4 (booked, done, cancelled, expired) and
     * show the appointment time rather than the service time; booked and done share one color.
     */
    private void showAppoint(M_User user,ViewHolder holder) {
        holder.tv1.setText(user.getAppointTime());
        holder.tv2.setText(user.getPlateNumber());
        showMember(user,holder.tv2);
        holder.tv3.setText(user.getBusinessName());

        switch (user.getState()){
            case 1:  //已预约
                holder.tv4.setText("已预约");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_orange_repairing));
                break;
            case 2:  //已完成
                holder.tv4.setText("已完成");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_orange_repairing));
                break;
            case 3:  // 已取消
                holder.tv4.setText("已取消");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_grey_cancel));
                break;
            case 4:  // 已过期
                holder.tv4.setText("已过期");
                holder.tv4.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                break;
        }
    }

    /**
     * Puts the member icon in the right-hand drawable slot when getIsMember() is 1; for any other
     * value the null drawable removes an icon left on a recycled row.
     */
    private void showMember(M_User user,TextView textView) {
        Drawable drawableLeft=null;
        if(user.getIsMember()==1) {  //是会员
            drawableLeft= mContext.getResources().getDrawable(R.mipmap.icon_huiyuan);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableLeft,null);  //讲Drawable作用在TextView上
        // Gap of 4 pixels between the text and the icon.
        textView.setCompoundDrawablePadding(4);

    }

    /**ViewHolder用于对控件的实例进行缓存*/
    static class ViewHolder{
        @BindView(R.id.tv1)TextView tv1;
        @BindView(R.id.tv2)TextView tv2;
        @BindView(R.id.tv3)TextView tv3;
        @BindView(R.id.tv4)TextView tv4;
        @BindView(R.id.tv5)TextView tv5;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
