// The people of an organisation on the local server stand-in (see StubServer): every employee of
// the organisation, and the caller's own department and permissions in a box, from the
// organisations in ServerState. Web API: `Authorization: Bearer <token>` (see WebTokenService).
package stubserver

import okhttp3.mockwebserver.MockResponse

object StaffService : StubService {

    private val ACTIONS = listOf(
        "CreateDocuments", "DeleteRestoreDocuments", "SignDocuments", "AddResolutions", "RequestResolutions", "ManageCounteragents"
    )

    override val routes = listOf(
        Route(Api.WEB, "GET", Regex("/getOrganizationUsers"), ::organizationUsers),
        Route(Api.WEB, "GET", Regex("/GetMyEmployee"), ::myEmployee),
    )

    /** Every employee of the organisation, blocked ones too; the caller must work there. */
    private fun organizationUsers(exchange: Exchange): MockResponse {
        val state = exchange.state
        val user = state.webUser(exchange.header("Authorization"))
        val orgId = exchange.requireQuery("orgId")
        val org = state.organizations.firstOrNull { it.orgId == orgId } ?: throw HttpError(404, "Organization $orgId not found")
        state.viewer(user, org.boxId)
        return json(mapOf("Users" to org.employees.map { employee ->
            mapOf(
                "Id" to employee.userId,
                "Name" to state.personName(employee.userId),
                "Permissions" to mapOf(
                    "UserDepartmentId" to employee.departmentId,
                    "AuthorizationPermission" to mapOf("IsBlocked" to employee.isBlocked),
                    "CanSignDocuments" to employee.may("SignDocuments"),
                    "CanAddResolutions" to employee.may("AddResolutions")
                )
            )
        }))
    }

    private fun myEmployee(exchange: Exchange): MockResponse {
        val state = exchange.state
        val viewer = state.viewer(state.webUser(exchange.header("Authorization")), exchange.requireQuery("boxId"))
        return json(mapOf(
            "User" to mapOf("UserId" to viewer.user.userId),
            "Permissions" to mapOf(
                "UserDepartmentId" to viewer.employee.departmentId,
                "Actions" to ACTIONS.map { mapOf("Name" to it, "IsAllowed" to viewer.employee.may(it)) }
            )
        ))
    }
}
