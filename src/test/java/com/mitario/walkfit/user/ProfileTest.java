package com.mitario.walkfit.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.function.user.SexActivity;
import com.mitario.walkfit.function.user.StepTargetActivity;
import com.mitario.walkfit.function.user.UserInfoActivity;
import com.selviro.net.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import walkfit.standin.StandInBand;
import walkfit.standin.StandInServer;

/** The profile screens save to the server and, with a band connected, send it the new profile or target. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandInServer server;
    private StandInBand band;

    @Before
    public void loggedInWithABand() throws Exception {
        server = new StandInServer();
        // The URL root is static, so each test points it at its own new server before any request,
        // including the registration below.
        NetConfig.URL_ROOT = server.urlRoot();
        // Clearing preferences first keeps an info or token left by an earlier test from
        // satisfying the login wait in Accounts.loggedIn.
        com.mitario.walkfit.utils.SPHelper.clear();
        Accounts.loggedIn(server, "13300000000");
        band = Given.paired("C0:11:22:33:44:99");
    }

    @After
    public void stop() {
        Wait.disconnected();
        server.stop();
    }

    @Test
    public void genderStepTargetAndAgeReachTheServerAndTheBand() {
        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        // The confirm button is waited for rather than clicked at once, because it only becomes
        // visible after a gender is chosen.
        sex.findViewById(R.id.girl).performClick();
        Wait.until(() -> sex.findViewById(R.id.btn_config).getVisibility() == View.VISIBLE);
        sex.findViewById(R.id.btn_config).performClick();
        Wait.until(sex::isFinishing);
        // Choosing "girl" must be stored on the server as gender 1.
        assertEquals(1, server.users.get(0).info.get("gender").getAsInt());
        // the profile frame: bit 7 of its first byte is 1 for a man only
        Wait.until(() -> (band.settings.get(0x04)[0] & 0x80) == 0);

        // The current target is read from the stored info, so the later check is relative to
        // whatever target registration left.
        int before = com.mitario.walkfit.utils.SPHelper.getBean("sphelper_info", com.mitario.walkfit.user.dto.Info.class).getStepAim();
        StepTargetActivity target = Robolectric.buildActivity(StepTargetActivity.class).setup().get();
        View picker = target.findViewById(R.id.data_picker);
        // A picker row is 36 dp, converted to pixels here; at density 1 that is 36 px, so the drag
        // below goes from y 300 to 228.
        float row = 36 * target.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // Releasing two rows higher within 50 ms scrolls the picker two rows up.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 300 - 2 * row, 0));
        target.findViewById(R.id.btn_config).performClick();
        Wait.until(target::isFinishing);
        // two rows up is 2000 steps more
        int aim = server.users.get(0).info.get("stepAim").getAsInt();
        assertEquals(before + 2000, aim);
        // Frame 0x03 carries the target as a big-endian 32-bit int in its first four bytes, e.g.
        // 10000 is 00 00 27 10. The frame may not have arrived yet, hence the null check.
        Wait.until(() -> {
            byte[] b = band.settings.get(0x03);
            return b != null && ((b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff)) == aim;
        });

        // the age screen: two rows up from 25 is 27, kept as a birthday 27 years back
        com.mitario.walkfit.function.user.AgeActivity age = Robolectric.buildActivity(com.mitario.walkfit.function.user.AgeActivity.class).setup().get();
        View years = age.findViewById(R.id.data_picker);
        t = SystemClock.uptimeMillis();
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 300 - 2 * row, 0));
        age.findViewById(R.id.btn_config).performClick();
        Wait.until(age::isFinishing);
        // The age is derived from the stored birthday string, so the check holds whatever the
        // current date is.
        assertEquals(27, com.ys.module.utils.DateUtils.getAge(server.users.get(0).info.get("birthday").getAsString()));
        // The low seven bits of the profile frame's first byte hold the age; masking with 0x7F
        // drops the gender bit set earlier.
        Wait.until(() -> (band.settings.get(0x04)[0] & 0x7F) == 27);
    }

    @Test
    public void nicknameAvatarAndBirthdayAreSavedAtTheServer() throws Exception {
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.rl_nicckname).performClick();
        // Clicking the nickname row opens an AlertDialog whose view is the EditText filled in
        // below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Dot");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> server.users.get(0).info.has("nickname"));
        assertEquals("Dot", server.users.get(0).info.get("nickname").getAsString());

        // The file holds plain text, not a real image; the test only checks that its bytes reach
        // the server unchanged.
        File file = new File(MyApp.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("jpeg of a face".getBytes());
        }
        LocalMedia face = new LocalMedia();
        face.setPath(file.getPath());
        // Path and compress path name the same file, so the uploaded bytes are the same whichever
        // one the screen sends.
        face.setCompressPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(face);
        Wait.pickerReady();
        profile.findViewById(R.id.rl_head).performClick();
        // Answers the activity the avatar click started with RESULT_OK and PictureSelector's
        // result extras, as if the gallery returned this one picture.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Wait.until(() -> server.users.get(0).info.has("avatar"));
        // The first key is taken because this test's fresh server has received only this one file.
        String stored = server.files.keySet().iterator().next();
        assertEquals("jpeg of a face", new String(server.files.get(stored)));
        assertEquals(true, server.users.get(0).info.get("avatar").getAsString().endsWith(stored));

        // Runs the tasks queued on the main looper before the birthday row is clicked.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.rl_age).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 is May and the server must hold
        // "1990-05-20".
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> server.users.get(0).info.has("birthday"));
        assertEquals("1990-05-20", server.users.get(0).info.get("birthday").getAsString());
    }
}
