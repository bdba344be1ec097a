// Organisations of the web API of the local server stand-in (see StubServer): the signed-in user's
// organisations with their boxes and whole department trees.
package stubserver

import okhttp3.mockwebserver.MockResponse

object OrganizationService : StubService {

    override val routes = listOf(
        Route(Api.WEB, "GET", Regex("/getMyOrganizations"), ::myOrganizations),
    )

    private fun myOrganizations(exchange: Exchange): MockResponse {
        val user = exchange.state.webUser(exchange.header("Authorization"))
        return json(mapOf("Organizations" to exchange.state.organizationsOf(user).map(::organization)))
    }

    /**
     * Each organisation is answered with exactly one box, built from its boxId and short name,
     * while the Boxes list of the real answer can name more than one.
     */
    private fun organization(org: Organization) = mapOf(
        "OrgId" to org.orgId,
        "ShortName" to org.shortName,
        "FullName" to org.fullName,
        "Inn" to org.inn,
        "Kpp" to org.kpp,
        "LiquidationDate" to org.liquidationDate,
        "Boxes" to listOf(mapOf("BoxIdGuid" to org.boxId, "Title" to org.shortName)),
        "Departments" to org.departments.map { department ->
            mapOf(
                "DepartmentId" to department.departmentId,
                "ParentDepartmentId" to department.parentDepartmentId,
                "Name" to department.name,
                "Abbreviation" to department.abbreviation,
                "Kpp" to department.kpp,
                "Address" to department.address?.let {
                    mapOf("RussianAddress" to mapOf(
                        "ZipCode" to it.zipCode, "Region" to it.region, "Territory" to it.territory, "City" to it.city,
                        "Locality" to it.locality, "Street" to it.street, "Building" to it.building, "Block" to it.block,
                        "Apartment" to it.apartment
                    ))
                }
            )
        }
    )
}
