/*
 * Turns bottom navigation taps into global router calls, using the view model owned by the
 * activity. Each known menu id returns true, so the tapped item shows as selected. An unknown id
 * returns false and leaves the selection unchanged. The services route is passed the activity, and
 * the chat route gets the view model's chat manager.
 */
package com.brirolor.diadoc.presentation.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brirolor.diadoc2.R

internal class MainNavigationItemListener(
    private val activity: MainActivity
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val viewModel = activity.viewModel
        val router = viewModel.globalRouter
        return when (item.itemId) {
            R.id.menuNavOrganizationList -> { router.navigateToOrganizationList(); true }
            R.id.menuNavProcessingTab -> { router.navigateToProcessingTab(); true }
            R.id.menuNavProcessing -> { router.navigateToDocumentInbox(); true }
            R.id.menuNavServices -> { router.navigateToService(activity); true }
            R.id.menuNavChat -> { router.navigateToChat(viewModel.chatManager); true }
            else -> return false
        }
    }
}
