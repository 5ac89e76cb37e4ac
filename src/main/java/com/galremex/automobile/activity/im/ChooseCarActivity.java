/*
 * Lets the user pick a customer row and either create a group chat for it or join its existing
 * one. initData asks the server for the group list with an empty keyword and shows the result in
 * the list, and each search from the SearchView repeats that request with the typed text. Tapping
 * a row checks whether it already has a group id and, after a yes/no dialog, sends the create or
 * join request; on success a broadcast is sent, a toast shown and the activity finished.
 */
package com.galremex.automobile.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.im.ChooseCarrAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Group;
import com.galremex.automobile.model.apimodel.APIM_GroupList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.SearchView;

import java.util.ArrayList;

public class ChooseCarActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    /**
     * Starts empty in initData and is refilled by each group-list response.
     */
    private ChooseCarrAdapter mAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_car);
    }

    @Override
    public void initData() {
        // An empty keyword requests the unfiltered list; the response writes into mAdapter, which
        // is assigned just after this call returns.
        IM_initiateGroup("");

        mAdapter = new ChooseCarrAdapter(mContext, new ArrayList<M_Group>());
        lv.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("选择客户");
        searchView.setBgColor(ColorUtil.getColor(R.color.font_black_1D1D26_trans30));
        searchView.setTvCancelVisible(View.GONE);
    }

    @Override
    public void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                final M_Group group = mAdapter.getItem(position);

                // A blank group id sends the row down the create path, any other value down the
                // join path.
                if (StringUtils.isBlank(group.getGroupID())) {
                    CommonDialog.showYesOrNoDialog(mContext, "确认创建群聊？", null, null, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            // Creation is keyed by the row's getAutoOID value, while joining below
                            // uses the existing group id.
                            IM_manualCreateGroup(group.getAutoOID());
                        }
                    }, null);
                } else {
                    CommonDialog.showYesOrNoDialog(mContext, "当前客户已有群聊，是否加入？", null, null, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            IM_manualAddGroup(group.getGroupID());
                        }
                    }, null);
                }

            }
        });

        searchView.setOnThinkingClickListener(new SearchView.OnThinkingClickListener() {
            @Override
            public void onThinkingClick(String text) {
                // Each search replaces the list contents with the results for the typed text,
                // using the same request as initData.
                IM_initiateGroup(text);
            }
        });
    }

    /**
     * 人工发起群聊
     *
     * @param keyword
     */
    private void IM_initiateGroup(String keyword) {
        // Start, failure and finish are ignored here, so a failed search leaves the previous list
        // in place.
        PublicManageLogic.IM_initiateGroup(keyword, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {

                APIM_GroupList apim_groupList = (APIM_GroupList) data;

                // The cast assumes this request delivers an APIM_GroupList; its group list
                // replaces the adapter's rows.
                mAdapter.setData(apim_groupList.getGroupList());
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
     * 人工创建群聊
     *
     * @param carID
     */
    private void IM_manualCreateGroup(String carID) {
        PublicManageLogic.IM_manualCreateGroup(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // Paired with dismissPd in onFinish so the progress dialog covers the whole
                // request.
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // Screens listening for this action can react to the new group; the activity then
                // closes back to its caller.
                sendBroadcast(new Intent("BROADCAST_CREATE_GROUP_SUCCESS"));
                ToastUtil.showMessage("创建群聊成功");
                finish();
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
     * 人工加入群聊
     *
     * @param groupID
     */
    private void IM_manualAddGroup(String groupID) {
        PublicManageLogic.IM_manualAddGroup(groupID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // Same pattern as creation, with its own broadcast action so listeners can tell a
                // join from a create.
                sendBroadcast(new Intent("BROADCAST_JOIN_GROUP_SUCCESS"));
                ToastUtil.showMessage("加入群聊成功");
                finish();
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the ll_back click through
        // ChooseCarActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
