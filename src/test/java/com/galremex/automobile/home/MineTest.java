/*
 * Drives the signed-in user's own screens against the test server from SignedInScreens: first the
 * Mine header and its entry rows, then the profile page and its field editor. Profile tests open
 * Mine from home and follow the header tap into MyInfoActivity. Edits go through edit(), which
 * types, saves and replays a finished editor's result into the profile. Requests are checked per
 * endpoint through count() and last(). Answers are queued with server.answer() before the action
 * that sends them.
 */
package com.galremex.automobile.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.mine.ExamineRecordActivity;
import com.galremex.automobile.activity.mine.GeneralInspectionApplicationActivity;
import com.galremex.automobile.activity.mine.InfoEditActivity;
import com.galremex.automobile.activity.mine.MineActivity;
import com.galremex.automobile.activity.mine.MyInfoActivity;
import com.galremex.automobile.activity.mine.SetActivity;
import com.galremex.automobile.activity.remind.SpecificCustomerActivity;
import com.galremex.automobile.activity.remind.WorkRemindActivity;
import com.galremex.automobile.activity.representative.AllCustomerActivity;
import com.galremex.automobile.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends SignedInScreens {

    /**
     * User-info answer for use after a save: its userName differs from the signed-in one, so the
     * refresh can be seen on home, on the profile and in the stored user alike.
     */
    private static final String RENAMED = "{\"status\":1,\"userInfo\":{\"userID\":\"U1\",\"userName\":\"张三丰\","
            + "\"postClass\":\"接待\",\"postID\":\"P1\",\"organizeOID\":\"O1\",\"stationName\":\"前台\","
            + "\"userNumber\":\"007\",\"telephone\":\"13800000000\",\"sex\":0,\"introductionNote\":\"二十年经验\"}}";

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheUserAndOpensItsEntries() {
        HomeActivity home = signIn();
        MineActivity mine = openMine(home);
        // The header is filled from user-info answers, so the test waits for two such requests and
        // idles until their results reach the views.
        until(() -> count("service_user_info") >= 2);
        idle();
        assertEquals("张三  前台", text(mine, R.id.tv_name));
        assertEquals("工号: 007", text(mine, R.id.tv_user_number));

        started(MyInfoActivity.class, mine, R.id.ll_my_head);
        started(SetActivity.class, mine, R.id.ll_right);
        started(AllCustomerActivity.class, mine, R.id.rl_customer);
        started(SpecificCustomerActivity.class, mine, R.id.rl_specific_customer);
        started(WorkRemindActivity.class, mine, R.id.rl_work_remind);
        started(ExamineRecordActivity.class, mine, R.id.rl_examine);
        started(GeneralInspectionApplicationActivity.class, mine, R.id.rl_inspection);
        // The address book row opens an H5 page whose address joins the server root with user ID
        // U1 and organize OID O1 as query parameters.
        Intent addresses = started(H5Activity.class, mine, R.id.rl_addresslist);
        assertEquals(server.url() + "/erp/merchant/addressList.html?type=0&serviceUserID=U1&organizeOID=O1",
                addresses.getStringExtra(H5Activity.INTENT_URL));

        click(mine, R.id.ll_back);
        assertTrue(mine.isFinishing());
        assertFalse(home.isFinishing());
    }

    private MyInfoActivity openProfile(HomeActivity home) {
        MineActivity mine = openMine(home);
        click(mine, R.id.ll_my_head);
        return follow(MyInfoActivity.class);
    }

    /** Opens the editor from the given row, types the text and saves; hands the result back. */
    private InfoEditActivity edit(MyInfoActivity profile, int row, String typed) {
        Intent request = started(InfoEditActivity.class, profile, row);
        InfoEditActivity editor = open(InfoEditActivity.class, request);
        ((EditText) editor.findViewById(R.id.et_content)).setText(typed);
        click(editor, R.id.tv_right);
        // A rejected save leaves the editor open, so no result is delivered and the caller gets
        // back the still-open editor, as the blank-name case checks.
        if (editor.isFinishing()) {
            // Robolectric does not pass results between separately built activities, so the
            // editor's result code and data are replayed into the profile, and idle() lets its
            // follow-up requests go out.
            shadowOf(profile).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            idle();
        }
        return editor;
    }

    @Test
    public void profileShowsTheUserAndSendsEachEdit() {
        HomeActivity home = signIn();
        MyInfoActivity profile = openProfile(home);
        assertEquals("张三", text(profile, R.id.tv_name));
        assertEquals("13800000000", text(profile, R.id.tv_phone));
        assertEquals("前台", text(profile, R.id.tv_job));
        assertEquals("007", text(profile, R.id.tv_number));
        assertTrue(((RadioButton) profile.findViewById(R.id.rb_male)).isChecked());

        // The editor starts from the current text.
        Intent request = started(InfoEditActivity.class, profile, R.id.rl_introduce);
        assertEquals("introductionNote", request.getStringExtra("edit_type"));
        assertEquals("十年经验", request.getStringExtra("edit_value"));
        InfoEditActivity editor = open(InfoEditActivity.class, request);
        assertEquals("十年经验", text(editor, R.id.et_content));
        assertEquals("个人简介", text(editor, R.id.lh_tv_title));

        // Both answers are queued first, since saving sends the edit and then a fresh user-info
        // fetch.
        server.answer("service_user_edit", "{\"status\":1}");
        server.answer("service_user_info", RENAMED);
        edit(profile, R.id.rl_introduce, "二十年经验");
        until(() -> server.last("service_user_edit") != null);
        // The edit request carries the whole profile, so unchanged fields such as honorNote and
        // userName go along with the new note.
        assertEquals("二十年经验", server.last("service_user_edit").get("introductionNote"));
        assertEquals("优秀员工", server.last("service_user_edit").get("honorNote"));
        assertEquals("张三", server.last("service_user_edit").get("userName"));
        assertEquals("U1", server.last("service_user_edit").get("serviceUserID"));

        // The saved profile is fetched again and every screen showing the user is updated.
        until(() -> "张三丰 前台".equals(text(home, R.id.tv_name)));
        assertEquals("张三丰", text(profile, R.id.tv_name));
        assertEquals("张三丰", PreferencesHelper.userManager().getUserInfo().getUserName());

        // Counting first makes the wait below look for a new request instead of matching the
        // earlier one; tapping female then sends sex "1".
        int edits = count("service_user_edit");
        profile.findViewById(R.id.rb_female).performClick();
        until(() -> count("service_user_edit") > edits);
        assertEquals("1", server.last("service_user_edit").get("sex"));
    }

    @Test
    public void nameEditNeedsANameAndUnchangedTextSendsNothing() {
        HomeActivity home = signIn();
        MyInfoActivity profile = openProfile(home);

        // A lone space counts as no name: a toast appears and the editor stays open.
        InfoEditActivity editor = edit(profile, R.id.rl_name, " ");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // The honor row gets the text it already holds, so no request is sent; the single edit
        // counted below is the name one.
        edit(profile, R.id.rl_honor, "优秀员工");
        server.answer("service_user_edit", "{\"status\":0,\"info\":\"姓名已存在\"}");
        edit(profile, R.id.rl_name, "李四");
        until(() -> "姓名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("service_user_edit"));
        assertEquals("李四", server.last("service_user_edit").get("userName"));
    }
}
