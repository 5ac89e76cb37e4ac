/*
 * Hosts a group chat panel for the group ID passed in the arguments and wires it to server calls
 * and app-wide broadcasts. onCreateView reads the group ID and an optional share path and sets up
 * the panel. It then asks the server for the user's role, delete permission and do-not-disturb
 * state, and each result is pushed into the panel when its callback succeeds. A share path goes
 * into the panel as a custom quote-order message when it looks like a JSON object, and as an image
 * otherwise. Broadcasts drive adding members, mute changes, closing after group deletion and
 * opening the quote screen for an inquiry.
 */
package com.galremex.automobile.fragment.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.quote.QuoteOrderActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.IMLogic;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.apimodel.APIM_InquiryState;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.model.apimodel.IMResult;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

/**
 * 群组聊天Fragment
 */
public class GroupChatFragment extends BaseFragment {

    /**
     * Argument key for content to share into the chat, which is either a JSON object string or an
     * image file path.
     */
    public static final String INTENT_PATH = "INTENT_PATH"; // 分享的图路径

    public static final String INTENT_GROUP_ID = "INTENT_GROUP_ID"; // group id

    private View mBaseView;

    private GroupChatPanel chatPanel; // 聊天面板
    private PageTitleBar chatTitleBar; // titlebar

    private String groupChatId; // 群组id
    /**
     * Optional share content read from INTENT_PATH; a blank value means nothing is put into the
     * panel.
     */
    private String path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_chat_group, container, false);
        // Arguments must be set, because getString is called on them without a null check.
        Bundle bundle = getArguments();
        groupChatId = bundle.getString(INTENT_GROUP_ID);
        Log.i("devtag","groupChatId=" + groupChatId);
        path = bundle.getString(INTENT_PATH);

        initView();

        // Registered after initView, so chatPanel exists by the time any handler uses it.
        registerReceiver(new String[]{"BROADCAST_IM_ADD_PERSON", "BROADCAST_IM_VODEO_CHAT", "BROADCAST_IM_VOICE_CHAT",
                "BROADCAST_SET_DISTURB_STATUS", "BROADCAST_DEL_GROUP_SUCCESS", "BROADCAST_LOOK_QUOTE_ORDER"});
        // Fetched after the panel exists so the callback can apply the status to it.
        GetDisturbStatus();
        return mBaseView;
    }


    /**
     * 初始化视图
     */
    private void initView() {
        chatPanel = (GroupChatPanel) mBaseView.findViewById(R.id.chat_panel);
        // initDefault runs before the chat ID is set and before the title bar is read from the
        // panel.
        chatPanel.initDefault();
        chatPanel.setBaseChatId(groupChatId); // 加载群组聊天窗口
        chatTitleBar = chatPanel.getTitleBar();
        chatTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });

        get_serviceUser_role();
        IM_permissionsDeleteGroup();

        if (!StringUtils.isBlank(path)) {

            MessageInfo messageInfo;

            // A string that starts with { and ends with } is sent as a custom message of type
            // quoteOrder carrying the whole string. Any other value is treated as a local file
            // path and turned into an image message.
            if (path.startsWith("{") && path.endsWith("}")) {
                messageInfo = MessageInfoUtil.buildGroupCustomMessage("quoteOrder", path);
            } else {
                Uri uri = FileUtil.getUriFromPath(path);
                messageInfo = MessageInfoUtil.buildImageMessage(uri, false, false);
            }

            chatPanel.setMessageInfo(messageInfo);
        }
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            // Actions are tested with independent ifs rather than else-if. Each intent carries one
            // action, so at most one branch runs.
            if ("BROADCAST_IM_ADD_PERSON".equals(intent.getAction())) {
                Intent toAdd = new Intent(getActivity(), H5Activity.class);
                toAdd.putExtra("INTENT_GROUP_ID", groupChatId);
                // Opens the contacts page with type=6 and the current user and organization IDs as
                // query parameters, and passes the group ID separately as an extra.
                toAdd.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=6&serviceUserID="
                        + PreferencesHelper.userManager().getUserID() + "&organizeOID=" + PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
                startActivity(toAdd);
            }

            if ("BROADCAST_SET_DISTURB_STATUS".equals(intent.getAction())) {
                // A missing extra is read as false, which requests turning do-not-disturb off.
                boolean disturbStatus = intent.getBooleanExtra("DISTURB_STATUS", false);

                SetDisturbStatus(disturbStatus);
            }

            if ("BROADCAST_SET_TOP_STATUS_SUCCESS".equals(intent.getAction())) {
                chatPanel.setBaseChatId(groupChatId);
            }

            if ("BROADCAST_DEL_GROUP_SUCCESS".equals(intent.getAction())) {
                getActivity().finish();
            }

            // Voice and video calls only show a coming-soon toast.
            if ("BROADCAST_IM_VOICE_CHAT".equals(intent.getAction())
                    || "BROADCAST_IM_VODEO_CHAT".equals(intent.getAction())) {
                ToastUtil.showMessage("敬请期待~");
            }

            if ("BROADCAST_LOOK_QUOTE_ORDER".equals(intent.getAction())) {

                // Inside the callback the inquiry ID extra is read again from the same intent
                // captured here.
                InquiryLogic.inquiry_getInquiryState(intent.getStringExtra("inquiryID"), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object obj) {
                        APIM_InquiryState inquiryState = (APIM_InquiryState) obj;

                        // State "2" shows a quote-expired toast. Any other state either opens the
                        // quote screen or returns to it.
                        if(!"2".equals(inquiryState.getInquiryState())) {

                            boolean hasQuoteActivity = false;
                            // Scans the activities held by ActivityCollector for an open
                            // QuoteOrderActivity.
                            List<Activity> activityList = ActivityCollector.activities;

                            for (Activity activity : activityList) {
                                if(activity instanceof QuoteOrderActivity) {
                                    hasQuoteActivity = true;
                                    break;
                                }
                            }

                            // The response can arrive after the fragment has left its activity; in
                            // that case nothing is started or finished.
                            if (getActivity() == null) {
                                return;
                            }

                            // If a quote screen is already open, this chat activity is finished
                            // instead of starting a second copy.
                            if(hasQuoteActivity) {
                                getActivity().finish();
                            } else {
                                Intent toQuote = new Intent(getActivity(), QuoteOrderActivity.class);
                                toQuote.putExtra("INTENT_INQUIRY_ID", intent.getStringExtra("inquiryID"));
                                startActivity(toQuote);
                            }
                        }else {
                            ToastUtil.showMessage("当前报价已失效");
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
        }
    }


    /**
     * 获取当前登陆用户在此聊天群组的身份（是不是维修人员）
     */
    private void get_serviceUser_role() {
        RepairManageLogic.get_serviceUser_role(groupChatId,
                new HttpRequest.AutoCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object obj) {
                        CommonResult commonResult = (CommonResult) obj;

                        // The isReceive flag from the server tells the panel whether this user
                        // acts as repair staff in this group.
                        chatPanel.setIsReceive(commonResult.getIsReceive());


                    }

                    // On failure the panel is left untouched.
                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取消息免打扰状态
     */
    private void GetDisturbStatus() {
        IMLogic.GetDisturbStatus(groupChatId,
                new HttpRequest.AutoCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object obj) {
                        // The generic results value is unboxed to a boolean before being applied.
                        boolean status = (boolean) ((IMResult) obj).getResults();

                        chatPanel.setDisturbStatus(status);
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 设置消息免打扰状态
     */
    private void SetDisturbStatus(boolean status) {
        IMLogic.SetDisturbStatus(groupChatId, status,
                new HttpRequest.AutoCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object obj) {
                        // The panel shows the state returned by the server, not the requested one.
                        // The same value is broadcast so other screens can update.
                        boolean stat = (boolean) ((IMResult) obj).getResults();

                        chatPanel.setDisturbStatus(stat);
                        Intent setDisturbSuccess = new Intent("BROADCAST_SET_DISTURB_STATUS_SUCCESS");
                        setDisturbSuccess.putExtra("DISTURB_STATUS", stat);
                        // getActivity() is null once the fragment is detached, so the broadcast
                        // is skipped then.
                        if (getActivity() != null) {
                            getActivity().sendBroadcast(setDisturbSuccess);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 判断当前群聊是否有删除权限
     */
    private void IM_permissionsDeleteGroup() {
        PublicManageLogic.IM_permissionsDeleteGroup(groupChatId, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult commonResult = (CommonResult) obj;

                int isPermissions = commonResult.getIsPermissions();
                // The integer permission flag is handed to the panel as it is.
                chatPanel.setPermissionsDeleteGroup(isPermissions);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
