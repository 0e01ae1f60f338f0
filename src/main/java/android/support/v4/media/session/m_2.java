package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;

/**
 * The session on the framework's MediaSession.
 */
public final class m_2 {
    public final MediaSession a;
    /** Guards the broadcast to the controller callbacks. */
    public final Object d = new Object();
    public final RemoteCallbackList<b_2> e = new RemoteCallbackList<>();
    /** The last playback state. */
    public PlaybackStateCompat f;

    public m_2(MediaSession session) {
        this.a = session;
    }

    /** Sets the callback that receives transport controls on the handler's thread. */
    public final void e(MediaSession.Callback callback, Handler handler) {
        a.setCallback(callback, handler);
    }
}
