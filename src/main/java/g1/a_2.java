package g1;

/**
 * An object encoder.
 */
public interface a_2 {
}
