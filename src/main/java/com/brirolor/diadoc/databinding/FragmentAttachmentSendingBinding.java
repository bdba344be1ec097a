/*
 * Declares the binding for the attachment-sending screen; it exposes the scroll view and toolbar
 * and holds an AttachmentSendingViewModel that an implementation assigns through setVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAttachmentSendingBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public AttachmentSendingViewModel mVm;

  public FragmentAttachmentSendingBinding(Object _bindingComponent, View _root,
      NestedScrollView nsvScroll, Toolbar toolbar) {
    super(_bindingComponent, _root, 11);
    this.nsvScroll = nsvScroll;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AttachmentSendingViewModel Vm);

    /**
     * Returns the field as last stored, which may be null because setVm accepts null.
     */
    public AttachmentSendingViewModel getVm() {
        return mVm;
    }
}
