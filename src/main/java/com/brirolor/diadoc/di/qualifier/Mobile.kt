/*
 * Runtime-retained qualifier that separates same-typed bindings under the Mobile name.
 */
package com.brirolor.diadoc.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Mobile
