/*
 * Base binding for a certificate page that exposes the certificate text view as a field; it has no
 * binding variables or local fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageCertificateBinding extends ViewDataBinding {
    public final TextView tvCertificate;

    public PageCertificateBinding(Object _bindingComponent, View _root      , TextView tvCertificateArg) {
        super(_bindingComponent, _root, 0);
        this.tvCertificate = tvCertificateArg;
    }
}
