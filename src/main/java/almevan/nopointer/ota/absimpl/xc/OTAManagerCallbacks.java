/*
 * Callbacks that report upload progress from 0 to 1, the start request, the transfer start, and
 * protocol log messages.
 */
package almevan.nopointer.ota.absimpl.xc;

import almevan.nopointer.ota.absimpl.xc.no.nordicsemi.android.BleManagerCallbacks;

public abstract class OTAManagerCallbacks implements BleManagerCallbacks {
    public abstract void onProgress(float progress);

    public abstract void onOTARequestStart();

    public abstract void onOTAStart();

    public abstract void print(String msg);

}
