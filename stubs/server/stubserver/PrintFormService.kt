// Print forms of documents on the local server stand-in (see StubServer). A form is made on first
// request and takes the document's renderSeconds (seed printForms; none: at once); until then the
// answer is an empty 200 with Retry-After (seconds left), then the form itself, a one-page PDF of
// the document's stored file. Web API: `Authorization: Bearer <token>` (see WebTokenService).
package stubserver

import okhttp3.mockwebserver.MockResponse

object PrintFormService : StubService {

    private val CP1251 = charset("windows-1251")

    /** When each form (by box, message and document) was first asked for, in ms. */
    private val requestedAt = mutableMapOf<String, Long>()

    override val routes = listOf(Route(Api.WEB, "GET", Regex("/generatePrintForm"), ::printForm))

    override fun reset() = requestedAt.clear()

    private fun printForm(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.requireQuery("boxId")
        val view = DocumentService.webView(exchange, boxId)
        val doc = view.held(exchange.requireQuery("messageId"), exchange.requireQuery("documentId"))
            ?.takeIf(view::sees) ?: throw HttpError(404, "Document not found")
        val renderSeconds = state.seed.printForms.firstOrNull { it.boxId == boxId && it.documentId == doc.documentId }?.renderSeconds ?: 0
        val now = System.currentTimeMillis()
        val readyAt = requestedAt.getOrPut("$boxId/${doc.messageId}/${doc.documentId}") { now } + renderSeconds * 1000
        if (now < readyAt) {
            return empty().setHeader("Retry-After", ((readyAt - now + 999) / 1000).toString())
        }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(form(doc)))
    }

    /**
     * The print form of [doc]: a minimal one-page PDF showing its file name and the lines of its
     * stored content (the string bytes in windows-1251, as the font's single-byte codes).
     */
    fun form(doc: Document): ByteArray {
        val lines = (listOf(doc.fileName) + doc.content.lines()).joinToString(" ") { line ->
            "(" + line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj T*"
        }
        val stream = "BT /F1 10 Tf 12 TL 40 800 Td $lines ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.toByteArray(CP1251).size} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = java.io.ByteArrayOutputStream()
        fun write(text: String) = out.write(text.toByteArray(CP1251))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.size().also { write("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format("%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }
}
