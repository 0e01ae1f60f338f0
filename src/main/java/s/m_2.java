package s;

import android.media.AudioAttributes;

public final class m_2 {
    /** A new AudioAttributes builder. */
    public static AudioAttributes.Builder b() {
        return new AudioAttributes.Builder();
    }

    /** Sets the content type. */
    public static AudioAttributes.Builder c(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    /** Sets the legacy stream type. */
    public static AudioAttributes.Builder d(AudioAttributes.Builder builder, int streamType) {
        return builder.setLegacyStreamType(streamType);
    }

    /** Builds the attributes. */
    public static AudioAttributes a(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
