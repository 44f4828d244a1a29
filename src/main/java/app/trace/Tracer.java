package app.trace;

/**
 * Records named events of the network layer (for example each request URL).
 */
public interface Tracer {
    void record(String name, String value);
}
