/*
 * Turns a DocumentAggregateBatch into a DocumentCategoryEntityBatch of list rows. build first
 * decides whether to group documents by delivery date. If it groups, it sorts the documents,
 * groups them by day and puts a Date header before each dated group; otherwise it maps the
 * documents in source order. createItemViewModels turns each document into a Document row, using
 * the two currency helpers to decorate VAT and correction amounts. createEmptyStateData picks the
 * empty-screen content from whether any documents exist and whether the filter is empty.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateBatch
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateLight
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateKind
import com.brirolor.diadoc.extensions.DateFormat
import com.brirolor.diadoc.extensions.format
import com.brirolor.diadoc.extensions.truncateTime
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus
import com.brirolor.diadoc.presentation.common.DecoratedCurrencyValue
import com.brirolor.diadoc2.R
import org.threeten.bp.OffsetDateTime
import ru.brirolor.components.environment.ResourceProvider

/**
 * Needs resourceProvider for localized labels; dateTimeProvider is stored, but build reads the
 * clock through OffsetDateTime.now() instead.
 */
class DocumentCategoryModelBuilder(
    private val dateTimeProvider: DateTimeProvider,
    private val resourceProvider: ResourceProvider
) {

    fun build(source: DocumentAggregateBatch): DocumentCategoryEntityBatch {
        // The first period wins; the second is used only when the first is null, and with neither
        // the list is always grouped.
        val datePeriod = source.filter.datePeriodFirst ?: source.filter.datePeriodSecond
        // Group by delivery date unless the filter period already narrows by the category's own date kind
        val isGroupByDeliveryDate = datePeriod == null || when (source.category) {
            // Grouping is dropped only when the period kind equals the one listed for that category.
            DocumentCategory.Outgoing -> datePeriod.kind != DocumentFilterDateKind.DocumentDate
            DocumentCategory.Incoming -> datePeriod.kind != DocumentFilterDateKind.DocumentDate
            // Internal and closed-resolution lists group by delivery date whatever the period kind
            // is.
            DocumentCategory.Internal -> true
            DocumentCategory.ClosedResolutions -> true
            // Pending resolutions stop grouping only for a ProcessingDate period; for example, a
            // DocumentDate period still groups them.
            DocumentCategory.PendingResolutions -> datePeriod.kind != DocumentFilterDateKind.ProcessingDate
        }

        return if (isGroupByDeliveryDate) {
            // Descending on a Boolean puts true first, so documents without a delivery date come
            // first, then the newest delivery date, then the newest creation date as tiebreaker.
            val comparator = compareByDescending<DocumentAggregateLight> { it.deliveredDate == null }
                .thenByDescending { it.deliveredDate }
                .thenByDescending { it.creationDate }

            // The current time goes through the same truncateTime as the group keys, so a key
            // equal to it marks today's group.
            val currentDateTime = OffsetDateTime.now().truncateTime()

            // groupBy keeps first-seen key order, so groups follow the sort: the undated group
            // first, then days from newest to oldest.
            val grouping = source.documents.asSequence()
                .sortedWith(comparator)
                .groupBy { it.deliveredDate?.truncateTime() }

            val documents = mutableListOf<DocumentCategoryEntityViewModel>()
            grouping.forEach { (date, items) ->
                val title: String? = when {
                    // Undated documents get no header, so they sit at the top with nothing above
                    // them.
                    date == null -> null
                    date == currentDateTime -> resourceProvider.getString(R.string.document_list_group_today)
                    // Dates in the current year leave out the year; for example, a date from this
                    // year uses D_MMMM and one from last year uses D_MMMM_YYYY.
                    date.year == currentDateTime.year -> date.format(DateFormat.D_MMMM)
                    else -> date.format(DateFormat.D_MMMM_YYYY)
                }

                // The title also serves as the header id, which DocumentCategoryList uses to match
                // headers between updates, so two groups with the same label would share an id.
                val dateList = if (title == null) listOf() else listOf(DocumentCategoryEntityViewModel.Date(title, title))

                // Passing false lets the last document of each group get isLast.
                val itemList = dateList + createItemViewModels(items, false)
                documents.addAll(itemList)
            }

            DocumentCategoryEntityBatch(
                cursor = source.cursor,
                filter = source.filter,
                entities = documents,
                emptyData = createEmptyStateData(source)
            )
        } else {
            // The ungrouped branch keeps the source order and passes true, so no row gets isLast.
            DocumentCategoryEntityBatch(
                cursor = source.cursor,
                filter = source.filter,
                entities = createItemViewModels(source.documents, true),
                emptyData = createEmptyStateData(source)
            )
        }
    }

    /**
     * Maps each aggregate to one Document row in list order. isLast is true only for the final
     * element when isUngrouped is false; for example, in a grouped list of three, only index 2 is
     * last.
     */
    fun createItemViewModels(list: List<DocumentAggregateLight>, isUngrouped: Boolean): List<DocumentCategoryEntityViewModel.Document> {
        return list.mapIndexed { index: Int, item: DocumentAggregateLight ->
            val key = item.key
            val title = item.title

            val path = item.path

            val to = path.to
            val toHome = to?.isHome ?: false

            val from = path.from
            val fromHome = from?.isHome ?: false

            // The home side is shown with an empty name, relying on the fromHome and toHome flags
            // instead; the target counts as home only when the source is not.
            val fromStr = if (fromHome) "" else from?.name ?: ""
            val toStr = if (toHome) "" else to?.name ?: ""

            val path1 = DocumentCategoryEntityViewModel.DocumentPath(
                fromName = fromStr,
                fromHome = fromHome,
                toName = toStr,
                toHome = toHome && !fromHome
            )

            val totalSum = item.totalSum
            // Total VAT is decorated whenever it is present, even with a null amount, which
            // switches the prefix to the no-VAT string.
            val totalVat = createVatCurrencyValue(item.totalVat)

            // A correction with a null amount is dropped entirely and not shown as zero.
            val inc = createCorrectionCurrencyValue(item.correctionInc, R.string.document_correction_inc_prefix)
            val dec = createCorrectionCurrencyValue(item.correctionDec, R.string.document_correction_dec_prefix)

            val correctionVatInc = createVatCurrencyValue(item.correctionVatInc)
            val correctionVatDec = createVatCurrencyValue(item.correctionVatDec)

            val status = item.status.primary
            val statusLabel = status?.text
            val statusTint = status?.tint

            val attention = item.status.secondary?.text

            val isLast = !isUngrouped && index == list.lastIndex

            // A null status gives no background; WARNING gives yellow, SUCCESS green, and any
            // other status gray.
            val powerOfAttorneyStatusIcon = item.powerOfAttorneyCheckingStatus?.let {
                when (it) {
                    PowerOfAttorneyCheckingStatus.WARNING -> R.drawable.attorney_status_yellow
                    PowerOfAttorneyCheckingStatus.SUCCESS -> R.drawable.attorney_status_green
                    else -> R.drawable.attorney_status_gray
                }
            }

            DocumentCategoryEntityViewModel.Document(
                key = key,
                title = title,
                path = path1,
                totalSum = totalSum,
                totalVat = totalVat,
                correctionInc = inc,
                correctionDec = dec,
                correctionVatInc = correctionVatInc,
                correctionVatDec = correctionVatDec,
                statusPrimaryText = statusLabel,
                statusPrimaryTint = statusTint,
                statusSecondaryText = attention,
                isLast = isLast,
                powerOfAttorneyCheckingStatusBackground = powerOfAttorneyStatusIcon
            )
        }
    }

    /**
     * Returns null only when the value is missing. A present value with a null amount gets the
     * no-VAT prefix, and no colour override is set.
     */
    fun createVatCurrencyValue(value: CurrencyValue?): DecoratedCurrencyValue? {
        return if (value == null) {
            null
        } else {
            val prefix = if (value.value == null) R.string.document_vat_no_prefix else R.string.document_vat_prefix
            DecoratedCurrencyValue(currencyValue = value, prefix = prefix, valueColor = null)
        }
    }

    /**
     * Unlike the VAT helper, a null amount also returns null. A present amount gets the given
     * prefix string id and the primary text colour.
     */
    fun createCorrectionCurrencyValue(value: CurrencyValue?, prefix: Int): DecoratedCurrencyValue? {
        if (value?.value == null) return null
        return DecoratedCurrencyValue(currencyValue = value, prefix = prefix, valueColor = R.color.textPrimary)
    }

    /**
     * There are three outcomes. If documents are present, the data is blank with no icon or
     * handler. With no documents and an empty filter, the message depends on the category. With no
     * documents under an active filter, the filter-empty message is shown along with an action.
     */
    fun createEmptyStateData(batch: DocumentAggregateBatch): DocumentCategoryEmpty.Data {
        return if (batch.documents.isNotEmpty()) {
            DocumentCategoryEmpty.Data(
                icon = null,
                title = "",
                description = "",
                action = "",
                actionHandler = null
            )
        } else {
            if (batch.filter.isEmpty()) {
                DocumentCategoryEmpty.Data(
                    icon = R.drawable.i_document_list_empty,
                    title = resourceProvider.getString(
                        when (batch.category) {
                            DocumentCategory.Outgoing -> R.string.document_list_outgoing_empty_title
                            DocumentCategory.Incoming -> R.string.document_list_incoming_empty_title
                            DocumentCategory.Internal -> R.string.document_list_internal_empty_title
                            DocumentCategory.ClosedResolutions -> R.string.document_list_closed_resolution_empty_title
                            DocumentCategory.PendingResolutions -> R.string.document_list_pending_resolution_empty_title
                        }
                    ),
                    description = resourceProvider.getString(
                        when (batch.category) {
                            DocumentCategory.Outgoing -> R.string.document_list_outgoing_empty_description
                            DocumentCategory.Incoming -> R.string.document_list_incoming_empty_description
                            DocumentCategory.Internal -> R.string.document_list_internal_empty_description
                            DocumentCategory.ClosedResolutions -> R.string.document_list_closed_resolution_empty_description
                            DocumentCategory.PendingResolutions -> R.string.document_list_pending_resolution_empty_description
                        }
                    ),
                    action = "",
                    actionHandler = null
                )
            } else {
                // Only this branch sets an action handler: an unbound reference to navigateFilter
                // that takes the DocumentCategoryViewModel as receiver.
                DocumentCategoryEmpty.Data(
                    icon = R.drawable.i_document_list_filter_empty,
                    title = resourceProvider.getString(R.string.document_list_filter_empty_title),
                    description = resourceProvider.getString(R.string.document_list_filter_empty_description),
                    action = resourceProvider.getString(R.string.document_list_filter_empty_action),
                    actionHandler = DocumentCategoryViewModel::navigateFilter
                )
            }
        }
    }

}
