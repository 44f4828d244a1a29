package app.init;

import app.store.AppStore;

/**
 * Second start-up step for the app-wide store; it has no entries of its own to add, so it only
 * makes sure the store starts initialised.
 */
public final class StoreSetup {

    private StoreSetup() {
    }

    public static void init(AppStore store) {
        StoreInitializer.init(store);
    }
}
