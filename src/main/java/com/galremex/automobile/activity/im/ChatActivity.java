/*
 * Hosts the group chat screen: startGroupChat puts a group id, and optionally a path, into the
 * launch intent, and initData passes that intent's extras unchanged as arguments to a new
 * GroupChatFragment placed in the empty_view container. When the activity finishes while that
 * fragment is held, the shared group chat manager destroys its group chat before the normal finish
 * runs.
 */
package com.galremex.automobile.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.im.GroupChatFragment;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity {
    /**
     * Set in initData; finish checks its type to decide whether the group chat manager must be
     * torn down.
     */
    BaseFragment mCurrentFragment = null; // 当前显示的fragment

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // 群聊界面
        mCurrentFragment = new GroupChatFragment();

        if (mCurrentFragment != null) {
            mCurrentFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // at the cost of the transaction possibly not being restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mCurrentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {

    }

    /**
     * 进入c2c聊天界面
     *
     * @param context
     */
    public static void startC2CChat(Context context, String id) {

    }

    /**
     * 进入群聊界面
     *
     * @param context
     */
    public static void startGroupChat(Context context, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("INTENT_GROUP_ID", id);
        context.startActivity(intent);
    }

    /**
     * 进入群聊界面，并传入路径
     *
     * @param context
     */
    public static void startGroupChat(Context context, String id, String path) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("INTENT_GROUP_ID", id);
        intent.putExtra("INTENT_PATH", path);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void finish() {
        if (mCurrentFragment instanceof GroupChatFragment) {
            // Runs before super.finish(); a null fragment or one of another type skips the
            // teardown.
            GroupChatManager.getInstance().destroyGroupChat();
        }

        super.finish();
    }

}
