package W0;

/**
 * Called with a task's result when it succeeds.
 */
public interface f_2 {
    void d(Object result);
}
