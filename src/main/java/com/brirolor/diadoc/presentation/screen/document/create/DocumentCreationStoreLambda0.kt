package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel

import io.reactivex.functions.Action

// Shared action: classId 0 finishes "send to approve", any other id stops the organization list loading.
internal class DocumentCreationStoreLambda0(private val target: Any?, private val classId: Int) : Action {
    @Throws(java.lang.Exception::class)
    override fun run() {
        when (this.classId) {
            0 -> (target as DocumentCreationStore).setState(SendToApproveEndReducer)
            
            else -> (target as OrganizationListViewModel).isLoading.set(false)
        }
    }
}
