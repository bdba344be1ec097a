/*
 * Runtime-retained qualifier selecting Web bindings, as on the OkHttpClient that WebApiProvider
 * injects.
 */
package com.brirolor.diadoc.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Web
