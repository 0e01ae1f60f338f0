package platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sy.qutayfati.qutayfati.AdhanService;

/**
 * Stops the adhan when the user presses a volume key during playback; stopAlarm then puts the
 * alarm volume back.
 */
public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final AdhanService service;
    /** 0, the only kind. */
    public final int kind;

    public VolumeChangeReceiver(AdhanService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AdhanService.isPlaying) {
            service.stopAlarm(false);
        }
    }
}
