package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class t_2 {
    /** Sets the state's extras (API 22). */
    public static void b(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
