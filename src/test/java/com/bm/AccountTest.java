/*
 * Robolectric tests of the account screens, run against the stub server that AppTestCase starts
 * fresh for each test. They cover logging in with different account forms, the login screen's
 * clear and link buttons, third-party login toasts, sign-up across its three screens, password
 * reset, and the validation and server refusals each screen shows. Each test types into fields and
 * clicks views through AppTestCase's helpers, then waits on the main looper for a toast or a
 * finishing screen, because requests are answered on other threads. Login state is read back from
 * PreferencesUtil as the "isLogin" flag and the serialized "user" object.
 */
package com.bm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.start.*;
import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends AppTestCase {

    /**
     * Returns null when the id is not in the activity's layout, otherwise the view's current text.
     */
    private static String text(android.app.Activity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /**
     * Reads the raw preference text, which is "" when the key was never written.
     */
    private static String pref(String key) {
        return PreferencesUtil.getStringPreferences(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void logInByTelephoneEmailOrAccountStoresTheUser() throws Exception {
        // The same stored user must result whether the account is given as a phone number, an
        // email address or a plain account name.
        for (String account : new String[]{PHONE, "demo@example.com", "demo"}) {
            // Resetting the flag to "0" each round means the "1" check below proves this login set
            // it, not an earlier one.
            PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "isLogin", "0");
            login(account, PASSWORD);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertEquals("1", pref("isLogin"));
            // The user is stored serialized, so it is read back as an object and cast.
            UserBean user = (UserBean) PreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "user");
            assertEquals("u1", user.getUserId());
            assertEquals("演示用户", user.getName());
        }
    }

    @Test
    public void logInScreenClearsAndLinks() {
        LoginAc login = start(LoginAc.class);
        type(login, R.id.ed_login_phone, PHONE);
        click(login, R.id.rl_login_clear);
        // The clear button empties the phone field.
        assertEquals("", text(login, R.id.ed_login_phone));
        click(login, R.id.tv_forget_pwd);
        // nextStarted takes the started intent off the queue, so the next check sees only the
        // activity started after it.
        nextStarted(FindPwdAc.class);
        click(login, R.id.tv_registered);
        nextStarted(RegisteredAc.class);
    }

    @Test
    public void thirdPartyLogInShowsThePlatformsAccount() {
        LoginAc login = start(LoginAc.class);
        // The two arrays are parallel: clicking buttons[i] must toast text containing uids[i].
        int[] buttons = {R.id.ll_qq, R.id.ll_wechat, R.id.ll_weibo};
        String[] uids = {"uid=qq_user", "uid=weixin_user", "uid=sina_user"};
        for (int i = 0; i < buttons.length; i++) {
            click(login, buttons[i]);
            assertTrue(ShadowToast.getTextOfLatestToast().contains(uids[i]));
        }
    }

    @Test
    public void signUpThenLogInShowsTheNameOnThePersonTab() throws Exception {
        String phone = "13912345678";
        // The controller is kept so the screen can be paused and resumed around the agreement
        // screen, as the system would.
        ActivityController<RegisteredAc> step1 = Robolectric.buildActivity(RegisteredAc.class).setup();
        RegisteredAc reg = step1.get();
        type(reg, R.id.ed_registerd_phone, phone);
        click(reg, R.id.tv_get_code);
        waitForToast("发送成功");
        // After a successful request, a six-digit code appears in the field with id
        // ed_registerd_pwd.
        assertTrue(text(reg, R.id.ed_registerd_pwd).matches("\\d{6}"));
        // Two seconds of main-looper time make the countdown label read 59秒, and the button stays
        // unclickable while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("59秒", text(reg, R.id.tv_get_code));
        assertFalse(reg.findViewById(R.id.tv_get_code).isClickable());

        // the agreement: unticked, read, OK ticks it again
        CheckBox box = (CheckBox) reg.findViewById(R.id.cb_registered);
        // Unticking first makes the later check prove that confirming the agreement ticks the box
        // again.
        box.setChecked(false);
        click(reg, R.id.tv_registered_need);
        RegisteredNeedAc need = start(RegisteredNeedAc.class, nextStarted(RegisteredNeedAc.class));
        // The register screen is paused while the agreement screen is in front and resumed after
        // it finishes.
        step1.pause();
        click(need, R.id.tv_registered_ok);
        assertTrue(need.isFinishing());
        step1.resume();
        assertTrue(box.isChecked());

        // Next finishes the register screen and opens the details screen with the phone number as
        // the "phone" extra.
        click(reg, R.id.tv_registered_next);
        waitUntil(reg::isFinishing);
        Intent next = nextStarted(RegisteredDetailAc.class);
        assertEquals(phone, next.getStringExtra("phone"));
        RegisteredDetailAc detail = start(RegisteredDetailAc.class, next);
        type(detail, R.id.ed_registerd_name, "新同学");
        click(detail, R.id.rb_girl);
        type(detail, R.id.ed_registerd_pwd, "abc123");
        type(detail, R.id.ed_registerd_pwd_again, "abc123");
        click(detail, R.id.tv_registered_commit);
        waitUntil(detail::isFinishing);

        // The new account's password is used, and the person tab shows the name entered above once
        // its request completes.
        login(phone, "abc123");
        HomePageActivity home = start(HomePageActivity.class);
        click(home, R.id.ll_home_person);
        waitUntil(() -> "新同学".equals(text(home, R.id.tv_person_name)));
    }

    @Test
    public void findPasswordSetsANewPasswordAndOnlyItLogsIn() throws Exception {
        // The code request must succeed before the code field is filled with six digits.
        FindPwdAc find = start(FindPwdAc.class);
        type(find, R.id.ed_find_pwd_phone, PHONE);
        click(find, R.id.tv_find_pwd_get_code);
        waitForToast("发送成功");
        assertTrue(text(find, R.id.ed_find_pwd_code).matches("\\d{6}"));
        type(find, R.id.ed_find_pwd_pwd, "654321");
        type(find, R.id.ed_find_pwd_pwd_again, "654321");
        click(find, R.id.tv_find_pwd_ok);
        waitForToast("修改成功");
        assertTrue(find.isFinishing());

        // After the reset, the old password is refused and only the new one logs in.
        assertRefused(PASSWORD, "密码错误");
        login(PHONE, "654321");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** A log-in that the server refuses shows its message and keeps the screen open. */
    private static void assertRefused(String password, String message) throws Exception {
        // This checks "isLogin" is still "", so it only holds in a test where no login has
        // succeeded yet.
        LoginAc login = start(LoginAc.class);
        type(login, R.id.ed_login_phone, PHONE);
        type(login, R.id.ed_login_pwd, password);
        click(login, R.id.tv_login);
        waitForToast(message);
        assertFalse(login.isFinishing());
        assertEquals("", pref("isLogin"));
    }

    @Test
    public void refusals() throws Exception {
        LoginAc login = start(LoginAc.class);
        click(login, R.id.tv_login);
        // This toast is checked without waiting, so it is shown at once for empty fields, before
        // any request.
        assertEquals("请输入帐号和密码", ShadowToast.getTextOfLatestToast());
        assertRefused("000000", "密码错误");

        RegisteredAc reg = start(RegisteredAc.class);
        type(reg, R.id.ed_registerd_phone, "12345");
        click(reg, R.id.tv_get_code);
        // The bad number is rejected with a toast that is also checked without waiting.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.tv_registered_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.ed_registerd_phone, PHONE); // already signed up: the server refuses a code
        click(reg, R.id.tv_get_code);
        waitForToast("发送失败，请再次尝试");
        // After a refused code, the button stays clickable, so no countdown started.
        assertTrue(reg.findViewById(R.id.tv_get_code).isClickable());
        type(reg, R.id.ed_registerd_phone, "13912345678");
        type(reg, R.id.ed_registerd_pwd, "111111");
        click(reg, R.id.tv_registered_next);
        // A new number with a made-up code is refused by the server, and the screen stays open.
        waitForToast("失败");
        assertFalse(reg.isFinishing());

        // The details screen is started directly with the "phone" extra that the register screen
        // would pass.
        RegisteredDetailAc detail = start(RegisteredDetailAc.class, new Intent().putExtra("phone", "13912345678"));
        click(detail, R.id.tv_registered_commit);
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.ed_registerd_name, "新同学");
        type(detail, R.id.ed_registerd_pwd, "abc123");
        type(detail, R.id.ed_registerd_pwd_again, "abc124");
        click(detail, R.id.tv_registered_commit);
        // Matching fields are required before anything is sent.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        FindPwdAc find = start(FindPwdAc.class);
        click(find, R.id.tv_find_pwd_ok);
        assertEquals("请正确输入", ShadowToast.getTextOfLatestToast());
        type(find, R.id.ed_find_pwd_phone, PHONE);
        // Submitting a code that was never issued brings the server's wrong-code toast.
        type(find, R.id.ed_find_pwd_code, "111111");
        type(find, R.id.ed_find_pwd_pwd, "654321");
        type(find, R.id.ed_find_pwd_pwd_again, "654321");
        click(find, R.id.tv_find_pwd_ok);
        waitForToast("验证码错误");
        // A real code is fetched next, so the only remaining fault is the mismatched confirmation
        // typed below.
        click(find, R.id.tv_find_pwd_get_code);
        waitForToast("发送成功");
        type(find, R.id.ed_find_pwd_pwd_again, "654322");
        click(find, R.id.tv_find_pwd_ok);
        waitForToast("密码输入不一致");
        assertFalse(find.isFinishing());
        // No success toast was ever shown, and the final login with the original password proves
        // it still works.
        assertFalse(ShadowToast.showedToast("修改完成"));
        login();
    }
}
