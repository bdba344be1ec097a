/*
 * Supplies a Gson instance that can read and write ThreeTen OffsetDateTime values through a
 * registered converter.
 */
package com.brirolor.diadoc.di.provider

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Provider
import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

class GsonProvider : Provider<Gson?> {

  override fun get(): Gson {
    val gsonBuilder = GsonBuilder()

    // Without this adapter Gson would fall back to reflection on OffsetDateTime's internal fields.
    gsonBuilder.registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())

    return gsonBuilder.create()
  }

}
