package com.evdedex.infra.database;

/**
 * Base of the in-memory stores that mirror one table (conversations, dialogs, messages).
 */
public abstract class BaseStore {

    private final DataBaseTable table;

    protected BaseStore(String tableName) {
        this.table = new DataBaseTable(tableName);
    }

    protected DataBaseTable db() {
        return table;
    }
}
