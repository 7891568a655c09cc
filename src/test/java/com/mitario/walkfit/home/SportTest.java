/*
 * Drives the sport screens under Robolectric. Each test starts from a cleared preference store,
 * with a step-counter sensor on the shadow SensorManager, a bound StepService and location
 * permissions granted. Tests feed step totals and GPS fixes through the shadow sensor and location
 * managers, then advance the main looper so the screens react. Helpers hold pause and press
 * continue, stop and save through the action sheet, and find the saved row in SportServiceImpl by
 * the session's data id. The tests cover the home tab's distance totals, the history and countdown
 * screens, a session on the AMap variant, the short-session stop dialog, and the variant chosen
 * once the Google services package is installed.
 */
package com.mitario.walkfit.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.home.sport.SportHistoryActivity;
import com.mitario.walkfit.home.sport.TrainTimeCountDownActivity;
import com.mitario.walkfit.home.sport.stepCount.StepService;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The sport tab, the countdown, sessions with steps and a GPS route (both variants), saving and history. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {
    private Application app;
    private SensorManager sensors;
    /**
     * Recreated by phone() before every test; stepCounter sends its events through this sensor.
     */
    private Sensor counter;

    /**
     * Order matters: the sensor is added before StepService is created, so it is already present
     * then. The service's binder is then registered, so a bindService for StepService gets this
     * instance rather than a new one.
     */
    @Before
    public void phone() {
        // Stored login and sessions from an earlier test would otherwise change what the screens
        // show.
        SPHelper.clear();
        app = (Application) MyApp.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
        // Granting both location permissions up front lets the screens use location without
        // stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Step-counter values are cumulative totals, so the tests send two of them to create a change,
     * for example 400 steps between 5000 and 5400. The event goes to every listener registered for
     * the sensor.
     */
    private void stepCounter(float total) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{total}).build());
    }

    /** A GPS fix, 5 m accurate, handed to the location manager. */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        // The wall-clock time is stamped before the looper advances, and the elapsed time after
        // it.
        location.setTime(System.currentTimeMillis());
        // the fixes come 2 s apart, as often as the app asks for them
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Read after the 2 s idle, so each fix's elapsed time is 2 s later than the previous one.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled on every call, so a fix is accepted even if nothing enabled GPS
        // before.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        // Runs the callbacks that the delivered fix posted, so the screen has handled it before
        // the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a private field declared on the object's own class. getDeclaredField does not search
     * superclasses, so a field inherited from a parent throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The next screen the activity opens (a permission request opens none). */
    private static Intent nextScreen(Activity from) {
        // A one-element array, because the lambda may only capture effectively final locals. Each
        // poll pops a started intent and drops any without a component.
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && started.getComponent() != null) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Holds the pause button until it pauses, then checks the clock stands still, also after the
     * screen was left and shown again, and goes on with "continue".
     */
    private static void pauseAndGoOn(ActivityController<? extends Activity> screen) {
        Activity sporting = screen.get();
        View pause = sporting.findViewById(R.id.sport_pause_btn);
        long t = SystemClock.uptimeMillis();
        // An ACTION_DOWN with no ACTION_UP acts as a finger held on the button. The 1.6 s idle
        // then lets a long press elapse.
        pause.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, sporting.findViewById(R.id.sport_continue_ll).getVisibility());
        String stopped = text(sporting, R.id.sport_time_tv);
        // Leaving and showing the screen again must not restart the clock while the session is
        // paused.
        screen.pause().resume();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(stopped, text(sporting, R.id.sport_time_tv));
        sporting.findViewById(R.id.sport_continue_btn).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After continue, 2 s of looper time must change the clock text.
        assertTrue(!stopped.equals(text(sporting, R.id.sport_time_tv)));
    }

    /** Stops with the sheet's "save" and returns the saved session. */
    private SportDataEntity stopAndSave(androidx.fragment.app.FragmentActivity sporting) throws Exception {
        sporting.findViewById(R.id.sport_stop_btn).performClick();
        // Stop shows an ActionSheet fragment tagged "actionSheet". The wait covers the time before
        // the fragment is added.
        Wait.until(() -> sporting.getSupportFragmentManager().findFragmentByTag("actionSheet") != null);
        ActionSheet sheet = (ActionSheet) sporting.getSupportFragmentManager().findFragmentByTag("actionSheet");
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) sheet.getDialog()).getListView();
        // Position 1 of the sheet's list is taken as "save". getView builds a row view so that
        // performItemClick has one to pass.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Wait.until(sporting::isFinishing);
        // The private sportDetailEntity holds the session's data id. Rows of the current user are
        // searched for that id, and AssertionError is thrown if none matches.
        String key = ((SportDataEntity) field(sporting, "sportDetailEntity")).getDataId();
        for (SportDataEntity row : SportServiceImpl.getInstance().getAllSportDataList(UserUtils.getUserId())) {
            if (row.getDataId().equals(key)) return row;
        }
        throw new AssertionError("not saved");
    }

    /**
     * startSeconds is in seconds, not milliseconds. The data id "start_user" keeps rows of one
     * user apart only while their start times differ.
     */
    private static void saveSession(String userId, long startSeconds, int type, float metres) {
        SportDataEntity session = new SportDataEntity();
        session.setUserId(userId);
        session.setStartDate(startSeconds);
        session.setSportType(type);
        session.setSportDistanceM(metres);
        session.setDataId(startSeconds + "_" + userId);
        SportServiceImpl.getInstance().save(session);
    }

    @Test
    public void theSportTabShowsDistancesStartsTheCountdownAndOpensTheHistory() {
        // a signed-in user of their own, with two sessions this month and a run of last year
        Info me = new Info();
        // The stored info, token and first-login flag make the app treat user 4242 as signed in.
        me.setId(4242L);
        SPHelper.put("sphelper_info", me);
        SPHelper.put("sphelper_token", "t4242");
        SPHelper.put("sphelper_first_login", false);
        long now = System.currentTimeMillis() / 1000;
        saveSession("4242", now - 60, 1, 3000);
        saveSession("4242", now - 120, 0, 1000);
        // 400 days ago, so this session is outside the current month and the current year.
        saveSession("4242", now - 400L * 24 * 3600, 1, 5000);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The loop below empties Home's queue of started activities, so later
        // getNextStartedActivity calls return only screens the clicks open.
        ShadowLooper.idleMainLooper();
        // (Home opens the scanner, as no band is paired)
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The km string follows a space, and distances show two decimals.
        String km = " " + home.getString(R.string.km_txt);
        // The month total is 3000 + 1000 m = 4.00 km. Runs (type 1) count all time: 3000 + 5000 m
        // = 8.00 km. The walk is 1000 m = 1.00 km. No climb was saved.
        assertEquals("4.00" + km, text(home, R.id.tv_month_distance));
        assertEquals("8.00" + km, text(home, R.id.tv_run_distance));
        assertEquals("1.00" + km, text(home, R.id.tv_walk_distance));
        assertEquals("0.00" + km, text(home, R.id.tv_climb_distance));

        home.findViewById(R.id.tv_sport_history).performClick();
        Intent history = shadowOf(home).getNextStartedActivity();
        assertEquals(SportHistoryActivity.class.getName(), history.getComponent().getClassName());
        SportHistoryActivity list = Robolectric.buildActivity(SportHistoryActivity.class, history).setup().get();
        // 3000 + 1000 + 5000 m is 9.00, so the history total covers all three sessions, the old
        // one included.
        assertEquals("9.00", text(list, R.id.sport_distance_tv));
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // a run: 3, 2, 1, GO!, then the session screen (AMap without Google's services)
        home.findViewById(R.id.tv_sport_run).performClick();
        Intent countdown = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainTimeCountDownActivity.class.getName(), countdown.getComponent().getClassName());
        ActivityController<TrainTimeCountDownActivity> counting = Robolectric.buildActivity(TrainTimeCountDownActivity.class, countdown).setup();
        // sent to the background during the countdown and back, it goes on
        counting.pause().stop();
        // restart, start and resume is the lifecycle of a return from the background; the
        // countdown must still finish.
        counting.restart().start().resume();
        // Waits until the countdown starts the session screen.
        Intent session = nextScreen(counting.get());
        assertEquals(com.mitario.walkfit.home.sport.china.SportingActivity.class.getName(), session.getComponent().getClassName());
        // The run's type 1 is passed on from the countdown to the session screen.
        assertEquals(1, session.getIntExtra("sportType", -1));
    }

    @Test
    public void aSessionCountsStepsPausesGoesOnDrawsItsRouteAndIsSaved() throws Exception {
        ActivityController<com.mitario.walkfit.home.sport.china.SportingActivity> screen = Robolectric.buildActivity(com.mitario.walkfit.home.sport.china.SportingActivity.class,
                new Intent(app, com.mitario.walkfit.home.sport.china.SportingActivity.class).putExtra("sportType", 1)).setup();
        com.mitario.walkfit.home.sport.china.SportingActivity run = screen.get();
        ShadowLooper.idleMainLooper();
        // Two totals give a change of 400 steps.
        stepCounter(5000);
        stepCounter(5400);
        // The distance leaving "00.00" shows that the step change reached the screen.
        Wait.until(() -> !"00.00".equals(text(run, R.id.sport_distance_tv)));
        // three fixes about 110 m apart: the first starts the route, the next two are its points
        fix(31.2300, 121.4700);
        fix(31.2310, 121.4700);
        fix(31.2320, 121.4700);
        pauseAndGoOn(screen);

        run.findViewById(R.id.map_mode_btn).performClick();
        // The map mode button starts the map screen, which is built from the same intent.
        Intent map = shadowOf(run).getNextStartedActivity();
        com.mitario.walkfit.home.sport.china.SportingWithMapActivity mapScreen =
                Robolectric.buildActivity(com.mitario.walkfit.home.sport.china.SportingWithMapActivity.class, map).setup().get();
        // aMap is read from the map screen, and then its own private polylines list.
        Object aMap = field(mapScreen, "aMap");
        Wait.until(() -> {
            try {
                List<?> lines = (List<?>) field(aMap, "polylines");
                // Only the newest polyline is checked. Its 2 points are the second and third
                // fixes.
                return !lines.isEmpty() && ((com.amap.api.maps.model.Polyline) lines.get(lines.size() - 1)).getPoints().size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        SportDataEntity saved = stopAndSave(run);
        assertEquals(1, saved.getSportType());
        assertTrue(saved.getSportDistanceM() > 100);
        // The stored coordinate JSON holds the same 2 route points.
        assertEquals(2, new Gson().fromJson(saved.getCoordinateJsonStr(), List.class).size());
    }

    @Test
    public void aSessionUnder100MetresIsNotSaved() {
        // A walk (type 0) with no steps and no fixes, so its distance stays under 100 m.
        com.mitario.walkfit.home.sport.china.SportingActivity walk = Robolectric.buildActivity(com.mitario.walkfit.home.sport.china.SportingActivity.class,
                new Intent(app, com.mitario.walkfit.home.sport.china.SportingActivity.class).putExtra("sportType", 0)).setup().get();
        // Counted before the stop, so the final check can show that no row was added.
        int before = SportServiceImpl.getInstance().getAllSportDataList(UserUtils.getUserId()).size();
        ShadowLooper.idleMainLooper();
        walk.findViewById(R.id.sport_stop_btn).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // "stop anyway": the session ends and is not saved
        java.util.ArrayList<View> stop = new java.util.ArrayList<>();
        // findViewsWithText matches substrings and ignores case, so the next line keeps only views
        // whose text equals the stop string exactly.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(stop, walk.getString(R.string.sport_stop), View.FIND_VIEWS_WITH_TEXT);
        stop.removeIf(v -> !((android.widget.TextView) v).getText().toString().equals(walk.getString(R.string.sport_stop)));
        stop.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(walk.isFinishing());
        assertEquals(before, SportServiceImpl.getInstance().getAllSportDataList(UserUtils.getUserId()).size());
    }

    @Test
    public void withGoogleServicesTheOverseasSessionCountsDistanceDrawsItsRouteAndIsSaved() throws Exception {
        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        TrainTimeCountDownActivity counting = Robolectric.buildActivity(TrainTimeCountDownActivity.class,
                new Intent(app, TrainTimeCountDownActivity.class).putExtra("sportType", 2)).setup().get();
        Intent session = nextScreen(counting);
        assertEquals(com.mitario.walkfit.home.sport.overseas.SportingActivity.class.getName(), session.getComponent().getClassName());
        ActivityController<com.mitario.walkfit.home.sport.overseas.SportingActivity> screen =
                Robolectric.buildActivity(com.mitario.walkfit.home.sport.overseas.SportingActivity.class, session).setup();
        com.mitario.walkfit.home.sport.overseas.SportingActivity climb = screen.get();
        // Puts 90 s of looper time on the session before any steps arrive.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        stepCounter(100);
        stepCounter(400);
        Wait.until(() -> !"00.00".equals(text(climb, R.id.sport_distance_tv)));
        // the pace per km in minutes and two-digit seconds
        String[] pace = text(climb, R.id.sport_speed_tv).split("['\"]");
        // This is seconds per km. For example, 90 s over 300 m gives 90 / 0.3 = 300 s, which would
        // read 5'00". The casts fail if the fields are not an Integer and a Float.
        float perKm = (Integer) field(climb, "secondAddTime") / ((Float) field(climb, "distanceTotal") / 1000f);
        assertEquals(2, pace[1].length());
        // Minutes × 60 + seconds must be within 1 s of the value computed from the fields.
        assertEquals(perKm, Integer.parseInt(pace[0]) * 60 + Integer.parseInt(pace[1]), 1f);
        pauseAndGoOn(screen);

        climb.findViewById(R.id.map_mode_btn).performClick();
        Intent map = shadowOf(climb).getNextStartedActivity();
        com.mitario.walkfit.home.sport.overseas.SportingWithMapActivity mapScreen =
                Robolectric.buildActivity(com.mitario.walkfit.home.sport.overseas.SportingWithMapActivity.class, map).setup().get();
        ShadowLooper.idleMainLooper();
        // These fixes reach the overseas map screen, which reads GPS through the shadow
        // LocationManager.
        fix(47.3700, 8.5400);
        fix(47.3710, 8.5400);
        com.google.android.gms.maps.model.PolylineOptions line =
                (com.google.android.gms.maps.model.PolylineOptions) field(mapScreen, "polylineOptions");
        Wait.until(() -> line.getPoints().size() >= 2);

        SportDataEntity saved = stopAndSave(climb);
        assertEquals(2, saved.getSportType());
        // The two fixes are 0.001° of latitude apart, about 111 m, so the saved distance is over
        // 100 m.
        assertTrue(saved.getSportDistanceM() > 100);
    }
}
