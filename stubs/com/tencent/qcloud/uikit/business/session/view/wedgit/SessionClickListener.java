// Stand-in for the IM UI kit: click on a conversation of the session list.
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

public interface SessionClickListener {

    void onSessionClick(SessionInfo info);
}
