/*
 * Holds one eagerly built shared instance exposing a public mutable map; the private constructor
 * stops other code creating more.
 */
package app.store;

import app.state.Persistable;
import app.state.Resettable;

import java.util.HashMap;
import java.util.Map;

public class AppStore implements Resettable, Persistable {

    private static AppStore instance = new AppStore();
    public Map<String, ?> store = new HashMap<>();

    private AppStore() {
    }

    public static AppStore getInstance() {
        return instance;
    }
}
