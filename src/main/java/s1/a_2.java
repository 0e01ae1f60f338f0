package s1;

/**
 * The encoder of t1.d_2, the event.
 */
public final class a_2 implements g1.a_2 {
    public static final a_2 a = new a_2();
}
