/*
 * Data binding for the settings screen: it copies values from a SettingsViewModel into the
 * screen's views and sends the screen's clicks back to that view model. Each observable field of
 * the view model has its own bit in the mDirtyFlags bitmask. A change notification, a new view
 * model or a full invalidation sets bits and asks for a rebind. executeBindings then reads the
 * bits and refreshes only the views that depend on them. Ten click listeners share one dispatcher,
 * _internalCallbackOnClick, and each listener carries a numeric source id that selects what the
 * click does.
 */
package com.brirolor.diadoc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.settings.SettingsViewModel
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.extensions.addUtmTags
import ru.brirolor.livedata.ObservableString
import ru.brirolor.pinlock.PinOptions

/**
 * The superclass receives os[19] as the toolbar, because sViewsWithIds maps R.id.toolbar to slot
 * 19 of the mapped view array.
 */
class FragmentSettingsBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentSettingsBinding(bindingComponent, root, os[19] as Toolbar), OnClickListener.Listener {
    /**
     * Bit map: 0x1 isFingerprintCheckSupported, 0x2 isLoading, 0x4 isPinCheckAvailable, 0x8
     * organizationRequisites, 0x10 hasDssCertificate, 0x20 isFingerprintCheckActive, 0x40
     * organizationTitle, 0x80 vm, 0x100 full invalidation. Bits 0x200 and 0x400 are set only
     * inside a binding pass. The field starts with every bit set, and the init block replaces that
     * with 0x100.
     */
    var mDirtyFlags = -0x1L

    /**
     * mapBindings fills a 25-slot array. Slots 0–18 hold tagged bound views, and slots 19–24 hold
     * the id-only views listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds))

    /**
     * This returns true while any dirty bit is left from a change that executeBindings has not
     * consumed yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * The flags are assigned, not ORed, to 0x100. Every mask tested in executeBindings includes
     * 0x100, so this one bit makes every view refresh and every listener attach.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot index passed to updateRegistration in executeBindings. For example,
     * slot 1 is isLoading and slot 6 is organizationTitle. Returning true lets the base binding
     * schedule a rebind. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmIsFingerprintCheckSupported(`object` as ObservableBoolean, fieldId)
            }
            1 -> {
                return onChangeVmIsLoading(`object` as ObservableBoolean, fieldId)
            }
            2 -> {
                return onChangeVmIsPinCheckAvailable(`object` as ObservableBoolean, fieldId)
            }
            3 -> {
                return onChangeVmOrganizationRequisites(`object` as ObservableString, fieldId)
            }
            4 -> {
                return onChangeVmHasDssCertificate(`object` as ObservableBoolean, fieldId)
            }
            5 -> {
                return onChangeVmIsFingerprintCheckActive(`object` as ObservableBoolean, fieldId)
            }
            6 -> {
                return onChangeVmOrganizationTitle(`object` as ObservableString, fieldId)
            }
        }
        return false
    }

    /**
     * Each onChange handler below works the same way. Only fieldId 0 ORs the field's bit into
     * mDirtyFlags under the lock and returns true, and any other property id is ignored. For
     * example, isLoading changing sets 0x2, so the next pass reruns the 0x182 checks.
     */
    private fun onChangeVmIsFingerprintCheckSupported(Vm: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsLoading(Vm: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsPinCheckAvailable(Vm: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmOrganizationRequisites(Vm: ObservableString?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmHasDssCertificate(Vm: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsFingerprintCheckActive(Vm: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmOrganizationTitle(Vm: ObservableString?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * The view model is stored before its bit is set. 0x80 is part of every field mask, so a new
     * view model makes every field be read again and re-registered.
     */
    public override fun setVm(Vm: SettingsViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // 13 is the binding id of the vm variable
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Only variable id 13, the vm variable, is accepted. Any other id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (13 == variableId) {
            setVm(variable as SettingsViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    public override fun executeBindings() {
        var Vm_organizationTitle: String? = null
        var mHasDssCertificate: Boolean = false
        var mVmIsFingerprintCheckSupported: Boolean = false
        var mVmIsFingerprintCheckSupportedVmIsFingerprintCheckSupportedBooleanFalse: Boolean = false
        var mVmIsPinCheckAvailable: Boolean = false
        var mVmIsPinCheckAvailableViewVisibilityGoneFalse: Boolean = false
        var mVmIsPinCheckAvailableViewVisibilityGoneIsFingerprintCheckSupportedVmIsFingerprintCheckSupportedBooleanFalse: Boolean = false
        var mVmIsFingerprintCheckActive: Boolean = false
        var mVmIsLoading: Boolean = false
        var Vm_organizationRequisites: String? = null
        var mDirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mVm: SettingsViewModel? = this.mVm
        // 0x1ff covers every bit that can be set from outside. If none of them is set, no view
        // model field is read.
        if ((mDirtyFlags and 0x1ffL) != 0L) {
            // Each mask is the field's own bit plus 0x80 and 0x100. For example, 0x182 = 0x100 |
            // 0x80 | 0x2. When the view model is null, its flag reads fall back to false and its
            // strings to null.
            if ((mDirtyFlags and 0x182L) != 0L) {
                // read vm.isLoading
                val isLoading = mVm?.isLoading
                updateRegistration(1, isLoading)
                mVmIsLoading = isLoading?.get() ?: false
            }
            // Mask 0x185 also contains 0x1, so a change in isFingerprintCheckSupported makes the
            // pin value be read again as well, because the visibility of mboundView8 depends on
            // both.
            if ((mDirtyFlags and 0x185L) != 0L) {
                // read vm.isPinCheckAvailable
                val isPinCheckAvailable = mVm?.isPinCheckAvailable
                updateRegistration(2, isPinCheckAvailable)
                mVmIsPinCheckAvailable = isPinCheckAvailable?.get() ?: false
                // read !vm.isPinCheckAvailable
                mVmIsPinCheckAvailableViewVisibilityGoneFalse = !mVmIsPinCheckAvailable
                // This chooses a derived bit. 0x400 means the pin check is unavailable. 0x200
                // means it is available, and then isFingerprintCheckSupported must be read below.
                if ((mDirtyFlags and 0x185L) != 0L) {
                    if (mVmIsPinCheckAvailableViewVisibilityGoneFalse) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    else {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                }
            }
            if ((mDirtyFlags and 0x188L) != 0L) {
                // read vm.organizationRequisites
                val organizationRequisites = mVm?.organizationRequisites
                updateRegistration(3, organizationRequisites)
                Vm_organizationRequisites = organizationRequisites?.get()
            }
            if ((mDirtyFlags and 0x190L) != 0L) {
                // read vm.hasDssCertificate
                val hasDssCertificate = mVm?.hasDssCertificate
                updateRegistration(4, hasDssCertificate)
                mHasDssCertificate = hasDssCertificate?.get() ?: false
            }
            if ((mDirtyFlags and 0x1a0L) != 0L) {
                // read vm.isFingerprintCheckActive
                val isFingerprintCheckActive = mVm?.isFingerprintCheckActive
                updateRegistration(5, isFingerprintCheckActive)
                mVmIsFingerprintCheckActive = isFingerprintCheckActive?.get() ?: false
            }
            if ((mDirtyFlags and 0x1c0L) != 0L) {
                // read vm.organizationTitle
                val organizationTitle = mVm?.organizationTitle
                updateRegistration(6, organizationTitle)
                Vm_organizationTitle = organizationTitle?.get()
            }
        }
        // isFingerprintCheckSupported is read and registered only when the pin check is available.
        // When it is unavailable, its value cannot change the result for mboundView8.
        if ((mDirtyFlags and 0x200L) != 0L) {
            // read vm.isFingerprintCheckSupported
            val isFingerprintCheckSupported = mVm?.isFingerprintCheckSupported
            updateRegistration(0, isFingerprintCheckSupported)
            mVmIsFingerprintCheckSupported = isFingerprintCheckSupported?.get() ?: false
            // read !vm.isFingerprintCheckSupported
            mVmIsFingerprintCheckSupportedVmIsFingerprintCheckSupportedBooleanFalse = !mVmIsFingerprintCheckSupported
        }
        // Worked example: if the pin check is available and fingerprint is not supported, then
        // !pin is false, so the value is !supported, which is true, and mboundView8 is gone. If
        // both are true, the value is false and the row shows. If the pin check is unavailable,
        // the value is true.
        if ((mDirtyFlags and 0x185L) != 0L) {
            // read !vm.isPinCheckAvailable ? true : !vm.isFingerprintCheckSupported
            mVmIsPinCheckAvailableViewVisibilityGoneIsFingerprintCheckSupportedVmIsFingerprintCheckSupportedBooleanFalse = if (mVmIsPinCheckAvailableViewVisibilityGoneFalse) true else mVmIsFingerprintCheckSupportedVmIsFingerprintCheckSupportedBooleanFalse
        }
        // The click listeners never change, so they are attached only on a full invalidation.
        if ((mDirtyFlags and 0x100L) != 0L) {
            this.mboundView10.setOnClickListener(mCallback24)
            this.mboundView11.setOnClickListener(mCallback25)
            this.mboundView12.setOnClickListener(mCallback26)
            this.mboundView14.setOnClickListener(mCallback27)
            this.mboundView16.setOnClickListener(mCallback28)
            this.mboundView17.setOnClickListener(mCallback29)
            this.mboundView2.setOnClickListener(mCallback20)
            this.mboundView5.setOnClickListener(mCallback21)
            this.mboundView6.setOnClickListener(mCallback22)
            this.mboundView8.setOnClickListener(mCallback23)
        }
        // When hasDssCertificate is true, mboundView12, 13 and 15 are shown and the mboundView2
        // card is hidden, so only one of the two groups is visible at a time.
        if ((mDirtyFlags and 0x190L) != 0L) {
            setIsVisible(this.mboundView12, mHasDssCertificate)
            setIsVisible(this.mboundView13, mHasDssCertificate)
            setIsVisible(this.mboundView15, mHasDssCertificate)
            setIsGone(this.mboundView2, mHasDssCertificate)
        }
        // mboundView18 is shown only while isLoading is true.
        if ((mDirtyFlags and 0x182L) != 0L) {
            setIsVisible(this.mboundView18, mVmIsLoading)
        }
        if ((mDirtyFlags and 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, Vm_organizationTitle)
        }
        if ((mDirtyFlags and 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, Vm_organizationRequisites)
        }
        // The mboundView7 switch mirrors isPinCheckAvailable. It uses the same pin value that was
        // read under mask 0x185.
        if ((mDirtyFlags and 0x184L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, mVmIsPinCheckAvailable)
        }
        // mboundView8 uses the combined value computed above. It is gone when the pin check is
        // unavailable or fingerprint is unsupported.
        if ((mDirtyFlags and 0x185L) != 0L) {
            setIsGone(this.mboundView8, mVmIsPinCheckAvailableViewVisibilityGoneIsFingerprintCheckSupportedVmIsFingerprintCheckSupportedBooleanFalse)
        }
        // The mboundView9 switch mirrors isFingerprintCheckActive.
        if ((mDirtyFlags and 0x1a0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, mVmIsFingerprintCheckActive)
        }
    }
    // Listener Stub Implementations
    public override fun _internalCallbackOnClick(sourceId: Int) {
        // sourceId is the number given to each OnClickListener in init. For example, mCallback20
        // on mboundView2 sends 1. Every branch returns without doing anything when no view model
        // is set.
        when(sourceId) {
            // This is the card on mboundView2. It tracks the "settings_banner_order_dss" event
            // with box and organization ids, then opens the DSS request link after addUtmTags with
            // argument 5.
            1 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    val onboarding = mVm.analytics.onboarding
                    val organizationBoxId = onboarding.sessionRepository.getOrganizationBoxId()
                    val organizationId = onboarding.sessionRepository.getOrganizationId()
                    val map = mapOf(Pair("boxId", organizationBoxId), Pair("organizationId", organizationId))
                    onboarding.track.invoke(Event.Business("settings_banner_order_dss", map))
                    val url = addUtmTags(mVm.resourceProvider.getString(R.string.dss_request_link), 5)
                    mVm.globalRouter.navigateByUrl(url)
                }
            }
            // mboundView5 opens the organization list screen.
            2 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    mVm.globalRouter.router.navigateTo(Screens.OrganizationList)
                }
            }
            // mboundView6 toggles the PIN, using the stored "ru_brirolor_pinlock_pin_active" flag
            // as the current state.
            3 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    if (mVm.pinManager.scope.pinInteractor.pinRepository.storage
                            .getBoolean("ru_brirolor_pinlock_pin_active")) {
                        // Setting isPinCheckAvailable to false goes through onFieldChange as bit
                        // 0x4. This unchecks the mboundView7 switch and hides mboundView8 on the
                        // next pass.
                        mVm.pinManager.scope.pinInteractor.setPinActive(false)
                        mVm.isPinCheckAvailable.set(false)
                    } else {
                        // Turning the PIN on only opens the setup screen. isPinCheckAvailable is
                        // not changed here.
                        val options = PinOptions(isBackNavigationAvailable = true)
                        val globalRouter = mVm.globalRouter
                        val pinManager = mVm.pinManager
                        globalRouter.router.navigateTo(Screens.Pin.Setup(pinManager, options))
                    }
                }
            }
            // mboundView8 inverts the stored fingerprint flag and writes it back. It then updates
            // isFingerprintCheckActive, so the switch follows through bit 0x20.
            4 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    val fingerprintActive = !mVm.pinManager.scope.pinSensorInteractor.pinSettingsRepository.storage
                        .getBoolean("ru_brirolor_pinlock_fingerprint_available")
                    mVm.pinManager.scope.pinSensorInteractor.pinSettingsRepository.storage
                        .putBoolean("ru_brirolor_pinlock_fingerprint_available", fingerprintActive)
                    mVm.isFingerprintCheckActive.set(fingerprintActive)
                }
            }
            // mboundView10 opens chat through the global router, passing the view model's
            // chatManager.
            5 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    mVm.globalRouter.navigateToChat(mVm.chatManager)
                }
            }
            // mboundView11 shows the support phone dialog.
            6 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    mVm.supportPhoneDialog.show()
                }
            }
            // This is the menu entry on mboundView12, visible only with a DSS certificate. It does
            // the same as case 1, except it sends the "settings_menu_order_dss" event and calls
            // addUtmTags with argument 6.
            7 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    val onboarding = mVm.analytics.onboarding
                    val organizationBoxId = onboarding.sessionRepository.getOrganizationBoxId()
                    val organizationId = onboarding.sessionRepository.getOrganizationId()
                    val map = mapOf(Pair("boxId", organizationBoxId), Pair("organizationId", organizationId))
                    onboarding.track.invoke(Event.Business("settings_menu_order_dss", map))
                    val url = addUtmTags(mVm.resourceProvider.getString(R.string.dss_request_link), 6)
                    mVm.globalRouter.navigateByUrl(url)
                }
            }
            // mboundView14 opens the rate-app screen.
            8 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    mVm.globalRouter.router.navigateTo(Screens.RateApp)
                }
            }
            9 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                // mboundView16 opens the data processing policy screen.
                if (mVm != null) {
                    mVm.globalRouter.router.navigateTo(Screens.DataProcessingPolicy)
                }
            }
            // mboundView17 logs out through authDispatcher.
            10 -> {
                // localize variables for thread safety
                val mVm = this.mVm
                if (mVm != null) {
                    mVm.authDispatcher.logout()
                }
            }
        }
    }
    companion object {
        /**
         * This maps view ids that have no binding expression to their slots in the array from
         * mapBindings. The toolbar at slot 19 is passed to the superclass.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.toolbar, 19)
            sViewsWithIds.put(R.id.nsvScroll, 20)
            sViewsWithIds.put(R.id.ivDssLogo, 21)
            sViewsWithIds.put(R.id.tvTitle, 22)
            sViewsWithIds.put(R.id.tvDescription, 23)
            sViewsWithIds.put(R.id.ivArrow, 24)
        }
    }
    // views
    val mboundView10: TextView
    /**
     * The numeric suffix of each view field matches its slot in the os array. For example,
     * mboundView11 is os[11].
     */
    val mboundView11: TextView
    val mboundView12: TextView
    val mboundView13: View
    val mboundView14: TextView
    val mboundView15: View
    val mboundView16: TextView
    val mboundView17: TextView
    val mboundView18: FrameLayout
    val mboundView2: CardView
    val mboundView3: TextView
    val mboundView4: TextView
    val mboundView5: TextView
    val mboundView6: FrameLayout
    val mboundView7: SwitchCompat
    val mboundView8: FrameLayout
    val mboundView9: SwitchCompat
    // listeners
    val mCallback27: OnClickListener
    /**
     * Each callback's suffix minus 19 gives the sourceId it sends. For example, mCallback27 sends
     * 8.
     */
    val mCallback25: OnClickListener
    val mCallback23: OnClickListener
    val mCallback21: OnClickListener
    val mCallback29: OnClickListener
    val mCallback20: OnClickListener
    val mCallback28: OnClickListener
    val mCallback26: OnClickListener
    val mCallback24: OnClickListener
    val mCallback22: OnClickListener

    /**
     * Clearing each bound view's tag removes the marker that mapBindings used to find it. The root
     * view keeps a reference to this binding.
     */
    init {
        (os[0] as CoordinatorLayout).setTag(null)
        (os[1] as LinearLayout).setTag(null)
        this.mboundView10 = os[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView11 = os[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = os[12] as TextView
        this.mboundView12.setTag(null)
        this.mboundView13 = os[13] as View
        this.mboundView13.setTag(null)
        this.mboundView14 = os[14] as TextView
        this.mboundView14.setTag(null)
        this.mboundView15 = os[15] as View
        this.mboundView15.setTag(null)
        this.mboundView16 = os[16] as TextView
        this.mboundView16.setTag(null)
        this.mboundView17 = os[17] as TextView
        this.mboundView17.setTag(null)
        this.mboundView18 = os[18] as FrameLayout
        this.mboundView18.setTag(null)
        this.mboundView2 = os[2] as CardView
        this.mboundView2.setTag(null)
        this.mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = os[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = os[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = os[6] as FrameLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = os[7] as SwitchCompat
        this.mboundView7.setTag(null)
        this.mboundView8 = os[8] as FrameLayout
        this.mboundView8.setTag(null)
        this.mboundView9 = os[9] as SwitchCompat
        this.mboundView9.setTag(null)
        // The root is tagged with this binding under R.id.dataBinding, so the binding can be found
        // again from the root view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback27 = OnClickListener(this, 8)
        mCallback25 = OnClickListener(this, 6)
        mCallback23 = OnClickListener(this, 4)
        mCallback21 = OnClickListener(this, 2)
        mCallback29 = OnClickListener(this, 10)
        mCallback20 = OnClickListener(this, 1)
        mCallback28 = OnClickListener(this, 9)
        mCallback26 = OnClickListener(this, 7)
        mCallback24 = OnClickListener(this, 5)
        mCallback22 = OnClickListener(this, 3)
        // invalidateAll must run after every field is assigned, because the first binding pass
        // reads all views and callbacks.
        invalidateAll()
    }
}
