/*
 * Wraps a Cicerone Router with app-level navigation actions, so callers name a destination instead
 * of building screens. Most actions push a screen onto the current stack. The tab actions and
 * navigateToProcessingAsRoot replace the whole stack with newRootScreen, so back from them leaves
 * the app. The document-detail action first unwinds to the root and then pushes.
 */
package com.brirolor.diadoc.navigation

import android.app.Activity
import com.github.terrakok.cicerone.Router
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext

import ru.brirolor.chat.ChatManager

class GlobalRouter(
    val router: Router
) {
    fun navigateBack() {
        router.exit()
    }

    fun returnToRootAndNavigateToDocumentDetail(key: DocumentKey) {
        // backTo(null) unwinds to the root screen, so the stack ends as root plus document details
        // and back returns to the root.
        router.backTo(null)
        router.navigateTo(Screens.DocumentDetails(key))
    }

    fun backToDocumentCreation() {
        // If DocumentCreation is not on the stack, Cicerone's backTo falls back to the root
        // screen.
        router.backTo(Screens.DocumentCreation)
    }

    fun navigateByUrl(url: String) {
        router.navigateTo(Screens.ExternalUrl(url))
    }

    fun navigateToChat(chatManager: ChatManager) {
        router.navigateTo(Screens.Chat(chatManager))
    }

    fun navigateToDepartmentSelection(arg: DepartmentContext) {
        router.navigateTo(Screens.DepartmentList(arg))
    }

    fun navigateToDss(arg: DssCryptoContext) {
        router.navigateTo(Screens.DssCrypto(arg))
    }

    fun navigateToProcessingAsRoot() {
        // Issues the same command as navigateToProcessingTab.
        router.newRootScreen(Screens.DocumentProcessing)
    }

    fun navigateToSupportPhone() {
        router.navigateTo(Screens.SupportPhone)
    }

    // The bottom navigation tabs: each one replaces the whole stack, so back from a tab leaves the
    // app instead of walking through the tabs visited before.

    fun navigateToOrganizationList() {
        router.newRootScreen(Screens.OrganizationList)
    }

    fun navigateToProcessingTab() {
        router.newRootScreen(Screens.DocumentProcessing)
    }

    fun navigateToDocumentInbox() {
        router.newRootScreen(Screens.DocumentIncoming)
    }

    /**
     * The services tab: the screen with the app's services and settings.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToService(activity: Activity) {
        router.newRootScreen(Screens.Settings)
    }

}
