/*
 * Serves as an RxJava fallback, for example for onErrorResumeNext: the error is ignored and the
 * departments cached locally for the given partnerBoxId are returned.
 */
package com.brirolor.diadoc.data.repository.repos.contractor.department

import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData

import io.reactivex.Single
import io.reactivex.functions.Function

/** Функция, возвращающая локально сохранённые подразделения контрагента в случае ошибки
 */
class LocalDepartmentsFallbackFunction(
    private val repository: ContractorDepartmentRepository,
    private val partnerBoxId: String
) : Function<Throwable, Single<List<ContractorDepartmentData>>> {

    /**
     * A failure of the local read itself still reaches the subscriber.
     */
    override fun apply(error: Throwable): Single<List<ContractorDepartmentData>> = repository.getDepartmentsLocal(partnerBoxId)
}
