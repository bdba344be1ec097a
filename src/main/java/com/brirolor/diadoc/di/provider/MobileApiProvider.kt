/*
 * Builds the Retrofit client for MobileApi. It picks a base URL per build environment, then uses
 * the injected Gson for bodies, RxJava2 call adapters and the @Mobile-qualified OkHttp client.
 */
package com.brirolor.diadoc.di.provider

import com.google.gson.Gson
import com.brirolor.diadoc.App
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.di.qualifier.Mobile
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MobileApiProvider @Inject constructor(
  private val gson: Gson,
  @Mobile private val okHttpClient: OkHttpClient
) : Provider<MobileApi?> {

  override fun get(): MobileApi {
    // There are three distinct hosts: release, staging, and a separate one for every other build.
    // Each ends with a slash, which Retrofit requires of a base URL.
    val baseUrl = when {
      App.Environment.isRelease -> {
        "https://mobile-api.example/"
      }
      App.Environment.isStaging -> {
        "https://mobile-api0.staging.example/"
      }
      else -> {
        "https://mobile-api.staging.example/"
      }
    }

    return Retrofit.Builder().apply {
      addConverterFactory(GsonConverterFactory.create(gson))
      // Lets MobileApi methods return RxJava2 types instead of plain Call objects.
      addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      client(okHttpClient)
      baseUrl(baseUrl)
    }.build().create(MobileApi::class.java)
  }

}
