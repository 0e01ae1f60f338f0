package l;

import android.app.NotificationManager;

/**
 * Notification delegation (API 29).
 */
public final class F_2 {
    /** Lets Google Play services post the app's notifications. */
    public static void b(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    /** Takes the delegation back. */
    public static void e(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
