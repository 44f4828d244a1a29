package com.evdedex.messaging.model;

import sdk.mobile.messaging.controllers.ConnectionController;

/**
 * Runs work for a brand while the connection controller still holds that brand; after the brand
 * was removed (logout) the work is dropped.
 */
public class BrandScopedWork {

    private final ConnectionController controller;
    private final String brandId;
    private final Runnable work;

    public BrandScopedWork(ConnectionController controller, String brandId, Runnable work) {
        this.controller = controller;
        this.brandId = brandId;
        this.work = work;
    }

    public void execute() {
        if (controller.hasBrand(brandId)) {
            work.run();
        }
    }
}
