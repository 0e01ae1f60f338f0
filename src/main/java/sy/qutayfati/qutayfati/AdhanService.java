/*
 * Foreground service whose notification carries the adhan sound on the alarm stream, and which
 * tears everything down afterwards. onStartCommand either stops on the STOP action or stores title
 * and body, creates the channels, posts the ongoing notification 4242 and enters the foreground.
 * In a ringer mode other than normal it stops at once and leaves a silent reminder; otherwise it
 * takes a wake lock, saves the alarm volume, starts a media session, registers a volume receiver
 * and a settings observer, and posts stopRunnable for the sound's length plus one second.
 * stopAlarm undoes these in turn, and the static isPlaying flag tracks playback between the two.
 */
package sy.qutayfati.qutayfati;

import F1.PostedTask;

import platform.MediaSessionCallback;
import platform.SettingsObserver;
import platform.VolumeChangeReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionImpl;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import s.NotificationBuilder;

import t.Receivers;

public final class AdhanService extends Service {
    /**
     * Partial wake lock for the play path; it is acquired with a timeout, so it lapses on its own
     * if no stop releases it.
     */
    public PowerManager.WakeLock wakeLock;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Alarm stream volume saved before playback; -1 means nothing is saved, and stopAlarm restores
     * the value and resets it to -1.
     */
    public int savedVolume = -1;

    /**
     * Session built on the play path; null when no playback is set up.
     */
    public MediaSessionCompat mediaSession;
    /**
     * Last title and body from the start intent; read again by createActivityIntent and by the
     * reminder notification after the stop.
     */
    public String title = "";
    public String body = "";

    /**
     * Both are registered only on the play path and are null otherwise; stopAlarm unregisters and
     * clears them.
     */
    public VolumeChangeReceiver volumeReceiver;
    public SettingsObserver settingsObserver;
    /**
     * Posted on handler with a delay taken from the sound's length; removed in stopAlarm, in
     * onDestroy and before each new playback, so at most one is pending.
     */
    public final PostedTask stopRunnable = new PostedTask(1, this);

    /**
     * Returns the current volumes in a fixed order (music, ring, alarm, notification, system), so
     * index 2 is always the alarm stream; the play path hands this snapshot to SettingsObserver.
     */
    public static ArrayList<Integer> getStreamVolumes(AudioManager audioManager) {
        Integer[] streamTypes = new Integer[]{AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_SYSTEM};
        Iterable<Integer> streams = ArraysKt.asList(streamTypes);
        // The size hint is 5 here because the list is a collection; the default 10 applies only to
        // other iterables.
        ArrayList<Integer> volumes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(streams, 10));
        Iterator<Integer> it = streams.iterator();
        while (it.hasNext()) {
            volumes.add(audioManager.getStreamVolume(it.next()));
        }
        return volumes;
    }

    /**
     * Request code 2 keeps this apart from the stop (1) and reminder (0) intents. 805306368 is
     * NEW_TASK plus SINGLE_TOP. 201326592 is UPDATE_CURRENT plus IMMUTABLE, so each call refreshes
     * the title and body extras.
     */
    public final PendingIntent createActivityIntent() {
        PendingIntent activityIntent = PendingIntent.getActivity(
                this,
                2,
                new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("adhan_screen", true)
                        .putExtra("title", this.title)
                        .putExtra("body", this.body),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(activityIntent, "getActivity(...)");
        return activityIntent;
    }

    public final Uri getAlarmSoundUri() {
        Uri uri = Uri.parse(
                "android.resource://" + getPackageName() + "/" + R.raw.adhan);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        return uri;
    }

    /**
     * Ends playback in this order: flag, session, receiver, observer, volume, timed stop, wake
     * lock, then foreground state. With showReminderNotification the alarm notification is
     * replaced by a reminder; otherwise it is removed. The service then stops itself.
     */
    public final void stopAlarm(boolean showReminderNotification) {
        isPlaying = false;
        MediaSessionCompat session = this.mediaSession;
        if (session != null) {
            session.impl.session.setActive(false);
            // No listeners of an expected type are ever registered on the session.
            Iterator it = session.activeListeners.iterator();
            if (it.hasNext()) {
                it.next().getClass();
                throw new ClassCastException();
            }
            session.release();
        }
        // Cleared so that onDestroy, which releases any session still set, does not release this
        // one a second time.
        this.mediaSession = null;
        if (this.volumeReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; it is ignored here so the rest of the teardown still runs.
            try {
                unregisterReceiver(this.volumeReceiver);
            } catch (IllegalArgumentException unused) {
            }
        }
        this.volumeReceiver = null;
        if (this.settingsObserver != null) {
            getContentResolver().unregisterContentObserver(this.settingsObserver);
        }
        this.settingsObserver = null;
        if (this.savedVolume >= 0) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Written only when the volume differs; flags 0 changes it without showing the volume
            // panel. Resetting to -1 lets the next playback save a fresh value.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != this.savedVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, this.savedVolume, 0);
            }
            this.savedVolume = -1;
        }
        // Drops a pending timed stop so it cannot run again after this stop.
        this.handler.removeCallbacks(this.stopRunnable);
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        this.wakeLock = null;
        if (showReminderNotification) {
            // Detaching leaves notification 4242 visible after the service leaves the foreground,
            // so the notify below with the same id replaces it in place with a silent,
            // auto-cancelling reminder on the adhan_playing channel.
            if (Build.VERSION.SDK_INT >= 24) {
                stopForeground(STOP_FOREGROUND_DETACH);
            } else {
                stopForeground(false);
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "adhan_playing");
            notificationBuilder.notification.icon = R.drawable.ic_stat_mosque;
            notificationBuilder.contentTitle = NotificationBuilder.limitLength(this.title);
            notificationBuilder.contentText = NotificationBuilder.limitLength(this.body);
            notificationBuilder.category = "reminder";
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.silent = true;
            // Tapping the reminder opens the app's launch intent, or MainActivity when the package
            // has none; request code 0 keeps it apart from the stop and adhan-screen intents.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launchIntent == null) {
                launchIntent = new Intent(this, MainActivity.class);
            }
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intrinsics.checkNotNullExpressionValue(contentIntent, "getActivity(...)");
            notificationBuilder.contentIntent = contentIntent;
            Notification notification = notificationBuilder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
            notificationManager.notify(4242, notification);
        } else if (Build.VERSION.SDK_INT >= 24) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Only the timed stop, the session and the wake lock are released here. Receivers, the
        // settings observer and the saved volume are undone in stopAlarm, not here.
        this.handler.removeCallbacks(this.stopRunnable);
        if (this.mediaSession != null) {
            this.mediaSession.release();
        }
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "sy.qutayfati.adhan.STOP")) {
            stopAlarm(false);
            return START_NOT_STICKY;
        }
        String title = intent != null ? intent.getStringExtra("title") : null;
        if (title == null) {
            // Default Arabic title when the intent gives none; a missing body becomes an empty
            // string below.
            title = "حان وقت الأذان";
        }
        this.title = title;
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (body == null) {
            body = "";
        }
        this.body = body;
        // Both channels are created on each start; an existing channel keeps its sound and
        // importance, so later changes to these settings would not reach a channel already on the
        // device.
        if (Build.VERSION.SDK_INT >= 26) {
            // adhan_playing has no sound or vibration and serves the silent case and the reminder;
            // adhan_sound_v1 carries the adhan sound with the alarm usage.
            NotificationChannel playingChannel = new NotificationChannel("adhan_playing", "الأذان", NotificationManager.IMPORTANCE_HIGH);
            playingChannel.setSound(null, null);
            playingChannel.enableVibration(false);
            playingChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationChannel soundChannel = new NotificationChannel("adhan_sound_v1", "صوت الأذان", NotificationManager.IMPORTANCE_HIGH);
            soundChannel.enableVibration(true);
            soundChannel.setSound(
                    getAlarmSoundUri(),
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            soundChannel.setShowBadge(false);
            soundChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .createNotificationChannels(ArraysKt.asList(new NotificationChannel[]{playingChannel, soundChannel}));
        }
        // Request code 1 with the STOP action; the same PendingIntent serves as the delete intent
        // and as the notification button.
        PendingIntent stopIntent = PendingIntent.getService(
                this,
                1,
                new Intent(this, AdhanService.class).setAction("sy.qutayfati.adhan.STOP"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Outside normal ringer mode the notification stays silent.
        boolean silent = ((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, silent
                ? "adhan_playing"
                : "adhan_sound_v1");
        notificationBuilder.notification.icon = R.drawable.ic_stat_mosque;
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(this.title);
        notificationBuilder.contentText = NotificationBuilder.limitLength(this.body);
        // The sound, stream and attributes set on the notification itself apply below API 26,
        // where channels do not exist; from 26 on, the channel decides.
        notificationBuilder.notification.sound = silent
                ? null
                : getAlarmSoundUri();
        notificationBuilder.notification.audioStreamType = AudioManager.STREAM_ALARM;
        notificationBuilder.notification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_ALARM).build();
        notificationBuilder.category = "alarm";
        notificationBuilder.priority = Notification.PRIORITY_MAX;
        notificationBuilder.visibility = Notification.VISIBILITY_PUBLIC;
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // Full-screen and content intents both come from createActivityIntent; with the same
        // request code and FLAG_UPDATE_CURRENT they refer to one PendingIntent carrying the
        // current title and body.
        notificationBuilder.fullScreenIntent = createActivityIntent();
        notificationBuilder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
        notificationBuilder.contentIntent = createActivityIntent();
        notificationBuilder.notification.deleteIntent = stopIntent;
        notificationBuilder.addAction(0, "إيقاف الأذان", stopIntent);
        // Shows the notification at once rather than letting the system defer a foreground service
        // notification.
        notificationBuilder.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_IMMEDIATE;
        Notification notification = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // From API 29 the foreground start declares the media playback type; older versions use
        // the two-argument form.
        int foregroundType = Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0;
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(4242, notification, foregroundType);
        } else {
            startForeground(4242, notification);
        }
        // When MainActivity.isInForeground is set, the adhan screen is also opened directly; a
        // cancelled PendingIntent is ignored.
        if (MainActivity.isInForeground) {
            try {
                createActivityIntent().send();
            } catch (PendingIntent.CanceledException unused) {
            }
        }
        // The ringer mode is read again here. For example, in vibrate mode the notification went
        // to the silent channel, and stopAlarm(true) at once swaps it for the reminder without
        // setting up any playback state.
        if (((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            stopAlarm(true);
        } else {
            // A start during playback first releases what the earlier start acquired.
            this.handler.removeCallbacks(this.stopRunnable);
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
            if (this.mediaSession != null) {
                this.mediaSession.release();
            }
            if (this.volumeReceiver != null) {
                unregisterReceiver(this.volumeReceiver);
            }
            if (this.settingsObserver != null) {
                getContentResolver().unregisterContentObserver(this.settingsObserver);
            }
            // Set before resources are acquired; stopAlarm clears it first.
            isPlaying = true;
            PowerManager.WakeLock newWakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "qutayfati:adhan");
            // Timeout of 360000 ms (six minutes), longer than the default stop delay of 136000 ms.
            newWakeLock.acquire(360000L);
            this.wakeLock = newWakeLock;
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Saved before any listener is registered, so stopAlarm restores the value from before
            // playback; a start during playback keeps the value already saved.
            if (this.savedVolume < 0) {
                this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            }
            // The session plays to the local alarm stream, so the volume keys act on that stream
            // while the session is active.
            MediaSessionCompat session = new MediaSessionCompat(this);
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(AudioManager.STREAM_ALARM);
            session.impl.session.setPlaybackToLocal(builder.build());
            ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
            // State is playing at position 0 and speed 1.0, offers only ACTION_STOP, is stamped
            // with the current elapsed time and has no queue item.
            PlaybackStateCompat playbackState = new PlaybackStateCompat(PlaybackState.STATE_PLAYING, 0L, 0L, 1.0f, PlaybackState.ACTION_STOP, 0, null, SystemClock.elapsedRealtime(), customActions, MediaSession.QueueItem.UNKNOWN_ID, null);
            MediaSessionImpl sessionImpl = session.impl;
            sessionImpl.playbackState = playbackState;
            // Each compat controller callback is told the new state under the session lock; a
            // RemoteException from a dead callback is skipped, and finishBroadcast must follow
            // beginBroadcast.
            synchronized (sessionImpl.lock) {
                for (int index = sessionImpl.controllerCallbacks.beginBroadcast() - 1; index >= 0; index--) {
                    IMediaControllerCallback controllerCallback = sessionImpl.controllerCallbacks.getBroadcastItem(index);
                    try {
                        controllerCallback.onPlaybackStateChanged(playbackState);
                    } catch (RemoteException unused) {
                    }
                }
                sessionImpl.controllerCallbacks.finishBroadcast();
            }
            // The framework playback state is built once and cached on the compat object.
            if (playbackState.frameworkState == null) {
                PlaybackState.Builder stateBuilder = new PlaybackState.Builder();
                stateBuilder.setState(playbackState.state, playbackState.position, playbackState.speed, playbackState.updateTime);
                stateBuilder.setBufferedPosition(playbackState.bufferedPosition);
                stateBuilder.setActions(playbackState.actions);
                stateBuilder.setErrorMessage(playbackState.errorMessage);
                for (PlaybackStateCompat.CustomAction action : playbackState.customActions) {
                    PlaybackState.CustomAction.Builder actionBuilder = new PlaybackState.CustomAction.Builder(action.action, action.name, action.icon);
                    actionBuilder.setExtras(action.extras);
                    stateBuilder.addCustomAction(actionBuilder.build());
                }
                stateBuilder.setActiveQueueItemId(playbackState.activeItemId);
                // PlaybackState.Builder.setExtras exists only from API 22.
                if (Build.VERSION.SDK_INT >= 22) {
                    stateBuilder.setExtras(playbackState.extras);
                }
                playbackState.frameworkState = stateBuilder.build();
            }
            sessionImpl.session.setPlaybackState(playbackState.frameworkState);
            // new Handler() binds to the current thread's looper, which here is the main thread
            // that runs onStartCommand.
            session.impl.setCallback(new MediaSessionCallback(this), new Handler());
            session.impl.session.setActive(true);
            Iterator it = session.activeListeners.iterator();
            if (it.hasNext()) {
                it.next().getClass();
                throw new ClassCastException();
            }
            this.mediaSession = session;
            // The receiver and observer are registered after the volume is saved; the observer
            // gets the stream volumes read now and watches every System setting, descendants
            // included.
            this.volumeReceiver = new VolumeChangeReceiver(this, 0);
            Receivers.register(this, this.volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            ArrayList<Integer> streamVolumes = getStreamVolumes(audioManager);
            this.settingsObserver = new SettingsObserver(this, audioManager, streamVolumes, new Handler(Looper.getMainLooper()));
            Intrinsics.checkNotNull(this.settingsObserver);
            getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
            // Stop shortly after the adhan sound ends; fall back to a fixed length.
            long duration = 135000L;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                AssetFileDescriptor descriptor = getResources().openRawResourceFd(R.raw.adhan);
                retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                // Duration metadata is milliseconds as text. For example, "180000" gives a stop
                // after 181000 ms, while missing or unparsable text, or any exception, keeps
                // 135000 and stops after 136000 ms.
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Long parsedDuration = durationText != null ? StringsKt.toLongOrNull(durationText) : null;
                retriever.release();
                if (parsedDuration != null) {
                    duration = parsedDuration;
                }
            } catch (Exception unused) {
            }
            this.handler.postDelayed(this.stopRunnable, duration + 1000L);
        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed unless a new start arrives.
        return START_NOT_STICKY;
    }

    /**
     * Written on the play and stop paths; volatile so reads from other threads see the latest
     * value.
     */
    public static volatile boolean isPlaying;
}
