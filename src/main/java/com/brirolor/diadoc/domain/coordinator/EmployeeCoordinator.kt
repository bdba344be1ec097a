package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.EmployeeInteractor
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.model.organization.users.Employee
import com.brirolor.diadoc.domain.model.organization.users.EmployeePermissionFilter

class EmployeeCoordinator(
    val sessionInteractor: SessionInteractor,
    val employeeInteractor: EmployeeInteractor,
) {
    /**
     * Keeps unblocked employees other than the current user. A null filter flag matches either
     * value of that permission.
     */
    fun filterSuitableEmployees(employees: List<Employee>, filter: EmployeePermissionFilter): List<Employee> {
        val currentUserId = sessionInteractor.authManager.getUserId()
        return employees.filter {
            (filter.canSignDocuments == null || filter.canSignDocuments == it.canSignDocuments)
                    && (filter.canAddResolutions == null || filter.canAddResolutions == it.canAddResolutions)
                    && !it.isBlocked
                    && it.id != currentUserId
        }
    }
}
