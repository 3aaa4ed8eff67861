/*
 * Runs profile, security and settings screens of the app against the local server, one scenario
 * per test. Helpers register fresh accounts, sign them in and read a user back from the server, so
 * assertions check what was stored, not the app's cached user. The helpers read SMS codes from the
 * server's outbox and find popups, dialogs and labelled views to click. All tests share the
 * application singleton's signed-in user. The @After hook waits for outstanding app calls, so
 * their answers are handled while that user is still set.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import net.solroto.cameralibrary.CameraUtils;
import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.fragment.TabFiveFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.AliyunUploadUtils;
import net.solroto.clickcat.utils.DownloadAppService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Profile, security and settings jobs (issue 5) against the server in stubs/server. Every job that
 * changes an account registers a fresh one; SMS codes are read from the server's SMS outbox, since
 * there is no phone to receive them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Starting password of every account made by register(). Tests that change it sign in with the
     * new one afterwards.
     */
    private static final String PWD = "secret123";

    /** A fresh account through the server's send-code and register calls; returns its phone. */
    private static String register() {
        // Jobs.register answers with a JSON object, and only its "phone" field is used to sign in
        // later.
        return Jobs.register(PWD).getString("phone");
    }

    private static MainActivity signIn(String phone, String pwd) {
        // The cast fails with ClassCastException if signing in opens anything other than
        // MainActivity.
        return (MainActivity) Jobs.open(Jobs.signIn(phone, pwd));
    }

    private static User server(String id) {
        // Reads the user as the server stores it, bypassing MyApplication's cached user, so a
        // value only changed locally does not pass.
        return (User) Jobs.call(a -> NetUtils.getInstance().getLandlordDetail(id, a, User.class)).model.getModel();
    }

    /** Taps the get-code view and returns the code the server sent to the phone, which its answer to the app leaves out. */
    private static String sms(View getCode, String phone) {
        // Clears earlier entries, so only log lines written after this tap are scanned.
        ShadowLog.clear();
        getCode.performClick();
        String code = Jobs.sms(phone);
        Jobs.waitForCalls();
        // Checks every network log line for the code in double quotes. For example, if the outbox
        // code is 482913, any logged body containing "482913" fails the test, since the app's
        // answer must not carry the code.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("---LogC-->net")) {
            assertFalse(item.msg, item.msg.contains("\"" + code + "\""));
        }
        return code;
    }

    private static View popup() {
        // The latest popup window the application shadow recorded; its content view is searched by
        // id.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the view in root that shows text. */
    private static boolean clickText(View root, String text) {
        // Searches depth first and clicks the first TextView (buttons included) whose text matches
        // exactly, then idles the looper so the click's posted work runs. It returns false when no
        // view in the tree matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clickInDialog(String text) {
        // Searches the whole decor view of the newest dialog. The assertion message names the text
        // that was not found.
        assertTrue(text, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static void press(AlertDialog dialog) {
        // Idling after the click lets the dialog's handler and anything it posts finish before the
        // test goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TabFiveFragment profileTab(MainActivity home) {
        Jobs.click(home, R.id.tab_four);
        // The fourth tab button shows the fragment tagged "tab3", the profile tab.
        return (TabFiveFragment) home.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    /** The answers to this test's calls land in it, not in the next test (which has no user for them). */
    @After
    public void waitForTheAppsCalls() {
        Jobs.waitForCalls();
    }

    @Test
    public void editProfileShowsOnTheTabAndComesBackAfterANewLogin() throws Exception {
        String phone = register();
        MainActivity home = signIn(phone, PWD);
        final TabFiveFragment tab = profileTab(home);
        tab.getView().findViewById(R.id.sdv_img).performClick();
        // Tapping the avatar on the profile tab is expected to open ModifyInfoActivity as the next
        // started activity.
        ModifyInfoActivity edit = (ModifyInfoActivity) Jobs.open(home);

        Jobs.click(edit, R.id.head_Rl);
        clickInDialog("相机");
        Intent camera = Jobs.started(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo into the file the app asked for
        try (FileOutputStream out = new FileOutputStream(CameraUtils.photoPath)) {
            // A small 40 by 30 JPEG at quality 90 gives the result handler a real image file to
            // read and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has no data intent, so the app has to take the photo from the path it chose,
        // not from extras.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);

        // The nickname ends with the phone from index 7. For 13900000002 it is "猫0002", which
        // keeps nicknames apart across fresh accounts.
        final String[] values = {"猫" + phone.substring(7), "清华大学", "设计师", "喜欢旅行"};
        int[] rows = {R.id.name_Rl, R.id.re_school, R.id.re_work, R.id.re_intro};
        // Each row opens an editor that shares the edt_name and next_tv ids. Finishing after next
        // proves the value was accepted.
        for (int i = 0; i < rows.length; i++) {
            Jobs.click(edit, rows[i]);
            Activity field = Jobs.open(edit);
            Jobs.type(field, R.id.edt_name, values[i]);
            Jobs.click(field, R.id.next_tv);
            assertTrue(field.isFinishing());
        }
        Jobs.click(edit, R.id.sex_Rl);
        Jobs.click(Jobs.open(edit), R.id.lin_woman);
        Jobs.click(edit, R.id.location_Rl);
        // The location row shows an AlertDialog, and pressing its positive button fills
        // location_Tv with a non-empty city.
        press((AlertDialog) ShadowDialog.getLatestDialog());
        String city = Jobs.text(edit, R.id.location_Tv);
        assertFalse(city.isEmpty());

        Jobs.click(edit, R.id.next_tv);
        Jobs.toast("修改成功");
        // Polls because the profile tab updates only after the save call is answered.
        Jobs.waitFor("the new nickname on the profile tab", () -> values[0].equals(Jobs.text(tab.getView(), R.id.nickName)));

        User stored = server(MyApplication.getInstance().mUser.getId());
        // The woman choice picked above is stored on the server as "1".
        assertEquals("1", stored.getSex());
        assertEquals(city, stored.getAddress());
        // The icon must be a URL under the upload root, and it is then fetched with a plain OkHttp
        // call to prove the upload landed.
        assertTrue(stored.getIcon(), stored.getIcon().startsWith(AliyunUploadUtils.ROOT_PATH));
        // the store serves the uploaded photo back
        try (Response photo = new OkHttpClient().newCall(new Request.Builder().url(stored.getIcon()).build()).execute()) {
            assertEquals(200, photo.code());
            assertTrue(photo.body().bytes().length > 0);
        }

        MyApplication.getInstance().logout();
        signIn(phone, PWD);
        // After logout and a new sign-in, a fresh ModifyInfoActivity has only what the new sign-in
        // loaded, so every field proves a round trip through the server.
        ModifyInfoActivity again = Jobs.build(ModifyInfoActivity.class, null);
        assertEquals(values[0], Jobs.text(again, R.id.name_Tv));
        assertEquals(values[1], Jobs.text(again, R.id.text_school));
        assertEquals(values[2], Jobs.text(again, R.id.tv_work));
        assertEquals(values[3], Jobs.text(again, R.id.tv_intro));
        assertEquals("女", Jobs.text(again, R.id.sex_Tv));
        assertEquals(city, Jobs.text(again, R.id.location_Tv));
        assertEquals(stored.getIcon(), MyApplication.getInstance().mUser.getIcon());
    }

    @Test
    public void anEmptyFieldIsRefusedAndAnUnpickedCityOrACancelledPhotoIsNotSaved() {
        String phone = register();
        signIn(phone, PWD);
        ModifyInfoActivity edit = Jobs.build(ModifyInfoActivity.class, null);
        Jobs.click(edit, R.id.re_school);
        Activity school = Jobs.open(edit);
        Jobs.click(school, R.id.next_tv);
        // Submitting an empty school shows a toast, and the editor stays open.
        Jobs.toast("请输入学校");
        assertFalse(school.isFinishing());
        Jobs.click(edit, R.id.head_Rl);
        clickInDialog("相机");
        // A cancelled camera result must leave the icon unchanged, and the server icon below is
        // still empty.
        shadowOf(edit).receiveResult(Jobs.started(edit), Activity.RESULT_CANCELED, null);

        Jobs.click(edit, R.id.next_tv);
        Jobs.toast("修改成功");
        // Reads the user from the server twice; both the address and the icon stay as empty
        // strings, since no city was picked and no photo was kept.
        assertEquals("", server(MyApplication.getInstance().mUser.getId()).getAddress());
        assertEquals("", server(MyApplication.getInstance().mUser.getId()).getIcon());
    }

    @Test
    public void changeTheLoginPasswordThenSignInWithIt() {
        String phone = register();
        signIn(phone, PWD);
        AccountSecurityActivity security = Jobs.build(AccountSecurityActivity.class, null);
        Jobs.click(security, R.id.re_ModifyLoginPwd);
        Activity code = Jobs.open(security);
        String sent = sms(code.findViewById(R.id.tv_getCode), phone);
        // Picks a code that can never match: "222222" when the sent code is "111111", otherwise
        // "111111".
        Jobs.type(code, R.id.edt_code, sent.equals("111111") ? "222222" : "111111");
        Jobs.click(code, R.id.tv_next);
        Jobs.toast("验证码不正确");
        // The same screen accepts the right code after the wrong one was refused.
        Jobs.type(code, R.id.edt_code, sent);
        Jobs.click(code, R.id.tv_next);

        Activity pwd = Jobs.open(code);
        Jobs.type(pwd, R.id.edt_pwd, "newpass1");
        Jobs.type(pwd, R.id.edt_pwdTwo, "newpass2");
        Jobs.click(pwd, R.id.tv_commit);
        // Different passwords in the two fields are refused before anything is sent.
        Jobs.toast("两次密码不一致,请重新输入");
        Jobs.type(pwd, R.id.edt_pwdTwo, "newpass1");
        Jobs.click(pwd, R.id.tv_commit);
        Jobs.toast("密码修改成功");

        MyApplication.getInstance().logout();
        // The old password must now be refused at the login screen, and only the new one signs in.
        LoginActivity old = Jobs.build(LoginActivity.class, null);
        Jobs.type(old, R.id.account_et, phone);
        Jobs.type(old, R.id.pwd_et, PWD);
        Jobs.click(old, R.id.login_btn);
        Jobs.toast("手机号或密码错误");
        signIn(phone, "newpass1");
        assertEquals(phone, MyApplication.getInstance().mUser.getPhone());
    }

    @Test
    public void setThePayPassword() {
        String phone = register();
        signIn(phone, PWD);
        AccountSecurityActivity security = Jobs.build(AccountSecurityActivity.class, null);
        Jobs.click(security, R.id.re_ModifyPayPwd);
        Activity code = Jobs.open(security);
        Jobs.type(code, R.id.edt_code, sms(code.findViewById(R.id.tv_getCode), phone));
        Jobs.click(code, R.id.tv_next);

        Activity pwd = Jobs.open(code);
        Jobs.click(pwd, R.id.tv_commit);
        // Submitting with both fields empty gives the toast asking for the new pay password.
        Jobs.toast("请输入新的支付密码");
        Jobs.type(pwd, R.id.edt_pwd, "135790");
        Jobs.type(pwd, R.id.edt_pwdTwo, "135790");
        Jobs.click(pwd, R.id.tv_commit);
        Jobs.toast("密码修改成功");

        // Asks the server to validate the new pay password for this user. It is the only check
        // that the server stored it.
        Jobs.call(a -> NetUtils.getInstance().validate(MyApplication.getInstance().mUser.getId(), "135790", a, null));
    }

    @Test
    public void changeTheBoundPhoneThenSignInWithTheNewOne() {
        String phone = register();
        signIn(phone, PWD);
        AccountSecurityActivity security = Jobs.build(AccountSecurityActivity.class, null);
        Jobs.click(security, R.id.re_bindingPhone);
        View pop = popup();
        // The popup names the phone by its characters from index 7, the last four digits of an
        // 11-digit number.
        assertEquals("输入手机尾号" + phone.substring(7) + "接收的短信验证码", Jobs.text(pop, R.id.tv_phone));
        String sent = sms(pop.findViewById(R.id.tv_getCode), phone);
        ((TextView) pop.findViewById(R.id.edt_code)).setText(sent.equals("111111") ? "222222" : "111111");
        pop.findViewById(R.id.login_Btn).performClick();
        Jobs.toast("验证码不正确");
        // the right code still counts after the 60 s countdown has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The label change shows the 60 s countdown has run out before the right code is entered.
        assertEquals("重新获取验证码", Jobs.text(pop, R.id.tv_getCode));
        ((TextView) pop.findViewById(R.id.edt_code)).setText(sent);
        pop.findViewById(R.id.login_Btn).performClick();

        // The right code closes the popup and opens the change-phone screen from the security
        // activity.
        Activity change = Jobs.open(security);
        assertEquals("修改新手机号", Jobs.text(change, R.id.title_tv));
        Jobs.type(change, R.id.account_et, phone);
        Jobs.click(change, R.id.tv_getCode);
        // The account's own phone is refused as already registered before any code is sent.
        Jobs.toast("该手机号已注册");
        String newPhone = Jobs.freshPhone();
        Jobs.type(change, R.id.account_et, newPhone);
        Jobs.type(change, R.id.code_edt, sms(change.findViewById(R.id.tv_getCode), newPhone));
        Jobs.type(change, R.id.pwd_et, "newpass9");
        Jobs.type(change, R.id.ensurePwd_et, "newpass9");
        Jobs.click(change, R.id.reset_btn);
        Jobs.toast("更改绑定手机成功！");
        // The app's cached user holds the new phone as soon as the change succeeds.
        assertEquals(newPhone, MyApplication.getInstance().mUser.getPhone());
        // the next code goes to the new phone
        Jobs.click(security, R.id.re_bindingPhone);
        sms(popup().findViewById(R.id.tv_getCode), newPhone);

        MyApplication.getInstance().logout();
        signIn(newPhone, "newpass9");
        assertEquals(newPhone, MyApplication.getInstance().mUser.getPhone());
    }

    @Test
    public void bindAndUnbindQQ() {
        String phone = register();
        signIn(phone, PWD);
        String id = MyApplication.getInstance().mUser.getId();
        String qq = "qq" + phone;
        // The property gives the QQ user id for the bind. The finally block clears it so later
        // tests do not bind the same id.
        System.setProperty("clickcat.sharesdk.QQ.userId", qq);
        try {
            AccountSecurityActivity security = Jobs.build(AccountSecurityActivity.class, null);
            assertEquals("未绑定", Jobs.text(security, R.id.tv_stateQq));
            Jobs.click(security, R.id.re_qq);
            Jobs.toast("绑定成功");
            // The state label switches to the unbind text once the bind succeeds, and the server
            // stores the id.
            assertEquals("解除绑定", Jobs.text(security, R.id.tv_stateQq));
            assertEquals(qq, server(id).getThirdQQ());

            Jobs.click(security, R.id.re_qq);
            // Unbinding needs a confirmation in a popup; after it, the label and the server's
            // stored id go back to unbound and empty.
            popup().findViewById(R.id.login_Btn).performClick();
            Jobs.toast("解除绑定成功");
            assertEquals("未绑定", Jobs.text(security, R.id.tv_stateQq));
            assertEquals("", server(id).getThirdQQ());
        } finally {
            System.clearProperty("clickcat.sharesdk.QQ.userId");
        }
    }

    @Test
    public void notificationSwitchesAreKeptAndTheMasterSwitchStopsPush() {
        signIn(register(), PWD);
        SettingActivity setting = Jobs.build(SettingActivity.class, null);
        Jobs.click(setting, R.id.re_notificationManagement);
        Activity notify = Jobs.open(setting);
        // Turns voice off, then the master switch off. The master switch hides lin_all, stops push
        // and leaves the server's push choice at 2.
        Jobs.click(notify, R.id.checkBox_voice);
        Jobs.click(notify, R.id.checkBox);
        assertEquals(View.GONE, notify.findViewById(R.id.lin_all).getVisibility());
        assertTrue(JPushInterface.isPushStopped(notify));
        assertEquals(2, pushChoice());

        // A new instance reads the kept switches back: master and voice are off and shock is still
        // on.
        Activity again = Jobs.build(NotificationManagementActivity.class, null);
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox_voice)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox_shock)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.lin_all).getVisibility());
        // Turning the master switch on shows the group again, resumes push and sets the server's
        // choice to 1.
        Jobs.click(again, R.id.checkBox);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_all).getVisibility());
        assertFalse(JPushInterface.isPushStopped(again));
        assertEquals(1, pushChoice());
    }

    /** The push choice the server keeps for the signed-in user, once the app's calls are answered. */
    private static int pushChoice() {
        // Waits first, so the app's own update call has reached the server before its value is
        // read.
        Jobs.waitForCalls();
        String id = MyApplication.getInstance().mUser.getId();
        // No model class is passed, so the raw response is parsed, and "accept" is read as an int
        // (fastjson gives 0 when it is absent).
        return JSON.parseObject(Jobs.call(a -> NetUtils.getInstance().getLandlordDetail(id, a, null)).response).getIntValue("accept");
    }

    @Test
    public void theCacheIsClearedOnlyAfterConfirming() throws Exception {
        // an image in the image pipeline's disk cache
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache/photo.cnt");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 300 KiB of zeros, which the settings screen must show as "0.3M".
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = Jobs.build(SettingActivity.class, null);
        assertEquals("0.3M", Jobs.text(setting, R.id.tv_cache));
        Jobs.click(setting, R.id.re_clearCache);
        clickInDialog("取消");
        // The pause leaves time for any clearing started off the main thread before the file is
        // checked, so the cancel case cannot pass only by being too early.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cached.exists());

        Jobs.click(setting, R.id.re_clearCache);
        clickInDialog("清除");
        // Confirming deletes the file, and the size label drops to "0.0M".
        assertFalse(cached.exists());
        assertEquals("0.0M", Jobs.text(setting, R.id.tv_cache));
    }

    @Test
    public void checkTheVersionSaysCurrentOrOffersTheUpdate() {
        SettingActivity setting = Jobs.build(SettingActivity.class, null);
        Jobs.click(setting, R.id.re_verson);
        Activity verson = Jobs.open(setting);
        assertEquals("V1.0", Jobs.text(verson, R.id.tv_verson));
        Jobs.click(verson, R.id.tv_update);
        // With the installed version, the check reports that the app is up to date.
        Jobs.toast("已是最新版本");

        // an older install (as the package manager reports it) is offered the server's version
        shadowOf(verson.getPackageManager()).getInternalMutablePackageInfo(verson.getPackageName()).versionCode = 0;
        Jobs.click(verson, R.id.tv_update);
        // ProgressDialog is a subclass of AlertDialog, so it is excluded to wait past the checking
        // spinner for the real update dialog.
        Jobs.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检查到版本更新", shadowOf(dialog).getMessage().toString());
        press(dialog);
        // Pressing the positive button starts DownloadAppService with the package URL from the
        // server as an extra.
        Intent download = shadowOf(verson).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://api.example:9010/oss/clickcat-1.0.apk", download.getStringExtra(DownloadAppService.SERVICRINTENTURL));
    }

    /** The HTML the page's WebView was given, loaded as it is (not as a data URL). */
    private static String page(Activity activity) {
        final WebView web = (WebView) activity.findViewById(R.id.wv_content);
        // Polls because the page's HTML arrives after a server call, then returns the data passed
        // to loadDataWithBaseURL.
        Jobs.waitFor("the page's text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readTheInfoPages() {
        SettingActivity setting = Jobs.build(SettingActivity.class, null);
        Jobs.click(setting, R.id.re_aboutwe);
        Activity about = Jobs.open(setting);
        assertEquals("关于我们", Jobs.text(about, R.id.title_tv));
        assertTrue(page(about).contains("关于我们"));

        AccountSecurityActivity security = Jobs.build(AccountSecurityActivity.class, null);
        Jobs.started(security); // signed out, it also opens the login screen
        Jobs.click(security, R.id.re_safetyInstructions);
        Activity safety = Jobs.open(security);
        assertTrue(page(safety).contains("安全说明"));
        Jobs.click(safety, R.id.tv_phone);
        Intent dial = Jobs.started(safety);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" plus the number shown in the tapped view.
        assertEquals("tel:" + Jobs.text(safety, R.id.tv_phone), dial.getDataString());

        MainActivity home = Jobs.build(MainActivity.class, null);
        profileTab(home).getView().findViewById(R.id.help_Tv).performClick();
        Activity help = Jobs.open(home);
        final RecyclerView list = (RecyclerView) help.findViewById(R.id.mRecyclerView);
        // Waits until the adapter holds all four help topics from the server.
        Jobs.waitFor("the help topics", () -> list.getAdapter().getItemCount() == 4);
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second topic, whose answer page is checked below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity answer = Jobs.open(help);
        assertEquals("如何取消订单和退款", Jobs.text(answer, R.id.title_tv));
        assertTrue(page(answer).contains("取消"));

        // the policy explanation as the listing page opens it
        Intent policy = new Intent(RuntimeEnvironment.getApplication(), TextExplainActivity.class)
                .putExtra(TextExplainActivity.POLICY, "严格").putExtra("CONTENT_TYPE", 2);
        // The shown text is the POLICY extra, a newline, then the explanation for that policy when
        // CONTENT_TYPE is 2.
        assertEquals("严格\n所有房客都必须发送预定申请。", Jobs.text(Jobs.build(TextExplainActivity.class, policy), R.id.tv_content));
    }

    @Test
    public void inviteFriendsFromTheProfileTab() {
        TabFiveFragment tab = profileTab(Jobs.build(MainActivity.class, null));
        tab.getView().findViewById(R.id.online_select_Tv).performClick();
        popup().findViewById(R.id.share_Wchat).performClick();
        // Sharing to the first target reports that its client is not installed. The popup is
        // opened again for a second target, which reports success.
        Jobs.toast("请先安装微信客户端");
        tab.getView().findViewById(R.id.online_select_Tv).performClick();
        popup().findViewById(R.id.share_Sina).performClick();
        Jobs.toast("分享成功");
    }
}
