package f2;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class e_2 {
    /** The array as a List. */
    public static <T> List<T> Q(T[] array) {
        return ArraysKt.asList(array);
    }
}
