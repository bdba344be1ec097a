/*
 * Wires the missing-certificate screen's two buttons to analytics and navigation. The constructor
 * maps the views, creates one click listener per button with source ids 1 and 2, and calls
 * invalidateAll; the first executeBindings then attaches those listeners. Each click lands in
 * _internalCallbackOnClick, which reads the current view model, sends a business event carrying
 * the organization's box id and organization id, and opens a link taken from string resources. The
 * listeners read mVm at click time, so swapping the view model needs no rebind.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.log.analytic.AnalyticsOnboarding;
import com.brirolor.diadoc.log.common.Event;
import com.brirolor.diadoc.presentation.screen.document.certificate.CertificateMissingViewModel;
import com.brirolor.diadoc2.R;

import java.util.Map;

import com.brirolor.diadoc.presentation.extensions.UtmTags;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FragmentCertificateMissingBindingImpl extends FragmentCertificateMissingBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar and scroll view are found by id in slots 3 and 4; slots 0 to 2 hold the root and
    // the two buttons.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.nsvScroll, 4);
  }

  // views
  @NonNull
  public final MaterialButton mboundView1;
  @NonNull
  public final MaterialButton mboundView2;
  /**
   * mCallback34 carries source id 2 and goes on the second button; mCallback33 carries id 1 and
   * goes on the first.
   */
  @Nullable
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback34;
  @Nullable
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback33;

  // state
  public long mDirtyFlags = -1L;

  public FragmentCertificateMissingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, two buttons, the toolbar and the scroll view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentCertificateMissingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[3]);
    final NestedScrollView vNsvScroll =
        (NestedScrollView) bindings[4];
    final CoordinatorLayout vRoot =
        (CoordinatorLayout) bindings[0];
    vRoot.setTag(null);
    this.mboundView1 = (MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback34 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 2);
    mCallback33 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
    // Called after both listeners exist, so the first executeBindings can attach them.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind, the only state in which executeBindings attaches listeners; 0x1
      // is set by setVm.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (13 == variableId) {
          setVm((CertificateMissingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setVm(@Nullable CertificateMissingViewModel Vm) {
    this.mVm = Vm;
    // Setting bit 0x1 keeps hasPendingBindings true until the next executeBindings, although that
    // pass does nothing for this bit on its own.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 13, the same id setVariable accepts for the vm.
    notifyPropertyChanged(13);
    super.requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a flag set by another thread after the
    // copy is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so the first pass attaches both listeners and
    // leaves 0. A later setVm leaves 0x1, and the next pass sees bit 0x2 clear and skips this
    // block.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback33);
        this.mboundView2.setOnClickListener(mCallback34);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // DSS details: track the click and open the info page
        CertificateMissingViewModel vm = mVm;
        // A null view model makes the click a no-op, so taps before setVm are dropped.
        if (vm != null) {
            AnalyticsOnboarding onboarding = vm.analytics.getOnboarding();
            String organizationBoxId = onboarding.getSessionRepository().getOrganizationBoxId();
            String organizationId = onboarding.getSessionRepository().getOrganizationId();
            Map params = MapsKt.mapOf(new Pair("boxId", organizationBoxId),
                    new Pair("organizationId", organizationId));
            onboarding.getTrack().invoke(new Event.Business("no_cert_sign_error_dss_details", params));
            String url = vm.resourceProvider.getString(R.string.dss_about_link);
            vm.globalRouter.navigateByUrl(url);
        }
        break;
      }
      case 2: {
        // DSS order: track the click and open the request page with UTM tags
        CertificateMissingViewModel vm = mVm;
        if (vm != null) {
            AnalyticsOnboarding onboarding = vm.analytics.getOnboarding();
            String organizationBoxId = onboarding.getSessionRepository().getOrganizationBoxId();
            String organizationId = onboarding.getSessionRepository().getOrganizationId();
            Map params = MapsKt.mapOf(new Pair("boxId", organizationBoxId),
                    new Pair("organizationId", organizationId));
            onboarding.getTrack().invoke(new Event.Business("no_cert_sign_error_order_dss", params));
            // Unlike case 1, this link passes through UtmTags.addUtmTags with the argument 4
            // before navigation.
            String url = UtmTags.addUtmTags(vm.resourceProvider.getString(R.string.dss_request_link),
                    4);
            vm.globalRouter.navigateByUrl(url);
        }
        break;
      }
    }
  }
}
