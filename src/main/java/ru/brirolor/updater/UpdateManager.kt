package ru.brirolor.updater

import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import ru.brirolor.updater.di.UpdateScope
import timber.log.Timber

class UpdateManager(private val config: UpdateConfig) {

    /**
     * The context holder keeps a waiting action only weakly, so it is held here until it runs.
     */
    private var pendingAction: HandleUpdateResultAction? = null

    private val scope by lazy {
        // Being lazy, this is read on first access. UpdateScope.instance must be set by then, or
        // !! throws.
        UpdateScope.instance!!
    }

    /**
     * Creates the module scope, starts tracking activities and checks the version.
     */
    fun init() {
        UpdateScope.instance = UpdateScope(config)
        config.application.registerActivityLifecycleCallbacks(scope.lifecycleCallbacks)
        check()
    }

    /**
     * The result is handled in the resumed activity, or in the next one to resume.
     */
    fun check() {
        scope.updateInteractor.check()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val action = HandleUpdateResultAction(scope.handler, result)
                val activity = scope.contextHolder.weakContext?.get()
                if (activity != null) {
                    action(activity)
                } else {
                    pendingAction = action
                    scope.contextHolder.weakTask = WeakReference(action)
                }
            }, Timber::e)
    }
}
