/*
 * Opens the app's Room database, stored in the file named here. A new instance is built on each
 * get() call.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import androidx.room.Room
import com.brirolor.diadoc.data.db.Database
import javax.inject.Inject
import javax.inject.Provider

class DatabaseProvider @Inject constructor(
  private val context: Application
) : Provider<Database?> {

  override fun get(): Database {
    return Room
      .databaseBuilder(context, Database::class.java, "database.db")
      .fallbackToDestructiveMigration()
      .build()
  }

}
