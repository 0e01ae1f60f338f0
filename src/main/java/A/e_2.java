package A;

import android.app.Notification;
import android.app.NotificationChannel;

/**
 * Notification channel steps (API 26).
 */
public final class e_2 {
    /** The silent channel of the playing and reminder notifications, importance high (4). */
    public static NotificationChannel c() {
        return new NotificationChannel("adhan_playing", "الأذان", 4);
    }

    /** The channel that sounds the adhan, importance high (4). */
    public static NotificationChannel A() {
        return new NotificationChannel("adhan_sound_v1", "صوت الأذان", 4);
    }

    /** Takes the sound off the channel. */
    public static void s(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    /** Shows the whole notification on the lock screen. */
    public static void B(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** Vibrates with the channel's notifications. */
    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Shows no badge on the launcher icon. */
    public static void D(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
