/*
 * Drives the account screens under Robolectric through complete journeys against a server:
 * register, log in, third-party sign-in, password reset and logout. Each test builds a screen with
 * Jobs.build, types and taps through it, and builds the next screen from the Intent that
 * Jobs.started reports for the previous one. The tests check the user held in MyApplication, the
 * toasts, and the text on screen. Two @After hooks run after every test: one clears the
 * third-party sign-in properties and one waits for pending calls. The helpers home and signIn
 * check that a screen opened MainActivity, then build that home screen.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Account jobs (issue 4) against the server in stubs/server: register, log in, third-party
 * sign-in, reset the password, log out. Accounts that change are fresh ones; the seed guest is
 * only signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * System properties last for the whole JVM, so without this a third-party identity set by one
     * test would carry into later tests that press the same sign-in buttons.
     */
    @After
    public void forgetThirdPartyAccounts() {
        System.clearProperty("clickcat.sharesdk.QQ.userId");
        System.clearProperty("clickcat.sharesdk.QQ.userName");
        System.clearProperty("clickcat.sharesdk.Wechat.userId");
    }

    /** The answers to this test's calls land in it, not in the next test (which has no user for them). */
    @After
    public void waitForTheAppsCalls() {
        Jobs.waitForCalls();
    }

    @Test
    public void registerWithPhoneAndCodeOpensTheGuestHomeSignedIn() {
        // A fixed number would get the already-registered refusal once it had been registered, as
        // registerStepsShowWhatIsMissingOrWrong shows for the seed number, so each run takes a new
        // one from Jobs.freshPhone.
        String phone = Jobs.freshPhone();
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.register_btn);
        RegisterActivity register = Jobs.build(RegisterActivity.class, Jobs.started(login));
        Jobs.type(register, R.id.account_et, phone);
        Jobs.click(register, R.id.next_tv);
        RegisterNextActivity next = Jobs.build(RegisterNextActivity.class, Jobs.started(register));
        Jobs.click(next, R.id.tv_agreement);
        // The agreement content reaches the WebView later, so the test waits until Robolectric's
        // shadow records a loadDataWithBaseURL call before it reads the loaded data.
        final WebView agreement = Jobs.build(AgreementActivity.class, Jobs.started(next)).findViewById(R.id.wv_content);
        Jobs.waitFor("the agreement", () -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("协议"));

        // The code is requested before the field is filled, because Jobs.sms(phone) reads the code
        // sent for this phone.
        Jobs.click(next, R.id.tv_getCode);
        Jobs.toast("验证码已发送，请注意查收");
        Jobs.type(next, R.id.code_edt, Jobs.sms(phone));
        Jobs.type(next, R.id.pwd_et, "secret123");
        Jobs.click(next, R.id.login_btn);
        MainActivity home = home(next);
        assertEquals(phone, MyApplication.getInstance().mUser.getPhone());
        Jobs.click(home, R.id.tab_four);
        // The default nickname is a fixed prefix plus the phone's last four digits: for
        // 13900000002, substring(7) gives 0002.
        assertEquals("咔嚓猫用户" + phone.substring(7), Jobs.text(home, R.id.nickName));
    }

    @Test
    public void loginButtonNeedsSixCharactersAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        EditText pwd = login.findViewById(R.id.pwd_et);
        // This is the seed guest's phone. The login button follows the password length: it is
        // disabled at five characters (guest) and enabled at six (guest1).
        Jobs.type(login, R.id.account_et, "13900000002");
        Jobs.type(login, R.id.pwd_et, "guest");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        Jobs.type(login, R.id.pwd_et, "guest1");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        // Each tap of the checkbox switches the field between the visible and hidden password
        // input types, so two taps bring back the hidden one.
        Jobs.click(login, R.id.pwd_checkbox);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        Jobs.click(login, R.id.pwd_checkbox);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        // guest1 is not the seed guest's password, so the server refuses it and no user is stored.
        Jobs.click(login, R.id.login_btn);
        Jobs.toast("手机号或密码错误");
        assertNull(MyApplication.getInstance().mUser);
        // The two clear buttons empty the fields. Joining both texts gives an empty string only
        // when both are empty, and with no password the button is disabled again.
        Jobs.click(login, R.id.pwd_img2);
        Jobs.click(login, R.id.account_img);
        assertEquals("", Jobs.text(login, R.id.pwd_et) + Jobs.text(login, R.id.account_et));
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());

        // With the seed guest's real password, the seeded nickname shows that the existing account
        // signed in, not a new one.
        MainActivity home = signIn(login, "13900000002", "guest123");
        Jobs.click(home, R.id.tab_four);
        assertEquals("旅行者小张", Jobs.text(home, R.id.nickName));
    }

    @Test
    public void unlinkedQqAccountRegistersFromThirdActivityThenSignsInStraightAway() {
        // The third-party id is built from a fresh number so the server has no account linked to
        // it, and the sign-in is routed to ThirdActivity instead of straight to home.
        String qqId = "qq" + Jobs.freshPhone();
        System.setProperty("clickcat.sharesdk.QQ.userId", qqId);
        System.setProperty("clickcat.sharesdk.QQ.userName", "QQ小猫");
        String phone = Jobs.freshPhone();
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.lin_qq);
        ThirdActivity third = Jobs.build(ThirdActivity.class, Jobs.started(login));
        assertEquals("亲爱的qq用户:", Jobs.text(third, R.id.tv_name));
        // Registering from ThirdActivity carries the third-party identity along. The new account
        // ends up linked and takes the third-party nickname, which the two asserts after home
        // check.
        Jobs.click(third, R.id.tv_register);
        RegisterActivity register = Jobs.build(RegisterActivity.class, Jobs.started(third));
        Jobs.type(register, R.id.account_et, phone);
        Jobs.click(register, R.id.next_tv);
        RegisterNextActivity next = Jobs.build(RegisterNextActivity.class, Jobs.started(register));
        Jobs.click(next, R.id.tv_getCode);
        Jobs.type(next, R.id.code_edt, Jobs.sms(phone));
        Jobs.type(next, R.id.pwd_et, "secret123");
        Jobs.click(next, R.id.login_btn);
        home(next);
        assertEquals(qqId, MyApplication.getInstance().mUser.getThirdQQ());
        assertEquals("QQ小猫", MyApplication.getInstance().mUser.getNick());

        // The properties are still set after logout, so the second sign-in, with an id that is now
        // linked, skips ThirdActivity and opens home directly.
        MyApplication.getInstance().logout();
        login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.lin_qq);
        home(login);
        assertEquals(phone, MyApplication.getInstance().mUser.getPhone());
    }

    @Test
    public void unlinkedWechatAccountLinksAnExistingAccount() {
        // Jobs.register creates the account on the server directly, so only the linking goes
        // through the screens.
        String phone = Jobs.register("secret123").getString("phone");
        String wxId = "wx" + Jobs.freshPhone();
        System.setProperty("clickcat.sharesdk.Wechat.userId", wxId);
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.lin_wx);
        ThirdActivity third = Jobs.build(ThirdActivity.class, Jobs.started(login));
        Jobs.click(third, R.id.tv_Relation);
        LoginBindActivity bind = Jobs.build(LoginBindActivity.class, Jobs.started(third));
        assertEquals("关联后.您的微信账号和咔嚓猫账号都可以登录", Jobs.text(bind, R.id.tv_name));
        Jobs.type(bind, R.id.edt_phone, phone);
        // There are three attempts in order: no password, a wrong one (secret124), then the right
        // one. Only the last one links the id and opens home.
        Jobs.click(bind, R.id.tv_login);
        Jobs.toast("请输入密码");
        Jobs.type(bind, R.id.edt_pwd, "secret124");
        Jobs.click(bind, R.id.tv_login);
        Jobs.toast("手机号或密码错误");
        Jobs.type(bind, R.id.edt_pwd, "secret123");
        Jobs.click(bind, R.id.tv_login);
        home(bind);
        assertEquals(phone, MyApplication.getInstance().mUser.getPhone());
        assertEquals(wxId, MyApplication.getInstance().mUser.getThirdWX());
    }

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() {
        // The account is created with oldpass1, so the final sign-in can succeed only if the reset
        // changed the password to newpass1.
        String phone = Jobs.register("oldpass1").getString("phone");
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.forget_btn);
        ResetPwdActivity reset = Jobs.build(ResetPwdActivity.class, Jobs.started(login));
        Jobs.type(reset, R.id.account_et, phone);
        Jobs.click(reset, R.id.tv_getCode);
        Jobs.toast("验证码已发送，请注意查收");
        Jobs.type(reset, R.id.code_edt, Jobs.sms(phone));
        Jobs.type(reset, R.id.pwd_et, "newpass1");
        Jobs.type(reset, R.id.ensurePwd_et, "newpass1");
        Jobs.click(reset, R.id.reset_btn);
        Jobs.toast("重置密码成功，请牢记新密码！");
        // A successful reset starts a new login screen and closes the reset screen.
        LoginActivity again = Jobs.build(LoginActivity.class, Jobs.started(reset));
        assertTrue(reset.isFinishing());
        signIn(again, phone, "newpass1");
        assertEquals(phone, MyApplication.getInstance().mUser.getPhone());
    }

    @Test
    public void logOutFromSettingsOpensTheGuestHomeAsAGuest() {
        // Switching mode needs a signed-in user, so the seed guest signs in first. switch_mode
        // opens the landlord home, MainActivityF, and stores the seller value under is_buyers.
        MainActivity home = signIn(Jobs.build(LoginActivity.class, null), "13900000002", "guest123");
        Jobs.click(home, R.id.tab_four);
        Jobs.click(home, R.id.switch_mode);
        MainActivityF landlord = Jobs.build(MainActivityF.class, Jobs.started(home));
        assertEquals("卖家", SPUtils.getStringSP("is_buyers", ""));
        Jobs.click(landlord, R.id.tab_four);
        Jobs.click(landlord, R.id.setting_Tv);
        SettingActivity setting = Jobs.build(SettingActivity.class, Jobs.started(landlord));
        Jobs.click(setting, R.id.tv_loginout);
        // The logout confirmation is a PopupWindow, not a Dialog, so it is fetched as the
        // application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_loginOut).performClick();

        Intent next = Jobs.started(setting);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the landlord and settings screens from the task.
        // is_buyers goes back to the buyer value, so the guest home shows the switch-to-seller
        // label.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(MyApplication.getInstance().mUser);
        assertEquals("买家", SPUtils.getStringSP("is_buyers", ""));
        MainActivity guest = Jobs.build(MainActivity.class, next);
        Jobs.click(guest, R.id.tab_four);
        assertEquals("登录/注册", Jobs.text(guest, R.id.nickName));
        assertEquals("切换至卖家版", Jobs.text(guest, R.id.switch_mode));
    }

    @Test
    public void registerStepsShowWhatIsMissingOrWrong() {
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.register_btn);
        RegisterActivity register = Jobs.build(RegisterActivity.class, Jobs.started(login));
        // A ten-digit number keeps the next button disabled, and the eleven-digit number below
        // enables it.
        Jobs.type(register, R.id.account_et, "1390000000");
        assertFalse(register.findViewById(R.id.next_tv).isEnabled());
        // The seed guest's number is already registered, so the request for a code is refused.
        Jobs.type(register, R.id.account_et, "13900000002");
        Jobs.click(register, R.id.next_tv);
        RegisterNextActivity next = Jobs.build(RegisterNextActivity.class, Jobs.started(register));
        Jobs.click(next, R.id.tv_getCode);
        Jobs.toast("该手机号已注册");

        // The second RegisterNextActivity is started from the same RegisterActivity, so the first
        // one is finished before it.
        next.finish();
        Jobs.type(register, R.id.account_et, Jobs.freshPhone());
        Jobs.click(register, R.id.next_tv);
        next = Jobs.build(RegisterNextActivity.class, Jobs.started(register));
        Jobs.click(next, R.id.tv_getCode);
        Jobs.toast("验证码已发送，请注意查收");
        // Each tap reports the first field that is missing or wrong, in this order: code,
        // password, then the 6 to 20 length. Each fix therefore brings up the next message.
        Jobs.click(next, R.id.login_btn);
        Jobs.toast("请输入验证码");
        Jobs.type(next, R.id.code_edt, "000000");
        Jobs.click(next, R.id.login_btn);
        Jobs.toast("请输入密码");
        Jobs.type(next, R.id.pwd_et, "12345");
        Jobs.click(next, R.id.login_btn);
        Jobs.toast("密码为6到20位");
        // Unchecking the checkbox disables the button, and checking it again enables it for the
        // final attempt.
        Jobs.click(next, R.id.checkBox);
        assertFalse(next.findViewById(R.id.login_btn).isEnabled());
        Jobs.click(next, R.id.checkBox);
        Jobs.type(next, R.id.pwd_et, "secret123");
        // 000000 is not the code that was sent, so the server rejects the registration and no user
        // is signed in.
        Jobs.click(next, R.id.login_btn);
        Jobs.toast("验证码错误或已过期");
        assertNull(MyApplication.getInstance().mUser);
    }

    @Test
    public void resetStepsShowWhatIsMissingOrWrong() {
        LoginActivity login = Jobs.build(LoginActivity.class, null);
        Jobs.click(login, R.id.forget_btn);
        ResetPwdActivity reset = Jobs.build(ResetPwdActivity.class, Jobs.started(login));
        assertEquals("重置密码", Jobs.text(reset, R.id.title_tv));
        // The reset checks run in this order: empty phone, unregistered phone (a fresh number),
        // empty code, empty password, length, and mismatch.
        Jobs.click(reset, R.id.tv_getCode);
        Jobs.toast("手机号不能为空");
        Jobs.type(reset, R.id.account_et, Jobs.freshPhone());
        Jobs.click(reset, R.id.tv_getCode);
        Jobs.toast("该手机号未注册");
        Jobs.click(reset, R.id.reset_btn);
        Jobs.toast("验证码不能为空");
        Jobs.type(reset, R.id.code_edt, "000000");
        Jobs.click(reset, R.id.reset_btn);
        Jobs.toast("密码不能为空");
        Jobs.type(reset, R.id.pwd_et, "12345");
        Jobs.type(reset, R.id.ensurePwd_et, "12345");
        Jobs.click(reset, R.id.reset_btn);
        Jobs.toast("密码为6到20位");
        Jobs.type(reset, R.id.pwd_et, "newpass1");
        Jobs.type(reset, R.id.ensurePwd_et, "newpass2");
        Jobs.click(reset, R.id.reset_btn);
        Jobs.toast("两次密码不一致");
        Jobs.type(reset, R.id.ensurePwd_et, "newpass1");
        // With the registered seed number in place, the code is the only wrong field left, so the
        // server's code error shows and the reset screen stays open.
        Jobs.type(reset, R.id.account_et, "13900000002");
        Jobs.click(reset, R.id.reset_btn);
        Jobs.toast("验证码错误或已过期");
        assertFalse(reset.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The guest home that the screen opens, built from its Intent. */
    private static MainActivity home(Activity from) {
        // Fails unless the last Intent the screen started targets MainActivity.
        Intent next = Jobs.started(from);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Jobs.build(MainActivity.class, next);
    }

    /**
     * Fills both fields, taps login, and returns the home screen that the successful login opened.
     */
    private static MainActivity signIn(LoginActivity login, String phone, String password) {
        Jobs.type(login, R.id.account_et, phone);
        Jobs.type(login, R.id.pwd_et, password);
        Jobs.click(login, R.id.login_btn);
        return home(login);
    }
}
