package W0;

/**
 * A task's completion.
 */
public final class j_2 {
    public Object a;
    /** True once the task is complete. */
    public volatile boolean b;

    /** Records the result and completes the task. */
    public final void d(Object result) {
        this.a = result;
        this.b = true;
    }
}
