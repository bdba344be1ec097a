/*
 * Base type for the document-details screen binding, holding its history list, its refresh layout
 * and the store variable mVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentDetailsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDocumentHistory;
  @NonNull
  public final com.brirolor.diadoc.presentation.common.FancyRefreshLayout srlRefresh;
  // variables
  public com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore mVm;

  public FragmentDocumentDetailsBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView rvDocumentHistory, com.brirolor.diadoc.presentation.common.FancyRefreshLayout srlRefresh) {
    // Zero observable slots are reserved, so nothing here is watched for field changes.
    super(_bindingComponent, _root, 0);
    this.rvDocumentHistory = rvDocumentHistory;
    this.srlRefresh = srlRefresh;
  }
}
