/*
 * Static factory for the app's modal dialogs, drop-down popup and wheel pickers. Each show or
 * choose method builds a new Dialog, PopupWindow or picker, inflates its own layout, fills in text
 * (keeping the layout's default text when a string is blank), wires its buttons to dismiss and
 * then call the caller's callback, and shows it. No state is shared between calls: every dialog
 * captures only its own views and callbacks in listeners, and the Dialog-returning methods hand
 * the instance back so the caller can dismiss it later. The nested interfaces are the callback
 * contracts these methods report through.
 */
package com.galremex.automobile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChooseAutoIdentityAdapter;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.model.M_AppInfo;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_FilterItem;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.EditFilter;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Only static members are exposed, and the private constructor below stops anyone from creating an
 * instance.
 */
public final class CommonDialog {
    private CommonDialog() {
    }

    /**
     * 带标题的单按钮提示框
     */
    public static Dialog showTitleDialog(final Context context, String title, String msg, String buttonName,
                                           final CommonDialog.OnYesCallback callback) {
        // Builds a one-button alert with an optional title. The title row only becomes visible
        // when a non-blank title is passed; otherwise it keeps whatever visibility the layout
        // gives it.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        // Starts with the soft keyboard hidden and lets the window resize if a keyboard appears
        // later; every dialog in this class uses the same mode.
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_apply_success_layout, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_msg = (TextView) layout.findViewById(R.id.tv_msg);
        final TextView tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
        // Each optional string is applied only when it is not blank, so passing null or "" keeps
        // the layout's default text for that view.
        if (!StringUtils.isBlank(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        if (!StringUtils.isBlank(msg)) {
            tv_msg.setText(msg);
        }
        if (!StringUtils.isBlank(buttonName)) {
            tv_ok.setText(buttonName);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback may safely
                // open another dialog or finish the screen.
                dlg.dismiss();
                if (callback != null) {
                    callback.onYesClick();
                }
            }
        });

        // Touching outside does not close this dialog, but the back key still can, and that path
        // calls no callback.
        dlg.setCanceledOnTouchOutside(false);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 单按钮提示框
     */
    public static Dialog showYesDialog(final Context context,String msg, String buttonName,
                                         final CommonDialog.OnYesCallback callback) {
        // Same as showTitleDialog without any title handling: tv_title is looked up but never
        // changed, so its visibility comes from the layout alone.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_apply_success_layout, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_msg = (TextView) layout.findViewById(R.id.tv_msg);
        final TextView tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
        if (!StringUtils.isBlank(msg)) {
            tv_msg.setText(msg);
        }
        if (!StringUtils.isBlank(buttonName)) {
            tv_ok.setText(buttonName);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (callback != null) {
                    callback.onYesClick();
                }
            }
        });

        dlg.setCanceledOnTouchOutside(false);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 只有确认、取消按钮
     */
    public static Dialog showYesOrNoDialog(final Context context, String msg, String noButtonName, String yesButtonName,
                                             final CommonDialog.OnYesCallback yesCallback, final CommonDialog.OnNoCallback noCallback) {
        // Two-button confirm dialog. Yes and no each dismiss first and then call their own
        // callback; either callback may be null.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_yes_no_layout, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_msg = (TextView) layout.findViewById(R.id.tv_msg);
        final TextView tv_yes = (TextView) layout.findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);

        if (!StringUtils.isBlank(msg)) {
            tv_msg.setText(msg);
        }
        if (!StringUtils.isBlank(noButtonName)) {
            tv_no.setText(noButtonName);
        }
        if (!StringUtils.isBlank(yesButtonName)) {
            tv_yes.setText(yesButtonName);
        }
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (yesCallback != null) {
                    yesCallback.onYesClick();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (noCallback != null) {
                    noCallback.onNoClick();
                }
            }
        });

        dlg.setCanceledOnTouchOutside(false);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 带标题，只有确认、取消按钮
     */
    public static Dialog showYesOrNoWithTitleDialog(final Context context, String title, String msg, String noButtonName,
                                                      String yesButtonName, final CommonDialog.OnYesCallback yesCallback, final CommonDialog.OnNoCallback noCallback) {
        // Same as showYesOrNoDialog on the same layout, but it also reveals and fills the title
        // view when a title is given.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_yes_no_layout, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_msg = (TextView) layout.findViewById(R.id.tv_msg);
        final TextView tv_yes = (TextView) layout.findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);

        if (!StringUtils.isBlank(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        if (!StringUtils.isBlank(msg)) {
            tv_msg.setText(msg);
        }
        if (!StringUtils.isBlank(noButtonName)) {
            tv_no.setText(noButtonName);
        }
        if (!StringUtils.isBlank(yesButtonName)) {
            tv_yes.setText(yesButtonName);
        }
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (yesCallback != null) {
                    yesCallback.onYesClick();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (noCallback != null) {
                    noCallback.onNoClick();
                }
            }
        });

        dlg.setCanceledOnTouchOutside(false);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 最新版本信息
     */
    public static Dialog showNewAppVersionDialog(final Context context, M_AppInfo appInfo, final CommonDialog.OnYesCallback callback) {
        // Shows the new-version notice and requires appInfo to be non-null, because getAppVersion
        // and getNote are read from it directly.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_new_version_layout, null);

        layout.setMinimumWidth(10000);
        RoundTextView rtv_update = (RoundTextView) layout.findViewById(R.id.rtv_update);
        TextView tv_version = (TextView) layout.findViewById(R.id.tv_version);
        TextView tv_note = (TextView) layout.findViewById(R.id.tv_note);

        tv_version.setText("最新版本：" + appInfo.getAppVersion());
        String note = appInfo.getNote();
        // A blank release note falls back to the fixed placeholder text instead of leaving the
        // view empty.
        tv_note.setText(StringUtils.isBlank(note) ? "暂无介绍" : note);

        rtv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (callback != null) {
                    callback.onYesClick();
                }
            }
        });

        // setCancelable(false) also blocks the back key, so the update button is the only way to
        // close this dialog.
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 添加照片
     */
    public static Dialog addPhotoDialog(final Context context, final CommonDialog.AddPhotoCallback callback) {

        // Bottom sheet offering "take photo", "choose photo" and cancel. The callback must not be
        // null, because both photo rows call it without a check.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_addphoto_layout, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_take_photo = (TextView) layout.findViewById(R.id.tv_take_photo);
        final TextView tv_get_photo = (TextView) layout.findViewById(R.id.tv_get_photo);
        final TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancle);

        tv_get_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dismiss, so it executes while the sheet is still
                // showing.
                callback.onChoosePoc();
                dlg.dismiss();
            }
        });
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTakePic();
                dlg.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        // Moves the window to the bottom edge. With bottom gravity, a negative y offset pushes the
        // window down instead of up, which keeps it flush against the bottom.
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(params);

        // Unlike the centred alerts, this sheet closes on an outside touch; no callback reports
        // that case.
        dlg.setCanceledOnTouchOutside(true);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 确认删除
     */
    public static Dialog confirmDeleteDialog(final Context context, String toast, final CommonDialog.ConfirmDeleteCallback callback) {

        // Reuses the photo sheet layout as a one-action delete confirmation. The callback must be
        // non-null, because the action row calls it directly.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_addphoto_layout, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_take_photo = (TextView) layout.findViewById(R.id.tv_take_photo);
        // The "take photo" row becomes the red delete action showing the caller's text, and the
        // second photo row is hidden, so only the action and cancel remain.
        tv_take_photo.setText(toast);
        tv_take_photo.setTextColor(ColorUtil.getColor(R.color.theme_red));
        final TextView tv_get_photo = (TextView) layout.findViewById(R.id.tv_get_photo);
        tv_get_photo.setVisibility(View.GONE);
        final TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancle);

        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirmDelete();
                dlg.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();

        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(params);

        dlg.setCanceledOnTouchOutside(true);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 登记客户or我的客户
     */
    public static Dialog chooseCustomerDialog(final Context context, final CommonDialog.ChooseCustomerCallback callback) {

        // Top-anchored chooser with two choices. It uses the NoAnim theme instead of the
        // data-sheet theme used by most other dialogs here.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_NoAnim);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_choose_customer, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final TextView tv_enter_customer = (TextView) layout.findViewById(R.id.tv_enter_customer);
        final TextView tv_my_customer = (TextView) layout.findViewById(R.id.tv_my_customer);

        tv_enter_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEnterCustomer();
                dlg.dismiss();
            }
        });
        tv_my_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMyCustomer();
                dlg.dismiss();
            }
        });

        // Only x and gravity are changed, so the window sits at the top and any y offset stays at
        // its default.
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();

        params.x = 0;
        params.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(params);

        dlg.setCanceledOnTouchOutside(true);
        // The cancel listener fires on an outside touch or the back key. It does not fire when an
        // option is picked, because those paths call dismiss(), not cancel().
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 从列表中选择标题
     */
    public static Dialog chooseTitleDialog(final Context context, final List<String> list, final CommonDialog.ChooseTitleCallback callback) {

        // Lists plain strings and reports the tapped one. It reuses the repair-history layout, and
        // onCancel fires only when the dialog is cancelled, not after a pick.
        final Dialog dlg = new Dialog(context, R.style.MMTheme_NoAnim);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_choose_repair_history_type, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final ListView listView = layout.findViewById(R.id.listView);
        listView.setAdapter(new CommonAdapter<String>(context,R.layout.item_pop_listview2,list) {
            @Override
            public void convert(CommonViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_name,item);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Looks the item up in the same list that backs the adapter, so the list must not
                // change while the dialog is open, or the position would point at a different
                // entry.
                callback.onChoose(list.get(position));
                dlg.dismiss();
            }
        });

        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();

        params.x = 0;
        params.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(params);

        dlg.setCanceledOnTouchOutside(true);
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * 选择维修历史类型
     */
    public static Dialog chooseRepairHistoryTypeDialog(final Context context, final List<M_ServiceType> list, final CommonDialog.ChooseRepairHistoryTypeCallback callback) {

        final Dialog dlg = new Dialog(context, R.style.MMTheme_NoAnim);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_choose_repair_history_type, null);

        // 设置对话框大小
        layout.setMinimumWidth(10000);

        final ListView listView = layout.findViewById(R.id.listView);
        // Each row shows only the service type name. The whole M_ServiceType object, not the name,
        // goes back through onChoose.
        listView.setAdapter(new CommonAdapter<M_ServiceType>(context,R.layout.item_pop_listview2,list) {
            @Override
            public void convert(CommonViewHolder holder, M_ServiceType item, int position) {
                holder.setText(R.id.tv_name,item.getServiceTypeName());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reports the chosen object first and then dismisses the dialog, so dismiss() here
                // does not trigger onCancel.
                callback.onChoose(list.get(position));
                dlg.dismiss();
            }
        });

        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();

        params.x = 0;
        params.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(params);

        dlg.setCanceledOnTouchOutside(true);
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * listview popwindow
     */
    public static void showPopupListView(Context context, View v, List<M_FilterItem> mList, PopClickListener popClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_listview, null);

        // A full-width, wrap-height PopupWindow. Passing true as the last argument makes it
        // focusable, so it takes key and touch focus while it is open.
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // A fully transparent background drawable is set, together with setOutsideTouchable(true),
        // so that a tap outside the popup closes it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.setOutsideTouchable(true);
        // This listener runs on every dismissal, including the dismiss done after a row is tapped,
        // so the caller always receives onCancel.
        mPopWindow.setOnDismissListener(() -> {
            if (popClickListener != null) {
                popClickListener.onCancel();
            }
        });

        ListView listView = contentView.findViewById(R.id.listView);
        listView.setAdapter(new CommonAdapter<M_FilterItem>(context,R.layout.item_pop_listview,mList) {
            @Override
            public void convert(CommonViewHolder holder, M_FilterItem item, int position) {
                holder.setText(R.id.tv_name,item.getValue());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The popup is dismissed before onClick is called, so the dismiss listener's
                // onCancel reaches the caller first and onClick(position) arrives second.
                mPopWindow.dismiss();
                if (popClickListener != null) {
                    popClickListener.onClick(position);
                }
            }
        });
        // Opens directly below the anchor view v, with no horizontal shift and 2 pixels lower.
        mPopWindow.showAsDropDown(v, 0, 2);
    }

    /**
     * Callback for showPopupListView. onCancel arrives on every close, including right before
     * onClick after a selection.
     */
    public interface PopClickListener {
        void onClick(int position);
        void onCancel();
    }

    /**
     * 选择对话框监听
     */
    public interface OnNoCallback {
        void onNoClick();
    }

    public interface OnYesCallback {
        void onYesClick();
    }

    /**
     * Receives the raw text of an input field. The dialogs that use it check for blank or zero
     * before calling it.
     */
    public interface OnInputCallback {
        void onInput(String text);
    }

    /**
     * 添加照片监听
     */
    public interface AddPhotoCallback {
        /**
         * Called from the "take photo" row, and onChoosePoc from the "choose photo" row; neither
         * fires on cancel.
         */
        void onTakePic();

        void onChoosePoc();
    }

    /**
     * 确认删除弹窗回调
     */
    public interface ConfirmDeleteCallback {
        void onConfirmDelete();
    }

    /**
     * 选择客户来源监听
     */
    public interface ChooseCustomerCallback {
        void onEnterCustomer();

        void onMyCustomer();

        void onCancel();
    }

    /**
     * 选择标题监听
     */
    public interface ChooseTitleCallback {
        void onChoose(String title);

        void onCancel();
    }

    /**
     * 选择维修美容类型监听
     */
    public interface ChooseRepairHistoryTypeCallback {
        void onChoose(M_ServiceType serviceType);

        void onCancel();
    }

    /**
     * 填写取消原因
     */
    public static Dialog showCancelReasonDialog(Context context, String hintText, boolean mustInput, final CommonDialog.OnNoCallback noCallback, final CommonDialog.OnInputCallback inputCallback) {
        final Dialog dialog = new Dialog(context, R.style.MMTheme_DataSheet);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_cancel_reason_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        // Asks for focus on the field, and a Timer shows the soft keyboard 500 ms later, after the
        // dialog has had time to come up.
        final EditText et = (EditText) layout.findViewById(R.id.et);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 500);
        final TextView tv_yes = (TextView) layout.findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        if (!StringUtils.isBlank(hintText)) {
            tv_title.setText(hintText);
        }
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When mustInput is false, confirming always passes, even with empty text. When it
                // is true, blank text shows a toast and the dialog stays open.
                if (!mustInput || !StringUtil.isBlank(et.getText().toString())) {
                    dialog.dismiss();
                    if (inputCallback != null) {
                        inputCallback.onInput(et.getText().toString());
                    }
                } else {
                    ToastUtil.showMessage("请填写取消原由");
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (noCallback != null) {
                    noCallback.onNoClick();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(layout);

        dialog.show();

        return dialog;
    }

    /**
     * OptionsPickerView，选中后写入textView
     */
    public static void showPickerView(Context context, final ArrayList<String> dataList, final TextView textView, String title, final OnChooseCallback onChooseCallback) {
        // The selected index options1 is used both to write the chosen string into textView (when
        // one is given) and to report the index to the callback.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (textView != null) {
                    // Reads the string from dataList, which must still be the list handed to
                    // setPicker below, so that indices line up.
                    textView.setText(dataList.get(options1));
                }
                if(onChooseCallback != null){
                    onChooseCallback.onChooseCallback(options1);
                }
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))
                .setSubmitColor(ColorUtil.getColor(R.color.theme_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pickerView.setPicker(dataList);//添加数据
        pickerView.show();
    }

    public interface OnChooseCallback {
        void onChooseCallback(int position);
    }

    /**
     * OptionsPickerView
     */
    public static void showPickerView(Context context, final ArrayList<String> dataList, String title, final OnChooseCallback onChooseCallback) {
        // Same picker as the overload above but without writing into a TextView; only the index
        // reaches the callback.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if(onChooseCallback != null){
                onChooseCallback.onChooseCallback(options1);
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))
                .setSubmitColor(ColorUtil.getColor(R.color.theme_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pickerView.setPicker(dataList);//添加数据
        pickerView.show();
    }
    public interface OnChooseDateCallback {
        void onChooseDate(Date date);
    }

    /**
     * 时间选择器，范围从今天到十年后年底
     */
    public static void showDatePickerView(Context context, final TextView textView, final String title, final OnChooseDateCallback onChooseDateCallback) {
        // 初始化时间选择器
        Date date = new Date();
        // Date.getYear() counts from 1900, so adding 1900 gives the current calendar year. The
        // lower bound is therefore today's year, month and day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());
        // Adding 1910 gives the year ten years ahead, and month 11 is December in Calendar's
        // zero-based months, so the upper bound is 31 December of that year.
        Calendar baoxiuDate = Calendar.getInstance();
        baoxiuDate.set(date.getYear() + 1910, 11, 31);
        // The picker is built and shown in one chain and nothing is returned, so the caller cannot
        // dismiss it. Only a confirmed choice produces a callback.
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (textView != null) {
                    textView.setText(DateTimeUtil.getFormatDate(date));
                }
                if (onChooseDateCallback != null) {
                    onChooseDateCallback.onChooseDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))//取消按钮文字颜色
                .setSubmitColor(ColorUtil.getColor(R.color.theme_color))//确定按钮文字颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(minDate, baoxiuDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * 时间选择器，范围为前before年到后after年
     */
    public static void showBeforeDateAfterPickerView(Context context, final TextView textView, final String title, int before, int after, final OnChooseDateCallback onChooseDateCallback) {
        // 初始化时间选择器
        Date date = new Date();
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // The range runs from today's month and day, before years back, to 31 December, after
        // years ahead. For example, before = 2 and after = 3 allows today's date two years ago up
        // to the end of the year three years from now.
        minDate.set(date.getYear() + 1900 - before, date.getMonth(), date.getDate());
        Calendar baoxiuDate = Calendar.getInstance();
        baoxiuDate.set(date.getYear() + 1900 + after, 11, 31);
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (textView != null) {
                    textView.setText(DateTimeUtil.getFormatDate(date));
                }
                if (onChooseDateCallback != null) {
                    onChooseDateCallback.onChooseDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))//取消按钮文字颜色
                .setSubmitColor(ColorUtil.getColor(R.color.theme_color))//确定按钮文字颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(minDate, baoxiuDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * 年月选择器，时间范围前后X年
     */
    public static void showBeforeMonthAfterPickerView(Context context,final String title, int before, int after, final OnChooseDateCallback onChooseDateCallback) {
        // 初始化时间选择器
        Date date = new Date();
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(date.getYear() + 1900 - before, date.getMonth(), date.getDate());
        Calendar baoxiuDate = Calendar.getInstance();
        baoxiuDate.set(date.getYear() + 1900 + after, 11, 31);
        // Year-and-month picker using the same range rules as above. The Date passed to the
        // callback carries the month picked on the wheel; the day is not chosen by the user.
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (onChooseDateCallback != null) {
                    onChooseDateCallback.onChooseDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))//取消按钮文字颜色
                .setSubmitColor(ColorUtil.getColor(R.color.theme_color))//确定按钮文字颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(minDate, baoxiuDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    public interface OnInputAllCallback {
        void onInput(String money);
    }

    /**
     * 输入商品总价
     */
    public static Dialog showInputMoneyDialog(final Context mContext, String money, final OnNoCallback noCallback, final OnInputCallback inputCallback) {
        // Dialog for entering a total amount. It can be prefilled with money, and only back or
        // confirm close it.
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);

        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_all_money, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        final EditText et = layout.findViewById(R.id.et);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Hands the field and 99999999 to EditFilter.CashFilter, which limits what can be typed
        // into the amount field.
        EditFilter.CashFilter(et,99999999);
        // A non-blank prefill is written in and the cursor moved to its end, so new digits append
        // after the existing amount.
        if (!StringUtils.isBlank(money)) {
            et.setText(money);
            et.setSelection(money.length());
        }

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 500);

        final TextView tv_yes = layout.findViewById(R.id.tv_yes);
        final TextView tv_no = layout.findViewById(R.id.tv_no);

        tv_yes.getPaint().setFakeBoldText(true);
        tv_yes.setOnClickListener(v -> {

            // Two checks run before accepting. Blank text shows one toast; text that parses to
            // zero, such as "0" or "0.00", shows another. A non-zero amount such as "12.5" passes.
            if (StringUtils.isBlank(et.getText().toString())) {
                ToastUtil.showMessage("请输入商品总价");
            } else {
                if(Double.valueOf(et.getText().toString())==0){
                    ToastUtil.showMessage("请输入正确的金额");
                }else{
                    // On success the focus is cleared and the keyboard hidden before the callback,
                    // and the callback receives the original string, not the parsed double.
                    dlg.dismiss();
                    et.clearFocus();
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    if (inputCallback != null) {
                        inputCallback.onInput(et.getText().toString());
                    }
                }
            }
        });
        tv_no.setOnClickListener(v -> {
            dlg.dismiss();
            if (noCallback != null) {
                noCallback.onNoClick();
            }
        });

        dlg.setContentView(layout);

        dlg.show();
        // These flags are set after show(); because they are set, neither an outside touch nor the
        // back key can close the dialog.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        return dlg;
    }

    /**
     * VIN entry dialog driven by the in-layout custom keyboard. Confirming does not dismiss it, so
     * the caller closes it through the returned Dialog or the user taps the close icon.
     */
    public static Dialog showAddVinDialog(final Context mContext, String vin, final OnSacnCallback onSacnCallback, final OnInputCallback inputCallback) {
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);

        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_add_vin_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        final EditText et = layout.findViewById(R.id.et);
        final TextView tv_yes = layout.findViewById(R.id.tv_yes);
        final TextView tv_scan = layout.findViewById(R.id.tv_scan);
        final ImageView iv_close = layout.findViewById(R.id.iv_close);

        // The custom keyboard view inside the layout supplies the key input instead of the system
        // IME.
        XKeyboardView viewKeyboard = layout.findViewById(R.id.view_keyboard);

        // 屏蔽系统键盘
        try {
            // Calls setShowSoftInputOnFocus(false) through reflection so that focusing the field
            // does not raise the system keyboard. Any failure is ignored, leaving the default
            // behaviour.
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(et, false);
        } catch (Exception e) {
        }

        // vin must not be null, because its length is read on the next line.
        et.setText(vin);
        et.setSelection(vin.length());

        // Loads the key layout from the qwerty_without_chinese XML resource and makes the keyboard
        // visible right away.
        viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));

        viewKeyboard.setVisibility(View.VISIBLE);

        viewKeyboard
                .setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {

                    @Override
                    public void onInsertKeyEvent(String text) {
                        // text为按键上的字母
                        int index = et.getSelectionStart();//获取光标所在位置
                        Editable editable = et.getText();
                        // Each key press inserts its label at the cursor, so typing in the middle
                        // of the VIN keeps the text after the cursor.
                        editable.insert(index, text);
                    }

                    @Override
                    public void onDeleteKeyEvent() {
                        // 回退
                        if (StringUtils.isBlank(et.getText().toString())) {
                            return;
                        }
                        // Backspace removes the character before the cursor. For "ABC" with the
                        // cursor at 2, delete(1, 2) leaves "AC"; at position 0, or with empty
                        // text, nothing happens.
                        int index = et.getSelectionStart();//获取光标所在位置
                        if (index <= 0) {
                            return;
                        }
                        Editable editable = et.getText();
                        editable.delete(index - 1, index);
                    }
                });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isBlank(et.getText().toString())) {
                    ToastUtil.showMessage("请填写VIN码");
                } else {
                    // A VIN is accepted only at exactly 17 characters; a 16- or 18-character entry
                    // shows the toast and no callback is made.
                    if(et.getText().toString().length()!=17){
                        ToastUtil.showMessage("请输入正确的车架号");
                    }else{
                        if (inputCallback != null) {
                            inputCallback.onInput(et.getText().toString());
                        }
                    }
                }
            }
        });
        // Scanning is left entirely to the caller's callback; this dialog stays open while it
        // runs.
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSacnCallback != null) {
                    onSacnCallback.onScanClick();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.setContentView(layout);

        dlg.show();
        return dlg;
    }

    public interface OnMaintainCallback {
        void onInput(String mileage, String text);
    }

    public interface OnSacnCallback {
        void onScanClick();
    }

    public interface OnSacnMaintainCallback {
        void onScanClick(String mileage);
    }

    /**
     * 填写VIN码和/或里程数，type 0 只填里程，1 只填VIN，2 两者都填
     */
    public static Dialog showAddVinMileageDialog(final Context mContext, final int type, String vin, int remainCount, int currentMileage, final OnSacnMaintainCallback onSacnCallback, final OnMaintainCallback maintainCallback) {
        // Combined dialog whose mode comes from type: 0 shows mileage only, 1 shows VIN only, and
        // 2 shows both, switching the custom keyboard with focus. Confirm validates according to
        // the mode and does not dismiss.
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);

        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_add_vin_mileage_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        final EditText et_vin = layout.findViewById(R.id.et_vin);
        if (!StringUtil.isBlank(vin)) {
            et_vin.setText(vin);
        }
        final EditText et_mileage = layout.findViewById(R.id.et_mileage);
        // A currentMileage of 0 leaves the field empty so its hint shows. Any other value is
        // written as plain digits, for example 12000 becomes "12000".
        if (currentMileage != 0) {
            et_mileage.setText(String.valueOf(currentMileage));
        }
        final LinearLayout ll_mileage = layout.findViewById(R.id.ll_mileage);
        final LinearLayout ll_vin = layout.findViewById(R.id.ll_vin);
        final ImageView iv_scan = layout.findViewById(R.id.iv_scan);
        final TextView tv_scan = layout.findViewById(R.id.tv_scan);
        final TextView tv_yes = layout.findViewById(R.id.tv_yes);
        final TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        final ImageView iv_close = layout.findViewById(R.id.iv_close);
        final LinearLayout ll_count = layout.findViewById(R.id.ll_count);
        final TextView tv_count = layout.findViewById(R.id.tv_count);
        XKeyboardView viewKeyboard = layout.findViewById(R.id.view_keyboard);

        // In mileage-only mode both the VIN row and the scan label are hidden. The keyboard's
        // visibility is not set here, so it keeps what the layout gives it.
        if (type == 0) {
            ll_vin.setVisibility(View.GONE);
            tv_scan.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_mileage.setVisibility(View.GONE);

            // In VIN-only mode the custom keyboard is shown immediately and the system keyboard is
            // turned off for the VIN field, as in showAddVinDialog.
            viewKeyboard.setVisibility(View.VISIBLE);

            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(et_vin, false);
            } catch (Exception e) {
            }
        }

        // The remaining-query notice appears only for a positive count; 0 or a negative value
        // keeps the row as the layout defines it.
        if(remainCount>0) {
            ll_count.setVisibility(View.VISIBLE);
            tv_count.setText("*当前车辆剩余"+remainCount+"次查询次数");
        }

        // In combined mode, focusing the mileage field hides the custom keyboard so the system
        // keyboard can be used for digits.
        if (type == 2) {
            et_mileage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewKeyboard.setVisibility(View.GONE);
                    }
                }
            });


            // Focusing the VIN field turns off the system keyboard for it, hides any IME raised
            // for the mileage field, and shows the custom keyboard again.
            et_vin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {

                        //禁止弹出软键盘
                        try {
                            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(et_vin, false);
                        } catch (Exception e) {
                        }
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(et_mileage.getWindowToken(), 0);
                        viewKeyboard.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


        // Key events always edit et_vin whichever field has focus, which is correct because the
        // keyboard is only shown while VIN input is expected.
        viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {

            @Override
            public void onInsertKeyEvent(String text) {
                // text为按键上的字母
                int index = et_vin.getSelectionStart();//获取光标所在位置
                Editable editable = et_vin.getText();
                // Inserts the key label at the VIN cursor; deletion below mirrors
                // showAddVinDialog, removing one character before the cursor.
                editable.insert(index, text);
            }

            @Override
            public void onDeleteKeyEvent() {
                // 回退
                if (StringUtils.isBlank(et_vin.getText().toString())) {
                    return;
                }
                int index = et_vin.getSelectionStart();//获取光标所在位置
                if (index <= 0) {
                    return;
                }
                Editable editable = et_vin.getText();
                editable.delete(index - 1, index);
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: missing mileage (unless type 1), then missing VIN, then
                // a VIN whose length is not 17 (unless type 0). For type 2 with both fields empty,
                // only the mileage toast appears.
                if (type != 1 && StringUtil.isBlank(et_mileage.getText().toString())) {
                    ToastUtil.showMessage("请输入当前已行驶里程数(km)");
                } else if (type != 0 && StringUtil.isBlank(et_vin.getText().toString())) {
                    ToastUtil.showMessage("请填写VIN码");
                } else if (type != 0 && et_vin.getText().toString().length() != 17) {
                    ToastUtil.showMessage("请输入正确的车架号");
                } else {
                    if (maintainCallback != null) {
                        // Both strings are always passed, even for a hidden field. With type 0,
                        // for instance, the VIN argument is whatever prefill the field holds.
                        maintainCallback.onInput(et_mileage.getText().toString(), et_vin.getText().toString());
                    }
                }
            }
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSacnCallback != null) {
                    // The scan callback receives the mileage typed so far, so a scan flow can
                    // carry it forward.
                    onSacnCallback.onScanClick(et_mileage.getText().toString());
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        dlg.setContentView(layout);

        dlg.show();
        return dlg;
    }

    /**
     * 提前开始已预约订单的确认框
     */
    public static Dialog showOnlineOrderConfirmDialog(final Context mContext, String title, String msg, String no, String yes, final OnYesCallback yesCallback, final OnNoCallback noCallback) {
        // Two-button confirm whose message is composed from styled segments around msg. A blank
        // msg leaves the layout's message text untouched.
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_yes_no_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        final TextView tv_title = layout.findViewById(R.id.tv_title);
        final TextView tv_msg = layout.findViewById(R.id.tv_msg);
        final TextView tv_yes = layout.findViewById(R.id.tv_yes);
        final TextView tv_no = layout.findViewById(R.id.tv_no);
        if (!StringUtils.isBlank(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        if (!StringUtils.isBlank(msg)) {
            tv_msg.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // Builds three spans with RxTextTool: grey lead text, msg in orange, and a grey
            // closing question. Setting left gravity first aligns the multi-line result.
            RxTextTool.getBuilder("", mContext).append("当前订单已预约 ：\n\n").setForegroundColor(ColorUtil.getColor(R.color.font_black_666)).append(msg + "\n\n").setForegroundColor(ColorUtil.getColor(R.color.theme_orange)).append("是否确认提前开始服务？").setForegroundColor(ColorUtil.getColor(R.color.font_black_666)).into(tv_msg);
        }
        if (!StringUtils.isBlank(no)) {
            tv_no.setText(no);
        }
        if (!StringUtils.isBlank(yes)) {
            tv_yes.setText(yes);
        }
        tv_yes.setOnClickListener(v -> {
            dlg.dismiss();
            if (yesCallback != null) {
                yesCallback.onYesClick();
            }
        });
        tv_no.setOnClickListener(v -> {
            dlg.dismiss();

            if (noCallback != null) {
                noCallback.onNoClick();
            }
        });
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    /**
     * Single-choice list of customer identities with oldIdentity preselected through
     * ChooseAutoIdentityAdapter. Confirm needs a checked item, and cancel calls onCancel.
     */
    public static Dialog showChooseAutoIdentityDialog(final Context mContext, List<M_AutoIdentity> list, M_AutoIdentity oldIdentity, final ChooseAutoIdentityCallback callback) {
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_choose_auto_identity_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        TextView tv_yes = layout.findViewById(R.id.tv_yes);
        TextView tv_no = layout.findViewById(R.id.tv_no);
        FixedListView lv = layout.findViewById(R.id.lv);

        // The adapter holds the selection state; getCheckData is the only source of the chosen
        // identity read below.
        ChooseAutoIdentityAdapter adapter = new ChooseAutoIdentityAdapter(mContext, list, oldIdentity);
        lv.setAdapter(adapter);

        tv_yes.setOnClickListener(v -> {
            // If nothing is checked, a toast appears and the dialog stays open.
            if (adapter.getCheckData() == null) {
                ToastUtil.showMessage("请选择当前客户身份");
            } else {
                // After dismissing, onChoose is called only when there was no old identity or its
                // DOID differs from the checked one. Re-confirming the same identity closes the
                // dialog with neither onChoose nor onCancel.
                dlg.dismiss();
                // 身份未改变时不回调
                if (oldIdentity == null || !oldIdentity.getAutoIdentityDOID().equals(adapter.getCheckData().getAutoIdentityDOID())) {
                    if (callback != null) {
                        callback.onChoose(adapter.getCheckData());
                    }
                }
            }
        });
        tv_no.setOnClickListener(v -> {
            dlg.dismiss();

            if (callback != null) {
                callback.onCancel();
            }
        });

        dlg.setCanceledOnTouchOutside(false);

        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }

    /**
     * Callback for the identity chooser. onCancel comes only from the cancel button, never from
     * confirming an unchanged choice.
     */
    public interface ChooseAutoIdentityCallback {
        void onChoose(M_AutoIdentity autoIdentity);

        void onCancel();
    }

    /**
     * Amount entry for a named discount, capped through EditFilter.CashFilter by maxValue. Cancel
     * closes the dialog without any callback.
     */
    public static Dialog showInputDiscountDialog(final Context mContext, String discountName, double maxValue, final OnInputCallback inputCallback) {
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);

        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_input_discount_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        final EditText et = layout.findViewById(R.id.et);
        final TextView tv_confirm = layout.findViewById(R.id.tv_confirm);
        final TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        final TextView tv_discountName = layout.findViewById(R.id.tv_discountName);
        tv_discountName.setText(discountName);

        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Unlike showInputMoneyDialog's fixed limit, the caller supplies the cap here, so each
        // discount type can have its own maximum.
        EditFilter.CashFilter(et,maxValue);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 500);

        tv_confirm.getPaint().setFakeBoldText(true);
        tv_confirm.setOnClickListener(v -> {

            if (StringUtils.isBlank(et.getText().toString())) {
                ToastUtil.showMessage("请输入抵扣金额");
            } else {
                // Rejects blank input and any value that parses to zero, matching
                // showInputMoneyDialog, before hiding the keyboard and passing the raw text on.
                if(Double.valueOf(et.getText().toString())==0){
                    ToastUtil.showMessage("请输入正确的金额");
                }else{
                    dlg.dismiss();
                    et.clearFocus();
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    if (inputCallback != null) {
                        inputCallback.onInput(et.getText().toString());
                    }
                }
            }
        });
        tv_cancel.setOnClickListener(v -> dlg.dismiss());

        dlg.setContentView(layout);

        dlg.show();

        dlg.setCanceledOnTouchOutside(false);
        // Set after show(), like the money dialog, so only the two buttons can close it.
        dlg.setCancelable(false);

        return dlg;
    }

    /**
     * Warns about oil quantity before adding a project. status picks the title, and the message
     * combines advice with the added oil total.
     */
    public static Dialog showPreProjectAddConfirmDialog(final Context mContext, int status,String advice,double oilAmount, final OnYesCallback yesCallback, final OnNoCallback noCallback) {
        final Dialog dlg = new Dialog(mContext, R.style.MMTheme_DataSheet);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_pre_project_add_layout, null);
        // 设置对话框大小
        layout.setMinimumWidth(10000);
        final TextView tv_title = layout.findViewById(R.id.tv_title);
        final TextView tv_msg = layout.findViewById(R.id.tv_msg);
        final TextView tv_yes = layout.findViewById(R.id.tv_yes);
        final TextView tv_no = layout.findViewById(R.id.tv_no);
        tv_title.setVisibility(View.VISIBLE);
        // Status 3 and 2 each set their own title; any other status keeps the layout's title text
        // while the title view is still made visible.
        if (status == 3) {
            tv_title.setText("油量数量不足");
        } else if (status == 2) {
            tv_title.setText("油量数量已超");
        }
        if (!StringUtils.isBlank(advice)) {
            // The message is written only when advice is non-blank, so oilAmount is not shown
            // without advice. The amount uses double-to-string conversion, so 4 becomes "4.0L".
            RxTextTool.getBuilder("", mContext).append("当前车辆机油建议:\n\n").setForegroundColor(ColorUtil.getColor(R.color.font_black_999)).append(advice + "\n\n").setForegroundColor(ColorUtil.getColor(R.color.font_yellow_FFD626)).setProportion(1.2f)
                    .append("已添加机油总量为:\n\n").setForegroundColor(ColorUtil.getColor(R.color.font_black_999)).append(oilAmount+"L").setForegroundColor(ColorUtil.getColor(R.color.font_yellow_FFD626)).setProportion(1.2f)
                    .into(tv_msg);
        }
        // Both buttons dismiss first and then call their optional callback, as in the other
        // confirm dialogs.
        tv_yes.setOnClickListener(v -> {
            dlg.dismiss();
            if (yesCallback != null) {
                yesCallback.onYesClick();
            }
        });
        tv_no.setOnClickListener(v -> {
            dlg.dismiss();

            if (noCallback != null) {
                noCallback.onNoClick();
            }
        });
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }


}
