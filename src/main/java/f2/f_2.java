package f2;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    /** The size of a collection, or 10 for another iterable. */
    public static int R(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
