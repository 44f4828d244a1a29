/*
 * Singleton database query command that, when run, calls MessagingModel.clearState and yields
 * null; the private constructor leaves instance as the only object.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.database.DataBaseCommand;

public final class ClearStateTask implements DataBaseCommand.QueryCommand {
    public static final ClearStateTask instance = new ClearStateTask();

    private ClearStateTask() {
    }

    @Override
    public final Object query() {
        MessagingModel.clearState();
        return null;
    }
}
