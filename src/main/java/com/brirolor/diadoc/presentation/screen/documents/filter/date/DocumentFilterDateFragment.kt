/*
 * Lets the user pick a date period for a document filter and hands the chosen bounds back through
 * the screen's view model. The view model is built in a Toothpick sub-scope that binds the
 * DocumentFilterDateContext passed in the fragment arguments. Each value emitted by
 * viewModel.dateDialog opens one picker, chosen by its type: range, day, month, quarter or year.
 * When the user confirms, the picker calls documentFilterDateDispatcher.push with the type, a
 * start, an end and context.payload. Apart from the day picker, the bounds are built at UTC and
 * run from the first instant of the first day to the last nanosecond of the last day.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date

import com.brirolor.diadoc.extensions.atEndOfYear
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterDateBinding
import com.brirolor.diadoc.domain.model.common.DateQuarter
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.common.DatePickerDialog
import com.brirolor.diadoc2.R
import com.whiteelephant.monthpicker.MonthPickerDialog
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentFilterDateFragment :
    BindFragment<FragmentDocumentsFilterDateBinding>(R.layout.fragment_documents_filter_date) {

    companion object

    /**
     * Created lazily on first access, so the fragment arguments must be set by then.
     */
    val viewModel: DocumentFilterDateViewModel by lazy {
        // The view model comes from a Toothpick sub-scope of this fragment with the filter context bound
        val factory = object : ViewModelProvider.Factory {
            // Runs only when the fragment's ViewModelStore has no DocumentFilterDateViewModel yet,
            // so a stored instance skips this and keeps its original context.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The sub-scope is keyed by this fragment instance under the root scope, and the
                // view model class is resolved from it.
                val scope = KTP.openRootScope().openSubScope(this@DocumentFilterDateFragment)
                scope.installModules(Module().apply {
                    // The arguments must hold a DocumentFilterDateContext under "context". If they
                    // are missing or hold another type, the cast throws and no view model is
                    // created.
                    bind(DocumentFilterDateContext::class.java)
                        .toInstance(arguments?.getSerializable("context") as DocumentFilterDateContext)
                })
                return scope.getInstance(modelClass)
            }
        }
        // Passing viewModelStore ties the instance to the fragment, so it outlives view recreation
        // and configuration changes.
        ViewModelProvider(viewModelStore, factory).get(DocumentFilterDateViewModel::class.java)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        // Every row uses the same layout, and each row also receives the screen view model as an
        // extra variable so it can call back into it.
        binding.binding = ItemBinding.of(OnItemBind<DocumentFilterDateItemViewModel> { itemBinding, _, _ ->
            // Data binding variable ids of the item and of the screen view model
            itemBinding.set(9, R.layout.item_document_filter_date)
            itemBinding.bindExtra(12, viewModel)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a picker
        // is never opened against a dead view. Each emission opens a new dialog.
        viewModel.dateDialog.observe(viewLifecycleOwner) { data ->
            when (data.type) {
                DocumentFilterDateType.Range -> {
                    val dateFrom = data.selectedDateFrom.toInstant().toEpochMilli()
                    val dateTo = data.selectedDateTo.toInstant().toEpochMilli()
                    // When both bounds fall on the same instant, for example a fresh filter with
                    // no span, the picker opens with nothing preselected instead of a zero-length
                    // range.
                    val selection = if (dateFrom == dateTo) {
                        null
                    } else {
                        Pair(dateFrom, dateTo)
                    }
                    val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker().apply {
                        setSelection(selection)
                    }.build()
                    dateRangePicker.addOnPositiveButtonClickListener { selection ->
                        viewModel.apply {
                            // The picker reports days as epoch milliseconds, which are read here
                            // at UTC. Either end may be null, and null is then pushed as that
                            // bound.
                            val start = selection.first?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }
                            val end = selection.second?.let {
                                OffsetDateTime.ofInstant(
                                    Instant.ofEpochMilli(it),
                                    ZoneOffset.UTC
                                )
                            }
                            // The start is moved to 00:00 and the end to 23:59:59.999999999, so a
                            // pick of one day gives a range that covers that whole day.
                            documentFilterDateDispatcher.push(
                                DocumentFilterDateType.Range,
                                start?.with(LocalTime.MIN), end?.with(LocalTime.MAX),
                                context.payload
                            )
                        }
                    }
                    dateRangePicker.show(childFragmentManager, dateRangePicker.toString())
                }

                DocumentFilterDateType.Day -> {
                    // The chosen date keeps its own offset, and only its time is set to the start
                    // and the end of that day.
                    DatePickerDialog().apply {
                        dateSetFunc = { date: OffsetDateTime ->
                            viewModel.documentFilterDateDispatcher.push(
                                DocumentFilterDateType.Day,
                                date.with(LocalTime.MIN), date.with(LocalTime.MAX), viewModel.context.payload
                            )
                        }
                        // The minimum, maximum and selected dates travel to the dialog as
                        // serializable arguments.
                        arguments = Bundle().apply {
                            putSerializable("date_min", data.minimumDate)
                            putSerializable("date_max", data.maximumDate)
                            putSerializable("date_selected", data.selectedDateFrom)
                        }
                    }.let { it.show(childFragmentManager, it.toString()) }
                }

                DocumentFilterDateType.Month -> {
                    // The picker needs a quarter to start from, so it is taken from the month of
                    // the current selection.
                    val dateQuarter = DateQuarter.ofMonth(data.selectedDateFrom.monthValue)
                    MonthPickerDialog.Builder(
                        context,
                        { month, quarter, year ->
                            viewModel.apply {
                                // The picker's month is zero-based, hence the +1. For example,
                                // month 1 of 2024 gives 2024-02-01T00:00Z to 2024-02-29T23:59:59.999999999Z,
                                // the whole last day included.
                                documentFilterDateDispatcher.push(
                                    DocumentFilterDateType.Month,
                                    YearMonth.of(year, month + 1).atDay(1).atTime(LocalTime.MIN)
                                        .atOffset(ZoneOffset.UTC),
                                    YearMonth.of(year, month + 1).atEndOfMonth()
                                        .atTime(LocalTime.MAX)
                                        .atOffset(ZoneOffset.UTC),
                                    context.payload
                                )
                            }
                        },
                        data.selectedDateFrom.year,
                        data.selectedDateFrom.month.value - 1,
                        dateQuarter.quarter
                    ).apply {
                        // Only the years between the minimum and maximum dates can be chosen.
                        // Within those years, months are not limited to the exact dates.
                        setYearRange(data.minimumDate.year, data.maximumDate.year)
                        showMonths = true
                    }.build().show()
                }

                // Only the quarter and year from the callback are used here. The initial month
                // passed to the builder is fixed at 0.
                DocumentFilterDateType.Quarter -> {
                    val dateQuarter = DateQuarter.ofMonth(data.selectedDateFrom.monthValue)
                    MonthPickerDialog.Builder(
                        context,
                        { _, quarter, year ->
                            viewModel.apply {
                                // Looks up the enum entry whose number equals the picked quarter.
                                // If no entry matches, first throws NoSuchElementException.
                                val quarterDate = DateQuarter.values().first { it.quarter == quarter }
                                // The range runs from the first day of the quarter's first month
                                // to the end of the last day of its last month, all at UTC.
                                documentFilterDateDispatcher.push(
                                    DocumentFilterDateType.Quarter,
                                    YearMonth.of(year, quarterDate.monthRange.first)
                                        .atDay(1)
                                        .atTime(LocalTime.MIN)
                                        .atOffset(ZoneOffset.UTC),
                                    YearMonth.of(year, quarterDate.monthRange.last)
                                        .atEndOfMonth()
                                        .atTime(LocalTime.MAX)
                                        .atOffset(ZoneOffset.UTC),
                                    context.payload
                                )
                            }
                        },
                        data.selectedDateFrom.year,
                        0,
                        dateQuarter.quarter
                    ).apply {
                        setYearRange(data.minimumDate.year, data.maximumDate.year)
                        showQuarters = true
                    }.build().show()
                }

                // The callback's month and quarter are ignored, and only the year decides the
                // range.
                DocumentFilterDateType.Year -> {
                    val dateQuarter = DateQuarter.ofMonth(data.selectedDateFrom.monthValue)
                    MonthPickerDialog.Builder(
                        context,
                        { _, _, year ->
                            viewModel.apply {
                                // For example, year 2023 gives a start of 2023-01-01T00:00Z, and
                                // atEndOfYear derives the end from that start.
                                val yearDate = OffsetDateTime.of(
                                    LocalDate.of(year, Month.JANUARY, 1),
                                    LocalTime.MIN,
                                    ZoneOffset.UTC
                                )
                                documentFilterDateDispatcher.push(
                                    DocumentFilterDateType.Year,
                                    yearDate,
                                    yearDate.atEndOfYear(),
                                    context.payload
                                )
                            }
                        },
                        data.selectedDateFrom.year,
                        data.selectedDateFrom.month.value - 1,
                        dateQuarter.quarter
                    ).apply {
                        // The year range follows the same minimum and maximum bounds as the other
                        // pickers.
                        setYearRange(data.minimumDate.year, data.maximumDate.year)
                        showYears = true
                    }.build().show()
                }

                else -> error("Unexpected type option: ${data.type}")
            }
        }
        // The toolbar is installed as the support action bar after the observer is registered, and
        // the up button is turned on.
        binding.toolbar.apply {
            setSupportActionBar(this)
            setDisplayHomeAsUpEnabled()
        }
    }
}
