/*
 * Callback that ignores the value passed to d and writes the retention flag fixed at construction
 * under proxy_retention, using apply so the disk write is asynchronous.
 */
package s1;

import android.content.Context;
import android.content.SharedPreferences;

public final class v_2 implements W0.f_2 {
    public final Context context;
    public final boolean retention;

    public v_2(Context context, boolean retention) {
        this.context = context;
        this.retention = retention;
    }

    @Override
    public final void d(Object result) {
        SharedPreferences.Editor edit = a.a_2.t(context).edit();
        edit.putBoolean("proxy_retention", retention);
        edit.apply();
    }
}
