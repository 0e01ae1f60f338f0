package platform;

import android.media.session.MediaSession;

import sy.qutayfati.qutayfati.AdhanService;

/**
 * Stops the adhan when a media controller sends stop, the one action the session offers.
 */
public final class MediaSessionCallback extends MediaSession.Callback {
    public final AdhanService service;

    public MediaSessionCallback(AdhanService service) {
        this.service = service;
    }

    @Override
    public final void onStop() {
        if (AdhanService.isPlaying) {
            service.stopAlarm(false);
        }
    }
}
