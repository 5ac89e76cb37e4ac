// Stand-in for the push SDK: result callback of the old tag/alias calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
