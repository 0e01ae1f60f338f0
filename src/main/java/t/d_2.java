package t;

import android.content.Context;
import android.content.Intent;

public final class d_2 {
    /** Starts a service that must call startForeground soon (API 26). */
    public static void b(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
