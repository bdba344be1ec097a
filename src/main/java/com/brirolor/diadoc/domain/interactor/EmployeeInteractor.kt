/*
 * Holds a session interactor and an employee repository; it declares no methods.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.organization.user.EmployeeRepository

class EmployeeInteractor(
    val sessionInteractor: SessionInteractor,
    val employeeRepository: EmployeeRepository
) {

}
