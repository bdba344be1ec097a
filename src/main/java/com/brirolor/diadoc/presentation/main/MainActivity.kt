/*
 * Hosts the main screen. On a fresh start it picks the root screen from the authorization state, a
 * stored organization id and an onboarding flag. It takes its view model from a Toothpick subscope
 * and feeds the bottom navigation badge from the view model's document count. Between
 * onResumeFragments and onPause it attaches itself to the auth dispatcher, the navigator holder
 * and the message dispatcher, and it detaches all three on pause. Notification intents are read at
 * first creation and again in onNewIntent.
 */
package com.brirolor.diadoc.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.material.navigation.NavigationBarView
import com.brirolor.diadoc.databinding.ActivityMainBinding
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.notification.common.NotificationFactory
import com.brirolor.diadoc.notification.data.NotificationMessage
import com.brirolor.diadoc.notification.data.NotificationMessageSource
import com.brirolor.diadoc.presentation.base.BaseActivity
import com.brirolor.diadoc.presentation.common.AuthDispatcher
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc2.R
import java.lang.ref.WeakReference
import kotlin.math.max
import ru.brirolor.auth.AuthManager
import ru.brirolor.messenger.MessageDispatcher
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class MainActivity : BaseActivity() {

    /**
     * View
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Stats
     */
    private val analytics: Analytics by inject()

    /**
     * Navigation
     */
    private val navigator: MainNavigator by lazy {
        // Built only on first use, which in this class is onResumeFragments.
        MainNavigator(this, analytics)
    }

    val viewModel: MainViewModel by lazy {
        // Resolves the view model from a Toothpick subscope keyed by this activity under the root
        // scope. ViewModelProvider calls the factory only when its store holds no MainViewModel,
        // so an existing instance is reused after recreation.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val activityScope = KTP.openRootScope()
                    .openSubScope(this@MainActivity)
                return activityScope.getInstance(modelClass)
            }
        }
        ViewModelProvider(viewModelStore, factory)[MainViewModel::class.java]
    }

    private val authDispatcher: AuthDispatcher by inject()

    private val notificationFactory: NotificationFactory by inject()

    private val navigationHolder: NavigatorHolder by inject()
    private val messageDispatcher: MessageDispatcher by inject()

    private val authManager: AuthManager by inject()

    private val messageReceiver: MainMessageReceiver by lazy {
        MainMessageReceiver(this)
    }

    /**
     * For a chat source, opens the chat screen; any other source is parsed but leads to no
     * navigation. A source string that names no NotificationMessageSource constant makes valueOf
     * throw.
     */
    fun handleNotificationIntent(intent: Intent?) {
        // A notification payload is only handled when all of its extras are present
        val title = intent?.getStringExtra("title") ?: return
        val body = intent.getStringExtra("body") ?: return
        val id = intent.getStringExtra("id") ?: return
        val source = intent.getStringExtra("source") ?: return
        val message = NotificationMessage(title, body, NotificationMessageSource.valueOf(source), id)

        if (message.source == NotificationMessageSource.Chat) {
            viewModel.globalRouter.navigateToChat(viewModel.chatManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.vm = viewModel

        // This block is skipped after recreation, so the root screen is not reset and the launch
        // intent is not handled a second time.
        if (savedInstanceState == null) {
            if (viewModel.authManager.isAuthorized()) {
                // An empty stored organization id means no organization is chosen yet, so the
                // organization list becomes the root instead of processing.
                if (viewModel.sessionInteractor.sessionRepository.getOrganizationId().isNotEmpty()) {
                    viewModel.globalRouter.navigateToProcessingAsRoot()
                } else {
                    viewModel.globalRouter.router.newRootScreen(Screens.OrganizationList)
                }

                val pushInteractor = viewModel.pushInteractor
                // Fetches the push token and registers it, keeping the subscription in the view
                // model's composite disposable. onErrorComplete turns a failure in either step
                // into completion.
                viewModel.compositeDisposable.add(
                    pushInteractor.tokenRepository.getToken()
                        .flatMapCompletable(pushInteractor::registerToken)
                        .onErrorComplete()
                        .doOnError(viewModel::onError)
                        .subscribe()
                )
            } else if (viewModel.singleEventStorage.preferences.sharedPreferences
                    .getBoolean("ONBOARDING_ALREADY_SHOW_KEY", false)
            ) {
                // The user has seen onboarding but is not signed in, so this raises the auth
                // request that the observer registered below handles.
                viewModel.authNavigationRequest.show()
            } else {
                viewModel.globalRouter.router.newRootScreen(Screens.Onboarding)
            }
            // Later notification taps on a running activity arrive through onNewIntent instead.
            handleNotificationIntent(intent)
        }

        binding.bnvNavigation.apply {
            setOnNavigationItemSelectedListener(MainNavigationItemListener(this@MainActivity))
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        }

        // With n = 3 the badge shows 3. With n = 0 it is hidden and its number cleared. A negative
        // n such as -2 is clamped by max to 0 and the badge stays visible.
        viewModel.documentCount.observe(this) { n ->
            val badge = binding.bnvNavigation.getOrCreateBadge(R.id.menuNavProcessing)

            if (n == 0) {
                badge.isVisible = false
                badge.clearNumber()
            } else {
                badge.number = max(0, n)
                badge.isVisible = true
            }
        }

        // Starts authorization, then uses finishAffinity to close this activity and the ones below
        // it in the same task.
        viewModel.authNavigationRequest.observe(this) {
            authManager.authorize(this, null)
            finishAffinity()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Enabled back callbacks take priority over the router's back navigation. The home item is
        // reported as handled in both cases.
        return if (item.itemId == android.R.id.home) {
            if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                viewModel.globalRouter.navigateBack()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // A WeakReference keeps the dispatcher from holding the activity alive.
        authDispatcher.context = WeakReference(this)
        navigationHolder.setNavigator(navigator)

        // Deliver messages buffered while no receiver was attached
        if (messageDispatcher.messageBuffer.isNotEmpty()) {
            // Replays the buffer in order, then clears it so that no message is delivered twice.
            for (message in messageDispatcher.messageBuffer) {
                messageReceiver.onMessageReceived(message)
            }
            messageDispatcher.messageBuffer.clear()
        }
        // Set only after the replay, so buffered messages come before new ones.
        messageDispatcher.receiver = messageReceiver
    }

    /**
     * Undoes each attachment made in onResumeFragments, so navigation commands and messages do not
     * reach an activity that is paused.
     */
    override fun onPause() {
        super.onPause()
        authDispatcher.context = null
        navigationHolder.removeNavigator()
        messageDispatcher.receiver = null
    }

    companion object {
    }
}
