/*
 * Shows the message center: a SessionFragment fills empty_view, and a server query decides whether
 * the header's right-hand add button appears. Taps on the header and category rows all go through
 * onViewClicked, which switches on the view id. The business row opens MessageActivity, the system
 * and activity rows only show a toast, and the add button drops down a popup whose entry opens
 * ChooseCarActivity.
 */
package com.galremex.automobile.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.view.CommonPopupWindow;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.MessageActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.fragment.im.SessionFragment;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

public class MsgCenterActivity extends BaseActivity {

    private SessionFragment sessionFragment;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_msg_center);
    }

    @Override
    public void initData() {

        sessionFragment = new SessionFragment();
        // commitAllowingStateLoss lets the replace proceed even if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, sessionFragment).commitAllowingStateLoss();

        IM_permissionsGroup();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("消息");
    }

    /**
     * 查询是否有群发起权限
     */
    private void IM_permissionsGroup() {
        PublicManageLogic.IM_permissionsGroup(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                CommonResult commonResult = (CommonResult) data;

                // Only a value of exactly 1 reveals the button; any other value, or a failed
                // request, leaves llRight as the layout defines it.
                if (commonResult.getIsPermissions() == 1) {
                    llRight.setVisibility(View.VISIBLE);
                    // The text slot is hidden so only the add icon shows.
                    tvRight.setVisibility(View.GONE);
                    ivRight.setImageResource(R.mipmap.ic_add);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reassigned on each ll_right tap; the inner click handler reads this field, so it dismisses
     * the most recently built popup.
     */
    private CommonPopupWindow popupWindow;
    @OnClick({R.id.ll_back, R.id.ll_system, R.id.ll_activity, R.id.ll_business, R.id.ll_right})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_system:
                ToastUtil.showMessage("敬请期待~");
                break;
            case R.id.ll_activity:
                ToastUtil.showMessage("敬请期待~");
                break;
            case R.id.ll_business:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.ll_right:
                // A new popup is built on every tap rather than reused.
                popupWindow = new CommonPopupWindow.Builder(mContext)
                        .setView(R.layout.alert_dialog_msg_add_layout)
                        .setAnimationStyle(R.style.pop_anim)
                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                // getChildView receives the inflated alert_dialog_msg_add_layout,
                                // so tv_add_group must exist in that layout.
                                TextView tvAddGroup = (TextView) view.findViewById(R.id.tv_add_group);
                                tvAddGroup.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismissed first so the popup is not left showing over
                                        // this screen when the user comes back.
                                        popupWindow.dismiss();
                                        mActivity.startActivity(new Intent(mContext, ChooseCarActivity.class));
                                    }
                                });
                            }
                        })
                        .setOutsideTouchable(true)
                        .create();

                // Anchored below the tapped ll_right view.
                popupWindow.showAsDropDown(view);
                break;
        }
    }

    @Override
    public void initListener() {

    }
}
