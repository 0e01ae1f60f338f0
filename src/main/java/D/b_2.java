package D;

import android.content.Context;

public final class b_2 {
    /** The audio service. */
    public static Object k(Context context) {
        return context.getSystemService("audio");
    }

    /** The notification service. */
    public static Object w(Context context) {
        return context.getSystemService("notification");
    }

    /** The power service. */
    public static Object z(Context context) {
        return context.getSystemService("power");
    }
}
