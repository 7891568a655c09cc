/*
 * Adapter for Sketch's DisplayListener that gives empty bodies to the start, complete and cancel
 * callbacks, so a subclass overrides only the ones it needs; the class stays abstract, so any
 * other interface method must still come from the subclass.
 */
package com.mitario.walkfit.baseimpl;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ImageFrom;

public abstract class DisplayListenerImpl implements DisplayListener {
    @Override
    public void onStarted() {

    }

    @Override
    public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom, @NonNull ImageAttrs imageAttrs) {

    }

    @Override
    public void onCanceled(@NonNull CancelCause cancelCause) {

    }
}
