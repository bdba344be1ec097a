/*
 * Exercises the repositories for partners, organization staff, partner departments, sync
 * timestamps and organization features against a stub server session opened for one login. Each
 * test takes a repository from the Toothpick scope built for the test instance and calls its
 * remote method with blockingGet. It then checks both the mapped result and what the call left
 * behind locally, chiefly the sync record stored under a compound key. The scope is closed after
 * every test, so the database and scope never carry over to the next test.
 */
package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.repository.repos.FeaturesRepository
import com.brirolor.diadoc.data.repository.repos.contractor.ContractorRepository
import com.brirolor.diadoc.data.repository.repos.contractor.department.ContractorDepartmentRepository
import com.brirolor.diadoc.data.repository.repos.contractor.department.LocalDepartmentsFallbackFunction
import com.brirolor.diadoc.data.repository.repos.organization.user.EmployeeRepository
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.domain.model.document.filter.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerAndStaffRepositoryTest {

    /**
     * JUnit creates a new instance for each test, so this runs once per test. stubApiScope resets
     * the stub server, so every test starts from the same seeded data.
     */
    private val scope = stubApiScope(this, "ivanov")

    /**
     * Closes the scope's database and then the scope itself, so nothing opened here survives into
     * the next test.
     */
    @After
    fun tearDown() = scope.close(this)

    @Test
    fun syncTimesTellWhenACacheMustBeRefetched() {
        val sync = scope.get<SyncRepository>()
        // Compound keys join their parts with underscores, and nesting simply concatenates. The
        // inner call gives box_incoming and the outer one prefixes sync_documents, as the
        // assertion spells out.
        val key = sync.createCompoundKey("sync_documents", sync.createCompoundKey("box", "incoming"))
        assertEquals("sync_documents_box_incoming", key)

        // A key that was never written both requires a sync and counts as expired for any period.
        assertTrue(sync.isEntitySyncRequired(key))
        assertTrue(sync.isEntitySyncExpired(key, SyncRepository.DOCUMENTS_CACHE_PERIOD))

        // The key is stamped one second in the past. The documents cache period is longer than
        // 1000 ms, so the key is not expired under it. Under a 500 ms period it is expired, since
        // 1000 > 500.
        sync.updateEntitySync(key, System.currentTimeMillis() - 1_000)
        assertFalse(sync.isEntitySyncRequired(key))
        assertFalse(sync.isEntitySyncExpired(key, SyncRepository.DOCUMENTS_CACHE_PERIOD))
        assertTrue(sync.isEntitySyncExpired(key, 500))

        // An empty or filtered answer stores 0: the cache must be synced again
        sync.updateEntitySync(key, 0L)
        assertTrue(sync.isEntitySyncRequired(key))
    }

    @Test
    fun organizationUsersAreFetchedStoredAndReadByDepartment() {
        val repository = scope.get<EmployeeRepository>()

        // The remote call also stores the users and stamps the sync_employees key for the
        // organization. The sync assertion and the local reads below rely on both.
        val remote = repository.getEmployeesRemote(ORG).blockingGet()

        assertEquals(5, remote.size)
        val petrova = remote.single { it.id == PETROVA }
        assertEquals("Петрова Анна Сергеевна", petrova.name)
        assertEquals(ACCOUNTING, petrova.departmentId)
        assertTrue(petrova.canSignDocuments && petrova.canAddResolutions && !petrova.isBlocked)
        val orlov = remote.single { it.name == "Орлов Денис Игоревич" }
        assertTrue(orlov.isBlocked && orlov.canSignDocuments && !orlov.canAddResolutions)
        val sync = repository.syncRepository
        assertFalse(sync.isEntitySyncRequired(sync.createCompoundKey("sync_employees", ORG)))

        // The local read by department returns only the two users of that department. The third
        // argument narrows the result further by name text.
        assertEquals(setOf(PETROVA, orlov.id), repository.getEmployeesLocal(ORG, ACCOUNTING).blockingGet().map { it.id }.toSet())
        assertEquals(listOf(orlov.id), repository.getEmployeesLocal(ORG, ACCOUNTING, "Орлов").blockingGet().map { it.id })
    }

    @Test
    fun usersOfAnotherOrganizationAreRefusedAndNothingIsStored() {
        val repository = scope.get<EmployeeRepository>()

        // runCatching captures what blockingGet throws, so the test can inspect the HTTP code
        // instead of failing.
        val error = runCatching { repository.getEmployeesRemote(SEVER_ORG).blockingGet() }.exceptionOrNull()

        assertEquals(403, (error as HttpException).code())
        val sync = repository.syncRepository
        // A refused fetch writes no sync stamp, so the organization still needs syncing.
        assertTrue(sync.isEntitySyncRequired(sync.createCompoundKey("sync_employees", SEVER_ORG)))
    }

    @Test
    fun partnerDepartmentsAreStoredWithTheirAncestors() {
        val repository = scope.get<ContractorDepartmentRepository>()

        val stored = repository.getDepartmentsRemote(BOX, VEKTOR).blockingGet()

        val tenders = stored.single { it.name == "Группа тендеров" }
        // hierarchyIds lists ancestors nearest first, and parentId equals its first entry. A
        // top-level department has an empty parentId rather than null.
        assertEquals(listOf(PURCHASES, MOSCOW), tenders.hierarchyIds)
        assertEquals(PURCHASES, tenders.parentId)
        assertFalse(tenders.isVisible)
        assertEquals("", stored.single { it.id == MOSCOW }.parentId)
        val sync = repository.syncRepository
        assertFalse(sync.isEntitySyncRequired(sync.createCompoundKey("sync_contractor_department", VEKTOR)))

        val local = repository.getDepartmentsLocal(VEKTOR).blockingGet().map(repository::toDomain)
        assertEquals(4, local.size)
        assertEquals(VEKTOR, local.single { it.id == PURCHASES }.organizationBoxId)
    }

    @Test
    fun aFailedDepartmentFetchFallsBackToTheStoredOnes() {
        val repository = scope.get<ContractorDepartmentRepository>()
        // Seeds the local store with the partner's four departments before the failing call.
        repository.getDepartmentsRemote(BOX, VEKTOR).blockingGet()

        // Not a partner of the box: the server answers 404
        val departments = repository.getDepartmentsRemote(BOX, "not-a-partner")
            .onErrorResumeNext(LocalDepartmentsFallbackFunction(repository, VEKTOR))
            .blockingGet()

        // The fallback reads the departments stored for the box id it was constructed with, not
        // for the failed request. That is why all four seeded ones come back.
        assertEquals(4, departments.size)
    }

    @Test
    fun partnersAreFilteredByStatusAndSearchText() {
        val repository = scope.get<ContractorRepository>()

        // Calls the service API directly and parses the batch as the repository would. The status
        // filter is a comma-separated list, and the first parseContractorBatch argument becomes
        // the batch's query, with null giving an empty string.
        val partners = repository.serviceApi.getContractors(BOX, null, "IsMyPartner")
            .map { repository.parseContractorBatch(null, it) }.blockingGet()
        assertEquals(listOf("АО «Вектор»", "ООО «Северный ветер»"), partners.contractors.map { it.name })
        assertEquals(VEKTOR, partners.contractors.first().boxId)
        assertEquals("", partners.query)
        // A total count equal to the returned entries and no further results mean there is no next
        // page to load.
        assertEquals(2L, partners.totalCount)
        assertFalse(partners.hasMoreResults)

        // The search text combined with two statuses leaves a single match, which is a roaming
        // partner.
        val found = repository.serviceApi.getContractors(BOX, "5027", "IsMyPartner,InvitesMe")
            .map { repository.parseContractorBatch("5027", it) }.blockingGet()
        assertEquals("5027", found.query)
        assertEquals(listOf("ИП Белов Сергей Олегович"), found.contractors.map { it.name })
        assertTrue(found.contractors.single().isRoaming)
    }

    @Test
    fun onlyTheFeaturesTheAppKnowsAreKept() {
        val features = scope.get<FeaturesRepository>().getOrganizationFeatures(BOX).blockingGet()

        // assertEquals on lists checks both which features survive and their order.
        assertEquals(listOf(Feature.AllowApprovementSignatures, Feature.SignAndRequestResolutionMode), features)
    }

    /**
     * Ids of entities seeded on the stub server. The lookups above only succeed while these match
     * its seed data.
     */
    private companion object {
        const val ORG = "3c2a7e10-6b1d-4f0a-8e55-0000000000a1"
        const val SEVER_ORG = "3c2a7e10-6b1d-4f0a-8e55-0000000000a3"
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val VEKTOR = "b0c1d2e3-4f50-4a61-9b72-0000000000b2"
        const val PETROVA = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1002"
        const val ACCOUNTING = "d3e4f5a6-0718-4293-a4b5-0000000000d1"
        const val MOSCOW = "d3e4f5a6-0718-4293-a4b5-0000000000e2"
        const val PURCHASES = "d3e4f5a6-0718-4293-a4b5-0000000000e3"
    }
}
