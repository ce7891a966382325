/*
 * Robolectric tests for screens outside the main login flow: the privilege animation, the older
 * register and password-login screens with their protocol page and two placeholder screens, and
 * uploading an avatar from personal data. Each test drives real activities through AccountTest's
 * static helpers, which act on a view found by id and then settle the host, so the next assertion
 * sees the result. Screens are reached in one of two ways: start launches one directly by class,
 * and open taps a view and takes Host.top(). Results are read from toasts, finishing flags, the
 * stored login bean and, for the avatar, direct OkHttp calls to the backend.
 */
package com.torsavel.mall;

import static com.torsavel.mall.AccountTest.click;
import static com.torsavel.mall.AccountTest.enabled;
import static com.torsavel.mall.AccountTest.saved;
import static com.torsavel.mall.AccountTest.shows;
import static com.torsavel.mall.AccountTest.text;
import static com.torsavel.mall.AccountTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.content.IntentFilter;
import android.net.Uri;

import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.LoginTwoActivity;
import com.torsavel.mall.ui.activity.RegisterActivityOne;
import com.torsavel.mall.ui.activity.person.PrivilegeActivity;
import com.torsavel.mall.ui.activity.setting.PersonalDataActivity;
import com.torsavel.mall.ui.activity.setting.ProtocolActivity;
import com.torsavel.mall.ui.activity.setting.RegisterActivityTwo;
import com.torsavel.mall.ui.activity.setting.SettingPwdActivity;

import host.Host;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AccountMoreTest {

    /**
     * Calls Host.backend() before launching; the intent names only the component and carries no
     * extras.
     */
    private static Activity start(Class<? extends Activity> type) {
        Host.backend();
        return Host.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName()));
    }

    /**
     * Returns whatever the host reports on top after the tap, which is still the calling screen if
     * the tap opened nothing.
     */
    private static Activity open(Activity from, int id) {
        click(from, id);
        return Host.top();
    }

    /** The device's own file picker, which answers the picture selector. */
    static void picker() {
        // Registers an activity answering ACTION_GET_CONTENT for any MIME type in the openable
        // category, so the picture selector's intent has a handler; the test then supplies the
        // answer itself through receiveResult.
        IntentFilter files = IntentFilter.create(Intent.ACTION_GET_CONTENT, "*/*");
        files.addCategory(Intent.CATEGORY_OPENABLE);
        Host.install("com.android.documentsui", "com.android.documentsui.picker.PickActivity", files);
    }

    @Test
    public void privilegeAnimationPlaysOnTap() {
        // The tap should start the AnimationDrawable set as the image view's background.
        Activity privilege = start(PrivilegeActivity.class);
        click(privilege, R.id.iv_animation);
        assertTrue(((AnimationDrawable) privilege.findViewById(R.id.iv_animation).getBackground()).isRunning());
    }

    @Test
    public void olderScreensRegisterLogInAndClose() {
        Activity login = start(LoginTwoActivity.class);
        Activity register = open(login, R.id.tv_register);
        assertTrue(register instanceof RegisterActivityOne);
        // With no phone typed, the get-code tap only toasts; once a number is typed it sends a
        // code, which the backend records under the number with the 86 prefix.
        click(register, R.id.tv_gain);
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.tv_gain);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_vertifycode, Host.backend().lastCode("8613900000009"));
        type(register, R.id.et_invite_code, "TSM101");
        type(register, R.id.et_pwd, "pass1234");
        // A different confirm password still leaves the button enabled; the mismatch only shows as
        // a toast when it is tapped.
        type(register, R.id.et_confirm_pwd, "pass12");
        assertTrue(enabled(register, R.id.btn_login));
        click(register, R.id.btn_login);
        assertEquals(register.getString(R.string.str_confirmpwd_error), ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_confirm_pwd, "pass1234");
        click(register, R.id.btn_login);
        // A successful registration finishes the register screen and opens a new LoginTwoActivity,
        // not the one the test started with.
        Activity again = Host.follow(register);
        assertTrue(register.isFinishing() && again instanceof LoginTwoActivity && again != login);

        Activity protocol = open(again, R.id.et_protocol);
        assertTrue(protocol instanceof ProtocolActivity);
        assertEquals(protocol.getString(R.string.user_protocol), text(protocol, R.id.title_textview));
        click(protocol, R.id.title_left_back);
        assertTrue(protocol.isFinishing());

        type(again, R.id.et_phone, "13900000009");
        // A five-character password keeps login disabled; a wrong eight-character one passes the
        // button but is rejected by the backend, and nothing is stored.
        type(again, R.id.et_pwd, "pass1");
        assertFalse(enabled(again, R.id.btn_login));
        type(again, R.id.et_pwd, "wrong123");
        click(again, R.id.btn_login);
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(saved());
        type(again, R.id.et_pwd, "pass1234");
        click(again, R.id.btn_login);
        // Success stores the bean with the 86-prefixed number, finishes the login screen and
        // starts HomeActivity.
        assertEquals("8613900000009", saved().getCellphone());
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // RegisterActivityTwo and SettingPwdActivity each show their own title string and close
        // when their btn_login view is tapped.
        for (Class<? extends Activity> type : List.of(RegisterActivityTwo.class, SettingPwdActivity.class)) {
            Activity placeholder = start(type);
            assertTrue(shows(placeholder, placeholder.getString(type == SettingPwdActivity.class
                    ? R.string.str_forgetpwd : R.string.phoneregister)));
            click(placeholder, R.id.btn_login);
            assertTrue(placeholder.isFinishing());
        }
    }

    @Test
    public void avatarPickedUploadedAndSaved() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        click(home, R.id.ll_mine);
        // Personal data is reached from the Mine tab, through the settings icon and then the data
        // row.
        Activity data = open(open(home, R.id.iv_setup), R.id.ll_setting_data);
        assertTrue(data instanceof PersonalDataActivity);

        picker();
        click(data, R.id.niv_head);
        // The head image tap starts a GET_CONTENT pick for a result; the test writes a small file
        // into the cache and returns its file Uri as the answer.
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpeg");
        byte[] bytes = "jpeg-bytes-of-a-face".getBytes("UTF-8");
        Files.write(picture.toPath(), bytes);
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload completes asynchronously, so the loop polls up to 200 rounds of a 25 ms sleep
        // plus a settle, about 5 seconds at most, until the success toast appears; the assertion
        // after the loop reports a timeout.
        for (int i = 0; i < 200 && !"头像修改成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            Host.settle();
        }
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());

        // Fetches member info with the stored token, then checks that header_img_url points under
        // /files/ and serves exactly the bytes written.
        String body = "{\"user_token\":\"" + saved().getUser_token() + "\"}";
        String info = new OkHttpClient().newCall(new Request.Builder().url(Host.backend().baseUrl() + "/v1/member/opmemberinfo")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build())
                .execute().body().string();
        // If the key is absent, replaceAll leaves the whole body unchanged, so the startsWith
        // check fails and prints that body as its message.
        String url = info.replaceAll(".*\"header_img_url\":\"([^\"]*)\".*", "$1");
        assertTrue(url, url.startsWith(Host.backend().baseUrl() + "/files/"));
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }
}
