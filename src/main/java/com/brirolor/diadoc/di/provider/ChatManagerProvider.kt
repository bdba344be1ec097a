/*
 * Builds the chat manager for dependency injection by putting together a ChatConfig from the build
 * environment, an auth-backed context provider, a fragment lifecycle hook, optional HTTP logging,
 * a logout-on-unauthorized listener and a Timber logger. The nested classes are callbacks for the
 * chat library. ContextProvider reads the auth token and user id from AuthManager each time they
 * are accessed. Lifecycle links the messages screen to the notification monitor: it clears shown
 * notifications and locks the chat source while that screen is started, then unlocks it on stop.
 * Each get() call builds fresh instances of all of these.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brirolor.diadoc.App
import com.brirolor.diadoc.notification.NotificationManager
import com.brirolor.diadoc.notification.common.NotificationMonitor
import com.brirolor.diadoc.notification.data.NotificationMessageSource
import com.brirolor.diadoc.presentation.common.AuthDispatcher
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import ru.brirolor.auth.AuthManager
import ru.brirolor.chat.ChatConfig
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.ChatEnvironment
import ru.brirolor.chat.ChatLayout
import ru.brirolor.chat.ChatLifecycle
import ru.brirolor.chat.ChatLogger
import ru.brirolor.chat.ChatManager
import ru.brirolor.chat.OnUnauthorizedListener
import ru.brirolor.chat.entity.SessionDetails
import timber.log.Timber

class ChatManagerProvider @Inject constructor(
  private val application: Application,
  private val notificationMonitor: NotificationMonitor,
  private val notificationManager: NotificationManager,
  private val authDispatcher: AuthDispatcher,
  private val authManager: AuthManager
) : Provider<ChatManager?> {

  override fun get(): ChatManager? {
    // Only release builds reach Production. Staging and every other build use Staging, so the
    // staging branch gives the same result as the fallback.
    val environment = when {
      App.Environment.isRelease -> ChatEnvironment.Production
      App.Environment.isStaging -> ChatEnvironment.Staging
      else -> ChatEnvironment.Staging
    }
    val contextProvider = ContextProvider(authManager)
    val lifecycle = Lifecycle(notificationMonitor, notificationManager)
    // Release and staging builds get no interceptors. Any other build logs full request and
    // response bodies, headers included.
    val networkInterceptors: List<Interceptor> = when {
      App.Environment.isRelease ||
          App.Environment.isStaging -> listOf()
      else -> listOf(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    }
    val onUnauthorizedListener = DefaultOnUnauthorizedListener(authDispatcher)
    val config = ChatConfig(
      application,
      environment,
      contextProvider,
      lifecycle,
      networkInterceptors,
      onUnauthorizedListener,
      Logger
    )
    // A new ChatManager is built on every call; whether it is shared depends on how this provider
    // is bound.
    return ChatManager(config)
  }

  private class ContextProvider constructor(
    private val authManager: AuthManager
  ) : ChatContextProvider {

    override val platform: String?
      get() = null

    override val appId: String?
      get() = null

    /**
     * The topic is chosen by isDebug rather than the release and staging flags used in get(), so
     * it follows a separate flag.
     */
    override val topic: String?
      get() = if (App.Environment.isDebug) {
        "Mobile"
      } else {
        "Диадок"
      }

    /**
     * This is a getter, so the token is read from AuthManager each time the library asks, and a
     * refreshed token is picked up without rebuilding the config.
     */
    override val sessionDetails: SessionDetails
      get() = SessionDetails.Default(authManager.getAuthToken())

    override val userId: String?
      get() = authManager.getUserId()

    /**
     * Unlike the getters above, this map is built once per ContextProvider instance and always
     * holds the same single key and value.
     */
    override val additionalParameters: Map<String, String> = mapOf(
      "scope/diadoc/knowledgeNumber" to "6201"
    )
  }

  private class DefaultOnUnauthorizedListener constructor(
    private val authDispatcher: AuthDispatcher
  ) : OnUnauthorizedListener {

    /**
     * Any unauthorized error reported by the chat library ends the session through the auth
     * dispatcher.
     */
    override fun onUnauthorizedError() {
      authDispatcher.logoutInternal()
    }
  }

  private object Logger : ChatLogger {

    override fun error(error: Throwable?) {
      // The throwable may be null; it is passed through with a fixed message.
      Timber.e(error, "Chat error")
    }
  }

  private class Lifecycle(
    private val notificationMonitor: NotificationMonitor,
    private val notificationManager: NotificationManager
  ) : ChatLifecycle {

    override fun onCreated(fragment: Fragment, layout: ChatLayout?) {
      // do nothing
    }

    override fun onActivityCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {
      // Returns early when the fragment is detached or its host is not an AppCompatActivity, since
      // the action bar calls below need one.
      val activity = fragment.activity as? AppCompatActivity ?: return
      // only the first chat layout uses the toolbar as its action bar
      when (layout) {
        // A null layout falls to the else branch.
        ChatLayout.Messages -> {
          activity.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
          }
        }
        else -> {
          // do nothing
        }
      }
    }

    override fun onViewCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {
      // do nothing
    }

    override fun onStarted(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {
      if (layout == ChatLayout.Messages) {
        // Shown notifications are cleared first, then the chat source is locked. onStopped sets
        // the flag back to false, so the lock holds only between start and stop of the messages
        // layout.
        notificationManager.notificationManager.cancelAll()
        notificationMonitor.lockMap[NotificationMessageSource.Chat] = true
      }
    }

    override fun onResumed(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {
      // do nothing
    }

    override fun onPaused(fragment: Fragment, layout: ChatLayout?) {
      // do nothing
    }

    override fun onStopped(fragment: Fragment, layout: ChatLayout?) {
      if (layout == ChatLayout.Messages) {
        notificationMonitor.lockMap[NotificationMessageSource.Chat] = false
      }
    }

    override fun onViewDestroyed(fragment: Fragment, layout: ChatLayout?) {
      // do nothing
    }

    override fun onDestroyed(fragment: Fragment, layout: ChatLayout?) {
      // do nothing
    }
  }
}
