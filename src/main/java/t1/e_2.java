package t1;

/**
 * A messaging event's extension.
 */
public final class e_2 {
}
