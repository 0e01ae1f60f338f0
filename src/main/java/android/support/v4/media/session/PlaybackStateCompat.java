package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/**
 * A playback state, kept to be built into the framework's PlaybackState.
 */
public final class PlaybackStateCompat {
    public final int a;
    public final long b;
    public final long c;
    public final float d;
    public final long e;
    public final int f;
    public final CharSequence g;
    public final long h;
    public final List<CustomAction> i;
    public final long j;
    public final Bundle k;
    /** The framework state, null until built. */
    public PlaybackState l;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode, CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        this.a = state;
        this.b = position;
        this.c = bufferedPosition;
        this.d = speed;
        this.e = actions;
        this.f = errorCode;
        this.g = errorMessage;
        this.h = updateTime;
        this.i = customActions;
        this.j = activeItemId;
        this.k = extras;
    }

    /**
     * A custom action of the session.
     */
    public static final class CustomAction {
        public String a;
        public CharSequence b;
        public int c;
        public Bundle d;
    }
}
