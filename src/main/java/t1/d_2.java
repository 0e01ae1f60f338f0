package t1;

/**
 * A messaging event.
 */
public final class d_2 {
}
