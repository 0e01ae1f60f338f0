/*
 * Runnable that acts only when the current binder caller has the app's own uid: it records
 * proxy_notification_initialized as true, then makes com.google.android.gms the notification
 * delegate or, when disabled, removes the delegate only if that package holds it. A mismatched uid
 * is logged and nothing is changed. The task completion is completed with null in every case,
 * including the early return and any exception.
 */
package s1;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

public final class u_2 implements Runnable {
    public final Context context;
    public final boolean proxyEnabled;
    public final W0.j_2 taskCompletion;

    public u_2(Context context, boolean proxyEnabled, W0.j_2 taskCompletion) {
        this.context = context;
        this.proxyEnabled = proxyEnabled;
        this.taskCompletion = taskCompletion;
    }

    @Override
    public final void run() {
        try {
            if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                return;
            }
            SharedPreferences.Editor edit = a.a_2.t(context).edit();
            edit.putBoolean("proxy_notification_initialized", true);
            edit.apply();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (proxyEnabled) {
                notificationManager.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                notificationManager.setNotificationDelegate(null);
            }
        } finally {
            taskCompletion.d(null);
        }
    }
}
