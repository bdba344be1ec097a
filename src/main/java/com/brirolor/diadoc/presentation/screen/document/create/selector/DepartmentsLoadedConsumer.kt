/*
 * Decides, from a contractor's loaded departments, which one to preselect and whether the user
 * must still pick one, stored as hasDepartment.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import com.brirolor.diadoc.domain.model.common.DepartmentAggregate

import io.reactivex.functions.Consumer

class DepartmentsLoadedConsumer(private val selector: ContractorSelector) : Consumer<List<DepartmentAggregate>> {
    override fun accept(departments: List<DepartmentAggregate>) {
        val visibleDepartments = ArrayList<DepartmentAggregate>()
        departments.forEach { if (it.isVisible) visibleDepartments.add(it) }
        val rootDepartment = departments.firstOrNull { it.isRoot() }


        // With no visible departments, the root is chosen when present, even if hidden, and no
        // picking is needed.
        if (visibleDepartments.isEmpty()) {
            if (rootDepartment != null) {
                selector.handleDepartmentSelection(rootDepartment.id, rootDepartment.name)
            }
            selector.setState() { copy(hasDepartment = false) }

        } else if (visibleDepartments.count() == 1) {
            // A single visible department is chosen automatically.
            val department = visibleDepartments.firstOrNull()
            if (department != null) {
                selector.handleDepartmentSelection(department.id, department.name)
            }
            selector.setState() { copy(hasDepartment = false) }

        } else if (visibleDepartments.count() > 1) {
            // With several visible departments, only a visible root is preselected; for example, a
            // hidden root plus two visible departments leaves nothing chosen and hasDepartment
            // true.
            val department = rootDepartment?.takeIf { it.isVisible }

            if (department != null) {
                selector.handleDepartmentSelection(department.id, department.name)
            }

            selector.setState() { copy(hasDepartment = true) }

        }

        // Runs in every case, including the last one when no department was preselected.
        selector.updateSelectionState()
    }

}
