/*
 * Binds one document row of a list to its item model and parent model. setVariable stores either
 * model, sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the item's fields and path, works out visibility flags and home icons, and
 * pushes them into the row's views. The parent is not read while binding; only the click callback
 * uses it, to log the selection and open the document details screen with the item's key. The
 * constructor must map all 20 tagged views before init clears their tags and calls invalidateAll
 * for the first full bind.
 */
package com.brirolor.diadoc.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.common.CurrencyTextView
import com.brirolor.diadoc.presentation.common.DecoratedCurrencyValue
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel
import com.brirolor.diadoc2.R

/**
 * Views at binding indexes 2, 3 and 4 of the mapped array go to the superclass; the other child
 * views are held as fields here.
 */
class ItemDocumentBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>)
    : ItemDocumentBinding(bindingComponent, root, os[3] as AppCompatImageView?, os[2] as TextView?, os[4] as TextView?), OnClickListener.Listener {

    /**
     * mapBindings walks the inflated tree and returns an array of 20 slots indexed by binding tag,
     * which the private constructor and init then cast into typed views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, null))

    /**
     * Dirty bits: 1 for the item, 2 for the parent, 4 for a full rebind. It starts with every bit
     * set, but init's invalidateAll replaces it with 4 before any bind runs.
     */
    var mDirtyFlags: Long = -1L

    val mboundView1: FrameLayout
    val mboundView10: CurrencyTextView
    val mboundView11: CurrencyTextView
    val mboundView12: LinearLayout
    val mboundView13: CurrencyTextView
    val mboundView14: CurrencyTextView
    val mboundView15: TextView
    val mboundView16: TextView
    val mboundView17: TextView
    val mboundView18: FrameLayout
    val mboundView19: FrameLayout
    val mboundView5: TextView
    val mboundView6: LinearLayout
    val mboundView7: CurrencyTextView
    val mboundView8: CurrencyTextView
    val mboundView9: LinearLayout
    /**
     * The one click listener for the row container, created once in init and routed back to
     * _internalCallbackOnClick.
     */
    val mCallback56: OnClickListener
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 9 takes the item and id 12 the parent; any other id returns false, so the caller
        // knows this layout has no such variable.
        if (9 == variableId) {
            mItem = variable as DocumentCategoryEntityViewModel.Document?
            synchronized(this) {
                // Set under the same lock that executeBindings uses to swap the field to 0, so the
                // bit is either seen by the running pass or kept for the next one.
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(9)
            super.requestRebind()
        } else if (12 == variableId) {
            // Changing the parent only sets bit 2, which no binding step checks, so no view is
            // redrawn for it; the new parent is picked up at the next click.
            mParent = variable as DocumentCategoryViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, including bit 2 alone, even though such a pass changes no
            // view.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: bit 4 alone is enough, since every step that runs on an
            // item change also runs on bit 4.
            mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            // Copying and clearing in one locked step means setVariable calls made while this pass
            // runs set fresh bits and schedule another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val model = mItem
        // bit 1: item changed, bit 4: full rebind
        val itemChanged: Long = mDirtyFlags and 5L
        // All locals start as null or false, so binding a null item clears the texts and hides
        // most optional sections on a recycled row.
        var correctionDec: DecoratedCurrencyValue? = null
        var powerOfAttorneyCheckingStatusBackground: Int? = null
        var statusSecondaryText: String? = null
        var correctionInc: DecoratedCurrencyValue? = null
        var correctionVatDec: DecoratedCurrencyValue? = null
        var correctionVatInc: DecoratedCurrencyValue? = null
        var statusPrimaryTint: Int? = null
        var toHome = false
        var pathRightDrawable: Drawable? = null
        var statusPrimaryTextVisible = false
        var pathLeftDrawable: Drawable? = null
        var totalVat: DecoratedCurrencyValue? = null
        var totalSum: CurrencyValue? = null
        var hasPowerOfAttorneyCheckingBadge = false
        var totalSumEmpty = false
        var correctionIncEmpty = false
        var fromName: String? = null
        var toName: String? = null
        var statusPrimaryText: String? = null
        var title: String? = null
        var correctionDecEmpty = false
        var statusSecondaryTextVisible = false
        var isLast = false
        if (itemChanged != 0L) {
            var path: DocumentCategoryEntityViewModel.DocumentPath? = null
            if (model != null) {
                powerOfAttorneyCheckingStatusBackground = model.powerOfAttorneyCheckingStatusBackground
                totalSum = model.totalSum
                totalVat = model.totalVat
                title = model.title
                statusSecondaryText = model.statusSecondaryText
                isLast = model.isLast
                correctionInc = model.correctionInc
                path = model.path
                correctionDec = model.correctionDec
                correctionVatInc = model.correctionVatInc
                correctionVatDec = model.correctionVatDec
                statusPrimaryTint = model.statusPrimaryTint
                statusPrimaryText = model.statusPrimaryText
            }
            // The badge is shown only when a background resource id is present; a null id means no
            // badge.
            hasPowerOfAttorneyCheckingBadge = powerOfAttorneyCheckingStatusBackground != null
            totalSumEmpty = totalSum == null
            correctionIncEmpty = correctionInc == null
            correctionDecEmpty = correctionDec == null
            // Null text counts as length 0, so a null or empty status line is hidden.
            val statusSecondaryTextLength = statusSecondaryText?.length ?: 0
            var fromHome = false
            // With no path, both names stay null and both home flags stay false, so no path text
            // or home icon is shown and the path icon is hidden.
            if (path != null) {
                fromName = path.fromName
                toName = path.toName
                fromHome = path.fromHome
                toHome = path.toHome
            }
            if (itemChanged != 0L) {
                mDirtyFlags = mDirtyFlags or if (fromHome) 64L else 32L
            }
            if ((mDirtyFlags and 5L) != 0L) {
                // Bit 8 is set only when the destination is not home; it gates the toName length
                // check below, which matters only in that case.
                mDirtyFlags = mDirtyFlags or if (toHome) 16L else 8L
                mDirtyFlags = mDirtyFlags or if (toHome) 256L else 128L
            }
            val statusPrimaryTextLength = statusPrimaryText?.length ?: 0
            statusSecondaryTextVisible = statusSecondaryTextLength > 0
            // Passing null on the non-home branch removes an icon left on a recycled row by a
            // previous item.
            pathLeftDrawable = if (fromHome) AppCompatResources.getDrawable(tvDocumentItemPathLeft.context, R.drawable.ic_home) else null
            pathRightDrawable = if (toHome) AppCompatResources.getDrawable(tvDocumentItemPathRight.context, R.drawable.ic_home) else null
            statusPrimaryTextVisible = statusPrimaryTextLength > 0
        }
        val toNameNotEmpty: Boolean = if ((mDirtyFlags and 8L) != 0L) (toName?.length ?: 0) > 0 else false
        val bindingChanged = mDirtyFlags and 5L
        // The path icon shows when the destination is home or has a name. For example, toHome
        // false with toName "" gives false, toName "A" gives true, and toHome true gives true
        // whatever the name.
        val pathIconVisible = if (bindingChanged != 0L) (if (toHome) true else toNameNotEmpty) else false
        // The callback object never changes, so it is attached only on a full rebind, not on each
        // item change.
        if ((mDirtyFlags and 4L) != 0L) {
            mboundView1.setOnClickListener(mCallback56)
        }
        if (bindingChanged != 0L) {
            mboundView10.setCurrencyValue(correctionInc)
            mboundView11.setCurrencyValue(correctionVatInc)
            // Each correction block (decrease here, increase below) hides when its sum is null;
            // its VAT value alone does not keep it visible.
            setIsGone(mboundView12, correctionDecEmpty)
            mboundView13.setCurrencyValue(correctionDec)
            mboundView14.setCurrencyValue(correctionVatDec)
            TextViewBindingAdapter.setText(mboundView15, statusPrimaryText)
            // A null tint leaves the view's current tint as it is; a non-null id is resolved as a
            // colour state list against the view's context.
            if (statusPrimaryTint != null) {
                TextViewCompat.setCompoundDrawableTintList(mboundView15,
                    ContextCompat.getColorStateList(mboundView15.context, statusPrimaryTint))
            }
            setIsVisible(mboundView15, statusPrimaryTextVisible)
            TextViewBindingAdapter.setText(mboundView16, statusSecondaryText)
            setIsVisible(mboundView16, statusSecondaryTextVisible)
            // As with the tint, a null id leaves the current background in place, and the badge is
            // then hidden below.
            if (powerOfAttorneyCheckingStatusBackground != null) {
                mboundView17.setBackgroundResource(powerOfAttorneyCheckingStatusBackground)
            }
            setIsVisible(mboundView17, hasPowerOfAttorneyCheckingBadge)
            // isLast swaps the two trailing frames: for the last row the first frame is hidden and
            // the second shown, and otherwise the reverse.
            setIsGone(mboundView18, isLast)
            setIsVisible(mboundView19, isLast)
            TextViewBindingAdapter.setText(mboundView5, title)
            // The totals block hides when the sum is null; the VAT value is still written to its
            // view inside the hidden block.
            setIsGone(mboundView6, totalSumEmpty)
            mboundView7.setCurrencyValue(totalSum)
            mboundView8.setCurrencyValue(totalVat)
            setIsGone(mboundView9, correctionIncEmpty)
            setIsVisible(tvDocumentItemPathIcon, pathIconVisible)
            TextViewBindingAdapter.setDrawableStart(tvDocumentItemPathLeft, pathLeftDrawable)
            TextViewBindingAdapter.setText(tvDocumentItemPathLeft, fromName)
            TextViewBindingAdapter.setDrawableStart(tvDocumentItemPathRight, pathRightDrawable)
            TextViewBindingAdapter.setText(tvDocumentItemPathRight, toName)
        }
    }

    // Listener Callback
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Reads the current models at click time, not the ones used by the last bind.
        val documentCategoryEntityViewModel = mItem
        val itemDocumentItem = mParent
        // With no parent, a click does nothing. With a parent, the item must also be set: its key
        // is logged as the selected document and then passed to the router for the details screen.
        if (itemDocumentItem != null) {
            itemDocumentItem.analytics.document.trackSelected(documentCategoryEntityViewModel!!.key)
            itemDocumentItem.globalRouter.router.navigateTo(
                Screens.DocumentDetails(
                    documentCategoryEntityViewModel.key
                )
            )
        }
    }

    /**
     * Clears the layout tags that mapBindings used to find the views, then tags the root with this
     * binding so the binding can be looked up from the view.
     */
    init {
        (os[0] as LinearLayout).tag = null
        mboundView1 = os[1] as FrameLayout
        mboundView1.tag = null
        mboundView10 = os[10] as CurrencyTextView
        mboundView10.tag = null
        mboundView11 = os[11] as CurrencyTextView
        mboundView11.tag = null
        mboundView12 = os[12] as LinearLayout
        mboundView12.tag = null
        mboundView13 = os[13] as CurrencyTextView
        mboundView13.tag = null
        mboundView14 = os[14] as CurrencyTextView
        mboundView14.tag = null
        mboundView15 = os[15] as TextView
        mboundView15.tag = null
        mboundView16 = os[16] as TextView
        mboundView16.tag = null
        mboundView17 = os[17] as TextView
        mboundView17.tag = null
        mboundView18 = os[18] as FrameLayout
        mboundView18.tag = null
        mboundView19 = os[19] as FrameLayout
        mboundView19.tag = null
        mboundView5 = os[5] as TextView
        mboundView5.tag = null
        mboundView6 = os[6] as LinearLayout
        mboundView6.tag = null
        mboundView7 = os[7] as CurrencyTextView
        mboundView7.tag = null
        mboundView8 = os[8] as CurrencyTextView
        mboundView8.tag = null
        mboundView9 = os[9] as LinearLayout
        mboundView9.tag = null
        tvDocumentItemPathIcon.setTag(null)
        tvDocumentItemPathLeft.setTag(null)
        tvDocumentItemPathRight.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source id 1 is passed back on click, but the handler does not check it.
        mCallback56 = OnClickListener(this, 1)
        // Marks a full rebind so the first executeBindings attaches the click listener and fills
        // every view.
        invalidateAll()
    }
}
