package s1;

/**
 * The encoder of t1.e_2, the event extension.
 */
public final class b_2 implements g1.a_2 {
    public static final b_2 a = new b_2();
}
