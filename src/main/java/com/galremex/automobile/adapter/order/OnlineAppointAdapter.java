/*
 * Shows M_Order records in one of three row layouts, chosen by the type given at construction.
 * Nothing in this class changes type after the constructor, and getView relies on that: it casts a
 * reused view's tag to the holder class for the current type without checking. The data methods
 * edit the backing list and call notifyDataSetChanged. getView then fills the matching holder with
 * the fields that suit that kind of order.
 */
package com.galremex.automobile.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.StringUtil;

import java.util.Date;
import java.util.List;

public class OnlineAppointAdapter extends BaseListAdapter<M_Order> {

    /**
     * This is read on every getView call; the constructor without a type leaves it 0, which
     * selects the finished layout.
     */
    int type = 0;  // 1表示未开始的预约 4表示服务中订单 其他表示已完成的预约

    public OnlineAppointAdapter(Context context, List<M_Order> datas) {
        super(context, datas);
    }

    public OnlineAppointAdapter(Context context, List<M_Order> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    public void setData(List<M_Order> data, boolean isAddData) {
        // With false the rows are cleared first and the list is replaced; with true the new
        // records are appended.
        if (!isAddData) {
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Order> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Order record, int position) {
        // position must be inside the list, as List.set throws otherwise.
        getData().set(position,record);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Later records shift down by one after the removal.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder matching type is ever assigned; the other two stay null and are never
        // read.
        ViewHolderNotStart holderNotStart = null;
        ViewHolderFinished holderFinished = null;
        ViewHolderInService holderInService = null;
        // A row is inflated only when nothing is recycled, and its holder is kept in the tag for
        // reuse.
        if (convertView == null) {
            if (type == 1) {
                convertView = mInflater.inflate(R.layout.item_online_appoint_not_start, null, false);
                holderNotStart = new ViewHolderNotStart(convertView);
                convertView.setTag(holderNotStart);
            } else if(type == 4){
                convertView = mInflater.inflate(R.layout.item_online_appoint_in_service, null, false);
                holderInService = new ViewHolderInService(convertView);
                convertView.setTag(holderInService);
            } else {
                convertView = mInflater.inflate(R.layout.item_online_appoint_finished, null, false);
                holderFinished = new ViewHolderFinished(convertView);
                convertView.setTag(holderFinished);
            }
        } else {
            // This cast relies on the reused view coming from this adapter with the same type, so
            // its tag holds this holder class.
            if (type == 1) {
                holderNotStart = (ViewHolderNotStart) convertView.getTag();
            } else if(type == 4){
                holderInService = (ViewHolderInService) convertView.getTag();
            } else {
                holderFinished = (ViewHolderFinished) convertView.getTag();
            }
        }

        M_Order bean = getData().get(position);
        if(type == 1){
            holderNotStart.tvProjectName.setText(bean.getServiceType());
            holderNotStart.tvPlateNumber.setText(bean.getPlateNumber());
            // The appointment field has three cases. Blank shows 无 in grey. Text equal to today
            // formatted as MM-dd shows 今日 in red. Anything else is shown as it is, in grey.
            String appointTime = bean.getAppointTime();
            if(StringUtil.isBlank(appointTime)){
                holderNotStart.tvAppointDate.setText("无");
                holderNotStart.tvAppointDate.setTextColor(ColorUtil.getColor(R.color.font_black_54));
            } else if(bean.getAppointTime().equals(DateTimeUtil.getFormatDateTime(new Date(), "MM-dd"))){
                holderNotStart.tvAppointDate.setText("今日");
                holderNotStart.tvAppointDate.setTextColor(ColorUtil.getColor(R.color.theme_red));
            } else {

                holderNotStart.tvAppointDate.setText(bean.getAppointTime());
                holderNotStart.tvAppointDate.setTextColor(ColorUtil.getColor(R.color.font_black_54));
            }
            holderNotStart.tvReceptionist.setText(StringUtil.isBlank(bean.getCustomName()) ? "无" : bean.getCustomName());
            // appointState 1 shows 有 and 2 shows 无.
            if(bean.getAppointState() == 1)
                holderNotStart.tvState.setText("有");
            else if(bean.getAppointState() == 2)
                holderNotStart.tvState.setText("无");
        } else if(type == 4){
            holderInService.tvProjectName.setText(bean.getServiceType());
            holderInService.tvPlateNumber.setText(bean.getPlateNumber());

            // substring(5,10) keeps the characters at indexes 5 to 9, so a non-blank appointTime
            // must be at least 10 characters long; a blank one shows empty text.
            holderInService.tvAppointDate.setText(StringUtil.isBlank(bean.getAppointTime()) ? "" : bean.getAppointTime().substring(5,10));
            holderInService.tvReceptionist.setText(StringUtil.isBlank(bean.getCustomName()) ? "无" : bean.getCustomName());

            // Grey is reset first because a reused row may carry another state's color. Only
            // states 4, 5 and 6 override it: 4 with a blue parsed from a hex string, and 5 and 6
            // with the theme red.
            holderInService.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
            // Each state from 0 to 10 maps to one label, the same set the to-handle list uses.
            switch (bean.getOrderState()) {
                case 0:
                    holderInService.tvState.setText("待支付");
                    break;
                case 1:
                    holderInService.tvState.setText("等待确认");
                    break;
                case 2:
                    holderInService.tvState.setText("已确认");
                    break;
                case 3:
                    holderInService.tvState.setText("预约时间失败");
                    break;
                case 4:
                    holderInService.tvState.setText("服务中");
                    holderInService.tvState.setTextColor(Color.parseColor("#588CD2"));
                    break;
                case 5:
                    holderInService.tvState.setText("已支付");
                    holderInService.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                    break;
                case 6:
                    holderInService.tvState.setText("部分支付");
                    holderInService.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                    break;
                case 7:
                    holderInService.tvState.setText("退款申请中");
                    break;
                case 8:
                    holderInService.tvState.setText("已退款");
                    break;
                case 9:
                    holderInService.tvState.setText("待评价");
                    break;
                case 10:
                    holderInService.tvState.setText("已完成");
                    break;
                default:
                    break;
            }
        } else {
            holderFinished.tvProjectName.setText(bean.getServiceType());
            holderFinished.tvPlateNumber.setText(bean.getPlateNumber());
            // Finished rows put the operate time, not the appointment time, into the date field.
            holderFinished.tvAppointDate.setText(bean.getOperateTime());
        }
        return convertView;
    }


    /**
     * This is the holder for in-service rows; ButterKnife.bind fills each field from its annotated
     * id.
     */
    static class ViewHolderInService {
        @BindView(R.id.tv_project)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_appointDate)
        TextView tvAppointDate;
        @BindView(R.id.tv_receptionist)
        TextView tvReceptionist;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolderInService(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the holder for not-started rows; its date field shows the appointment time or a
     * substitute label.
     */
    static class ViewHolderNotStart {
        @BindView(R.id.tv_project)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_receptionist)
        TextView tvReceptionist;
        @BindView(R.id.tv_appointDate)
        TextView tvAppointDate;


        ViewHolderNotStart(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the holder for finished rows; its tvAppointDate is bound to tv_time and shows the
     * operate time.
     */
    static class ViewHolderFinished {
        @BindView(R.id.tv_project)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_time)
        TextView tvAppointDate;

        ViewHolderFinished(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
