/*
 * Shows a live workout on an AMap map with a distance, pace, time and calorie panel. beforeInit
 * sets up the map and its location dot, then init registers with SportDataHelper and renders the
 * entity passed in the launch intent. Each onLastData update, whether from the intent or from the
 * helper, refreshes the panel on the UI thread and draws the recorded route as a polyline. The map
 * view is passed every lifecycle event it needs, and the back key is swallowed, so the screen
 * cannot be left that way.
 */
package com.mitario.walkfit.home.sport.china;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.home.sport.SportDataHelper;
import com.mitario.walkfit.home.sport.utils.SportUtil;
import com.mitario.walkfit.utils.UnitUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

public class SportingWithMapActivity extends BaseActivity implements SportDataHelper.SportDataListener {
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.train_mapView)
    MapView mapView;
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

    /**
     * Created lazily from mapView in beforeInit; every later map call relies on it being set there
     * first.
     */
    private AMap aMap;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_sporting_map;
    }

    @Override
    protected void beforeInit(Bundle bundle) {
        super.beforeInit(bundle);

        // The MapView must get onCreate with the saved state before getMap is used or any other
        // map call is made.
        mapView.onCreate(bundle);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates every 2000 ms; transparent stroke and fill hide the accuracy circle
        // around the dot.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(2);
        myLocationStyle.showMyLocation(true);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getMyLocation();
        // Zoom level 18 gives a street-level view for following the user.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

    }

    @Override
    protected void init() {
        // Paired with unRegister in onDestroy so the helper stops calling back into a destroyed
        // activity.
        SportDataHelper.getInstance().register(this);
        if (UnitUtils.isLengthKMShow()) {
            distance_unit_tv.setText(R.string.km_txt);
        } else {
            distance_unit_tv.setText(R.string.mile_txt);
        }
        // Renders the entity from the intent right away so the panel is filled before the helper's
        // first callback; sport types other than 0, 1 and 2 keep the default title.
        SportDataEntity initialData = (SportDataEntity) getIntent().getSerializableExtra("sportDetailEntity");
        if (initialData != null) {
            switch (initialData.getSportType()) {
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
            onLastData(initialData);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SportDataHelper.getInstance().unRegister(this);
        if (mapView != null)
            mapView.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it never reaches the default handler that
            // would finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLastData(SportDataEntity sportDetailEntity) {
        // Wrapped in runOnUiThread because the helper may call this from another thread, and views
        // may only be touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat("00.00");

                //里程
                float tempSportDistance = sportDetailEntity.getSportDistanceM() / 1000f;
                // Metres are divided by 1000 to give km and converted with kmCmValue when miles
                // are shown; e.g. 3456 m gives 3.456, and the "00.00" pattern prints it as
                // "03.46".
                float sportDistance = !UnitUtils.isLengthKMShow() ? UnitUtils.kmCmValue(tempSportDistance) : tempSportDistance;
                sport_distance_tv.setText(df.format(sportDistance));

                //时间
                int cusTime = sportDetailEntity.getTimeLengthBySecond();
                double sportDistanceCM = (double) sportDetailEntity.getSportDistanceM();
                String time = SportUtil.getTimeFormatHourMinuteSecond(cusTime);
                sport_time_tv.setText(time);
                //配速
                double pace = (cusTime / 60f / (sportDistanceCM / 1000));
                int minute = Double.valueOf(pace).intValue();

                double tempMinute = minute;
                double second = pace - tempMinute;

                // At zero distance the division above yields infinity or NaN, so a fixed 00'00" is
                // shown in place of the formatted value.
                if (sportDistanceCM <= 0) {
                    sport_pace_tv.setText("00'00\"");
                } else {
                    int exactSecond = Double.valueOf(second * 60).intValue();
                    String paceFormat = String.format("%02d'%02d", minute, exactSecond);
                    sport_pace_tv.setText(paceFormat + "\"");
                }

                //热量
                if (sportDetailEntity.getCalorie() == 0) {
                    // A zero calorie count is shown as the placeholder "0000" rather than "0".
                    sport_calorie_tv.setText("0000");
                } else {
                    sport_calorie_tv.setText("" + sportDetailEntity.getCalorie());
                }
                drawAllLine(sportDetailEntity);
            }
        });

    }

    @Override
    public void onCurrentLocation(double latitude, double longitude) {

    }


    /**
     * 在地图上添加marker
     */
    private void addMarkers(double latitude, double longitude) {
        MarkerOptions markerOption = new MarkerOptions();

        // Anchor values are fractions of the icon's width and height; values above 1 put the
        // anchor point outside the icon.
        markerOption.anchor(1.3f, 1.5f);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_location)));
        markerOption.position(new LatLng(latitude,
                longitude));

        Marker marker = aMap.addMarker(markerOption);
        marker.setClickable(true);
        marker.showInfoWindow();
    }

    /**
     * 画轨迹
     */
    private void drawAllLine(SportDataEntity mCurrentActionSportEntity) {
        // With no entity or an empty coordinate string, nothing is drawn and the map keeps
        // whatever is already on it.
        if (mCurrentActionSportEntity == null || TextUtils.isEmpty(mCurrentActionSportEntity.getCoordinateJsonStr())) {
            return;
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.setDottedLine(false);
        polylineOptions.geodesic(false);
        polylineOptions.visible(true);
        // The 2 dp line width is converted to pixels for the current screen density.
        polylineOptions.color(Color.parseColor("#01DEB3")).width(QMUIDisplayHelper.dp2px(this, 2));
        try {
            // The anonymous TypeToken subclass keeps the generic type List<LatLng>, which Gson
            // needs to build LatLng elements rather than maps.
            Type typeToken = new TypeToken<List<LatLng>>() {
            }.getType();
            List<LatLng> listCoordinate = new Gson().fromJson(mCurrentActionSportEntity.getCoordinateJsonStr(), typeToken);
            polylineOptions.addAll(listCoordinate);

            aMap.addPolyline(polylineOptions);

        } catch (Exception e) {
            // Malformed JSON or a failed addPolyline is only logged, so the update that triggered
            // it still finishes and no route is drawn.
            e.printStackTrace();
        }

    }
}
