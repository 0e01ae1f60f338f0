/*
 * Carries one playback state in final fields that the constructor sets once. frameworkState stays
 * null until a caller assigns the framework PlaybackState built from those fields, and
 * MediaSessionImpl keeps the latest state in playbackState.
 */
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/**
 * A playback state, kept to be built into the framework's PlaybackState.
 */
public final class PlaybackStateCompat {
    public final int state;
    public final long position;
    public final long bufferedPosition;
    public final float speed;
    public final long actions;
    public final int errorCode;
    public final CharSequence errorMessage;
    public final long updateTime;
    public final List<CustomAction> customActions;
    public final long activeItemId;
    public final Bundle extras;
    /** The framework state, null until built. */
    public PlaybackState frameworkState;

    /**
     * Stores each argument by reference, so the customActions list and extras bundle passed in are
     * shared with the caller rather than copied.
     */
    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode, CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        this.state = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = speed;
        this.actions = actions;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.updateTime = updateTime;
        this.customActions = customActions;
        this.activeItemId = activeItemId;
        this.extras = extras;
    }

    /**
     * A custom action of the session.
     */
    public static final class CustomAction {
        /**
         * Fields are public and mutable and start as null or 0 until the owner fills them.
         */
        public String action;
        public CharSequence name;
        public int icon;
        public Bundle extras;
    }
}
