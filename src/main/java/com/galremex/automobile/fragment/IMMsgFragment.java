/*
 * Shows the messaging screen. It hosts a SessionFragment as a child in empty_view, asks the server
 * whether the user has group permissions, and routes header clicks to screens or toasts.
 * onActivityCreated runs initData, then the empty initView and initListener, then the permission
 * request. ButterKnife binds the view fields in onCreateView and clears them in onDestroyView, so
 * llRight is null between views; the asynchronous permission callback checks for this before using
 * it. Clicks on ll_right open a popup whose single item dismisses it and opens ChooseCarActivity.
 */
package com.galremex.automobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.qcloud.uikit.view.CommonPopupWindow;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.MessageActivity;
import com.galremex.automobile.activity.im.ChooseCarActivity;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.fragment.im.SessionFragment;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

/**
 * IM
 */
public class IMMsgFragment extends BaseFragment{

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, after which llRight is
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Child fragment added into R.id.empty_view by initData; a child already held by the child
     * fragment manager is kept on later view creations.
     */
    private SessionFragment sessionFragment;
    /**
     * Rebuilt on every ll_right click and kept as a field so the popup's own click listener can
     * dismiss it.
     */
    private CommonPopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_im_msg, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        initListener();

        // Runs after initData, so the child session list is already added when the request goes
        // out.
        IM_permissionsGroup();
    }

    private void initListener() {

    }

    /**
     * Adds a fresh SessionFragment only when the child fragment manager holds none in
     * empty_view, so a recreated view does not add another child.
     */
    private void initData() {
        if (getChildFragmentManager().findFragmentById(R.id.empty_view) != null) return;
        sessionFragment = new SessionFragment();
        getChildFragmentManager().beginTransaction().add(R.id.empty_view, sessionFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {

    }

    /**
     * IM权限
     */
    private void IM_permissionsGroup(){
        PublicManageLogic.IM_permissionsGroup(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                // The response can arrive after onDestroyView has unbound the view and left
                // llRight null; returning here avoids a NullPointerException.
                if (llRight == null) return;
                CommonResult m = (CommonResult) data;
                int isPermissions = m.getIsPermissions();
                // Only a value of 1 shows the button; any other value leaves llRight at the
                // visibility the layout gives it.
                if (isPermissions == 1)
                    llRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_business, R.id.ll_system, R.id.ll_activity, R.id.ll_right})
    public void onViewClicked(final View view) {
        // ll_system and ll_activity show the same toast; the other three ids navigate or open the
        // popup.
        switch (view.getId()) {
            case R.id.ll_back:
                ActivityCollector.finishAllExceptHome();
                break;
            case R.id.ll_business:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.ll_system:
                ToastUtil.showMessage("敬请期待~");
                break;
            case R.id.ll_activity:
                ToastUtil.showMessage("敬请期待~");
                break;
            case R.id.ll_right:
                // A new popup is built on each click and replaces the previous field value.
                popupWindow = new CommonPopupWindow.Builder(mContext)
                        .setView(R.layout.alert_dialog_msg_add_layout)
                        .setAnimationStyle(R.style.pop_anim)
                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                TextView tv_add_group = view.findViewById(R.id.tv_add_group);
                                tv_add_group.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismissed before the activity starts so the popup does
                                        // not stay attached to this screen.
                                        popupWindow.dismiss();
                                        mActivity.startActivity(new Intent(mContext, ChooseCarActivity.class));
                                    }
                                });
                            }
                        })
                        .setOutsideTouchable(true)
                        .create();
                popupWindow.showAsDropDown(view);
                break;
        }
    }
}
