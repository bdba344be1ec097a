/*
 * Builds the same NavigateDepartmentSelection effect as DepartmentSelectionEffect, but this class
 * is public and invoke declares SideEffect as its return type.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext

class DepartmentSelectionFallbackEffect(private val context: DepartmentContext) :
    () -> SideEffect {
    override fun invoke(): SideEffect = SideEffect.NavigateDepartmentSelection(context)
}
