// A box's counterparties and their departments, and the box's feature flags, on the local server
// stand-in (see StubServer). Mobile API, session as `Authorization: auth.sid <sid>`.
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

    /**
     * The box's counterparties whose status is among `statuses` (all when none is given) and whose
     * name or INN contains `query`, by name; at most [PAGE] of them.
     */
    private fun partners(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.pathGroup(PARTNERS, 1)
        state.staffOf(state.sessionUser(exchange.header("Authorization")), boxId)
        val statuses = exchange.query("statuses").orEmpty().split(',').map(String::trim).filter(String::isNotEmpty)
        val query = exchange.query("query")?.trim().orEmpty()
        val found = state.seed.partners
            .filter { it.boxId == boxId && (statuses.isEmpty() || it.status in statuses) }
            .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) || it.inn.contains(query) }
            .sortedBy { it.name }
        return json(mapOf(
            "partners" to found.take(PAGE).map {
                mapOf(
                    "boxId" to it.partnerBoxId, "name" to it.name, "inn" to it.inn, "kpp" to it.kpp,
                    "isRoaming" to it.isRoaming, "liquidatedAt" to it.liquidatedAt?.let(::dotNetTicks)
                )
            },
            "hasMoreResults" to (found.size > PAGE),
            "totalCount" to found.size
        ))
    }

    /** One page (`offset`, `limit`) of a partner's departments, with their total. */
    private fun departments(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.pathGroup(DEPARTMENTS, 1)
        val partnerBoxId = exchange.pathGroup(DEPARTMENTS, 2)
        state.staffOf(state.sessionUser(exchange.header("Authorization")), boxId)
        val partner = state.seed.partners.firstOrNull { it.boxId == boxId && it.partnerBoxId == partnerBoxId }
            ?: throw HttpError(404, "$partnerBoxId is not a partner of $boxId")
        val offset = exchange.query("offset")?.toIntOrNull() ?: 0
        val limit = exchange.query("limit")?.toIntOrNull() ?: 100
        if (offset < 0 || limit <= 0) throw HttpError(400, "Bad page")
        return json(mapOf(
            "departments" to partner.departments.drop(offset).take(limit).map {
                mapOf(
                    "id" to it.id, "parentDepartmentId" to it.parentDepartmentId, "name" to it.name,
                    "abbreviation" to it.abbreviation, "address" to it.address, "kpp" to it.kpp, "isVisible" to it.isVisible
                )
            },
            "totalCount" to partner.departments.size
        ))
    }

    private fun features(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.pathGroup(FEATURES, 1)
        state.staffOf(state.sessionUser(exchange.header("Authorization")), boxId)
        return json(mapOf("features" to state.seed.boxFeatures.firstOrNull { it.boxId == boxId }?.features.orEmpty()))
    }
}
