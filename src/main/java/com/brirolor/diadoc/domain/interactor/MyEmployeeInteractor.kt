/*
 * Requests getMyEmployee from the server api for the session's organization box id. It converts
 * the reply with TransformMessagesOrMapEmployeeFunction, given the repository and 1, and
 * subscribes via subscribeOnIo.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import androidx.fragment.R
import com.brirolor.diadoc.data.repository.repos.employee.MyEmployeeRepository
import com.brirolor.diadoc.domain.model.employee.MyEmployee
import io.reactivex.Single
import ru.brirolor.chat.interactor.TransformMessagesOrMapEmployeeFunction

class MyEmployeeInteractor(
    val sessionInteractor: SessionInteractor,
    val employeeRepository: MyEmployeeRepository
) {

    fun getMyEmployee(): Single<MyEmployee> {
        val organizationBoxId = sessionInteractor.getOrganizationBoxId()
        // The mapper's result is cast to MyEmployee; any other type fails the Single with
        // ClassCastException.
        return (
            employeeRepository
                .serviceApi
                .getMyEmployee(organizationBoxId)
                .map(TransformMessagesOrMapEmployeeFunction(employeeRepository, 1)).cast(MyEmployee::class.java)
        ).subscribeOnIo()
    }
}
