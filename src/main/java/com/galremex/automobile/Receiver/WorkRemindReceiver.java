/*
 * Receives the explicit work-remind broadcast sent by both push receivers, takes the M_Extras it
 * carries, and shows its content and time in a two-button dialog over
 * AppApplication.getActivity(). Dismissing the dialog does nothing. The confirm callback opens a
 * detail screen chosen by the reminder's kind, passing the remind ID.
 */
package com.galremex.automobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galremex.automobile.activity.remind.RemindDetailActivity;
import com.galremex.automobile.activity.remind.RemindRecordDetailActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.model.M_Extras;
import com.galremex.automobile.view.CommonDialog;

/**
 * 工作提醒（Dialog形式）
 */
public class WorkRemindReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(final Context mContext, Intent intent) {
        if("BROADCAST_WORK_REMIND".equals(intent.getAction())){
            // The push receivers put this object as a Serializable extra. It is final so the
            // dialog callback can read it later.
            final M_Extras extras = (M_Extras)intent.getSerializableExtra("extras");
            // The callback runs on a button tap, after onReceive has returned, which is why
            // mContext is captured as final.
            CommonDialog.showYesOrNoWithTitleDialog(AppApplication.getActivity(), extras.getContent(), extras.getTime(), "我知道了", "查看", new CommonDialog.OnYesCallback() {
                @Override
                public void onYesClick() {
                    // Kind 1 opens the record detail screen under its own extra key. Every other
                    // kind opens the general reminder detail screen.
                    if(extras.getKind() == 1){
                        // The receiver context has no task, so the screen gets a new one.
                        Intent intent = new Intent(mContext, RemindRecordDetailActivity.class);
                        intent.putExtra(RemindRecordDetailActivity.INTENT_REMIND_RECORD_ID, extras.getRemindID());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(mContext, RemindDetailActivity.class);
                        intent.putExtra("INTENT_WORK_REMIND_ID", extras.getRemindID());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            }, null);
        }
    }
}
