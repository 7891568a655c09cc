/*
 * Registers for data-sync events in init and unregisters in onDestroyView; a sport sync that
 * arrives while the view exists reloads the distance labels on the UI thread. The labels are
 * looked up and filled in onViewCreated from SportServiceImpl totals for the current user. Each
 * sport button starts the countdown screen with its sport number as the "sportType" extra.
 */
package com.mitario.walkfit.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.fragment.BaseFragment;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.home.sport.SportHistoryActivity;
import com.mitario.walkfit.home.sport.TrainTimeCountDownActivity;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;

/**
 * The sport tab: this month's distance and each sport's, a button per sport (walk 0, run 1,
 * climb 2) that starts the countdown, and the sport history.
 */
public class SportFragment extends BaseFragment implements DataSyncHelper.DataSyncListener {
    private TextView tv_month_distance, tv_walk_distance, tv_run_distance, tv_climb_distance;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    protected void init() {
        DataSyncHelper.getInstance().registerListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_month_distance = view.findViewById(R.id.tv_month_distance);
        tv_walk_distance = view.findViewById(R.id.tv_walk_distance);
        tv_run_distance = view.findViewById(R.id.tv_run_distance);
        tv_climb_distance = view.findViewById(R.id.tv_climb_distance);
        // The number passed here is the same sport number queried by totalDistanceM below and sent
        // as the countdown's extra, so the three must stay in step.
        startSport(view.findViewById(R.id.tv_sport_walk), 0);
        startSport(view.findViewById(R.id.tv_sport_run), 1);
        startSport(view.findViewById(R.id.tv_sport_climb), 2);
        view.findViewById(R.id.tv_sport_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(SportHistoryActivity.class);
            }
        });
        showDistances();
    }

    private void startSport(View button, final int sportType) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TrainTimeCountDownActivity.class);
                intent.putExtra("sportType", sportType);
                startActivity(intent);
            }
        });
    }

    private void showDistances() {
        String userId = UserUtils.getUserId();
        SportServiceImpl service = SportServiceImpl.getInstance();
        // All four totals are in metres and are read from SportServiceImpl on the calling thread.
        tv_month_distance.setText(distance(service.totalThisMonthTotalDistanceM(userId)));
        tv_walk_distance.setText(distance(service.totalDistanceM(userId, 0)));
        tv_run_distance.setText(distance(service.totalDistanceM(userId, 1)));
        tv_climb_distance.setText(distance(service.totalDistanceM(userId, 2)));
    }

    /** Metres as km or miles, as the unit setting says. */
    private String distance(int metres) {
        // Example: 12345 m gives "12.35" plus the km label in km mode; in mile mode km is 12.345
        // and the text is UnitUtils.kmCm of it plus the mile label. String.format uses the default
        // locale, so the decimal mark may be a comma.
        float km = metres / 1000f;
        return UnitUtils.isLengthKMShow() ? String.format("%.2f %s", km, getString(R.string.km_txt))
                : UnitUtils.kmCm(km) + " " + getString(R.string.mile_txt);
    }

    @Override
    public void onDataSyncSuccess(int dataType) {
        // getView() is null before the view exists and after it is destroyed; skipping then avoids
        // writing to labels that may not be set, and the update is posted because the listener is
        // not bound to the UI thread.
        if (dataType == DataSyncHelper.TYPE_SPORT && getView() != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDistances();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        DataSyncHelper.getInstance().unRegisterListener(this);
        super.onDestroyView();
    }
}
