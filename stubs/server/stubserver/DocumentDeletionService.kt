// Deleting a document on the local server stand-in (see StubServer): the web API's POST /delete
// moves the document to the box's deleted ones, so no list of that box shows it any more and its
// card offers only Restore. Web API: `Authorization: Bearer <token>` (see WebTokenService).
package stubserver

import java.time.OffsetDateTime
import java.time.ZoneOffset
import okhttp3.mockwebserver.MockResponse

object DocumentDeletionService : StubService {

    override val routes = listOf(Route(Api.WEB, "POST", Regex("/delete"), ::delete))

    private fun delete(exchange: Exchange): MockResponse {
        val boxId = exchange.requireQuery("boxId")
        val view = DocumentService.webView(exchange, boxId)
        val doc = view.held(exchange.requireQuery("messageId"), exchange.requireQuery("documentId"))
            ?.takeIf(view::sees) ?: throw HttpError(404, "Document not found")
        if ("Delete" !in view.actions(doc)) throw HttpError(403, "The document cannot be deleted by the user")
        doc.deletedInBoxes += boxId
        doc.history += HistoryEvent(
            type = "delete",
            boxId = boxId,
            userId = view.viewer.user.userId,
            at = OffsetDateTime.now(ZoneOffset.ofHours(3)).withNano(0).toString()
        )
        return empty()
    }
}
