/*
 * Shows the chat session list in a SessionPanel and opens a group or one-to-one chat for the
 * tapped session. Group create, join and delete-success broadcasts re-run the panel's initDefault
 * to reload the list. A delete-request broadcast calls the server and reports the outcome by
 * broadcast. A successful delete is heard by this fragment too, which then reloads.
 */
package com.galremex.automobile.fragment.im;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

/**
 * 会话列表Fragment
 */
public class SessionFragment extends BaseFragment implements SessionClickListener {

    private View baseView;
    private SessionPanel sessionPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_session, container, false);
        // init registers the receivers, so they exist only once the view is inflated and the panel
        // is found.
        init();
        return baseView;

    }

    private void init() {
        sessionPanel = (SessionPanel) baseView.findViewById(R.id.session_panel);
        sessionPanel.initDefault();
        sessionPanel.setSessionClick(this);

        registerReceiver(new String[]{"BROADCAST_JOIN_GROUP_SUCCESS", "BROADCAST_CREATE_GROUP_SUCCESS",
                "BROADCAST_DEL_GROUP", "BROADCAST_DEL_GROUP_SUCCESS"});
    }

    @Override
    public void onSessionClick(SessionInfo info) {
        // Both kinds launch ChatActivity with the session's peer and differ only in the chat mode
        // chosen.
        if (info.isGroup()) {
            ChatActivity.startGroupChat(getActivity(), info.getPeer());
        } else {
            ChatActivity.startC2CChat(getActivity(), info.getPeer());
        }
    }

    /**
     * 删除讨论组
     */
    private void IM_deleteGroup(String groupID) {
        PublicManageLogic.IM_deleteGroup(groupID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult commonResult = (CommonResult) obj;

                // Status 1 counts as success; any other status is reported as a failure.
                if (commonResult.getStatus() == 1) {
                    getContext().sendBroadcast(new Intent("BROADCAST_DEL_GROUP_SUCCESS"));
                } else {
                    Intent delFail = new Intent("BROADCAST_DEL_GROUP_FAIL");

                    // Naming the receiver component makes the failure broadcast explicit, so it is
                    // delivered only to IMFailReceiver in this app.
                    delFail.setComponent(new ComponentName("com.galremex.automobile", "com.galremex.automobile.Receiver.IMFailReceiver"));

                    getContext().sendBroadcast(delFail);
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CREATE_GROUP_SUCCESS".equals(intent.getAction())
                    || "BROADCAST_DEL_GROUP_SUCCESS".equals(intent.getAction())
                    || "BROADCAST_JOIN_GROUP_SUCCESS".equals(intent.getAction())) {//重新加载消息列表

                // Reinitializing the panel is how the list reloads after these changes.
                sessionPanel.initDefault();
            } else if ("BROADCAST_DEL_GROUP".equals(intent.getAction())) {
                // The groupID extra is passed to the delete call unchanged.
                IM_deleteGroup(intent.getStringExtra("groupID"));
            }
        }
    }
}
