// A box's counterparties and their departments, and the box's feature flags, on the local server
// stand-in (see StubServer). A counterparty is another organisation of ServerState, linked in the
// box's organisation; its departments are that organisation's own. Mobile API, session as
// `Authorization: auth.sid <sid>`.
package stubserver

import okhttp3.mockwebserver.MockResponse

object PartnerService : StubService {

    /** The most partners one answer lists. */
    private const val PAGE = 20

    private val PARTNERS = Regex("/boxes/([^/]+)/partners")
    private val DEPARTMENTS = Regex("/boxes/([^/]+)/partners/([^/]+)/departments")
    private val FEATURES = Regex("/boxes/([^/]+)/features")

    override val routes = listOf(
        Route(Api.MOBILE, "GET", PARTNERS, ::partners),
        Route(Api.MOBILE, "GET", DEPARTMENTS, ::departments),
        Route(Api.MOBILE, "GET", FEATURES, ::features),
    )

    /** The session user at work in the box of the path. */
    private fun viewer(exchange: Exchange, path: Regex): Viewer =
        exchange.state.viewer(exchange.state.sessionUser(exchange.header("Authorization")), exchange.pathGroup(path, 1))

    /**
     * The box's counterparties whose status is among `statuses` (all when none is given) and whose
     * name or INN contains `query`, by name; at most [PAGE] of them.
     */
    private fun partners(exchange: Exchange): MockResponse {
        val state = exchange.state
        val viewer = viewer(exchange, PARTNERS)
        val statuses = exchange.query("statuses").orEmpty().split(',').map(String::trim).filter(String::isNotEmpty)
        val query = exchange.query("query")?.trim().orEmpty()
        val found = viewer.org.counterparties
            .filter { statuses.isEmpty() || it.status in statuses }
            .map { it to (state.organization(it.boxId) ?: error("Counterparty ${it.boxId} is not seeded")) }
            .filter { (_, org) -> query.isEmpty() || org.shortName.contains(query, ignoreCase = true) || org.inn.contains(query) }
            .sortedBy { (_, org) -> org.shortName }
        return json(mapOf(
            "partners" to found.take(PAGE).map { (link, org) ->
                mapOf(
                    "boxId" to org.boxId, "name" to org.shortName, "inn" to org.inn, "kpp" to org.kpp,
                    "isRoaming" to link.isRoaming, "liquidatedAt" to org.liquidationDate?.let(::ticks)
                )
            },
            "hasMoreResults" to (found.size > PAGE),
            "totalCount" to found.size
        ))
    }

    /** One page (`offset`, `limit`) of a partner's departments, with their total. */
    private fun departments(exchange: Exchange): MockResponse {
        val viewer = viewer(exchange, DEPARTMENTS)
        val partnerBoxId = exchange.pathGroup(DEPARTMENTS, 2)
        val partner = partnerBoxId.takeIf { id -> viewer.org.counterparties.any { it.boxId == id } }?.let(exchange.state::organization)
            ?: throw HttpError(404, "$partnerBoxId is not a partner of ${viewer.boxId}")
        val offset = exchange.query("offset")?.toIntOrNull() ?: 0
        val limit = exchange.query("limit")?.toIntOrNull() ?: 100
        if (offset < 0 || limit <= 0) throw HttpError(400, "Bad page")
        return json(mapOf(
            "departments" to partner.departments.drop(offset).take(limit).map {
                mapOf(
                    "id" to it.departmentId, "parentDepartmentId" to it.parentDepartmentId, "name" to it.name,
                    "abbreviation" to it.abbreviation, "address" to it.address?.let(::addressLine), "kpp" to it.kpp,
                    "isVisible" to it.isVisible
                )
            },
            "totalCount" to partner.departments.size
        ))
    }

    /** "191186, Санкт-Петербург, Невский пр-т, 28": the address as one line, without the region code. */
    private fun addressLine(address: Address) = with(address) {
        listOfNotNull(zipCode, territory, city, locality, street, building, block, apartment).joinToString(", ")
    }

    private fun features(exchange: Exchange): MockResponse {
        val boxId = viewer(exchange, FEATURES).boxId
        return json(mapOf("features" to exchange.state.seed.boxFeatures.firstOrNull { it.boxId == boxId }?.features.orEmpty()))
    }
}
