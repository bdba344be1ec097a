/*
 * Turns navigation commands into activity starts and fragment transactions inside the flContent
 * container, reporting each one first. applyCommand runs in two passes: it logs Back and BackTo to
 * Timber and sends Forward and Replace as analytics events, then carries out the command against
 * the fragment manager. Fragment back-stack names are mirrored in localStackCopy, so each pop or
 * commit here must update that list in step. Only the four handled command types act; any other
 * command is ignored, because the base implementation is not called.
 */
package com.brirolor.diadoc.presentation.main

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.navigation.Parametrized
import com.brirolor.diadoc2.R
import timber.log.Timber

class MainNavigator(
    activity: FragmentActivity,
    private val analytics: Analytics,
) : AppNavigator(activity, R.id.flContent) {

    override fun applyCommand(command: Command) {
        // Timber logic
        when (command) {
            is Back -> Timber.d("navigate_back")
            is BackTo -> {
                // Uses the screen's toString rather than its screenKey; a null screen logs an
                // empty key.
                val key = command.screen?.toString() ?: ""
                Timber.d("navigate_back %s", key)
            }
            is Forward -> log("forward", command.screen)
            is Replace -> log("replace", command.screen)
        }

        // AppNavigator logic
        when (command) {
            is Forward -> {
                val screen: Screen = command.screen
                if (screen is ActivityScreen) {
                    checkAndStartActivity(screen)
                } else if (screen is FragmentScreen) {
                    commitNewFragmentScreen(screen, true)
                }
            }
            is Replace -> {
                val screen: Screen = command.screen
                if (screen is ActivityScreen) {
                    checkAndStartActivity(screen)
                    // Finishing after the start leaves the new activity in place of this one
                    // rather than on top of it.
                    activity.finish()
                } else if (screen is FragmentScreen) {
                    // With entries present, the top fragment is popped and its name dropped before
                    // the new one is pushed, so the stack depth stays the same. On an empty stack,
                    // the new fragment replaces the root without a back-stack entry, so a later
                    // Back finishes the activity.
                    if (localStackCopy.isNotEmpty()) {
                        fragmentManager.popBackStack()
                        localStackCopy.removeAt(localStackCopy.lastIndex)
                        commitNewFragmentScreen(screen, true)
                    } else {
                        commitNewFragmentScreen(screen, false)
                    }
                }
            }
            is BackTo -> {
                val index =
                    localStackCopy.indexOfFirst { key -> key == command.screen?.screenKey }
                // Example: with the stack [A, B, C, D], BackTo B gives index 1. The pop keeps B on
                // top, and clearing the subList view removes C and D from the list, leaving [A,
                // B].
                if (index != -1) {
                    val removed = localStackCopy.subList(index + 1, localStackCopy.size)
                    fragmentManager.popBackStack(localStackCopy[index], 0)
                    removed.clear()
                } else {
                    // A null or unknown target matches no key, so everything is popped back to the
                    // root fragment.
                    localStackCopy.clear()
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            is Back -> {
                if (localStackCopy.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    localStackCopy.removeAt(localStackCopy.lastIndex)
                } else {
                    // Nothing is left to pop, so Back leaves the activity.
                    activity.finish()
                }
            }
        }
    }

    private fun log(
        action: String,
        screenKey: String,
        data: Map<String, Any?> = mapOf()
    ) {
        // Example: Forward to a screen keyed docs sends the event screen_docs with
        // navigation=forward. The action overrides any navigation entry already in data, because
        // the right-hand map wins in the plus.
        analytics.tracker.trackEvent(
            Event.Business(
                "screen_$screenKey",
                data + mapOf("navigation" to action)
            )
        )
    }

    /**
     * Starts the screen's activity; when no installed app can open its intent, the base class
     * decides what happens (by default nothing).
     */
    private fun checkAndStartActivity(screen: ActivityScreen) {
        val intent = screen.createIntent(activity)
        try {
            activity.startActivity(intent, screen.startActivityOptions)
        } catch (e: ActivityNotFoundException) {
            unexistingActivity(screen, intent)
        }
    }

    /**
     * Parametrized screens add their extras as event data; a null screen yields the event name
     * screen_.
     */
    private fun log(action: String, screen: Screen?) {
        if (screen is Parametrized) {
            log(action, screen.screenKey, screen.getExtra())
        } else {
            log(action, screen?.screenKey ?: "", mapOf())
        }
    }

}
