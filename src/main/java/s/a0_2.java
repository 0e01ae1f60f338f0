package s;

import android.app.Notification;
import android.app.Service;

public final class a0_2 {
    /** Enters the foreground with the service type that API 34 requires. */
    public static void a(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
