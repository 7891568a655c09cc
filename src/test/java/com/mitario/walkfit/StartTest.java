/*
 * Robolectric tests of the app's entry flow: which screen WelcomeActivity starts next given what
 * is stored, the guest path into HomeActivity with its four tab fragments, and the mine tab's rows
 * and the double back press that leaves Home. Each test starts from cleared SPHelper storage.
 * next() reads the activity a screen started, and laterRun() marks the first login done and grants
 * the welcome screen's permissions before building it, so one method can compare the token and
 * no-token paths.
 */
package com.mitario.walkfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.mitario.walkfit.function.setting.AboutUsActivity;
import com.mitario.walkfit.function.setting.LanguageSettingActivity;
import com.mitario.walkfit.function.setting.UnitSettingActivity;
import com.mitario.walkfit.function.setting.help.HelpCenterActivity;
import com.mitario.walkfit.function.user.UserInfoActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.user.LoginActivity;
import com.mitario.walkfit.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshInstall() {
        // Clears the stored preferences so no token or first-login flag left by another test
        // changes where the welcome screen goes.
        SPHelper.clear();
    }

    private static String next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the class name for an explicit intent, the action for an implicit one, and null
        // when nothing was started; each call takes one intent off the queue.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** A later run, with every permission the welcome screen asks for already given. */
    private static WelcomeActivity laterRun() {
        SPHelper.put("sphelper_first_login", false);
        // The permissions are granted on the application's shadow before the activity is built, so
        // setup() already sees them as given.
        shadowOf((Application) MyApp.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void firstRunGuestOpensHomeWithFourTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With nothing stored, the first-run bottom area holding the guest login entry is shown.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_bottom).getVisibility());
        welcome.findViewById(R.id.tv_unaccount_login).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The intent Welcome started is passed in, so HomeActivity gets the same extras it would
        // get in the app.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Idling the main looper lets posted fragment transactions finish before the fragments are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
        for (androidx.fragment.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // Each tab must have created its view, not just been added.
            assertTrue(tab.getView() != null);
        }
    }

    @Test
    public void laterRunOpensHomeWithATokenAndLoginWithout() {
        // Without a token a later run goes to LoginActivity; once a token is stored, the same
        // start goes to HomeActivity.
        assertEquals(LoginActivity.class.getName(), next(laterRun()));
        SPHelper.put("sphelper_token", "t0123abcd");
        assertEquals(HomeActivity.class.getName(), next(laterRun()));
    }

    @Test
    public void mineTabOpensItsPagesAndBackTwiceLeavesHome() {
        // Marks the first login as done before Home is built, as laterRun does.
        SPHelper.put("sphelper_first_login", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int[] rows = {R.id.rl_profile, R.id.rl_app_language, R.id.rl_help_center_set, R.id.rl_device_unit_set, R.id.rl_about};
        String[] pages = {UserInfoActivity.class.getName(), LanguageSettingActivity.class.getName(),
                HelpCenterActivity.class.getName(), UnitSettingActivity.class.getName(), AboutUsActivity.class.getName()};
        while (next(home) != null) ;
        // rows[i] and pages[i] pair up by index: clicking each row must start exactly that page
        // next.
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], next(home));
        }
        // The first back press shows the exit_tips toast and keeps the task in front.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.exit_tips), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(home).isTaskMovedToBack());
        // A second back press moves the task to the back, which the shadow records.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }
}
