/*
 * Runs the sign-out work on the io scheduler and then returns to the main thread to open sign-in
 * from the activity stored in context. Failures go to DataErrorHandler instead. The foreground
 * screen must set that activity reference for showAuth to do anything.
 */
package com.brirolor.diadoc.presentation.common

import android.app.Activity
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.interactor.SessionInteractorAction
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Ends the user's session: sign-out from Settings, a forgotten PIN, or a session the servers no
 * longer accept. Sign-in then opens from the activity in the foreground.
 */
class AuthDispatcher(
    private val dataErrorHandler: DataErrorHandler,
    private val sessionInteractor: SessionInteractor
) {

    /**
     * The activity in the foreground (MainActivity or the PIN screen), held weakly; null while
     * none is.
     */
    var context: WeakReference<Activity>? = null

    /** The user signs out. */
    fun logout() {
        logoutInternal()
    }

    /**
     * Clears the session (notifications, PIN, tokens, cached lists, the chosen organisation) and
     * opens sign-in over the app. With no activity in the foreground, the next start opens it.
     */
    fun logoutInternal() {
        // SessionInteractorAction does the clearing off the main thread. showAuth runs only after
        // it completes, and an error skips sign-in and goes to the error handler without a message
        // callback.
        Completable.fromAction(SessionInteractorAction(sessionInteractor, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showAuth() }, { dataErrorHandler.handle(it) })
    }

    /**
     * Opens sign-in and closes the app's screens behind it, so back cannot return to them.
     */
    fun showAuth() {
        // A weak reference whose activity has already been collected counts the same as none.
        val activity = context?.get() ?: return
        sessionInteractor.authManager.authorize(activity, null)
        // Called after authorize, so sign-in is started from an activity that is still alive.
        activity.finishAffinity()
    }
}
