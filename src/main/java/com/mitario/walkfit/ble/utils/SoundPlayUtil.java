/*
 * Singleton that plays the bundled alarm_sound.wav asset or the default notification ringtone.
 * init(Context) must be called before the first play, because the player is created lazily and
 * opens the asset through the stored context. Each play stops any current sound and stops itself
 * after 6 seconds.
 */
package com.mitario.walkfit.ble.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;

import com.mitario.walkfit.MyApp;

import java.io.IOException;

/**
 * @desc 声音播放
 */
public class SoundPlayUtil {
    private static SoundPlayUtil lostPlayUtil = new SoundPlayUtil();
    private static Context mContext;
    private MediaPlayer player = null;
    private AssetFileDescriptor assetFileDescriptor = null;
    Handler handler = new Handler();

    private SoundPlayUtil() {
    }

    public static void init(Context context) {
        mContext = context;
    }

    public static SoundPlayUtil getLostPlayUtil() {
        return lostPlayUtil;
    }

    public void play() {
        // Cancels the auto-stop scheduled by an earlier play, so it cannot cut this playback
        // short.
        handler.removeCallbacksAndMessages(null);
        if (player == null)
            init();
        stop();
        // Resetting returns the player to its idle state, which setDataSource requires before the
        // asset is loaded again.
        player.reset();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        }, 6000);
        try {
            player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();
        player.setLooping(false);
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
        }
    }

    /**
     * Opens the asset descriptor once, and play reuses it for every later playback.
     */
    private void init() {
        player = new MediaPlayer();
        try {
            assetFileDescriptor = mContext.getAssets().openFd("alarm_sound.wav");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放系统音
     */
    public void playSysSound() {
        // Independent of the MediaPlayer: a new Ringtone is obtained for each call and is not
        // stopped by stop().
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone rt = RingtoneManager.getRingtone(MyApp.getApplication(), uri);
        rt.play();
    }
}
