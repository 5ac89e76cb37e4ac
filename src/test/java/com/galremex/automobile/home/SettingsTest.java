/*
 * Checks the settings screen reached from home: the notification sound switch, three information
 * pages opened in WebViewActivity, the change-password form and logging out. page() taps one entry
 * and checks the address it passes, then checks that the opened page shows the title and loads
 * that address. Password tests fill the form through type() and queue user_password_edit answers
 * to drive the error and success paths.
 */
package com.galremex.automobile.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.LoginActivity;
import com.galremex.automobile.activity.mine.ChangePwdActivity;
import com.galremex.automobile.activity.mine.SetActivity;
import com.galremex.automobile.app.WebViewActivity;
import com.galremex.automobile.util.PreferencesHelper;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends SignedInScreens {

    private WebViewActivity page(SetActivity settings, int entry, String title, String address) {
        // the entry takes room on the screen, so it can be seen and tapped
        assertTrue(settings.findViewById(entry).getHeight() > 0);
        Intent intent = started(WebViewActivity.class, settings, entry);
        // Each page address is the server root plus /erp/merchant/ and the page's file name.
        assertEquals(server.url() + "/erp/merchant/" + address, intent.getStringExtra(WebViewActivity.INTENT_URL));
        WebViewActivity page = open(WebViewActivity.class, intent);
        assertEquals(title, ((TextView) page.findViewById(R.id.lh_tv_title)).getText().toString());
        assertEquals(server.url() + "/erp/merchant/" + address,
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        return page;
    }

    @Test
    public void soundSwitchAndInformationPages() {
        SetActivity settings = openSettings(signIn());
        Switch sound = settings.findViewById(R.id.switcher);
        // The sound switch starts checked for a freshly signed-in user.
        assertTrue(sound.isChecked());

        sound.setChecked(false);
        // The stored value is inverted from the switch: off saves NOTIFY_RING as 1 and on saves 0,
        // and a fresh settings screen reads the saved state back.
        assertEquals(1, PreferencesHelper.getSettingInt("NOTIFY_RING"));
        SetActivity again = openSettings(signIn());
        assertFalse(((Switch) again.findViewById(R.id.switcher)).isChecked());
        ((Switch) again.findViewById(R.id.switcher)).setChecked(true);
        assertEquals(0, PreferencesHelper.getSettingInt("NOTIFY_RING"));

        page(settings, R.id.ll_about, "关于我们", "aboutUs.html");
        page(settings, R.id.ll_contact, "联系我们", "contactUs.html");
        page(settings, R.id.ll_secret, "隐私保护说明", "secret.html");
    }

    /**
     * Fills all three fields before tapping confirm, so each call replaces whatever the last one
     * typed.
     */
    private static void type(ChangePwdActivity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText(confirm);
        click(screen, R.id.tv_confirm);
    }

    @Test
    public void changingThePasswordChecksTheFieldsAndKeepsTheNewOne() {
        SetActivity settings = openSettings(signIn());
        ChangePwdActivity screen = open(ChangePwdActivity.class, started(ChangePwdActivity.class, settings, R.id.ll_change_pwd));

        // Fields are checked in order: old password first, then the new one, then that both new
        // entries match; none of these failures reaches the server.
        type(screen, "", "new1", "new1");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(screen, "secret", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(screen, "secret", "new1", "new2");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("user_password_edit"));

        server.answer("user_password_edit", "{\"status\":0,\"info\":\"原密码错误\"}");
        // A server refusal shows its info text, keeps the screen open and leaves the stored
        // password at secret.
        type(screen, "wrong", "new1", "new1");
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("secret", PreferencesHelper.getSettingString("USER_PWD"));

        server.answer("user_password_edit", "{\"status\":1}");
        type(screen, "secret", "new1", "new1");
        // Success finishes the screen, sends the old and new passwords with the user ID, and
        // replaces the stored password with the new one.
        until(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret", server.last("user_password_edit").get("pwdOld"));
        assertEquals("new1", server.last("user_password_edit").get("pwdNew"));
        assertEquals("U1", server.last("user_password_edit").get("serviceUserID"));
        assertEquals("new1", PreferencesHelper.getSettingString("USER_PWD"));
    }

    @Test
    public void logOutAfterConfirmingReturnsToLogin() {
        HomeActivity home = signIn();
        SetActivity settings = openSettings(home);

        click(settings, R.id.tv_quit);
        assertEquals("确认退出？", ((TextView) latestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // Only the dialog's yes button carries out the log out.
        latestDialog().findViewById(R.id.tv_yes).performClick();
        idle();

        // Logging out opens login and finishes both home and settings. It also clears the stored
        // user ID, user info and alias flag, and leaves the IM SDK with no login user.
        started(LoginActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals("", PreferencesHelper.userManager().getUserID());
        assertNull(PreferencesHelper.userManager().getUserInfo());
        assertFalse(PreferencesHelper.getSettingBoolean("USER_ALIAS"));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
