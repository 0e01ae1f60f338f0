package F1;

import sy.qutayfati.qutayfati.AdhanService;

/**
 * A task posted for later; kind 1 is AdhanService's timed stop.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: the adhan has played out, so the playing notification gives way to the reminder. */
    @Override
    public final void run() {
        if (this.kind == 1) {
            ((AdhanService) this.target).stopAlarm(true);
        }
    }
}
