package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A media controller's callback.
 */
public interface IMediaControllerCallback extends IInterface {
    /** Receives the session's new playback state. */
    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
