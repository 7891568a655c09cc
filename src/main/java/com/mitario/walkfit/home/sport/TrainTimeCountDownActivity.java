/*
 * Full-screen countdown that shows 3, 2, 1 and GO! one second apart, then opens the sporting
 * screen and closes itself. A single-thread scheduler ticks every 1000 ms. Each tick hops to the
 * UI thread, shows values[timeIndex] with fade and zoom animations, and advances the index. When
 * the index passes the last value, the scheduler is stopped and startSportActivity picks the
 * sporting activity to open. onStop shuts the scheduler down, and onRestart starts a new one that
 * carries on from the saved index. The back key is swallowed, so the countdown cannot be left that
 * way.
 */
package com.mitario.walkfit.home.sport;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.home.sport.overseas.SportingActivity;
import com.mitario.walkfit.utils.AppUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时界面
 */
public class TrainTimeCountDownActivity extends BaseActivity {

    /**
     * Shown in order, one per tick; its length decides when the countdown ends.
     */
    private String[] values = {"3", "2", "1", "GO!"};
    private int sportType = 0;
    private ScheduledExecutorService scheduledThreadPool;
    @BindView(R.id.train_time_count_down_txtView)
    TextView train_time_count_down_txtView;

    /**
     * Read and written only inside the UI-thread runnable, so ticks never race on it.
     */
    private int timeIndex = 0;

    @Override
    protected void init() {
        sportType = getIntent().getIntExtra("sportType", 0);
        countDown();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_time_count_down_layout;
    }

    /**
     * With an initial delay of 0, "3" appears at once and "GO!" at about 3 s. At about 4 s the
     * index reaches 4 and the next screen opens.
     */
    private void countDown() {
        scheduledThreadPool = Executors.newScheduledThreadPool(1);
        scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                //在主线程中刷新UI
                TrainTimeCountDownActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // shutdownNow comes first so no further tick can start a second activity.
                        if (timeIndex >= values.length) {
                            scheduledThreadPool.shutdownNow();
                            train_time_count_down_txtView.setVisibility(View.GONE);
                            startSportActivity();
                            return;
                        }
                        // 内容更新递增
                        train_time_count_down_txtView.setText(values[timeIndex]);
                        //透明度
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                        alphaAnimation.setDuration(1000);
                        train_time_count_down_txtView.startAnimation(alphaAnimation);
                        //放大缩小
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 10,
                                0.5f, 10, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1000);
                        train_time_count_down_txtView.startAnimation(scaleAnimation);
                        timeIndex++;
                    }
                });
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }


    private void startSportActivity() {
        Intent intent = null;

        // Opens one of two SportingActivity classes depending on AppUtils.isGoogleRom; both
        // receive the same sportType extra.
        if (AppUtils.isGoogleRom(TrainTimeCountDownActivity.this)) {
            intent = new Intent(TrainTimeCountDownActivity.this, SportingActivity.class);
        } else {
            intent = new Intent(TrainTimeCountDownActivity.this, com.mitario.walkfit.home.sport.china.SportingActivity.class);
        }

        intent.putExtra("sportType", sportType);
        startActivity(intent);
        // finish removes the countdown from the back stack.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The timer stopped in onStop goes on from the value it had reached.
        countDown();
    }

    @Override
    protected void onStop() {
        // Stops the ticks while the screen is hidden; timeIndex is kept.
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
        if (train_time_count_down_txtView != null) {
            train_time_count_down_txtView.clearAnimation();
        }
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the countdown cannot be cancelled with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
