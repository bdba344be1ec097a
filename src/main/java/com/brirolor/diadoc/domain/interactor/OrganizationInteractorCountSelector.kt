package com.brirolor.diadoc.domain.interactor

import io.reactivex.functions.Function

// Picks the documents count of the active organization, 0 when it has no entry
public class OrganizationInteractorCountSelector(private val interactor: OrganizationInteractor) :
    Function<Map<String, Int>, Int> {

    /**
     * The organization id is read on each apply, so it follows session changes between emissions.
     */
    public override fun apply(organizationToDocumentsCountMap: Map<String, Int>): Int {
        return organizationToDocumentsCountMap[interactor.sessionInteractor.getOrganizationId()] ?: 0
    }
}
