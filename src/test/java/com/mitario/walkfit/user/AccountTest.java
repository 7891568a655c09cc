/*
 * Covers registration, login, third-party sign-ins and password reset against a local HTTP server.
 * Before each test the server's URL is set in NetConfig.URL_ROOT and the preferences are cleared.
 * Login is judged by UserUtils.isLogin and by the token and info stored in SPHelper. On the server
 * side, the tests inspect its codes, tokens and users. Removing the stored token between steps
 * means each following isLogin wait needs a fresh sign-in.
 */
package com.mitario.walkfit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UserUtils;
import com.selviro.net.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import walkfit.standin.StandInServer;

/** Accounts at the stand-in server, through the account screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // URL_ROOT is static, so each test points it at its own new server.
        server = new StandInServer();
        NetConfig.URL_ROOT = server.urlRoot();
        SPHelper.clear();
    }

    @After
    public void stopServer() {
        // Runs after every test, including failed ones.
        server.stop();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void emailRegistrationWithTheMailedCodeLogsInAndOpensHome() {
        EmailRegisterActivity register = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        type(register, R.id.et_account, "ann@example.org");
        register.findViewById(R.id.btn_code).performClick();
        Wait.until(() -> server.codeFor("ann@example.org") != null);

        // Picks a code that cannot be the issued one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(register, R.id.et_code, "000000".equals(server.codeFor("ann@example.org")) ? "111111" : "000000");
        type(register, R.id.et_pswd, "secret1");
        register.findViewById(R.id.btn_register).performClick();
        Wait.until(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave no token stored.
        assertNull(SPHelper.getBean("sphelper_token", String.class));

        type(register, R.id.et_code, server.codeFor("ann@example.org"));
        register.findViewById(R.id.btn_register).performClick();
        Wait.until(() -> UserUtils.isLogin());
        Info info = SPHelper.getBean("sphelper_info", Info.class);
        assertEquals("ann@example.org", info.getEmail());
        // The stored id is the one the server gave the new user.
        assertEquals(server.users.get(0).info.get("id").getAsLong(), info.getId().longValue());
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginNeedsTheRightPassword() {
        // a phone account registered with the code the server sent
        server.codes.put("13800000000", "123456");
        PhoneRegisterActivity phone = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        type(phone, R.id.et_account, "13800000000");
        type(phone, R.id.et_code, "123456");
        type(phone, R.id.et_pswd, "secret1");
        phone.findViewById(R.id.btn_register).performClick();
        Wait.until(() -> UserUtils.isLogin());
        // With the token removed, the later isLogin wait depends on the login screen storing a new
        // one.
        SPHelper.remove("sphelper_token");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.et_account, "13800000000");
        type(login, R.id.et_pswd, "wrong12");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must leave no token stored.
        assertNull(SPHelper.getBean("sphelper_token", String.class));

        type(login, R.id.et_pswd, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(() -> UserUtils.isLogin());
        // The stored token must be one the server issued.
        assertNotNull(server.tokens.get(SPHelper.getBean("sphelper_token", String.class)));
    }

    @Test
    public void weChatFacebookAndGoogleSignInsLogInAtTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // WeChat answers the sign-in by opening the app's entry screen with its code
        Intent answer = new Intent(login, com.mitario.walkfit.wxapi.WXEntryActivity.class)
                .putExtra("_wxapi_baseresp_errcode", 0).putExtra("_wxapi_sendauth_resp_token", "wxcode42");
        // An error code of 0 marks the answer as a success, and the token extra carries the code
        // "wxcode42".
        Robolectric.buildActivity(com.mitario.walkfit.wxapi.WXEntryActivity.class, answer).setup();
        Wait.until(UserUtils::isLogin);
        // The stored openId is the code with a "wx_" prefix.
        assertEquals("wx_wxcode42", SPHelper.getBean("sphelper_info", Info.class).getOpenId());

        SPHelper.remove("sphelper_token");
        login.findViewById(R.id.iv_facebook_login).performClick();
        // The Facebook sign-in is answered by feeding a result to the login screen, as the started
        // activity would return one.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(facebook, android.app.Activity.RESULT_OK,
                new Intent().putExtra("id", "fb7").putExtra("name", "Ann"));
        Wait.until(UserUtils::isLogin);
        assertEquals("fb7", SPHelper.getBean("sphelper_info", Info.class).getFacebook());
        // One account from WeChat and one from Facebook.
        assertEquals(2, server.users.size());

        // Google's sign-in needs Google's services on the phone
        SPHelper.remove("sphelper_token");
        login.findViewById(R.id.iv_google_login).performClick();
        // Without the Google services package, the button only shows a toast.
        assertEquals(login.getString(R.string.google_not_support_text), ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(login.getPackageManager()).installPackage(gms);
        // A new login screen is built after the install, because the first one was created before
        // the package existed.
        LoginActivity withGoogle = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        withGoogle.findViewById(R.id.iv_google_login).performClick();
        Intent google = shadowOf(withGoogle).getNextStartedActivityForResult().intent;
        // The Google result carries its id and displayName as extras.
        shadowOf(withGoogle).receiveResult(google, android.app.Activity.RESULT_OK,
                new Intent().putExtra("id", "g9").putExtra("displayName", "Ann"));
        Wait.until(UserUtils::isLogin);
        assertEquals("g9", SPHelper.getBean("sphelper_info", Info.class).getGoogle());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndWorks() {
        Accounts.loggedIn(server, "13600000000");
        // Logged out, but the account and its phone number stay on the server.
        SPHelper.remove("sphelper_token");
        ForgetPswdActivity forget = Robolectric.buildActivity(ForgetPswdActivity.class).setup().get();
        type(forget, R.id.et_account, "13600000000");
        forget.findViewById(R.id.btn_code).performClick();
        Wait.until(() -> server.codeFor("13600000000") != null);
        type(forget, R.id.et_code, server.codeFor("13600000000"));
        type(forget, R.id.et_pswd, "newpass9");
        forget.findViewById(R.id.btn_register).performClick();
        Wait.until(forget::isFinishing);
        // The reset reached the server's user record.
        assertEquals("newpass9", server.users.get(0).password);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "13600000000");
        type(login, R.id.et_pswd, "newpass9");
        login.findViewById(R.id.btn_login).performClick();
        // Logging in with the new password proves the reset works.
        Wait.until(UserUtils::isLogin);

        // the guest choice on the login screen opens Home without an account
        SPHelper.remove("sphelper_token");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.tv_unaccount_login).performClick();
        ShadowLooper.idleMainLooper();
        // The guest choice stores info with id -1.
        assertEquals(-1L, SPHelper.getBean("sphelper_info", Info.class).getId().longValue());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
