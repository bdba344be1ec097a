/*
 * Every field starts from the filter in the context, or from the empty filter when there is none.
 * Each picker screen answers through its own dispatcher, and the shared subscribe helper applies
 * the answer on the main thread and then routes back to this screen. Picks land in observable
 * field objects, and createDocumentFilterDatePeriod reads a date field back into a period. Every
 * open, clear and pick reports a numbered analytics event together with the list's category.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import com.brirolor.diadoc.domain.model.contractor.ContractorStatus
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateKind
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDatePeriod
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.contractor.ContractorContext
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateContext
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaContext
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeDispatcher
import com.brirolor.diadoc2.R
import io.reactivex.Observable
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.core.extensions.observeOnUi
import ru.brirolor.messenger.Messenger

/**
 * The filter of one document list. Each field opens its picker and takes the picker's answer; the
 * two date fields are alternatives (the checked one is applied) that filter by different dates.
 * Which fields a category offers: counterparty and location for the lists that have a
 * counterparty, sender and recipient departments for internal documents.
 */
class DocumentFilterViewModel(
    val globalRouter: GlobalRouter,
    val messenger: Messenger,
    val analytics: Analytics,
    val context: DocumentFilterContext,
    val dataErrorHandler: DataErrorHandler,
    resourceProvider: ResourceProvider,
    departmentDispatcher: DepartmentDispatcher,
    contractorDispatcher: ContractorDispatcher,
    val documentFilterDispatcher: DocumentFilterDispatcher,
    documentFilterDateDispatcher: DocumentFilterDateDispatcher,
    documentFilterDocumentTypeDispatcher: DocumentFilterDocumentTypeDispatcher,
    documentFilterDocumentStatusDispatcher: DocumentFilterDocumentStatusDispatcher
) : BaseViewModel() {

    /** Tags this screen's department picks, so picks made for another screen are not taken. */
    val dispatcherFilterKey = hashCode()

    /**
     * The first handler opens the counterparty list with the current counterparty id, this list's
     * category and every contractor status; the second handler clears the field. The handler can
     * refer to contractor because it runs only on a click, after the property is set.
     */
    val contractor: DocumentFilterIdField = DocumentFilterIdField(DocumentFilterFieldSetting({
        track(16)
        globalRouter.router.navigateTo(
            Screens.ContractorList(ContractorContext(contractor.id, context.category, ContractorStatus.values().toList(), false, true))
        )
    }, { unset(contractor, 15) }))

    /**
     * Both the type picker and the status picker receive the current type and status ids through
     * metaContext.
     */
    val documentType: DocumentFilterIdField = DocumentFilterIdField(DocumentFilterFieldSetting({
        track(20)
        globalRouter.router.navigateTo(Screens.DocumentFilterDocumentType(metaContext()))
    }, { unset(documentType, 19) }))

    val documentStatus: DocumentFilterIdField = DocumentFilterIdField(DocumentFilterFieldSetting({
        track(24)
        globalRouter.router.navigateTo(Screens.DocumentFilterDocumentStatus(metaContext()))
    }, { unset(documentStatus, 23) }))

    val sender: DocumentFilterIdField = DocumentFilterIdField(DocumentFilterFieldSetting({
        track(31)
        navigateDepartments(sender, DocumentFilterField.Sender)
    }, { unset(sender, 30) }))

    val recipient: DocumentFilterIdField = DocumentFilterIdField(DocumentFilterFieldSetting({
        track(34)
        navigateDepartments(recipient, DocumentFilterField.Recipient)
    }, { unset(recipient, 33) }))

    /**
     * The department field has a third handler, which flips the include-sub-departments flag.
     * Clearing the department also resets that flag to null.
     */
    val department: DocumentFilterDepartmentField = DocumentFilterDepartmentField(DocumentFilterDepartmentFieldSetting({
        track(27)
        navigateDepartments(department, DocumentFilterField.Department)
    }, {
        unset(department, 26)
        department.setIncludeSubDepartments(null)
    }, {
        department.setIncludeSubDepartments(!department.includeSubDepartmentsField.get())
        // The flag is read again after it is set, so analytics gets the new value.
        track(29, mapOf("value" to department.includeSubDepartmentsField.get()))
    }))

    /**
     * Both date fields open the same picker, and the key passed to navigateDate tells them apart.
     */
    val dateFirst: DocumentFilterDateField = DocumentFilterDateField { navigateDate(DocumentFilterField.DateFirst) }

    val dateSecond: DocumentFilterDateField = DocumentFilterDateField { navigateDate(DocumentFilterField.DateSecond) }

    init {
        // A context without a filter leaves every field empty.
        val filter = context.filter ?: DocumentFilter.EMPTY
        val category = context.category
        val isInternal = category == DocumentCategory.Internal
        val isResolution = category == DocumentCategory.PendingResolutions || category == DocumentCategory.ClosedResolutions

        contractor.set(filter.partnerBoxId, filter.partnerName)
        documentType.set(filter.documentTypeId, filter.documentTypeName)
        documentStatus.set(filter.documentStatusId, filter.documentStatusName)
        sender.set(filter.senderDepartmentId, filter.senderDepartmentName)
        recipient.set(filter.recipientDepartmentId, filter.recipientDepartmentName)
        department.set(filter.locationDepartmentId, filter.locationDepartmentName)
        department.setIncludeSubDepartments(filter.includeSubDepartments)
        if (isInternal) {
            contractor.setEnabled()
            department.setEnabled()
        } else {
            sender.setEnabled()
            recipient.setEnabled()
        }

        dateFirst.kind = DocumentFilterDateKind.Timestamp
        // The first date is the sending time for outgoing and internal lists and the receiving
        // time for all others, and it filters by timestamp.
        dateFirst.label.set(resourceProvider.getString(
            when (category) {
                DocumentCategory.Outgoing, DocumentCategory.Internal -> R.string.document_filter_date_sent_label
                else -> R.string.document_filter_date_received_label
            }
        ))
        // The second date is the processing date for either resolution list and the document's own
        // date otherwise.
        dateSecond.kind = if (isResolution) DocumentFilterDateKind.ProcessingDate else DocumentFilterDateKind.DocumentDate
        dateSecond.label.set(resourceProvider.getString(
            if (isResolution) R.string.document_filter_date_processing_label else R.string.document_filter_date_document_label
        ))
        filter.datePeriodFirst?.let { dateFirst.set(it.period, it.type) }
        filter.datePeriodSecond?.let { dateSecond.set(it.period, it.type) }
        // The first date is the one in use unless only the second was set.
        val isSecondChecked = filter.datePeriodFirst == null && filter.datePeriodSecond != null
        // When both periods are set, or neither is, isSecondChecked is false and the first field
        // is the one checked.
        dateFirst.setChecked(!isSecondChecked)
        dateSecond.setChecked(isSecondChecked)

        track(11)

        // Counterparty picks are taken with no key check.
        subscribe(contractorDispatcher.observe()) {
            contractor.set(it.boxId, it.name)
            track(17)
        }
        // The key check drops department picks made for any other screen. The payload picks which
        // of the three fields gets the pick, and any payload other than sender or recipient goes
        // to the location department.
        subscribe(departmentDispatcher.observe().filter { it.filterKey == dispatcherFilterKey }) {
            val (field, event) = when (it.payload) {
                DocumentFilterField.Sender -> sender to 32
                DocumentFilterField.Recipient -> recipient to 35
                else -> department to 28
            }
            field.set(it.id, it.name)
            track(event)
        }
        subscribe(documentFilterDocumentTypeDispatcher.observe()) {
            documentType.set(it.id, it.title)
            // A status the new type cannot have no longer applies.
            if (documentStatus.idField.get() != null && it.statuses?.contains(documentStatus.idField.get()) != true) {
                documentStatus.set(null, null)
            }
            track(21)
        }
        subscribe(documentFilterDocumentStatusDispatcher.observe()) {
            documentStatus.set(it.id, it.title)
            track(25)
        }
        subscribe(documentFilterDateDispatcher.observe()) {
            // Any payload other than DateSecond is applied to the first date field.
            val field = if (it.payload == DocumentFilterField.DateSecond) dateSecond else dateFirst
            field.set(it.period, it.type)
            track(14, mapOf("type" to it.type.key))
        }
    }

    /**
     * The period [field] applies, or null when it is not the checked date field, is disabled or
     * holds no period.
     */
    fun createDocumentFilterDatePeriod(field: DocumentFilterDateField): DocumentFilterDatePeriod? {
        // A period is built only when the field is checked and its period, type and kind are all
        // set. Init always sets kind for both date fields.
        if (!field.checked.get()) return null
        val period = field.period ?: return null
        val type = field.type ?: return null
        val kind = field.kind ?: return null
        return DocumentFilterDatePeriod(period, kind, type)
    }

    /** Takes each pick on the main thread, then returns from the picker to this screen. */
    private fun <T : Any> subscribe(source: Observable<T>, onPick: (T) -> Unit) {
        compositeDisposable.add(
            source.observeOnUi().subscribe({
                onPick(it)
                // Every pick from every picker pops the back stack to this screen's filter, with
                // the same context it was opened with.
                globalRouter.router.backTo(Screens.DocumentFilter(context))
            }, { dataErrorHandler.handle(it, messenger::showSnackbar) })
        )
    }

    private fun metaContext() = DocumentFilterDocumentMetaContext(context.category, documentType.id, documentStatus.id)

    private fun navigateDepartments(field: DocumentFilterIdField, key: DocumentFilterField) {
        globalRouter.router.navigateTo(
            Screens.DepartmentList(DepartmentContext(departmentId = field.id, payload = key, filterKey = dispatcherFilterKey))
        )
    }

    private fun navigateDate(key: DocumentFilterField) {
        val field = if (key == DocumentFilterField.DateSecond) dateSecond else dateFirst
        // Opening a date picker checks its field and unchecks the other before the picker opens,
        // so the returned period lands on the field that is applied.
        dateFirst.setChecked(field === dateFirst)
        dateSecond.setChecked(field === dateSecond)
        track(13)
        globalRouter.router.navigateTo(
            Screens.DocumentFilterDate(DocumentFilterDateContext(field.label.get(), field.period, field.type, key))
        )
    }

    private fun unset(field: DocumentFilterIdField, event: Int) {
        field.set(null, null)
        track(event)
    }

    /**
     * Each event goes to the document filter analytics together with the list's category and any
     * extra data.
     */
    private fun track(event: Int, data: Map<String, Any?> = emptyMap()) =
        analytics.documentFilter.trackEvent(event, context.category, data)
}
