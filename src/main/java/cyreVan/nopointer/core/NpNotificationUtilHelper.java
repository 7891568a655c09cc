/*
 * A process-wide singleton that routes phone events to one MsgCallback. The listener service reads
 * the callback through getMsgCallback, and a receiver registered on the application context turns
 * call-state and SMS broadcasts into onPhoneInComing and onMessageReceive calls. Static helpers
 * check for notification-listener access and open the settings page that grants it. The callback
 * can be set or replaced at any time, and events that arrive while it is null are dropped. Call
 * and SMS events are seen only after registerPhoneOrSmsReceiver has run.
 */
package cyreVan.nopointer.core;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;

import cyreVan.nopointer.core.callback.MsgCallback;

/**
 * Phone events for the band: posted notifications (through {@link NpNotificationListenerService}),
 * calls (0 ringing, 1 answered, 2 ended) and SMS, each handed to the callback.
 */
public class NpNotificationUtilHelper {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final NpNotificationUtilHelper instance = new NpNotificationUtilHelper();
    /**
     * Read when each event arrives, so a later setMsgReceiveCallback applies to the next event
     * without registering again.
     */
    private MsgCallback msgCallback;
    private BroadcastReceiver phoneOrSmsReceiver;
    /**
     * The application context the receiver was registered on, compared on the next registration to
     * skip a second one.
     */
    private Context receiverContext;

    public static NpNotificationUtilHelper getInstance() {
        return instance;
    }

    public void setMsgReceiveCallback(MsgCallback callback) {
        this.msgCallback = callback;
    }

    MsgCallback getMsgCallback() {
        return msgCallback;
    }

    /** Whether the user has given this app notification access. */
    public static boolean isNotifyEnable(Context context) {
        // Checks whether this package is in the system's list of packages with enabled
        // notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Asks the system to bind the listener service again. */
    public static void startNotifyListenService(Context context) {
        ComponentName service = new ComponentName(context, NpNotificationListenerService.class);
        // requestRebind exists only from API 24, so on older versions this method requests
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(service);
        }
    }

    public void startListeningForNotification(Context context) {
        startNotifyListenService(context);
    }

    public static void goToSettingNotificationAccess(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Listens for calls and/or SMS once per application; later calls do nothing. */
    public synchronized void registerPhoneOrSmsReceiver(Context context, boolean phone, boolean sms) {
        // When a receiver already exists for the same application context, the call returns early
        // and its phone and sms flags are ignored, so the first call decides what is listened for.
        if (phoneOrSmsReceiver != null && receiverContext == context.getApplicationContext()) return;
        IntentFilter filter = new IntentFilter();
        if (phone) filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        if (sms) filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        final Context app = context.getApplicationContext();
        phoneOrSmsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (msgCallback == null) return;
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    // The number extra can be null; contactName then gives an empty name.
                    String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    // RINGING maps to 0 and OFFHOOK to 1; any other state, including IDLE or a
                    // missing extra, maps to 2.
                    int callType = TelephonyManager.EXTRA_STATE_RINGING.equals(state) ? 0
                            : TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) ? 1 : 2;
                    msgCallback.onPhoneInComing(number, contactName(app, number), callType);
                } else {
                    // A long SMS can arrive as several parts in one broadcast; their bodies are
                    // joined in order, and the sender comes from the first part.
                    SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                    if (messages == null || messages.length == 0) return;
                    StringBuilder text = new StringBuilder();
                    for (SmsMessage m : messages) text.append(m.getMessageBody());
                    String from = messages[0].getOriginatingAddress();
                    msgCallback.onMessageReceive(from, contactName(app, from), text.toString());
                }
            }
        };
        // Registering on the application context keeps the receiver tied to the process, not to
        // whichever activity called this.
        app.registerReceiver(phoneOrSmsReceiver, filter);
        receiverContext = app;
    }

    /** The contact's name for a number, or the number when it has none (or contacts may not be read). */
    private static String contactName(Context context, String number) {
        // Skips the contacts query for a null or empty number.
        if (number == null || number.isEmpty()) return "";
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // When several contacts share the number, the first row's display name is used.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            // no permission or no contacts provider
        }
        // Reached when no contact matched or the query threw.
        return number;
    }
}
