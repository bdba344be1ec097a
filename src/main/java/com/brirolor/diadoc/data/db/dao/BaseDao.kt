/*
 * Declares insert-or-replace writes for one item or a collection, used by this package's DAOs.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {

    /**
     * A row that conflicts on a key or unique constraint is removed and the new value is inserted
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun write(value: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun writeAll(source: Collection<T>)
}
