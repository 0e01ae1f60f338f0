package p2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and equality as Kotlin's Intrinsics does them.
 */
public final class h_2 {
    /** Fails when the value given for the named parameter is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Fails when the named expression gave null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Equality that takes null on either side. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Fails when the value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
