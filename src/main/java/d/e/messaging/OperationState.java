/*
 * Operation lifecycle states, each with a fixed integer code, 0 through 3, returned by getState.
 */
package d.e.messaging;

public enum OperationState {
    CREATED(0),
    STARTED(1),
    SUCCESS(2),
    FAILURE(3);

    private final int state;

    OperationState(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }
}
