/*
 * Wraps the Firebase Messaging token request in an RxJava Single. The task's completion listener
 * emits the token on success; otherwise it emits the task's exception, or an IllegalStateException
 * when the task reports none.
 */
package com.brirolor.diadoc.notification

import android.content.Context
import com.brirolor.diadoc.notification.repository.ITokenRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

/**
 * The Firebase Cloud Messaging token of this device
 */
class TokenRepository(private val context: Context) : ITokenRepository {

    /**
     * Single.create runs this body once per subscriber, so each subscription starts a new token
     * request.
     */
    override fun getToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String> { task ->
            if (task.isSuccessful) emitter.onSuccess(task.result) else emitter.onError(task.exception ?: IllegalStateException("No push token"))
        })
    }
}
