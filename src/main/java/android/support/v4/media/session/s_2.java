package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

/**
 * PlaybackState builder steps.
 */
public final class s_2 {
    /** A new state builder. */
    public static PlaybackState.Builder d() {
        return new PlaybackState.Builder();
    }

    /** Sets state, position, speed and update time. */
    public static void x(PlaybackState.Builder builder, int state, long position, float speed, long updateTime) {
        builder.setState(state, position, speed, updateTime);
    }

    /** Sets the buffered position. */
    public static void u(PlaybackState.Builder builder, long position) {
        builder.setBufferedPosition(position);
    }

    /** Sets the actions offered. */
    public static void s(PlaybackState.Builder builder, long actions) {
        builder.setActions(actions);
    }

    /** Sets the error message. */
    public static void v(PlaybackState.Builder builder, CharSequence message) {
        builder.setErrorMessage(message);
    }

    /** Sets the active queue item. */
    public static void t(PlaybackState.Builder builder, long id) {
        builder.setActiveQueueItemId(id);
    }

    /** A new custom action builder. */
    public static PlaybackState.CustomAction.Builder e(String action, CharSequence name, int icon) {
        return new PlaybackState.CustomAction.Builder(action, name, icon);
    }

    /** Sets a custom action's extras. */
    public static void w(PlaybackState.CustomAction.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /** Builds a custom action. */
    public static PlaybackState.CustomAction b(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }

    /** Adds a custom action. */
    public static void a(PlaybackState.Builder builder, PlaybackState.CustomAction action) {
        builder.addCustomAction(action);
    }

    /** Builds the state. */
    public static PlaybackState c(PlaybackState.Builder builder) {
        return builder.build();
    }
}
