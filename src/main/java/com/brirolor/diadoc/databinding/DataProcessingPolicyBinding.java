/*
 * Declares the binding for the data-processing policy layout; it exposes the WebView and declares
 * no variables or observable fields, so subclasses only track invalidation.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DataProcessingPolicyBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  public DataProcessingPolicyBinding(Object _bindingComponent, View _root, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

}
