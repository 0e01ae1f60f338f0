package l;

import android.content.Context;

public final class u_2 {
    /** The notification service. */
    public static Object r(Context context) {
        return D.b_2.w(context);
    }
}
