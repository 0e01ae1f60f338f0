/*
 * Fills the static a once, at class load: t_2, t1.e_2 and t1.d_2 are each put in the first map and
 * removed from the second, and copies of both maps go to C0.f_2.
 */
package s1;

import java.util.HashMap;

public abstract class t_2 {
    public static final C0.f_2 a;

    static {
        HashMap objectEncoders = new HashMap();
        HashMap valueEncoders = new HashMap();
        g1.a_2 fallbackEncoder = h1.g_2.a;
        objectEncoders.put(t_2.class, c_2.a);
        valueEncoders.remove(t_2.class);
        objectEncoders.put(t1.e_2.class, b_2.a);
        valueEncoders.remove(t1.e_2.class);
        objectEncoders.put(t1.d_2.class, a_2.a);
        valueEncoders.remove(t1.d_2.class);
        a = new C0.f_2(new HashMap(objectEncoders), new HashMap(valueEncoders), fallbackEncoder, 19);
    }

}
