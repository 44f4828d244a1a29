package rest.com.rest.network;

/**
 * Implemented by responses that report whether the call succeeded.
 */

public interface Response {
    /**
     * GenericCommandPlainCallback casts view models to this to choose between onSuccess and
     * onError.
     */
    boolean isSuccessful();
}
