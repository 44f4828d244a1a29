package com.evdedex.infra.database;

/**
 * Base of the repositories over one table (users, files).
 */
public abstract class BaseRepository {

    private final DataBaseTable table;

    protected BaseRepository(String tableName) {
        this.table = new DataBaseTable(tableName);
    }

    protected DataBaseTable getDataBase() {
        return table;
    }
}
