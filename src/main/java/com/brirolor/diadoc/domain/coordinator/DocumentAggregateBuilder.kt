/*
 * Maps a document's domain data to the pieces of its aggregate view: the direction path, the
 * status lines and currency values. The path depends on direction, and department names are looked
 * up in the given map only for internal documents. Status lines drop out when their text is empty,
 * and currency values drop out when required parts are null. The action and history builders are
 * held as properties but not used by these methods.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentStatusSeverity
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregatePath
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregatePathLeaf
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateStatus
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateStatusInfo
import com.brirolor.diadoc.domain.model.organization.department.Department
import com.brirolor.diadoc2.R
import java.math.BigDecimal
import java.util.Currency
import ru.brirolor.components.environment.ResourceProvider

class DocumentAggregateBuilder(
    val resourceProvider: ResourceProvider,
    val documentAggregateActionBuilder: DocumentAggregateActionBuilder,
    val documentAggregateHistoryBuilder: DocumentAggregateHistoryBuilder
) {
    /**
     * Incoming documents show the sender and outgoing ones the recipient, each as a one-leaf path.
     * Internal ones show both departments. The when has no else, so a new direction value needs
     * its own branch before this compiles.
     */
    fun createDocumentAggregateDirectionPath(
        document: Document,
        departments: Map<String, Department>
    ): DocumentAggregatePath = when (document.direction) {
        DocumentDirection.Incoming -> createDocumentAggregatePathSimple(document.sender.name)
        DocumentDirection.Outgoing -> createDocumentAggregatePathSimple(document.recipient.name)
        DocumentDirection.Internal -> createDocumentAggregatePathComplex(document, departments)
    }

    /**
     * An unknown department id gives an empty name, not an error. The start leaf uses the full
     * department name and the end leaf uses the abbreviation. A leaf is the head office (isHome)
     * only when its departmentId equals NO_DEPARTMENT_UUID.
     */
    fun createDocumentAggregatePathComplex(
        document: Document,
        departments: Map<String, Department>
    ): DocumentAggregatePath = DocumentAggregatePath(
        from = DocumentAggregatePathLeaf(
            name = departments[document.sender.departmentId]?.name.orEmpty(),
            isHome = document.sender.departmentId == NO_DEPARTMENT_UUID
        ),
        to = DocumentAggregatePathLeaf(
            name = departments[document.recipient.departmentId]?.abbreviation.orEmpty(),
            isHome = document.recipient.departmentId == NO_DEPARTMENT_UUID
        ),

        )

    /**
     * Builds a one-leaf path: to is null and the leaf is never marked as home, whatever the name.
     */
    fun createDocumentAggregatePathSimple(documentName: String): DocumentAggregatePath = DocumentAggregatePath(
        from = DocumentAggregatePathLeaf(
            name = documentName,
            isHome = false
        ),
        to = null
    )

    /**
     * Both lines are read from document.status, and either one may come out null on its own.
     */
    fun createDocumentAggregateStatus(document: Document): DocumentAggregateStatus = with(document.status) {
        DocumentAggregateStatus(
            primary = createDocumentAggregateStatusInfo(primaryText, primarySeverity),
            secondary = createDocumentAggregateStatusInfo(secondaryText, secondarySeverity)
        )
    }

    /**
     * Null or empty text gives no line at all, even when a severity is set. A null severity still
     * gives a line, with both tint and status null. For example, text "Signed" with Success gives
     * the success colour.
     */
    fun createDocumentAggregateStatusInfo(
        text: String?,
        severity: DocumentStatusSeverity?
    ): DocumentAggregateStatusInfo? = if (text.isNullOrEmpty()) null else DocumentAggregateStatusInfo(
        text = text,
        tint = when (severity) {
            DocumentStatusSeverity.Info -> R.color.document_status_info
            DocumentStatusSeverity.Error -> R.color.document_status_error
            DocumentStatusSeverity.Warning -> R.color.document_status_warning
            DocumentStatusSeverity.Success -> R.color.document_status_success
            null -> null
        },
        status = severity
    )

    /**
     * Null unless both amount and currency are present.
     */
    fun createDocumentAggregateCurrency(
        amount: BigDecimal?,
        currency: Currency?
    ): CurrencyValue? = if (amount == null) null else currency?.let { CurrencyValue(amount, it) }

    /**
     * Unlike the plain currency value, only the currency is required here. A null amount is passed
     * into CurrencyValue as is.
     */
    fun createDocumentAggregateVatCurrency(
        amount: BigDecimal?,
        currency: Currency?
    ): CurrencyValue? = currency?.let { CurrencyValue(amount, it) }

    companion object {
        /**
         * Compared against both the sender and recipient department ids in the complex path.
         */
        private const val NO_DEPARTMENT_UUID = "00000000-0000-0000-0000-000000000000"
    }
}
