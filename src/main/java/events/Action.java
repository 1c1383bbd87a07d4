package events;

/**
 * A callback taking one value.
 */
public interface Action<T> {
    void call(T value);
}
