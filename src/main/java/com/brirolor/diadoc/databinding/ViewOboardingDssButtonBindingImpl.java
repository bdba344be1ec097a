package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc.log.common.Event;
import com.brirolor.diadoc2.R;

import com.brirolor.diadoc.presentation.extensions.UtmTagsKt;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a DSS onboarding button: the label comes from the item, and a click acts through the
 * parent view model.
 */
public final class ViewOboardingDssButtonBindingImpl extends ViewOboardingDssButtonBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView0;

    public ViewOboardingDssButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewOboardingDssButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback45 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit here, because 0x1 and 0x2 belong to item and parent.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A parent change sets only 0x2, which no binding step checks; the new parent is used on
        // the next click.
        if (12 == variableId) {
            this.mParent = (com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (9 == variableId) {
            this.mItem = (com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Button) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextRes = 0;
        com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Button item = mItem;

        // 0x5 is item (0x1) or full rebind (0x4); a parent-only change (0x2) skips this step.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.textRes
                    itemTextRes = item.textRes;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setText(itemTextRes);
        }
    }

    // --------------------------------------------------------------
    // callback impls
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback45;
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // parent != null
        boolean parentJavaLangObjectNull = false;
        // Copied once, so the null check and the calls below see the same object even if
        // setVariable replaces mParent.
        com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingViewModel parent = mParent;



        parentJavaLangObjectNull = (parent) != (null);
        // With no parent set, a click does nothing: no event is logged and no navigation happens.
        if (parentJavaLangObjectNull) {
            // log the order click, then open the DSS request page
            Function1<Event.Business, Unit> track = parent.analytics.getOnboarding().getTrack();
            Map<String, Object> map = Collections.emptyMap();
            // Every click logs the same event name with an empty map; nothing from the item is
            // included.
            track.invoke(new Event.Business("onboarding_order_dss", map));
            // The link is read from resources at click time and passed through addUtmTags before
            // navigation.
            String requestLink = UtmTagsKt.addUtmTags(parent.resourceProvider.getString(R.string.dss_request_link), 1);
            parent.globalRouter.navigateByUrl(requestLink);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): parent
        flag 2 (0x4L): null
    flag mapping end*/
}
