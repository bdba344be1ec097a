/*
 * Builds a side effect: each call returns a new NavigateDepartmentSelection that carries the
 * DepartmentContext fixed at construction.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext

internal class DepartmentSelectionEffect(private val context: DepartmentContext) :
    () -> SideEffect {
    override fun invoke() = SideEffect.NavigateDepartmentSelection(context)
}
