package app.init;

import app.store.AppStore;

/**
 * Starts the app-wide store empty at each launch.
 */
public final class StoreInitializer {

    private StoreInitializer() {
    }

    public static void init(AppStore store) {
        store.store.clear();
    }
}
