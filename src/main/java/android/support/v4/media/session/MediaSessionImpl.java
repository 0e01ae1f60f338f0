package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;

/**
 * The session on the framework's MediaSession.
 */
public final class MediaSessionImpl {
    public final MediaSession session;
    /** Guards the broadcast to the controller callbacks. */
    public final Object lock = new Object();
    public final RemoteCallbackList<IMediaControllerCallback> controllerCallbacks = new RemoteCallbackList<>();
    /** The last playback state. */
    public PlaybackStateCompat playbackState;

    public MediaSessionImpl(MediaSession session) {
        this.session = session;
    }

    /** Sets the callback that receives transport controls on the handler's thread. */
    public final void setCallback(MediaSession.Callback callback, Handler handler) {
        session.setCallback(callback, handler);
    }
}
