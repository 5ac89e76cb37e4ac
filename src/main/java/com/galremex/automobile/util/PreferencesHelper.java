/*
 * Wraps one private SharedPreferences file holding typed settings, the logged-in user and
 * JSON-encoded lists. Every accessor fetches the file again through AppApplication.getContext(),
 * so the application context must exist before any call. Writes use apply(), which updates the
 * in-memory values at once and saves to disk later. Lists and the user record go through JsonUtil,
 * so missing or unreadable entries come back as an empty list or null. UserManager keeps no state
 * of its own; its keys sit here beside the settings keys.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.model.M_UserInfo;
import com.galremex.automobile.model.PartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences存取：设置项（记住密码、权限、提示音……）、登录用户信息、报价选中的配件列表。
 */
public class PreferencesHelper {

    private static final String PREFS_NAME = "automobile_settings";

    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_USER_INFO = "USER_INFO";
    private static final String KEY_CHANGED_ORG_ID = "CHANGED_ORG_ID";
    private static final String KEY_CHANGED_ORG_NAME = "CHANGED_ORG_NAME";

    /**
     * One shared UserManager; it has no fields, so sharing it carries no state between callers.
     */
    private static final UserManager USER_MANAGER = new UserManager();

    private static SharedPreferences prefs() {
        return AppApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setSettingString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回空串
     */
    public static String getSettingString(String key) {
        // Because of the "" default, a missing key and a blank saved value look the same to
        // callers that use StringUtil.isBlank.
        return prefs().getString(key, "");
    }

    public static void setSettingBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回 false
     */
    public static boolean getSettingBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setSettingInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * 没有保存过时返回 0
     */
    public static int getSettingInt(String key) {
        // Uses 0 as the fallback; call the two-argument form when 0 is a meaningful stored value.
        return getSettingInt(key, 0);
    }

    public static int getSettingInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * 删除一个键
     */
    public static void clearData(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * 列表以JSON保存
     */
    public static <T> void setDataList(String key, List<T> list) {
        if (list == null) {
            // A null list removes the key, so getPartBeanList later returns an empty list. An
            // empty list is stored as "[]" and reads back the same way.
            clearData(key);
            return;
        }
        prefs().edit().putString(key, JsonUtil.objectToJson(list)).apply();
    }

    /**
     * 读取setDataList保存的配件列表；没有时返回空列表
     */
    public static List<PartBean> getPartBeanList(String key) {
        List<PartBean> list = JsonUtil.jsonToObjectList(prefs().getString(key, ""), PartBean.class);
        // jsonToObjectList gives null both for a missing key (read as the blank "") and for broken
        // JSON; either way a new empty list is returned, so callers can iterate without a check.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 登录用户的存取
     */
    public static UserManager userManager() {
        return USER_MANAGER;
    }

    /**
     * Each method maps to one preference key, so reads always reflect the last save made in this
     * process.
     */
    public static class UserManager {

        public void saveUserID(String userID) {
            setSettingString(KEY_USER_ID, userID);
        }

        /**
         * 未登录时为空串
         */
        public String getUserID() {
            return getSettingString(KEY_USER_ID);
        }

        /**
         * 保存登录用户信息；null 清除
         */
        public void saveUserInfo(M_UserInfo userInfo) {
            if (userInfo == null) {
                // Removing the key makes getUserInfo read "" and return null, the same as when
                // nobody has logged in.
                clearData(KEY_USER_INFO);
            } else {
                setSettingString(KEY_USER_INFO, JsonUtil.objectToJson(userInfo));
            }
        }

        /**
         * 未登录时为 null
         */
        public M_UserInfo getUserInfo() {
            // A missing key and JSON that no longer fits M_UserInfo both give null here, since
            // jsonToObject returns null in either case.
            return JsonUtil.jsonToObject(getSettingString(KEY_USER_INFO), M_UserInfo.class);
        }

        /**
         * 子页面切换后的组织ID；空串表示没有切换，用登录用户自己的组织
         */
        public void saveChangedOrgID(String organizeID) {
            setSettingString(KEY_CHANGED_ORG_ID, organizeID);
        }

        public String getChangedOrgID() {
            return getSettingString(KEY_CHANGED_ORG_ID);
        }

        public void saveChangedOrgName(String organizeName) {
            setSettingString(KEY_CHANGED_ORG_NAME, organizeName);
        }
    }
}
