/*
 * Plain holder of document type groups and status groups, both as lists.
 */
package com.brirolor.diadoc.domain.model.document.filter

class DocumentFilterCondition(
    val typeGroups: List<DocumentFilterConditionTypeGroup>,
    val statusGroups: List<DocumentFilterConditionStatusGroup>
)
