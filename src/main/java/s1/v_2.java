package s1;

import android.content.Context;
import android.content.SharedPreferences;

public final class v_2 implements W0.f_2 {
    public final Context e;
    public final boolean f;

    public v_2(Context context, boolean retention) {
        this.e = context;
        this.f = retention;
    }

    /**
     * Stores the flag given at construction; the result argument is ignored.
     */
    @Override
    public final void d(Object result) {
        SharedPreferences.Editor edit = a.a_2.t(e).edit();
        edit.putBoolean("proxy_retention", f);
        edit.apply();
    }
}
