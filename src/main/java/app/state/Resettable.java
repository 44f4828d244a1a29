package app.state;

/**
 * Marks app state that is cleared at launch.
 */
public interface Resettable {
}
