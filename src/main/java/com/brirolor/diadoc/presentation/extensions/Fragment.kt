/*
 * Registers the callback with the fragment as its lifecycle owner, so the dispatcher enables it
 * only while the fragment is started and removes it when the fragment is destroyed. Callbacks
 * added later take precedence over this one.
 */
package com.brirolor.diadoc.presentation.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Sends back presses to [onBack] while [fragment] is at least started, instead of the default back
 * navigation. Call once the fragment is attached.
 */
fun addOnBackNavigationHandler(fragment: Fragment, onBack: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(
        fragment,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        }
    )
}
