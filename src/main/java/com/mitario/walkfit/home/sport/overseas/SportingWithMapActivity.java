/*
 * Shows a live map of the route during a walk, run or mountaineering session, next to distance,
 * pace, time and calorie figures. beforeInit passes the saved state to the MapView, checks Play
 * services, prepares a high-accuracy fused location request, registers with SportDataHelper and
 * fills the stats from any entity passed in the intent. Location updates only start in onMapReady,
 * so the map already exists when handleLocation draws the track, an accuracy circle and a marker
 * for each fix and recentres the camera. The lifecycle overrides forward to the MapView, and
 * onDestroy unregisters, stops updates and destroys the map.
 */
package com.mitario.walkfit.home.sport.overseas;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.home.sport.SportDataHelper;
import com.mitario.walkfit.home.sport.utils.SportUtil;
import com.mitario.walkfit.utils.UnitUtils;

import java.text.DecimalFormat;

public class SportingWithMapActivity extends BaseActivity implements OnMapReadyCallback, SportDataHelper.SportDataListener {
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.sport_distance_tv)
    TextView sport_distance_tv;
    @BindView(R.id.sport_pace_tv)
    TextView sport_pace_tv;
    @BindView(R.id.sport_time_tv)
    TextView sport_time_tv;
    @BindView(R.id.sport_calorie_tv)
    TextView sport_calorie_tv;
    @BindView(R.id.distance_unit_tv)
    TextView distance_unit_tv;


    private MapView mapView;
    private GoogleMap googleMap;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Position of the most recent fix, overwritten on every update.
     */
    private LatLng latLng;
    private LocationCallback locationCallback;
    /**
     * Collects the points of every fix for the whole session; each addPolyline call draws a new
     * line from all points gathered so far.
     */
    private PolylineOptions polylineOptions;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_sporting_map_google;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void beforeInit(Bundle savedInstanceState) {
        // The MapView is looked up here rather than bound, and it must get onCreate before initMap
        // calls getMapAsync on it.
        mapView = findViewById(R.id.train_mapView);
        mapView.onCreate(savedInstanceState);
        initMap();
        SportDataHelper.getInstance().register(this);
        if (UnitUtils.isLengthKMShow()) {
            distance_unit_tv.setText(R.string.km_txt);
        } else {
            distance_unit_tv.setText(R.string.mile_txt);
        }

        // With no entity in the intent, the title and stats keep their layout defaults until
        // onLastData is called through the listener.
        SportDataEntity sportDataEntity = (SportDataEntity) getIntent().getSerializableExtra("sportDetailEntity");
        if (sportDataEntity != null) {
            // Types 0, 1 and 2 give the walk, run and mountaineering titles; any other value
            // leaves the title unchanged.
            switch (sportDataEntity.getSportType()) {
                case 0:
                    tb_title.setTitle(R.string.sport_walk);
                    break;
                case 1:
                    tb_title.setTitle(R.string.sport_run);
                    break;
                case 2:
                    tb_title.setTitle(R.string.sport_mountaineering);
                    break;
            }
            onLastData(sportDataEntity);
        }

    }

    private void initMap() {
        try {
            // An initialization failure is only printed, and setup goes on.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int googleCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.e("googleCode", "" + googleCode);
        // When Play services are unavailable, only the error dialog is shown; getMapAsync is never
        // called, so onMapReady never runs and no location updates are requested.
        if (googleCode != ConnectionResult.SUCCESS) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(googleCode, this, 0);
            dialog.show();
        } else {
            mapView.getMapAsync(this);
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = new LocationRequest();
        // Updates are asked for every 2000 ms but accepted as often as every 1000 ms, at high
        // accuracy.
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the last location of each batch is drawn.
                if (locationResult == null) {
                    return;
                }
                handleLocation(locationResult.getLastLocation());
                super.onLocationResult(locationResult);
            }
        };
        polylineOptions = new PolylineOptions();
        polylineOptions.width(QMUIDisplayHelper.dp2px(this, 2));
        polylineOptions.color(getResources().getColor(R.color.colorPrimary));
    }

    private void handleLocation(Location location) {
        // Fixes that arrive before the map is ready, or null locations, are dropped without being
        // stored.
        if (googleMap != null && location != null) {
            Log.e("googleCodeString", location.toString());
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Every point is appended, even when the line is not redrawn, so a later polyline
            // still passes through fixes from other GPS levels.
            polylineOptions.add(latLng);
            // The line is only redrawn when GpsUtils.getGpsLevel reports level 1 for this fix.
            if (GpsUtils.getGpsLevel(location) == 1) {
                googleMap.addPolyline(polylineOptions);
            }
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(latLng);
            circleOptions.strokeWidth(QMUIDisplayHelper.dp2px(this, 1));
            circleOptions.strokeColor(0x403FBFC6);
            circleOptions.fillColor(0x403FBFC6);
            // The circle radius is 35% of the reported accuracy; for example, an accuracy of 20 m
            // gives a 7 m circle.
            float val = location.getAccuracy() * 0.35f;
            circleOptions.radius(val);
            googleMap.addCircle(circleOptions);

            /*
             *添加的Marker的经纬度信息
             */
            MarkerOptions markerOption = new MarkerOptions().position(latLng);
            // Circles and markers are added for each fix and none are removed, so every fix leaves
            // its own pair on the map.
            googleMap.addMarker(markerOption);
            // Centres the camera on the newest fix at zoom level 15.
            googleMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng, 15));
        }
    }


    /**
     * 实现方法必须重写onResume、onPause、onSaveInstanceState和onDestroy方法以管理地图的生命周期。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mapView is only assigned in beforeInit, hence the null check here and in the other
        // lifecycle overrides.
        if (mapView != null) {
            mapView.onResume();

        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();

        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SportDataHelper.getInstance().unRegister(this);
        if (fusedLocationProviderClient != null) {
            // Stops the fused updates that onMapReady started; the client is set whenever initMap
            // ran, even if the map never became ready.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setGoogleMap();
        // onMapReady is delivered on the main thread, so Looper.myLooper() returns the main looper
        // and the location callbacks, and all drawing, run there.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.myLooper());
    }

    private void setGoogleMap() {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);//矢量地图，默认矢量地图
        // The Maps API throws a SecurityException here if location permission has not been
        // granted.
        googleMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        googleMap.setIndoorEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示开启

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so pressing it does not leave this screen; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCurrentLocation(double latittude, double longitude) {

    }

    @Override
    public void onLastData(final SportDataEntity sportDetailEntity) {
        // runOnUiThread runs the body at once when already on the UI thread, as in the call from
        // beforeInit, and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pattern pads to two integer digits and two decimals; for example, 3.456
                // becomes "03.46".
                DecimalFormat df = new DecimalFormat("00.00");
                // Distance is stored in metres; it is turned into kilometres here, then passed
                // through UnitUtils.kmCmValue when miles are shown.
                float distanceKM = sportDetailEntity.getSportDistanceM() / 1000f;
                if (!UnitUtils.isLengthKMShow()) {
                    distanceKM = UnitUtils.kmCmValue(distanceKM);
                }
                sport_distance_tv.setText(df.format(distanceKM));
                int timeLength = sportDetailEntity.getTimeLengthBySecond();
                double sportDistance = sportDetailEntity.getSportDistanceM();
                sport_time_tv.setText(SportUtil.getTimeFormatHourMinuteSecond(timeLength));
                // Minutes per kilometre; for example, 1500 s over 4000 m gives 25 / 4 = 6.25.
                double paceMinute = Float.valueOf(timeLength) / 60f / (sportDistance / 1000f);
                // paceHour takes the whole minutes, so 6.25 shows as 06'15".
                int paceHour = Double.valueOf(paceMinute).intValue();
                double paceMinuteHour = paceMinute - paceHour;
                // At zero distance the division gives infinity or NaN, so a fixed 00'00" is shown
                // instead.
                if (sportDistance <= 0) {
                    sport_pace_tv.setText("00'00\"");
                } else {
                    // fractional minute converted to seconds
                    sport_pace_tv.setText(String.format("%02d'%02d", paceHour, Double.valueOf(paceMinuteHour * 60).intValue()) + "\"");
                }

                // A zero calorie value shows as "0000"; any other value shows in its plain string
                // form.
                if (sportDetailEntity.getCalorie() == 0) {
                    sport_calorie_tv.setText("0000");
                } else {
                    sport_calorie_tv.setText(sportDetailEntity.getCalorie() + "");
                }
            }
        });
    }
}
