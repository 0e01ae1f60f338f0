package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A media controller's callback.
 */
public interface b_2 extends IInterface {
    /** Receives the session's new playback state. */
    void Q(PlaybackStateCompat state) throws RemoteException;
}
