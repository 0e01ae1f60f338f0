package s1;

import java.util.HashMap;

public abstract class t_2 {
    public static final C0.f_2 a;

    static {
        HashMap map1 = new HashMap();
        HashMap map2 = new HashMap();
        g1.a_2 component = h1.g_2.a;
        // Each class is added to the first map and removed from the second, so no class ends up in
        // both.
        map1.put(t_2.class, c_2.a);
        map2.remove(t_2.class);
        map1.put(t1.e_2.class, b_2.a);
        map2.remove(t1.e_2.class);
        map1.put(t1.d_2.class, a_2.a);
        map2.remove(t1.d_2.class);
        a = new C0.f_2(new HashMap(map1), new HashMap(map2), component, 19);
    }

}
