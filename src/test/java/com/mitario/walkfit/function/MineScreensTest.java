/*
 * Checks the mine tab's language, help and about screens, asserting mostly on the intents each tap
 * starts, read from the activity's shadow. The language test swaps in a security manager so that
 * the app's process exit becomes a caught exception, then restores the manager, the stored
 * language and the default locale in a finally block so that later tests run in the usual state.
 * The help and about tests also build each page they reach, showing it opens with the intent it
 * was given.
 */
package com.mitario.walkfit.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitario.walkfit.BuildConfig;
import com.mitario.walkfit.PrivacyPolicyActivity;
import com.mitario.walkfit.R;
import com.mitario.walkfit.UserServiceActivity;
import com.mitario.walkfit.function.setting.AboutUsActivity;
import com.mitario.walkfit.function.setting.DisturbSwitchActivity;
import com.mitario.walkfit.function.setting.LanguageSettingActivity;
import com.mitario.walkfit.function.setting.help.HelpCenterActivity;
import com.mitario.walkfit.function.setting.help.HelpForDeviceDisconnectActivity;
import com.mitario.walkfit.function.setting.help.HelpForDeviceUnDisconnectActivity;
import com.mitario.walkfit.function.setting.help.HelpForMessagePushActivity;
import com.mitario.walkfit.function.setting.help.HelpForOtherQuestionActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/** The mine tab's language, help and about pages. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Class name of the next activity the given activity started; this consumes that intent, so
     * each call reads the following start.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @SuppressWarnings("removal")
    public void aChosenLanguageIsStoredAndTheAppStartsOverInIt() {
        SPHelper.clear();
        Locale before = Locale.getDefault();
        // Kept so the finally block can put back whatever manager was installed before.
        SecurityManager none = System.getSecurityManager();
        // the app ends its process to start over; here the exit is refused and seen
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so the test can assert
                // the exit code instead of losing the JVM.
                throw new SecurityException("exit " + status);
            }

            // Left empty so that every other permission check passes, including the one made when
            // the old manager is restored.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.rlv_list);
            // Holder built and bound directly at position 6, the German row, so the click reaches
            // its item view without a layout pass.
            RecyclerView.ViewHolder german = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(german, 6);
            String exit = null;
            try {
                german.itemView.findViewById(R.id.rl_item).performClick();
            } catch (SecurityException e) {
                exit = e.getMessage();
            }
            // The app must have tried to end its process with status 0.
            assertEquals("exit 0", exit);
            // Position 6 stores language value 5.
            assertEquals(5, (int) SPHelper.get("language", -1));
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // Home must start as the root of a new, cleared task, so no screen in the old language
            // stays behind it.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
            // the next screen comes up in German
            Activity next = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            // A screen built afterwards must pick up German from the stored setting.
            assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            System.setSecurityManager(none);
            // Removes the stored language so that later tests open in the default language.
            SPHelper.remove("language");
            Locale.setDefault(before);
        }
    }

    @Test
    public void helpPagesOpenAndLeadToTheirSettings() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        int[] rows = {R.id.rl_help_one, R.id.rl_help_two, R.id.rl_help_three, R.id.rl_help_four};
        List<Class<? extends Activity>> pages = java.util.Arrays.asList(HelpForDeviceDisconnectActivity.class, HelpForDeviceUnDisconnectActivity.class,
                HelpForMessagePushActivity.class, HelpForOtherQuestionActivity.class);
        // Each help row opens its page, paired by index with the pages list; building each page
        // checks it sets up without failing.
        for (int i = 0; i < 4; i++) {
            help.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(pages.get(i).getName(), started(help));
            Robolectric.buildActivity(pages.get(i)).setup();
        }
        HelpForDeviceDisconnectActivity disconnect = Robolectric.buildActivity(HelpForDeviceDisconnectActivity.class).setup().get();
        disconnect.findViewById(R.id.rl_notify_user_settings).performClick();
        ShadowLooper.idleMainLooper();
        Intent notifications = shadowOf(disconnect).getNextStartedActivity();
        // The notification-settings row opens the system notification settings for this app's own
        // package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(BuildConfig.APPLICATION_ID, notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        HelpForMessagePushActivity push = Robolectric.buildActivity(HelpForMessagePushActivity.class).setup().get();
        push.findViewById(R.id.rl_help_eight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DisturbSwitchActivity.class.getName(), started(push));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicyAndTheAgreement() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version label ends with the build's version name; any prefix text before it is not
        // checked.
        assertTrue(((android.widget.TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith(BuildConfig.VERSION_NAME));
        int[] links = {R.id.tv_privacy_policy, R.id.tv_user_service};
        String[] pages = {"privacy_policy_english.html", "user_agrment_english.html"};
        for (int i = 0; i < 2; i++) {
            about.findViewById(links[i]).performClick();
            // Each link starts a page with the int extra value set to 1, and the page built from
            // that same intent loads the matching HTML file from the app's assets.
            Intent open = shadowOf(about).getNextStartedActivity();
            assertEquals(1, open.getIntExtra("value", 0));
            Class<? extends Activity> screen = i == 0 ? PrivacyPolicyActivity.class : UserServiceActivity.class;
            Activity page = Robolectric.buildActivity(screen, open).setup().get();
            WebView web = page.findViewById(R.id.wb_content);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // Opening the asset proves the file named in the loaded URL is really packaged.
            try (InputStream in = page.getAssets().open(pages[i])) {
                assertNotNull(in);
            }
        }
    }
}
