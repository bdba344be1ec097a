/*
 * Builds the WebApi client. get() picks a base URL from the App environment flags, then wraps the
 * @Web OkHttpClient and the shared Gson in a fresh Retrofit and returns its generated WebApi.
 */
package com.brirolor.diadoc.di.provider

import com.google.gson.Gson
import com.brirolor.diadoc.App
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.di.qualifier.Web
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class WebApiProvider(

        private val gson: Gson,
        @Web private val okHttpClient: OkHttpClient
) : Provider<WebApi> {

    override fun get(): WebApi {
        val baseUrl = when {
            App.Environment.isRelease -> "https://api.example/"
            App.Environment.isStaging -> "https://api0.staging.example/"
            else -> "https://api.test.example/"
        }

        // Retrofit asks converter factories in the order they were added, and Gson would accept
        // any type, so scalars must come first to keep String and primitive bodies as plain text.
        val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build()

        return retrofit.create(WebApi::class.java)
    }
}
