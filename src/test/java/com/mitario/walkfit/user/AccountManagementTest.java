/*
 * Runs the account management screen against a local HTTP server. Before each test the server's
 * URL is written into NetConfig.URL_ROOT and the preferences are cleared. Each test first calls
 * Accounts.loggedIn for an account, then opens the binding and password screens from the intents
 * the account screen starts. It checks the server's user record and the rows on the account
 * screen. A test ends by idling the looper and stopping the server.
 */
package com.mitario.walkfit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.function.user.AccountManagementActivity;
import com.mitario.walkfit.function.user.AlterPswdActivity;
import com.mitario.walkfit.function.user.BandleEmailAddressActivity;
import com.mitario.walkfit.function.user.BandlePhoneActivity;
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
import org.robolectric.shadows.ShadowLooper;

import walkfit.standin.StandInServer;

/** The account screen, started as the host would: its info from the server, bindings, password, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started first so its URL is known. URL_ROOT is static, so every test
        // points it at its own new server.
        server = new StandInServer();
        NetConfig.URL_ROOT = server.urlRoot();
        SPHelper.clear();
    }

    @After
    public void stopServer() {
        // Work posted to the main thread runs before the server goes away.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String row(Activity a, int id) {
        // A row's value is the TextView at child index 1 of its ViewGroup.
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** Opens the screen the account screen started, with the extras it was given. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Pops the newest started intent and checks its target. Building the screen from that
        // intent carries the extras over.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theScreenShowsTheServersInfoThenBindsAPhoneAndLogsOut() {
        Accounts.loggedIn(server, "bob@example.org");
        // what this phone had stored knows nothing of the email
        Info stale = SPHelper.getBean("sphelper_info", Info.class);
        // With the stored email cleared, the email row can only show it once the screen has read
        // the server's info.
        stale.setEmail(null);
        SPHelper.put("sphelper_info", stale);

        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        Wait.until(() -> "bob@example.org".equals(row(account, R.id.rl_email_address)));
        // With no phone on the account, the mobile row shows the unbound text.
        assertEquals(account.getString(R.string.disbandle_text), row(account, R.id.rl_mobile));

        // with an email bound, the phone is bound without a password (mode 2)
        account.findViewById(R.id.rl_mobile).performClick();
        BandlePhoneActivity bind = opened(account, BandlePhoneActivity.class);
        type(bind, R.id.et_account, "13912345678");
        bind.findViewById(R.id.btn_code).performClick();
        // Polls until the server has issued a code for the number; that code is then typed in.
        Wait.until(() -> server.codeFor("13912345678") != null);
        type(bind, R.id.et_code, server.codeFor("13912345678"));
        bind.findViewById(R.id.btn_confirm).performClick();
        Wait.until(bind::isFinishing);
        // The phone is stored on the server's first user record.
        assertEquals("13912345678", server.users.get(0).info.get("phone").getAsString());
        // The account screen shows the new number after the bind screen finishes.
        assertEquals("13912345678", row(account, R.id.rl_mobile));

        Button logout = account.findViewById(R.id.btn_logout);
        // These checks follow the click with no wait, so logout must take effect at once: login
        // state cleared, stored info gone, and the button relabelled.
        logout.performClick();
        assertEquals(false, UserUtils.isLogin());
        assertNull(SPHelper.getBean("sphelper_info", Info.class));
        assertEquals(account.getString(R.string.login_text), logout.getText().toString());
    }

    @Test
    public void anEmailIsBoundThenAPasswordChangeReachesTheServerAndLogsOut() {
        Accounts.loggedIn(server, "13700000000");
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        // Waits for the server's info to fill the mobile row before the email is bound.
        Wait.until(() -> "13700000000".equals(row(account, R.id.rl_mobile)));

        account.findViewById(R.id.rl_email_address).performClick();
        BandleEmailAddressActivity bind = opened(account, BandleEmailAddressActivity.class);
        type(bind, R.id.et_account, "cy@example.org");
        bind.findViewById(R.id.btn_code).performClick();
        Wait.until(() -> server.codeFor("cy@example.org") != null);
        type(bind, R.id.et_code, server.codeFor("cy@example.org"));
        bind.findViewById(R.id.btn_confirm).performClick();
        // The email row on the account screen updates after the bind.
        Wait.until(() -> "cy@example.org".equals(row(account, R.id.rl_email_address)));

        account.findViewById(R.id.rl_change_pswd).performClick();
        AlterPswdActivity alter = opened(account, AlterPswdActivity.class);
        type(alter, R.id.et_old_pswd, "secret1");
        type(alter, R.id.et_new_pswd, "better22");
        type(alter, R.id.et_confirm_pswd, "better22");
        // Both new-password fields match. The wait below ends only when the change logs the user
        // out.
        alter.findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> !UserUtils.isLogin());
        assertEquals("better22", server.users.get(0).password);
        // After the change, the server holds the new password and the login screen is opened.
        assertEquals(LoginActivity.class.getName(), shadowOf(alter).getNextStartedActivity().getComponent().getClassName());
    }
}
