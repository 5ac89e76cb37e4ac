/*
 * Looks up customers by mobile number and returns either a chosen customer or the typed number to
 * the caller. When the input reaches eleven characters, a server search runs and its results fill
 * the list. Tapping a row returns that M_User with isFind true. The add action instead validates
 * the number and returns it under telephone with isFind false, so the caller reads isFind first to
 * know which extra is present.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * @desc 查看客户
 */
public class ViewCustomerActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_add_customer)
    TextView tvAddCustomer;
    @BindView(R.id.ll_no_find)
    LinearLayout llNoFind;

    CommonAdapter commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_view_customer);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        lhTvTitle.setText("查看客户");

        // The not-found block is visible from the start, before any search has run.
        llNoFind.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only when the text is exactly 11 characters long. Typing a twelfth
                // character does not search, while deleting back below 11 and retyping searches
                // again.
                if (s.length() == 11) {
                    // The result label appears once a search has been triggered.
                    tvResult.setVisibility(View.VISIBLE);
                    searchUserWithPhone();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 搜索用户
    private void searchUserWithPhone() {
        // Sends the text exactly as typed. No format check happens before the search, unlike the
        // add action.
        RepairManageLogic.search_phone_user_list(etPhone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_UserList userList = (APIM_UserList) o;
                // Each successful search sets a new adapter over the returned users, replacing the
                // previous results.
                listView.setAdapter(new CommonAdapter<M_User>(mContext, R.layout.item_view_customer, userList.getUserList()) {
                    @Override
                    public void convert(CommonViewHolder holder, final M_User user, int position) {
                        holder.setText(R.id.tv_name, user.getUserName());
                        holder.setText(R.id.tv_plate_no, user.getPlateNumber());
                        holder.setText(R.id.tv_phone_no, user.getTelephone());
                        holder.setText(R.id.tv_member, user.getMemberCardInfo());
                        // Tapping a row returns that user. isFind true tells the caller to read
                        // the M_User extra.
                        holder.setOnclickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("isFind", true);
                                // M_User is passed as an extra, so it must be Serializable or
                                // Parcelable for this putExtra call to compile.
                                intent.putExtra("M_User", user);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }


    /**
     * Dispatches by view id. Only ll_back and tv_add_customer have branches, so a click from any
     * other bound view does nothing.
     */
    @OnClick({R.id.ll_back, 2131297672, 2131297317})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add_customer:
                // Length is checked before format, so a short number gets the "enter the complete
                // number" message instead of the "enter a correct number" one.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtil.showMessage("请输入完整的手机号码");
                    return;
                }
                // StringUtil.isMobileNum decides the format, and an 11-character entry that fails
                // this check is refused.
                if (!StringUtil.isMobileNum(etPhone.getText().toString())) {
                    ToastUtil.showMessage("请输入正确的手机号码");
                    return;
                }

                Intent intent = new Intent();
                // isFind false tells the caller that no existing customer was picked and that the
                // telephone extra holds the new number.
                intent.putExtra("isFind", false);
                intent.putExtra("telephone", etPhone.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
