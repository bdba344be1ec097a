/*
 * Binds an expandable reference row on the DSS crypto screen: a clickable header (mboundView1)
 * with a title and an arrow icon, and a content text shown only while the item's isExpanded flag
 * is true. Clicking the header flips isExpanded. Because executeBindings registers that
 * ObservableBoolean in slot 0, the flip reaches onFieldChange, which sets bit 1 so the arrow and
 * the content visibility are rebound. Bits 2 and 4 come from setVariable for the item and the
 * parent, and bit 8 from invalidateAll. executeBindings takes and clears all of them under the
 * lock before touching any view.
 */
package com.brirolor.diadoc.databinding

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoReferenceItemViewModel
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoViewModel
import com.brirolor.diadoc2.R

class ItemDssCryptoReferenceBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemDssCryptoReferenceBinding(bindingComponent, root), OnClickListener.Listener {
    /**
     * Dirty bits are 1 for isExpanded changed, 2 for item changed, 4 for parent changed and 8 for
     * full refresh.
     */
    var mDirtyFlags: Long = -1L
    val mboundView1: FrameLayout
    val mboundView2: TextView
    val mboundView3: ImageView
    val mboundView4: TextView
    val mCallback38: OnClickListener

    init {
        val mapBindings = ViewDataBinding.mapBindings(
            bindingComponent, root, 5, null as ViewDataBinding.IncludedLayouts?, null as SparseIntArray?
        )
        (mapBindings[0] as LinearLayout).tag = null as Any?
        this.mboundView1 = mapBindings[1] as FrameLayout
        this.mboundView1.tag = null as Any?
        this.mboundView2 = mapBindings[2] as TextView
        this.mboundView2.tag = null as Any?
        this.mboundView3 = mapBindings[3] as ImageView
        this.mboundView3.tag = null as Any?
        this.mboundView4 = mapBindings[4] as TextView
        this.mboundView4.tag = null as Any?
        root.setTag(R.id.dataBinding, this as Any?)
        this.mCallback38 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Requires a bound parent, although only the item is used. With a parent but no item, the
     * non-null assertion throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val reference = this.mItem as DssCryptoReferenceItemViewModel?
        val parent = this.mParent as DssCryptoViewModel?
        parent?.run {
            val isExpanded = reference!!.isExpanded
            // Setting the observable notifies the registration made in executeBindings, so no
            // explicit rebind is requested here.
            isExpanded.set(!isExpanded.get())
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var content: CharSequence? = null
        val itemIsExpandedGet: Boolean
        var itemTitle: String? = null
        var adpDrawableMboundView3: Drawable? = null
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val item = this.mItem as DssCryptoReferenceItemViewModel?
        if ((dirtyFlags and 11) != 0L) {
            if ((dirtyFlags and 10) != 0L) {
                if (item != null) {
                    itemTitle = item.title
                    content = item.content
                }
            }
            var isExpanded: ObservableBoolean? = null
            item?.run {
                isExpanded = this.isExpanded
            }
            // Re-registers slot 0 on every pass, so a new item's flag is observed instead of the
            // previous one. A null item leaves the slot with nothing registered.
            updateRegistration( 0, isExpanded)
            // A null item or a null flag counts as collapsed.
            itemIsExpandedGet = isExpanded?.get() == true
            if ((dirtyFlags and 11) != 0L) {
                dirtyFlags = dirtyFlags or (if (itemIsExpandedGet) 32L else 16L)
            }
            // An expanded row picks the up arrow and a collapsed row picks the right arrow.
            adpDrawableMboundView3 = AppCompatResources.getDrawable(this.mboundView3.context, if (itemIsExpandedGet) R.drawable.ic_keyboard_arrow_up else R.drawable.ic_keyboard_arrow_right)
        } else {
            adpDrawableMboundView3 = null
            content = null
            itemIsExpandedGet = false
            itemTitle = null as String?
        }
        if ((dirtyFlags and 8) != 0L) {
            this.mboundView1.setOnClickListener(mCallback38)
        }
        if ((dirtyFlags and 10) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle)
            this.mboundView4.text = content
            // Makes links inside the content text respond to taps.
            this.mboundView4.movementMethod = LinkMovementMethod.getInstance()
        }
        if ((dirtyFlags and 11) != 0L) {
            this.mboundView3.setImageDrawable(adpDrawableMboundView3)
            // The content is hidden whenever the row is collapsed.
            setIsVisible(this.mboundView4, itemIsExpandedGet)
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
            this.mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemIsExpanded(`object` as ObservableBoolean?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Only fieldId 0 sets bit 1. Any other field id returns false and triggers no rebind.
     */
    private fun onChangeItemIsExpanded(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Id 9 is the item and 12 the parent. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (9 == variableId) {
            mItem = variable as DssCryptoReferenceItemViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            notifyPropertyChanged(9)
            requestRebind()
        } else if (12 != variableId) {
            return false
        } else {
            mParent = variable as DssCryptoViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            notifyPropertyChanged(12)
            requestRebind()
        }
        return true
    }
}
