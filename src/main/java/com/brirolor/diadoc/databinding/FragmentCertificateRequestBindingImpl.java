/*
 * Wires the certificate-request screen's image and two buttons to the view model. The image shows
 * a dismiss dialog, one button tracks the click and opens the DSS info link, and the other tracks
 * the click and opens the request link with UTM tags. The constructor maps the views, creates
 * listeners with source ids 1 to 3, and invalidates; the first executeBindings attaches them.
 * Clicks go through _internalCallbackOnClick, which reads mVm at click time and ignores clicks
 * while it is null.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.presentation.screen.documents.certificate.CertificateRequestViewModel;
import com.brirolor.diadoc2.R;

import com.brirolor.diadoc.presentation.extensions.UtmTags;

public final class FragmentCertificateRequestBindingImpl extends FragmentCertificateRequestBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the scroll view is found by id, in slot 4; slots 0 to 3 hold the root, the image and
    // the two buttons.
    sViewsWithIds.put(R.id.nsvScroll, 4);
  }

  // views
  @NonNull
  public final AppCompatImageView mboundView1;
  @NonNull
  public final MaterialButton mboundView2;
  @NonNull
  public final MaterialButton mboundView3;
  /**
   * Source ids: mCallback60 is 1 for the image, while mCallback61 is 2 and mCallback62 is 3 for
   * the two buttons.
   */
  @Nullable
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback61;
  @Nullable
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback62;
  @Nullable
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback60;

  // state
  public long mDirtyFlags = -1L;

  public FragmentCertificateRequestBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentCertificateRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class takes no views, so every view this binding uses is kept in this subclass.
    super(bindingComponent, root);
    final NestedScrollView vNsvScroll =
        (NestedScrollView) bindings[4];
    final CoordinatorLayout vRoot =
        (CoordinatorLayout) bindings[0];
    vRoot.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MaterialButton) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback61 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 2);
    mCallback62 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 3);
    mCallback60 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
    // Called after all three listeners exist, so the first executeBindings can attach them.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests the full pass that attaches the three listeners; setVm sets only 0x1.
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
          setVm((CertificateRequestViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setVm(@Nullable CertificateRequestViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 only keeps hasPendingBindings true until the next pass, and executeBindings does
      // no work for it.
      mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      // The flags are read and cleared under the lock, so a flag set by another thread after the
      // copy waits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: construction leaves 0x2, so the first pass attaches all three listeners. A later
    // setVm leaves 0x1, which this test skips, while the listeners already pick up the new vm from
    // mVm.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback60);
        this.mboundView2.setOnClickListener(mCallback61);
        this.mboundView3.setOnClickListener(mCallback62);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // close button: show the dismiss dialog
        CertificateRequestViewModel vm = mVm;
        if (vm != null) {
            // The image click only opens the dialog and, unlike the buttons, sends no tracking
            // event.
            vm.dismissDialog.show();
        }
        break;
      }
      case 2: {
        // details: open the DSS info page
        CertificateRequestViewModel vm = mVm;
        if (vm != null) {
            vm.analytics.getOnboarding().trackBannerNoDssDetails();
            String url = vm.resourceProvider.getString(R.string.dss_about_link);
            vm.globalRouter.navigateByUrl(url);
        }
        break;
      }
      case 3: {
        // request: open the DSS request page with UTM tags
        CertificateRequestViewModel vm = mVm;
        if (vm != null) {
            vm.analytics.getOnboarding().trackBannerNoDssOrder();
            // The request link gets UTM tags with the argument 3, where the missing-certificate
            // screen passes 4 for the same link.
            String url = UtmTags.addUtmTags(vm.resourceProvider.getString(R.string.dss_request_link),
                    3);
            vm.globalRouter.navigateByUrl(url);
        }
        break;
      }
    }
  }
}
