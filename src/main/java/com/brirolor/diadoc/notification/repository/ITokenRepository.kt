/*
 * Gives the push token asynchronously, as a Single that emits one value or an error.
 */
package com.brirolor.diadoc.notification.repository

import io.reactivex.Single

/**
 * The device's push token
 */
interface ITokenRepository {
    fun getToken(): Single<String>
}
