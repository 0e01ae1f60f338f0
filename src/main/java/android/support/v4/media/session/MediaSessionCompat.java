package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

import java.util.ArrayList;

/**
 * A media session.
 */
public final class MediaSessionCompat {
    public final MediaSessionImpl impl;
    /** Listeners of active changes. */
    public final ArrayList activeListeners = new ArrayList();

    public MediaSessionCompat(Context context) {
        this.impl = new MediaSessionImpl(new MediaSession(context, "adhan"));
    }

    /** Releases the session and drops its controller callbacks. */
    public final void release() {
        impl.controllerCallbacks.kill();
        impl.session.release();
    }
}
