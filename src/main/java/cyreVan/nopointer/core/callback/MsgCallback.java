/*
 * Callback base class for incoming calls, messages and app messages, where subclasses must
 * implement the three abstract methods while the notification hooks default to doing nothing.
 */
package cyreVan.nopointer.core.callback;

import android.service.notification.StatusBarNotification;

public abstract class MsgCallback {
    public abstract void onPhoneInComing(String addr, String name, int callType);

    public abstract void onMessageReceive(String addr, String name, String text);

    public abstract void onAppMsgReceive(String addr, String name, String text);

    public void onNotificationPost(StatusBarNotification notification) {

    }

    /**
     * The parameter order is address, text, name, unlike onMessageReceive.
     */
    public void onNotificationReceiveSms(String addr, String text, String name) {

    }

    public void onNotificationInCall(String addr, String name, int callType) {

    }

}
