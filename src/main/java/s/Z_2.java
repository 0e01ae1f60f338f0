package s;

import android.app.Notification;
import android.app.Service;

public final class Z_2 {
    /** Enters the foreground with a service type (API 29). */
    public static void a(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
