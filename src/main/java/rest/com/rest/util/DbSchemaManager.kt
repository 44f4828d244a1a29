package rest.com.rest.util

import android.database.sqlite.SQLiteDatabase
import rest.com.rest.dao.DaoMaster

/**
 * Moves the local database to the current schema by dropping every table and creating it anew.
 */
class DbSchemaManager private constructor() {

    fun upgrade(db: SQLiteDatabase) {
        DaoMaster.dropAllTables(db, true)
        DaoMaster.createAllTables(db, false)
    }

    companion object {
        private val instance = DbSchemaManager()

        @JvmStatic
        fun getInstance(): DbSchemaManager = instance
    }
}
