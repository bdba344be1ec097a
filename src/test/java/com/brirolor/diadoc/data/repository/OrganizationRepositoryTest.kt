package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.network.model.organization.ApiOrganizationObject
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository
import com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository
import com.brirolor.diadoc.di.provider.GsonProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * getMyOrganizations comes from the server stand-in's organisation service (issue 7), not merged
 * yet; until then it answers here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganizationRepositoryTest {

    private val scope = stubApiScope(this, "ivanov", web = { api ->
        object : WebApi by api {
            override fun getMyOrganizations() = Single.fromCallable {
                GsonProvider().get().fromJson(
                    """{"Organizations":[
                    {"OrgId":"org-1","ShortName":"Romashka","FullName":"Romashka LLC","Inn":"7701234567","Kpp":"770101001",
                     "Boxes":[{"BoxIdGuid":"box-1"}],"Departments":[
                       {"DepartmentId":"dep-1","ParentDepartmentId":"00000000-0000-0000-0000-000000000000","Name":"Accounting"},
                       {"DepartmentId":"dep-2","ParentDepartmentId":"dep-1","Name":"Payroll"}]},
                    {"OrgId":"org-2","ShortName":"Vektor","Inn":"7812345678","Boxes":[{"BoxIdGuid":"box-2"}],
                     "Departments":[{"DepartmentId":"dep-3","ParentDepartmentId":"00000000-0000-0000-0000-000000000000","Name":"Sales"}]}]}""",
                    ApiOrganizationObject::class.java
                )
            }
        }
    })

    @After
    fun tearDown() = scope.close(this)

    @Test
    fun theUsersOrganizationsAreStoredWithTheirDepartments() {
        val repository = scope.get<OrganizationRepository>()

        assertEquals(listOf("box-1", "box-2"), repository.getOrganizationsRemote().blockingGet().map { it.boxId })

        assertEquals(listOf("Romashka", "Vektor"), repository.getOrganizationsLocal().blockingGet().map { it.shortName })
        val departments = scope.get<DepartmentRepository>()
        assertEquals(listOf("dep-1", "dep-2"), departments.getDepartmentsLocal("org-1").blockingGet().map { it.id })
        val payroll = departments.parse(departments.getDepartmentsLocal("org-1").blockingGet().last())
        assertEquals("dep-1", payroll.parentId)
        assertEquals(listOf("dep-1"), payroll.hierarchyIds)
        assertEquals(listOf("Sales"), departments.getDepartmentsRemote("org-2").blockingGet().map { it.name })
        assertFalse(repository.syncRepository.isEntitySyncRequired("sync_organizations"))
    }
}
