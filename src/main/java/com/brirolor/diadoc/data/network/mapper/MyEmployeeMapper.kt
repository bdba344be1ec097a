package com.brirolor.diadoc.data.network.mapper

import com.brirolor.diadoc.data.network.model.employee.ApiActionType
import com.brirolor.diadoc.data.network.model.employee.ApiMyEmployee
import com.brirolor.diadoc.domain.model.employee.MyEmployee
import com.brirolor.diadoc.domain.model.employee.Permissions

class MyEmployeeMapper {

    /**
     * A missing id or department is empty. A null actions list or an absent action counts as not
     * granted; with duplicate types, the first entry wins.
     */
    fun map(employee: ApiMyEmployee): MyEmployee {
        val actions = employee.permissions?.actions.orEmpty()
        fun isGranted(type: ApiActionType) = actions.firstOrNull { it.type == type }?.isGranted ?: false
        return MyEmployee(
            employee.user?.id.orEmpty(),
            employee.permissions?.departmentId.orEmpty(),
            Permissions(
                isGranted(ApiActionType.SignDocuments),
                isGranted(ApiActionType.RequestResolutions),
                isGranted(ApiActionType.CreateDocuments)
            )
        )
    }
}
