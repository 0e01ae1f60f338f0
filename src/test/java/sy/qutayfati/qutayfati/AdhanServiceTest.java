/*
 * Drives AdhanService under Robolectric with a PLAY intent and checks the foreground notification,
 * the wake lock, the media session and the static isPlaying flag. It then covers each way playback
 * ends: silent ringer, STOP intent, timed stop, volume key, settings change and media stop. It
 * also checks that a visible MainActivity receives the adhan screen intent and that the launcher
 * opens MainActivity.
 */
package sy.qutayfati.qutayfati;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdhanServiceTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AudioManager audio = app.getSystemService(AudioManager.class);
    final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Creates the service and delivers the PLAY intent as start id 1 with no flags, returning the
     * instance so tests can read its fields.
     */
    AdhanService play() {
        Intent play = new Intent("sy.qutayfati.adhan.PLAY").putExtra("title", "Fajr").putExtra("body", "5:01");
        return Robolectric.buildService(AdhanService.class, play).create().startCommand(0, 1).get();
    }

    Notification shown() {
        return notifications.getActiveNotifications()[0].getNotification();
    }

    @Test
    public void playWithRingerNormalSoundsTheAdhan() {
        AdhanService service = play();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(4242, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("adhan_sound_v1", notification.getChannelId());
        assertEquals("Fajr", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5:01", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(service.getAlarmSoundUri(), notification.sound);
        assertEquals(AudioManager.STREAM_ALARM, notification.audioAttributes.getVolumeControlStream());
        assertEquals(1, notification.actions.length);
        // The single action and the delete intent are the same PendingIntent, so swiping the
        // notification away sends what the button sends.
        assertSame(notification.actions[0].actionIntent, notification.deleteIntent);
        assertNotNull(notifications.getNotificationChannel("adhan_playing"));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(service.mediaSession.impl.session.isActive());
        assertTrue(AdhanService.isPlaying);

        // A later start with a null intent makes the service fall back to its fixed default title.
        service.onStartCommand(null, 0, 2);
        assertEquals("حان وقت الأذان", service.title);
    }

    @Test
    public void playWithRingerSilentLeavesOnlyTheReminder() {
        // With the ringer silent, the service posts only the reminder-channel notification,
        // without sound, and holds no wake lock.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        AdhanService service = play();
        assertEquals("adhan_playing", shown().getChannelId());
        assertNull(shown().sound);
        assertNull(service.wakeLock);
        assertFalse(AdhanService.isPlaying);
    }

    @Test
    public void stopRemovesTheNotificationAndRestoresTheVolume() {
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        AdhanService service = play();
        // The alarm volume is lowered during playback, so the STOP path must put back the 5
        // captured at start.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
        service.onStartCommand(new Intent("sy.qutayfati.adhan.STOP"), 0, 2);
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void timedStopLeavesTheReminder() {
        play();
        // At 135999 ms the adhan still plays. One more millisecond reaches 136000 ms, when the
        // timed stop runs and the reminder notification remains.
        ShadowLooper.idleMainLooper(135999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(AdhanService.isPlaying);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(AdhanService.isPlaying);
        assertEquals("adhan_playing", shown().getChannelId());
    }

    @Test
    public void userActionsStopPlayback() {
        play();
        app.sendBroadcast(new Intent(AudioManager.VOLUME_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(AdhanService.isPlaying);

        play();
        // Writing a setting while the stream volumes stay the same does not stop playback; the
        // observer stops it only after the alarm volume itself changes.
        Settings.System.putInt(app.getContentResolver(), "volume_alarm", 3);
        ShadowLooper.idleMainLooper();
        assertTrue(AdhanService.isPlaying);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        Settings.System.putInt(app.getContentResolver(), "volume_alarm", 2);
        ShadowLooper.idleMainLooper();
        assertFalse(AdhanService.isPlaying);

        MediaSession session = play().mediaSession.impl.session;
        // Reflection reaches the callback the session was given, and the test calls onStop on it
        // as a media controller would.
        Object handler = ReflectionHelpers.getField(session, "mCallback");
        ((MediaSession.Callback) ReflectionHelpers.getField(handler, "mCallback")).onStop();
        assertFalse(AdhanService.isPlaying);
    }

    @Test
    public void adhanScreenShowsTitleAndBody() {
        // The screen is resumed before playback so the service sees the activity in the foreground
        // and starts it with the adhan_screen intent.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        play();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("adhan_screen", false));
        screen.newIntent(opened);
        assertEquals("Fajr", ((TextView) screen.get().findViewById(R.id.title)).getText().toString());
        assertEquals("5:01", ((TextView) screen.get().findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void launcherStartsMainActivity() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Without adhan_screen, the title shows the app name.
        assertEquals(app.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
