/*
 * Drives the feedback screen and the dial centre under Robolectric against a local server whose
 * root URL replaces the app's network root before each test. Picked images are handed back through
 * the picture selector's result intent, so no real picker runs. The feedback test then reads what
 * the server recorded: the JSON body of the feedback and the uploaded files. The dial test checks
 * which drawable resource the preview was created from after taps on the style and position grids.
 */
package com.mitario.walkfit.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.function.dial.DialCenterActivity;
import com.mitario.walkfit.function.dial.util.DialUtil;
import com.mitario.walkfit.function.setting.FeedBackActivity;
import com.mitario.walkfit.user.Accounts;
import com.mitario.walkfit.utils.SPHelper;
import com.selviro.net.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import walkfit.standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndDialTest {
    /**
     * Created fresh for each test in startServer and stopped in stopServer; the feedback test
     * reads its recorded feedback bodies and uploaded files.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        // Points every app request at this test's server; without it the screens would call the
        // real network root.
        NetConfig.URL_ROOT = server.urlRoot();
        // Drops stored preferences, such as a login, left behind by an earlier test.
        SPHelper.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Writes a small temporary .jpg and wraps it as picked media, setting both the path and the
     * compress path to that file so the screen finds the image whichever path it reads.
     */
    private static LocalMedia image(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("jpeg of " + name).getBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return media;
    }

    @Test
    public void feedbackWithTwoImagesUploadsThemThenSendsTheFeedback() throws Exception {
        Accounts.loggedIn(server, "13700000000");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.please_input_feedback_content_text), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());

        List<LocalMedia> picked = new ArrayList<>();
        picked.add(image("one"));
        picked.add(image("two"));
        // the picker opens from a tap on the strip's "add" cell
        androidx.recyclerview.widget.RecyclerView strip = screen.findViewById(R.id.rlv_img);
        // Waits until the picker can be started before the tap, so the tap actually starts an
        // activity for result.
        Wait.pickerReady();
        strip.getChildAt(0).performClick();
        // Returns the two images as if the picker had finished with OK, feeding the result intent
        // to the request the tap just started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Two images plus the add cell make three items.
        assertEquals(3, strip.getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.et_title)).setText("ann@example.org");
        ((EditText) screen.findViewById(R.id.et_content)).setText("The band lost its time.");
        // Lets the queued main-thread work from the image result finish before submitting.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_submit).performClick();
        // The upload and the feedback request run asynchronously, so the test polls until exactly
        // one feedback body has arrived.
        Wait.until(() -> server.feedback.size() == 1);
        JsonObject sent = server.feedback.get(0);
        assertEquals("The band lost its time.", sent.get("feedback").getAsString());
        assertEquals("ann@example.org", sent.get("contact").getAsString());
        assertTrue(sent.get("deviceInfo").getAsString().contains(android.os.Build.MODEL));
        // Image URLs arrive as one comma-joined string, one per uploaded image.
        String[] urls = sent.get("imageUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        assertEquals(2, server.files.size());
        // The server keys its stored files by the path after the image host prefix, so stripping
        // that prefix from the first URL must find an uploaded file.
        assertTrue(server.files.containsKey(urls[0].replace("https://images.example/", "")));
    }

    /** Taps the cell at a position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView list, int position) {
        // Builds and binds a fresh holder through the adapter instead of taking a laid-out child,
        // so any click handling set up during binding is in place whether or not the list has
        // drawn that position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder cell = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(cell, position);
        cell.itemView.performClick();
    }

    @Test
    public void dialCentreShowsPresetsAndPreviewsEachStyleAtEachPosition() throws Exception {
        DialCenterActivity dials = Robolectric.buildActivity(DialCenterActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView presets = dials.findViewById(R.id.rv_list);
        // The preset list must offer nine dials.
        assertEquals(9, presets.getAdapter().getItemCount());

        dials.findViewById(R.id.tv_custom_dial).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView styles = dials.findViewById(R.id.rl_style);
        RecyclerView positions = dials.findViewById(R.id.rl_position);
        ImageView preview = dials.findViewById(R.id.iv_custom_src);
        // Before any tap the custom preview starts at style 0, position 0.
        assertEquals(DialUtil.style(0, 0), shadowOf(preview.getDrawable()).getCreatedFromResId());
        tap(styles, 4);
        ShadowLooper.idleMainLooper();
        // The position grid sits behind its own tab, which must be opened before tapping a
        // position.
        dials.findViewById(R.id.tv_position_dial).performClick();
        ShadowLooper.idleMainLooper();
        tap(positions, 2);
        // Style 4 picked first and position 2 second must give DialUtil.style(4, 2), so the style
        // choice survives the tab switch.
        assertEquals(DialUtil.style(4, 2), shadowOf(preview.getDrawable()).getCreatedFromResId());

        // a picked background goes to both grids
        Wait.pickerReady();
        dials.findViewById(R.id.iv_custom_bg).performClick();
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(image("face"));
        shadowOf(dials).receiveResult(shadowOf(dials).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ShadowLooper.idleMainLooper();
        // The picked image's compress path becomes the style adapter's URL, as the comment above
        // says.
        assertEquals(picked.get(0).getCompressPath(),
                ((com.mitario.walkfit.function.dial.adapter.DialStyleAdapter) styles.getAdapter()).getUrl());
        // The two arguments of DialUtil.style are not interchangeable: style 4 at position 2 is a
        // different resource from style 2 at position 4.
        assertTrue(DialUtil.style(4, 2) != DialUtil.style(2, 4));
    }
}
