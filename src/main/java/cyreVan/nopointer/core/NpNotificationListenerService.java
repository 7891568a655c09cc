/*
 * Forwards each posted notification to the MsgCallback held by the NpNotificationUtilHelper
 * singleton: first the raw StatusBarNotification, then the package name with title and text as
 * plain strings.
 */
package cyreVan.nopointer.core;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cyreVan.nopointer.core.callback.MsgCallback;

/**
 * Hands each posted notification (package, title, text) to the helper's callback.
 */
public class NpNotificationListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        MsgCallback callback = NpNotificationUtilHelper.getInstance().getMsgCallback();
        // Nothing is forwarded until a callback has been set on the helper.
        if (callback == null || sbn == null) return;
        callback.onNotificationPost(sbn);
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        // Missing extras, title or text become empty strings, so the callback gets no null for
        // them.
        callback.onAppMsgReceive(sbn.getPackageName(), title == null ? "" : title.toString(), text == null ? "" : text.toString());
    }
}
