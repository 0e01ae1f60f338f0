package F1;

import sy.qutayfati.qutayfati.AdhanService;

/**
 * A task posted for later; kind 1 is AdhanService's timed stop.
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /** Kind 1: the adhan has played out, so the playing notification gives way to the reminder. */
    @Override
    public final void run() {
        if (this.a == 1) {
            ((AdhanService) this.b).stopAlarm(true);
        }
    }
}
