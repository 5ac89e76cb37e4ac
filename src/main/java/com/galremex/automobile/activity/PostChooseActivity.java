/*
 * Fetches the user's posts into a PostAdapter and checks the one whose ID matches the post stored
 * in PreferencesHelper. A tap on that post closes the screen; a tap on any other asks the server
 * to switch. The adapter is created and attached in initData before the request starts, and
 * initListener registers the row handler on it, so initListener must run after initData. Both
 * requests show a progress dialog from onStart to onFinish and only show a toast on failure.
 */
package com.galremex.automobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.PostAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Post;
import com.galremex.automobile.model.apimodel.APIM_PostList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换岗位: lists the user's posts with the current one checked. Picking another post sets it on
 * the server and sends BROADCAST_CHANGE_POST_SUCCESS, on which the home screen logs in again.
 */
public class PostChooseActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PostAdapter postAdapter;
    /**
     * Initial, empty data for the adapter; results are passed in later with setData.
     */
    private List<M_Post> postList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_post_choose);
    }

    @Override
    public void initData() {
        // Attached before my_post_list so the reply has an adapter to fill.
        postAdapter = new PostAdapter(mContext, postList);
        listView.setAdapter(postAdapter);

        my_post_list();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("切换岗位");
    }

    @Override
    public void initListener() {
        postAdapter.setItemRootClickListener(new PostAdapter.ItemRootClickListener() {
            @Override
            public void onItemClick(M_Post m_post, int position) {
                // The post in use needs no request.
                if (m_post.getPostID() != null && m_post.getPostID().equals(currentPostID())) {
                    finish();
                    return;
                }
                set_my_post(m_post);
            }
        });
    }

    private String currentPostID() {
        // Read from the stored user info on each call, so it reflects whatever that store holds at
        // the time.
        return PreferencesHelper.userManager().getUserInfo().getPostID();
    }

    /**
     * 我的岗位
     */
    private void my_post_list() {
        PublicManageLogic.my_post_list(mContext, PreferencesHelper.userManager().getUserID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                List<M_Post> list = ((APIM_PostList) result).getPostList();
                // A null or empty list hides the list and shows the no-data text, and no post is
                // checked.
                if (list == null || list.isEmpty()) {
                    listView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                postAdapter.setData(list);

                String postID = currentPostID();
                // The first post whose ID equals the stored one is checked, and a blank stored ID
                // checks none. For example, stored ID "3" with posts 1, 3 and 5 checks the second
                // row.
                for (M_Post post : list) {
                    if (!StringUtils.isBlank(postID) && postID.equals(post.getPostID())) {
                        postAdapter.setSelectData(post);
                        break;
                    }
                }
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
     * 设置当前岗位
     */
    private void set_my_post(final M_Post post) {
        PublicManageLogic.set_my_post(mContext, PreferencesHelper.userManager().getUserID(), post.getPostID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The check moves only after the server accepts. On failure the old post stays
                // checked and the screen stays open.
                postAdapter.setSelectData(post);
                ToastUtil.showMessage("切换岗位成功");
                sendBroadcast(new Intent("BROADCAST_CHANGE_POST_SUCCESS"));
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

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
