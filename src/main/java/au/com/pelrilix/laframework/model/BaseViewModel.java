package au.com.pelrilix.laframework.model;

/**
 * A model mapped from a response body. A mapper keeps it only when isValid() is true.
 */
public abstract class BaseViewModel {

    public abstract boolean isValid();

    public abstract int getUniqueId();
}
