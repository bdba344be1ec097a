/*
 * Checks that fetching the user's organisations stores them and their departments locally and
 * clears the organisations sync flag. The remote read of OrganizationRepository fills the store
 * that getOrganizationsLocal and getDepartmentsLocal read back, so those checks pass only after
 * the remote call has run. VEKTOR's departments are read remotely instead, checking the list the
 * server gives for the second organisation.
 */
package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository
import com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganizationRepositoryTest {

    private val scope = stubApiScope(this, "ivanov")

    @After
    fun tearDown() = scope.close(this)

    @Test
    fun theUsersOrganizationsAreStoredWithTheirDepartments() {
        val repository = scope.get<OrganizationRepository>()

        // Organisations come back in the server's order, each with its box id.
        assertEquals(listOf(ROMASHKA_BOX, VEKTOR_BOX), repository.getOrganizationsRemote().blockingGet().map { it.boxId })

        assertEquals(listOf("ООО «Ромашка»", "АО «Вектор»"), repository.getOrganizationsLocal().blockingGet().map { it.shortName })
        val departments = scope.get<DepartmentRepository>()
        val stored = departments.getDepartmentsLocal(ROMASHKA).blockingGet()
        assertEquals(listOf(ACCOUNTING, LOGISTICS, WAREHOUSE, KAZAN), stored.map { it.id })
        // parse turns the stored row back into a department, showing that the parent and hierarchy
        // survived storage.
        val warehouse = departments.parse(stored.single { it.id == WAREHOUSE })
        assertEquals(LOGISTICS, warehouse.parentId)
        assertEquals(listOf(LOGISTICS), warehouse.hierarchyIds)
        assertEquals(
            listOf("Отдел продаж", "Московское представительство", "Отдел закупок", "Группа тендеров"),
            departments.getDepartmentsRemote(VEKTOR).blockingGet().map { it.name }
        )
        // After a complete remote read, the organisations entity no longer needs a sync.
        assertFalse(repository.syncRepository.isEntitySyncRequired("sync_organizations"))
    }

    private companion object {
        const val ROMASHKA = "3c2a7e10-6b1d-4f0a-8e55-0000000000a1"
        const val VEKTOR = "3c2a7e10-6b1d-4f0a-8e55-0000000000a2"
        const val ROMASHKA_BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val VEKTOR_BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b2"
        const val ACCOUNTING = "d3e4f5a6-0718-4293-a4b5-0000000000d1"
        const val LOGISTICS = "d3e4f5a6-0718-4293-a4b5-0000000000d2"
        const val WAREHOUSE = "d3e4f5a6-0718-4293-a4b5-0000000000d3"
        const val KAZAN = "d3e4f5a6-0718-4293-a4b5-0000000000d4"
    }
}
