/*
 * Exercises InitializeManageLogic against the fake backend. Each test queues a canned JSON answer
 * under a method name, calls the logic with a Recorder as its callback, and waits until the
 * recorder reports finished. It then checks the form fields the server received, the callback
 * events or the latest toast. The binding test also feeds the recorded result into the static
 * Urls, so its URL assertions hold only after that call.
 */
package com.galremex.automobile.dao;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.apimodel.CommonResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InitializeManageLogicTest extends BackendTestBase {

    @Test
    public void bindingPointsEveryBaseAndH5PageAtTheServerItNames() {
        // The {{server}} placeholders in the canned answer are expected to come back as the fake
        // server's own address, which is why the expected base below is built from server.url().
        server.answer("band_business", "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}");
        Recorder recorder = new Recorder();

        InitializeManageLogic.band_business("B01", "pw", "phone-1", recorder);
        until(recorder::finished);
        assertEquals("B01", server.last("band_business").get("businessID"));
        assertEquals("phone-1", server.last("band_business").get("phoneID"));
        // Urls keeps its addresses in static fields, so initUrl must run before the checks below;
        // every module and H5 address is expected to derive from this result's interfaceUrl and
        // imageUrl.
        Urls.initUrl((CommonResult) recorder.result);

        String base = server.url() + "/ui/";
        for (String url : new String[]{Urls.PublicManage, Urls.RepairManage, Urls.WashManage, Urls.SaleManage,
                Urls.MemberManage, Urls.AppointManage, Urls.OnlineOrderManage, Urls.WorkRemindManage,
                Urls.AdoptManage, Urls.InquiryManage}) {
            // Passing the url as the message makes a failure name the offending address. Each
            // module address must sit under interfaceUrl plus /ui/ and end in .asmx/.
            assertTrue(url, url.startsWith(base) && url.endsWith(".asmx/"));
        }
        for (String page : new String[]{Urls.WORK_CALENDAR, Urls.ADDRESS_LIST, Urls.SIGN, Urls.ABOUT_US,
                Urls.CONTACT_US, Urls.SECRET, Urls.TABLE}) {
            assertTrue(page, page.startsWith(server.url() + "/erp/merchant/"));
        }
    }

    @Test
    public void aRefusedBindingOnlyShowsTheServersText() {
        server.answer("band_business", "{\"status\":0,\"info\":\"关联密码错误\"}");
        Recorder recorder = new Recorder();

        InitializeManageLogic.band_business("B01", "bad", "phone-1", recorder);
        until(recorder::finished);

        // With status 0 the binding is not handed on: there is no succeed event between start and
        // finish, and the server's info text becomes the toast.
        assertEquals(Arrays.asList("start", "finish"), recorder.events);
        assertEquals("关联密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bandInfoHandsBothBoundAndUnboundToTheCaller() {
        server.answer("get_bandInfo_byPhoneID", "{\"status\":0}");
        Recorder recorder = new Recorder();

        InitializeManageLogic.get_bandInfo_byPhoneID("phone-1", recorder);
        until(recorder::finished);

        // Unlike binding, this call still hands a status 0 answer to the caller as its parsed
        // result.
        assertEquals(0, ((CommonResult) recorder.result).getStatus());
    }
}
