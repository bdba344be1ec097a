/*
 * Wraps the repository's contractorDepartmentMapper as an RxJava Function, so one stored
 * department row can be converted inside an operator chain.
 */
package com.brirolor.diadoc.data.repository.repos.contractor.department

import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData

import io.reactivex.functions.Function

/** Функция для маппинга отдельной сущности подразделения контрагента из БД-представления
 */
class MapDepartmentFunction(
    private val repository: ContractorDepartmentRepository
) : Function<ContractorDepartmentData, Any> {

    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun apply(t: ContractorDepartmentData): Any =
        repository.contractorDepartmentMapper.map(t)
}
