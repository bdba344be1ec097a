/*
 * Binds one department list row: title, description and structure texts, plus a status icon. When
 * the item is checked, the icon shows a check in the accent color, and otherwise an info outline
 * in the tertiary color. A click on the row's ConstraintLayout passes the item to the parent's
 * selectDepartment, and a click on ivIcon opens department details through the parent's global
 * router. setVariable records dirty bits under a lock, and executeBindings consumes them to
 * refresh only the affected views. The public constructor maps eight views and hands the array to
 * the private one.
 */
package com.brirolor.diadoc.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentListEntityViewModel
import com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel
import com.brirolor.diadoc2.R

/**
 * The primary constructor receives the mapped array so the base class can take four of its views
 * by index before this class's init runs.
 */
class ItemDepartmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemDepartmentBinding(
    bindingComponent,
    root,
    bindings[4] as FrameLayout,
    bindings[3] as TextView,
    bindings[1] as TextView,
    bindings[2] as TextView
), OnClickListener.Listener {
    // dirty flags: 0x1 item, 0x2 parent, 0x4 listeners
    var mDirtyFlags: Long
    val mboundView0: ConstraintLayout
    val mboundView5: AppCompatImageView
    val mCallback43: OnClickListener
    /**
     * Both handlers share one listener method and are told apart by source id: 1 for the row and 2
     * for the icon.
     */
    val mCallback42: OnClickListener

    /**
     * Both branches read mItem and mParent at click time and do nothing when no parent is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        if (sourceId == 1) {
            val item = mItem
            val parent = mParent
            if (parent != null) {
                parent.selectDepartment(item)
            }
        } else if (sourceId == 2) {
            val item = mItem
            val parent = mParent
            if (parent != null) {
                val parentContext: DepartmentContext = parent.context

                // The details context pairs the row's id with the organization box id, payload and
                // filter key taken from the parent's own context.
                val  detailsContext = DepartmentDetailsContext(
                    item.id,
                    parentContext.organizationBoxId
                      ,parentContext.payload
                        ,parentContext.filterKey
                )

                val globalRouter: GlobalRouter =   parent.globalRouter
                globalRouter.router.navigateTo(Screens.DepartmentDetails(detailsContext))
            }
        }

    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing the flags under the lock lets a setVariable call made during this
        // pass mark a fresh bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var crossDrawable: Drawable? = null
        val item = mItem
        var booleanItemIsChecked = false
        var checkColor = 0
        var stringItemStructure: String? = null
        var stringJavaLangStringLength = 0
        var stringItemDescription: String? = null
        var itemName: String? = null
        var structureVisibilityVal = false
        var descriptionVisibilityVal = false
        // Everything computed here depends only on the item and runs when bit 0x1 or 0x4 is set.
        // With no item, the defaults give the unchecked icon and colour, and both optional texts
        // stay hidden.
        if (dirtyFlags and 0x5L != 0L) {


            if (item != null) {
                val stringItemStructureInItem: String? = item.structure
                stringItemStructure = stringItemStructureInItem
                val booleanItemIsCheckedInItem: Boolean = item.isChecked
                booleanItemIsChecked = booleanItemIsCheckedInItem
                val stringItemDescriptionInItem: String? = item.description
                stringItemDescription = stringItemDescriptionInItem
                itemName = item.name
            }
            // conditional flags for the checked state
            dirtyFlags = if (booleanItemIsChecked) {
                dirtyFlags or 0x10L or 0x40L
            } else {
                dirtyFlags or 0x8L or 0x20L
            }
            // A null structure counts as length 0. For example, null or "" leaves
            // structureVisibilityVal false, while "A" gives length 1 and sets it true.
            stringJavaLangStringLength = stringItemStructure?.length ?: 0
            var insertColor: Int = 0
            if (booleanItemIsChecked) {
                insertColor = R.color.colorAccent

            } else {
                insertColor = R.color.textTertiary
            }

            // getColorFromResource resolves the colour resource chosen above to a colour int,
            // which later tints the icon.
            checkColor = ViewDataBinding.getColorFromResource(mboundView5, insertColor)
            var insertDrawable: Int = 0
            if (booleanItemIsChecked) {
                insertDrawable = R.drawable.ic_check_circle

            } else {
                insertDrawable = R.drawable.ic_info_outline
            }

            // The drawable is loaded through the icon's own context with AppCompatResources.
            crossDrawable = AppCompatResources.getDrawable(mboundView5.context, insertDrawable)
            val stringItemDescriptionLength = stringItemDescription?.length ?: 0
            if (stringJavaLangStringLength > 0 ) {
                structureVisibilityVal = true
            }
            if (stringItemDescriptionLength > 0) {
                descriptionVisibilityVal = true
            }
        }
        // Listeners are attached only when bit 0x4 is set; item changes alone leave them in place.
        if (dirtyFlags and 0x4L != 0L) {
            ivIcon.setOnClickListener(mCallback43)
            mboundView0.setOnClickListener(mCallback42)
        }
        if (dirtyFlags and 0x5L != 0L) {

            mboundView5.setImageDrawable(crossDrawable)
            TextViewBindingAdapter.setText(tvDescription, stringItemDescription)
            setIsVisible(tvDescription, descriptionVisibilityVal)
            TextViewBindingAdapter.setText(tvStructure, stringItemStructure)
            setIsVisible(tvStructure, structureVisibilityVal)
            TextViewBindingAdapter.setText(tvTitle, itemName)

    // ImageView.setImageTintList exists from API 21, so on older builds the icon keeps its
    // untinted drawable.
    if (ViewDataBinding.getBuildSdkInt() >= 21) {
            mboundView5.setImageTintList(ColorStateList.valueOf(checkColor))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Bit 0x4 also satisfies mask 0x5, so a rebind after this reattaches listeners and reloads
     * every item-driven view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Ids 9 (item) and 12 (parent) each set their dirty bit and request a rebind. Other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            9 -> {
                mItem = variable as DepartmentListEntityViewModel.Item?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(9)
                requestRebind()
            }
            12 -> {
                mParent = variable as DepartmentListViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(12)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Views that have ids but no bound expressions get fixed slots 6 and 7 in the mapped array,
     * after the six bound views at 0 to 5.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvDivider, 6)
            sViewsWithIds.put(R.id.ivStructureIcon, 7)
        }
    }

    init {
        // The -1 stored here is replaced by invalidateAll at the end of init.
        mDirtyFlags = -1
        ivIcon.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView5 = bindings[5] as AppCompatImageView
        mboundView5.setTag(null)
        tvDescription.setTag(null)
        tvStructure.setTag(null)
        tvTitle.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback43 = OnClickListener(this, 2)
        mCallback42 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The public entry point maps the layout's eight views, using sViewsWithIds to place the two
     * unbound ones, and then delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))
}
