/*
 * Checks PublicManageLogic.index_login over the fake backend after @Before binds Urls to a fixed
 * interface and image address, so request URLs can be built. The tests cover how the response
 * status picks the callback path. Status 1 and 0 reach the caller parsed. Any other status only
 * toasts its info, and a call the server cannot answer ends as a failure.
 */
package com.galremex.automobile.dao;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.apimodel.APIM_UserInfo;
import com.galremex.automobile.model.apimodel.CommonResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PublicManageLogicTest extends BackendTestBase {

    @Before
    public void bind() {
        CommonResult band = new CommonResult();
        band.setInterfaceUrl("https://shop.example/UserInterface/");
        band.setImageUrl("https://shop.example");
        // Urls holds static state, so binding again before every test keeps the tests independent
        // of the order they run in.
        Urls.initUrl(band);
    }

    @Test
    public void loginSendsTheFormAndHandsStatusOneToTheCallerParsed() {
        server.answer("Index_Login", "{\"status\":1,\"info\":\"ok\",\"userInfo\":{\"userID\":\"U7\"}}");
        Recorder recorder = new Recorder();

        PublicManageLogic.index_login("zhang", "secret", recorder);
        until(recorder::finished);

        assertEquals("zhang", server.last("Index_Login").get("userName"));
        assertEquals("secret", server.last("Index_Login").get("pwd"));
        // The order matters: the parsed result is delivered by succeed, between start and finish.
        assertEquals(Arrays.asList("start", "succeed", "finish"), recorder.events);
        assertEquals("U7", ((APIM_UserInfo) recorder.result).getUserInfo().getUserID());
    }

    @Test
    public void loginHandsStatusZeroOnAndOnlyToastsOtherStatuses() {
        server.answer("Index_Login", "{\"status\":0,\"info\":\"密码错误\"}");
        Recorder zero = new Recorder();
        PublicManageLogic.index_login("zhang", "bad", zero);
        until(zero::finished);
        assertEquals(0, ((APIM_UserInfo) zero.result).getStatus());

        server.answer("Index_Login", "{\"status\":2,\"info\":\"账号已停用\"}");
        Recorder other = new Recorder();
        PublicManageLogic.index_login("zhang", "bad", other);
        until(other::finished);
        assertEquals(Arrays.asList("start", "finish"), other.events);
        // Without a succeed event the recorder never receives a result, so it stays null while the
        // info still reaches the toast.
        assertNull(other.result);
        assertEquals("账号已停用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorReachesTheCallerAsFailure() {
        // No answer is queued for Index_Login in this test, and the expected events show the call
        // reported as failed before finishing.
        Recorder recorder = new Recorder();
        PublicManageLogic.index_login("zhang", "secret", recorder);
        until(recorder::finished);
        assertEquals(Arrays.asList("start", "failed", "finish"), recorder.events);
    }
}
