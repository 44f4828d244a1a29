/*
 * Database query command that carries a model and an update and, when run, passes the update to
 * that model's applyUpdate, yielding null.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.database.DataBaseCommand;

public final class DeferredCallTask implements DataBaseCommand.QueryCommand {
    public final MessagingModel store;
    public final ModelUpdate item;

    public DeferredCallTask(MessagingModel store, ModelUpdate item) {
        this.store = store;
        this.item = item;
    }

    @Override
    public final Object query() {
        store.applyUpdate(item);
        return null;
    }
}
