/*
 * Department field settings: a toggle handler is added to the click and unset handlers passed to
 * the base.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

class DocumentFilterDepartmentFieldSetting(
    clickHandler: () -> Unit,
    unsetHandler: () -> Unit,
    val toggleHandler: () -> Unit,
) : DocumentFilterFieldSetting(clickHandler, unsetHandler)
