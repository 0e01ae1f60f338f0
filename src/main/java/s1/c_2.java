package s1;

/**
 * The encoder of s1.t_2.
 */
public final class c_2 implements g1.a_2 {
    public static final c_2 a = new c_2();
}
