// The people of an organisation on the local server stand-in (see StubServer): every user of the
// organisation, and the caller's own department and permissions in a box. Web API; the session
// comes as `Authorization: auth.sid <sid>` until the web token of /v3/authenticate is in.
package stubserver

object StaffService : StubService {

    private val ACTIONS = listOf(
        "CreateDocuments", "DeleteRestoreDocuments", "SignDocuments", "AddResolutions", "RequestResolutions", "ManageCounteragents"
    )

    override val routes = listOf(
        Route(Api.WEB, "GET", Regex("/getOrganizationUsers"), ::organizationUsers),
        Route(Api.WEB, "GET", Regex("/GetMyEmployee"), ::myEmployee),
    )

    /** Every member of the organisation, blocked ones too; the caller must work there. */
    private fun organizationUsers(exchange: Exchange): okhttp3.mockwebserver.MockResponse {
        val state = exchange.state
        val user = state.sessionUser(exchange.header("Authorization"))
        val orgId = exchange.requireQuery("orgId")
        val staff = state.seed.staff.firstOrNull { it.orgId == orgId } ?: throw HttpError(404, "Organization $orgId not found")
        state.staffOf(user, staff.boxId)
        return json(mapOf("Users" to staff.members.map { member ->
            mapOf(
                "Id" to member.userId,
                "Name" to state.memberName(member),
                "Permissions" to mapOf(
                    "UserDepartmentId" to member.departmentId,
                    "AuthorizationPermission" to mapOf("IsBlocked" to member.isBlocked),
                    "CanSignDocuments" to ("SignDocuments" in member.actions),
                    "CanAddResolutions" to ("AddResolutions" in member.actions)
                )
            )
        }))
    }

    private fun myEmployee(exchange: Exchange): okhttp3.mockwebserver.MockResponse {
        val state = exchange.state
        val user = state.sessionUser(exchange.header("Authorization"))
        val member = state.staffOf(user, exchange.requireQuery("boxId")).members.first { it.userId == user.userId }
        return json(mapOf(
            "User" to mapOf("UserId" to user.userId),
            "Permissions" to mapOf(
                "UserDepartmentId" to member.departmentId,
                "Actions" to ACTIONS.map { mapOf("Name" to it, "IsAllowed" to (it in member.actions)) }
            )
        ))
    }
}
