package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

import java.util.ArrayList;

/**
 * A media session.
 */
public final class r_2 {
    public final m_2 f;
    /** Listeners of active changes. */
    public final ArrayList g = new ArrayList();

    public r_2(Context context) {
        this.f = new m_2(new MediaSession(context, "adhan"));
    }

    /** Releases the session and drops its controller callbacks. */
    public final void p() {
        f.e.kill();
        f.a.release();
    }
}
