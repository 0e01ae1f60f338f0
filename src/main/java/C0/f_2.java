package C0;

import java.util.HashMap;

import g1.a_2;

/**
 * An encoder registry: encoders by class for objects and for values, and the fallback for the rest.
 */
public final class f_2 {
    public final HashMap a;
    public final HashMap b;
    public final a_2 c;
    public final int d;

    public f_2(HashMap objectEncoders, HashMap valueEncoders, a_2 fallback, int kind) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallback;
        this.d = kind;
    }
}
