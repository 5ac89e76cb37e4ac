/*
 * Shows one contact's details from an M_User passed in the launching Intent, and lets the user go
 * back or open the phone dialer for the shown number. initData must run before initView, because
 * initView reads the userInfo field that initData fills.
 */
package com.galremex.automobile.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_User;

public class AddressDetailActivity extends BaseActivity {

    /**
     * Extra key under which the caller puts a Serializable M_User; initData reads it back with
     * getSerializableExtra.
     */
    public static final String INTENT_USERINFO = "INTENT_USERINFO";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_name_one)
    RoundTextView rtvNameOne;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rtv_position)
    RoundTextView rtvPosition;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;

    /**
     * Filled once in initData from the launch Intent and then only read by initView.
     */
    private M_User userInfo;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_address_detail);
    }

    @Override
    public void initData() {
        userInfo = (M_User) getIntent().getSerializableExtra(INTENT_USERINFO);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("通讯录详情");
        // The first character of the name goes in the round badge; an empty or missing name
        // leaves the badge blank.
        String serviceUserName = userInfo.getServiceUserName();
        // Example: a name of "Lee" puts "L" in the badge, while a null or "" name gives "" rather
        // than a substring exception.
        rtvNameOne.setText(serviceUserName == null || serviceUserName.isEmpty() ? "" : serviceUserName.substring(0, 1));
        tvName.setText(userInfo.getServiceUserName());
        tvTel.setText(userInfo.getTelephone());
        tvGroupName.setText(userInfo.getGroupName());
        rtvPosition.setText(userInfo.getPosition());
    }

    @Override
    public void initListener() {

    }

    /**
     * The back row and the phone text both route here, and the view id picks the action.
     */
    @OnClick({R.id.ll_back, R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_tel:
                // 打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTel.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
