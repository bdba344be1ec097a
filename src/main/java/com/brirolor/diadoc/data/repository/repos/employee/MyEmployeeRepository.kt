/*
 * Holds a service API and an employee mapper as public properties and declares no methods.
 */
package com.brirolor.diadoc.data.repository.repos.employee

import com.brirolor.diadoc.data.network.mapper.MyEmployeeMapper
import com.brirolor.diadoc.data.network.service.ServiceApi

class MyEmployeeRepository(
    val serviceApi: ServiceApi,
    val employeeMapper: MyEmployeeMapper
) {
}
