/*
 * Ties the onboarding layout to an OnboardingViewModel. The next button shows vm.nextButtonTitle
 * and watches that observable for changes. A click on it either moves the view pager one page
 * forward or, on the last page, stores a preference flag and asks the model to navigate to
 * authorization. Dirty bits in mDirtyFlags, set by setVm, by title changes and by invalidateAll,
 * decide which parts executeBindings refreshes.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.onboarding.OnboardingViewModel;
import com.brirolor.diadoc2.R;
import com.viewpagerindicator.CirclePageIndicator;

import ru.brirolor.livedata.ObservableString;

public final class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGlass, 2);
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.vpOnboarding, 4);
        // Slots 2 to 5 hold views with no bound expressions. The button sits in slot 1 and the
        // root in slot 0, which gives the six slots requested below.
        sViewsWithIds.put(R.id.tlPages, 5);
    }
    public final OnClickListener mCallback1;

    public FragmentOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (CirclePageIndicator) bindings[5]
            , (ViewPager) bindings[4]
            );
        this.mbNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 is handed back to _internalCallbackOnClick. The model is read at click
        // time, so a later setVm does not need a new listener.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that no variable sets. It is the only bit that attaches the click
                // listener.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13, the view model, is accepted. All other ids return false.
        if (13 == variableId) {
            setVm((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(OnboardingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the nextButtonTitle observable registered in executeBindings.
                return onChangeVmNextButtonTitle((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNextButtonTitle(ObservableString VmNextButtonTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmNextButtonTitleGet = null;
        ObservableString vmNextButtonTitle = null;
        OnboardingViewModel vm = mVm;

        // 0x7 covers a title change, a new vm and full invalidation. Swapping the vm sets 0x2, so
        // registration moves to the new model's title.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.nextButtonTitle
                    vmNextButtonTitle = vm.nextButtonTitle;
                }
                updateRegistration(0, vmNextButtonTitle);

                // When either the vm or its title is null, the text is set to null.
                if (vmNextButtonTitle != null) {
                    // read vm.nextButtonTitle.get()
                    vmNextButtonTitleGet = vmNextButtonTitle.get();
                }
        }
        // Runs only after invalidateAll. setVm sets 0x2, and 0x2 & 0x4 is 0, so the listener is
        // not attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mbNext.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mbNext, vmNextButtonTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId )
    {
        OnboardingViewModel vm = mVm;
        if (vm != null) {
            // The page comes from the model's LiveData at click time. A null value makes the click
            // do nothing.
            Integer page = (Integer) vm.pageLiveData.getValue();
            if (page != null) {
                int currentPage = page.intValue();
                // Page 3 is treated as the last one. For example, from page 1 the call selects
                // page 2. Math.min caps the target at 3, so a page above 3 selects 3.
                if (currentPage == 3) {
                    // last page: remember that onboarding was shown and go on to authorization
                    vm.singleEventStorage.getPreferences().putBoolean("ONBOARDING_ALREADY_SHOW_KEY", true);
                    vm.authNavigationRequest.show();
                } else {
                    vm.onPageSelected(Math.min(currentPage + 1, 3));
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.nextButtonTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
