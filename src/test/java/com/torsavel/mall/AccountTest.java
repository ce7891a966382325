/*
 * Robolectric tests of login, registration and password reset started from the home screen's Mine
 * tab, plus the static helpers the other account test classes import. Each helper that acts finds
 * a view by id in a given activity, acts, and calls Host.settle(), so an assertion right after
 * sees the settled state; the navigation helpers then return Host.top(). saved() reads the stored
 * LoginBean and is null when nobody is logged in, which the tests use as their logged-out check.
 * Numbers are typed without a country code, but the backend's codes are looked up and the saved
 * cellphone compared with the 86 prefix.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;


import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.login.LoginCodeActivity;
import com.torsavel.mall.ui.activity.login.LoginInvitationActivity;
import com.torsavel.mall.ui.activity.login.LoginPwdActivity;
import com.torsavel.mall.ui.activity.login.LoginSetPwdnActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.setting.ForgetPwdActivityOne;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.GoLoginDialog;

import host.Host;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AccountTest {


    /** The Mine tab's login button, as a new user taps it. */
    static Activity loginScreen(Activity home) {
        // Settles between the two taps so the Mine tab is shown before its login/register entry is
        // tapped.
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        home.findViewById(R.id.tv_loginregister).performClick();
        return Host.top();
    }

    /** Back on a screen after those above it closed: the host resumes it as a device does. */
    static Activity back(Activity activity) {
        // Asserts rather than navigates: the given screen must already be on top, compared by
        // identity.
        assertTrue(Host.top() == activity);
        return activity;
    }

    /**
     * setText replaces the whole field, so an empty string clears it; the settle afterwards lets
     * work started by the change run before the caller checks buttons or labels.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        Host.settle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks for the text among those Host.texts collects from the window's whole view tree.
     */
    static boolean shows(Activity a, String text) {
        return Host.texts(a.getWindow().getDecorView()).contains(text);
    }

    /**
     * Returns the first shown dialog of the type that is still showing, or null; callers
     * dereference it at once, so an absent dialog fails with an exception.
     */
    static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    static LoginBean saved() {
        // Reads the LoginBean stored under the LoginParamDto key.
        return PreferencesUtils.getLoginData(RuntimeEnvironment.getApplication(), "LoginParamDto");
    }

    /** NewLoginActivity with a phone typed and sent to the phone check; the next screen. */
    static Activity phoneStep(Activity login, String number) {
        // The next screen depends on the number: password login for an account with a password,
        // the invitation step for a new number, set-password for an account without one.
        type(login, R.id.et_phone, number);
        click(login, R.id.btn_login);
        return Host.top();
    }

    /** LoginCodeActivity: the code the backend sent on open, typed into the verification view. */
    static Activity enterCode(Activity code, String phone) {
        // Asserts the backend recorded a code for that prefixed number, so a screen that never
        // sent one fails here rather than on the typed code.
        String sent = Host.backend().lastCode(phone);
        assertNotNull(sent);
        type(code, R.id.verificationView, sent);
        return Host.top();
    }

    @Test
    public void logInWithPhoneAndPassword() {
        Activity home = Host.home();
        Activity login = loginScreen(home);
        assertTrue(login instanceof NewLoginActivity);
        // Ten digits keep the button disabled; the password screen then shows the number as +86, a
        // space and the digits.
        type(login, R.id.et_phone, "1380000000");
        assertFalse(enabled(login, R.id.btn_login));
        Activity pwd = phoneStep(login, "13800000001");
        assertTrue(pwd instanceof LoginPwdActivity);
        assertEquals("+86 13800000001", text(pwd, R.id.tv_phone));

        // Five characters keep login disabled; a wrong password of valid length gives the error
        // toast and stores nothing.
        type(pwd, R.id.et_login_pwd, "abc12");
        assertFalse(enabled(pwd, R.id.btn_login));
        type(pwd, R.id.et_login_pwd, "abc12346");
        click(pwd, R.id.btn_login);
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(saved());

        type(pwd, R.id.et_login_pwd, TestLogin.PASSWORD);
        click(pwd, R.id.btn_login);
        // Success finishes both the password and login screens, and home then shows the account's
        // nickname.
        assertTrue(pwd.isFinishing() && login.isFinishing());
        assertEquals(TestLogin.PHONE, saved().getCellphone());
        back(home);
        assertTrue(shows(home, "林小鹿"));
    }

    @Test
    public void loginScreenChecks() {
        Activity login = loginScreen(Host.home());
        // A twelfth digit is dropped, leaving 11; the clear icon empties the field.
        type(login, R.id.et_phone, "138000000019");
        assertEquals("13800000001", text(login, R.id.et_phone));
        click(login, R.id.iv_empty);
        assertEquals("", text(login, R.id.et_phone));

        // The second item of the area-code dialog selects +852, where an eight-digit number
        // already enables the button.
        click(login, R.id.tv_changeplace);
        AlertDialog codes = dialog(AlertDialog.class);
        shadowOf(codes.getListView()).performItemClick(1);
        Host.settle();
        assertEquals("+852", text(login, R.id.tv_changeplace));
        type(login, R.id.et_phone, "91234567");
        assertTrue(enabled(login, R.id.btn_login));

        // The protocol link opens PrivacyActivity with a url extra ending in the user protocol
        // page.
        click(login, R.id.et_protocol);
        Activity page = Host.top();
        assertTrue(page instanceof PrivacyActivity);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/static/protocol/user_protocol.html"));
    }

    @Test
    public void logInWithAnSmsCode() {
        Activity home = Host.home();
        Activity pwd = phoneStep(loginScreen(home), "13800000002");
        // Switching to code login sends a code at once and makes the resend link unclickable;
        // after 61 seconds of host time it is clickable again.
        click(pwd, R.id.tv_dcode);
        Activity code = Host.top();
        assertTrue(code instanceof LoginCodeActivity);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(code.findViewById(R.id.tv_gain).isClickable());
        Host.idleFor(Duration.ofSeconds(61));
        assertTrue(code.findViewById(R.id.tv_gain).isClickable());

        // Types a code sure to differ from the sent one, 111111 when the sent code is 000000 and
        // 000000 otherwise, then clears the view before the correct code is entered.
        type(code, R.id.verificationView, "000000".equals(Host.backend().lastCode("8613800000002")) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(code, R.id.verificationView, "");
        enterCode(code, "8613800000002");
        assertTrue(code.isFinishing() && pwd.isFinishing());
        assertEquals("8613800000002", saved().getCellphone());
    }

    @Test
    public void registerWithAnInvitationCode() {
        Activity home = Host.home();
        Activity invite = phoneStep(loginScreen(home), "13900000009");
        assertTrue(invite instanceof LoginInvitationActivity);
        // An unknown code shows the not-exists text and disables the button; a known one shows the
        // inviter's nickname.
        type(invite, R.id.et_invite_code, "NOSUCH");
        assertEquals("邀请码不存在", text(invite, R.id.tv_manage));
        assertFalse(enabled(invite, R.id.btn_login));
        type(invite, R.id.et_invite_code, "TSV001");
        assertEquals("林小鹿", text(invite, R.id.tv_vip_name));
        click(invite, R.id.btn_login);

        Activity setPwd = Host.top();
        assertTrue(setPwd instanceof LoginSetPwdnActivity);
        type(setPwd, R.id.et_setpwd, "newpass1");
        click(setPwd, R.id.btn_commit);
        Activity code = Host.top();
        assertTrue(code instanceof LoginCodeActivity);
        enterCode(code, "8613900000009");
        assertTrue(code.isFinishing());
        LoginBean bean = saved();
        assertEquals("8613900000009", bean.getCellphone());
        back(home);
        // The new account's name on home is 用户0009, ending in the last four digits of 13900000009.
        assertTrue(shows(home, "用户0009"));
    }

    @Test
    public void registerSkippingTheInvitationAndFirstPasswordOfAnAccountWithoutOne() {
        Activity home = Host.home();
        Activity invite = phoneStep(loginScreen(home), "13900000008");
        click(invite, R.id.tv_close);
        Activity setPwd = Host.top();
        // A five-character password passes this screen and is rejected only after the code step,
        // by the backend's length toast, and nothing is saved.
        type(setPwd, R.id.et_setpwd, "short");
        click(setPwd, R.id.btn_commit);
        Activity code = Host.top();
        enterCode(code, "8613900000008");
        assertEquals("密码长度为6-32位", ShadowToast.getTextOfLatestToast());
        assertNull(saved());

        Activity login = loginScreen(home);
        // 13700000003 exists without a password, so the phone step goes straight to set-password.
        setPwd = phoneStep(login, "13700000003");
        assertTrue(setPwd instanceof LoginSetPwdnActivity);
        type(setPwd, R.id.et_setpwd, "first123");
        click(setPwd, R.id.btn_commit);
        enterCode(Host.top(), "8613700000003");
        assertEquals("8613700000003", saved().getCellphone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        Activity home = Host.home();
        Activity login = loginScreen(home);
        Activity pwd = phoneStep(login, "13700000001");
        click(pwd, R.id.tv_overpwd);
        Activity forget = Host.top();
        assertTrue(forget instanceof ForgetPwdActivityOne);
        // Without a phone the get-code tap sends nothing to the backend.
        click(forget, R.id.tv_gain);
        assertNull(Host.backend().lastCode("8613700000001"));
        type(forget, R.id.et_phone, "13700000001");
        click(forget, R.id.tv_gain);
        String code = Host.backend().lastCode("8613700000001");
        assertNotNull(code);
        type(forget, R.id.et_vertifycode, code);
        type(forget, R.id.et_password, "reset1");
        // Mismatched passwords show the mismatch text inline and disable submit; matching
        // three-character ones show the minimum-length text instead.
        type(forget, R.id.et_sure_password, "reset2");
        assertEquals(forget.getString(R.string.str_confirmpwd_error), text(forget, R.id.tv_issure));
        assertFalse(enabled(forget, R.id.btn_commit));
        type(forget, R.id.et_password, "res");
        type(forget, R.id.et_sure_password, "res");
        assertEquals("密码至少六位字符", text(forget, R.id.tv_issure));
        type(forget, R.id.et_password, "reset1");
        type(forget, R.id.et_sure_password, "reset1");
        assertTrue(enabled(forget, R.id.btn_commit));
        // Submitting shows GoLoginDialog, whose button returns to NewLoginActivity, where the new
        // password then logs in.
        click(forget, R.id.btn_commit);
        GoLoginDialog go = dialog(GoLoginDialog.class);
        go.findViewById(R.id.tv_gologin).performClick();
        Activity again = Host.top();
        assertTrue(again instanceof NewLoginActivity);

        pwd = phoneStep(again, "13700000001");
        type(pwd, R.id.et_login_pwd, "reset1");
        click(pwd, R.id.btn_login);
        assertEquals("8613700000001", saved().getCellphone());
    }
}
