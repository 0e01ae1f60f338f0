package s;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * A notification filled field by field and built on its channel.
 */
public final class n_2 {
    public final Context a;
    public final String C;
    public final ArrayList<Notification.Action> b = new ArrayList<>();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public PendingIntent h;
    public int k;
    public String x;
    public int A;
    public int F;
    public boolean I;
    /** The notification under construction: icon, sound, stream, attributes, delete intent, flags. */
    public final Notification H = new Notification();

    public n_2(Context context, String channelId) {
        this.a = context;
        this.C = channelId;
    }

    /** The text as given, cut to 5120 characters. */
    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets or clears a flag of the notification. */
    public final void d(int flag, boolean on) {
        H.flags = on ? H.flags | flag : H.flags & ~flag;
    }

    /** Adds an action button. */
    public final void a(int icon, CharSequence title, PendingIntent intent) {
        b.add(new Notification.Action(icon, title, intent));
    }

    /** Builds the notification; a silent one gets no sound or vibration. */
    public final Notification b() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(a, C)
                : new Notification.Builder(a);
        builder.setSmallIcon(H.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setFullScreenIntent(h, false)
                .setDeleteIntent(H.deleteIntent)
                .setPriority(k)
                .setCategory(x)
                .setVisibility(A);
        for (Notification.Action action : b) {
            builder.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setForegroundServiceBehavior(F);
        }
        Notification notification = builder.build();
        notification.flags |= H.flags;
        if (!I) {
            notification.sound = H.sound;
            notification.audioStreamType = H.audioStreamType;
            notification.audioAttributes = H.audioAttributes;
        }
        return notification;
    }
}
