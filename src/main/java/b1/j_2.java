package b1;

import android.app.NotificationChannel;

public final class j_2 {
    /** Nothing is needed before a channel is made. */
    public static void k() {
    }

    /** Turns vibration off for the channel. */
    public static void l(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
