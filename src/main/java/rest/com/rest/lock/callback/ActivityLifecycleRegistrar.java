/*
 * Registers a KeyboardButton for activity lifecycle handling.
 */
package rest.com.rest.lock.callback;

import rest.com.rest.lock.model.KeyboardButton;

public interface ActivityLifecycleRegistrar {
    public void register(final KeyboardButton keyboardButton);
}
