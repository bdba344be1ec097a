// Print forms of documents on the local server stand-in (see StubServer). A form is made on first
// request and takes the document's renderSeconds; until then the answer is an empty 200 with
// Retry-After (seconds left), then the form itself, a one-page PDF. Web API:
// `Authorization: Bearer <token>` (see WebTokenService).
package stubserver

import okhttp3.mockwebserver.MockResponse

object PrintFormService : StubService {

    /** When each form (by box, message and document) was first asked for, in ms. */
    private val requestedAt = mutableMapOf<String, Long>()

    override val routes = listOf(Route(Api.WEB, "GET", Regex("/generatePrintForm"), ::printForm))

    override fun reset() = requestedAt.clear()

    private fun printForm(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.requireQuery("boxId")
        state.viewer(state.webUser(exchange.header("Authorization")), boxId)
        val messageId = exchange.requireQuery("messageId")
        val documentId = exchange.requireQuery("documentId")
        val form = state.seed.printForms.firstOrNull { it.boxId == boxId && it.messageId == messageId && it.documentId == documentId }
            ?: throw HttpError(404, "Document not found")
        val now = System.currentTimeMillis()
        val readyAt = requestedAt.getOrPut("$boxId/$messageId/$documentId") { now } + form.renderSeconds * 1000
        if (now < readyAt) {
            return empty().setHeader("Retry-After", ((readyAt - now + 999) / 1000).toString())
        }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(pdf(form.title)))
    }

    /** A minimal one-page PDF showing [title] (Latin-1 text; other characters become '?'). */
    private fun pdf(title: String): ByteArray {
        val text = title.map { if (it.code in 32..255) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val stream = "BT /F1 14 Tf 50 780 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
