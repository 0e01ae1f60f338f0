package s;

import android.app.Service;

public final class Y_2 {
    /** Leaves the foreground with flags: 1 removes the notification, 2 detaches it (API 24). */
    public static void a(Service service, int flags) {
        service.stopForeground(flags);
    }
}
