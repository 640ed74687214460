package callback;

/**
 * Receives one path at a time.
 */
public interface PathCallback<T> {
    void accept(T path);
}
