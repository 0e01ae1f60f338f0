package v2;

import kotlin.text.StringsKt;

public final class i_2 {
    /** The text as a Long, or null when it is no number. */
    public static Long g0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
