package ru.brirolor.chat

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Lifecycle callback.
 */
interface ChatLifecycle {

    /**
     * Executes when fragment is created and bound to the activity.
     */
    fun onCreated(fragment: Fragment, layout: ChatLayout?)

    /**
     * Executes when fragment is destroyed and unbound to the activity.
     */
    fun onDestroyed(fragment: Fragment, layout: ChatLayout?)

    /**
     * Executes when fragment and corresponding view are created.
     */
    fun onViewCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?)

    /**
     * Executes when fragment and corresponding view are destroyed.
     */
    fun onViewDestroyed(fragment: Fragment, layout: ChatLayout?) {}

    /**
     * Executes when fragment is resumed and shown.
     */
    fun onResumed(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {}

    /**
     * Executes when fragment is paused and hidden.
     */
    fun onPaused(fragment: Fragment, layout: ChatLayout?) {}

    /**
     * Executes when fragment is started and shown.
     */
    fun onStarted(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {}

    /**
     * Executes when fragment is stopped and hidden.
     */
    fun onStopped(fragment: Fragment, layout: ChatLayout?) {}

    /**
     * Executes when fragment and corresponding view are created and activity is created.
     */
    fun onActivityCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {}
}
