/*
 * Binds the network layer: one Gson, the web and mobile API services, ServiceApi, and two
 * separately configured OkHttpClient instances, each built once per scope.
 */
package com.brirolor.diadoc.di.module

import com.google.gson.Gson
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.di.provider.GsonProvider
import com.brirolor.diadoc.di.provider.MobileApiProvider
import com.brirolor.diadoc.di.provider.MobileHttpClientProvider
import com.brirolor.diadoc.di.provider.WebApiProvider
import com.brirolor.diadoc.di.provider.WebHttpClientProvider
import com.brirolor.diadoc.di.qualifier.Mobile
import com.brirolor.diadoc.di.qualifier.Web
import okhttp3.OkHttpClient
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Модуль поставщик по взаимодействию с серверами.
 */
object ServerModule : Module() {

    init {
        bind<Gson>().toProvider<GsonProvider>().providesSingleton()

        bind<WebApi>().toProvider<WebApiProvider>().providesSingleton()
        bind<MobileApi>().toProvider<MobileApiProvider>().providesSingleton()

        bind<ServiceApi>().singleton()

        // Both bindings share the OkHttpClient type and differ only by the Web or Mobile
        // qualifier, so an injection point must carry the matching qualifier. An unqualified
        // OkHttpClient has no binding in this module.
        bind<OkHttpClient>().withName<Web>().toProvider<WebHttpClientProvider>().providesSingleton()
        bind<OkHttpClient>().withName<Mobile>().toProvider<MobileHttpClientProvider>().providesSingleton()
    }
}
