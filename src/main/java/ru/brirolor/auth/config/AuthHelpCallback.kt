/*
 * Invoked when the user asks for help, with the current fragment activity passed in.
 */
package ru.brirolor.auth.config

import androidx.fragment.app.FragmentActivity

interface AuthHelpCallback {

    fun onHelpClicked(activity: FragmentActivity)
}
