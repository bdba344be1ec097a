/*
 * Binds one date-filter option row: the item view model supplies the title resource and checked
 * state, and the parent view model is used only when the row is clicked. setVariable stores the
 * item or the parent, sets a dirty bit (1 for item, 2 for parent) and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views those bits
 * cover. The whole row forwards clicks through mCallback7 into _internalCallbackOnClick, which
 * either pushes an unrestricted filter or opens the date dialog with a selectable range and
 * starting bounds.
 */
package com.brirolor.diadoc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.brirolor.diadoc.extensions.atEndOfYear
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateDialogData
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateViewModel
import com.brirolor.diadoc2.R
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.YearMonth

class ItemDocumentFilterDateBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemDocumentFilterDateBinding(bindingComponent, root, 0), OnClickListener.Listener {
    /**
     * Dirty bits are 1 for item changed, 2 for parent changed and 4 for full refresh. The initial
     * all-ones value is replaced by 4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mboundView0: FrameLayout
    val mboundView1: TextView
    val mboundView2: AppCompatImageView
    /**
     * Click listener with source id 1 that calls back into _internalCallbackOnClick, so that
     * method receives 1 for every click on the row.
     */
    val mCallback7: OnClickListener

    init {
        val mapBindings = ViewDataBinding.mapBindings(
            bindingComponent, root, 3, null as ViewDataBinding.IncludedLayouts?, null as SparseIntArray?
        )
        this.mboundView0 = mapBindings[0] as FrameLayout
        this.mboundView0.tag = null as Any?
        this.mboundView1 = mapBindings[1] as TextView
        this.mboundView1.tag = null as Any?
        this.mboundView2 = mapBindings[2] as AppCompatImageView
        this.mboundView2.tag = null as Any?
        root.setTag(R.id.dataBinding, this as Any?)
        this.mCallback7 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Does nothing when no parent is bound. With a parent bound but no item, the non-null
     * assertion below throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val item = this.mItem as DocumentFilterDateItemViewModel?
        val parent = this.mParent as DocumentFilterDateViewModel?
        parent?.run {
            val option = item!!
            // Any opens no dialog: it pushes a filter with both bounds null, meaning no date
            // restriction.
            if (option.type == DocumentFilterDateType.Any) {
                documentFilterDateDispatcher.push(DocumentFilterDateType.Any, null as OffsetDateTime?, null as OffsetDateTime?, context.payload)
            } else {
                val now = OffsetDateTime.now()
                val type = option.type
                // Selectable range: start of the year 30 years ago to the end of the year 30 years ahead
                val minYearDate = now.plusYears(-30L)
                // Truncates to January 1 at midnight in the current offset. If now falls in year
                // Y, min is the first instant of year Y-30.
                val min = OffsetDateTime.of(
                    YearMonth.of(minYearDate.year, Month.JANUARY.value).atDay(1), LocalTime.MIN, minYearDate.offset
                )
                val max = now.plusYears(30L).atEndOfYear()
                // from and to start at the current time. A stored bound replaces it only when this
                // option is already checked and that bound is non-null, so an unchecked option, or
                // the missing side of a one-sided range, opens the dialog at now.
                var from: OffsetDateTime = now
                if (option.isChecked) {
                    option.value?.from?.let {
                        from = it
                    }
                }
                var to: OffsetDateTime = now
                if (option.isChecked) {
                    option.value?.to?.let {
                        to = it
                    }
                }
                // For every type other than Any, posting the dialog data is the only effect; the
                // dispatcher is not touched on this path.
                dateDialog.setValue(DocumentFilterDateDialogData(type, min, max, from, to))
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val item = this.mItem as DocumentFilterDateItemViewModel?
        var isChecked = false
        var titleId = 0
        if (item != null) {
            isChecked = item.isChecked
            titleId = item.titleId
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached once per full refresh
        // rather than on every item change.
        if ((dirtyFlags and 4) != 0L) {
            mboundView0.setOnClickListener(mCallback7)
        }
        // Mask 5 covers an item change or a full refresh. A parent change alone (bit 2) updates no
        // view, because the parent is read only on click. With no item, titleId stays 0 and the
        // check icon is hidden.
        if ((dirtyFlags and 5) != 0L) {
            mboundView1.setText(titleId)
            setIsVisible(this.mboundView2, isChecked)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 9 is the item and 12 the parent. Any other id returns false to signal that the variable
     * is not handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (9 == variableId) {
            mItem = variable as DocumentFilterDateItemViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(9)
            requestRebind()
        } else if (12 != variableId) {
            return false
        } else {
            mParent = variable as DocumentFilterDateViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
            notifyPropertyChanged(12)
            requestRebind()
        }
        return true
    }
}
