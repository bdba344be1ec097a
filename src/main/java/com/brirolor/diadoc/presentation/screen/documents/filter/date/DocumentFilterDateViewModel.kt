/*
 * Builds the date filter screen state from its DocumentFilterDateContext: a title string and a
 * fixed list of six date options. Each option receives the context's selected period as its value,
 * and an option is checked only when its type equals the context's selected type. The dispatcher
 * and date-time provider are exposed as public properties.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date

import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc2.R
import java.util.Locale
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.DialogLiveData
import ru.brirolor.livedata.ObservableString

class DocumentFilterDateViewModel(
    val context: DocumentFilterDateContext,
    resourceProvider: ResourceProvider,
    val dateTimeProvider: DateTimeProvider,
    val documentFilterDateDispatcher: DocumentFilterDateDispatcher
) : BaseViewModel() {

    /**
     * The title resource is formatted with the postfix lowercased under Locale.ROOT, or with an
     * empty string when the postfix is null.
     */
    @JvmField
    val title = ObservableString().apply {
        set(resourceProvider.getString(R.string.document_filter_date_title, context.titlePostfix?.lowercase(Locale.ROOT).orEmpty()))
    }

    @JvmField
    val options = ObservableArrayList<DocumentFilterDateItemViewModel>()

    val dateDialog = DialogLiveData<DocumentFilterDateDialogData>()

    /**
     * Options are added in a fixed order: Any, Day, Month, Quarter, Year, Range. When the selected
     * type is null, none of them is checked.
     */
    init {
        with(context) {
            options.addAll(
                listOf(
                    createDateItemViewModel(DocumentFilterDateType.Any, R.string.document_filter_date_option_any, selectedDate, selectedDateType),
                    createDateItemViewModel(DocumentFilterDateType.Day, R.string.document_filter_date_option_day, selectedDate, selectedDateType),
                    createDateItemViewModel(DocumentFilterDateType.Month, R.string.document_filter_date_option_month, selectedDate, selectedDateType),
                    createDateItemViewModel(
                        DocumentFilterDateType.Quarter,
                        R.string.document_filter_date_option_quarter,
                        selectedDate,
                        selectedDateType
                    ),
                    createDateItemViewModel(DocumentFilterDateType.Year, R.string.document_filter_date_option_year, selectedDate, selectedDateType),
                    createDateItemViewModel(DocumentFilterDateType.Range, R.string.document_filter_date_option_period, selectedDate, selectedDateType)
                )
            )
        }
    }

    private fun createDateItemViewModel(
        type: DocumentFilterDateType,
        @StringRes titleId: Int,
        value: DatePeriod?,
        selectedType: DocumentFilterDateType?
    ): DocumentFilterDateItemViewModel {
        return with(context) {
            // For example, with selectedType Month only the Month row gets isChecked true, yet all
            // six rows carry the same selected period.
            DocumentFilterDateItemViewModel(type, value, titleId, type == selectedType)
        }
    }

}
