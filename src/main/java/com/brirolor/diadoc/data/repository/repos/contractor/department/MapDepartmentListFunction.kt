/*
 * Wraps contractorDepartmentMapper as an RxJava Function that converts a whole list of stored
 * department rows inside an operator chain.
 */
package com.brirolor.diadoc.data.repository.repos.contractor.department

import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData

import io.reactivex.functions.Function

/** Функция для маппинга списка подразделений контрагента из БД-представления
 */
class MapDepartmentListFunction(
    private val repository: ContractorDepartmentRepository
) : Function<List<ContractorDepartmentData>, Any> {

    /**
     * The whole list goes to one map call; the result is typed Any and needs a cast.
     */
    override fun apply(t: List<ContractorDepartmentData>): Any =
        repository.contractorDepartmentMapper.map(t)
}
