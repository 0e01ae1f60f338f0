package h1;

/**
 * The encoder for objects that have none of their own.
 */
public final class g_2 implements g1.a_2 {
    public static final g_2 a = new g_2();
}
