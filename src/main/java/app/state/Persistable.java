package app.state;

/**
 * Marks app state that lives for the whole process.
 */
public interface Persistable {
}
