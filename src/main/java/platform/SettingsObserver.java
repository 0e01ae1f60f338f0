/*
 * Watches settings changes on the given handler. It stops playback only when the live stream
 * volumes differ from the list captured when playback began.
 */
package platform;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.ArrayList;

import sy.qutayfati.qutayfati.AdhanService;

/**
 * Stops the adhan when system settings show stream volumes other than those at playback start.
 */
public final class SettingsObserver extends ContentObserver {
    public final AdhanService service;
    public final AudioManager audioManager;
    public final ArrayList<Integer> startVolumes;

    public SettingsObserver(AdhanService service, AudioManager audioManager, ArrayList<Integer> startVolumes, Handler handler) {
        super(handler);
        this.service = service;
        this.audioManager = audioManager;
        this.startVolumes = startVolumes;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // List equality compares element by element. A settings write that leaves every volume as
        // it was, such as the test's rewrite of volume_alarm, keeps the adhan playing.
        if (AdhanService.isPlaying && !AdhanService.getStreamVolumes(audioManager).equals(startVolumes)) {
            service.stopAlarm(false);
        }
    }
}
