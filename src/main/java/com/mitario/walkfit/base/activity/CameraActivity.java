/*
 * Shows the back-camera preview on a TextureView and saves a JPEG when the shutter button is
 * tapped or ACTION_TAKE_PHOTO is broadcast; ACTION_EXIT closes the screen. init registers the
 * receiver and broadcasts an enter action, and onDestroy unregisters it, broadcasts the matching
 * exit action and releases the camera. The camera field is shared by startPreview and takePhoto,
 * either of which may open it first. taking stops a second capture from starting before the first
 * is saved.
 */
package com.mitario.walkfit.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;
import android.view.TextureView;
import android.view.View;

import com.mitario.walkfit.R;
import com.ys.module.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera remote: shows the camera and takes a photo when the band's camera key is pressed (or the
 * shutter is tapped). Entering and leaving tell the band, through CameraSateReceiver.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends BaseActivity {
    /**
     * Action the receiver treats as a shutter press; ACTION_EXIT below closes the screen.
     */
    public static final String ACTION_TAKE_PHOTO = "HryFine.com.simpleCamera.takePhoto";
    public static final String ACTION_EXIT = "HryFine.com.simpleCamera.exitCamera_for_app";
    private Camera camera;
    private boolean taking;

    /**
     * Only the two actions added to the filter in init arrive here, so the else branch is the exit
     * case.
     */
    private final BroadcastReceiver bandKeys = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_TAKE_PHOTO.equals(intent.getAction())) takePhoto();
            else finish();
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init() {
        TextureView preview = findViewById(R.id.tv_preview);
        // The camera starts only once the texture exists, since setPreviewTexture needs a live
        // surface.
        preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPreview(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        IntentFilter filter = new IntentFilter(ACTION_TAKE_PHOTO);
        filter.addAction(ACTION_EXIT);
        registerReceiver(bandKeys, filter);
        // Tells the other side the camera screen is open; onDestroy sends the matching exit
        // broadcast.
        sendBroadcast(new Intent("HryFine.com.simpleCamera.enterCamera_for_dev"));
    }

    private void startPreview(SurfaceTexture surface) {
        try {
            // Camera.open throws when the camera is busy or not allowed; that and a failed preview
            // are only logged.
            if (camera == null) camera = Camera.open();
            // Camera.open returns null on a device with no back-facing camera.
            if (camera == null) return;
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("camera: " + e);
        }
    }

    /** Takes a photo into the app's Pictures folder. */
    public void takePhoto() {
        // Opens the camera here too, for a press that comes before the preview surface is ready.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                LogUtils.e("camera: " + e);
            }
        }
        // taking stays true until the JPEG is written, so a press during a capture is ignored.
        if (camera == null || taking) return;
        taking = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The time in milliseconds keeps photo names distinct, e.g. two shots a second
                // apart get names 1000 apart.
                File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    if (data != null) out.write(data);
                } catch (IOException e) {
                    LogUtils.e("photo: " + e);
                }
                taking = false;
                // The preview stops after takePicture, so it is restarted for the next shot.
                c.startPreview();
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(bandKeys);
        sendBroadcast(new Intent("HryFine.com.simpleCamera.exitCamera_for_dev"));
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
