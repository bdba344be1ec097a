/*
 * One Action class serves two unrelated callers, chosen by kind; target is untyped and is cast
 * only when the action runs.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel

import io.reactivex.functions.Action

// Shared action: kind 0 finishes "send to approve", any other kind stops the organization list loading.
internal class SendToApproveOrOrganizationLoadingEndAction(private val target: Any?, private val kind: Int) : Action {
    @Throws(java.lang.Exception::class)
    override fun run() {
        // A target of the wrong type for its kind throws ClassCastException when the action runs,
        // not when it is built.
        when (this.kind) {
            0 -> (target as DocumentCreationStore).setState(SendToApproveEndReducer)
            
            else -> (target as OrganizationListViewModel).isLoading.set(false)
        }
    }
}
