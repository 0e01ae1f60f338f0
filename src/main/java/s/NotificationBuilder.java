/*
 * Collects notification content in public fields and in an internal Notification, and build turns
 * them into a framework Notification through Notification.Builder. The icon, delete intent, flags
 * and, unless silent, the sound settings are copied from the internal notification. Callers fill
 * the fields and call setFlag and addAction before build, and each build makes a fresh
 * Notification.
 */
package s;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * A notification filled field by field and built on its channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final ArrayList<Notification.Action> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int priority;
    public String category;
    public int visibility;
    public int foregroundServiceBehavior;
    public boolean silent;
    /** The notification under construction: icon, sound, stream, attributes, delete intent, flags. */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The text as given, cut to 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        // Null and short text pass through unchanged, while text of 6000 characters becomes its
        // first 5120.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets or clears a flag of the notification. */
    public final void setFlag(int flag, boolean on) {
        // Starting from flags 0x2, setFlag(0x8, true) gives 0xA, and a following setFlag(0x2,
        // false) gives 0x8.
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    /** Adds an action button. */
    public final void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action(icon, title, intent));
    }

    /** Builds the notification; a silent one gets no sound or vibration. */
    public final Notification build() {
        // Channels exist from API 26, so below that the channelId is not used.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        // The icon and delete intent come from the internal notification, and the full-screen
        // intent is set without the high-priority flag.
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setFullScreenIntent(fullScreenIntent, false)
                .setDeleteIntent(notification.deleteIntent)
                .setPriority(priority)
                .setCategory(category)
                .setVisibility(visibility);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setForegroundServiceBehavior(foregroundServiceBehavior);
        }
        Notification built = builder.build();
        // The OR keeps the flags the builder set itself and adds those set through setFlag.
        built.flags |= notification.flags;
        // A silent build leaves sound, stream and attributes as the builder produced them, since
        // none are set on the builder.
        if (!silent) {
            built.sound = notification.sound;
            built.audioStreamType = notification.audioStreamType;
            built.audioAttributes = notification.audioAttributes;
        }
        return built;
    }
}
