/*
 * Covers the first screens. The launcher sends an unbound device to merchant binding and a bound
 * one to login; binding leads to login, login opens Home, and unbinding returns to binding. Each
 * test scripts the server's answers first, then drives the screens and checks the toasts, the next
 * started screen, the fields the server received and the stored settings.
 */
package com.galremex.automobile.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndAccountTest extends BackendTestBase {

    /**
     * A bound-device answer whose addresses point back at the test server.
     */
    private static final String BOUND = "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}";

    private void launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
    }

    private LoginActivity openLogin() {
        server.answer("get_bandInfo_byPhoneID", BOUND);
        launch();
        return follow(LoginActivity.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void startOpensLoginWhenBoundAndMerchantBindingWhenNot() {
        server.answer("get_bandInfo_byPhoneID", "{\"status\":0}");
        launch();
        // A status 0 answer leads to merchant binding.
        follow(MerchantConnectActivity.class);

        // A second launch in the same test works because follow took the first intent off the
        // queue.
        openLogin();
        // The public-manage address is built from interfaceUrl, with {{server}} replaced by the
        // server's url.
        assertEquals(server.url() + "/ui/BPO_PublicManage.asmx/", Urls.PublicManage);
    }

    @Test
    public void bindingAMerchantFetchesItsNameThenBindsAndOpensLogin() {
        server.answer("get_bandInfo_byPhoneID", "{\"status\":0}");
        launch();
        MerchantConnectActivity screen = follow(MerchantConnectActivity.class);

        EditText id = screen.findViewById(R.id.et_name);
        id.setText("B01");
        // The listener is called directly because setText moves no focus; losing focus is what
        // sends the merchant-name lookup.
        id.getOnFocusChangeListener().onFocusChange(id, false);
        server.answer("get_buseineeName_byID", "{\"status\":1,\"buseineeName\":\"示例汽车服务中心\"}");
        until(() -> "示例汽车服务中心".equals(((TextView) screen.findViewById(R.id.et_merchant_name)).getText().toString()));

        click(screen, R.id.tv_login);
        assertEquals("请输入关联密码", ShadowToast.getTextOfLatestToast());
        // Without a password, no binding request is sent at all.
        assertNull(server.last("band_business"));

        server.answer("band_business", BOUND);
        type(screen, R.id.et_pwd, "pw");
        click(screen, R.id.tv_login);
        follow(LoginActivity.class);
        // The typed id and password go out as businessID and businessPassWord.
        assertEquals("B01", server.last("band_business").get("businessID"));
        assertEquals("pw", server.last("band_business").get("businessPassWord"));
        assertTrue(Urls.RepairManage.startsWith(server.url()));
    }

    @Test
    public void loginChecksFieldsRemembersThePasswordSetsTheStationAndOpensHome() {
        LoginActivity screen = openLogin();

        // With both fields empty, the user name is asked for first and the password after it.
        click(screen, R.id.tv_login);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_name, "zhang");
        click(screen, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        server.answer("Index_Login", "{\"status\":1,\"userInfo\":{\"userID\":\"U7\"}}");
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":{\"userID\":\"U7\",\"postClass\":\"技师\"}}");
        server.answer("complete_member_message", "{\"status\":1}");
        type(screen, R.id.et_pwd, "secret");
        ((CheckBox) screen.findViewById(R.id.cb_remember)).setChecked(true);
        click(screen, R.id.tv_login);

        // The intent is read rather than followed, so its extras can be checked without opening
        // Home.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("INTENT_FROM_LOGIN", false));
        // The userID from the login answer is sent on as serviceUserID.
        assertEquals("U7", server.last("service_user_info").get("serviceUserID"));
        assertEquals(Constants.STATION_NAME.TECHNICIAN, AppApplication.instance().StationType);
        assertEquals("U7", PreferencesHelper.userManager().getUserID());
        // Checking remember stores both the flag and the password in the settings.
        assertTrue(PreferencesHelper.getSettingBoolean("USER_PWD_REMEMBER"));
        assertEquals("secret", PreferencesHelper.getSettingString("USER_PWD"));
    }

    @Test
    public void unbindingFromLoginReturnsToMerchantBinding() {
        LoginActivity screen = openLogin();
        server.answer("remove_band_business", "{\"status\":1}");

        click(screen, R.id.tv_again);
        // latestDialog skips the loading dialog, so this is the unbind confirmation.
        latestDialog().findViewById(R.id.tv_yes).performClick();

        follow(MerchantConnectActivity.class);
        // Unbinding sends the same phone id that the launcher's lookup sent.
        assertEquals(server.last("get_bandInfo_byPhoneID").get("phoneID"), server.last("remove_band_business").get("phoneID"));
    }
}
