/*
 * Binds one organization row that shows a title, requisites and a document count, with the count
 * visible only when it is positive. Clicking the row switches the session to that organization.
 * The click handler records an analytics event, removes cached sync data, stores the new
 * organization id and box id, pushes a documents update and finally calls
 * navigateToProcessingAsRoot. Bits 1 and 2 come from setVariable for the item and the parent, and
 * bit 4 from invalidateAll. executeBindings takes and clears them under the lock and refreshes the
 * texts on an item change or a full refresh.
 */
package com.brirolor.diadoc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.data.repository.repos.common.SessionRepository
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.log.analytic.AnalyticsOrganization
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListItemViewModel
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel
import com.brirolor.diadoc2.R

class ItemOrganizationBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemOrganizationBinding(bindingComponent, root, 0), OnClickListener.Listener {
    /**
     * Dirty bits are 1 for item changed, 2 for parent changed and 4 for full refresh. The initial
     * all-ones value is replaced by 4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mboundView0: FrameLayout
    val mboundView1: TextView
    val mboundView2: TextView
    val mboundView3: TextView
    val mCallback2: OnClickListener

    init {
        val mapBindings = ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null as ViewDataBinding.IncludedLayouts?, null as SparseIntArray?
        )
        this.mboundView0 = mapBindings[0] as FrameLayout
        this.mboundView0.tag = null as Any?
        this.mboundView1 = mapBindings[1] as TextView
        this.mboundView1.tag = null as Any?
        this.mboundView2 = mapBindings[2] as TextView
        this.mboundView2.tag = null as Any?
        this.mboundView3 = mapBindings[3] as TextView
        this.mboundView3.tag = null as Any?
        root.setTag(R.id.dataBinding, this as Any?)
        this.mCallback2 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Does nothing without a parent. With a parent but no item, the non-null assertion throws
     * before any state changes.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val item = this.mItem as OrganizationListItemViewModel?
        val parent = this.mParent as OrganizationListViewModel?
        parent?.run {
            val selectedItem = item!!
            val organization: AnalyticsOrganization = analytics.organization
            // The event is recorded first, before any cached or stored state changes. It carries
            // the box id and organization id of the clicked row.
            organization.track.invoke(
                Event.Business(
                    "organization_selected",
                    mapOf("boxId" to selectedItem.boxId, "organizationId" to selectedItem.id)
                )
            )
            // Drop cached sync state of the previous organization before switching
            val interactor: SessionInteractor = sessionInteractor
            // Keys are removed by prefix: employee and document sync entries from the cache
            // preferences, and document filter entries from the runtime preferences.
            interactor.syncRepository.cachePreferences.deleteKeyStartsWith("sync_employees", false)
            interactor.syncRepository.cachePreferences.deleteKeyStartsWith("sync_documents", false)
            interactor.syncRepository.runtimePreferences.deleteKeyStartsWith("sync_document_filter", false)
            val sessionRepository: SessionRepository = interactor.sessionRepository
            // Both ids are stored before the update push and the navigation call, which come last
            // in this handler.
            sessionRepository.preferences.putString("organization_id", selectedItem.id)
            sessionRepository.preferences.putString("organization_box_id", selectedItem.boxId)
            documentsUpdateDispatcher.push()
            globalRouter.navigateToProcessingAsRoot()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var itemRequisites: String? = null
        var isInfoVisible = false
        var itemTitle: String? = null
        var countString: String? = null
        var count = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val item = this.mItem as OrganizationListItemViewModel?
        if ((dirtyFlags and 5) != 0L) {
            if (item != null) {
                itemTitle = item.title
                count = item.documentsCount
                itemRequisites = item.requisites
            }
            // With no item, count stays 0, so the text becomes "0" and the count view is hidden. A
            // documentsCount of 3 gives "3" and a visible view.
            countString = count.toString()
            isInfoVisible = count > 0
        }
        // Bit 4 comes only from invalidateAll, so the click listener is attached once per full
        // refresh.
        if ((dirtyFlags and 4) != 0L) {
            mboundView0.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 5) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle)
            TextViewBindingAdapter.setText(this.mboundView2, itemRequisites)
            TextViewBindingAdapter.setText(this.mboundView3, countString)
            setIsVisible(this.mboundView3, isInfoVisible)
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
     * Id 9 is the item and 12 the parent. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (9 == variableId) {
            mItem = variable as OrganizationListItemViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(9)
            requestRebind()
        } else if (12 != variableId) {
            return false
        } else {
            mParent = variable as OrganizationListViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
            notifyPropertyChanged(12)
            requestRebind()
        }
        return true
    }
}
