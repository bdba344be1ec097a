package com.brirolor.diadoc.data.repository.repos.contractor.department

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.bases.ContractorDepartmentDatabase
import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData
import com.brirolor.diadoc.data.network.mapper.contractor.ContractorDepartmentDataMapper
import com.brirolor.diadoc.data.network.model.contractor.department.ApiContractorDepartmentsObject
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.ContractorDepartmentMapper
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.contractor.department.ContractorDepartment

import io.reactivex.Single

import kotlin.math.ceil

/**
 * Dependencies are public vals; the Map*Function classes in this package reach
 * contractorDepartmentMapper through an instance of this class.
 */
class ContractorDepartmentRepository(

    val serviceApi: ServiceApi,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider,
    val database: ContractorDepartmentDatabase,
    val contractorDepartmentDataMapper: ContractorDepartmentDataMapper,
    val contractorDepartmentMapper: ContractorDepartmentMapper
)
{
    /**
     * Reads only the rows stored for partnerBoxId, with no network call;
     * LocalDepartmentsFallbackFunction uses it as the error fallback.
     */
    fun getDepartmentsLocal(partnerBoxId: String): Single<List<ContractorDepartmentData>> =
        database.dao.getAll(partnerBoxId).subscribeOnIo()

    /**
     * Requests offset 0, size 100; if totalCount equals that page's size the page is the whole
     * list, otherwise the remaining pages are requested, e.g. totalCount 250 gives ceil(2.5) = 3
     * pages, so indices 1 and 2 (offsets 100 and 200).
     */
    fun getDepartmentsRemote(boxId: String, partnerBoxId: String): Single<List<ContractorDepartmentData>> =
        (serviceApi.getContractorDepartments(boxId, partnerBoxId, 0, 100)
            .flatMap { response: ApiContractorDepartmentsObject ->

                if (response.totalCount == response.departments.orEmpty().size.toLong()) Single.just(response.departments.orEmpty())
                else {

                    // The first page is already loaded; request the remaining pages of 100 items
                    (1 until ceil(response.totalCount.toDouble() / 100).toInt())
                        .map {
                            // The offset is the page index times the fixed page size of 100.
                            serviceApi.getContractorDepartments(boxId, partnerBoxId, it * 100, 100)
                                .map { it.departments.orEmpty() }
                        }
                        .let {
                            // The first page is put in front so that the reduce below joins every
                            // page into one list.
                            listOf(Single.just(response.departments.orEmpty())) + it
                        }
                        .let {
                            // Single.merge runs all page requests at once and emits them in
                            // completion order, so the joined list need not follow page order;
                            // reduce yields a Maybe, and toSingle is safe here because the first
                            // page is always present.
                            Single.merge(it)
                                .reduce { first, second -> first + second }
                                .toSingle()
                        }
                }
            }
            .map { departments ->
                departments.map {
                    // The key joins the raw id, the raw parent id and partnerBoxId, so a null part
                    // appears as the text "null", e.g. id "a" with no parent under box "b" gives
                    // "a_null_b".
                    ContractorDepartmentData(
                        "${it.id}_${it.parentDepartmentId}_$partnerBoxId",
                        it.id.orEmpty(),
                        if (it.parentDepartmentId == "00000000-0000-0000-0000-000000000000") "" else it.parentDepartmentId.orEmpty(),
                        partnerBoxId,
                        it.name ?: "",
                        it.address ?: "",
                        it.kpp ?: "",
                        it.abbreviation ?: "",
                        it.isVisible ?: false,
                        mutableListOf<String>().apply {
                            // The lookup table is rebuilt for each department; with duplicate ids
                            // associateBy keeps the last one.
                            val departmentsById = departments.associateBy { it.id }
                            // Ancestor walk starts from the department itself as found in the
                            // loaded list.
                            var currentDepartment = departmentsById[it.id]
                            // Stops when a parent is not in the loaded list or the parent id is
                            // null, empty or the zero id, e.g. chain C→B→A where A has no parent
                            // gives C the list [B, A].
                            while (currentDepartment != null && currentDepartment.parentDepartmentId != "00000000-0000-0000-0000-000000000000"
                                && !currentDepartment.parentDepartmentId.isNullOrEmpty()) {
                                // The parent id is added before it is looked up, so an ancestor
                                // missing from the list is still recorded as the last entry.
                                add(currentDepartment.parentDepartmentId)
                                currentDepartment = departmentsById[currentDepartment.parentDepartmentId]
                            }
                        }
                    )
                }
            }
            .map { mapped ->
                database.dao.updateAll(partnerBoxId, mapped)
                // Runs after updateAll has stored the rows; an empty result records 0 as the sync
                // time, otherwise the current wall-clock milliseconds.
                val dataTime = if (mapped.isEmpty()) 0L else System.currentTimeMillis()
                // The sync key is built from a fixed prefix plus partnerBoxId, so each partner box
                // has its own sync time.
                syncRepository.updateEntitySync(syncRepository.createCompoundKey("sync_contractor_department", partnerBoxId), dataTime)
                // Callers receive the same rows that were just written.
                mapped
            }).subscribeOnIo()

    /**
     * Conversion is fully delegated to contractorDepartmentMapper.
     */
    fun parse(department: ContractorDepartmentData): ContractorDepartment = contractorDepartmentMapper.map(department)

    /**
     * Same result as parse.
     */
    fun toDomain(department: ContractorDepartmentData): ContractorDepartment = parse(department)
}
