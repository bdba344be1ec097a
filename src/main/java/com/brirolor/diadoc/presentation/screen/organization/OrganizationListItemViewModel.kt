package com.brirolor.diadoc.presentation.screen.organization

/**
 * One row of the organisation list: the organisation, its first box and the count of documents
 * awaiting the user there.
 */
data class OrganizationListItemViewModel(
    val id: String,
    val boxId: String,
    val title: String,
    val requisites: String,
    val documentsCount: Int
)
